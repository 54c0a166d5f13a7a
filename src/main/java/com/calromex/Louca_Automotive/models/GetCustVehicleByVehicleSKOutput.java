/*
 * Response wrapper pairing a list of vehicle entries with a server message. Unlike its sibling
 * outputs it uses the shared ServerMessage type rather than a nested ServerMsg class, and both
 * fields stay null until their setters run.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetCustVehicleByVehicleSKOutput {

    private ArrayList<CustVehicleDataList> CustVehicleData;
    private ServerMessage ServerMsg;

    public ArrayList<CustVehicleDataList> getCustVehicleData() {
        return CustVehicleData;
    }

    public void setCustVehicleData(ArrayList<CustVehicleDataList> custVehicleData) {
        CustVehicleData = custVehicleData;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }
}
