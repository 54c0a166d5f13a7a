/*
 * Holds one FAQ entry with its shop, category, question, answer, active flag, and audit fields for
 * who created or changed it and when. Each accessor assigns or returns one field, with no checks.
 */
package com.calromex.Louca_Automotive.models;

public class FAQList {
    /**
     * FaqSK, ShopSK and UserCreated are long and read 0 when never set, while the String fields
     * start as null.
     */
    public long getFaqSK() {
        return FaqSK;
    }

    public void setFaqSK(long faqSK) {
        FaqSK = faqSK;
    }

    public long getShopSK() {
        return ShopSK;
    }

    public void setShopSK(long shopSK) {
        ShopSK = shopSK;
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

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public long getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(long userCreated) {
        UserCreated = userCreated;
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

    /**
     * UserModified is a String while UserCreated is a long, so the creator and modifier keys
     * cannot be compared directly without parsing.
     */
    public String getUserModified() {
        return UserModified;
    }

    public void setUserModified(String userModified) {
        UserModified = userModified;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String dateModified) {
        DateModified = dateModified;
    }

    /**
     * Fields are declared last and grouped by type. Names such as UserCreatedName sit beside the
     * keys they describe, but each is set on its own, so nothing keeps a name in step with its
     * key.
     */
    private long FaqSK,ShopSK,UserCreated;
    private String ShopName,Category,Question,Answer,IsActive,UserCreatedName,DateCreated,UserModifiedName,
            UserModified,DateModified;

}
