/*
 * Switches the wording of the even and odd energy labels on a single character parameter: zero
 * gives the Setpoint captions, any other value the Maximum captions.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.JLabel;

public class EnergyLabelController extends SingleParameterController {
  private final JLabel _evenEnergyLabel;
  private final JLabel _oddEnergyLabel;
  
  public EnergyLabelController(final JLabel evenEnergyLbl, final JLabel oddEnergyLbl) {
    _evenEnergyLabel = evenEnergyLbl;
    _oddEnergyLabel = oddEnergyLbl;
    disable();
  }
  
  /**
   * Clearing, disabling and enabling do nothing, so the labels keep whatever captions were last
   * set.
   */
  public void clearValue() {
    
  }
  
  public void disable() {
    
  }
  
  public void enable() {
    
  }
  
  public void setComponentValue(final DataType dataType) {
    if(((CharacterDataType)dataType).getValue() == 0) {
      _evenEnergyLabel.setText("Even Energy Setpoint:");
      _oddEnergyLabel.setText("Odd Energy Setpoint:");
    }
    else {
      _evenEnergyLabel.setText("Even Energy Maximum:");
      _oddEnergyLabel.setText("Odd Energy Maximum:");
    }
  }
}
