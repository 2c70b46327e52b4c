/*
 * Binds a button to a parameter without showing any value; only enable and disable touch the
 * button, switching whether it can be clicked.
 */
package com.valsalor.gui.controllers;

import com.valsalor.servlink.datatype.DataType;

import javax.swing.JButton;

/**
 * Keeps a button enabled while its parameter is available.
 */
public class ButtonController extends SingleParameterController
{
	private final JButton _button;

	public ButtonController(JButton button)
	{
		_button = button;
	}

	/**
	 * Empty because a button has no place to show the parameter's value.
	 */
	public void setComponentValue(DataType value)
	{
	}

	public void clearValue()
	{
	}

	public void enable()
	{
		_button.setEnabled(true);
	}

	public void disable()
	{
		_button.setEnabled(false);
	}
}
