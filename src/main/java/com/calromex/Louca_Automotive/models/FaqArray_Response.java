/*
 * Holds the same shape as FAQListOutput, a message block plus a list of shop FAQ entries, but its
 * fields are private and reachable only through getters and setters. Its nested classes are
 * separate types from FAQListOutput's, so an entry of one cannot be passed where the other is
 * expected without copying it field by field. Both nested types are inner classes and need an
 * enclosing FaqArray_Response instance to be created by hand.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class FaqArray_Response {
    /**
     * Null until setServerMsg is called; getServerMsg returns it unchanged.
     */
    private ServerMsg ServerMsg;
    /**
     * The setter keeps the given list reference, so caller and object share one list. Both null
     * and empty lists are accepted without a check.
     */
    private ArrayList<ShopFAQList> ShopFAQList;

    public FaqArray_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(FaqArray_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<FaqArray_Response.ShopFAQList> getShopFAQList() {
        return ShopFAQList;
    }

    public void setShopFAQList(ArrayList<FaqArray_Response.ShopFAQList> shopFAQList) {
        ShopFAQList = shopFAQList;
    }


    /**
     * The field order differs from FAQListOutput.ServerMsg, but it holds the same three unchecked
     * strings.
     */
    public class ServerMsg
    {
        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }
    }

    /**
     * Holds thirteen private String fields with the same names as FAQListOutput.ShopFAQList, so
     * dates, keys and the active flag need parsing by the caller.
     */
    public class ShopFAQList
    {
        private String UserModified;
        private String ShopSK;
        private String Category;
        private String ShopName;
        /**
         * FaqSK and ShopSK are Strings here, while GetAnimationByPartIDExtAPIRequest holds ShopSK
         * as an int, so moving a key between them needs a parse or a conversion.
         */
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

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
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
}
