package com.valsalor.gui.controllers;

import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.servlink.datatype.DataType;

import java.text.DecimalFormat;

import javax.swing.JLabel;

/**
 * Shows a parameter's value in a label, with an optional identifier label and units label that
 * are enabled and disabled with it. "?" shows while no value is known.
 */
public class LabelController extends SingleParameterController
{
	private final JLabel _label;
	private final JLabel _identifierLbl;
	private final JLabel _engineeringUnitLbl;
	private final DecimalFormat _numberFormat;

	public LabelController(JLabel label, JLabel identifierLbl)
	{
		this(label, identifierLbl, null, null);
	}

	public LabelController(JLabel label, DecimalFormat numberFormat)
	{
		this(label, null, null, numberFormat);
	}

	public LabelController(JLabel label, JLabel identifierLbl, JLabel engineeringUnitLbl)
	{
		this(label, identifierLbl, engineeringUnitLbl, null);
	}

	/**
	 * @param numberFormat formats (and, for a scaling format, scales) the raw value; null for the
	 * LocalFormat
	 */
	public LabelController(JLabel label, JLabel identifierLbl, JLabel engineeringUnitLbl,
			DecimalFormat numberFormat)
	{
		_label = label;
		_identifierLbl = identifierLbl;
		_engineeringUnitLbl = engineeringUnitLbl;
		_numberFormat = numberFormat == null ? LocalFormat.get() : numberFormat;
	}

	public DecimalFormat getNumberFormat()
	{
		return _numberFormat;
	}

	protected void setText(String text)
	{
		_label.setText(text);
	}

	public void setComponentValue(DataType value)
	{
		setText(value.displayableString(_numberFormat));
	}

	public void clearValue()
	{
		setText("?");
	}

	public void enable()
	{
		setEnabled(true);
	}

	public void disable()
	{
		setEnabled(false);
	}

	private void setEnabled(boolean enabled)
	{
		_label.setEnabled(enabled);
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
