/*
 * Plain data holder for one chat message, with ids, text, sender names, status, sender type,
 * creation date, picture URL and file type. Each field has a getter and a setter that store and
 * return values without checks.
 */
package com.calromex.Louca_Automotive.models;

public class GetChatListItem {

  /**
   * ChatMessageSK and FromSK are int, so an unset one reads 0 rather than null. Every String field
   * starts as null.
   */
  private int   ChatMessageSK   ;
  private int FromSK         ;
  private String Message        ;
  private String FirstName      ;
  private String LastName       ;
  /**
   * StatusCode and FromType are free strings, and no set of allowed values is checked here.
   */
  private String StatusCode     ;
  private String FromType       ;
  /**
   * Kept as a String. Nothing here parses or formats it, so its format is whatever the setter was
   * given.
   */
  private String DateCreated    ;
  private String PictureURL    ;
  private String FileType ;


    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        // The parameter differs from the field only in case, so the bare name already refers to
        // the field and needs no this prefix.
        FileType = fileType;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String pictureURL) {
        PictureURL = pictureURL;
    }

    public int getChatMessageSK() {
        return ChatMessageSK;
    }

    public void setChatMessageSK(int chatMessageSK) {
        ChatMessageSK = chatMessageSK;
    }

    public int getFromSK() {
        return FromSK;
    }

    public void setFromSK(int fromSK) {
        FromSK = fromSK;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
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

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
