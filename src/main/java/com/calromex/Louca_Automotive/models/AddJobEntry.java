/*
 * Mutable bean for one job line on an appointment: its own key, the appointment and job-type keys,
 * the creator's id and type, the job type text, who booked it, and the created and modified dates.
 * It has no logic: long keys start at 0 and strings at null.
 */
package com.calromex.Louca_Automotive.models;

public class AddJobEntry {
    private long AppointmentJobSK;
    private long AppointmentSK;
    private long JobTypeSK;
    /**
     * Held as a long, while the matching UserCreatedType is free text.
     */
    private long UserCreated;
    private String JobType;
    private String UserCreatedType;
    /**
     * Both dates are plain Strings with no format applied or checked.
     */
    private String DateCreated;
    private String BookedBy;
    private String DateModified;

    public AddJobEntry() {

    }

    public String getBookedBy() {
        return BookedBy;
    }

    /**
     * Assigns without this. because the parameter name differs from the field only in the case of
     * its first letter.
     */
    public void setBookedBy(String bookedBy) {
        BookedBy = bookedBy;
    }

    public String getUserCreatedType() {
        return UserCreatedType;
    }

    public void setUserCreatedType(String userCreatedType) {
        UserCreatedType = userCreatedType;
    }

    public long getAppointmentJobSK() {
        return AppointmentJobSK;
    }

    /**
     * Parameter names equal the field names here, so this. is what makes the setter write the
     * field rather than the parameter.
     */
    public void setAppointmentJobSK(long AppointmentJobSK) {
        this.AppointmentJobSK = AppointmentJobSK;
    }

    public long getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(long AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }

    public long getJobTypeSK() {
        return JobTypeSK;
    }

    public void setJobTypeSK(long JobTypeSK) {
        this.JobTypeSK = JobTypeSK;
    }

    public long getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(long UserCreated) {
        this.UserCreated = UserCreated;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String DateModified) {
        this.DateModified = DateModified;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String JobType) {
        this.JobType = JobType;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }


}
