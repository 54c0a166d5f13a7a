/*
 * Pairs appointment data of type AddAppoinmentInput with a ServerMessage, in private fields with
 * accessors. Unlike the other responses here, its message type is not nested in this class.
 */
package com.calromex.Louca_Automotive.models;

public class GetAppointmentByServiceOutput {
    private AddAppoinmentInput AppointmentData;
    private ServerMessage ServerMsg;

    public AddAppoinmentInput getAppointmentData() {
        return AppointmentData;
    }

    public void setAppointmentData(AddAppoinmentInput appointmentData) {
        AppointmentData = appointmentData;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }
}
