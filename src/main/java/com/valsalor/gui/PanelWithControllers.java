package com.valsalor.gui;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.ControllerValueChangeListener;
import com.valsalor.gui.controllers.ControllerWithConstraints;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel whose controllers are bound, each to the parameter of its name, while parameters are
 * available, and unbound when they are not. Sub-panels hear the same.
 */
public class PanelWithControllers extends JPanel implements ParameterCommunicationStatusListener
{
	/**
	 * How often a live controller's parameter is read.
	 */
	private static final int LIVE_PERIOD_MS = 250;

	/**
	 * A controller, the name of its parameter, and whether that parameter is read live.
	 */
	private static class Binding
	{
		final SingleParameterController controller;
		final String parameterName;
		final boolean live;

		Binding(SingleParameterController controller, String parameterName, boolean live)
		{
			this.controller = controller;
			this.parameterName = parameterName;
			this.live = live;
		}
	}

	private final List<Binding> _bindings = new ArrayList<Binding>();
	private final List<PanelWithControllers> _subPanels = new ArrayList<PanelWithControllers>();

	/**
	 * @param live true to have the parameter read every 250 ms while it comes from the
	 * connected control
	 */
	public void addController(SingleParameterController controller, String parameterName, boolean live)
	{
		_bindings.add(new Binding(controller, parameterName, live));
	}

	/**
	 * The sub-panel hears parametersAvailable, parametersUnavailable and dispose with this one.
	 */
	public void addSubPanel(PanelWithControllers subPanel)
	{
		_subPanels.add(subPanel);
	}

	public void addControllerValueChangeListener(ControllerValueChangeListener listener)
	{
		for (Binding b : _bindings)
		{
			b.controller.addControllerValueChangeListener(listener);
		}
		for (PanelWithControllers p : _subPanels)
		{
			p.addControllerValueChangeListener(listener);
		}
	}

	/**
	 * Registers a given ControllerWriteConstraintChangeListener with all of this container's
	 * controllers that show a range.
	 */
	public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener)
	{
		for (Binding b : _bindings)
		{
			if (b.controller instanceof ControllerWithConstraints)
			{
				((ControllerWithConstraints)b.controller).setControllerWriteConstraintChangeListener(listener);
			}
		}
		for (PanelWithControllers p : _subPanels)
		{
			p.setControllerWriteConstraintChangeListener(listener);
		}
	}

	/**
	 * Hears from the Application when parameters come and go (it answers at once while
	 * connected).
	 */
	public void initializeParameterCommunicationStatusChangeListener()
	{
		try
		{
			Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * A hook for subclasses that bind their controllers to a configuration.
	 */
	protected void initializeControllers()
	{
	}

	/**
	 * Binds every controller to its parameter in the namespace, then tells the sub-panels.
	 *
	 * @exception RuntimeException if the namespace lacks a controller's parameter
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		Application application = Application.getSingleton();
		boolean isLiveNamespace = application != null
				&& application.getParameterNamespace() == paramNamespace;
		try
		{
			for (Binding b : _bindings)
			{
				Parameter param = paramNamespace.parameter(b.parameterName);
				b.controller.setParameter(param);
				if (b.live && isLiveNamespace)
				{
					application.getLiveParamGroupMgr().addToGroup(param, LIVE_PERIOD_MS);
				}
			}
		}
		catch (ParameterNotAvailableException e)
		{
			throw new RuntimeException(e.getMessage());
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			return;
		}
		for (PanelWithControllers p : _subPanels)
		{
			p.parametersAvailable(paramNamespace);
		}
	}

	/**
	 * Unbinds every controller, then tells the sub-panels.
	 */
	public void parametersUnavailable()
	{
		for (Binding b : _bindings)
		{
			b.controller.clearParameter();
		}
		for (PanelWithControllers p : _subPanels)
		{
			p.parametersUnavailable();
		}
	}

	public void bandwidthNeeded() throws InterruptedException
	{
	}

	public void bandwidthNotNeeded() throws InterruptedException
	{
	}

	/**
	 * Stops hearing from the Application and disposes the controllers and sub-panels; calling it
	 * again does nothing.
	 */
	public void dispose()
	{
		Application.getSingleton().removeParameterCommunicationStatusListener(this);
		for (Binding b : _bindings)
		{
			b.controller.dispose();
		}
		for (PanelWithControllers p : _subPanels)
		{
			p.dispose();
		}
		_bindings.clear();
		_subPanels.clear();
	}
}
