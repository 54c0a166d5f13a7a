/*
 * Holds one answer string for an FAQ question, as a public field with accessors.
 */
package com.calromex.Louca_Automotive.models;

public class Faq_Child {


    public  String Answer;


    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

}
