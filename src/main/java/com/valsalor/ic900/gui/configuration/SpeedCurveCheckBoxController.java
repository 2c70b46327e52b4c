/*
 * Enables the speed curve checkbox only while three things hold: a parameter has been given
 * through setParameter, the "SPD_BRKPTS" parameter has a nonzero character value, and the schedule
 * has not been reported disabled through updateEnablement. setEnablement checks these conditions.
 * It runs after each value change seen by this listener, after setParameter, and on each
 * updateEnablement call. dispose detaches from the speed points parameter and removes this object
 * from the application's parameter communication status listeners.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 * This class controls the communication and input areas between
 * the GUI and the parameter which are associated with the speed
 * curve checkbox.
 *
 */
public class SpeedCurveCheckBoxController extends CheckBoxController
implements ParameterCommunicationStatusListener
{
    private Parameter _speedPointsParam;

    /**
     * This stays false until updateEnablement(false) is called, so the schedule counts as enabled
     * by default.
     */
    private boolean _scheduleDisabled = false;

    public SpeedCurveCheckBoxController(JCheckBox checkBox)
    {
        super(checkBox);
        // The inherited parameter stays null until setParameter is called, which keeps the box
        // disabled in setEnablement.
        _param = null;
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

        if (_speedPointsParam != null)
        {
            _speedPointsParam.removeValueChangedListener(this);
            _speedPointsParam = null;
        }

        // Removal from the application's listener list is queued on the Swing event thread with
        // invokeLater, so it runs after dispose returns.
        SwingUtilities.invokeLater(
                          new Runnable()
                          {
                              public void run()
                              {
                                  Application.getSingleton().removeParameterCommunicationStatusListener(
                                          SpeedCurveCheckBoxController.this);
                              }
                          });
    }

    //=================================================
    // ParameterValueChangedListener Interface Implementation
    //=================================================
    public boolean parameterChangedNotification()
    {
        super.parameterChangedNotification();
        setEnablement();

        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _speedPointsParam = paramNamespace.parameter("SPD_BRKPTS");
            _speedPointsParam.addValueChangedListener(this);
            _speedPointsParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
        if (_speedPointsParam != null)
        {
            _speedPointsParam.removeValueChangedListener(this);
            _speedPointsParam = null;
        }
    }

    private void setEnablement()
    {
        if (_param != null &&
            _speedPointsParam != null &&
            _speedPointsParam.isValued())
        {
            // Example: a speed points value of 0 disables the box even when a parameter is set. A
            // value of 3 enables it unless _scheduleDisabled is true. A null parameter, or speed
            // points with no value, also disables it.
            if (!_scheduleDisabled && ((CharacterDataType)_speedPointsParam.value()).getValue() != 0)
            {
                enable();
            }
            else
            {
                disable();
            }
        }
        else
        {
            disable();
        }
    }

    public void setParameter(Parameter param) throws InterruptedException
    {
        _param = param;
        // A null param fails here with NullPointerException. The listener is added at once, but
        // the first enablement check is queued on the Swing event thread.
        _param.addValueChangedListener(this);
        SwingUtilities.invokeLater(
                          new Runnable()
                          {
                              public void run()
                              {
                                  setEnablement();
                              }
                          });
    }

    public void updateEnablement(boolean scheduleEnabled)
    {
        // Example: updateEnablement(false) sets _scheduleDisabled and disables the box whatever
        // the speed points value is.
        _scheduleDisabled = !scheduleEnabled;
        setEnablement();
    }
}
