package com.valsalor.application;

import com.valsalor.parametercommunication.LiveParameterGroupManager;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.Component;

/**
 * SKELETON: the application issue's helper replaces this with the full class; only the
 * signatures here are fixed.
 */
public abstract class Application
{
	private static Application _singleton;

	protected Application()
	{
		_singleton = this;
	}

	public static Application getSingleton()
	{
		return _singleton;
	}

	public static void showErrorDialog(Component parent, String message)
	{
	}

	public static void showInformationDialog(Component parent, String message)
	{
	}

	public LiveParameterGroupManager getLiveParamGroupMgr()
	{
		return null;
	}

	public ParameterNamespace getParameterNamespace()
	{
		return null;
	}

	public boolean isConnected()
	{
		return false;
	}

	public void addParameterCommunicationStatusChangedListener(ParameterCommunicationStatusListener l)
		throws InterruptedException
	{
	}

	public void removeParameterCommunicationStatusListener(ParameterCommunicationStatusListener l)
	{
	}
}
