/*
 * Response shape for a chat list: a parent message key, a server status message and a list of
 * messages. Both nested types are declared inside this class with public fields and plain getters
 * and setters. The nested classes are non-static, so building one with new needs an outer
 * GetChatListOutput instance.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetChatListOutput {

    public String ParentChatMsgSK ;
    /**
     * The field shares its name with its nested type. Java keeps type and variable names apart, so
     * the declaration and the getter's return type both resolve to the nested ServerMsg class.
     */
    public ServerMsg ServerMsg ;
    /**
     * Starts as null, not as an empty list, until the setter runs. The getter returns the stored
     * list itself, so changes made through it show up here.
     */
    public ArrayList<Msgs4Customers> Msgs4Customers ;


    public String getParentChatMsgSK() {
        return ParentChatMsgSK;
    }

    public void setParentChatMsgSK(String parentChatMsgSK) {
        ParentChatMsgSK = parentChatMsgSK;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<Msgs4Customers> getMsgs4Customers() {
        return Msgs4Customers;
    }

    public void setMsgs4Customers(ArrayList<Msgs4Customers> msgs4Customers) {
        Msgs4Customers = msgs4Customers;
    }

    /**
     * Three independent strings. Nothing relates DisplayMsg, ExMsg and Msg or requires any of them
     * to be set.
     */
    public class ServerMsg
    {
        public String DisplayMsg ;
        public String ExMsg ;
        public String Msg ;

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


    /**
     * Unlike GetChatListItem, every field here is a String, including ChatMessageSK and FromSK.
     * Numeric keys therefore pass through as text, and copying into GetChatListItem needs an
     * explicit conversion to int.
     */
    public class Msgs4Customers
    {

        public String ChatMessageSK ;
        public String FromSK ;
        public String Message ;
        public String FirstName ;
        public String LastName ;
        public String StatusCode ;
        public String FromType ;
        public String DateCreated ;
        public String PictureURL ;
        public String FileType ;


        /**
         * Accessors follow a different order from the fields but map one to one. Each returns or
         * stores its field unchanged.
         */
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

        public String getPictureURL() {
            return PictureURL;
        }

        public void setPictureURL(String pictureURL) {
            PictureURL = pictureURL;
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

        public String getChatMessageSK() {
            return ChatMessageSK;
        }

        public void setChatMessageSK(String chatMessageSK) {
            ChatMessageSK = chatMessageSK;
        }

        public String getFromSK() {
            return FromSK;
        }

        public void setFromSK(String fromSK) {
            FromSK = fromSK;
        }
    }
}
