package com.valsalor.servlink.parameter;

import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

/**
 * A parameter of a connected controller: reads and writes go over the link. A request that
 * fails leaves the value as it was; the link has told its listener why.
 */
public class ServlinkParameter extends Parameter
{
	private final ServlinkLink _link;
	private final AtomicInteger _writes = new AtomicInteger();

	public ServlinkParameter(String name, AccessType accessType, DataTypeBuilder builder,
			WriteConstraint writeConstraint, ServlinkLink link)
	{
		super(name, accessType, builder, writeConstraint);
		_link = link;
	}

	/**
	 * Asks for the value; it reaches the listeners later, from the link's reader thread.
	 */
	protected void sendReadValue() throws InterruptedException
	{
		_link.queue(() -> {
			try
			{
				pollValue();
			}
			catch (InterruptedException e)
			{
				// the link is closing
			}
		});
	}

	/**
	 * Reads the value now, for the live poller. The value reaches the listeners on the Swing
	 * thread, after whatever that thread is doing, such as binding the listeners of a panel or
	 * disconnecting.
	 */
	public void pollValue() throws InterruptedException
	{
		final int writes;
		String reply;
		try
		{
			// The count is taken with the link held, as a write counts and sends, so that a read
			// that goes out before a write has the count from before it.
			synchronized (_link)
			{
				writes = _writes.get();
				reply = _link.request("READ " + getName());
			}
		}
		catch (IOException e)
		{
			return;
		}
		DataType value = builder().build(Double.valueOf(reply));
		SwingUtilities.invokeLater(() -> {
			try
			{
				// A value of a link closed since, as by a disconnect, reaches nobody; nor does one
				// read before a write that has been sent since.
				if (!_link.isClosed() && writes == _writes.get())
				{
					valueReceived(value);
				}
			}
			catch (InterruptedException e)
			{
				// the program is closing
			}
		});
	}

	protected void sendWriteValue(DataType value) throws InterruptedException
	{
		try
		{
			synchronized (_link)
			{
				_writes.incrementAndGet();
				_link.request("WRITE " + getName() + " " + value.number());
			}
		}
		catch (IOException e)
		{
			return;
		}
		valueReceived(value);
	}
}
