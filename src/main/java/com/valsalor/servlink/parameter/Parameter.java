package com.valsalor.servlink.parameter;

import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.DataTypeBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named value of a controller or of a configuration. Reads and writes go through the
 * subclass's sendReadValue() and sendWriteValue(); the subclass hands each value that arrives
 * to valueReceived(), which tells each listener of each value once.
 */
public abstract class Parameter
{
	private final String _name;
	private final AccessType _accessType;
	private final DataTypeBuilder _builder;
	private WriteConstraint _writeConstraint;
	private DataType _value;
	private boolean _valued;
	private final List<ParameterValueChangedListener> _listeners =
		new CopyOnWriteArrayList<ParameterValueChangedListener>();
	private final Set<ParameterValueChangedListener> _informed =
		Collections.newSetFromMap(new ConcurrentHashMap<ParameterValueChangedListener, Boolean>());
	private final List<WriteConstraintChangedListener> _constraintListeners =
		new CopyOnWriteArrayList<WriteConstraintChangedListener>();

	protected Parameter(String name, AccessType accessType, DataTypeBuilder builder,
			WriteConstraint writeConstraint)
	{
		_name = name;
		_accessType = accessType;
		_builder = builder;
		_writeConstraint = writeConstraint;
	}

	/**
	 * Asks for the value; it reaches the listeners when it arrives.
	 */
	protected abstract void sendReadValue() throws InterruptedException;

	/**
	 * Sends a value that has passed the write constraint.
	 */
	protected abstract void sendWriteValue(DataType value) throws InterruptedException;

	public String getName()
	{
		return _name;
	}

	public AccessType getAccessType()
	{
		return _accessType;
	}

	public DataTypeBuilder builder()
	{
		return _builder;
	}

	public synchronized DataType value()
	{
		return _value;
	}

	public synchronized boolean isValued()
	{
		return _valued;
	}

	/**
	 * Forgets the value until the next one arrives.
	 */
	public synchronized void beUnvalued()
	{
		_valued = false;
	}

	public void updateValue() throws InterruptedException
	{
		sendReadValue();
	}

	/**
	 * Tells the listener, registered before, the value held now, if any, then reads the value.
	 */
	public void updateValue(ParameterValueChangedListener listener) throws InterruptedException
	{
		if (isValued())
		{
			_informed.add(listener);
			notify(listener);
		}
		updateValue();
	}

	public void addValueChangedListener(ParameterValueChangedListener listener)
		throws InterruptedException
	{
		if (!_listeners.contains(listener))
		{
			_listeners.add(listener);
		}
	}

	public void removeValueChangedListener(ParameterValueChangedListener listener)
	{
		_listeners.remove(listener);
		_informed.remove(listener);
	}

	/**
	 * Writes the value, or the nearest one that the write constraint allows.
	 */
	public void writeValue(DataType value) throws InterruptedException
	{
		WriteConstraint constraint = getWriteConstraint();
		sendWriteValue(constraint == null ? value : constraint.validate(value));
	}

	/**
	 * Writes a raw value typed as text in the given format.
	 *
	 * @exception ParseException if the text is not a number of this parameter's type
	 */
	public void writeValue(String text, NumberFormat format)
		throws InterruptedException, ParseException
	{
		writeValue(parse(text, format));
	}

	/**
	 * @exception ParseException if the text is not a number of this parameter's type
	 */
	public DataType parse(String text, NumberFormat format) throws ParseException
	{
		String trimmed = text.trim();
		ParsePosition position = new ParsePosition(0);
		Number number = format.parse(trimmed, position);
		if (number == null || position.getIndex() != trimmed.length() || !_builder.holds(number))
		{
			throw new ParseException("\"" + text + "\" is not a valid value for " + _name,
				position.getErrorIndex() < 0 ? position.getIndex() : position.getErrorIndex());
		}
		return _builder.build(number);
	}

	public synchronized WriteConstraint getWriteConstraint()
	{
		return _writeConstraint;
	}

	public void setWriteConstraint(WriteConstraint writeConstraint)
	{
		synchronized (this)
		{
			_writeConstraint = writeConstraint;
		}
		for (WriteConstraintChangedListener listener : _constraintListeners)
		{
			if (listener.writeConstraintChangedNotification())
			{
				_constraintListeners.remove(listener);
			}
		}
	}

	public void addWriteConstraintChangedListener(WriteConstraintChangedListener listener)
	{
		_constraintListeners.add(listener);
	}

	public String getWriteConstraintDisplayableString()
	{
		NumberFormat format = NumberFormat.getInstance();
		format.setGroupingUsed(false);
		return getWriteConstraintDisplayableString(format);
	}

	public String getWriteConstraintDisplayableString(NumberFormat format)
	{
		WriteConstraint constraint = getWriteConstraint();
		return constraint == null ? "" : constraint.displayableString(format);
	}

	/**
	 * Holds a value that has arrived and tells each listener that has not yet heard it: every
	 * listener when the value is new, else only those registered since the last one.
	 */
	protected void valueReceived(DataType value) throws InterruptedException
	{
		synchronized (this)
		{
			if (!_valued || !value.equals(_value))
			{
				_informed.clear();
			}
			_value = value;
			_valued = true;
		}
		for (ParameterValueChangedListener listener : _listeners)
		{
			if (_informed.add(listener))
			{
				notify(listener);
			}
		}
	}

	/**
	 * Tells every value listener; one that answers true is removed.
	 */
	protected void fireChanged() throws InterruptedException
	{
		for (ParameterValueChangedListener listener : _listeners)
		{
			_informed.add(listener);
			notify(listener);
		}
	}

	/**
	 * Tells a listener that is still registered: an earlier listener may have removed it, as a
	 * disconnect does.
	 */
	private void notify(ParameterValueChangedListener listener) throws InterruptedException
	{
		if (_listeners.contains(listener) && listener.parameterChangedNotification())
		{
			_listeners.remove(listener);
		}
	}

	public void dispose()
	{
		_listeners.clear();
		_informed.clear();
		_constraintListeners.clear();
	}
}
