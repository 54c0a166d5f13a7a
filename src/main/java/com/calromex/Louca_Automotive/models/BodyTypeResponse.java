/*
 * Pairs a list of VehicleType entries with a server message object. The list field is public and
 * also has accessors, so it can be read or replaced either way. ServerMsg here is an inner member
 * class, distinct from other models' ServerMsg classes, and needs a BodyTypeResponse instance to
 * be created with new.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class BodyTypeResponse {

    public ArrayList<VehicleType> getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(ArrayList<VehicleType> vehicleType) {
        // Stores the caller's list itself, not a copy.
        this.VehicleType = vehicleType;
    }

    private ServerMsg ServerMsg;

    public ArrayList<VehicleType> VehicleType;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public class ServerMsg {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }
    }
}
