/*
 * Holds one body type group as four text values: a key, an image value, a name and a status. It
 * has plain getters and setters and does no validation.
 */
package com.calromex.Louca_Automotive.models;

public class BodyTypeGroup {

    private String BTGroupSK;

    private String BTGroupImage;

    private String BTGroupName;

    private String Status;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        // The this prefix is needed because the parameter Status shadows the field.
        this.Status = Status;
    }

    public String getBTGroupName() {
        return BTGroupName;
    }

    public void setBTGroupName(String BTGroupName) {
        this.BTGroupName = BTGroupName;
    }

    public String getBTGroupSK() {
        return BTGroupSK;
    }

    public void setBTGroupSK(String BTGroupSK) {
        this.BTGroupSK = BTGroupSK;
    }

    public String getBTGroupImage() {
        return BTGroupImage;
    }

    public void setBTGroupImage(String BTGroupImage) {
        this.BTGroupImage = BTGroupImage;
    }
}
