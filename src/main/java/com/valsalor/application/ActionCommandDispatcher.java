package com.valsalor.application;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hears the buttons and menu items of the program and calls, on the object registered for the
 * source, the public method without arguments that the source's action command names.
 */
public class ActionCommandDispatcher implements ActionListener
{
	private static final ActionCommandDispatcher _singleton = new ActionCommandDispatcher();

	/** The object that handles each source's action commands. */
	private final Map<Object, Object> _listeners = new HashMap<Object, Object>();

	public static ActionCommandDispatcher getSingleton()
	{
		return _singleton;
	}

	/**
	 * The action commands of the source are from now on methods of the listener.
	 */
	public synchronized void addActionCommandListener(Object listener, Object source)
	{
		_listeners.put(source, listener);
	}

	/**
	 * Forgets every source registered for the listener; an unknown listener is ignored.
	 */
	public synchronized void removeActionCommandListener(Object listener)
	{
		Iterator<Object> i = _listeners.values().iterator();
		while (i.hasNext())
		{
			if (i.next() == listener)
			{
				i.remove();
			}
		}
	}

	/**
	 * An exception from the called method is shown to the user. A source without a listener is
	 * ignored.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object listener;
		synchronized (this)
		{
			listener = _listeners.get(event.getSource());
		}
		if (listener == null)
		{
			return;
		}
		Throwable failure;
		try
		{
			listener.getClass().getMethod(event.getActionCommand()).invoke(listener);
			return;
		}
		catch (InvocationTargetException e)
		{
			failure = e.getCause();
		}
		catch (ReflectiveOperationException e)
		{
			failure = e;
		}
		Component parent = event.getSource() instanceof Component ? (Component)event.getSource() : null;
		Application.showErrorDialog(parent, failure.getMessage() != null ? failure.getMessage() : failure.toString());
	}
}
