package com.valsalor.application;

/**
 * The connection to one control.
 */
public class Session
{
	private final String _controlId;

	public Session(String controlId)
	{
		_controlId = controlId;
	}

	/**
	 * @return the serial number of the control
	 */
	public String getControlId()
	{
		return _controlId;
	}
}
