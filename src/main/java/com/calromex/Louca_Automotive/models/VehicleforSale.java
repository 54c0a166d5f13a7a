/*
 * Holds one vehicle sale listing as a flat set of String properties with matching getters and
 * setters. These cover identity keys, vehicle details, pricing, contact data, listing status and
 * dates. Every value, including numbers, flags and dates, is kept as text with no checks, so
 * parsing and validation fall to the code that reads it. Fields start null, and no method ties one
 * field to another.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleforSale
{
    /**
     * The symbol is stored apart from Price, so displaying a price means joining the two; neither
     * setter looks at the other field.
     */
    public String getCurrencySymbol() { return CurrencySymbol; }
    public void setCurrencySymbol(String CurrencySymbol) { this.CurrencySymbol = CurrencySymbol; }
    private String CurrencySymbol;

    public String getShareURL() { return ShareURL; }
    public void setShareURL(String ShareURL) { this.ShareURL = ShareURL; }
    private String ShareURL;

    /**
     * BodyTypeName and BodyTypeSK are set separately, so nothing keeps the name matching the key.
     */
    public String getBodyTypeName() { return BodyTypeName; }
    public void setBodyTypeName(String BodyTypeName) { this.BodyTypeName = BodyTypeName; }
    private String BodyTypeName;

    public String getEmail() { return Email; }
    public void setEmail(String Email) { this.Email = Email; }
    private String Email;

    /**
     * Every ...SK key here is a String (CustomerSK, VehicleForSaleSK, ShopSK, BodyTypeSK,
     * BTGroupSK, CustomerVehicleSK). Comparing keys is therefore a text comparison: "7" and "07"
     * are not equal.
     */
    public String getCustomerSK() { return CustomerSK; }
    public void setCustomerSK(String CustomerSK) { this.CustomerSK = CustomerSK; }
    private String CustomerSK;

    /**
     * IsActive is a String rather than a boolean, so the caller decides which texts mean true.
     * Boolean.parseBoolean, for example, returns true only for "true" in any letter case, and
     * returns false for "1" or null.
     */
    public String getIsActive() { return IsActive; }
    public void setIsActive(String IsActive) { this.IsActive = IsActive; }
    private String IsActive;

    /**
     * AppListStatus is free text; no set of allowed values is enforced here.
     */
    public String getAppListStatus() { return AppListStatus; }
    public void setAppListStatus(String AppListStatus) { this.AppListStatus = AppListStatus; }
    private String AppListStatus;

    public String getVehicleForSaleSK() { return VehicleForSaleSK; }
    public void setVehicleForSaleSK(String VehicleForSaleSK) { this.VehicleForSaleSK = VehicleForSaleSK; }
    private String VehicleForSaleSK;

    public String getTransmission() { return Transmission; }
    public void setTransmission(String Transmission) { this.Transmission = Transmission; }
    private String Transmission;

    public String getUserCreated() { return UserCreated; }
    public void setUserCreated(String UserCreated) { this.UserCreated = UserCreated; }
    private String UserCreated;

    /**
     * VehicleImages is a single String, not a list, so more than one image would have to be
     * encoded into this one value by callers.
     */
    public String getVehicleImages() { return VehicleImages; }
    public void setVehicleImages(String VehicleImages) { this.VehicleImages = VehicleImages; }
    private String VehicleImages;

    /**
     * Dates are Strings with no declared format. Sorting them as text orders them correctly only
     * when all values share one fixed-width layout with the largest unit first.
     */
    public String getDateCreated() { return DateCreated; }
    public void setDateCreated(String DateCreated) { this.DateCreated = DateCreated; }
    private String DateCreated;

    /**
     * StartDate and EndDate are independent; nothing here checks that the start comes before the
     * end.
     */
    public String getStartDate() { return StartDate; }
    public void setStartDate(String StartDate) { this.StartDate = StartDate; }
    private String StartDate;

    public String getInteriorColor() { return InteriorColor; }
    public void setInteriorColor(String InteriorColor) { this.InteriorColor = InteriorColor; }
    private String InteriorColor;

    /**
     * Sold is text like IsActive, so the same parsing choice applies.
     */
    public String getSold() { return Sold; }
    public void setSold(String Sold) { this.Sold = Sold; }
    private String Sold;

    public String getPhoneNo() { return PhoneNo; }
    public void setPhoneNo(String PhoneNo) { this.PhoneNo = PhoneNo; }
    private String PhoneNo;

    public String getVehicleDescription() { return VehicleDescription; }
    public void setVehicleDescription(String VehicleDescription) { this.VehicleDescription = VehicleDescription; }
    private String VehicleDescription;

    public String getBTGroupSK() { return BTGroupSK; }
    public void setBTGroupSK(String BTGroupSK) { this.BTGroupSK = BTGroupSK; }
    private String BTGroupSK;

    public String getShopSK() { return ShopSK; }
    public void setShopSK(String ShopSK) { this.ShopSK = ShopSK; }
    private String ShopSK;

    public String getBTGroupName() { return BTGroupName; }
    public void setBTGroupName(String BTGroupName) { this.BTGroupName = BTGroupName; }
    private String BTGroupName;

    public String getExteriorColor() { return ExteriorColor; }
    public void setExteriorColor(String ExteriorColor) { this.ExteriorColor = ExteriorColor; }
    private String ExteriorColor;

    public String getBodyTypeSK() { return BodyTypeSK; }
    public void setBodyTypeSK(String BodyTypeSK) { this.BodyTypeSK = BodyTypeSK; }
    private String BodyTypeSK;

    public String getTrim() { return Trim; }
    public void setTrim(String Trim) { this.Trim = Trim; }
    private String Trim;

    public String getCustomerVehicleSK() { return CustomerVehicleSK; }
    public void setCustomerVehicleSK(String CustomerVehicleSK) { this.CustomerVehicleSK = CustomerVehicleSK; }
    private String CustomerVehicleSK;

    public String getMake() { return Make; }
    public void setMake(String Make) { this.Make = Make; }
    private String Make;

    /**
     * Odometer, Year and Price are Strings, so arithmetic needs parsing;
     * Integer.parseInt("12,500") throws NumberFormatException because of the comma.
     */
    public String getOdometer() { return Odometer; }
    public void setOdometer(String Odometer) { this.Odometer = Odometer; }
    private String Odometer;

    public String getBTGroupDesc() { return BTGroupDesc; }
    public void setBTGroupDesc(String BTGroupDesc) { this.BTGroupDesc = BTGroupDesc; }
    private String BTGroupDesc;

    public String getLicencePlateNo() { return LicencePlateNo; }
    public void setLicencePlateNo(String LicencePlateNo) { this.LicencePlateNo = LicencePlateNo; }
    private String LicencePlateNo;

    public String getEndDate() { return EndDate; }
    public void setEndDate(String EndDate) { this.EndDate = EndDate; }
    private String EndDate;

    public String getYear() { return Year; }
    public void setYear(String Year) { this.Year = Year; }
    private String Year;

    public String getPrice() { return Price; }
    public void setPrice(String Price) { this.Price = Price; }
    private String Price;

    public String getStockNo() { return StockNo; }
    public void setStockNo(String StockNo) { this.StockNo = StockNo; }
    private String StockNo;

    public String getTitleType() { return TitleType; }
    public void setTitleType(String TitleType) { this.TitleType = TitleType; }
    private String TitleType;

    public String getModel() { return Model; }
    public void setModel(String Model) { this.Model = Model; }
    private String Model;

    /**
     * VIN is stored exactly as given, with no length or character check.
     */
    public String getVIN() { return VIN; }
    public void setVIN(String VIN) { this.VIN = VIN; }
    private String VIN;

    public String getDateModified() { return DateModified; }
    public void setDateModified(String DateModified) { this.DateModified = DateModified; }
    private String DateModified;


}
