/*
 * Reply to a send-message request: a server message with display text and outcome, plus a status
 * holding a success flag, status text and the echoed message in SentChat. The task first needs
 * ServerMsg.Msg to equal SUCCESS, ignoring case, and then branches on Status.Status. True reports
 * code 3 with this whole object, and false reports code 2 with the translated DisplayMsg. All
 * nested classes are inner, not static, so outside code needs an enclosing instance to create one.
 */
package com.calromex.Louca_Automotive.Chat_Function;

public class Send_Chat_Outputs {
    public ServerMsg ServerMsg;
    /**
     * The field, its type and the boolean inside all share the name Status, so getStatus().Status
     * reads the boolean that picks code 3 or 2.
     */
    public Status Status;

    public Status getStatus() {
        return Status;
    }

    public void setStatus(Status status) {
        Status = status;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }


    /**
     * An outer getStatus returns this object, while this class's getStatus returns the boolean, so
     * check which one a call resolves to.
     */
    public class Status {
        public boolean Status;
        public String StatusMsg;
        public SentChat SentChat;

        public boolean getStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        public String getStatusMsg() {
            return StatusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            StatusMsg = statusMsg;
        }

        public SentChat getSentChat() {
            return SentChat;
        }

        public void setSentChat(SentChat sentChat) {
            SentChat = sentChat;
        }
    }

    /**
     * Echo of what the server saved, with notifType beside the message. The task hands it on
     * inside the response without reading it.
     */
    public class SentChat {
        public String ImgFileName;
        public String notifType;
        public NewChatMsg NewChatMsg;


        public String getImgFileName() {
            return ImgFileName;
        }

        public void setImgFileName(String imgFileName) {
            ImgFileName = imgFileName;
        }

        public String getNotifType() {
            return notifType;
        }

        public void setNotifType(String notifType) {
            this.notifType = notifType;
        }

        public NewChatMsg getNewChatMsg() {
            return NewChatMsg;
        }

        public void setNewChatMsg(NewChatMsg newChatMsg) {
            NewChatMsg = newChatMsg;
        }
    }

    /**
     * This is separate from the request's NewChatMsg. It has no ToSK, ParentChatMessageSK or
     * Message_From but adds VideoScreenshot, so copying between the two must go field by field.
     */
    public class NewChatMsg {
        public String ChatMessageSK;
        public String FromSK;
        public String Sender_Name;
        public String Message;
        public String IsRead;
        public String DateCreated;
        public String FileType;
        public String StatusCode;
        public String FromType;
        public String ImagePath;
        public String VideoScreenshot;


        public String getVideoScreenshot() {
            return VideoScreenshot;
        }

        public void setVideoScreenshot(String videoScreenshot) {
            VideoScreenshot = videoScreenshot;
        }


        public String getSender_Name() {
            return Sender_Name;
        }

        public void setSender_Name(String sender_Name) {
            Sender_Name = sender_Name;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getFromType() {
            return FromType;
        }

        public void setFromType(String fromType) {
            FromType = fromType;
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

    /**
     * DisplayMsg is used as a key for CommonCheck.GetLanguageObject rather than shown as is. Msg
     * is the SUCCESS check, so a null or different Msg leaves the listener uncalled.
     */
    public class ServerMsg {
        public String DisplayMsg;
        public String ExMsg;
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
