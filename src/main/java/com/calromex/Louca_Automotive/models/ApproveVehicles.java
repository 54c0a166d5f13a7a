/*
 * Holds one approval listing as plain data: a server message plus a list of appointment records,
 * each with appointment, customer, vehicle and shop details. The outer class and its two member
 * classes only store and return values through getters and setters, and each class has a toString.
 * Both member classes are inner (non-static), so code that builds them with new needs an enclosing
 * ApproveVehicles instance, as in outer.new ServerMsg(). Nothing is checked or converted, so every
 * value, including dates and keys, stays a String exactly as set.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ApproveVehicles
{
	/**
	 * The type here is the member class ApproveVehicles.ServerMsg declared below, which shadows
	 * any same-named class in the package. The field stays null until setServerMsg is called.
	 */
	private ServerMsg ServerMsg;

	/**
	 * The field and its element type share one name, and Java tells them apart by context. The
	 * setter stores the caller's list reference itself, so later changes to that list show through
	 * the getter. The field is null until set.
	 */
	private ArrayList<Approval_Appointments> Approval_Appointments;

	public ServerMsg getServerMsg ()
	{
		return ServerMsg;
	}

	public void setServerMsg (ServerMsg ServerMsg)
	{
		// The this prefix is required because the parameter has the field's exact name. Without it
		// the assignment would write the parameter to itself and leave the field null.
		this.ServerMsg = ServerMsg;
	}

	public ArrayList<Approval_Appointments> getApproval_Appointments ()
	{
		return Approval_Appointments;
	}

	public void setApproval_Appointments (ArrayList<Approval_Appointments> Approval_Appointments)
	{
		this.Approval_Appointments = Approval_Appointments;
	}

	@Override
	public String toString()
	{
		// String concatenation prints a null member as "null". A non-null list is rendered by
		// ArrayList.toString, which calls each record's toString in order, giving text such as
		// "ClassPojo [ServerMsg = null, Approval_Appointments = [ClassPojo [StatusCode = ...]]]".
		return "ClassPojo [ServerMsg = "+ServerMsg+", Approval_Appointments = "+Approval_Appointments+"]";
	}

	/**
	 * One record within the list. Every field is a String that defaults to null, so callers must
	 * parse any date, key or flag themselves.
	 */
	public class Approval_Appointments
	{
		private String StatusCode;

		/**
		 * AppointmentDateTime, NextServiceDate, AnnualInspectionDate, DateCreated, DateModified
		 * and FormatDate are all kept as text, and no format is enforced here.
		 */
		private String AppointmentDateTime;

		private String VehiclePicture;

		private String Remarks;

		private String AppointmentSK;

		private String UserName;

		private String CustomerSK;

		private String LicencePlateNo;

		private String UserModifiedType;

		private String NextServiceDate;

		private String ModelYear;

		private String VehicleSK;

		private String MobileNo;

		private String UserModified;

		private String UserCreated;

		private String AnnualInspectionDate;

		private String ParentChatMessageSK;

		private String DateCreated;

		private String UserCreatedType;

		private String FormatDate;

		private String CustomerVehicleSK;

		private String ModelName;

		private String DateModified;

		private String StatusDesc;

		private String StatusTrackerSK;

		private String Make;

		private String ShopSK;

		private String ShopName;

		private String OfficePhone;

		/**
		 * This is kept as a String rather than a boolean, so any yes/no meaning lies in the text.
		 * An unset value reads as null, not false.
		 */
		private String IAmMobileMechanic;

		/**
		 * This field is public and has no accessor, so it is read and written directly.
		 */
		public CustomerAddress CustomerAddress;

		public String getIAmMobileMechanic() {
			return IAmMobileMechanic;
		}

		public void setIAmMobileMechanic(String IAmMobileMechanic) {
			this.IAmMobileMechanic = IAmMobileMechanic;
		}

		public String getShopSK() {
			return ShopSK;
		}

		public void setShopSK(String shopSK) {
			// No this prefix is needed here because the parameter differs in case from the field,
			// so the bare name resolves to the field.
			ShopSK = shopSK;
		}

		public String getShopName() {
			return ShopName;
		}

		public void setShopName(String shopName) {
			ShopName = shopName;
		}

		public String getOfficePhone() {
			return OfficePhone;
		}

		public void setOfficePhone(String officePhone) {
			OfficePhone = officePhone;
		}

		public String getStatusCode ()
		{
			return StatusCode;
		}

		public void setStatusCode (String StatusCode)
		{
			this.StatusCode = StatusCode;
		}

		public String getAppointmentDateTime ()
		{
			return AppointmentDateTime;
		}

		public void setAppointmentDateTime (String AppointmentDateTime)
		{
			this.AppointmentDateTime = AppointmentDateTime;
		}

		public String getVehiclePicture ()
		{
			return VehiclePicture;
		}

		public void setVehiclePicture (String VehiclePicture)
		{
			this.VehiclePicture = VehiclePicture;
		}

		public String getRemarks ()
		{
			return Remarks;
		}

		public void setRemarks (String Remarks)
		{
			this.Remarks = Remarks;
		}

		public String getAppointmentSK ()
		{
			return AppointmentSK;
		}

		public void setAppointmentSK (String AppointmentSK)
		{
			this.AppointmentSK = AppointmentSK;
		}

		public String getUserName ()
		{
			return UserName;
		}

		public void setUserName (String UserName)
		{
			this.UserName = UserName;
		}

		public String getCustomerSK ()
		{
			return CustomerSK;
		}

		public void setCustomerSK (String CustomerSK)
		{
			this.CustomerSK = CustomerSK;
		}

		public String getLicencePlateNo ()
		{
			return LicencePlateNo;
		}

		public void setLicencePlateNo (String LicencePlateNo)
		{
			this.LicencePlateNo = LicencePlateNo;
		}

		public String getUserModifiedType ()
		{
			return UserModifiedType;
		}

		public void setUserModifiedType (String UserModifiedType)
		{
			this.UserModifiedType = UserModifiedType;
		}

		public String getNextServiceDate ()
		{
			return NextServiceDate;
		}

		public void setNextServiceDate (String NextServiceDate)
		{
			this.NextServiceDate = NextServiceDate;
		}

		public String getModelYear ()
		{
			return ModelYear;
		}

		public void setModelYear (String ModelYear)
		{
			this.ModelYear = ModelYear;
		}

		public String getVehicleSK ()
		{
			return VehicleSK;
		}

		public void setVehicleSK (String VehicleSK)
		{
			this.VehicleSK = VehicleSK;
		}

		public String getMobileNo ()
		{
			return MobileNo;
		}

		public void setMobileNo (String MobileNo)
		{
			this.MobileNo = MobileNo;
		}

		public String getUserModified ()
		{
			return UserModified;
		}

		public void setUserModified (String UserModified)
		{
			this.UserModified = UserModified;
		}

		public String getUserCreated ()
		{
			return UserCreated;
		}

		public void setUserCreated (String UserCreated)
		{
			this.UserCreated = UserCreated;
		}

		public String getAnnualInspectionDate ()
		{
			return AnnualInspectionDate;
		}

		public void setAnnualInspectionDate (String AnnualInspectionDate)
		{
			this.AnnualInspectionDate = AnnualInspectionDate;
		}

		public String getParentChatMessageSK ()
		{
			return ParentChatMessageSK;
		}

		public void setParentChatMessageSK (String ParentChatMessageSK)
		{
			this.ParentChatMessageSK = ParentChatMessageSK;
		}

		public String getDateCreated ()
		{
			return DateCreated;
		}

		public void setDateCreated (String DateCreated)
		{
			this.DateCreated = DateCreated;
		}

		public String getUserCreatedType ()
		{
			return UserCreatedType;
		}

		public void setUserCreatedType (String UserCreatedType)
		{
			this.UserCreatedType = UserCreatedType;
		}

		public String getFormatDate ()
		{
			return FormatDate;
		}

		public void setFormatDate (String FormatDate)
		{
			this.FormatDate = FormatDate;
		}

		public String getCustomerVehicleSK ()
		{
			return CustomerVehicleSK;
		}

		public void setCustomerVehicleSK (String CustomerVehicleSK)
		{
			this.CustomerVehicleSK = CustomerVehicleSK;
		}

		public String getModelName ()
		{
			return ModelName;
		}

		public void setModelName (String ModelName)
		{
			this.ModelName = ModelName;
		}

		public String getDateModified ()
		{
			return DateModified;
		}

		public void setDateModified (String DateModified)
		{
			this.DateModified = DateModified;
		}

		public String getStatusDesc ()
		{
			return StatusDesc;
		}

		public void setStatusDesc (String StatusDesc)
		{
			this.StatusDesc = StatusDesc;
		}

		public String getStatusTrackerSK ()
		{
			return StatusTrackerSK;
		}

		public void setStatusTrackerSK (String StatusTrackerSK)
		{
			this.StatusTrackerSK = StatusTrackerSK;
		}

		public String getMake ()
		{
			return Make;
		}

		public void setMake (String Make)
		{
			this.Make = Make;
		}

		@Override
		public String toString()
		{
			// Lists the fields from StatusCode through Make in declaration order. ShopSK,
			// ShopName, OfficePhone, IAmMobileMechanic and CustomerAddress do not appear.
			return "ClassPojo [StatusCode = "+StatusCode+", AppointmentDateTime = "+AppointmentDateTime+", VehiclePicture = "+VehiclePicture+", Remarks = "+Remarks+", AppointmentSK = "+AppointmentSK+", UserName = "+UserName+", CustomerSK = "+CustomerSK+", LicencePlateNo = "+LicencePlateNo+", UserModifiedType = "+UserModifiedType+", NextServiceDate = "+NextServiceDate+", ModelYear = "+ModelYear+", VehicleSK = "+VehicleSK+", MobileNo = "+MobileNo+", UserModified = "+UserModified+", UserCreated = "+UserCreated+", AnnualInspectionDate = "+AnnualInspectionDate+", ParentChatMessageSK = "+ParentChatMessageSK+", DateCreated = "+DateCreated+", UserCreatedType = "+UserCreatedType+", FormatDate = "+FormatDate+", CustomerVehicleSK = "+CustomerVehicleSK+", ModelName = "+ModelName+", DateModified = "+DateModified+", StatusDesc = "+StatusDesc+", StatusTrackerSK = "+StatusTrackerSK+", Make = "+Make+"]";
		}
	}

	/**
	 * Holds three text fields. BodyTypeResponse and BookResponse declare their own ServerMsg
	 * member classes, so instances are not interchangeable across those models.
	 */
	public class ServerMsg
	{
		private String DisplayMsg;

		private String ExMsg;

		private String Msg;

		public String getDisplayMsg ()
		{
			return DisplayMsg;
		}

		public void setDisplayMsg (String DisplayMsg)
		{
			this.DisplayMsg = DisplayMsg;
		}

		public String getExMsg ()
		{
			return ExMsg;
		}

		public void setExMsg (String ExMsg)
		{
			this.ExMsg = ExMsg;
		}

		public String getMsg ()
		{
			return Msg;
		}

		public void setMsg (String Msg)
		{
			this.Msg = Msg;
		}

		@Override
		public String toString()
		{
			// Output looks like "ClassPojo [DisplayMsg = x, ExMsg = null, Msg = y]", with unset
			// fields printed as null.
			return "ClassPojo [DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+", Msg = "+Msg+"]";
		}
	}


}
