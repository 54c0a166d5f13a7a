/*
 * Holds FAQ entries grouped by category. The top level carries a message block and a list of
 * groups, and each group names a category, gives a description and holds its own list of entries.
 * Reading goes from getFaqList to each group's getFAQ, and either list may be null, so callers
 * check both levels. All three nested types are inner classes that need an enclosing
 * Faq_Category_Response instance to be built by hand, and every field is private with plain
 * accessors.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Faq_Category_Response {
    /**
     * Groups keep the order of this list. Nothing here sorts them or stops two groups from sharing
     * a category name.
     */
    private ArrayList<FaqList> FaqList;
    private ServerMsg ServerMsg;

    public Faq_Category_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(Faq_Category_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<Faq_Category_Response.FaqList> getFaqList() {
        return FaqList;
    }

    public void setFaqList(ArrayList<Faq_Category_Response.FaqList> faqList) {
        FaqList = faqList;
    }

    public class FaqList
    {
        /**
         * The group's Category is not linked to the Category field of its FAQ entries, and nothing
         * keeps the two equal.
         */
        private String Category;
        /**
         * The field, its getter and the setter's parameter share the name FAQ. For that reason the
         * setter must assign through this.FAQ, because a bare FAQ = FAQ would only assign the
         * parameter to itself.
         */
        private ArrayList<FAQ> FAQ;
        private String CategoryDesc;

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public ArrayList<Faq_Category_Response.FAQ> getFAQ() {
            return FAQ;
        }

        public void setFAQ(ArrayList<Faq_Category_Response.FAQ> FAQ) {
            this.FAQ = FAQ;
        }

        public String getCategoryDesc() {
            return CategoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            CategoryDesc = categoryDesc;
        }
    }
    /**
     * Like the entries in FaqArray_Response, but it has a Status field where those have ShopName.
     * All values are text.
     */
    public class FAQ
    {
        private String UserModified;
        private String ShopSK;
        private String Category;
        /**
         * Status and IsActive are separate strings, and nothing here derives one from the other.
         */
        private String Status;
        private String FaqSK;
        private String IsActive;
        private String UserCreated;
        private String UserModifiedName;
        private String DateCreated;
        private String Answer;
        private String UserCreatedName;
        private String Question;
        private String DateModified;

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String userModified) {
            UserModified = userModified;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getFaqSK() {
            return FaqSK;
        }

        public void setFaqSK(String faqSK) {
            FaqSK = faqSK;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            UserCreated = userCreated;
        }

        public String getUserModifiedName() {
            return UserModifiedName;
        }

        public void setUserModifiedName(String userModifiedName) {
            UserModifiedName = userModifiedName;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String userCreatedName) {
            UserCreatedName = userCreatedName;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String dateModified) {
            DateModified = dateModified;
        }
    }
    /**
     * Msg is declared first and the other two fields come after the methods. Java allows fields
     * anywhere in a class body, so the getters and setters still reach them.
     */
    public class ServerMsg
    {
        private String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        private String DisplayMsg;
        private String ExMsg;
    }
}
