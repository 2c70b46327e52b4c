/*
 * Shows the write constraint of the parameter behind the row being edited while a table cell
 * editor's text field has focus, and clears it when focus leaves. Focus events on the text field
 * drive it, and it reads a parameter array filled once the communication layer reports parameters
 * available, with names indexed by table row. Until then, gaining focus sends nothing.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.JTextField;

public class EditableEnergyTableWriteConstraintController implements FocusListener, ParameterCommunicationStatusListener {
	private final ControllerWriteConstraintChangeListener _controllerWriteConstraintChangeListener;
	private final JTable _table;
	private final DecimalFormat _numberFormat;
	private final int _column; 
	/**
	 * Parameter names in table-row order; the editing row indexes both this and _parameters.
	 */
	private final String[] _paramNames;
	private Parameter[] _parameters;
	
	public EditableEnergyTableWriteConstraintController(DecimalFormat numberFormat, final String[] paramNames, final JTextField textField, final JTable table, 
	                    final int column, final ControllerWriteConstraintChangeListener controllerWriteConstraintChangeListener) throws InterruptedException {
		_controllerWriteConstraintChangeListener = controllerWriteConstraintChangeListener;
		_table = table;
		_numberFormat = numberFormat;
		_paramNames = paramNames;
		_column = column;
		textField.addFocusListener(this);
    try {
      // An interrupted registration is dropped, leaving the controller unregistered.
      Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
    } catch (InterruptedException e) {}
  }
	
	public void bandwidthNeeded() throws InterruptedException {
  }

  public void bandwidthNotNeeded() throws InterruptedException {
  }

  public void dispose() {
    Application.getSingleton().removeParameterCommunicationStatusListener(this);
  }
	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(final FocusEvent e) {
  	String writeConstraintDisplayableString = "";

  	// JTable reports -1 when no cell is being edited, so focus outside an edit of this column
  	// changes nothing.
  	if (_table.getEditingColumn() != _column)
  		return;
  	
  	if (_parameters == null)
  		return;
  	
  	if (_parameters[_table.getEditingRow()] != null)
  	{
  		// With a format the constraint is rendered through it; otherwise the parameter's own
  		// formatting is used.
  		if( _numberFormat != null )
  			writeConstraintDisplayableString = _parameters[_table.getEditingRow()].getWriteConstraintDisplayableString(_numberFormat);
  		else
  			writeConstraintDisplayableString = _parameters[_table.getEditingRow()].getWriteConstraintDisplayableString();
 		}
    // A row whose parameter is null still notifies, with an empty string.
    _controllerWriteConstraintChangeListener.onControllerWriteConstraintChange(writeConstraintDisplayableString);
  }

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(final FocusEvent e) {
		_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange("");
	}

	public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
    try {
      // A fresh array replaces any earlier one each time parameters become available.
      _parameters = new Parameter[_paramNames.length];
      for(int i=0; i<_paramNames.length; i++) {
        _parameters[i] = paramNamespace.parameter(_paramNames[i]);
      }
		}
    catch (ParameterNotAvailableException e) {
      // Rethrown unchecked, keeping only the message.
      throw new RuntimeException(e.getMessage());
    }
    
  }

  /**
   * Nothing is cleared here, so _parameters keeps the previously resolved parameters.
   */
  public void parametersUnavailable() throws InterruptedException {
	}
}
