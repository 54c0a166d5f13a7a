/*
 * Describes a single offer together with shop and display settings, as private fields behind plain
 * getter/setter pairs that store and return values unchanged. It implements Serializable, so an
 * instance can go through Java's built-in object serialization, which writes every non-transient
 * field, public ones included. Almost every value is a String; the two exceptions are int fields.
 * No value is checked, converted or derived from another.
 */
package com.calromex.Louca_Automotive.models;

import java.io.Serializable;

public class OfferList implements Serializable
{
    /**
     * IAmMobileMechanic and AnnouncementOffer are public and have no accessors, so they are
     * reached only as fields, unlike the private fields below.
     */
    public String IAmMobileMechanic;

    public String AnnouncementOffer;

    private String Day;

    private String ShowTime;

    private String ShowComment;

    private String ShopSK;

    private String ShowOdometer;

    private String ShopName;

    /**
     * ShowOffer, ShowTime, ShowComment and ShowOdometer are Strings, not booleans, so reading them
     * as flags is left to the caller, and an unset value is null.
     */
    private String ShowOffer;

    private String OfferSK;

    /**
     * OfferRuleSK and OfferServiceSK are ints, so an instance that never had them set reports 0
     * rather than null; a real value of 0 and a missing one look the same.
     */
    private int OfferRuleSK;

    private int OfferServiceSK;

    private String OfferName;

    private String OfferCode;

    /**
     * ValidFrom and ValidTill are held as plain text; nothing here parses them or checks that
     * ValidFrom comes before ValidTill.
     */
    private String ValidFrom;

    private String ValidTill;

    private String Image;

    private String OfferSiteURL;

    private String OfferDesc;

    /**
     * IsActive is a String, so only the caller can tell an inactive offer from one whose flag was
     * never set (null).
     */
    private String IsActive;

    private String UserCreated;

    private String DateCreated;

    private String UserModified;

    private String DateModified;

    private String NeedLangaugeLabel;

    public String getDay ()
    {
        return Day;
    }

    public void setDay (String Day)
    {
        this.Day = Day;
    }

    public String getShowTime ()
    {
        return ShowTime;
    }

    public void setShowTime (String ShowTime)
    {
        this.ShowTime = ShowTime;
    }

    public String getShowComment ()
    {
        return ShowComment;
    }

    public void setShowComment (String ShowComment)
    {
        this.ShowComment = ShowComment;
    }

    public String getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK (String ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    public String getShowOdometer ()
    {
        return ShowOdometer;
    }

    public void setShowOdometer (String ShowOdometer)
    {
        this.ShowOdometer = ShowOdometer;
    }

    public String getShopName ()
    {
        return ShopName;
    }

    public void setShopName (String ShopName)
    {
        this.ShopName = ShopName;
    }

    public String getShowOffer ()
    {
        return ShowOffer;
    }

    public void setShowOffer (String ShowOffer)
    {
        this.ShowOffer = ShowOffer;
    }

    public String getOfferSK ()
    {
        return OfferSK;
    }

    public void setOfferSK (String OfferSK)
    {
        this.OfferSK = OfferSK;
    }

    /**
     * getOfferRuleSK returns the primitive directly, so callers never need a null check for it.
     */
    public int getOfferRuleSK ()
    {
        return OfferRuleSK;
    }

    public void setOfferRuleSK (int OfferRuleSK)
    {
        this.OfferRuleSK = OfferRuleSK;
    }

    public int getOfferServiceSK ()
    {
        return OfferServiceSK;
    }

    public void setOfferServiceSK (int OfferServiceSK)
    {
        this.OfferServiceSK = OfferServiceSK;
    }

    public String getOfferName ()
    {
        return OfferName;
    }

    public void setOfferName (String OfferName)
    {
        this.OfferName = OfferName;
    }

    public String getOfferCode ()
    {
        return OfferCode;
    }

    public void setOfferCode (String OfferCode)
    {
        this.OfferCode = OfferCode;
    }

    public String getValidFrom ()
    {
        return ValidFrom;
    }

    public void setValidFrom (String ValidFrom)
    {
        this.ValidFrom = ValidFrom;
    }

    public String getValidTill ()
    {
        return ValidTill;
    }

    public void setValidTill (String ValidTill)
    {
        this.ValidTill = ValidTill;
    }

    public String getImage ()
    {
        return Image;
    }

    public void setImage (String Image)
    {
        this.Image = Image;
    }

    public String getOfferSiteURL ()
    {
        return OfferSiteURL;
    }

    public void setOfferSiteURL (String OfferSiteURL)
    {
        this.OfferSiteURL = OfferSiteURL;
    }

    public String getOfferDesc ()
    {
        return OfferDesc;
    }

    public void setOfferDesc (String OfferDesc)
    {
        this.OfferDesc = OfferDesc;
    }

    public String getIsActive ()
    {
        return IsActive;
    }

    public void setIsActive (String IsActive)
    {
        this.IsActive = IsActive;
    }

    public String getUserCreated ()
    {
        return UserCreated;
    }

    public void setUserCreated (String UserCreated)
    {
        this.UserCreated = UserCreated;
    }

    public String getDateCreated ()
    {
        return DateCreated;
    }

    public void setDateCreated (String DateCreated)
    {
        this.DateCreated = DateCreated;
    }

    public String getUserModified ()
    {
        return UserModified;
    }

    public void setUserModified (String UserModified)
    {
        this.UserModified = UserModified;
    }

    public String getDateModified ()
    {
        return DateModified;
    }

    public void setDateModified (String DateModified)
    {
        this.DateModified = DateModified;
    }

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel)
    {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

   }
