/*
 * Callback contract that hands one int position to onMethodVehicleGraph implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Fuel_Vehicle_GraphOnclick {
    public void onMethodVehicleGraph(int position);
}
