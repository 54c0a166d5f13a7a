/*
 * Request body for sending one chat message: the message itself in NewChatMsg, optional image data
 * as base64 text, the shop key and a language-label flag. Chat_Confirm_Task copies selected values
 * out of a caller's instance into a fresh one, so fields set here but not copied there never reach
 * the server. NewChatMsg is a static nested class, so it can be created on its own with new
 * Send_Chat_Inputs.NewChatMsg().
 */
package com.calromex.Louca_Automotive.Chat_Function;

import java.util.ArrayList;

public class Send_Chat_Inputs {
    public NewChatMsg NewChatMsg;
    public String ImgFileName;
    public String ImgBase64String;
    /**
     * This is the only private field, and the task always sets it to "Y", so any value a caller
     * sets is dropped.
     */
    private String NeedLangaugeLabel;
    public String ShopSK;

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getImgFileName() {
        return ImgFileName;
    }

    public void setImgFileName(String imgFileName) {
        ImgFileName = imgFileName;
    }

    public String getImgBase64String() {
        return ImgBase64String;
    }

    public void setImgBase64String(String imgBase64String) {
        ImgBase64String = imgBase64String;
    }

    public NewChatMsg getNewChatMsg() {
        return NewChatMsg;
    }

    public void setNewChatMsg(NewChatMsg newChatMsg) {
        NewChatMsg = newChatMsg;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }


    /**
     * Unlike the reply types, this one is static, and it carries ToSK, ParentChatMessageSK and
     * Message_From, which the send reply's message record lacks.
     */
    public static class NewChatMsg {
        /**
         * The task replaces whatever ChatMessageSK, ImagePath, StatusCode and IsRead the caller
         * sets with "0", "null", "SENT" and "N".
         */
        public String ChatMessageSK;
        public String FromSK;
        /**
         * A raw ArrayList with no element type. The task passes the caller's list reference into
         * the new request, so both requests share one list.
         */
        public ArrayList ToSK;
        public String Sender_Name;

        public String getMessage_From() {
            return Message_From;
        }

        public void setMessage_From(String message_From) {
            Message_From = message_From;
        }

        public String Message_From;
        public String Message;
        public String ParentChatMessageSK;
        public String IsRead;
        public String DateCreated;
        public String FileType;
        public String StatusCode;
        public String FromType;
        public String ImagePath;


        public ArrayList getToSK() {
            return ToSK;
        }

        public void setToSK(ArrayList toSK) {
            ToSK = toSK;
        }

        public String getSender_Name() {
            return Sender_Name;
        }

        public void setSender_Name(String sender_Name) {
            Sender_Name = sender_Name;
        }

        public String getFromType() {
            return FromType;
        }

        public void setFromType(String fromType) {
            FromType = fromType;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String fileType) {
            FileType = fileType;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getIsRead() {
            return IsRead;
        }

        public void setIsRead(String isRead) {
            IsRead = isRead;
        }

        public String getParentChatMessageSK() {
            return ParentChatMessageSK;
        }

        public void setParentChatMessageSK(String parentChatMessageSK) {
            ParentChatMessageSK = parentChatMessageSK;
        }

        public String getChatMessageSK() {
            return ChatMessageSK;
        }

        public void setChatMessageSK(String chatMessageSK) {
            ChatMessageSK = chatMessageSK;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getFromSK() {
            return FromSK;
        }

        public void setFromSK(String fromSK) {
            FromSK = fromSK;
        }
    }

}
