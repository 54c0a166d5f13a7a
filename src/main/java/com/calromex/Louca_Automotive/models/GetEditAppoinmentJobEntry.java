/*
 * One job line of an appointment for editing. It holds keys for the entry, its appointment, its
 * job type and its creating user, plus name, type, description, creator name and creation date as
 * text, all behind plain getters and setters.
 */
package com.calromex.Louca_Automotive.models;

public class GetEditAppoinmentJobEntry {

    private int    AppointmentJobSK ;
    /**
     * Matches an appointment only by equal AppointmentSK values. Nothing here enforces the link.
     */
    private int    AppointmentSK    ;
    private int    JobTypeSK        ;
    private int    UserCreated      ;
    private String JobName          ;
    private String JobType          ;
    /**
     * JobDesc is extra text alongside JobName and JobType. None of the three is filled from the
     * others.
     */
    private String JobDesc          ;


    /**
     * UserCreatedName and DateCreated are absent from GetDetailsForEditAppointmentJobEntry, so
     * mapping one class into the other loses UserCreatedName and JobDesc.
     */
    private String UserCreatedName ;
    private String DateCreated ;

    public int getAppointmentJobSK() {
        return AppointmentJobSK;
    }

    public void setAppointmentJobSK(int appointmentJobSK) {
        AppointmentJobSK = appointmentJobSK;
    }

    public int getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(int appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public int getJobTypeSK() {
        return JobTypeSK;
    }

    public void setJobTypeSK(int jobTypeSK) {
        JobTypeSK = jobTypeSK;
    }

    public int getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(int userCreated) {
        UserCreated = userCreated;
    }

    public String getJobDesc() {
        return JobDesc;
    }

    public void setJobDesc(String jobDesc) {
        JobDesc = jobDesc;
    }

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
