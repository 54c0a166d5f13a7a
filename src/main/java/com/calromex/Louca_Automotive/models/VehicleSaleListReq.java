/*
 * Collects the values for a request that lists vehicles for sale, all kept as strings with no
 * checks, so numRecs and offset are never verified to be numbers or to be non-negative.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleSaleListReq {
    private String ShopSK;


    private String numRecs;

    private String offset;

    /**
     * VehicleForSaleSK has accessors but is left out of the text that toString builds.
     */
    private String VehicleForSaleSK;

    private String LastReturnDate;

    public String getVehicleForSaleSK ()
    {
        return VehicleForSaleSK;
    }

    public void setVehicleForSaleSK (String VehicleForSaleSK)
    {
        this.VehicleForSaleSK = VehicleForSaleSK;
    }

    public String getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK (String ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    public String getNumRecs ()
    {
        return numRecs;
    }

    public void setNumRecs (String numRecs)
    {
        this.numRecs = numRecs;
    }

    public String getOffset ()
    {
        return offset;
    }

    public void setOffset (String offset)
    {
        this.offset = offset;
    }

    public String getLastReturnDate ()
    {
        return LastReturnDate;
    }

    public void setLastReturnDate (String LastReturnDate)
    {
        this.LastReturnDate = LastReturnDate;
    }

    @Override
    public String toString()
    {
        // Unset fields appear as the word null, for example "ShopSK = null".
        return "ClassPojo [ShopSK = "+ShopSK+", numRecs = "+numRecs+", offset = "+offset+", LastReturnDate = "+LastReturnDate+"]";
    }
}
