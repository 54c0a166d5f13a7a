/*
 * Wraps a single crash report String behind a plain getter and setter.
 */
package com.calromex.Louca_Automotive.models;

public class CrashReport_Request {
    private String Report;

    public String getReport() {
        return Report;
    }

    public void setReport(String report) {
        Report = report;
    }
}
