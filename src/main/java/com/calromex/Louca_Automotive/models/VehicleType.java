/*
 * Pairs a body type key with its text, both strings that are stored and returned unchanged and
 * stay null until set.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleType {
    private String BodyType;

    private String BodyTypeSK;

    public String getBodyTypeSK ()
    {
        return BodyTypeSK;
    }

    public void setBodyTypeSK (String BodyTypeSK)
    {
        this.BodyTypeSK = BodyTypeSK;
    }

    public String getBodyType ()
    {
        return BodyType;
    }

    public void setBodyType (String BodyType)
    {
        this.BodyType = BodyType;
    }
}
