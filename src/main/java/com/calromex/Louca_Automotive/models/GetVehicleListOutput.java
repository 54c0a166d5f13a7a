/*
 * Models the reply listing a customer's vehicles: a status message, a list of per-vehicle records,
 * and several display flags and settings. Top-level fields are mostly public with matching
 * accessors. The records and the message are inner classes, so each of their instances belongs to
 * an enclosing GetVehicleListOutput. Getters return the stored objects themselves, so a caller
 * that edits the returned list edits this reply. No method validates, converts or links values.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetVehicleListOutput {
    public ServerMsg ServerMsg;
    /**
     * The field shares its name with the inner class CustVehiclesList: in type position the name
     * means the class, and in an expression it means the field.
     */
    public ArrayList<CustVehiclesList> CustVehiclesList;
    /**
     * An int, so it reads 0 when never set; nothing here gives any value a meaning.
     */
    public int DeleteVehicle;
    public ServerMsg getServerMsg() {
        return ServerMsg;
    }
    /**
     * Declared without a modifier, unlike its neighbours, so only code in this package can touch
     * the field directly; other code goes through getStartDay and setStartDay.
     */
    String StartDay;
    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * These flags are Strings, not booleans, and are stored as given; a missing value stays null
     * rather than false.
     */
    public String ShowServiceAdvisor;
    public String ShowOdometer;
    public String ShowOffer;

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }

    public int getDeleteVehicle() {
        return DeleteVehicle;
    }

    public void setDeleteVehicle(int deleteVehicle) {
        DeleteVehicle = deleteVehicle;
    }

    public String getShowServiceAdvisor() {
        return ShowServiceAdvisor;
    }

    public void setShowServiceAdvisor(String showServiceAdvisor) {
        ShowServiceAdvisor = showServiceAdvisor;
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

    public String getShowShopOption() {
        return ShowShopOption;
    }

    public void setShowShopOption(String showShopOption) {
        ShowShopOption = showShopOption;
    }

    /**
     * Declared after its accessors; Java resolves fields by name regardless of order, so moving
     * the declaration changes nothing.
     */
    public String ShowShopOption;


    public ArrayList<CustVehiclesList> getCustVehiclesList() {
        return CustVehiclesList;
    }

    public void setCustVehiclesList(ArrayList<CustVehiclesList> custVehiclesList) {
        CustVehiclesList = custVehiclesList;
    }




    /**
     * One vehicle record. As an inner class it holds a hidden reference to the enclosing reply, so
     * a standalone instance must be made as reply.new CustVehiclesList().
     */
    public class CustVehiclesList{
        public String VehicleSK;
        public String CustomerVehicleSK;
        public String Model;
        public String Make;
        public String ModelName;
        /**
         * Year and ModelYear, Model and ModelName, and Trim and ModelTrim are separate fields.
         * Setting one never updates its partner, so code must read the one that was filled.
         */
        public String Year;
        public String LicencePlateNo;
        public String Color;
        public String VehiclePartnerID;
        public String VIN;
        public String Trim;
        public String ModelTrim;
        public String CustomerSK;
        /**
         * Holds the picture value as text only; nothing here loads or checks it.
         */
        public String NextServiceDate;
        public String VehiclePicture;
        public String ModelYear;
        public String AnnualInspectionDate;
        /**
         * Defaults to false when unset, and its getter uses the is- prefix for booleans.
         */
        public boolean AppointmentAvailable;
        public String EngineNo;
        /**
         * BodyTypeSK with BodyTypeName, and BTGroupSK with BTName, are two independent pairs, each
         * with its own accessors.
         */
        public int BodyTypeSK;
        public String BodyTypeName;

        public int getBTGroupSK() {
            return BTGroupSK;
        }

        /**
         * The parameter shadows the field of the same name, which is why this setter assigns
         * through this.
         */
        public void setBTGroupSK(int BTGroupSK) {
            this.BTGroupSK = BTGroupSK;
        }

        public String getBTName() {
            return BTName;
        }

        public void setBTName(String BTName) {
            this.BTName = BTName;
        }

        /**
         * BTGroupSK defaults to 0 and BTName to null when never set.
         */
        public int BTGroupSK;
        public String BTName;
        /**
         * Lowercase unlike the other fields; reached through isShowSpects and setShowSpects, and
         * false by default.
         */
        public boolean showSpects;
        public String getBodyTypeName() {
            return BodyTypeName;
        }

        public void setBodyTypeName(String bodyTypeName) {
            BodyTypeName = bodyTypeName;
        }

        public int getBodyTypeSK() {
            return BodyTypeSK;
        }

        public void setBodyTypeSK(int bodyTypeSK) {
            BodyTypeSK = bodyTypeSK;
        }

        public String getEngineNo() {
            return EngineNo;
        }

        public void setEngineNo(String engineNo) {
            EngineNo = engineNo;
        }

        public boolean isAppointmentAvailable() {
            return AppointmentAvailable;
        }

        public void setAppointmentAvailable(boolean appointmentAvailable) {
            AppointmentAvailable = appointmentAvailable;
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
         * Like setBTGroupSK, assigns through this because the parameter shares the field's name.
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

        public boolean isShowSpects() {
            return showSpects;
        }

        public void setShowSpects(boolean showSpects) {
            this.showSpects = showSpects;
        }
    }

    /**
     * A separate type from the ServerMsg classes nested in the other models, so instances cannot
     * be passed between them even though the fields match. All three strings start null.
     */
    public class ServerMsg{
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
}
