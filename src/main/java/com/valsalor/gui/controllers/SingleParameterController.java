package com.valsalor.gui.controllers;

import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.WriteConstraint;

import java.awt.EventQueue;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Binds one parameter to a component. It shows the parameter's value in the component as the
 * value changes (setComponentValue, on the Swing thread, since values arrive from other threads),
 * writes the user's entry (getValueFromComponent) through the parameter, refuses an entry outside
 * the parameter's write constraint, and clears and disables the component while no parameter is
 * bound.
 */
public abstract class SingleParameterController implements ParameterValueChangedListener
{
	/**
	 * The bound parameter, null while none is.
	 */
	protected volatile Parameter _param;

	private final List<ControllerValueChangeListener> _valueChangeListeners =
		new CopyOnWriteArrayList<ControllerValueChangeListener>();

	private final Runnable _showValue = new Runnable()
	{
		public void run()
		{
			refreshValue();
		}
	};

	/**
	 * Shows that no value is known.
	 */
	public abstract void clearValue();

	public abstract void disable();

	public abstract void enable();

	/**
	 * Shows the parameter's value in the component.
	 */
	public abstract void setComponentValue(DataType value);

	/**
	 * Binds the parameter (in place of any bound one), enables the component and asks for the
	 * value; null unbinds it, as clearParameter() does.
	 */
	public void setParameter(final Parameter param) throws InterruptedException
	{
		if (param == null)
		{
			clearParameter();
			return;
		}
		Parameter old = _param;
		if (old != null)
		{
			old.removeValueChangedListener(this);
		}
		_param = param;
		runOnSwingThread(new Runnable()
		{
			public void run()
			{
				if (_param == param)
				{
					enable();
				}
			}
		});
		param.addValueChangedListener(this);
		param.updateValue(this);
	}

	/**
	 * Unbinds the parameter, then clears and disables the component.
	 */
	public void clearParameter()
	{
		Parameter old = _param;
		if (old != null)
		{
			old.removeValueChangedListener(this);
		}
		_param = null;
		runOnSwingThread(new Runnable()
		{
			public void run()
			{
				if (_param == null)
				{
					clearValue();
					disable();
				}
			}
		});
	}

	/**
	 * Drops the parameter and the listeners.
	 */
	public void dispose()
	{
		Parameter old = _param;
		if (old != null)
		{
			old.removeValueChangedListener(this);
		}
		_param = null;
		_valueChangeListeners.clear();
	}

	/**
	 * Shows the new value on the Swing thread.
	 */
	public boolean parameterChangedNotification()
	{
		SwingUtilities.invokeLater(_showValue);
		return false;
	}

	/**
	 * Shows the parameter's current value again, if it has one.
	 */
	protected void refreshValue()
	{
		DataType value = getParameterValue();
		if (value != null)
		{
			setComponentValue(value);
		}
	}

	/**
	 * @return the user's entry as a raw value in the LocalFormat, or null when there is nothing
	 * to write (the base class: a read-only controller)
	 */
	public String getValueFromComponent()
	{
		return null;
	}

	/**
	 * Writes the user's entry through the parameter and tells the ControllerValueChangeListeners;
	 * an entry that is not a value of the parameter, or that its write constraint does not allow,
	 * is refused.
	 */
	protected void setParamValue()
	{
		Parameter param = _param;
		String entry = getValueFromComponent();
		if (param == null || entry == null)
		{
			return;
		}
		try
		{
			DataType value = param.parse(entry, LocalFormat.get());
			WriteConstraint constraint = param.getWriteConstraint();
			if (constraint != null && !constraint.validate(value).equals(value))
			{
				entryRefused();
				return;
			}
			param.writeValue(value);
			for (ControllerValueChangeListener listener : _valueChangeListeners)
			{
				listener.onUserChangeValue();
			}
		}
		catch (ParseException e)
		{
			entryRefused();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Called when setParamValue refuses the entry: shows the parameter's value again.
	 */
	protected void entryRefused()
	{
		refreshValue();
	}

	/**
	 * @return the parameter's value, or null while it has none or no parameter is bound
	 */
	protected DataType getParameterValue()
	{
		Parameter param = _param;
		return param != null && param.isValued() ? param.value() : null;
	}

	protected boolean isParameterAvailable()
	{
		return _param != null;
	}

	/**
	 * @return the allowed range, e.g. "Min: 0 Max: 255", or "" while no parameter is bound
	 */
	public String getParameterWriteConstraintDisplayableString()
	{
		Parameter param = _param;
		return param == null ? "" : param.getWriteConstraintDisplayableString(LocalFormat.get());
	}

	/**
	 * @return the allowed range in the given format, or "" while no parameter is bound
	 */
	public String getParameterWriteConstraintDisplayableString(DecimalFormat numberFormat)
	{
		Parameter param = _param;
		return param == null ? "" : param.getWriteConstraintDisplayableString(numberFormat);
	}

	public void addControllerValueChangeListener(ControllerValueChangeListener listener)
	{
		if (!_valueChangeListeners.contains(listener))
		{
			_valueChangeListeners.add(listener);
		}
	}

	private static void runOnSwingThread(Runnable r)
	{
		if (EventQueue.isDispatchThread())
		{
			r.run();
		}
		else
		{
			SwingUtilities.invokeLater(r);
		}
	}
}
