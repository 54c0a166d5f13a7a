/*
 * Mutable bean for one chat message: sender and parent keys, text, optional image path and file
 * type, read flag, status, sender type and creation date. It has no logic or validation: the
 * string fields start null and the long keys start at 0 until set.
 */
package com.calromex.Louca_Automotive.models;

public class AddChatInput {
    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is stored as it is.
     */
    private String IsRead;
    private String FileType;
    private String ImagePath;
    /**
     * A primitive long defaults to 0, so a message whose key is never set carries 0, not null.
     */
    private long ChatMessageSK;
    private long FromSK;
    private String Message;
    /**
     * Also defaults to 0 when no parent message is set.
     */
    private long ParentChatMessageSK;
    private String StatusCode;
    private String FromType;
    /**
     * Plain text; no date format is parsed or checked here.
     */
    private String DateCreated;

    public AddChatInput() {

    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String value) {
        this.FileType = value;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String value) {
        this.IsRead = value;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String value) {
        this.ImagePath = value;
    }

    public long getChatMessageSK() {
        return ChatMessageSK;
    }

    public void setChatMessageSK(long value) {
        this.ChatMessageSK = value;
    }

    public long getFromSK() {
        return FromSK;
    }

    public void setFromSK(long value) {
        this.FromSK = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public long getParentChatMessageSK() {
        return ParentChatMessageSK;
    }

    public void setParentChatMessageSK(long value) {
        this.ParentChatMessageSK = value;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String value) {
        this.StatusCode = value;
    }

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String value) {
        this.FromType = value;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String value) {
        this.DateCreated = value;
    }
}
