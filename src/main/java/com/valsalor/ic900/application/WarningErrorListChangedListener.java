/*
 * Callback for objects told when the warning and error list contents change.
 */
package com.valsalor.ic900.application;

import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

public interface WarningErrorListChangedListener 
{
	public void contentsChanged() throws InterruptedException, ParameterNotAvailableException;
}
