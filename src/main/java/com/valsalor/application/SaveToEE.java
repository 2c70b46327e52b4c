package com.valsalor.application;

import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

/**
 * Saves one group of the connected control's settings into its EEPROM: the group number is
 * written to the save parameter, which is then read until it holds the ready value (the save
 * finished) or the error value (it failed). No answer within 10 seconds is a failure too.
 * Making the object starts the save; the listener hears the end from a thread of its own.
 */
public abstract class SaveToEE
{
	private static final long TIMEOUT_MS = 10000;
	private static final long READ_PERIOD_MS = 100;

	private final SaveToEEStatusListener _listener;

	protected SaveToEE(int groupSaveNumber, SaveToEEStatusListener listener, String saveParamName)
		throws InterruptedException
	{
		_listener = listener;
		ParameterNamespace namespace = Application.getSingleton().getParameterNamespace();
		if (namespace == null)
		{
			listener.onSaveToEEFailure("The " + Application.getSingleton().getDeviceName() + " is not connected.");
			return;
		}
		final Parameter saveParam;
		try
		{
			saveParam = namespace.parameter(saveParamName);
		}
		catch (ParameterNotAvailableException e)
		{
			listener.onSaveToEEFailure(e.getMessage());
			return;
		}
		saveParam.writeValue(saveParam.builder().build(Integer.valueOf(groupSaveNumber)));
		// Only a value read after the write counts.
		saveParam.beUnvalued();
		new Thread("Save to EEPROM")
		{
			public void run()
			{
				try
				{
					watch(saveParam);
				}
				catch (InterruptedException e)
				{
					// the program is ending
				}
			}
		}.start();
	}

	/**
	 * @return the value of the save parameter that means the save has finished
	 */
	protected abstract DataType getReadyValue(DataType value);

	/**
	 * @return the value of the save parameter that means the save has failed
	 */
	protected abstract DataType getErrorValue(DataType value);

	private void watch(Parameter saveParam) throws InterruptedException
	{
		String device = Application.getSingleton().getDeviceName();
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (System.currentTimeMillis() < end)
		{
			Thread.sleep(READ_PERIOD_MS);
			saveParam.updateValue();
			if (saveParam.isValued())
			{
				DataType value = saveParam.value();
				if (value.equals(getReadyValue(value)))
				{
					_listener.onSaveToEEFinished();
					return;
				}
				if (value.equals(getErrorValue(value)))
				{
					_listener.onSaveToEEFailure("The " + device + " reported an error.");
					return;
				}
			}
		}
		_listener.onSaveToEEFailure("The " + device + " did not answer within 10 seconds.");
	}
}
