/*
 * Holds one vehicle's service specification: fluid types, oil capacity and specification, tyre
 * sizes and pressures, wiper blade lengths, and audit fields. Each value goes into its setter and
 * comes out of its getter unchanged. VehicleSpecificationSK and VehicleSK are int and default to 0
 * until set, while every other field is a String that defaults to null. Code that reads these must
 * therefore handle null text and treat a key of 0 as possibly unset.
 */
package com.calromex.Louca_Automotive.models;

public class VehicleSpecificationItems {
    /**
     * IsActive is text, not a boolean.
     */
    private String IsActive;

    /**
     * Fluid types are free text, and nothing here limits them to a fixed set of values.
     */
    private String PowerSteeringFluidType;

    private String DateCreated;

    /**
     * Wiper lengths carry no unit and no numeric check; a value such as "22" stays text and must
     * be parsed by whatever code needs a number.
     */
    private String WiperBladeLengthLeft;

    /**
     * Tyre sizes are kept as given; the front, rear and spare values are independent and may
     * differ or be null.
     */
    private String TyreSizeRear;

    private String TyreSizeFront;

    private int VehicleSpecificationSK;

    private String DateModified;

    /**
     * OilCapacity holds no unit of its own.
     */
    private String OilCapacity;

    /**
     * UserModified and UserCreated are strings here, whereas UserProfile holds its user audit
     * fields as int, so passing values between the two needs a conversion.
     */
    private String UserModified;

    private String CoolantType;

    private String WiperBladeLengthRight;

    /**
     * Tyre pressures, like tyre sizes, are kept as separate text for each position, with no unit
     * stored.
     */
    private String TyrePressureSpare;

    private String UserCreated;

    private String TransmissionFluidType;

    private int VehicleSK;

    private String TyreSizeSpare;

    private String TyrePressureRear;

    private String WiperBladeLengthRear;

    private String BrakeFluidType;

    private String TyrePressureFront;

    private String OilSpecification;

    /**
     * A value of 0 here can mean the key was never set, since int fields start at 0.
     */
    public int getVehicleSpecificationSK ()
    {
        return VehicleSpecificationSK;
    }

    public void setVehicleSpecificationSK (int VehicleSpecificationSK)
    {
        this.VehicleSpecificationSK = VehicleSpecificationSK;
    }

    public int getVehicleSK ()
    {
        return VehicleSK;
    }

    public void setVehicleSK (int VehicleSK)
    {
        this.VehicleSK = VehicleSK;
    }

    public String getOilSpecification ()
    {
        return OilSpecification;
    }

    public void setOilSpecification (String OilSpecification)
    {
        this.OilSpecification = OilSpecification;
    }

    public String getCoolantType ()
    {
        return CoolantType;
    }

    public void setCoolantType (String CoolantType)
    {
        this.CoolantType = CoolantType;
    }

    public String getPowerSteeringFluidType ()
    {
        return PowerSteeringFluidType;
    }

    public void setPowerSteeringFluidType (String PowerSteeringFluidType)
    {
        this.PowerSteeringFluidType = PowerSteeringFluidType;
    }

    public String getBrakeFluidType ()
    {
        return BrakeFluidType;
    }

    public void setBrakeFluidType (String BrakeFluidType)
    {
        this.BrakeFluidType = BrakeFluidType;
    }

    public String getTransmissionFluidType ()
    {
        return TransmissionFluidType;
    }

    public void setTransmissionFluidType (String TransmissionFluidType)
    {
        this.TransmissionFluidType = TransmissionFluidType;
    }

    public String getTyrePressureFront ()
    {
        return TyrePressureFront;
    }

    public void setTyrePressureFront (String TyrePressureFront)
    {
        this.TyrePressureFront = TyrePressureFront;
    }

    public String getTyrePressureRear ()
    {
        return TyrePressureRear;
    }

    public void setTyrePressureRear (String TyrePressureRear)
    {
        this.TyrePressureRear = TyrePressureRear;
    }

    public String getTyrePressureSpare ()
    {
        return TyrePressureSpare;
    }

    public void setTyrePressureSpare (String TyrePressureSpare)
    {
        this.TyrePressureSpare = TyrePressureSpare;
    }

    public String getOilCapacity ()
    {
        return OilCapacity;
    }

    public void setOilCapacity (String OilCapacity)
    {
        this.OilCapacity = OilCapacity;
    }

    public String getWiperBladeLengthLeft ()
    {
        return WiperBladeLengthLeft;
    }

    public void setWiperBladeLengthLeft (String WiperBladeLengthLeft)
    {
        this.WiperBladeLengthLeft = WiperBladeLengthLeft;
    }

    public String getWiperBladeLengthRight ()
    {
        return WiperBladeLengthRight;
    }

    public void setWiperBladeLengthRight (String WiperBladeLengthRight)
    {
        this.WiperBladeLengthRight = WiperBladeLengthRight;
    }

    public String getWiperBladeLengthRear ()
    {
        return WiperBladeLengthRear;
    }

    public void setWiperBladeLengthRear (String WiperBladeLengthRear)
    {
        this.WiperBladeLengthRear = WiperBladeLengthRear;
    }

    public String getTyreSizeFront ()
    {
        return TyreSizeFront;
    }

    public void setTyreSizeFront (String TyreSizeFront)
    {
        this.TyreSizeFront = TyreSizeFront;
    }

    public String getTyreSizeRear ()
    {
        return TyreSizeRear;
    }

    public void setTyreSizeRear (String TyreSizeRear)
    {
        this.TyreSizeRear = TyreSizeRear;
    }

    public String getTyreSizeSpare ()
    {
        return TyreSizeSpare;
    }

    public void setTyreSizeSpare (String TyreSizeSpare)
    {
        this.TyreSizeSpare = TyreSizeSpare;
    }

    public String getIsActive ()
    {
        return IsActive;
    }

    public void setIsActive (String IsActive)
    {
        this.IsActive = IsActive;
    }

    public String getUserCreated ()
    {
        return UserCreated;
    }

    public void setUserCreated (String UserCreated)
    {
        this.UserCreated = UserCreated;
    }

    public String getDateCreated ()
    {
        return DateCreated;
    }

    public void setDateCreated (String DateCreated)
    {
        this.DateCreated = DateCreated;
    }

    public String getUserModified ()
    {
        return UserModified;
    }

    public void setUserModified (String UserModified)
    {
        this.UserModified = UserModified;
    }

    public String getDateModified ()
    {
        return DateModified;
    }

    public void setDateModified (String DateModified)
    {
        this.DateModified = DateModified;
    }
}
