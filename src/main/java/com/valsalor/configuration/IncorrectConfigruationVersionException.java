package com.valsalor.configuration;

/**
 * A configuration file of another configuration version than this tool reads, or no
 * configuration file at all.
 */
public class IncorrectConfigruationVersionException extends Exception
{
	public IncorrectConfigruationVersionException(String message)
	{
		super(message);
	}
}
