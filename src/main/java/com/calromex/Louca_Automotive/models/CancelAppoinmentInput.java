/*
 * Holds an appointment key, a status tracker key and a creating-user key as ints, alongside a
 * status code, remarks, a creation date and a user type as text. It has only getters and setters.
 */
package com.calromex.Louca_Automotive.models;

public class CancelAppoinmentInput
{
	/**
	 * The int fields default to 0 when never set, so an unset value cannot be told apart from an
	 * explicit 0, and they can never be null.
	 */
	private int AppointmentSK;
	private String StatusCode;
	private String Remarks;
	private int UserCreated;
	private int StatusTrackerSK;
	/**
	 * DateCreated is free text, and no date format is checked.
	 */
	private String DateCreated;
	private String UserCreatedType;

	public String getUserCreatedType() {
		return UserCreatedType;
	}

	public void setUserCreatedType(String userCreatedType) {
		UserCreatedType = userCreatedType;
	}

	public int getStatusTrackerSK() {
		return StatusTrackerSK;
	}

	public void setStatusTrackerSK(int statusTrackerSK) {
		StatusTrackerSK = statusTrackerSK;
	}

	public int getAppointmentSK() {
		return AppointmentSK;
	}

	public void setAppointmentSK(int appointmentSK) {
		AppointmentSK = appointmentSK;
	}

	public String getStatusCode() {
		return StatusCode;
	}

	public void setStatusCode(String statusCode) {
		StatusCode = statusCode;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public int getUserCreated() {
		return UserCreated;
	}

	public void setUserCreated(int userCreated) {
		UserCreated = userCreated;
	}

	public String getDateCreated() {
		return DateCreated;
	}

	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
}
