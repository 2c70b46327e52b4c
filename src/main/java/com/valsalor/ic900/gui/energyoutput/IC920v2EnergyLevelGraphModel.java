package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.Application;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * The bar graph model used to create the energy output bar graph.
 */
public class IC920v2EnergyLevelGraphModel extends EnergyLevelGraphModel {

    // *************************************** Variables ************************************************************

    private final int _numCoils;

    /**
     * One entry per coil, with index 0 for coil 1. The array is null until parametersAvailable.
     * parametersUnavailable nulls it entry by entry but keeps the array itself.
     */
    private Parameter[] _params;
    private Parameter _highHighParam;
    private Parameter _highParam;
    private Parameter _lowParam;
    private Parameter _lowLowParam;
    private Parameter _failureParam;
    private Parameter _warningParam;

    /**
     * Listener for the timer.  The timer updates the graph every 2 seconds.
     */
    public class UpdateTimerListener implements ActionListener {
        /**
         * Updates the graph.
         *
         * @param e the ActionEvent
         */
        public void actionPerformed(ActionEvent e) {
            updateGraph();
        }
    }

    /**
     * The timer fires every 2000 ms on the Swing event thread. It runs only between
     * parametersAvailable and parametersUnavailable.
     */
    private final Timer _updateTimer = new Timer(2000, new UpdateTimerListener());
    private static final int SCALE_MIN = 10;
    private static final int SCALE_MAX = 100;


    // *************************************** Constructors *********************************************************

    /**
     * Constructor.  Takes an argument for the number of coils on the ignition.
     *
     * @param numCoils int - number of coils on the ignition
     */
    public IC920v2EnergyLevelGraphModel(int numCoils) {
        _numCoils = numCoils;
    }

    // *************************************** Getters **************************************************************

    /**
     * This method is called when the panel has the focus.  Does nothing.
     *
     * @throws InterruptedException the interrupted exception
     */
    public void bandwidthNeeded() throws InterruptedException {
    }

    /**
     * This method is called when the panel is losing focus.  Does nothing.
     *
     * @throws InterruptedException the interrupted exception
     */
    public void bandwidthNotNeeded() throws InterruptedException {
    }

    /**
     * Returns the average value.  This is the calculated my taking the (scaled) sum of all effective coil values,
     * then dividing by the number of coils.
     *
     * @return the average value
     */
    public int getAverageValue() {
        if (_params == null) {
            return 0;
        }

        // If any coil is missing or unvalued, the whole average is 0. Example: scaled values 40,
        // 50 and 60 give 150 / 3 = 50. With zero coils the division is 0f / 0, which is NaN, and
        // Math.round returns 0 for it.
        float total = 0;
        for (int i = 0; i < _params.length; i++) {
            if ((_params[i] == null) || (!_params[i].isValued())) {
                return 0;
            }

            float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
            total += scaleValue(floatValue);
        }

        // if all parameters are valid
        return Math.round(total / _params.length);
    }

    /**
     * Returns the string representation of the category of the data item at the specified index.
     *
     * @param i the index of the category
     *
     * @return the string
     */
    public String getCategory(int i) {
        // Categories are 1-based labels: index 0 gives "1".
        return Integer.toString(i + 1);
    }

    /**
     * Returns the failure limit.
     *
     * @return the failure limit
     */
    public int getFailureLimit() {
        if (_failureParam == null || !_failureParam.isValued()) {
            return 0;
        }

        // Limits are read as CharacterDataType and coil values as UnsignedShortDataType. Any other
        // value type here throws ClassCastException.
        return ((CharacterDataType) _failureParam.value()).getValue();
    }

    /**
     * Returns the high-high limit in percent.
     *
     * @return the high-high limit
     */
    public int getHighHighLimit() {
        if (_highHighParam == null || !_highHighParam.isValued()) {
            return 0;
        }

        return ((CharacterDataType) _highHighParam.value()).getValue();
    }

    /**
     * Returns the high warning limit in percent.
     *
     * @return the high warning limit
     */
    public int getHighLimit() {
        if (_highParam == null || !_highParam.isValued()) {
            return 0;
        }

        return ((CharacterDataType) _highParam.value()).getValue();
    }

    /**
     * Returns the low warning limit in percent.
     *
     * @return the low warning limit
     */
    public int getLowLimit() {
        if (_lowParam == null || !_lowParam.isValued()) {
            return 0;
        }

        return ((CharacterDataType) _lowParam.value()).getValue();
    }

    /**
     * Returns the low-low limit in percent.
     *
     * @return the low-low limit
     */
    public int getLowLowLimit() {
        if (_lowLowParam == null || !_lowLowParam.isValued()) {
            return 0;
        }

        return ((CharacterDataType) _lowLowParam.value()).getValue();
    }

    /**
     * Returns the value of the data item at the specified index.
     *
     * @param i the index of the data item
     *
     * @return the scaled value
     */
    public int getValue(int i) {
        // i is not range-checked. Once _params exists, an index outside 0 to _numCoils - 1 throws.
        if (_params == null || _params[i] == null || !_params[i].isValued()) {
            return 0;
        }

        float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
        return scaleValue(floatValue);
    }

    /**
     * Returns the warning limit.
     *
     * @return the warning limit
     */
    public int getWarningLimit() {
        if (_warningParam == null || !_warningParam.isValued()) {
            return 0;
        }

        return ((CharacterDataType) _warningParam.value()).getValue();
    }

