/*
 * Makes the slow speed checkbox depend on the "NUMBER_OF_TEETH" parameter. After the inherited
 * checkbox handling of each value change, the checkbox is disabled and cleared at 200 teeth or
 * more, and enabled below that. parametersAvailable attaches this listener to the teeth parameter
 * and requests its value, while parametersUnavailable and dispose detach it.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JCheckBox;

/**
 * This class provides the functionality associated with
 * the slow speed input checkbox
 *
 */
public class SlowSpeedCheckBoxController extends CheckBoxController
implements ParameterCommunicationStatusListener
{
    private Parameter _numTeethParam;
    private final JCheckBox _checkBox;

    public SlowSpeedCheckBoxController(JCheckBox checkBox)
    {
        super(checkBox);
        _checkBox = checkBox;
    }

    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    public void dispose()
    {
        super.dispose();
        try
        {
            // This detaches from the teeth parameter. An InterruptedException is dropped here, so
            // dispose never throws it.
            parametersUnavailable();
        }
        catch (InterruptedException e)
        {
        }
    }

    //=================================================
    // ParameterValueChangedListener Interface Implementation
    //=================================================

    public boolean parameterChangedNotification()
    {
        // The inherited handling runs first, and the teeth rule below then sets enablement.
        super.parameterChangedNotification();

        // Slow speed input is not allowed with 200 or more teeth
        if (_numTeethParam != null && _numTeethParam.isValued())
        {
            // Example: 200 teeth disables the box and, if it was checked, unchecks it and then
            // calls setParamValue. 199 teeth enables it. While the teeth parameter is null or has
            // no value, enablement is left as it is.
            if (((UnsignedShortDataType)_numTeethParam.value()).getValue() >= 200)
            {
                disable();
                if (_checkBox.isSelected())
                {
                    _checkBox.setSelected(false);
                    setParamValue();
                }
            }
            else
            {
                enable();
            }
        }

        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _numTeethParam = paramNamespace.parameter("NUMBER_OF_TEETH");
            _numTeethParam.addValueChangedListener(this);
            _numTeethParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            // A missing teeth parameter surfaces as a RuntimeException that carries only the
            // original message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
        if (_numTeethParam != null)
        {
            _numTeethParam.removeValueChangedListener(this);
            _numTeethParam = null;
        }
    }
}
