package com.calromex.Louca_Automotive.models;

/**
 * One selected job or package sent with a booking: its key, its name and its type.
 */
public class WorkdescriptionInput {

    /**
     * Fields are package-private and only the setters are public, so code outside the package can
     * write them but not read them.
     */
    String Id, Description, JobType;

    public void setId(String id) {
        Id = id;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }
}
