/*
 * Holds a nested message object and OTP, Mobile and Autoload strings, all public. OTP and Mobile
 * also have accessors, but Autoload has none and can be reached only as a field.
 */
package com.calromex.Louca_Automotive.models;

public class Send_Otp_Output {
	
	public ServerMsg ServerMsg;
	public String OTP;
	public String Mobile;

	public String Autoload;
	public ServerMsg getServerMsg() {
		return ServerMsg;
	}

	public void setServerMsg(ServerMsg serverMsg) {
		ServerMsg = serverMsg;
	}

	public String getOTP() {
		return OTP;
	}

	public void setOTP(String oTP) {
		OTP = oTP;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	/**
	 * A non-static inner class that shadows the package-level ServerMsg inside this class; Java
	 * code that creates one needs an enclosing Send_Otp_Output.
	 */
	public class ServerMsg {
		
		public String Msg;
		public String DisplayMsg;
		public String ExMsg;
		public String getDisplayMsg() {
			return DisplayMsg;
		}
		public void setDisplayMsg(String displayMsg) {
			DisplayMsg = displayMsg;
		}
		public String getExMsg() {
			return ExMsg;
		}
		public void setExMsg(String exMsg) {
			ExMsg = exMsg;
		}
		public String getMsg() {
			return Msg;
		}
		public void setMsg(String msg) {
			Msg = msg;
		}

		
	}

}
