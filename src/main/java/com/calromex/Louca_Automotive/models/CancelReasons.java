/*
 * Pairs a reason text with a selection flag. The flag starts false and changes only through
 * setReasonStatus.
 */
package com.calromex.Louca_Automotive.models;

public class CancelReasons {

	private String mReasonname;
	private boolean IsReasonStatus = false;

	public String getmReasonname() {
		return mReasonname;
	}

	public void setmReasonname(String mReasonname) {
		this.mReasonname = mReasonname;
	}

	public boolean isReasonStatus() {
		return IsReasonStatus;
	}

	public void setReasonStatus(boolean reasonStatus) {
		IsReasonStatus = reasonStatus;
	}
}
