/*
 * Carries rating, comments, appointment, customer and shop values, all as strings, with a getter
 * and setter for each.
 */
package com.calromex.Louca_Automotive.models;

public class RatingRequest {
/**
 * All five fields are public, so the getters and setters are only one way to reach them. Rating is
 * a String, and nothing checks its range or format.
 */
public  String Rating;
public  String  Comments;


	public String getAppointmentSK() {
		return AppointmentSK;
	}

	public void setAppointmentSK(String appointmentSK) {
		AppointmentSK = appointmentSK;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String comments) {
		Comments = comments;
	}

	public String getCustomerSK() {
		return CustomerSK;
	}

	public void setCustomerSK(String customerSK) {
		CustomerSK = customerSK;
	}

	public String getShopSK() {
		return ShopSK;
	}

	public void setShopSK(String shopSK) {
		ShopSK = shopSK;
	}

	public String getRating() {
		return Rating;
	}

	public void setRating(String rating) {
		Rating = rating;
	}

	public String AppointmentSK;

	public String CustomerSK;

	public String ShopSK;
}
