/*
 * Pairs a method type string with an int resource and a selection flag that starts false.
 */
package com.calromex.Louca_Automotive.models;

public class ApproveMethods {

    public String aMethodType;
    public int aResource;
    public boolean isSelected = false;

}
