package com.valsalor.parametercommunication;

import com.valsalor.servlink.parameter.Parameter;

/**
 * SKELETON: the link issue's helper fills this in.
 */
public class LiveParameterGroupManager
{
	public void addToGroup(Parameter param, int periodMs)
	{
	}
}
