/*
 * Holds a shop-and-branch reply as a ServerMsg block plus a list of ShopAndBranchList entries,
 * using public fields that are read and written directly instead of through accessors.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Shopbranch {


    public ServerMsg ServerMsg;
    public ArrayList<ShopAndBranchList> ShopAndBranchList;


    public class ShopAndBranchList {


        public  String ShopSK;
        public  String ShopName;
        public  String Logo;
        public  String Address;
        public  String IsPreferredLocation;
        public  String ParentShopSK;
        public  String ParentShopName;
        /**
         * The only private field of the entry. It is reached through the getter and setter below,
         * which keep and return the list by reference.
         */
        private ArrayList<ShopCustomOptions> ShopCustomOptions;
        public String ShowTime ;
        public String ShowOffer ;
        public String ShowComment ;
        public String ShowOdometer ;
        public String IAmMobileMechanic ;

        public String DistrictSK ;
        public String RegionSK ;
        public String IsActive ;
        public String Day ;
        public String ActiveFrom ;
        public String AddressSK ;
        public String DateCreated ;

        public String UserCreated ;


        public String UserCreatedName ;

        public ArrayList<ShopCustomOptions> getShopCustomOptions(){
            return ShopCustomOptions;
        }
        public void setShopCustomOptions(ArrayList<ShopCustomOptions> shopCustomOptions) {
           ShopCustomOptions = shopCustomOptions;
        }

    }
    /**
     * Has public fields only and no accessors, unlike the ServerMsg types in the other models.
     */
    public class ServerMsg {
        public String Msg;
        public String DisplayMsg;
        public String ExMsg;
    }
}
