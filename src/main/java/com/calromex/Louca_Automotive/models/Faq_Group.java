/*
 * Holds one question, an answer-type string and a list of Faq_Child answers, as public fields with
 * accessors.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Faq_Group {
    public String AnswerType;
    public String Question;
    /**
     * The setter keeps the given list, not a copy, and getmChild returns null until the list is
     * set.
     */
    public ArrayList<Faq_Child> mChild;

    public String getAnswerType() {
        return AnswerType;
    }

    public void setAnswerType(String answerType) {
        AnswerType = answerType;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public ArrayList<Faq_Child> getmChild() {
        return mChild;
    }

    public void setmChild(ArrayList<Faq_Child> mChild) {
        this.mChild = mChild;
    }

}
