/*
 * Keeps a short unmasked; number() widens it to an Integer, so -1 stays -1.
 */
package com.valsalor.servlink.datatype;

/**
 * A signed 16-bit value, -32768 to 32767.
 */
public class SignedShortDataType extends DataType
{
	private final short _value;

	public SignedShortDataType(short value)
	{
		_value = value;
	}

	public short getValue()
	{
		return _value;
	}

	public Number number()
	{
		return Integer.valueOf(_value);
	}
}
