/*
 * Holds the reply to a chat-list request: a server message, a parent key and the list of message
 * records, each a plain set of public string fields with matching getters and setters. The task
 * reads only the list. It treats a null list as no data and any list, even an empty one, as
 * success. Both nested classes are inner classes, so outside code can create one only through an
 * enclosing Get_Chat_Outputs instance.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import java.util.ArrayList;

public class Get_Chat_Outputs {

    /**
     * The field shares its name with the nested type, and Java tells them apart by context, so
     * getServerMsg still returns this field.
     */
    public ServerMsg ServerMsg;
    public String ParentChatMessageSK;
    /**
     * Null and empty mean different things downstream: null gives code 5, and an empty list gives
     * code 4.
     */
    public ArrayList<ChatMessageData> ChatMessageData;

    public String getParentChatMessageSK() {
        return ParentChatMessageSK;
    }

    public void setParentChatMessageSK(String parentChatMessageSK) {
        ParentChatMessageSK = parentChatMessageSK;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }


    public ArrayList<ChatMessageData> getChatMessageData() {
        return ChatMessageData;
    }

    public void setChatMessageData(ArrayList<ChatMessageData> chatMessageData) {
        ChatMessageData = chatMessageData;
    }

    /**
     * One chat message as received. Timestamps, the read flag and the status are kept as strings,
     * so callers compare text, not typed values.
     */
    public class ChatMessageData {
        public String ChatMessageSK;
        public String FromSK;
        public String ShopName;

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String ByName;
        public String Message;
        public String MessageTime;
        public String ParentChatMessageSK;
        /**
         * IsRead is text, and the send path writes "N" for new messages, so any comparison on this
         * field should expect letters, not a boolean.
         */
        public String IsRead;
        public String DateCreated;
        public String FileType;
        public String ApptJobDetailsSK;
        public String VideoScreenshot;
        public String StatusCode;
        public String FromType;
        public String ImagePath;


        public String getVideoScreenshot() {
            return VideoScreenshot;
        }

        public void setVideoScreenshot(String videoScreenshot) {
            VideoScreenshot = videoScreenshot;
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

        public String getMessageTime() {
            return MessageTime;
        }

        public void setMessageTime(String messageTime) {
            MessageTime = messageTime;
        }

        public String getByName() {
            return ByName;
        }

        public void setByName(String byName) {
            ByName = byName;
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

    /**
     * Has the same three fields as the send reply's ServerMsg but is a distinct type, so values
     * cannot be assigned between the two without copying field by field.
     */
    public class ServerMsg {
        public String DisplayMsg;
        public String ExMsg;
        /**
         * For the send reply the task checks its counterpart Msg against SUCCESS, but the load
         * path never reads this one.
         */
        public String Msg;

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
