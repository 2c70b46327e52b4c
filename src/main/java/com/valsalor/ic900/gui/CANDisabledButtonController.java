/*
 * Keeps a Swing button's enabled state in step with the CANOP parameter: the button is enabled
 * only while CANOP reads 0. When parameters become available the controller registers itself as a
 * value listener on CANOP and requests a fresh value. Each change notification then posts the new
 * enabled state to the Swing event thread. When parameters go away it unregisters and drops the
 * reference, so later notifications do nothing and the button keeps its last state.
 */
package com.valsalor.ic900.gui;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Controller that listenes to the CANOP parameter to determine
 * if CAN comm is disabled or not.
 * If it is disabled then the button is enabled, if it is not
 * then the button is disabled. 
 */
public class CANDisabledButtonController implements ParameterCommunicationStatusListener,
										   ParameterValueChangedListener
{
    private Parameter _canopParam;
	private final JButton _button;
	private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short) 0x00);
								   
	public CANDisabledButtonController(JButton button)	throws InterruptedException
	{
		_button = button;
	}
	
	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
	 */
	public void bandwidthNeeded() throws InterruptedException {}

	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
	 */
	public void bandwidthNotNeeded() throws InterruptedException {}

	/*
	 * @see com.valsalor.servlink.parameter.ParameterValueChangedListener#parameterChangedNotification()
	 */
	public boolean parameterChangedNotification() throws InterruptedException
	{
		// Nothing to act on before parametersAvailable, after parametersUnavailable, or before
		// CANOP has a value.
		if (_canopParam == null || !_canopParam.isValued())
			return false;

		// Computed before invokeLater because the Runnable can only capture a final local; any
		// nonzero CANOP value disables the button.
		final boolean enabled = ((CharacterDataType) _canopParam.value()).getValue() == 0;
		SwingUtilities.invokeLater(new Runnable()
		                           	{
			                            public void run()
			                            {
			                                _button.setEnabled(enabled);
			                            }
			                        });
		// Returns false on every path.
		return false;
	}

	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
	{
		try
		{
			_canopParam = paramNamespace.parameter("CANOP");
	        // The listener is added before updateValue so any change raised by that request
	        // reaches this controller.
	        _canopParam.addValueChangedListener(this);
			_canopParam.updateValue();
		}
		catch (ParameterNotAvailableException e)
		{
			// A missing CANOP parameter surfaces as an unchecked exception carrying only the
			// original message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
	 */
	public void parametersUnavailable() throws InterruptedException
	{
		if (_canopParam != null)
		{
		    _canopParam.removeValueChangedListener(this);
		    _canopParam = null;
		}
	}
}
