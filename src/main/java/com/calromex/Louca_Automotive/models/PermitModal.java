/*
 * Holds a permit string and an on/off boolean behind plain accessors; both fields have package
 * access and start as null and false.
 */
package com.calromex.Louca_Automotive.models;

public class PermitModal {
    boolean switchStatus;
    String permit_string;

    public String getPermit_string() {
        return permit_string;
    }

    public void setPermit_string(String permit_string) {
        this.permit_string = permit_string;
    }

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

}
