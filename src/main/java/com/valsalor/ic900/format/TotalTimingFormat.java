/*
 * Shows raw hundredths counts with two decimals, e.g. 12345 as 123.45.
 */
package com.valsalor.ic900.format;

public class TotalTimingFormat extends ScaledDecimalFormat
{
	static final double MULTIPLIER = 0.01;
	
	public TotalTimingFormat()
	{
		super("##########0.00;#", MULTIPLIER);
	}
}
