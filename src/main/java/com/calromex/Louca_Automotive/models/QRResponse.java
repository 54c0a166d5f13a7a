/*
 * Collects OTP, country code, password, mobile, email, user name and Autoload strings plus a
 * ServerMsg. Each has a plain getter and setter, and none is checked.
 */
package com.calromex.Louca_Automotive.models;

public class QRResponse {
private String OTP;
	private String CountryCode;

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	private String Password;

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	private String Mobile;
	private String EmailID;
	private String UserName;
/**
 * This field is public and also has accessors, so it can be changed without going through
 * setAutoload.
 */
public String Autoload;

	public String getEmailID() {
		return EmailID;
	}

	public void setEmailID(String emailID) {
		EmailID = emailID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getAutoload() {
		return Autoload;
	}

	public void setAutoload(String autoload) {
		Autoload = autoload;
	}

	public ServerMsg getServerMsg() {
		return ServerMsg;
	}

	public void setServerMsg(ServerMsg serverMsg) {
		ServerMsg = serverMsg;
	}

	/**
	 * No nested message class is declared here, so this is the package-level ServerMsg, whose
	 * fields are public and have no accessors.
	 */
	private ServerMsg ServerMsg;

	public String getOTP() {
		return OTP;
	}

	public void setOTP(String oTP) {
		OTP = oTP;
	}

	public String getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}
}
