/*
 * Holds an appointment key, a customer key, a reason, comments and a NeedLangaugeLabel value. All
 * are nullable Strings with plain accessors.
 */
package com.calromex.Louca_Automotive.models;

public class Cancel_Appointment_Request {

	private String AppointmentSK;

	private String Reason;

	private String Comments;

	private String CustomerSK;

	/**
	 * The name is spelled as it stands, and the accessors use the same spelling, so renaming it
	 * means updating every caller.
	 */
	private String NeedLangaugeLabel;

	public String getReason() {
		return Reason;
	}

	public void setReason(String Reason) {
		this.Reason = Reason;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String Comments) {
		this.Comments = Comments;
	}

	public String getAppointmentSK() {
		return AppointmentSK;
	}

	public void setAppointmentSK(String AppointmentSK) {
		this.AppointmentSK = AppointmentSK;
	}

	public String getCustomerSK() {
		return CustomerSK;
	}

	public void setCustomerSK(String CustomerSK) {
		this.CustomerSK = CustomerSK;
	}

	public String getNeedLangaugeLabel() {
		return NeedLangaugeLabel;
	}

	public void setNeedLangaugeLabel(String needLangaugeLabel) {
		NeedLangaugeLabel = needLangaugeLabel;
	}

}
