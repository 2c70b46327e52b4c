package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

/** When any of the six energy limit levels change the acceptable range for the
 * related limits is adjusted so that:
 * 
 * HIGH_HIGH >= HIGH
 * LOW_LOW >= LOW
 * FAILURE >= WARNING
 */
public class LimitsRelationship
implements ParameterCommunicationStatusListener, ParameterValueChangedListener {

	private Parameter _highHighParam;
	private Parameter _highParam;
	private Parameter _lowParam;
	private Parameter _lowLowParam;
	private Parameter _failureParam;
	private Parameter _warningParam;
	/**
	 * Outer ends of every limit range: 0 to 105, both held as CharacterDataType.
	 */
	private static final DataType _minimumRange = new CharacterDataType( (short) 0 );
	private static final DataType _maximumRange = new CharacterDataType( (short) 105 );

	public void bandwidthNeeded() throws InterruptedException {
	}

	public void bandwidthNotNeeded() throws InterruptedException {
	}

	/**
	 * Sets the following constraints:
	 * 		ENERGY_HIGH_HIGH     	ENERGY_HIGH to maximum range
	 * 		ENERGY_HIGH           	minimum range to ENERGY_HIGH_HIGH
	 * 		ENERGY_LOW            	minimum range to ENERGY_LOW_LOW
	 * 		ENERGY_LOW_LOW        	ENERGY_LOW to maximum range
	 * 		ENERGY_FAIL           	ENERGY_WARN to maximum range
	 * 		ENERGY_WARN           	minimum range to ENERGY_FAIL
	 */
	public boolean parameterChangedNotification() {
		
		// Nothing is constrained until all six limits have a value. Any change then rebuilds all
		// six ranges from the current values. For example, HIGH 20 and HIGH_HIGH 40 give HIGH_HIGH
		// a writable range of 20..105 and HIGH a range of 0..40.
		if( _highHighParam.isValued() &&
			_highParam.isValued() &&
			_lowParam.isValued() &&
			_lowLowParam.isValued() &&
			_failureParam.isValued() &&
			_warningParam.isValued() ) {
			
			// Adjust constraints on limits that are impacted by this limit value change
			_highHighParam.setWriteConstraint(
				new RangeWriteConstraint(
					_highParam.value(),
					_maximumRange
				)
			);
			_highParam.setWriteConstraint(
				new RangeWriteConstraint(
					_minimumRange,
					_highHighParam.value()
				)
			);
			// LOW is capped by LOW_LOW, and LOW_LOW is floored by LOW, which keeps LOW_LOW >= LOW.
			_lowParam.setWriteConstraint(
				new RangeWriteConstraint(
					_minimumRange,
					_lowLowParam.value()
				)
			);
			_lowLowParam.setWriteConstraint(
				new RangeWriteConstraint(
					_lowParam.value(),
					_maximumRange
				)
			);
			_failureParam.setWriteConstraint(
				new RangeWriteConstraint(
					_warningParam.value(),
					_maximumRange
				)
			);
			_warningParam.setWriteConstraint(
				new RangeWriteConstraint(
					_minimumRange,
					_failureParam.value()
				)
			);
		}
		
		// Returns false on every call, whether or not the ranges were set.
		return false;
	}

	public void parametersAvailable(
		ParameterNamespace paramNamespace)
		throws InterruptedException {
		try {
			_highHighParam = paramNamespace.parameter( "ENERGY_HIGH_HIGH" );
			_highParam = paramNamespace.parameter( "ENERGY_HIGH" );
			_lowParam = paramNamespace.parameter( "ENERGY_LOW" );
			_lowLowParam = paramNamespace.parameter( "ENERGY_LOW_LOW" );
			_failureParam = paramNamespace.parameter( "ENERGY_FAIL" );
			_warningParam = paramNamespace.parameter( "ENERGY_WARN" );

			// Listeners are attached before updateValue(), so the values fetched below arrive as
			// change notifications and set the first ranges.
			_highHighParam.addValueChangedListener( this );
			_highParam.addValueChangedListener( this );
			_lowParam.addValueChangedListener( this );
			_lowLowParam.addValueChangedListener( this );
			_failureParam.addValueChangedListener( this );
			_warningParam.addValueChangedListener( this );
			
			// Update the parameter value now if we are to be notified when it changes.
			_highHighParam.updateValue();
			_highParam.updateValue();
			_lowParam.updateValue();
			_lowLowParam.updateValue();
			_failureParam.updateValue();
			_warningParam.updateValue();
		} catch (ParameterNotAvailableException e) {
			// A missing parameter becomes an unchecked RuntimeException that carries only the
			// message. Fields assigned before the failure stay set.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void parametersUnavailable() throws InterruptedException {
		// The null checks let this run before parametersAvailable, or twice in a row, without
		// error.
		if( _highHighParam != null ) {
			_highHighParam.removeValueChangedListener( this );
			_highHighParam = null;
		}
		if( _highParam != null ) {
			_highParam.removeValueChangedListener( this );
			_highParam = null;
		}
		if( _lowParam != null ) {
			_lowParam.removeValueChangedListener( this );
			_lowParam = null;
		}
		if( _lowLowParam != null ) {
			_lowLowParam.removeValueChangedListener( this );
			_lowLowParam = null;
		}
		if( _failureParam != null ) {
			_failureParam.removeValueChangedListener( this );
			_failureParam = null;
		}
		if( _warningParam != null ) {
			_warningParam.removeValueChangedListener( this );
			_warningParam = null;
		}
	}
}
