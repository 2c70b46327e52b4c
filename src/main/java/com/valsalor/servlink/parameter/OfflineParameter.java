/*
 * Keeps a configuration parameter's value in a field instead of a link: a read hands the stored
 * value straight to valueReceived(), and a write stores the value that writeValue() passes, then
 * reports it the same way.
 */
package com.valsalor.servlink.parameter;

import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;

/**
 * A parameter of a configuration: its value is held here, not in a controller.
 */
public class OfflineParameter extends Parameter
{
	private DataType _storedValue;

	public OfflineParameter(String name, AccessType accessType, DataTypeBuilder builder,
			WriteConstraint writeConstraint, DataType initialValue)
	{
		super(name, accessType, builder, writeConstraint);
		_storedValue = initialValue;
	}

	protected void sendReadValue() throws InterruptedException
	{
		DataType value;
		// The lock guards only the field; listeners are called after it is released.
		synchronized (this)
		{
			value = _storedValue;
		}
		valueReceived(value);
	}

	protected void sendWriteValue(DataType value) throws InterruptedException
	{
		synchronized (this)
		{
			_storedValue = value;
		}
		valueReceived(value);
	}
}
