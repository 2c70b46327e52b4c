/*
 * Holds the low 16 bits of an int, 0 to 65535.
 */
package com.valsalor.servlink.datatype;

/**
 * An unsigned 16-bit value, 0 to 65535.
 */
public class UnsignedShortDataType extends DataType
{
	private final int _value;

	public UnsignedShortDataType(int value)
	{
		// The mask maps 65536 to 0 and -1 to 65535.
		_value = value & 0xFFFF;
	}

	public int getValue()
	{
		return _value;
	}

	public Number number()
	{
		return Integer.valueOf(_value);
	}
}
