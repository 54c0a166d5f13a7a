package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * A titled group of the customer's vehicles for the fuel tracker's picker.
 */
public class Fuel_group_input {

    /**
     * Public fields are read directly and the setters only assign them. Both stay null until set.
     */
    public String mTitle;
    public ArrayList<Fuel_Child_input> mChild_input_details;

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmChild_input_details(ArrayList<Fuel_Child_input> mChild_input_details) {
        this.mChild_input_details = mChild_input_details;
    }
}
