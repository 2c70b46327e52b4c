/*
 * Holds a flag as one of two shared instances that valueOf() picks, so no others exist; number()
 * gives the link and DataType's comparison an Integer, 1 for true, 0 for false.
 */
package com.valsalor.servlink.datatype;

/**
 * A flag, 1 for true and 0 for false on the link.
 */
public class BooleanDataType extends DataType
{
	public static final BooleanDataType TRUE = new BooleanDataType(true);
	public static final BooleanDataType FALSE = new BooleanDataType(false);

	private final boolean _value;

	private BooleanDataType(boolean value)
	{
		_value = value;
	}

	public static BooleanDataType valueOf(boolean value)
	{
		return value ? TRUE : FALSE;
	}

	public boolean value()
	{
		return _value;
	}

	public Number number()
	{
		return Integer.valueOf(_value ? 1 : 0);
	}
}
