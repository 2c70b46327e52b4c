package com.valsalor.gui;

import java.text.DecimalFormat;

/**
 * Formats shared by the panels. A DecimalFormat is not thread safe: use these on the Swing thread
 * only.
 */
public interface Constants
{
	/**
	 * Two decimals; a negative value begins with a single '-'.
	 */
	DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("##########0.00;-######0.00");
}
