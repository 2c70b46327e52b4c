/*
 * Shows on a label the average energy level of all coils, with each coil scaled from 0 to 100 by
 * its own range limits and the average formatted with one decimal. parametersAvailable looks up
 * the coil count parameter, listens to it, requests its value and starts a two-second Swing timer.
 * Each change of the count rebuilds the array of per-coil parameters from the ODD_E_PWM and
 * EVEN_E_PWM families and adds them to the live parameter group. Each timer tick recomputes the
 * text once every parameter has a value. parametersUnavailable drops the references, stops the
 * timer and disables the labels.
 */
package com.valsalor.ic900.gui;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * JLabel - average value of a group of energy level params.
 */
public class TIS910v1AverageEnergyLevelController implements ParameterValueChangedListener,
        ParameterCommunicationStatusListener
{
    /**
     * Runs on each tick of _updateTimer, which javax.swing.Timer fires on the event dispatch
     * thread.
     */
    public class UpdateTimerListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            updateLabel();
        }
    }

    /**
     * EnergyLevelListener - no-op listener registered on each energy level parameter.
     */
    class EnergyLevelListener implements ParameterValueChangedListener
    {
        /**
         * Always returns false; the per-coil values are read by the timer, not in this
         * notification.
         */
        public boolean parameterChangedNotification()
        {
          
            return false;
        }
    }

    private ParameterNamespace _paramNamespace;

    private final JLabel _averageEnergyLabel;

    private final JLabel _averageEnergyIdLabel;

    private final JLabel _averageEnergyUnitsLabel;

    /**
     * The period is 2000 ms; the timer starts in parametersAvailable and stops in
     * parametersUnavailable.
     */
    private final Timer _updateTimer = new Timer(2000, new UpdateTimerListener());

    private static final int SCALE_MIN = 0;

    private static final int SCALE_MAX = 100;

    private Parameter _numCoilsParam;

    /**
     * One entry per coil, with index 0 for coil 1; null until the coil count first changes and
     * again after parametersUnavailable.
     */
    private Parameter[] _params;

    private static final int MAX_NUM_COILS = 24;

    public TIS910v1AverageEnergyLevelController(JLabel averageEnergyLabel, JLabel averageEnergyIdLabel,
            JLabel averageEnergyUnitsLabel)
    {
        _averageEnergyLabel = averageEnergyLabel;
        _averageEnergyIdLabel = averageEnergyIdLabel;
        _averageEnergyUnitsLabel = averageEnergyUnitsLabel;
       
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
     */
    public void bandwidthNeeded() throws InterruptedException
    {
        // Nothing to do here.

    }

  
    /*
     * (non-Javadoc)
     * 
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
     */
    public void bandwidthNotNeeded() throws InterruptedException
    {
        // Nothing to do here.
    }

    private String getAverageValue()
    {
        float total = 0;

        // The count is read again here, so it must not exceed _params.length or the loop indexes
        // past the array.
        int numCoils = ((CharacterDataType)_numCoilsParam.value()).getValue();

        for (int i = 0; i < numCoils; i++) {

            float floatValue = ((UnsignedShortDataType)_params[i].value()).getValue();

            // Each parameter's write constraint must be a RangeWriteConstraint with unsigned-short
            // bounds; otherwise these casts throw ClassCastException.
            float min = ((UnsignedShortDataType)((RangeWriteConstraint)_params[i].getWriteConstraint()).getMin()).getValue();

            float max = ((UnsignedShortDataType)((RangeWriteConstraint)_params[i].getWriteConstraint()).getMax()).getValue();

            total += scaleValue(floatValue, min, max);
        }
        // Example: two coils scaled to 50 and 100 give a total of 150, which is shown as 75.0.
        return Constants.ONE_DECIMAL_FORMAT.format(total / numCoils);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valsalor.servlink.parameter.ParameterValueChangedListener#parameterChangedNotification()
     */
    public boolean parameterChangedNotification() throws InterruptedException
    {
        try {
            // The array is replaced on every count change; for a count of 4 it holds ODD_E_PWM[1],
            // EVEN_E_PWM[2], ODD_E_PWM[3] and EVEN_E_PWM[4].
            _params = new Parameter[((CharacterDataType)_numCoilsParam.value()).getValue()];
            // odd coil numbers use ODD_E_PWM, even ones EVEN_E_PWM (1-based index)
            for (int i = 1; i <= _params.length; i++) {
                if ((i % 2) != 0) {
                    _params[i - 1] = _paramNamespace.parameter("ODD_E_PWM" + "[" + i + "]");
                } else {
                    _params[i - 1] = _paramNamespace.parameter("EVEN_E_PWM" + "[" + i + "]");
                }
                _params[i - 1].addValueChangedListener(new EnergyLevelListener());
            }
            for (int i = 0; i < _params.length; i++) {
                // Each coil parameter is added to the live group with the argument 250.
                Application.getSingleton().getLiveParamGroupMgr().addToGroup(_params[i], 250);
            }
          
        } catch (ParameterNotAvailableException e) {
            // A missing per-coil parameter becomes an unchecked exception that carries only the
            // message.
            throw new RuntimeException(e.getMessage());
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
     */
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        _paramNamespace = paramNamespace;

        try {
            _numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
            _numCoilsParam.addValueChangedListener(this);
            // _params is built only in the count's change notification, so until then updateLabel
            // returns at once.
            _numCoilsParam.updateValue();
        } catch (ParameterNotAvailableException e) {
            throw new RuntimeException(e.getMessage());
        }

        // The timer may start before _params exists, and any tick before then does nothing.
        _updateTimer.start();

        _averageEnergyLabel.setEnabled(true);
        _averageEnergyIdLabel.setEnabled(true);
        _averageEnergyUnitsLabel.setEnabled(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
     */
    public void parametersUnavailable() throws InterruptedException
    {
        if (_params != null) {

            for (int i = 0; i < _params.length; i++) {
                if (_params[i] != null) {

                    _params[i] = null;
                }
            }
            _params = null;
        }

        if (_numCoilsParam != null) {
            _numCoilsParam = null;
        }

        // With the timer stopped and _params null, updateLabel no longer reads the released
        // parameters.
        _updateTimer.stop();

        _averageEnergyLabel.setEnabled(false);
        _averageEnergyIdLabel.setEnabled(false);
        _averageEnergyUnitsLabel.setEnabled(false);
    }

    private float scaleValue(float floatValue, float min, float max)
    {
        // Linear map from [min, max] to [0, 100]: a value of 300 with min 100 and max 500 gives
        // (300 - 100) * 100 / 400 = 50.
        return SCALE_MIN + ((floatValue - min) * ((float)(SCALE_MAX - SCALE_MIN) / (max - min)));
    }

    private void updateLabel()
    {
        if (_params == null) {
            return;
        }

        for (int i = 0; i < _params.length; i++) {

            // If any coil parameter has no value, the previous text stays until a later tick.
            if (!_params[i].isValued()) {
                return;
            }
        }

        if (!_numCoilsParam.isValued()) {
            return;
        }
        _averageEnergyLabel.setText(getAverageValue());
    }
}
