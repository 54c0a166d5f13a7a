/*
 * Holds one video entry as plain mutable fields: an int VehicleVisualVideoSK and String part,
 * count, title, icon and URL values. Nothing is validated, so each String starts null and the key
 * starts at 0 until set.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleVideoList
{
    public String getPartCount() { return PartCount; }
    public void setPartCount(String PartCount) { this.PartCount = PartCount; }
    /**
     * PartCount is public as well as wrapped by accessors, so callers can read or write it
     * directly without going through the setter.
     */
    public String PartCount;

    public int getVehicleVisualVideoSK() { return VehicleVisualVideoSK; }
    public void setVehicleVisualVideoSK(int VehicleVisualVideoSK) { this.VehicleVisualVideoSK = VehicleVisualVideoSK; }
    private int VehicleVisualVideoSK;

    public String getIconImage() { return IconImage; }
    public void setIconImage(String IconImage) { this.IconImage = IconImage; }
    private String IconImage;

    public String getAvUrl() { return AvUrl; }
    public void setAvUrl(String AvUrl) { this.AvUrl = AvUrl; }
    private String AvUrl;

    public String getTitle() { return Title; }
    public void setTitle(String Title) { this.Title = Title; }
    private String Title;

    public String getPartID() { return PartID; }
    public void setPartID(String PartID) { this.PartID = PartID; }
    private String PartID;


}
