/*
 * Holds fuel records: a message block, one maximum odometer reading, a list of chart rows and a
 * list of fuel entries. Chart rows add per-row values such as SeqNo, MPG,
 * TankFill2TankFillDistance and TankFillFuelSum. Plain entries add picture, customer and vehicle
 * keys instead. Nothing here computes any of these values; they are stored exactly as set. Every
 * value, numbers included, is a String, and the nested types are inner classes that need an
 * enclosing Fuel_List_Output to be built by hand.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Fuel_List_Output {

    public ServerMsg ServerMsg;

    /**
     * A single string for the whole object. Nothing here derives it from the OdometerReading
     * values in either list, so the two can disagree.
     */
    public String MaxOfOdometerReading;

    /**
     * Chart rows and ListOfFuelTracker entries are separate lists. Rows in each carry a
     * FuelTrackerSK, but nothing here pairs or orders them.
     */
    public ArrayList<FuelTackerChart> FuelTackerChart;

    public ArrayList<ListOfFuelTracker> ListOfFuelTracker;


    /**
     * Returns the stored list reference, which is null if never set. The setter keeps the caller's
     * list, so changes to it show here.
     */
    public ArrayList<ListOfFuelTracker> getListOfFuelTracker() {
        return ListOfFuelTracker;
    }

    public void setListOfFuelTracker(ArrayList<ListOfFuelTracker> listOfFuelTracker) {
        ListOfFuelTracker = listOfFuelTracker;
    }
    public String getMaxOfOdometerReading() {
        return MaxOfOdometerReading;
    }

    public void setMaxOfOdometerReading(String maxOfOdometerReading) {
        MaxOfOdometerReading = maxOfOdometerReading;
    }
    public ServerMsg getServerMsg() { return ServerMsg; }

    /**
     * The parameter, the field and the nested type all share the name ServerMsg. In the body,
     * this.ServerMsg is the field and the bare ServerMsg is the parameter.
     */
    public void setServerMsg(ServerMsg ServerMsg) { this.ServerMsg = ServerMsg; }

    public ArrayList<FuelTackerChart> getFuelTackerChart() { return FuelTackerChart; }

    public void setFuelTackerChart(ArrayList<FuelTackerChart> FuelTackerChart) { this.FuelTackerChart = FuelTackerChart; }

    /**
     * Unlike the FAQ models' private message classes, this one exposes its fields as public as
     * well as through accessors.
     */
    public class ServerMsg
    {
        public String Msg;

        public String DisplayMsg;

        public String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }
    }


    /**
     * One chart row. Values such as MPG and TankFillFuelSum are stored as given, so plotting them
     * means parsing each string, and any null or non-numeric value must be handled by the caller.
     */
    public class FuelTackerChart
    {
        /**
         * SeqNo is text, so sorting rows by it as strings puts "10" before "9". Parse it first to
         * order the rows by number.
         */
        public String SeqNo;

       /**
        * IsTankFilled is text, not a boolean.
        */
       public String IsTankFilled;

        public String MPG;

        public String LicencePlateNo;

        /**
         * TankFill2TankFillDistance and TankFillFuelSum are stored separately. This class does not
         * divide one by the other or check either against MPG.
         */
        public String TankFill2TankFillDistance;

        public String TankFillFuelSum;

        public String FuelTrackerSK;

        /**
         * OdometerReading, FuelQuantity and the dates are text in both nested types, so any
         * arithmetic or date comparison needs parsing first.
         */
        public String OdometerReading;

        public String CustomerVehicleSK;

        public String FuelFilledOn;

        public String DateCreated;

        public String FuelQuantity;


        public String getSeqNo() {
            return SeqNo;
        }

        public void setSeqNo(String seqNo) {
            SeqNo = seqNo;
        }

        public String getIsTankFilled() {
            return IsTankFilled;
        }

        public void setIsTankFilled(String isTankFilled) {
            IsTankFilled = isTankFilled;
        }

        public String getMPG() {
            return MPG;
        }

        public void setMPG(String MPG) {
            this.MPG = MPG;
        }

        public String getFuelTrackerSK() {
            return FuelTrackerSK;
        }

        public void setFuelTrackerSK(String FuelTrackerSK) {
            this.FuelTrackerSK = FuelTrackerSK;
        }

        public String getOdometerReading() {
            return OdometerReading;
        }

        public void setOdometerReading(String OdometerReading) {
            this.OdometerReading = OdometerReading;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String CustomerVehicleSK) {
            this.CustomerVehicleSK = CustomerVehicleSK;
        }

        public String getFuelFilledOn() {
            return FuelFilledOn;
        }

        public void setFuelFilledOn(String FuelFilledOn) {
            this.FuelFilledOn = FuelFilledOn;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getTankFill2TankFillDistance() {
            return TankFill2TankFillDistance;
        }

        public void setTankFill2TankFillDistance(String tankFill2TankFillDistance) {
            TankFill2TankFillDistance = tankFill2TankFillDistance;
        }

        public String getTankFillFuelSum() {
            return TankFillFuelSum;
        }

        public void setTankFillFuelSum(String tankFillFuelSum) {
            TankFillFuelSum = tankFillFuelSum;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }

        public String getFuelQuantity() {
            return FuelQuantity;
        }

        public void setFuelQuantity(String fuelQuantity) {
            FuelQuantity = fuelQuantity;
        }

    }

    /**
     * One fuel entry. Unlike chart rows, it holds Vehiclepicture, CustomerSK and VehicleSK, and it
     * lacks SeqNo, MPG and the tank-fill totals.
     */
    public class ListOfFuelTracker
    {
        public String FuelFilledOn;

        public String IsTankFilled;

        /**
         * Vehiclepicture has a lowercase p and its accessors follow it, as in getVehiclepicture,
         * unlike VehiclePicture in Fuel_Child_input.
         */
        public String Vehiclepicture;

        public String LicencePlateNo;

        /**
         * CustomerSK is a String here but an int in Fuel_Child_input, so moving a value between
         * the two needs a conversion.
         */
        public String CustomerSK;

        public String VehicleSK;

        public String FuelTrackerSK;

        public String OdometerReading;

        public String CustomerVehicleSK;

        public String DateCreated;

        public String FuelQuantity;

        public String getIsTankFilled() {
            return IsTankFilled;
        }

        public void setIsTankFilled(String isTankFilled) {
            IsTankFilled = isTankFilled;
        }

        public String getFuelTrackerSK() {
            return FuelTrackerSK;
        }

        public void setFuelTrackerSK(String fuelTrackerSK) {
            FuelTrackerSK = fuelTrackerSK;
        }

        public String getOdometerReading() {
            return OdometerReading;
        }

        public void setOdometerReading(String odometerReading) {
            OdometerReading = odometerReading;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK) {
            CustomerVehicleSK = customerVehicleSK;
        }


        public String getFuelFilledOn() {
            return FuelFilledOn;
        }

        public void setFuelFilledOn(String fuelFilledOn) {
            FuelFilledOn = fuelFilledOn;
        }

        public String getVehiclepicture() {
            return Vehiclepicture;
        }

        public void setVehiclepicture(String vehiclepicture) { Vehiclepicture = vehiclepicture; }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK) {
            this.CustomerSK = CustomerSK;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }

        public String getFuelQuantity() {
            return FuelQuantity;
        }

        public void setFuelQuantity(String fuelQuantity) {
            FuelQuantity = fuelQuantity;
        }

        public String getVehicleSK() {
            return VehicleSK;
        }

        public void setVehicleSK(String vehicleSK) { VehicleSK = vehicleSK; }

    }
}
