/*
 * Shows the average energy level of all coils on a Swing label. Once parameters are available it
 * watches NUMBER_OF_CYLINDERS; each change to that count rebuilds the array of per-coil
 * parameters, alternating ODD_E_PWM and EVEN_E_PWM names, and adds them to the live group. A
 * repeating Swing timer refreshes the label every 2000 ms, but only when the count and every coil
 * parameter hold values. Each raw value is converted to a level and the mean is formatted to one
 * decimal. Going unavailable drops all parameter references, stops the timer and disables the
 * three labels.
 */
package com.valsalor.ic900.gui;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * The Energy Level Controller is responsible for managing all the Energy levels parameters used to
 * derive the Average Energy Level label value.
 *
 */
public class IC920AverageEnergyLevelController
	implements ParameterValueChangedListener,
			   ParameterCommunicationStatusListener
{
	/**
	 * @see java.awt.event.ActionListener
	 */
	public class UpdateTimerListener implements ActionListener
	{
		/**
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent evt)
		{
			// javax.swing.Timer fires on the Swing event thread, so the label is set there.
			updateLabel();
		}
	}
	
    /**
     * Ignores every change; coil values are read by the timer's polling instead.
     */
    class EnergyLevelListener implements ParameterValueChangedListener
    {
        public boolean parameterChangedNotification()
        {
            return false;
        }
    }
	
	// Members
    private ParameterNamespace _paramNamespace;
    
	final private JLabel _averageEnergyLabel;
	final private JLabel _averageEnergyIdLabel;
	final private JLabel _averageEnergyUnitsLabel;
	
	private Parameter _numCoilsParam; 
	private Parameter[] _params;
	/**
	 * Repeats every 2000 ms from parametersAvailable until parametersUnavailable stops it.
	 */
	final private Timer _updateTimer = new Timer(2000, new UpdateTimerListener());
	
	// Constants
    private static final int SCALE_MIN = 0;
    private static final int SCALE_MAX = 100;
    private static final int MAX_NUM_COILS = 24;

	/**
	 * Constructor. Takes in the labels used to display the average energy level.
	 * 
	 * @param averageEnergyLabel
	 * @param averageEnergyIdLabel
	 * @param averageEnergyUnitsLabel
	 */
	public IC920AverageEnergyLevelController(JLabel averageEnergyLabel, 
											 JLabel averageEnergyIdLabel,
											 JLabel averageEnergyUnitsLabel)
	{
		_averageEnergyLabel = averageEnergyLabel;
		_averageEnergyIdLabel = averageEnergyIdLabel;
		_averageEnergyUnitsLabel = averageEnergyUnitsLabel;
	}

	/**
	 *  @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener
	 */
    public void bandwidthNeeded() throws InterruptedException
    {}

	/** 
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener
	 */
    public void bandwidthNotNeeded() throws InterruptedException
    {}

    private String getAverageValue()
    {
    	float total = 0; 
    	// Uses the length of the current parameter array as the coil count.
    	int numCoils = _params.length;
    	
        for (int i = 0; i < numCoils; i++)
        {
            float floatValue = ((UnsignedShortDataType)_params[i].value()).getValue();
            
            total += scaleValue(floatValue);
        }
        
        // Example: raw values 180 and 248 scale to 10 and 20, so the label reads 15.0. With zero
        // coils the float division gives NaN, which DecimalFormat renders as its NaN symbol.
        return Constants.ONE_DECIMAL_FORMAT.format(total / numCoils);
    }

	/*
	 * @see com.valsalor.servlink.parameter.ParameterValueChangedListener#parameterChangedNotification()
	 */
	public boolean parameterChangedNotification() throws InterruptedException
	{ 
        try
        {
            // Each change to the coil count replaces the whole array with a fresh one sized to the
            // new count, e.g. 6 entries for six cylinders.
            _params = new Parameter[((CharacterDataType)_numCoilsParam.value()).getValue()];
            
            for (int i = 1; i <= _params.length; i++)
            {
                // Names are 1-based: coil 1 maps to ODD_E_PWM[1], coil 2 to EVEN_E_PWM[2], coil 3
                // to ODD_E_PWM[3], each stored at index i-1.
                if (i % 2 != 0)
                {
                    _params[i-1] = 
                        _paramNamespace.parameter("ODD_E_PWM[" + i + "]");
                }
                else
                {
                    _params[i-1] = 
                        _paramNamespace.parameter("EVEN_E_PWM[" + i + "]");
                }
                
     			_params[i-1].addValueChangedListener(new EnergyLevelListener());  
            }
            
            
            for (int i = 0; i < _params.length; i++)
        	{   
				// Done in a separate loop after all lookups succeed, so a missing name throws
				// before any coil joins the live group.
				Application.getSingleton().getLiveParamGroupMgr().
					addToGroup(_params[i], 250);
			}
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
		
		return false;
	};

	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
	{
		// Kept so parameterChangedNotification can look up coil parameters later.
		_paramNamespace = paramNamespace;
		
        try
        {
            _numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
            _numCoilsParam.addValueChangedListener(this);
            // Registering before updateValue lets a change raised by that request build the first
            // coil array.
            _numCoilsParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
		
		_updateTimer.start();

    	_averageEnergyLabel.setEnabled(true);
    	_averageEnergyIdLabel.setEnabled(true);
    	_averageEnergyUnitsLabel.setEnabled(true);
	}

	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener
	 */
	public synchronized void parametersUnavailable() throws InterruptedException
    {
		if (_params != null)
		{
		    for (int i = 0; i < _params.length; i++)
		    {
                if (_params[i] != null)
                {
                    _params[i] = null;
                }
		     }
             
             // With _params null, updateLabel returns at once until the array is rebuilt.
             _params = null;
		}
		
		if (_numCoilsParam != null)
      	{
      	    _numCoilsParam = null;
        	}
        	
    	_updateTimer.stop();

    	_averageEnergyLabel.setEnabled(false);
    	_averageEnergyIdLabel.setEnabled(false);
    	_averageEnergyUnitsLabel.setEnabled(false);      	
    }

    // Converts a raw PWM parameter value into an energy level.
    private int scaleValue(float floatValue)
	{
		// Offset 112 and divisor 6.8 map raw 112 to 0 and raw 180 to 10; raw values below 112 give
		// negative levels.
		return Math.round((floatValue - 112.0F) / 6.8F);
	}

	private synchronized void updateLabel()
	{
		// Only update once the coil count and every energy parameter have values.

	 	if (_params == null) 
		{
			return;
		}
	
		// A single unvalued coil holds back the update, leaving the previous text on the label.
		for (int i = 0; i < _params.length; i++)
        {
			if (!_params[i].isValued())
			{
				return;			
			}
        }
		
	 	if (!_numCoilsParam.isValued())
		{
			return;
		}
		
		_averageEnergyLabel.setText(getAverageValue());	
	}
	
}
