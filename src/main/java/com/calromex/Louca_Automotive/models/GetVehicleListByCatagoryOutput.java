/*
 * Models the reply to a vehicle category lookup: a status message, the find type the reply applies
 * to, and a list of result items. Fields are public and also have accessors, so code may read them
 * either way. The getters hand back the stored references, so changing the returned list changes
 * this object's list.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetVehicleListByCatagoryOutput {
    public ServerMsg ServerMsg;
    public String FindType;
    /**
     * The element type is GetVehicleListByCatagoryItem, not the nested VehiclesList class below;
     * the field and that class share only a name.
     */
    public ArrayList<GetVehicleListByCatagoryItem> VehiclesList;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public String getFindType() {
        return FindType;
    }

    public void setFindType(String findType) {
        FindType = findType;
    }

    public ArrayList<GetVehicleListByCatagoryItem> getVehiclesList() {
        return VehiclesList;
    }

    public void setVehiclesList(ArrayList<GetVehicleListByCatagoryItem> vehiclesList) {
        VehiclesList = vehiclesList;
    }

    public class VehiclesList {
        public String FindType;
        public String FindValue;

        public String getFindType() {
            return FindType;
        }

        public void setFindType(String findType) {
            FindType = findType;
        }

        public String getFindValue() {
            return FindValue;
        }

        public void setFindValue(String findValue) {
            FindValue = findValue;
        }
    }

    /**
     * Inner, not static: creating one from outside this type needs an enclosing instance, as in
     * output.new ServerMsg().
     */
    public class ServerMsg {
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }

}
