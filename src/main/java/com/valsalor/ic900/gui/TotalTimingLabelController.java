/*
 * Shows a signed short timing value in a label as its magnitude, formatted by TotalTimingFormat,
 * and sets the separate unit label to °BTDC for zero or positive values and °ATDC for negative
 * ones.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.format.TotalTimingFormat;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.SignedShortDataType;

import javax.swing.JLabel;

public class TotalTimingLabelController extends LabelController
{
  private JLabel _engineeringUnitLbl;

  public TotalTimingLabelController(JLabel label, JLabel identifierLbl, JLabel engineeringUnitLbl)
  {
    super(label, identifierLbl, engineeringUnitLbl, new TotalTimingFormat());
    _engineeringUnitLbl = engineeringUnitLbl;
  }

  public void setComponentValue(DataType value)
  {
    int rawValue = ((SignedShortDataType)value).getValue();
    // For example, a raw value of -150 is shown as the format of 150, and the unit label reads
    // °ATDC.
    setText(getNumberFormat().format(Math.abs(rawValue)));
    _engineeringUnitLbl.setText(rawValue >= 0 ? "\u00b0BTDC" : "\u00b0ATDC");
  }
}
