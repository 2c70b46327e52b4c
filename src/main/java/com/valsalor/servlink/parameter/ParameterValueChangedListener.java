package com.valsalor.servlink.parameter;

/**
 * Told when a parameter's value arrives or changes.
 */
public interface ParameterValueChangedListener
{
	/**
	 * @return true when this listener wants no more notifications
	 */
	boolean parameterChangedNotification() throws InterruptedException;
}
