/*
 * Wraps a float; number() boxes it as a Float, so DataType.equals compares Float values.
 */
package com.valsalor.servlink.datatype;

/**
 * A 32-bit floating point value.
 */
public class FloatDataType extends DataType
{
	private final float _value;

	public FloatDataType(float value)
	{
		_value = value;
	}

	public float getValue()
	{
		return _value;
	}

	public Number number()
	{
		return Float.valueOf(_value);
	}
}
