/*
 * Holds one pay type option: a label, an int resource, an id and a selected flag, all set by its
 * only constructor.
 */
package com.calromex.Louca_Automotive.models;

public class Paytype_Response {
    public String PaytypeLabel;
    public int Paytyperesource;
    public boolean isPaytypeSelected;

    /**
     * The 0 here is always overwritten by the constructor argument.
     */
    public int PaytypeId=0;
    public Paytype_Response(String PaytypeLabel, int Paytyperesource,int PaytypeId, boolean isPaytypeSelected) {
        this.PaytypeLabel=PaytypeLabel;
        this.Paytyperesource = Paytyperesource;
        this.PaytypeId=PaytypeId;
        this.isPaytypeSelected = isPaytypeSelected;

    }
}
