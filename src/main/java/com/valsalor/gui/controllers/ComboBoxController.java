package com.valsalor.gui.controllers;

import com.valsalor.servlink.datatype.DataType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Edits a parameter in a combo box: item i stands for the raw value values[i]. Choosing an item
 * writes its value.
 */
public class ComboBoxController extends SingleParameterController implements ActionListener
{
	private final JComboBox<?> _comboBox;
	private final String[] _values;
	/**
	 * Set while the value is shown, so that the combo box's own action event writes nothing.
	 */
	private boolean _showing;

	public ComboBoxController(JComboBox<?> comboBox, String[] values)
	{
		_comboBox = comboBox;
		_values = values;
		_comboBox.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (!_showing)
		{
			setParamValue();
		}
	}

	public String getValueFromComponent()
	{
		int index = _comboBox.getSelectedIndex();
		return index < 0 ? null : _values[index];
	}

	/**
	 * Selects the item of the value, or none for a value that has no item.
	 */
	public void setComponentValue(DataType value)
	{
		show(indexOf(_values, value.displayableString()));
	}

	public void clearValue()
	{
		show(-1);
	}

	public void enable()
	{
		_comboBox.setEnabled(true);
	}

	public void disable()
	{
		_comboBox.setEnabled(false);
	}

	private void show(int index)
	{
		_showing = true;
		try
		{
			_comboBox.setSelectedIndex(index);
		}
		finally
		{
			_showing = false;
		}
	}

	/**
	 * @return the index of value in values, or -1
	 */
	static int indexOf(String[] values, String value)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].equals(value))
			{
				return i;
			}
		}
		return -1;
	}
}
