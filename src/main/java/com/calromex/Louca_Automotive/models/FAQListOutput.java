/*
 * Holds a list of shop FAQ entries and a message block as plain mutable data with no logic. Each
 * field is public and also has a getter and setter, so code can read or write it either way and
 * both reach the same state. The two nested types are inner (non-static) classes, so code that
 * builds one by hand needs an enclosing instance, as in output.new ServerMsg(). Every value in
 * them is a String, so callers parse anything that is not text.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class FAQListOutput {
    /**
     * Null until set, since nothing here creates a default, so check it before reading its
     * messages.
     */
    public ServerMsg ServerMsg;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through the getter. The field is null until set and may also be an empty list.
     */
    public ArrayList<ShopFAQList> ShopFAQList;

    public FAQListOutput.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(FAQListOutput.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<FAQListOutput.ShopFAQList> getShopFAQList() {
        return ShopFAQList;
    }

    public void setShopFAQList(ArrayList<FAQListOutput.ShopFAQList> shopFAQList) {
        ShopFAQList = shopFAQList;
    }

    /**
     * Three independent text messages; nothing here ties them together or requires any of them to
     * be set.
     */
    public class ServerMsg
    {
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }

    /**
     * One FAQ entry, with thirteen String fields. Dates, keys and the active flag are all kept as
     * text, so callers must parse them and handle null or unexpected values themselves.
     */
    public class ShopFAQList
    {
        public String Answer;
        public String UserCreatedName;
        public String DateCreated;
        public String UserModifiedName;
        public String UserModified;
        public String Question;
        public String ShopName;
        public String Category;
        public String DateModified;
        public String ShopSK;
        public String UserCreated;
        public String FaqSK;
        /**
         * IsActive is text, not a boolean, and this class defines no allowed values for it.
         */
        public String IsActive;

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

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getUserModifiedName() {
            return UserModifiedName;
        }

        public void setUserModifiedName(String userModifiedName) {
            UserModifiedName = userModifiedName;
        }

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String userModified) {
            UserModified = userModified;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String dateModified) {
            DateModified = dateModified;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            UserCreated = userCreated;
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
    }
}
