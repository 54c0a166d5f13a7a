/*
 * Holds one chat list row: sender key and type, sender names and picture, message text and key,
 * creation date, message mode and a message count.
 */
package com.calromex.Louca_Automotive.models;

public class ChatListItem
{
	private String Picture;
	/**
	 * FromSK and ChatMessageSK are ints, unlike the String keys in several other models, so their
	 * values must fit in an int and default to 0.
	 */
	private int FromSK;
	private String FromType;
	private String Message;
	private int ChatMessageSK;
	private String DateCreated;
	private String MsgMode;
	/**
	 * The count starts at 0 until setMsgCount is called.
	 */
	private int MsgCount;
	private String FirstName;
	private String LastName;

	public int getMsgCount() {
		return MsgCount;
	}

	public void setMsgCount(int msgCount) {
		MsgCount = msgCount;
	}

	public int getChatMessageSK ()
	{
		return ChatMessageSK;
	}

	public void setChatMessageSK (int ChatMessageSK)
	{
		// The this prefix is needed because the parameter shadows the field. All other setters in
		// this class do the same except setMsgCount, whose parameter differs in case.
		this.ChatMessageSK = ChatMessageSK;
	}

	public int getFromSK ()
	{
		return FromSK;
	}

	public void setFromSK (int FromSK)
	{
		this.FromSK = FromSK;
	}

	public String getFromType ()
	{
		return FromType;
	}

	public void setFromType (String FromType)
	{
		this.FromType = FromType;
	}

	public String getFirstName ()
	{
		return FirstName;
	}

	public void setFirstName (String FirstName)
	{
		this.FirstName = FirstName;
	}

	public String getLastName ()
	{
		return LastName;
	}

	public void setLastName (String LastName)
	{
		this.LastName = LastName;
	}

	public String getPicture ()
	{
		return Picture;
	}

	public void setPicture (String Picture)
	{
		this.Picture = Picture;
	}

	public String getMessage ()
	{
		return Message;
	}

	public void setMessage (String Message)
	{
		this.Message = Message;
	}

	public String getDateCreated ()
	{
		return DateCreated;
	}

	public void setDateCreated (String DateCreated)
	{
		this.DateCreated = DateCreated;
	}

	public String getMsgMode ()
	{
		return MsgMode;
	}

	public void setMsgMode (String MsgMode)
	{
		this.MsgMode = MsgMode;
	}
}
