package com.calromex.Louca_Automotive.models;

/**
 * A vehicle colour offered at sign-up: its name and its "#RRGGBB" code.
 */
public class VehicleColors {

    private String color_name;
    /**
     * color_code has no setter, unlike color_name.
     */
    private String color_code;

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getColor_code() {
        return color_code;
    }
}
