/*
 * Holds one user's account details through getters and setters that store and return values as
 * given, with no validation. The int keys and audit fields default to 0 until set, and every
 * String field, IsActive included, defaults to null. As a result, a key of 0 can't be told apart
 * from one that was never filled in.
 */
package com.calromex.Louca_Automotive.models;

public class UserProfile
{
    private String EmailID;

    private String UserID;

    private String Password;

    private int ShopSK;

    private String MobileNo;

    /**
     * IsActive is text rather than a boolean, so callers have to compare its string value.
     */
    private String IsActive;

    /**
     * UserCreated and UserModified are int here, while VehicleSpecificationItems keeps fields of
     * the same names as strings, so moving values between the two needs a conversion.
     */
    private int UserCreated;

    private String LastName;

    /**
     * DateMidified and DateCreated are strings with no format enforced here; any parsing is left
     * to the caller.
     */
    private String DateMidified;

    private String DateCreated;

    private String FirstName;

    private int UserRoleSK;

    private String Picture;

    private int UserModified;

    private int UserSK;

    public int getUserSK ()
    {
        return UserSK;
    }

    public void setUserSK (int UserSK)
    {
        this.UserSK = UserSK;
    }

    public int getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK (int ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    public int getUserRoleSK ()
    {
        return UserRoleSK;
    }

    public void setUserRoleSK (int UserRoleSK)
    {
        this.UserRoleSK = UserRoleSK;
    }

    public String getFirstName ()
    {
        return FirstName;
    }

    public void setFirstName (String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getPicture ()
    {
        return Picture;
    }

    public void setPicture (String Picture)
    {
        this.Picture = Picture;
    }

    public String getUserID ()
    {
        return UserID;
    }

    public void setUserID (String UserID)
    {
        this.UserID = UserID;
    }

    public String getPassword ()
    {
        return Password;
    }

    public void setPassword (String Password)
    {
        this.Password = Password;
    }

    public String getMobileNo ()
    {
        return MobileNo;
    }

    public void setMobileNo (String MobileNo)
    {
        this.MobileNo = MobileNo;
    }

    public String getEmailID ()
    {
        return EmailID;
    }

    public void setEmailID (String EmailID)
    {
        this.EmailID = EmailID;
    }

    public String getIsActive ()
    {
        return IsActive;
    }

    public void setIsActive (String IsActive)
    {
        this.IsActive = IsActive;
    }

    public int getUserCreated ()
    {
        return UserCreated;
    }

    public void setUserCreated (int UserCreated)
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

    public int getUserModified ()
    {
        return UserModified;
    }

    public void setUserModified (int UserModified)
    {
        this.UserModified = UserModified;
    }

    public String getDateMidified ()
    {
        return DateMidified;
    }

    public void setDateMidified (String DateMidified)
    {
        this.DateMidified = DateMidified;
    }


}
