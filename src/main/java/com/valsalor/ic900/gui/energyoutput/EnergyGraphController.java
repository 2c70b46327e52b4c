/*
 * Feeds a bar graph from one controller parameter. Each new value becomes a fresh graph model,
 * chosen by controller type, and that model replaces the previous one both as the graph's model
 * and as a parameter communication status listener. Enable and disable only toggle the graph's
 * enabled state.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.ic900.gui.energyoutput.bargraph.BarGraph;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

public class EnergyGraphController extends SingleParameterController
{
	private final BarGraph _energyLevelBarGraph;
	/**
	 * Model currently shown and registered; null until the first setComponentValue call.
	 */
	private EnergyLevelGraphModel _energyLevelGraphModel;
	
	public EnergyGraphController(BarGraph energyLevelBarGraph) 
	{
		_energyLevelBarGraph = energyLevelBarGraph;
	}
	public void clearValue() 
	{
	}
	public void disable() 
	{
		_energyLevelBarGraph.setEnabled(false);
	}
	public void enable() 
	{
		_energyLevelBarGraph.setEnabled(true);
	}
	/**
	 * The value must be a CharacterDataType. TIS910v1.isControlType() picks which model is built,
	 * and the model it replaces stops. If registration is interrupted, the graph still gets the
	 * model but no status updates.
	 */
	public void setComponentValue(DataType value) 
	{
		EnergyLevelGraphModel model = (TIS910v1.isControlType() ? 
				new TIS910v1EnergyLevelGraphModel(((CharacterDataType)value).getValue()) :
				new IC920v1EnergyLevelGraphModel(((CharacterDataType)value).getValue()));
		try
		{
		    // The old model is unregistered and told its parameters are unavailable before the new
		    // one is added, so status changes stop reaching it.
		    if (_energyLevelGraphModel != null)
		    {
		        Application.getSingleton().removeParameterCommunicationStatusListener(_energyLevelGraphModel);
		        _energyLevelGraphModel.parametersUnavailable();
		    }
		    Application.getSingleton().addParameterCommunicationStatusChangedListener(model);
		}
		catch(InterruptedException e)
		{
		    // Restores the interrupt flag that catching the exception cleared, so later code on
		    // this thread can still see it.
		    Thread.currentThread().interrupt();
		}
		_energyLevelGraphModel = model;
		_energyLevelBarGraph.setModel(model);
	}
}
