package com.valsalor.gui.formatters;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Numbers as the user types and reads them: the default locale's separators, no grouping, up to
 * six fraction digits.
 */
public final class LocalFormat
{
	private static final int MAXIMUM_FRACTION_DIGITS = 6;

	private LocalFormat()
	{
	}

	/**
	 * @return a new format, since a DecimalFormat must not be shared between threads
	 */
	public static DecimalFormat get()
	{
		DecimalFormat format = (DecimalFormat)NumberFormat.getInstance();
		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(MAXIMUM_FRACTION_DIGITS);
		return format;
	}

	/**
	 * @exception ParseException if the text does not begin with a number
	 */
	public static Number parse(String text) throws ParseException
	{
		return get().parse(text.trim());
	}

	public static String format(double value)
	{
		return get().format(value);
	}
}
