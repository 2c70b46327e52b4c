/*
 * Clamps a value into an inclusive range by comparing doubles, and shows that range as text.
 */
package com.valsalor.servlink.parameter;

import com.valsalor.servlink.datatype.DataType;

import java.text.NumberFormat;

/**
 * Allows the values from a minimum to a maximum, both included.
 */
public class RangeWriteConstraint implements WriteConstraint
{
	private final DataType _min;
	private final DataType _max;

	public RangeWriteConstraint(DataType min, DataType max)
	{
		_min = min;
		_max = max;
	}

	public DataType getMin()
	{
		return _min;
	}

	public DataType getMax()
	{
		return _max;
	}

	public DataType validate(DataType value)
	{
		// With min 0 and max 100, 150 returns the _max object, -5 returns _min, and 50 returns the
		// value passed in.
		double v = value.number().doubleValue();
		if (v < _min.number().doubleValue())
		{
			return _min;
		}
		if (v > _max.number().doubleValue())
		{
			return _max;
		}
		return value;
	}

	/**
	 * @return "Min: <min> Max: <max>"
	 */
	public String displayableString(NumberFormat format)
	{
		// With integer bounds 0 and 100 and a plain format this gives "Min: 0 Max: 100".
		return "Min: " + _min.displayableString(format) + " Max: " + _max.displayableString(format);
	}
}
