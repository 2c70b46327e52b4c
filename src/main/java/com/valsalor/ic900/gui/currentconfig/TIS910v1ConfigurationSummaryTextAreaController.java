/*
 * Extends the shared IC9XX configuration summary with the ignition coil type and a second speed
 * switch. parametersAvailable fetches COIL_TYPE, its four constants, TRIPRPM_2 and HSIS2, and then
 * calls the superclass. addListeners subscribes to all of them and requests values.
 * parameterChangedNotification waits until every one holds a value before deferring to the
 * superclass. The engine and speed sections are then rebuilt with a coil manufacturer and model
 * line and a Switch 2 block.
 */
package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.application.Application;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesFileException;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JTextArea;

public class TIS910v1ConfigurationSummaryTextAreaController extends IC9XXConfigurationSummaryTextAreaController 
{

	private Parameter _coilTypeParam;
	private Parameter _speedSwitch2TripPoint;
	private Parameter _speedSwitch2Hysteresis;

	/**
	 * Slot i holds COIL_TYPE_CONSTANT[i]; every loop over it is hard-coded to 4 slots.
	 */
	private Parameter[] _constantParams = new Parameter[4];

	public TIS910v1ConfigurationSummaryTextAreaController(JTextArea textArea) 
	{
		super(textArea);
	}
	
	protected void addListeners() throws InterruptedException
	{
	    super.addListeners();
		
		// Every field must already have been filled by parametersAvailable; a null here throws
		// NullPointerException.
		_coilTypeParam.addValueChangedListener(this);
		_speedSwitch2TripPoint.addValueChangedListener(this);
		_speedSwitch2Hysteresis.addValueChangedListener(this);
		
		for(int i=0; i<4; i++)
		{
			_constantParams[i].addValueChangedListener(this);
		}
		
		// Values are requested after all listeners are registered, so each reply raises a
		// notification here.
		_coilTypeParam.updateValue();
		_speedSwitch2TripPoint.updateValue();
		_speedSwitch2Hysteresis.updateValue();
		
		for(int i=0; i<4; i++)
		{
			_constantParams[i].updateValue();
		}
	}
	
	public boolean parameterChangedNotification() throws InterruptedException 
	{
	    if(_coilTypeParam.isValued() && _speedSwitch2TripPoint.isValued() && _speedSwitch2Hysteresis.isValued())
	    {
	    	for(int i=0; i<4; i++)
	    	{
	    		// A constant slot that is null or not yet valued stops the summary from
	    		// refreshing, just like the three scalar parameters.
	    		if(_constantParams[i] == null || !_constantParams[i].isValued())
	    		{
	    			return false;
	    		}
	    	}

	    	return super.parameterChangedNotification();
	    }
	    return false;
	}
	
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException 
	{
		try
		{
			_coilTypeParam = paramNamespace.parameter("COIL_TYPE");

			for(int i=0; i<4; i++)
			{
				// Builds the names COIL_TYPE_CONSTANT[0] through COIL_TYPE_CONSTANT[3].
				_constantParams[i] = paramNamespace.parameter("COIL_TYPE_CONSTANT[" + i + "]");
			}
			
			_speedSwitch2TripPoint = paramNamespace.parameter("TRIPRPM_2");
			_speedSwitch2Hysteresis = paramNamespace.parameter("HSIS2");
		} 
		catch (ParameterNotAvailableException e) 
		{
			// A missing parameter aborts the whole lookup before the superclass sees the
			// namespace.
			throw new RuntimeException(e.getMessage());
		}

		super.parametersAvailable(paramNamespace);
	}
	
	public void parametersUnavailable() throws InterruptedException 
	{
		if(_coilTypeParam != null)
		{
			_coilTypeParam.removeValueChangedListener(this);
			_coilTypeParam = null;
		}
		
		if(_speedSwitch2TripPoint != null)
		{
			_speedSwitch2TripPoint.removeValueChangedListener(this);
			_speedSwitch2TripPoint = null;
		}
		
		if(_speedSwitch2Hysteresis != null)
		{
			_speedSwitch2Hysteresis.removeValueChangedListener(this);
			_speedSwitch2Hysteresis = null;
		}

		// Each constant slot is unsubscribed and nulled individually, so slots never filled are
		// skipped.
		for(int i=0; i<4; i++)
		{
			if(_constantParams[i] != null)
			{
				_constantParams[i].removeValueChangedListener(this);
				_constantParams[i] = null;
			}
		}

	    super.parametersUnavailable();
	}
	
	protected void removeListeners() throws InterruptedException
    {
		_coilTypeParam.removeValueChangedListener(this);
		_speedSwitch2TripPoint.removeValueChangedListener(this);
		_speedSwitch2Hysteresis.removeValueChangedListener(this);
		
		for(int i=0; i<4; i++)
		{
			_constantParams[i].removeValueChangedListener(this);
		}
		
	    super.removeListeners();
    }
    
	protected void setEngineText()
	{
		_textArea.append("Engine\n");
	
		setFiringSequenceText();
		
		// If the coil types file cannot be read, its message is printed and the install corruption
		// dialog is shown. The magnetic pickup text is still appended afterwards.
		try 
		{
			setIgnitionCoilText();
		} 
		catch (CoilTypesFileException ctfe) 
		{
			System.out.println(ctfe.getMessage());
			Application.showInstallCorruptionDialog(Application.getSingleton().getMainWindow());
		}
		
		setMagneticPickupText();
	}
	
	private void setIgnitionCoilText() throws CoilTypesFileException 
	{
		_textArea.append("\tIgnition Coil\n");

		CoilTypeController coilTypeController = new CoilTypeController();
		// The coil type must be a CharacterDataType and each constant an UnsignedShortDataType, or
		// the cast throws ClassCastException.
		int coilTypeNumber =((CharacterDataType)_coilTypeParam.value()).getValue();

		int[] constants = new int[4];

		for(int i=0; i<constants.length; i++)
		{
			constants[i] = ((UnsignedShortDataType)_constantParams[i].value()).getValue();
		}

		// The coil type number and the four constants together select the entry whose manufacturer
		// and model are printed.
		_textArea.append("\t\tManufacturer:\t\t\t" + coilTypeController.getManufacturer(coilTypeNumber, constants) + "\n");
		_textArea.append("\t\tModel:\t\t\t\t\t"   + coilTypeController.getModel(coilTypeNumber, constants) + "\n");
	}
	
	protected void setSpeedSwitch2Text()
	{
		_textArea.append("\tSwitch 2\n");
		// The sign of the trip point encodes the contact type. For -1500 the line shows "1500 rpm"
		// followed by "Normally Open". For 1500, or for 0, it shows "Normally Closed".
		_textArea.append("\t\tTrip Point:\t\t\t\t" + Math.abs(((SignedShortDataType)_speedSwitch2TripPoint.value()).getValue()) + " rpm\t");
		_textArea.append((((SignedShortDataType)_speedSwitch2TripPoint.value()).getValue() >= 0) ? "Normally Closed" : "Normally Open");
		_textArea.append("\n");
		_textArea.append("\t\tHysteresis:\t\t\t\t"			 + _speedSwitch2Hysteresis.value().displayableString() + " rpm\n");
	}
	
	/**
	 * Sets the order of the speed section: switch 1, switch 2, engine control, safety, then start
	 * energy.
	 */
	protected void setSpeedText()
	{
		_textArea.append("Speed\n");
		setSpeedSwitch1Text();
		setSpeedSwitch2Text();
		setSpeedEngineControlText();
		setSpeedSafetyText();
		setSpeedStartEnergyText();
	}
}