    /**
     * Returns true if the data item value at the specified index is within the warning, failure, high, and low limits.
     *
     * @param i the index of the data item
     *
     * @return true if the data item is within the limits; false otherwise
     */
    public boolean isInLimits(int i) {
        // Returns true while any coil or limit parameter is missing or unvalued, so nothing is
        // reported out of limits until all values are known.
        if (_params == null || _params[i] == null || !_params[i].isValued() ||
                _failureParam == null || !_failureParam.isValued() ||
                _warningParam == null || !_warningParam.isValued() ||
                _highHighParam == null || !_highHighParam.isValued() ||
                _highParam == null || !_highParam.isValued() ||
                _lowLowParam == null || !_lowLowParam.isValued() ||
                _lowParam == null || !_lowParam.isValued()) {
            return true;
        }

        float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
        float actualValue = scaleValue(floatValue);
        int averageValue = getAverageValue();

        // meter is out of range
        if ((actualValue >= getFailureLimit()) ||
                (actualValue >= getWarningLimit()) ||
                (actualValue >= averageValue + getHighHighLimit() * .01f * averageValue) ||
                (actualValue >= averageValue + getHighLimit() *.01f * averageValue) ||
                (actualValue <= averageValue - getLowLimit() * .01f * averageValue) ||
                (actualValue <= averageValue - getLowLowLimit() * .01f * averageValue)) {
            return false;
        }

        return true;
    }

    /**
     * This is called when a bar in the bar graph panel needs to be updated.  This calls fireDataChanged.
     *
     * @param barNumber the number of the bar
     */
    public void onBarUpdate(int barNumber) {
        // barNumber is not used; any bar update fires a change for the whole series.
        fireDataChanged();
    }

    /**
     * This is called when parameters become available.  It will populate the parameters and add them into the live
     * parameter group manager.
     *
     * @param paramNamespace ParameterNamespace
     *
     * @throws InterruptedException the interrupted exception
     */
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException {
        try {
            _params = new Parameter[_numCoils];

            // Coil numbers are 1-based. Odd coils read ODD_E_PWM[n] and even coils read
            // EVEN_E_PWM[n]. For example, coil 3 is ODD_E_PWM[3], stored at index 2.
            for (int i = 1; i <= _params.length; i++) {
                if (i % 2 != 0) {
                    _params[i - 1] = paramNamespace.parameter("ODD_E_PWM[" + i + "]");
                } else {
                    _params[i - 1] = paramNamespace.parameter("EVEN_E_PWM[" + i + "]");
                }
            }

            for (int i = 0; i < _params.length; i++) {
                // Only the coil parameters join the live parameter group. The six limits below are
                // fetched once with updateValue.
                Application.getSingleton().getLiveParamGroupMgr().addToGroup(_params[i], 250);
            }

            _highHighParam = paramNamespace.parameter("ENERGY_HIGH_HIGH");
            _highParam = paramNamespace.parameter("ENERGY_HIGH");
            _lowParam = paramNamespace.parameter("ENERGY_LOW");
            _lowLowParam = paramNamespace.parameter("ENERGY_LOW_LOW");
            _failureParam = paramNamespace.parameter("ENERGY_FAIL");
            _warningParam = paramNamespace.parameter("ENERGY_WARN");

            _highHighParam.updateValue();
            _highParam.updateValue();
            _lowParam.updateValue();
            _lowLowParam.updateValue();
            _failureParam.updateValue();
            _warningParam.updateValue();
        } catch (ParameterNotAvailableException e) {
            // A missing parameter is rethrown unchecked with only its message, and the timer is
            // then not started. Parameters looked up before the failure stay assigned.
            throw new RuntimeException(e.getMessage());
        }

        _updateTimer.start();
    }

    /**
     * This is called when parameters become unavailable.  It removes the parameters.
     *
     * @throws InterruptedException the interrupted exception
     */
    public void parametersUnavailable() throws InterruptedException {
        // Entries are cleared but the array keeps its length. Afterwards getValue returns 0,
        // isInLimits returns true, and getAverageValue returns 0.
        for (int i = 0; i < _params.length; i++) {
            if (_params[i] != null) {
                _params[i] = null;
            }
        }

        if (_highHighParam != null) {
            _highHighParam = null;
        }

        if (_highParam != null) {
            _highParam = null;
        }

        if (_lowParam != null) {
            _lowParam = null;
        }

        if (_lowLowParam != null) {
            _lowLowParam = null;
        }

        if (_failureParam != null) {
            _failureParam = null;
        }

        if (_warningParam != null) {
            _warningParam = null;
        }

        _updateTimer.stop();
    }

    /**
     * Takes a raw value (straight from the meter), then scales it to a data usable by the graph.
     *
     * @param floatValue the float value
     *
     * @return the scaled value
     */
    private int scaleValue(float floatValue) {
        // Example: raw 112 gives 0, raw 180 gives 10 and raw 792 gives 100. Raw values below 112
        // give negative results.
        return Math.round((floatValue - 112) / 6.8f);
    }

    /**
     * Returns the number of data items in the series.
     *
     * @return the number of data items in the series
     */
    public int seriesLength() {
        return _numCoils;
    }

    /**
     * Updates the graph.
     */
    private void updateGraph() {
        // The graph is refreshed only when every coil has a value; a single unvalued coil skips
        // this tick.
        for (int i = 0; i < _params.length; i++) {
            if (!_params[i].isValued()) {
                return;
            }
        }

        fireDataChanged();
    }
}
