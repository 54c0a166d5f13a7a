package com.calromex.Louca_Automotive.adapters;

/**
 * One specification row for the specification lists: the top line (the name) and the bottom line
 * (the value).
 */
public class SpecificationPOJO {

    /**
     * Both values are fixed by the constructor and there are no setters.
     */
    private String top;
    private String bottom;

    public SpecificationPOJO(String top, String bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public String getTop() {
        return top;
    }

    public String getBottom() {
        return bottom;
    }
}
