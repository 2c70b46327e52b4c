package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.controllers.LabelController;

import javax.swing.JLabel;

/**
 * Controller for updating an input value label on the IC920V2TimingOffsetsPanel.
 */
public class InputLabelController extends LabelController
{
	/**
	 * InputLabelController constructor.
	 * @param label The label containing the dynamic data
	 * @param identifierLbl The label containing static text
	 * @param engineeringUnitLbl The label containing static text
	 * @param numberFormat Format to use for dynamic text
	 */
	public InputLabelController(
		JLabel label,
		JLabel identifierLbl,
		javax.swing.JLabel engineeringUnitLbl,
		java.text.DecimalFormat numberFormat)
	{
		// The identifier and unit labels hold static text. Only the first label shows values
		// formatted with numberFormat.
		super(label, identifierLbl, engineeringUnitLbl, numberFormat);
	}
}
