/*
 * Supplies the data for the energy bar graph, one bar per coil. parametersAvailable looks up one
 * PWM parameter per coil and the six energy limit parameters, then starts a two-second Swing
 * timer. Each tick notifies graph listeners, but only once every coil parameter has a value. Bar
 * values are raw coil values rescaled to a percentage of each parameter's RangeWriteConstraint
 * bounds. parametersUnavailable and the timer read _params, so parametersAvailable must run first.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.Application;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class TIS910v1EnergyLevelGraphModel extends EnergyLevelGraphModel {

	/**
	 * Fixes both the length of the coil parameter array and the value returned by seriesLength.
	 */
	private final int _numCoils;
	private Parameter[] _params;
	private Parameter _highHighParam;
	private Parameter _highParam;
	private Parameter _lowParam;
	private Parameter _lowLowParam;
	private Parameter _failureParam;
	private Parameter _warningParam;

	public class UpdateTimerListener implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			updateGraph();
		}
	}

	/**
	 * Fires every 2000 ms. It is created with the object, started in parametersAvailable and
	 * stopped in parametersUnavailable.
	 */
	private final Timer _updateTimer = new Timer(2000, new UpdateTimerListener());

	private static final int SCALE_MIN = 0; // a percentage
	private static final int SCALE_MAX = 100; // a percentage

	public TIS910v1EnergyLevelGraphModel(int numCoils) {
		_numCoils = numCoils;
	}

	public void bandwidthNeeded() throws InterruptedException {
	}

	public void bandwidthNotNeeded() throws InterruptedException {
	}

	/**
	 * Returns 0 if any coil lacks a value. Otherwise the truncated percentages are summed and
	 * divided as integers: for example, 50 and 51 give 101 / 2 = 50.
	 */
	public int getAverageValue() {
		if( _params == null ) {
			return 0; // Invalid value
		}

		int total = 0;
		for (int i = 0; i < _params.length; i++) {
			if (_params[i] == null || !_params[i].isValued()) {
				return 0; // invalid value
			}
			
			// The 'value' on the bar is in units of percentage
			float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
			// These casts require each coil parameter to carry a RangeWriteConstraint whose bounds
			// are UnsignedShortDataType.
			float min = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMin()).getValue();
			float max = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMax()).getValue();
			total += scaleValue(floatValue, min, max);
			
		}
		return total / _params.length; // rounded down
	}

	/**
	 * Category labels start at 1, so bar index 0 is labelled "1".
	 */
	public String getCategory(int i) {
		return Integer.toString(i + 1);
	}

	/**
	 * Each limit getter returns the raw CharacterDataType value, or 0 when the parameter has not
	 * been looked up or has no value.
	 */
	public int getFailureLimit() {
		if (_failureParam != null && _failureParam.isValued()) {
			return ((CharacterDataType) _failureParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	public int getHighHighLimit() {
		if (_highHighParam != null && _highHighParam.isValued()) {
			return ((CharacterDataType) _highHighParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	public int getHighLimit() {
		if (_highParam != null && _highParam.isValued()) {
			return ((CharacterDataType) _highParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	public int getLowLimit() {
		if (_lowParam != null && _lowParam.isValued()) {
			return ((CharacterDataType) _lowParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	public int getLowLowLimit() {
		if (_lowLowParam != null && _lowLowParam.isValued()) {
			return ((CharacterDataType) _lowLowParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	/**
	 * i must lie between 0 and numCoils minus 1 once _params exists. A missing or unvalued coil
	 * yields 0.
	 */
	public int getValue(int i) {
		if (_params != null	&& _params[i] != null && _params[i].isValued()) {
			// The 'value' on the bar is in units of percentage
			float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
			float min = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMin()).getValue();
			float max = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMax()).getValue();
			int percentage = scaleValue(floatValue, min, max);
			return percentage;
		} else {
			return 0; // Invalid value
		}
	}

	public int getWarningLimit() {
		if (_warningParam != null && _warningParam.isValued()) {
			return ((CharacterDataType) _warningParam.value()).getValue();
		} else {
			return 0; // Invalid value
		}
	}

	/**
	 * Returns true whenever coil i or any limit lacks a value. Otherwise it returns false if the
	 * value reaches the fail or warning limit, or strays from the average by the high or low
	 * percentage. For example, with an average of 50 and a high limit of 20, any value of 60 or
	 * more (50 + 20 × 0.01 × 50) is out of limits.
	 */
	public boolean isInLimits(int i) {
		if (_params != null && _params[i] != null && _params[i].isValued()
				&& _failureParam != null && _failureParam.isValued()
				&& _warningParam != null && _warningParam.isValued()
				&& _highHighParam != null && _highHighParam.isValued()
				&& _highParam != null && _highParam.isValued()
				&& _lowLowParam != null && _lowLowParam.isValued()
				&& _lowParam != null && _lowParam.isValued()) {
			
			float floatValue = ((UnsignedShortDataType) _params[i].value()).getValue();
			float min = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMin()).getValue();
			float max = ((UnsignedShortDataType) 
					((RangeWriteConstraint) _params[i].getWriteConstraint()).getMax()).getValue();
			float actualValue = scaleValue(floatValue, min, max);		
			
			int averageValue = getAverageValue();
			
			// Validate whether then actual value is beyond any limits; if so return false,
			// otherwise return true.
			return ! ( actualValue >= getFailureLimit()
					|| actualValue >= getWarningLimit()
					|| actualValue >= averageValue + ( getHighHighLimit() * 0.01f * averageValue )
					|| actualValue >= averageValue + ( getHighLimit() * 0.01f * averageValue )
					|| actualValue <= averageValue - ( getLowLimit() * 0.01f * averageValue )
					|| actualValue <= averageValue - ( getLowLowLimit() * 0.01f * averageValue ) );
		} else {
			return true; // valid by default
		}
	}

	/**
	 * The bar number is not used; every change notifies listeners about the whole graph.
	 */
	public void onBarUpdate(int barNumber) {
		fireDataChanged();
	}

	public void parametersAvailable(ParameterNamespace paramNamespace)
			throws InterruptedException {
		try {
			_params = new Parameter[_numCoils];
			// Names are numbered from 1 while slots are numbered from 0. For example, i=1 gives
			// "ODD_E_PWM[1]" in slot 0 and i=2 gives "EVEN_E_PWM[2]" in slot 1.
			for (int i = 1; i <= _params.length; i++) {
				if (i % 2 != 0) {
					_params[i - 1] = paramNamespace.parameter("ODD_E_PWM" + "[" + i + "]");
				} else {
					_params[i - 1] = paramNamespace.parameter("EVEN_E_PWM" + "[" + i + "]");
				}
			}
			
			for (int i = 0; i < _params.length; i++) {
				// Coil parameters are handed to the live parameter group manager, while the limit
				// parameters below each get a single updateValue call.
				Application.getSingleton().getLiveParamGroupMgr().addToGroup(_params[i],250);
			}

			_highHighParam = paramNamespace.parameter("ENERGY_HIGH_HIGH");
			_highParam = paramNamespace.parameter("ENERGY_HIGH");
			_lowParam = paramNamespace.parameter("ENERGY_LOW");
			_lowLowParam = paramNamespace.parameter("ENERGY_LOW_LOW");
			_failureParam = paramNamespace.parameter("ENERGY_FAIL");
			_warningParam = paramNamespace.parameter("ENERGY_WARN");
			
			// Update the parameter values now
			_highHighParam.updateValue();
			_highParam.updateValue();
			_lowParam.updateValue();
			_lowLowParam.updateValue();
			_failureParam.updateValue();
			_warningParam.updateValue();
		} catch (ParameterNotAvailableException e) {
			// A missing parameter becomes an unchecked exception, and the throw also skips
			// starting the timer.
			throw new RuntimeException(e.getMessage());
		}

		_updateTimer.start();
	}

	public void parametersUnavailable() throws InterruptedException {
		// Only the elements are cleared and the array is kept, so getValue and isInLimits
		// afterwards take their null-element default branches.
		for (int i = 0; i < _params.length; i++) {
			if (_params[i] != null) {
				_params[i] = null;
			}
		}
		if( _highHighParam != null ) {
			_highHighParam = null;
		}
		if( _highParam != null ) {
			_highParam = null;
		}
		if( _lowParam != null ) {
			_lowParam = null;
		}
		if( _lowLowParam != null ) {
			_lowLowParam = null;
		}
		if( _failureParam != null ) {
			_failureParam = null;
		}
		if( _warningParam != null ) {
			_warningParam = null;
		}

		_updateTimer.stop();
	}

	private int scaleValue(float floatValue, float min, float max) {
		// Maps a value from min..max onto 0..100 and truncates toward zero. For example, 300
		// within 100..500 gives (300 − 100) × 100 / 400 = 50. Values below min come out negative.
		int percentage = (int) (SCALE_MIN + (floatValue - min) * ((float) (SCALE_MAX - SCALE_MIN) / (max - min)));
		return percentage;
	}

	public int seriesLength() {
		return _numCoils;
	}

	/**
	 * Stops at the first coil without a value, so listeners are notified only when every bar can
	 * be drawn.
	 */
	private void updateGraph() {
		// Only update if all parms are available
		for( int i = 0; i < _params.length; ++i )
		if( _params[i] == null || !_params[i].isValued() )
			return;
		
		fireDataChanged();
	}
}
