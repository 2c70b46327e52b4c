/*
 * Shows a single character parameter as the word Manual when its value is zero and Auto for any
 * other value, through the inherited label controller.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.controllers.LabelController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.JLabel;

public class EnergyControlLabelController extends LabelController {

  public EnergyControlLabelController(JLabel label, JLabel identifierLbl) {
    super(label, identifierLbl);
  }

  public void setComponentValue(DataType dataType) {
    if(((CharacterDataType)dataType).getValue() == 0) {
      setText("Manual");
    }
    else {
      setText("Auto");
    }
  }
}
