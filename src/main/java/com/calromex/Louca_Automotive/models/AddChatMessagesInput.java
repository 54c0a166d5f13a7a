/*
 * Wraps one AddChatInput message with an optional image, given as base64 text and a file name,
 * plus a language-label value.
 */
package com.calromex.Louca_Automotive.models;

public class AddChatMessagesInput {
    /**
     * These three fields are public, so callers can assign them directly, bypassing the setters
     * that write the same fields.
     */
    public AddChatInput NewChatMsg;
    public String ImgBase64String;
    public String ImgFileName;

    /**
     * Unlike the fields above, this one is reachable only through its getter and setter.
     */
    private String NeedLangaugeLabel;

    public AddChatMessagesInput() {

    }

    public AddChatInput getNewChatMsg() {
        return NewChatMsg;
    }

    public void setNewChatMsg(AddChatInput value) {
        this.NewChatMsg = value;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String value) {
        this.NeedLangaugeLabel = value;
    }

    public String getImgBase64String() {
        return ImgBase64String;
    }

    public void setImgBase64String(String imgBase64String) {
        ImgBase64String = imgBase64String;
    }

    public String getImgFileName() {
        return ImgFileName;
    }

    public void setImgFileName(String imgFileName) {
        ImgFileName = imgFileName;
    }
}
