/*
 * Bundles what one response carries: display switches held as Strings, a start day, a Refferal
 * record, a list of offers, a list of shop app tools and a server message. Every nested type is an
 * inner (non-static) class, so building one by hand needs an Offers_output instance first, for
 * example output.new OffersList(). These nested classes are separate types from the same-named
 * ones in Offer_Response and PaymentIntent_Response, so an Offers_output.ServerMsg cannot be
 * passed where one of those is expected. Most fields are public and also have accessors; both
 * routes read and write the same field, with no checks.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Offers_output
{
    /**
     * ShowServiceAdvisor, ShowVoyo, ShowOffer, ShowOdometer, ShowShopOption and AppToolsEnabled
     * are Strings, so each starts as null rather than false, and any yes/no reading of them is
     * done by the caller.
     */
    public String ShowServiceAdvisor;
    /**
     * Refferal is the only private field in the outer class, so it is reachable only through
     * getRefferal and setRefferal.
     */
    private Refferal Refferal;

    public ArrayList<ListOfShopAppTools> ListOfShopAppTools;

    public ArrayList<OffersList> OffersList;

    public ServerMsg ServerMsg;

    public String AppToolsEnabled;
    public String ShowVoyo;

    public String ShowOffer;

    public String ShowOdometer;


    /**
     * StartDay is kept as text; nothing here parses it or limits its range.
     */
    public String StartDay;

    public String getShowServiceAdvisor() {
        return ShowServiceAdvisor;
    }

    /**
     * The parameter is named showServiceAdvisor with a lower-case s, so the bare name
     * ShowServiceAdvisor on the left refers to the field without needing this.
     */
    public void setShowServiceAdvisor(String showServiceAdvisor) {
        ShowServiceAdvisor = showServiceAdvisor;
    }

    public String getShowOdometer ()
    {
        return ShowOdometer;
    }

    public void setShowOdometer (String ShowOdometer)
    {
        this.ShowOdometer = ShowOdometer;
    }
    public String getShowOffer ()
    {
        return ShowOffer;
    }

    public void setShowOffer (String ShowOffer)
    {
        this.ShowOffer = ShowOffer;
    }
    public String ShowShopOption;

    public String getShowShopOption ()
    {
        return ShowShopOption;
    }

    public void setShowShopOption (String ShowShopOption)
    {
        this.ShowShopOption = ShowShopOption;
    }
    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }


    public Refferal getRefferal ()
    {
        return Refferal;
    }

    public void setRefferal (Refferal Refferal)
    {
        this.Refferal = Refferal;
    }
    public ServerMsg getServerMsg()
    {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    /**
     * getListOfShopAppTools and getOffersList return the stored lists themselves, so changes made
     * through them alter this object, and both are null until set.
     */
    public ArrayList<ListOfShopAppTools> getListOfShopAppTools()
    {
        return ListOfShopAppTools;
    }

    public void setListOfShopAppTools(ArrayList<ListOfShopAppTools> ListOfShopAppTools)
    {
        this.ListOfShopAppTools = ListOfShopAppTools;
    }

    public ArrayList<OffersList> getOffersList()
    {
        return OffersList;
    }

    public void setOffersList(ArrayList<OffersList> OffersList)
    {
        this.OffersList = OffersList;
    }

    /**
     * java.lang.String is written out in full here but is the same type as String elsewhere in the
     * class.
     */
    public java.lang.String getAppToolsEnabled() {
        return AppToolsEnabled;
    }

    public void setAppToolsEnabled(java.lang.String appToolsEnabled) {
        AppToolsEnabled = appToolsEnabled;
    }

    public String getShowVoyo() {
        return ShowVoyo;
    }

    public void setShowVoyo(String showVoyo) {
        ShowVoyo = showVoyo;
    }

    /**
     * This OffersList carries more fields than Offer_Response.OffersList, including ImageID and
     * the creator and modifier names, and its fields are public, so values can be set without the
     * setters.
     */
    public class OffersList
    {
        public String DateCreated;

        public String OfferSK;

        public String DateModified;

        public String OfferCode;

        public String IsActive;

        public String Image;

        public String UserModifiedName;

        public String OfferDesc;
        /**
         * ImageID is a separate field from Image; setting one does not touch the other.
         */
        public String ImageID;

        /**
         * ValidFrom and ValidTill are plain strings; no order between them is checked.
         */
        public String ValidFrom;

        public String ValidTill;

        public String OfferSiteURL;
        public String UserModified;

        public String ShopSK;

        public String UserCreatedName;

        public String OfferName;

        public String UserCreated;
        public String getOfferSiteURL ()
        {
            return OfferSiteURL;
        }

        public void setOfferSiteURL (String OfferSiteURL)
        {
            this.OfferSiteURL = OfferSiteURL;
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

        public String getImageID ()
        {
            return ImageID;
        }

        public void setImageID (String ImageID)
        {
            this.ImageID = ImageID;
        }

        public String getOfferDesc ()
        {
            return OfferDesc;
        }

        public void setOfferDesc (String OfferDesc)
        {
            this.OfferDesc = OfferDesc;
        }

        public String getDateCreated ()
        {
            return DateCreated;
        }

        public void setDateCreated (String DateCreated)
        {
            this.DateCreated = DateCreated;
        }

        public String getOfferName ()
        {
            return OfferName;
        }

        public void setOfferName (String OfferName)
        {
            this.OfferName = OfferName;
        }

        public String getOfferSK ()
        {
            return OfferSK;
        }

        public void setOfferSK (String OfferSK)
        {
            this.OfferSK = OfferSK;
        }

        public String getUserModified ()
        {
            return UserModified;
        }

        public void setUserModified (String UserModified)
        {
            this.UserModified = UserModified;
        }

        public String getUserModifiedName ()
        {
            return UserModifiedName;
        }

        public void setUserModifiedName (String UserModifiedName)
        {
            this.UserModifiedName = UserModifiedName;
        }

        public String getUserCreated ()
        {
            return UserCreated;
        }

        public void setUserCreated (String UserCreated)
        {
            this.UserCreated = UserCreated;
        }

        public String getDateModified ()
        {
            return DateModified;
        }

        public void setDateModified (String DateModified)
        {
            this.DateModified = DateModified;
        }

        public String getOfferCode ()
        {
            return OfferCode;
        }

        public void setOfferCode (String OfferCode)
        {
            this.OfferCode = OfferCode;
        }

        public String getIsActive ()
        {
            return IsActive;
        }

        public void setIsActive (String IsActive)
        {
            this.IsActive = IsActive;
        }

        public String getImage ()
        {
            return Image;
        }

        public void setImage (String Image)
        {
            this.Image = Image;
        }

        public String getUserCreatedName ()
        {
            return UserCreatedName;
        }

        public void setUserCreatedName (String UserCreatedName)
        {
            this.UserCreatedName = UserCreatedName;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }

    }


    /**
     * Refferal keeps its three fields private, so unlike most nested types in this class they are
     * reachable only through the accessors.
     */
    public class Refferal
    {
        private String RefferalImage;

        private String RefferalText;

        private String RefferalCode;

        public String getRefferalText ()
        {
            return RefferalText;
        }

        public void setRefferalText (String RefferalText)
        {
            this.RefferalText = RefferalText;
        }

        public String getRefferalImage ()
        {
            return RefferalImage;
        }

        public void setRefferalImage (String RefferalImage)
        {
            this.RefferalImage = RefferalImage;
        }

        public String getRefferalCode ()
        {
            return RefferalCode;
        }

        public void setRefferalCode (String RefferalCode)
        {
            this.RefferalCode = RefferalCode;
        }
    }


    /**
     * This ServerMsg exposes DisplayMsg, ExMsg and Msg as public fields and, unlike
     * Offer_Response.ServerMsg, has no toString, so printing it shows the default Object form.
     */
    public class ServerMsg
    {
        public String DisplayMsg;

        public String ExMsg;

        public String Msg;

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

    }

    /**
     * Each ListOfShopAppTools entry holds String tool fields and its own list of Shoptools, so
     * data nests two lists deep below Offers_output.
     */
    public class ListOfShopAppTools
    {
        public String WebURL;

        public String ShopAppToolSK;

        public String AppToolDesc;

        /**
         * IsEnable is a String, so an unset value is null, not false.
         */
        public String IsEnable;

        public String AppToolSK;

        public String AppToolCode;

        public String ShopSK;

        /**
         * Type is private while the other String fields in this class are public, so it is set and
         * read only through getType and setType.
         */
        private String Type;

        public String getType() {
            return Type;
        }

        /**
         * The parameter type is lower-case, so the bare Type on the left already means the field.
         */
        public void setType(String type) {
            Type = type;
        }

        public String getWebURL ()
        {
            return WebURL;
        }

        public void setWebURL (String WebURL)
        {
            this.WebURL = WebURL;
        }

        public String getShopAppToolSK ()
        {
            return ShopAppToolSK;
        }

        public void setShopAppToolSK (String ShopAppToolSK)
        {
            this.ShopAppToolSK = ShopAppToolSK;
        }

        public String getAppToolDesc ()
        {
            return AppToolDesc;
        }

        public void setAppToolDesc (String AppToolDesc)
        {
            this.AppToolDesc = AppToolDesc;
        }

        public String getIsEnable ()
        {
            return IsEnable;
        }

        public void setIsEnable (String IsEnable)
        {
            this.IsEnable = IsEnable;
        }

        public String getAppToolSK ()
        {
            return AppToolSK;
        }

        public void setAppToolSK (String AppToolSK)
        {
            this.AppToolSK = AppToolSK;
        }

        public String getAppToolCode ()
        {
            return AppToolCode;
        }

        public void setAppToolCode (String AppToolCode)
        {
            this.AppToolCode = AppToolCode;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }

        /**
         * shoptools is declared after the accessors but is an ordinary private field; it is null
         * until setShoptools runs, and getShoptools returns the stored list itself.
         */
        private ArrayList<Shoptools> shoptools;


        public ArrayList<Shoptools> getShoptools() {
            return shoptools;
        }

        public void setShoptools(ArrayList<Shoptools> shoptools) {
            this.shoptools = shoptools;
        }
    }
}
