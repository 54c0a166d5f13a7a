/*
 * Holds a video URL, a public Title and a nested ServerMsg with Msg, DisplayMsg and ExMsg, all
 * null until set.
 */
package com.calromex.Louca_Automotive.models;

public class VideoTrack_Response
{
    public ServerMsg getServerMsg() { return ServerMsg ;}
    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg  = ServerMsg ;
    }
    private ServerMsg ServerMsg  ;

    public String getVehicleVisualVideoURL() { return VehicleVisualVideoURL; }
    public void setVehicleVisualVideoURL(String VehicleVisualVideoURL) { this.VehicleVisualVideoURL = VehicleVisualVideoURL; }
    private String VehicleVisualVideoURL;

    public String Title;



    /**
     * This ServerMsg is its own type, separate from the ServerMsg classes in other models. As a
     * non-static inner class, it can only be created through a VideoTrack_Response instance, e.g.
     * response.new ServerMsg().
     */
    public class  ServerMsg
    {
        public String getMsg() { return Msg; }
        public void setMsg(String Msg) { this.Msg = Msg; }
        private String Msg;

        public String getDisplayMsg() { return DisplayMsg; }
        public void setDisplayMsg(String DisplayMsg) { this.DisplayMsg = DisplayMsg; }
        private String DisplayMsg;

        public String getExMsg() { return ExMsg; }
        public void setExMsg(String ExMsg) { this.ExMsg = ExMsg; }
        private String ExMsg;
    }

}
