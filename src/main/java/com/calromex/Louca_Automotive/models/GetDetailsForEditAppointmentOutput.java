/*
 * Bundles one appointment record, its list of job entries and a ServerMessage. Each part is set
 * and read on its own, and job entries are tied to the appointment only through matching
 * AppointmentSK values.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetDetailsForEditAppointmentOutput {

    private GetDetailsForEditAppointment AppointmentData ;
    /**
     * Starts as null, not as an empty list, until setJobsDetails runs. The getter hands back the
     * stored list itself, so changes made through it affect this object.
     */
    private ArrayList<GetDetailsForEditAppointmentJobEntry> JobsDetails ;
    private ServerMessage ServerMsg ;

    public ArrayList<GetDetailsForEditAppointmentJobEntry> getJobsDetails() {
        return JobsDetails;
    }

    public void setJobsDetails(ArrayList<GetDetailsForEditAppointmentJobEntry> jobsDetails) {
        JobsDetails = jobsDetails;
    }

    public GetDetailsForEditAppointment getAppointmentData() {
        return AppointmentData;
    }

    public void setAppointmentData(GetDetailsForEditAppointment appointmentData) {
        AppointmentData = appointmentData;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }
}
