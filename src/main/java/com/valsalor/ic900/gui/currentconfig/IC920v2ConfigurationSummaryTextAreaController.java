/*
 * Adds the Modbus settings and a J1939 CAN section to the shared IC9XX configuration summary text
 * area. parametersAvailable looks up the three Modbus parameters and then hands the namespace to
 * the superclass. addListeners subscribes this controller to them and requests fresh values.
 * parameterChangedNotification defers to the superclass only once all three hold values.
 * setModbusText and setCanText then append their sections to the inherited _textArea.
 */
package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JTextArea;

public class IC920v2ConfigurationSummaryTextAreaController extends IC9XXConfigurationSummaryTextAreaController
{
	private Parameter _modbusAddress;	
	private Parameter _modbusModeEnable;	
	private Parameter _modbusWriteEnable;
	
	public IC920v2ConfigurationSummaryTextAreaController(JTextArea textArea)
	{
		super(textArea);
	}

	protected void addListeners() throws InterruptedException
	{
	    super.addListeners();
		
		// Registration is skipped while any Modbus field is null, for example before
		// parametersAvailable has run or after parametersUnavailable has cleared them.
		if(_modbusAddress == null || _modbusModeEnable == null || _modbusWriteEnable == null)
		{
			return;
		}
		else
		{
			_modbusAddress.addValueChangedListener(this);
			_modbusModeEnable.addValueChangedListener(this);
			_modbusWriteEnable.addValueChangedListener(this);
			
			// Values are requested only after this controller is registered, so the resulting
			// change notifications reach it.
			_modbusAddress.updateValue();
			_modbusModeEnable.updateValue();
			_modbusWriteEnable.updateValue();
		}
	}
	
	public boolean parameterChangedNotification() throws InterruptedException 
	{
		// Until all three Modbus values have arrived this returns false and the superclass is not
		// consulted.
		if(_modbusAddress.isValued() && _modbusModeEnable.isValued() && _modbusWriteEnable.isValued())
	    {
	    	return super.parameterChangedNotification();
	    }
	    return false;
	}
	
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException 
	{
		try
		{
			// If any of these names is missing, the checked exception is rethrown as a
			// RuntimeException carrying only its message, and super.parametersAvailable is never
			// reached.
			_modbusAddress = paramNamespace.parameter("MODBUS_CONTROL_ADDRESS");
			_modbusModeEnable = paramNamespace.parameter("MODBUS_MODE_ENABLE");
			_modbusWriteEnable = paramNamespace.parameter("MODBUS_WRITE_ENABLE");
		}
		catch(ParameterNotAvailableException e)
		{
			throw new RuntimeException(e.getMessage());
		}
		
		// The Modbus fields are assigned before the superclass receives the namespace, so any
		// override it reaches from there already sees them.
		super.parametersAvailable(paramNamespace);
	}

	public void parametersUnavailable() throws InterruptedException 
	{
		// Each parameter is unsubscribed and cleared on its own, so a partly filled set is
		// handled; the superclass is torn down last.
		if(_modbusAddress != null)
		{
			_modbusAddress.removeValueChangedListener(this);
			_modbusAddress = null;
		}
		
		if(_modbusModeEnable != null)
		{
			_modbusModeEnable.removeValueChangedListener(this);
			_modbusModeEnable = null;
		}
		
		if(_modbusWriteEnable != null)
		{
			_modbusWriteEnable.removeValueChangedListener(this);
			_modbusWriteEnable = null;
		}
		
	    super.parametersUnavailable();
	}
	
	protected void removeListeners() throws InterruptedException
    {
		_modbusAddress.removeValueChangedListener(this);
		_modbusModeEnable.removeValueChangedListener(this);
		_modbusWriteEnable.removeValueChangedListener(this);
		
		_modbusAddress.updateValue();
		_modbusModeEnable.updateValue();
		_modbusWriteEnable.updateValue();
		
	    super.removeListeners();
    }
    
	protected void setCanText()
	{
		_textArea.append("CAN\n");
		// _writeWithCan and _canId are inherited fields; this override writes the J1939 control
		// flag and diagnostic priority.
		_textArea.append("\tJ1939 CAN control: \t\t\t" + toEnabledDisabledString(_writeWithCan.value()) + "\n");
		_textArea.append("\tJ1939 Diagnostic Priority: \t" + _canId.value().displayableString() + "\n");
	}
	
	protected void setModbusText()
	{
		_textArea.append("MODBUS\n");
		// The slave address is shown in its displayable form, while the two flags are reduced to
		// Enabled or Disabled.
		_textArea.append("\tModbus RTU Slave address: \t" + _modbusAddress.value().displayableString() + "\n");
		_textArea.append("\tModbus Mode Enable:\t\t\t"   + toEnabledDisabledString(_modbusModeEnable.value()) + "\n");
		_textArea.append("\tModbus Write Enable: \t\t\t" + toEnabledDisabledString(_modbusWriteEnable.value()) + "\n");
	}
	
	private String toEnabledDisabledString(DataType value)
    {
	    // Any nonzero count gives "Enabled": 1 or 255 both print "Enabled", and only 0 prints
	    // "Disabled".
	    return (DataType.toCounts(value) != 0) ? "Enabled" : "Disabled";
    }
}
