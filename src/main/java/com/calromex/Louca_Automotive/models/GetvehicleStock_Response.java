/*
 * Models a vehicle stock reply: a status message plus an array of image strings, both private
 * behind accessors. The getter returns the stored array itself, so writing into it changes this
 * object. Both fields are null until set, and the inner ServerMsg needs an enclosing instance to
 * be created.
 */
package com.calromex.Louca_Automotive.models;

public class GetvehicleStock_Response {

    private ServerMsg ServerMsg;
    private String[] VehicleImages;

    /**
     * The return type is spelled with the outer class name to name the nested ServerMsg
     * explicitly; it is the same type the field uses.
     */
    public GetvehicleStock_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(GetvehicleStock_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public String[] getVehicleImages() {
        return VehicleImages;
    }

    public void setVehicleImages(String[] vehicleImages) {
        VehicleImages = vehicleImages;
    }

    public class ServerMsg{

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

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
    }
}
