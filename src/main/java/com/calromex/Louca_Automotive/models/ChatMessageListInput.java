/*
 * Holds one chat message entry: int message and sender keys, sender type and names, message text,
 * a status code and a creation date, with getters and setters.
 */
package com.calromex.Louca_Automotive.models;

public class ChatMessageListInput
{
	/**
	 * The int keys default to 0 when unset and can never hold null.
	 */
	private int ChatMessageSK;
	private int FromSK;
	private String FromType;
	private String FirstName;
	private String LastName;
	private String Message;
	private String StatusCode;
	/**
	 * DateCreated is plain text, and no parsing or format check happens here.
	 */
	private String DateCreated;

	public int getChatMessageSK ()
	{
		return ChatMessageSK;
	}

	public void setChatMessageSK (int ChatMessageSK)
	{
		// The this prefix is needed because each setter's parameter has the field's exact name.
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

	public String getMessage ()
	{
		return Message;
	}

	public void setMessage (String Message)
	{
		this.Message = Message;
	}

	public String getStatusCode ()
	{
		return StatusCode;
	}

	public void setStatusCode (String StatusCode)
	{
		this.StatusCode = StatusCode;
	}

	public String getDateCreated ()
	{
		return DateCreated;
	}

	public void setDateCreated (String DateCreated)
	{
		this.DateCreated = DateCreated;
	}
}
