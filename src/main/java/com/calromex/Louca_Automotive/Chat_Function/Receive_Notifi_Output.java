/*
 * Notification payload for chat: sender, shop and parent keys, message text and file path as
 * strings, with recipients in the ToSK array.
 */
package com.calromex.Louca_Automotive.Chat_Function;

public class Receive_Notifi_Output {
    public String NotificationType;
    public String MessageType;
    public String FilePath;
    public String SentTime;
    public String SentBy;
    public String MessageFrom;
    public String message;
    public String ParentSK;
    public String FromSK;
    public String ShopSK;
    public String[] ToSK;
}
