/*
 * Response shape for a customer's vehicle list: a server status message and a list of vehicle
 * records. Both are non-static nested classes with public fields plus matching getters and
 * setters. Every vehicle attribute is a String, including keys, dates and years, so nothing is
 * parsed here and any conversion falls to the caller.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetCustVehicleListOutput {

    /**
     * The fields are public and also have accessors, so code may read or write them either way
     * with the same effect.
     */
    public ServerMsg ServerMsg;
    public ArrayList<CustVehiclesList> CustVehiclesList;


    /**
     * The fully qualified name spells out the nested ServerMsg because the field and the type
     * share one simple name. It resolves to the same class as the short form.
     */
    public com.calromex.Louca_Automotive.models.GetCustVehicleListOutput.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.Louca_Automotive.models.GetCustVehicleListOutput.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setCustVehiclesList has
     * run.
     */
    public ArrayList<com.calromex.Louca_Automotive.models.GetCustVehicleListOutput.CustVehiclesList> getCustVehiclesList() {
        return CustVehiclesList;
    }

    public void setCustVehiclesList(ArrayList<com.calromex.Louca_Automotive.models.GetCustVehicleListOutput.CustVehiclesList> custVehiclesList) {
        CustVehiclesList = custVehiclesList;
    }

    /**
     * Each instance is one vehicle record despite the plural name. The outer field of the same
     * name holds the list of them.
     */
    public class CustVehiclesList
    {
        public String CustomerVehicleSK ;
        public String VehicleSK ;
        public String VehiclePicture ;
        public String Color ;
        public String LicencePlateNo ;
        public String ModelName ;
        public String ModelYear ;
        public String VIN ;
        public String CustomerSK ;
        /**
         * AnnualInspectionDate and NextServiceDate are stored as text. No date format is enforced
         * or parsed.
         */
        public String AnnualInspectionDate;
        public String ModelTrim;
        public String Make;
        /**
         * ModelName and Model, ModelYear and Year, and ModelTrim and Trim are separate pairs of
         * fields with their own accessors. None is copied to its partner, so setting Year leaves
         * ModelYear as it was.
         */
        public String Year;
        public String Trim;
        /**
         * VehiclePartnerID and EngineNo are optional text like the rest. They stay null unless
         * set.
         */
        public String VehiclePartnerID;
        public String Model;
        public String NextServiceDate;
        public String EngineNo;


        public String getEngineNo() {
            return EngineNo;
        }

        public void setEngineNo(String engineNo) {
            EngineNo = engineNo;
        }

        public String getVehiclePartnerID() {
            return VehiclePartnerID;
        }

        public void setVehiclePartnerID(String vehiclePartnerID) {
            VehiclePartnerID = vehiclePartnerID;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String vehiclePicture) {
            VehiclePicture = vehiclePicture;
        }

        public String getVIN() {
            return VIN;
        }

        /**
         * The parameter has the same name as the field, so the this prefix is required. Without
         * it, the assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getTrim() {
            return Trim;
        }

        public void setTrim(String trim) {
            Trim = trim;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String customerSK) {
            CustomerSK = customerSK;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }

        public String getNextServiceDate() {
            return NextServiceDate;
        }

        public void setNextServiceDate(String nextServiceDate) {
            NextServiceDate = nextServiceDate;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String modelYear) {
            ModelYear = modelYear;
        }

        public String getVehicleSK() {
            return VehicleSK;
        }

        public void setVehicleSK(String vehicleSK) {
            VehicleSK = vehicleSK;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK) {
            CustomerVehicleSK = customerVehicleSK;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }

        public String getAnnualInspectionDate() {
            return AnnualInspectionDate;
        }

        public void setAnnualInspectionDate(String annualInspectionDate) {
            AnnualInspectionDate = annualInspectionDate;
        }

        public String getModelTrim() {
            return ModelTrim;
        }

        public void setModelTrim(String modelTrim) {
            ModelTrim = modelTrim;
        }

        public String getMake() {
            return Make;
        }

        public void setMake(String make) {
            Make = make;
        }
    }


    /**
     * Has the same three strings as GetChatListOutput.ServerMsg, but it is a distinct nested type.
     * An instance of one cannot be assigned to a variable of the other.
     */
    public class ServerMsg
    {
        public String Msg ;
        public String DisplayMsg ;
        public String ExMsg ;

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


}
