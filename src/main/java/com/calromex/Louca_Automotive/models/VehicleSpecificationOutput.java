/*
 * Pairs a server message of type ServerMessage with one VehicleSpecificationItems record; both
 * start as null and are stored and returned as given.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleSpecificationOutput {
    /**
     * The field is named ServerMsg, but its type is ServerMessage, not one of the nested ServerMsg
     * classes.
     */
    private ServerMessage ServerMsg;

    private VehicleSpecificationItems VehicleSpecificationData;

    public ServerMessage getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMessage ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public VehicleSpecificationItems getVehicleSpecificationData ()
    {
        return VehicleSpecificationData;
    }

    public void setVehicleSpecificationData (VehicleSpecificationItems VehicleSpecificationData)
    {
        this.VehicleSpecificationData = VehicleSpecificationData;
    }
}
