/*
 * Holds one shop entry: key, image, day, name and address, an IsPreferredLocation value, four Show
 * values, a mobile-mechanic value and a list of ShopCustomOptions. Every flag-like value is kept
 * as a String, so its meaning lies in the text, and unset values read as null rather than false.
 * There is no logic beyond storing and returning fields.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Child {

    private String ShopSK;

    private String Image;

    private String Day;

    private String Name;

    private String IsPreferredLocation;

    private String Address;

    private String ShowOdometer;

    private String ShowOffer;

    private String ShowComment;

    private String ShowTime;

    /**
     * The lower-case a prefix carries into the accessor names getaIAmMobileMechanic and
     * setaIAmMobileMechanic.
     */
    private String aIAmMobileMechanic;

    /**
     * The list is package-private, so other classes in this package can reach it without the
     * accessors. The setter stores the caller's list itself, so later changes to that list show
     * here.
     */
    ArrayList<ShopCustomOptions> aShopCustomModel;


    public ArrayList<ShopCustomOptions> getaShopCustomModel() {
        return aShopCustomModel;
    }

    public void setaShopCustomModel(ArrayList<ShopCustomOptions> aShopCustomModel) {
        this.aShopCustomModel = aShopCustomModel;
    }

    public String getaIAmMobileMechanic() {
        return aIAmMobileMechanic;
    }

    public void setaIAmMobileMechanic(String aIAmMobileMechanic) {
        this.aIAmMobileMechanic = aIAmMobileMechanic;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        // Most setters in this class assign by bare field name. This works because each parameter
        // starts lower-case and does not shadow its field. The IsPreferredLocation setter and the
        // a-prefixed setters use this instead.
        ShowTime = showTime;
    }

    public String getShowComment() {
        return ShowComment;
    }

    public void setShowComment(String showComment) {
        ShowComment = showComment;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getIsPreferredLocation ()
    {
        return IsPreferredLocation;
    }

    public void setIsPreferredLocation (String IsPreferredLocation)
    {
        this.IsPreferredLocation = IsPreferredLocation;
    }

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        ShowOffer = showOffer;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
