/*
 * Models a job list reply: a flag for allowing multiple jobs, the list of jobs, and a status
 * message. Unlike the other models here, it uses the top-level ServerMessage type rather than a
 * nested ServerMsg. The flag defaults to false.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class JobListOutput {

    private boolean AllowMultipleJobs;
    private ArrayList<JobList> JobAndPackDetails;
    private ServerMessage ServerMsg;

    public boolean isAllowMultipleJobs() {
        return AllowMultipleJobs;
    }

    public void setAllowMultipleJobs(boolean allowMultipleJobs) {
        AllowMultipleJobs = allowMultipleJobs;
    }

    public ArrayList<JobList> getJobAndPackDetails() {
        return JobAndPackDetails;
    }

    public void setJobAndPackDetails(ArrayList<JobList> jobAndPackDetails) {
        JobAndPackDetails = jobAndPackDetails;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }
}
