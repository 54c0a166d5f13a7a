/*
 * Carries the inputs for an advisor lookup: two date strings, two shop keys, a customer key and a
 * vehicle type, each passed through plain accessors with no checks.
 */
package com.calromex.Louca_Automotive.models;

public class AppointmentAdvisor_Request {

    private String CurrentDate;

    private String SelectedDate;

    private String PresentShopSK;

    private String ShopSK;

    /**
     * Because this is an int, an unset customer reads 0 rather than null, and that default looks
     * the same as a real key of 0.
     */
    private int CustomerSK;

    /**
     * This field is package-private, unlike the private fields, so code outside the package
     * reaches it only through its accessors.
     */
    String VehicleType;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getSelectedDate() {
        return SelectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        SelectedDate = selectedDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }
}
