/*
 * Request holder for a towing list: ParentShopSK, Latitude, Longitude and Distance, all kept as
 * strings with no range or unit checks.
 */
package com.calromex.Louca_Automotive.models;

public class TowingList_Request {

    private String ParentShopSK;
    private String Latitude;
    private String Longitude;
    private String Distance;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getParentShopSK() {
        return ParentShopSK;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the setter would
     * assign the parameter to itself.
     */
    public void setParentShopSK(String ParentShopSK) {
        this.ParentShopSK = ParentShopSK;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String Distance) {
        this.Distance = Distance;
    }
}
