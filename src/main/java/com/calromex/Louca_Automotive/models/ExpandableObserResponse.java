/*
 * Public holder for a type number that defaults to 0, a title, and two lists of JobDetailsList
 * entries.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ExpandableObserResponse {
    public int mType = 0;

    public String mTitle;

    public ArrayList<JobDetailsList> JobDetailsList;
    public ArrayList<JobDetailsList> ApprovedList;

}
