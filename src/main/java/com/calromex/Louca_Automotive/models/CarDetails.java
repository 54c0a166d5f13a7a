/*
 * Holds one vehicle entry: an int key, an in-memory Bitmap, name, licence, year, model, a path
 * string and an int selection marker, with getters and setters only.
 */
package com.calromex.Louca_Automotive.models;

import android.graphics.Bitmap;

public class CarDetails {

    private int vehicleSK;
    /**
     * Holds a decoded Android Bitmap, so the image's pixel memory stays reachable for as long as
     * this object is referenced.
     */
    private Bitmap carImage;
    private String carName;
    private String license;
    /**
     * Selection is an int rather than a boolean. It starts at 0, and any meaning of other values
     * lies with the callers.
     */
    private int isSelected;
    private String carYear;
    private String carmodel;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }



    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }



    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }



    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }



    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }



    public Bitmap getCarImage() {
        return carImage;
    }

    public void setCarImage(Bitmap carImage) {
        this.carImage = carImage;
    }



    public int getVehicleSK() {
        return vehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        this.vehicleSK = vehicleSK;
    }
}
