/*
 * Three public message strings and no methods, so the values are read and set directly.
 */
package com.calromex.Louca_Automotive.models;

public class ServerMsg {

	public String	Msg;
	public String DisplayMsg;
	public String ExMsg;
}
