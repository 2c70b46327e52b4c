package com.valsalor.gui.controllers;

import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.servlink.datatype.DataType;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Edits a parameter in a text field. The entry is written on Enter and when the field loses
 * focus; an entry outside the parameter's range is refused, and the range goes to the
 * ControllerWriteConstraintChangeListener while the field has focus and when an entry is refused.
 */
public class TextFieldController extends SingleParameterController
	implements ControllerWithConstraints, ActionListener, FocusListener
{
	private final JTextField _textField;
	private final JLabel _identifierLbl;
	private final JLabel _engineeringUnitLbl;
	private final DecimalFormat _numberFormat;
	private ControllerWriteConstraintChangeListener _writeConstraintListener;

	public TextFieldController(JTextField textField, JLabel identifierLbl)
	{
		this(textField, identifierLbl, null, null);
	}

	public TextFieldController(JTextField textField, JLabel identifierLbl, DecimalFormat numberFormat)
	{
		this(textField, identifierLbl, null, numberFormat);
	}

	public TextFieldController(JTextField textField, JLabel identifierLbl, JLabel engineeringUnitLbl)
	{
		this(textField, identifierLbl, engineeringUnitLbl, null);
	}

	/**
	 * @param numberFormat shows and reads the value (a scaling format scales it); null for the
	 * LocalFormat
	 */
	public TextFieldController(JTextField textField, JLabel identifierLbl, JLabel engineeringUnitLbl,
			DecimalFormat numberFormat)
	{
		_textField = textField;
		_identifierLbl = identifierLbl;
		_engineeringUnitLbl = engineeringUnitLbl;
		_numberFormat = numberFormat == null ? LocalFormat.get() : numberFormat;
		_textField.addActionListener(this);
		_textField.addFocusListener(this);
	}

	public DecimalFormat getNumberFormat()
	{
		return _numberFormat;
	}

	public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener)
	{
		_writeConstraintListener = listener;
	}

	public void setComponentValue(DataType value)
	{
		_textField.setText(value.displayableString(_numberFormat));
	}

	public void clearValue()
	{
		_textField.setText("?");
	}

	public void enable()
	{
		setEnabled(true);
	}

	public void disable()
	{
		setEnabled(false);
	}

	/**
	 * @return the entry as a raw value in the LocalFormat, or the text as typed when the format
	 * cannot read all of it
	 */
	public String getValueFromComponent()
	{
		String text = _textField.getText().trim();
		ParsePosition position = new ParsePosition(0);
		Number number = _numberFormat.parse(text, position);
		if (number == null || position.getIndex() != text.length())
		{
			return text;
		}
		return LocalFormat.format(number.doubleValue());
	}

	/**
	 * Enter writes the entry.
	 */
	public void actionPerformed(ActionEvent e)
	{
		writeEntry();
	}

	public void focusGained(FocusEvent e)
	{
		notifyWriteConstraintListener(getParameterWriteConstraintDisplayableString(_numberFormat));
	}

	/**
	 * Clears the range shown, then writes the entry (a refusal shows the range again).
	 */
	public void focusLost(FocusEvent e)
	{
		notifyWriteConstraintListener("");
		writeEntry();
	}

	/**
	 * Shows the value again and the range that the entry must keep to.
	 */
	protected void entryRefused()
	{
		super.entryRefused();
		notifyWriteConstraintListener(getParameterWriteConstraintDisplayableString(_numberFormat));
	}

	/**
	 * Writes the entry unless it is empty (the value shows again) or unchanged.
	 */
	private void writeEntry()
	{
		DataType shown = getParameterValue();
		String text = _textField.getText().trim();
		if (shown == null)
		{
			return;
		}
		if (text.length() == 0)
		{
			refreshValue();
		}
		else if (!text.equals(shown.displayableString(_numberFormat)))
		{
			setParamValue();
		}
	}

	private void notifyWriteConstraintListener(String writeConstraint)
	{
		if (_writeConstraintListener != null)
		{
			_writeConstraintListener.onControllerWriteConstraintChange(writeConstraint);
		}
	}

	private void setEnabled(boolean enabled)
	{
		_textField.setEnabled(enabled);
		_textField.setBackground(enabled ? SystemColor.window : SystemColor.control);
		if (_identifierLbl != null)
		{
			_identifierLbl.setEnabled(enabled);
		}
		if (_engineeringUnitLbl != null)
		{
			_engineeringUnitLbl.setEnabled(enabled);
		}
	}
}
