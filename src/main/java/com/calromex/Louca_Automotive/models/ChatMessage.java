/*
 * Holds one chat message's display data in public, mutable fields that a single constructor fills
 * in full.
 */
package com.calromex.Louca_Automotive.models;

public class ChatMessage {
    public boolean left;
    public String message;
    public String dateandTime;
    public String image;
    public String name;
    public String File_type;
    public String VideoScreenshot;
    public String ApptJobDetailsSK;

    /**
     * Arguments are assigned in order: date_and_time goes to dateandTime and File_Type goes to
     * File_type. left is the only value that is not a String.
     */
    public ChatMessage(boolean left, String message, String date_and_time, String image, String name, String File_Type, String VideoScreenshot, String ApptJobDetailsSK) {
        super();
        this.left = left;
        this.message = message;
        this.dateandTime = date_and_time;
        this.image = image;
        this.name = name;
        this.File_type = File_Type;
        this.VideoScreenshot = VideoScreenshot;
        this.ApptJobDetailsSK=ApptJobDetailsSK;
    }
}
