/*
 * Text-field controller for a numeric parameter in which 0 means the feature is off. A zero value
 * disables the field instead of displaying it, and enable() does nothing while the current value
 * is 0 or absent. Its write-constraint text reports the range with the minimum always shown as 1.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaxMisfireRateTextFieldController extends TextFieldController {

	/**
	 * @param textField
	 * @param identifierLbl
	 */
	public MaxMisfireRateTextFieldController(JTextField textField, JLabel identifierLbl) {
		super(textField, identifierLbl);
	}

	/**
	 * @param textField
	 * @param identifierLbl
	 * @param numberFormat
	 */
	public MaxMisfireRateTextFieldController(JTextField textField, JLabel identifierLbl, DecimalFormat numberFormat) {
		super(textField, identifierLbl, numberFormat);
	}

	/**
	 * @param textField
	 * @param identifierLbl
	 * @param engineeringUnitLbl
	 */
	public MaxMisfireRateTextFieldController(JTextField textField, JLabel identifierLbl, JLabel engineeringUnitLbl) {
		super(textField, identifierLbl, engineeringUnitLbl);
	}

	/**
	 * @param textField
	 * @param identifierLbl
	 * @param engineeringUnitLbl
	 * @param numberFormat
	 */
	public MaxMisfireRateTextFieldController(JTextField textField, JLabel identifierLbl, JLabel engineeringUnitLbl,
			DecimalFormat numberFormat) {
		super(textField, identifierLbl, engineeringUnitLbl, numberFormat);
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.AbstractComponentController#enable()
	 */
	public void enable() {
		// Casts the current parameter value to CharacterDataType. A null value is treated like
		// zero, so super.enable() is skipped.
		CharacterDataType paramValue = (CharacterDataType)getParameterValue();
		if((paramValue != null) && (paramValue.getValue() != 0))
			super.enable(); 
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.TextFieldControllerWithIdAndEngUnits#getParameterWriteConstraintDisplayableString(java.text.DecimalFormat)
	 */
	public String getParameterWriteConstraintDisplayableString(DecimalFormat numberFormat) {
		// Expects the base string as four whitespace-separated tokens: label, minimum, label,
		// maximum. A base string such as "Min: 0 Max: 25" becomes "Min: 1 Max: 25".
		StringTokenizer tokenizer = new StringTokenizer(super.getParameterWriteConstraintDisplayableString(numberFormat));
		try {
			String minLabel = tokenizer.nextToken();
			// The minimum is only validated; the displayed minimum is always 1
			Integer.parseInt(tokenizer.nextToken());
			String maxLabel = tokenizer.nextToken();
			Integer maxVal = Integer.parseInt(tokenizer.nextToken());

			return new StringBuilder(String.valueOf(minLabel)).append(" 1 ").append(maxLabel).append(" ").append(maxVal).toString();
		} catch(NumberFormatException e) {
			// Returned when either bound is not an integer, for example a decimal such as 2.5.
			return "Error calculating range.";
		}
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.TextFieldControllerWithIdAndEngUnits#setComponentValue(com.valsalor.servlink.datatype.DataType)
	 */
	public void setComponentValue(DataType value) {
		// A zero value leaves the old text in the field and disables it. A nonzero value is
		// displayed, and enable() then checks the current parameter value again.
		if(((CharacterDataType)value).getValue() != 0) {
			super.setComponentValue(value);
			enable();
		}
		else disable();
	}
}
