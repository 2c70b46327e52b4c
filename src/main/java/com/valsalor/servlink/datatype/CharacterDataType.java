/*
 * Holds the low byte of a short as an int from 0 to 255.
 */
package com.valsalor.servlink.datatype;

/**
 * An unsigned 8-bit value, 0 to 255.
 */
public class CharacterDataType extends DataType
{
	private final int _value;

	public CharacterDataType(short value)
	{
		// The mask maps -1 to 255 and 256 to 0.
		_value = value & 0xFF;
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
