/*
 * A derived Boolean parameter whose value is the logical OR of several underlying Boolean
 * parameters. It takes its access type, builder and write constraint from the first argument and
 * listens to every argument. It re-fires its own change event whenever an argument changes while
 * all of them are valued. Nothing is read from or written to a device: updateValue delegates to
 * the arguments, and value() is recomputed on each call.
 */
package com.valsalor.ic900.application;

import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;

class LogicalOrParameter extends Parameter implements ParameterValueChangedListener
{
	private Parameter[] _parameters;
	
	public LogicalOrParameter( Parameter[] args, String name ) 
			throws InterruptedException {
		// args must be non-empty, because args[0] supplies the base settings.
		super( name, args[0].getAccessType(), args[0].builder(), 
				  args[0].getWriteConstraint() );
		_parameters = args;
		for(int i = 0;i < _parameters.length;i++)
		{
			_parameters[i].addValueChangedListener(this);
			_parameters[i].updateValue();
		}
	}
	
	/**
	 * Detaches this object from every argument; until this is called, the arguments keep it
	 * registered as a listener.
	 */
	public void dispose()
	{
		for(int i = 0;i < _parameters.length;i++)
		{
			_parameters[i].removeValueChangedListener(this);
		}
	}

	public synchronized boolean isValued() 
	{
		for(int i = 0; i < _parameters.length;i++)
		{
			if(!_parameters[i].isValued())
			{
				return false;
			}
		}
		return true;
	}

	public boolean parameterChangedNotification() throws InterruptedException 
	{
		if(isValued())
		{
			fireChanged();
		}
		return false;
	}

	/**
	 * @see com.valsalor.servlink.parameter.Parameter#sendReadValue()
	 */
	protected void sendReadValue() throws InterruptedException {
	}

	
	/**
	 * @see com.valsalor.servlink.parameter.Parameter#sendWriteValue(DataType)
	 */
	protected void sendWriteValue(DataType v) throws InterruptedException {
	}
	
	/**
	 * @see com.valsalor.servlink.parameter.Parameter#updateValue()
	 */
	public void updateValue() throws InterruptedException {
		for(int i = 0; i < _parameters.length;i++)
		{
			_parameters[i].updateValue();
		}
	}
	
	/**
	 * @see com.valsalor.servlink.parameter.Parameter#value()
	 */
	public synchronized DataType value() {
		boolean  value = false;
		for(int i = 0; i < _parameters.length;i++)
		{
			// Stops at the first true argument; for example, values false, true, false return TRUE
			// after checking two of them. Each argument's value must be a BooleanDataType, or the
			// cast fails.
			value = value || ((BooleanDataType)_parameters[i].value()).value();
			if(value)
			{
				return BooleanDataType.TRUE;
			}
		}
		return BooleanDataType.FALSE;
	}

}
