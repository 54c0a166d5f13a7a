/*
 * One job line of an appointment. It holds its own key, the key of its appointment, a job type key
 * and the creating user's key as ints, plus name, type and creation date as text, all behind plain
 * accessors.
 */
package com.calromex.Louca_Automotive.models;

public class GetDetailsForEditAppointmentJobEntry {

    private int    AppointmentJobSK ;
    /**
     * Links the entry to GetDetailsForEditAppointment.AppointmentSK by value only. Nothing here
     * checks that the two match.
     */
    private int    AppointmentSK    ;
    /**
     * JobTypeSK and the JobType text are separate fields. Setting one does not change the other.
     */
    private int    JobTypeSK        ;
    private int    UserCreated      ;
    private String JobName          ;
    private String JobType          ;
    /**
     * Unlike GetEditAppoinmentJobEntry, this class has no JobDesc or UserCreatedName, so copying
     * between the two drops those values.
     */
    private String DateCreated      ;

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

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

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
