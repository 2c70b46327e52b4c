/*
 * Builds a CAN status text for a pair of Swing labels from four device parameters: CANOP,
 * CanProtocolEE, J1939OperatingMode and GLOBAL_TE. parametersAvailable registers this controller
 * on all four, requests single values for the first two and puts the last two in the live
 * parameter group at 250, then enables the labels. Every change notification recomputes the text,
 * but only once all four hold values. parametersUnavailable unregisters everything and disables
 * the labels, leaving their text as it was.
 */
package com.valsalor.ic900.gui;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JLabel;

public class CANStatusLabelController implements ParameterCommunicationStatusListener,
										  ParameterValueChangedListener
{
	private final JLabel _label;
	private final JLabel _idLabel;
	
	private Parameter _operatingModeParam;
	private Parameter _canopParam;
	private Parameter _globalTEParam;
	private Parameter _canProtocolEEParam;

	/**
	 * Constructor, takes in the status label and its id label to be associated with this controller.
	 */
	public CANStatusLabelController(JLabel label, JLabel idLabel)
	{
		_label = label;
		_idLabel = idLabel;
	}
	   
	public void bandwidthNeeded() throws InterruptedException {}
	public void bandwidthNotNeeded() throws InterruptedException {}
	
    public boolean parameterChangedNotification() throws InterruptedException
	{
    	// All four must be present and valued because setLabelText reads every one of them
    	// unconditionally.
    	if( _canopParam != null && _canopParam.isValued() &&
			_operatingModeParam != null && _operatingModeParam.isValued() &&
			_canProtocolEEParam != null && _canProtocolEEParam.isValued() &&
			_globalTEParam != null && _globalTEParam.isValued() )
        {
        	setLabelText();	
        }
	
		return false;
	}
    
    /**
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(ParameterNamespace)
     */
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
        	_canProtocolEEParam = paramNamespace.parameter("CanProtocolEE");
    		_canProtocolEEParam.addValueChangedListener(this);
			_canProtocolEEParam.updateValue();

    		_canopParam = paramNamespace.parameter("CANOP");
    		_canopParam.addValueChangedListener(this);
			_canopParam.updateValue();
			   
			_operatingModeParam = paramNamespace.parameter("J1939OperatingMode");
			_operatingModeParam.addValueChangedListener(this);
			// Operating mode and GLOBAL_TE join the live group, unlike CANOP and CanProtocolEE,
			// which only get a single updateValue request here.
			Application.getSingleton().getLiveParamGroupMgr().
				addToGroup(_operatingModeParam, 250);
			
			_globalTEParam = paramNamespace.parameter("GLOBAL_TE");
			_globalTEParam.addValueChangedListener(this);
			Application.getSingleton().getLiveParamGroupMgr().
				addToGroup(_globalTEParam, 250);

			}
        catch (ParameterNotAvailableException e)
        {
            // If any lookup fails the exception escapes before the labels are enabled.
            throw new RuntimeException(e.getMessage());
        }
        
        _label.setEnabled(true);
    	_idLabel.setEnabled(true);
    }
    
    /**
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
     */
    public void parametersUnavailable() throws InterruptedException
    {
        if (_canProtocolEEParam != null)
        {
	       _canProtocolEEParam.removeValueChangedListener(this);
	       _canProtocolEEParam = null;
        }
        if (_canopParam != null)
        {
    	   _canopParam.removeValueChangedListener(this);
    	   _canopParam = null;
        }
        if (_operatingModeParam != null)
        {
        	_operatingModeParam.removeValueChangedListener(this);
        	_operatingModeParam = null;
        }
        if (_globalTEParam != null)
        {
        	_globalTEParam.removeValueChangedListener(this);
        	_globalTEParam = null;
        }

        // Text is not cleared; the disabled labels keep the last status shown.
        _label.setEnabled(false);
    	_idLabel.setEnabled(false);
    }
    
    private void setLabelText()
    {
    	int canopValue = ((CharacterDataType)_canopParam.value()).getValue();
    	int operatingModeValue = ((CharacterDataType)_operatingModeParam.value()).getValue();
    	int globalTEValue = ((CharacterDataType)_globalTEParam.value()).getValue();
    	int canProtocolEE = ((CharacterDataType)_canProtocolEEParam.value()).getValue();
    	
    	//check if CAN control is disabled
    	if (canopValue == 0)
    	{
    		// CANOP 0 overrides the protocol setting and returns before any status text is built.
    		_idLabel.setText("CAN Status:");
    		_label.setText("CAN Control Disabled");
    		return;
    	}
    	
    	// Protocol codes 0 and 2 label the status as J1939, 1 and 3 as CANopen, and 4 and 6 show
    	// the disabled message and stop; any other code keeps whatever id text the label already
    	// had.
    	switch(canProtocolEE)
    	{
    	//J1939
    	case 0:
    	case 2:    		
    		_idLabel.setText("J1939 CAN Status:");
    		break;
    		
    	//CANopen
    	case 1:
    	case 3:   	
    		_idLabel.setText("CANopen Status:");
    		break;
    	
    	//can Protocol EE set to disabled
    	case 4:
    	case 6:
    		_idLabel.setText("CAN Status:");
			_label.setText("CAN Control Disabled");
    		// Returning here skips the timing and operating-mode text entirely.
    		return;
    		
		//any other protocol leaves the id label unchanged
		default:
			break;
    	} //end of switch(canProtocolEE)

    	//message to be set to the label
    	String text = "";

    	//first part of the label: bit 2 of GLOBAL_TE set means still waiting
    	if( (globalTEValue & 4) == 4)
    	{
    		// Bit 2 (mask 4) of GLOBAL_TE alone decides this first half; other bits are ignored.
    		text += "Waiting for global timing and energy values";
    	}
    	else
    	{
    		text += "Global timing and energy values received";
    	}
    	
    	// Example: CANOP 1, CanProtocolEE 1, GLOBAL_TE 4 and mode 2 give id text "CANopen Status:"
    	// and label "Waiting for global timing and energy values -- Active".
    	switch(operatingModeValue)
    	{
    	//waiting means no connection
    	case 1:
    		text += "  -- Waiting to enable CAN communication";
    		break;
    		
    	//can active means coms established
    	case 2:
    		text += " -- Active";
    		break;
    		
    	//255 means canot claim address
    	case 255:
    		text += " -- Can't claim address: Power has to be cycled to start CAN";
    		break;
    		
    	//default or not in the above list means intermediate option
    	default:
    		// Every mode other than 1, 2 and 255 falls here.
    		text += " -- Intermediate operating mode";
    		break;
    	} //end of switch(operatingModeValue)
    	
    	_label.setText(text);
    }
}
