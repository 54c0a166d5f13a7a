/*
 * Wraps a list of recall entries and a message object, both typed by nested non-static inner
 * classes. The fields of those classes are public and also have getters and setters. Outside code
 * can read or replace the list and message either through the accessors or directly, and the
 * getters return the stored objects without copying them. Java code that creates a RecallData or
 * ServerMsg needs an enclosing RecallListOutput, as in output.new RecallData().
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class RecallListOutput {

	/**
	 * The field name matches the nested RecallData class; Java keeps field and type names apart,
	 * so the list's element type here is the nested class.
	 */
	public ArrayList<RecallData> RecallData;
	/**
	 * ServerMsg here means the nested class below, which shadows the package-level ServerMsg of
	 * the same name.
	 */
	public ServerMsg ServerMsg;
	
	public ServerMsg getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMsg serverMsg) {
		ServerMsg = serverMsg;
	}
	
	public ArrayList<RecallData> getRecallData() {
		return RecallData;
	}
	public void setRecallData(ArrayList<RecallData> recallData) {
		this.RecallData = recallData;
	}
	public class ServerMsg {
		public String DisplayMsg;
		public String ExMsg;
		public String Msg;
		public String getDisplayMsg() {
			return DisplayMsg;
		}
		public void setDisplayMsg(String displayMsg) {
			this.DisplayMsg = displayMsg;
		}
		public String getExMsg() {
			return ExMsg;
		}
		public void setExMsg(String exMsg) {
			this.ExMsg = exMsg;
		}
		public String getMsg() {
			return Msg;
		}
		public void setMsg(String msg) {
			this.Msg = msg;
		}
	}
	
	/**
	 * Mirrors the twelve string fields of RecallList, but the two types are unrelated, so values
	 * must be copied field by field to move between them.
	 */
	public class RecallData {
		public String NHTSACampaignNumber;
		public String NHTSAActionNumber;
		public String Manufacturer;
		public String ModelYear;
		public String Make;
		public String Model;
		public String Component;
		public String Summary;
		public String Notes;
		public String ReportReceivedDate;
		public String Conequence;
		public String Remedy;
		
		public String getNotes() {
			return Notes;
		}
		public void setNotes(String notes) {
			this.Notes = notes;
		}
		public String getRemedy() {
			return Remedy;
		}
		public void setRemedy(String remedy) {
			this.Remedy = remedy;
		}
		public String getConequence() {
			return Conequence;
		}
		public void setConequence(String conequence) {
			this.Conequence = conequence;
		}
		public String getManufacturer() {
			return Manufacturer;
		}
		public void setManufacturer(String manufacturer) {
			this.Manufacturer = manufacturer;
		}
		public String getModel() {
			return Model;
		}
		public void setModel(String model) {
			this.Model = model;
		}
		public String getReportReceivedDate() {
			return ReportReceivedDate;
		}
		public void setReportReceivedDate(String reportReceivedDate) {
			this.ReportReceivedDate = reportReceivedDate;
		}
		public String getNHTSACampaignNumber() {
			return NHTSACampaignNumber;
		}
		/**
		 * The parameter name differs from the field name, so the plain assignment without this.
		 * still sets the field.
		 */
		public void setNHTSACampaignNumber(String nHTSACampaignNumber) {
			NHTSACampaignNumber = nHTSACampaignNumber;
		}
		public String getComponent() {
			return Component;
		}
		public void setComponent(String component) {
			Component = component;
		}
		
		public String getModelYear() {
			return ModelYear;
		}
		public void setModelYear(String modelYear) {
			this.ModelYear = modelYear;
		}
		
		public String getMake() {
			return Make;
		}
		public void setMake(String make) {
			this.Make = make;
		}
		public String getSummary() {
			return Summary;
		}
		public void setSummary(String summary) {
			this.Summary = summary;
		}
		public String getNHTSAActionNumber() {
			return NHTSAActionNumber;
		}
		public void setNHTSAActionNumber(String nHTSAActionNumber) {
			NHTSAActionNumber = nHTSAActionNumber;
		}
		
		
		
	}
}
