/*
 * Binds a check box to one parameter both ways: the box hears its own clicks and passes them to
 * the inherited setParamValue, which takes its text from getValueFromComponent, while incoming
 * values set the tick.
 */
package com.valsalor.gui.controllers;

import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Edits a Boolean or Character parameter in a check box: ticked for a nonzero value. A click
 * writes 1 or 0.
 */
public class CheckBoxController extends SingleParameterController implements ActionListener
{
	protected static final CharacterDataType CHARACTER_FALSE = new CharacterDataType((short)0);

	private final JCheckBox _checkBox;

	public CheckBoxController(JCheckBox checkBox)
	{
		_checkBox = checkBox;
		_checkBox.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		setParamValue();
	}

	public String getValueFromComponent()
	{
		return _checkBox.isSelected() ? "1" : "0";
	}

	public void setComponentValue(DataType value)
	{
		// Any nonzero count ticks the box, so a value of 2 shows ticked just as 1 does.
		_checkBox.setSelected(DataType.toCounts(value) != 0);
	}

	public void clearValue()
	{
		// With no parameter the box shows unticked, the same as a value of 0.
		_checkBox.setSelected(false);
	}

	public void enable()
	{
		_checkBox.setEnabled(true);
	}

	public void disable()
	{
		_checkBox.setEnabled(false);
	}
}
