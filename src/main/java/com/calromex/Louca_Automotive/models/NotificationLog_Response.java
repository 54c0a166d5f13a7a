/*
 * Holds a server message and a list of notification log entries, each entry being a set of text
 * values with getters and setters. Both nested types are inner classes, so creating them needs an
 * enclosing NotificationLog_Response. Their ServerMsg is its own type, not interchangeable with
 * the ServerMsg of the other response classes. No toString is declared.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class NotificationLog_Response {

    private ServerMsg ServerMsg;
    /**
     * The getter returns this same list reference, so changes made through it change this object.
     * It is null until set.
     */
    private ArrayList<ListOfNotificationLogs> ListOfNotificationLogs;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<ListOfNotificationLogs> getListOfNotificationLogs ()
    {
        return ListOfNotificationLogs;
    }

    public void setListOfNotificationLogs (ArrayList<ListOfNotificationLogs> ListOfNotificationLogs)
    {
        this.ListOfNotificationLogs = ListOfNotificationLogs;
    }

    /**
     * Inner class, built with response.new ListOfNotificationLogs(). Every field is a String and
     * starts as null.
     */
    public class ListOfNotificationLogs
    {
        private String NotificationLogSK;
        private String DateCreated;
        private String Title;
        private String Description;
        private String Information;
        private String ShopSK;
        /**
         * Several fields share one declaration. Each one still has its own accessors below, apart
         * from BTGroupSK.
         */
        private String NotificationType, AppointmentSK, TypeSK;
        /**
         * CustomerVehicleSK and PayType are public and also have accessors, so they can change
         * without a setter call.
         */
        public String CustomerVehicleSK, PayType;
        private String ReplaceText;
        private String UTCDate;
        private String Color, BTGroupSK;

        private String TransactionID, TransactionStatus;

        public String getTransactionID() {
            return TransactionID;
        }

        /**
         * The parameter is lowercase, so the bare capitalised name assigns the field without
         * needing this.
         */
        public void setTransactionID(String transactionID) {
            TransactionID = transactionID;
        }

        public String getTransactionStatus() {
            return TransactionStatus;
        }

        public void setTransactionStatus(String transactionStatus) {
            TransactionStatus = transactionStatus;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getAppointmentSK() {
            return AppointmentSK;
        }

        public void setAppointmentSK(String appointmentSK) {
            AppointmentSK = appointmentSK;
        }

        public String getNotificationLogSK()
        {
            return NotificationLogSK;
        }

        public void setNotificationLogSK(String NotificationLogSK)
        {
            this.NotificationLogSK = NotificationLogSK;
        }

        public String getReplaceText()
        {
            return ReplaceText;
        }

        public void setReplaceText(String ReplaceText)
        {
            this.ReplaceText = ReplaceText;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getTypeSK() {
            return TypeSK;
        }

        public void setTypeSK(String typeSK) {
            TypeSK = typeSK;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getNotificationType ()
        {
            return NotificationType;
        }

        /**
         * BTGroupSK has a getter but no setter. Inside the package it can still be set directly as
         * a private field of the inner class.
         */
        public String getBTGroupSK() {
            return BTGroupSK;
        }

        public String getCustomerVehicleSK()
        {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK)
        {
            CustomerVehicleSK = customerVehicleSK;
        }

        public void setNotificationType(String notificationType) {
            NotificationType = notificationType;
        }

        public String getTitle ()
        {
            return Title;
        }

        public void setTitle (String Title)
        {
            this.Title = Title;
        }

        public String getDateCreated ()
        {
            return DateCreated;
        }

        public void setDateCreated (String DateCreated)
        {
            this.DateCreated = DateCreated;
        }

        /**
         * UTCDate and DateCreated are separate strings. Nothing here converts one into the other.
         */
        public String getUTCDate ()
        {
            return UTCDate;
        }

        public void setUTCDate (String UTCDate)
        {
            this.UTCDate = UTCDate;
        }

        public String getInformation()
        {
            return Information;
        }

        public void setInformation(String Information)
        {
            this.Information = Information;
        }
    }


    /**
     * Same three fields as the other response classes' ServerMsg, but a distinct type. No toString
     * is declared, so printing it gives the default Object text.
     */
    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }
    }
}
