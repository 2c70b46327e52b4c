package com.valsalor.gui.controllers;

import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.servlink.datatype.DataType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits a parameter with a RadioButtonPanel: button i (from 1) stands for the raw value
 * values[i - 1]. The user's click writes its value.
 */
public class RadioButtonController extends SingleParameterController implements ActionListener
{
	private final RadioButtonPanel _panel;
	private final String[] _values;

	public RadioButtonController(RadioButtonPanel panel, String[] values)
	{
		_panel = panel;
		_values = values;
		_panel.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		setParamValue();
	}

	public String getValueFromComponent()
	{
		int index = _panel.getSelectedIndex();
		return index < 1 ? null : _values[index - 1];
	}

	/**
	 * Selects the button of the value, or none for a value that has no button.
	 */
	public void setComponentValue(DataType value)
	{
		int i = ComboBoxController.indexOf(_values, value.displayableString());
		_panel.setSelectedIndex(i < 0 ? -1 : i + 1);
	}

	public void clearValue()
	{
		_panel.setSelectedIndex(-1);
	}

	public void enable()
	{
		_panel.setEnabled(true);
	}

	public void disable()
	{
		_panel.setEnabled(false);
	}
}
