package com.valsalor.servlink.datatype;

import java.text.NumberFormat;

/**
 * A value held by a parameter. Values compare by class and number, so a constant made in the
 * code equals the same value read from a controller.
 */
public abstract class DataType
{
	/**
	 * @return the raw value as a number
	 */
	public abstract Number number();

	/**
	 * @return the raw, unscaled value as text, the minus sign first for a negative value
	 */
	public String displayableString()
	{
		return number().toString();
	}

	/**
	 * @param format formats (and, for a scaling format, scales) the raw value
	 */
	public String displayableString(NumberFormat format)
	{
		return format.format(number());
	}

	/**
	 * @return the raw count of a value
	 */
	public static long toCounts(DataType value)
	{
		return value.number().longValue();
	}

	public boolean equals(Object other)
	{
		return other != null && other.getClass() == getClass()
				&& ((DataType)other).number().equals(number());
	}

	public int hashCode()
	{
		return number().hashCode();
	}

	public String toString()
	{
		return displayableString();
	}
}
