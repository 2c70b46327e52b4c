package com.valsalor.servlink.parameter;

import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;

import java.io.IOException;

/**
 * A parameter of a connected controller: reads and writes go over the link. A request that
 * fails leaves the value as it was; the link has told its listener why.
 */
public class ServlinkParameter extends Parameter
{
	private final ServlinkLink _link;

	public ServlinkParameter(String name, AccessType accessType, DataTypeBuilder builder,
			WriteConstraint writeConstraint, ServlinkLink link)
	{
		super(name, accessType, builder, writeConstraint);
		_link = link;
	}

	/**
	 * Asks for the value; when it arrives, the listeners hear of it whether or not it changed.
	 */
	protected void sendReadValue() throws InterruptedException
	{
		_link.queue(() -> {
			try
			{
				read(true);
			}
			catch (InterruptedException e)
			{
				// the link is closing
			}
		});
	}

	/**
	 * Reads the value for the live poller; the listeners hear only of a change.
	 */
	public void pollValue() throws InterruptedException
	{
		read(false);
	}

	private void read(boolean always) throws InterruptedException
	{
		String reply;
		try
		{
			reply = _link.request("READ " + getName());
		}
		catch (IOException e)
		{
			return;
		}
		valueReceived(builder().build(Double.valueOf(reply)), always);
	}

	protected void sendWriteValue(DataType value) throws InterruptedException
	{
		try
		{
			_link.request("WRITE " + getName() + " " + value.number());
		}
		catch (IOException e)
		{
			return;
		}
		valueReceived(value, false);
	}
}
