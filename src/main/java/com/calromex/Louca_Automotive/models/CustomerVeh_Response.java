/*
 * Models a reply listing a customer's vehicles, together with a ServerMsg of three message
 * strings. Both nested types are non-static inner classes, so creating one needs an enclosing
 * CustomerVeh_Response instance. The getters hand back the stored references, so callers edit the
 * same list and message object this response holds.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class CustomerVeh_Response {
    /**
     * Null until setCustomerVehicles runs, so a caller must check before looping. The field shares
     * its name with its element type, which Java allows because types and variables are named
     * apart.
     */
    private ArrayList<CustomerVehicles> CustomerVehicles;
    private ServerMsg ServerMsg;

    public ArrayList<CustomerVehicles> getCustomerVehicles() {
        return CustomerVehicles;
    }

    public void setCustomerVehicles(ArrayList<CustomerVehicles> customerVehicles) {
        CustomerVehicles = customerVehicles;
    }

    /**
     * Each field is declared right after its accessors, an order that has no effect in Java. Every
     * value is a String, including the keys and the model year.
     */
    public class CustomerVehicles {
        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String vehiclePicture) {
            VehiclePicture = vehiclePicture;
        }

        private String  VehiclePicture;
        /**
         * BTGroupSK is kept as an opaque String key, and this class does not interpret it.
         */
        public String getBTGroupSK() {
            return BTGroupSK;
        }

        public void setBTGroupSK(String BTGroupSK) {
            this.BTGroupSK = BTGroupSK;
        }

        private String BTGroupSK;
        public String getModelTrim() {
            return ModelTrim;
        }

        public void setModelTrim(String modelTrim) {
            ModelTrim = modelTrim;
        }

        private String ModelTrim;
        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }

        private String ModelName;

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK) {
            CustomerVehicleSK = customerVehicleSK;
        }

        private String  CustomerVehicleSK;

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        private String  VIN;

        public String getMake() {
            return Make;
        }

        public void setMake(String make) {
            Make = make;
        }

        private String Make;
        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String modelYear) {
            ModelYear = modelYear;
        }

        private String ModelYear;
        public String getLicencePlateNo() {
            return LicencePlateNo;
        }
        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }
        private String LicencePlateNo;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Declares Msg, DisplayMsg and ExMsg in a different order from the other ServerMsg types;
     * field order does not change what the accessors return.
     */
    public class ServerMsg{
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

        private String Msg,DisplayMsg,ExMsg;
    }
}
