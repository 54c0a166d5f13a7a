/*
 * Carries four strings, UserName, CustomerSK, ParentShopSK and NeedLangaugeLabel, in private
 * fields with accessors. Nothing checks them, so any field left unset stays null.
 */
package com.calromex.Louca_Automotive.models;

public class  Forgotpassword_Request {

        private String UserName;

        private String CustomerSK;

        private String ParentShopSK;

        private String NeedLangaugeLabel;

        public String getUserName() {
            return UserName;
        }

        /**
         * Each setter's parameter has the same name as its field, so the this. prefix is what
         * makes the assignment reach the field. Without it, the parameter would be assigned to
         * itself and the field would stay null.
         */
        public void setUserName(String UserName){
            this.UserName = UserName;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK){
            this.CustomerSK = CustomerSK;
        }

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String ParentShopSK){
            this.ParentShopSK = ParentShopSK;
        }

        public String getNeedLangaugeLabel() {
            return NeedLangaugeLabel;
        }

        public void setNeedLangaugeLabel(String NeedLangaugeLabel){
            this.NeedLangaugeLabel = NeedLangaugeLabel;
        }




}
