/*
 * Wraps DecimalFormat so numbers are scaled on the way in and out: formatting multiplies by a
 * fixed multiplier before the pattern is applied, and parsing divides the parsed value by it and
 * rounds to a whole Long. Both format overloads share the same scaling, so a raw integer count can
 * be shown in display units and read back as the same count.
 */
package com.valsalor.ic900.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;

public class ScaledDecimalFormat extends DecimalFormat
{
	protected final double _multiplier;
	
	public ScaledDecimalFormat()
	{
		_multiplier = 1;
	}

	public ScaledDecimalFormat(double multiplier)
	{
		_multiplier = multiplier;
	}

	public ScaledDecimalFormat(String pattern)
	{
		super(pattern);
		_multiplier = 1;
	}
	
	public ScaledDecimalFormat(String pattern, double multiplier)
	{
		super(pattern);
		_multiplier = multiplier;
	}
	
	public ScaledDecimalFormat(String pattern, DecimalFormatSymbols symbols)
	{
		this(pattern, symbols, 1);
	}

	public ScaledDecimalFormat(String pattern, DecimalFormatSymbols symbols, double multiplier)
	{
		super(pattern, symbols);
		_multiplier = multiplier;
	}
	
	public StringBuffer format(double number,
							   StringBuffer result,
							   FieldPosition fieldPosition)
	{
		return super.format(number * _multiplier, result, fieldPosition);
	}
	
	/**
	 * @see java.text.NumberFormat#format(long, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition) 
	{
		return format((double)number,result,fieldPosition);
	}
	

    /* (non-Javadoc)
     * @see java.text.NumberFormat#parse(java.lang.String, java.text.ParsePosition)
     */
    public Number parse(String text, ParsePosition pos)
    {
        double number = 0;
        Number parsedNumber = super.parse(text, pos);
        // DecimalFormat returns null when nothing parses; number then stays 0, so the result is
        // Long 0 rather than null.
        if (parsedNumber != null)
        {
            number = parsedNumber.doubleValue();
        }
        
        number /= _multiplier;
        
        // Rounding absorbs floating error from the division: with multiplier 0.01, "123.45"
        // becomes a value very close to 12345 and returns 12345.
        return new Long(Math.round(number));
    }
}
