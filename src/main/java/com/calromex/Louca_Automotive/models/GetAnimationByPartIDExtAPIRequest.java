/*
 * Carries a shop key as an int, which is 0 when unset, and a part ID string.
 */
package com.calromex.Louca_Automotive.models;

public class GetAnimationByPartIDExtAPIRequest {

    public  int ShopSK;

    public  String PartID;
}
