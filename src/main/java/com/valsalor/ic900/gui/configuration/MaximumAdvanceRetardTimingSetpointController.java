/*
 * Formats the write-constraint range of a timing setpoint as crank angles, turning the sign of
 * each bound into a before- or after-top-dead-centre suffix.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.formatters.LocalFormat;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.swing.JLabel;

public class MaximumAdvanceRetardTimingSetpointController extends TimingSetpointPanelController {

	/**
	 * @param timingSetpointPanel
	 * @param idLabel
	 * @param numberFormat
	 */
	public MaximumAdvanceRetardTimingSetpointController(TimingSetpointPanel timingSetpointPanel, JLabel idLabel, DecimalFormat numberFormat) {
		// Delegates to the four-argument constructor with no units label.
		this(timingSetpointPanel, idLabel, null, numberFormat);
	}

	/**
	 * @param timingSetpointPanel
	 * @param idLabel
	 * @param unitsLabel
	 * @param numberFormat
	 */
	public MaximumAdvanceRetardTimingSetpointController(TimingSetpointPanel timingSetpointPanel, JLabel idLabel, JLabel unitsLabel, DecimalFormat numberFormat) {
		super(timingSetpointPanel, idLabel, unitsLabel, numberFormat);
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.TextFieldControllerWithIdAndEngUnits#getParameterWriteConstraintDisplayableString(java.text.DecimalFormat)
	 */
	public String getParameterWriteConstraintDisplayableString(DecimalFormat numberFormat) {
		// Without a format the bounds cannot be rendered, so an empty string is shown.
		if(numberFormat == null) return "";

		// Uses the base class's no-argument variant, and the bounds in that text are parsed with
		// LocalFormat.
		StringTokenizer tokenizer = new StringTokenizer(super.getParameterWriteConstraintDisplayableString(), " ");
		try {
			// Skip the labels, keep the minimum and maximum values
			tokenizer.nextToken();
			float minVal = LocalFormat.parse(tokenizer.nextToken()).floatValue();

			tokenizer.nextToken();
			float maxVal = LocalFormat.parse(tokenizer.nextToken()).floatValue();

			// Each bound is shown as its magnitude; a negative bound gets ATDC, and zero or
			// positive gets BTDC. With format "0.0", bounds -5 and 10 give "5.0 °ATDC to 10.0
			// °BTDC".
			String newStr = numberFormat.format(Math.abs(minVal));
			if(minVal < 0) newStr += " " + '\u00b0' + "ATDC";
			else newStr += " " + '\u00b0' + "BTDC";

			newStr += " to ";

			newStr += numberFormat.format(Math.abs(maxVal));
			if(maxVal < 0) newStr += " " + '\u00b0' + "ATDC";
			else newStr += " " + '\u00b0' + "BTDC";

			return newStr;
		} catch(NumberFormatException e) {
			return "Error calculating range.";
		} catch (ParseException pe) {
			return "Error calculatingRange";
		}
	}
}
