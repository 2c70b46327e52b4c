package com.valsalor.servlink.parameter;

import com.valsalor.servlink.datatype.DataType;

import java.text.NumberFormat;

/**
 * The values a parameter accepts.
 */
public interface WriteConstraint
{
	/**
	 * @return the value itself when it is allowed, else the nearest allowed value
	 */
	DataType validate(DataType value);

	/**
	 * @return the allowed values as text, formatted with format
	 */
	String displayableString(NumberFormat format);
}
