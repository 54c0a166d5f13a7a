/*
 * Bean for one job with String type, key and name; it has only the implicit constructor and its
 * fields are both public and behind accessors.
 */
package com.calromex.Louca_Automotive.models;

public class AppJobEntry {
    public String JobType;
    /**
     * The key is a String here, unlike the long keys in AddJobEntry.
     */
    public String JobSK;
    public String JobName;

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getJobSK() {
        return JobSK;
    }

    public void setJobSK(String jobSK) {
        JobSK = jobSK;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }
}
