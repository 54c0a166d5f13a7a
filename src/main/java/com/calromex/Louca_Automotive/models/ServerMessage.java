/*
 * Stores DisplayMsg, Msg and ExMsg strings behind plain getters and setters. Unlike the
 * package-level ServerMsg, its fields are private, so the accessors are the only way to reach
 * them.
 */
package com.calromex.Louca_Automotive.models;

public class ServerMessage {
	private String DisplayMsg;

	public String getDisplayMsg() {
		return DisplayMsg;
	}

	public void setDisplayMsg(String displayMsg) {
		DisplayMsg = displayMsg;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getExMsg() {
		return ExMsg;
	}

	public void setExMsg(String exMsg) {
		ExMsg = exMsg;
	}

	private String Msg;
	private String ExMsg;
}
