package com.calromex.Louca_Automotive.models;

/**
 * A job or package offered for an appointment, and whether the customer has selected it.
 */
public class workDesc {

    private String id;
    private String name;
    private String jobType;
    /**
     * Starts false. The misspelling is also in isSelceted and setSelceted, so a rename has to
     * cover all three.
     */
    private boolean selceted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public boolean isSelceted() {
        return selceted;
    }

    public void setSelceted(boolean selceted) {
        this.selceted = selceted;
    }
}
