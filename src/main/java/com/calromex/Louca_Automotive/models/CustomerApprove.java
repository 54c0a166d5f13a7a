/*
 * Links an appointment, a customer and a shop through three String keys, which plain accessors set
 * and read.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerApprove {
    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    /**
     * These fields have package access, so other classes in this package can also set them
     * directly without the setters.
     */
    String AppointmentSK,CustomerSK,ShopSK;
}
