/*
 * Holds a notification as plain String fields plus a nested Payload object. Every field is public
 * and also has a getter/setter pair that does nothing beyond the plain read or write, so both
 * routes reach the same value. Payload is an inner (non-static) class, so each Payload belongs to
 * an enclosing Notification_resp, and code that builds one by hand must write outerInstance.new
 * Payload(). No method checks or converts values, and every field is null until it is set.
 */
package com.calromex.Louca_Automotive.models;

public class Notification_resp {

    public String timestamp;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String sound;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * payload is null until setPayload or a direct assignment stores one; getPayload does not
     * create a default Payload.
     */
    public Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * is_background is a String rather than a boolean, so any yes/no test on it is left to the
     * caller, and an unset value is null rather than false.
     */
    public String is_background;

    public String getIs_background() {
        return is_background;
    }

    public void setIs_background(String is_background) {
        this.is_background = is_background;
    }

    /**
     * Because Payload is not static, it can also see the outer instance's fields; the names it
     * declares itself, such as message, hide the outer ones inside its own methods.
     */
    public class Payload
    {
        /**
         * NotificationType is declared here but its accessors sit further down; both routes reach
         * this same field.
         */
        public String NotificationType;
        public String getAppointmentTextColor() {
            return this.AppointmentTextColor;
        }

        public void setAppointmentTextColor(String value) {
            this.AppointmentTextColor = value;
        }

        public String AppointmentTextColor;

        public String getAppointmentColor() {
            return this.AppointmentColor;
        }

        public void setAppointmentColor(String value) {
            this.AppointmentColor = value;
        }

        public String AppointmentColor;

        public String getBTGroupSK() {
            return this.BTGroupSK;
        }

        public void setBTGroupSK(String value) {
            this.BTGroupSK = value;
        }

        public String BTGroupSK;

        public String getAppointmentSK() {
            return this.AppointmentSK;
        }

        public void setAppointmentSK(String value) {
            this.AppointmentSK = value;
        }

        public String AppointmentSK;

        /**
         * ApptJobDetailsSK has no getter or setter and is read and written only through the public
         * field.
         */
        public String ApptJobDetailsSK;

        public String getVideoScreenshot() {
            return this.VideoScreenshot;
        }

        public void setVideoScreenshot(String value) {
            this.VideoScreenshot = value;
        }

        public String VideoScreenshot;

        public String getCustomerVehicleSK() {
            return this.CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String value) {
            this.CustomerVehicleSK = value;
        }

        public String CustomerVehicleSK;
        public String getOfferSK() {
            return this.OfferSK;
        }

        public void setOfferSK(String value) {
            this.OfferSK = value;
        }

        public String OfferSK;

        public String getCustomerSk() {
            return this.CustomerSk;
        }

        public void setCustomerSk(String value) {
            this.CustomerSk = value;
        }

        public String CustomerSk;

        public String getStatusCode() {
            return this.StatusCode;
        }

        public void setStatusCode(String value) {
            this.StatusCode = value;
        }

        public String StatusCode;



        /**
         * Inside Payload, message and getMessage/setMessage work on this Payload's own field,
         * separate from Notification_resp.message, so setting one leaves the other unchanged.
         */
        public String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageFrom() {
            return MessageFrom;
        }

        public void setMessageFrom(String value) {
            this.MessageFrom = value;
        }

        public String MessageFrom;

        public String getNotificationType() {
            return NotificationType;
        }

        public void setNotificationType(String value) {
            this.NotificationType = value;
        }





        public String getSentTime() {
            return this.SentTime;
        }

        public void setSentTime(String value) {
            this.SentTime = value;
        }

        public String SentTime;

        /**
         * getToSK returns the stored array itself, so changing an element through the returned
         * array changes what this Payload holds; an unset array comes back as null.
         */
        public String[] getToSK() {
            return this.ToSK;
        }

        /**
         * setToSK stores the caller's array reference as is, so later edits the caller makes to
         * that array show up here too.
         */
        public void setToSK(String[] value) {
            this.ToSK = value;
        }

        public String[] ToSK;

        public String getParentSK() {
            return this.ParentSK;
        }

        public void setParentSK(String value) {
            this.ParentSK = value;
        }

        public String ParentSK;

        public String getFilePath() {
            return this.FilePath;
        }

        public void setFilePath(String value) {
            this.FilePath = value;
        }

        public String FilePath;

        public String getSentBy() {
            return this.SentBy;
        }

        public void setSentBy(String value) {
            this.SentBy = value;
        }

        public String SentBy;

        public String getMessageType() {
            return this.MessageType;
        }

        public void setMessageType(String value) {
            this.MessageType = value;
        }

        public String MessageType;

        public String getShopSK() {
            return this.ShopSK;
        }

        public void setShopSK(String value) {
            this.ShopSK = value;
        }

        public String ShopSK;

        public String getFromSK() {
            return this.FromSK;
        }

        public void setFromSK(String value) {
            this.FromSK = value;
        }

        public String FromSK;
    }



}
