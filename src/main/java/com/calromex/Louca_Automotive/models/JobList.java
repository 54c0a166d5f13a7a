/*
 * Describes one job by key, name, description and type, each private with an accessor pair. JobSK
 * is an int, so an unset key reads 0 and cannot be null.
 */
package com.calromex.Louca_Automotive.models;

public class JobList {
    private int JobSK;

    private String JobName;

    private String JobDesc;

    private String JobType;

    public int getJobSK() {
        return JobSK;
    }

    public void setJobSK(int jobSK) {
        JobSK = jobSK;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getJobDesc() {
        return JobDesc;
    }

    public void setJobDesc(String jobDesc) {
        JobDesc = jobDesc;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }
}
