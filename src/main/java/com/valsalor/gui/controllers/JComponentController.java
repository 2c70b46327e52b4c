/*
 * Enables the given components while parameters are available and disables them otherwise, always
 * switching them on the Swing thread.
 */
package com.valsalor.gui.controllers;

import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Keeps components enabled while parameters are available, and disabled otherwise.
 */
public class JComponentController
{
	private final JComponent[] _components;

	public JComponentController(JComponent[] components)
	{
		_components = components;
	}

	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		setEnabled(true);
	}

	public void parametersUnavailable()
	{
		setEnabled(false);
	}

	private void setEnabled(final boolean enabled)
	{
		// invokeLater runs the loop on the Swing event thread in the order calls were queued, so
		// callers on any thread may use this and the latest call wins.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < _components.length; i++)
				{
					_components[i].setEnabled(enabled);
				}
			}
		});
	}
}
