/*
 * Carries an int customer key, old and new password text and a NeedLangaugeLabel string, with
 * getters and setters and no validation.
 */
package com.calromex.Louca_Automotive.models;

public class ChangePasswordInput
{

	/**
	 * Defaults to 0 when never set, and the class does not check it.
	 */
	private int CustomerSK;

	private String OldPassword;

	private String NewPassword;

	private String NeedLangaugeLabel;

	public String getNeedLangaugeLabel() {
		return NeedLangaugeLabel;
	}

	public void setNeedLangaugeLabel(String needLangaugeLabel) {
		NeedLangaugeLabel = needLangaugeLabel;
	}

	public int getCustomerSK ()
	{
		return CustomerSK;
	}

	public void setCustomerSK (int CustomerSK)
	{
		this.CustomerSK = CustomerSK;
	}

	public String getOldPassword ()
	{
		return OldPassword;
	}

	public void setOldPassword (String OldPassword)
	{
		this.OldPassword = OldPassword;
	}

	public String getNewPassword ()
	{
		return NewPassword;
	}

	public void setNewPassword (String NewPassword)
	{
		this.NewPassword = NewPassword;
	}

}
