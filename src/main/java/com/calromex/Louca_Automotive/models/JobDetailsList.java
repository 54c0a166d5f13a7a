/*
 * A plain record of one job detail, with public fields and no accessors or logic, so code reads
 * and writes the fields directly; IsSelected is an int that defaults to 0.
 */
package com.calromex.Louca_Automotive.models;

public class JobDetailsList {
    public String Title;
    public String Description;
    public String ImagePath;
    public String Status;
    public String IsApproved;
    public String PartTitle;
    public String code;
    public String PartID;
    public String AppointmentSK;
    public String Price;



    public int IsSelected;
    public String ApptjobimageSK;
    public String IconImage;
    public String VideoPath;
    public String AndroidPrice;
    public String symbol;
    public String CustomerVehicleSK;
}
