/*
 * Holds one recall record as twelve string fields: campaign and action numbers, manufacturer,
 * model year, make, model, component, summary, report date, consequence, remedy and notes. Each
 * field sits behind a plain getter and setter. No value is parsed or checked, so ModelYear and
 * ReportReceivedDate stay text and any field may be null. The field set matches
 * RecallListOutput.RecallData, but nothing here converts between the two types.
 */
package com.calromex.Louca_Automotive.models;

public class RecallList {
    private String NHTSACampaignNumber;
    private String NHTSAActionNumber;
    private String Manufacturer;
    private String ModelYear;
    private String Make;
    private String Model;
    private String Component;
    private String Summary;

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getNHTSACampaignNumber() {
        return NHTSACampaignNumber;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setNHTSACampaignNumber(String NHTSACampaignNumber) {
        this.NHTSACampaignNumber = NHTSACampaignNumber;
    }

    public String getNHTSAActionNumber() {
        return NHTSAActionNumber;
    }

    public void setNHTSAActionNumber(String NHTSAActionNumber) {
        this.NHTSAActionNumber = NHTSAActionNumber;
    }

    public String getReportReceivedDate() {
        return ReportReceivedDate;
    }

    public void setReportReceivedDate(String reportReceivedDate) {
        ReportReceivedDate = reportReceivedDate;
    }

    public String getComponent() {
        return Component;
    }

    public void setComponent(String component) {
        Component = component;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getConequence() {
        return Conequence;
    }

    public void setConequence(String conequence) {
        Conequence = conequence;
    }

    public String getRemedy() {
        return Remedy;
    }

    public void setRemedy(String remedy) {
        Remedy = remedy;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    /**
     * These four fields are declared after their accessors; where a field is declared has no
     * effect on how the getters and setters behave.
     */
    private String ReportReceivedDate;
    private String Conequence;
    private String Remedy;
    private String Notes;

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
