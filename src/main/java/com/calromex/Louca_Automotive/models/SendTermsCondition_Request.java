/*
 * Holds shop, name, email, type and language-label strings, each behind a plain getter and setter
 * with no checks, so any unset field reads as null.
 */
package com.calromex.Louca_Automotive.models;

public class SendTermsCondition_Request {

	private String ShopSK;

	private String Name;

	private String Email;

	/**
	 * Type is free text; nothing in this class limits which values it may hold.
	 */
	private String Type;

	private String NeedLangaugeLabel;


	public String getNeedLangaugeLabel() {
		return NeedLangaugeLabel;
	}

	public void setNeedLangaugeLabel(String needLangaugeLabel) {
		NeedLangaugeLabel = needLangaugeLabel;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getShopSK() {
		return ShopSK;
	}

	public void setShopSK(String shopSK) {
		ShopSK = shopSK;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
