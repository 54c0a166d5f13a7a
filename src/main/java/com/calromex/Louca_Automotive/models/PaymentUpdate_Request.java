/*
 * Carries seven payment update values, among them CustomerSK, AppointmentSK, TransactionID, Status
 * and PayType, as private Strings behind getter/setter pairs that store and return each value
 * unchanged.
 */
package com.calromex.Louca_Automotive.models;

public class PaymentUpdate_Request {

    private String CustomerSK;

    private String AppointmentSK;

    /**
     * TransactionID is stored as given; nothing links it to AppointmentSK or checks that either is
     * set.
     */
    private String TransactionID;

    /**
     * Status and PayType are free text; no set of allowed values is enforced here, so any String,
     * including null or empty, is accepted.
     */
    private String Status;

    private String PayType;

    private String ShopSK;

    private String CustomerVehicleSK;

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String CustomerVehicleSK) {
        this.CustomerVehicleSK = CustomerVehicleSK;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String TransactionID) {
        this.TransactionID = TransactionID;
    }
}
