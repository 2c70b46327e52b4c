package com.valsalor.servlink.parameternamespace;

/**
 * A parameter name that the namespace does not hold.
 */
public class ParameterNotAvailableException extends Exception
{
	public ParameterNotAvailableException(String message)
	{
		super(message);
	}
}
