/*
 * Holds a speed-limit reply as a ServerMsg block and one SpeedLimit record, whose type, MPH and
 * percent strings match those of SpeedLimitRequest. Both are non-static inner classes, so each
 * instance belongs to an enclosing SpeedLimitResponse, and all fields are null until set.
 */
package com.calromex.Louca_Automotive.models;

public class SpeedLimitResponse {

    private ServerMsg ServerMsg;
    private SpeedLimit SpeedLimit;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    /**
     * The parameter, the type and the field share one name, so this. is what makes the assignment
     * reach the field.
     */
    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public SpeedLimit getSpeedLimit() {
        return SpeedLimit;
    }

    public void setSpeedLimit(SpeedLimit SpeedLimit) {
        this.SpeedLimit = SpeedLimit;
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

    /**
     * Values are text with no unit conversion. Nothing links SpeedLimitMPH to SpeedLimitPercent or
     * picks which one applies by SpeedLimitType.
     */
    public class SpeedLimit {

        private String SpeedLimitType;
        private String SpeedLimitMPH;
        private String SpeedLimitPercent;

        public String getSpeedLimitType() {
            return SpeedLimitType;
        }

        public void setSpeedLimitType(String SpeedLimitType) {
            this.SpeedLimitType = SpeedLimitType;
        }

        public String getSpeedLimitMPH() {
            return SpeedLimitMPH;
        }

        public void setSpeedLimitMPH(String SpeedLimitMPH) {
            this.SpeedLimitMPH = SpeedLimitMPH;
        }

        public String getSpeedLimitPercent() {
            return SpeedLimitPercent;
        }

        public void setSpeedLimitPercent(String SpeedLimitPercent) {
            this.SpeedLimitPercent = SpeedLimitPercent;
        }
    }
}
