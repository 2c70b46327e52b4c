/*
 * Caps a hysteresis parameter's allowed maximum at the absolute value of a trip speed parameter,
 * and recomputes the cap whenever either value changes. parametersAvailable looks both parameters
 * up by name, subscribes and asks each to update its value. parametersUnavailable unsubscribes and
 * drops the references, so notifications depend on parametersAvailable having run first. The
 * bandwidth callbacks do nothing.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

public class HysteresisToTripSpeedRelationship implements ParameterCommunicationStatusListener, ParameterValueChangedListener {
	
	private Parameter _hysteresis;
	private final String _tripSpeedName;
	private final String _hysteresisName;
	private Parameter _tripSpeed;
	
public HysteresisToTripSpeedRelationship(String hysteresisName, String tripSpeedName) {	
	_hysteresisName = hysteresisName;
	_tripSpeedName = tripSpeedName;
}

public void bandwidthNeeded() throws InterruptedException {
}

public void bandwidthNotNeeded() throws InterruptedException {
}

public boolean parameterChangedNotification() throws InterruptedException {
	if (_hysteresis.isValued() && _tripSpeed.isValued()) {
		// Example: a trip speed of -1500 gives a hysteresis maximum of 1500.
		int hysteresisMax = Math.abs(((SignedShortDataType) _tripSpeed.value()).getValue());
		// Keeps the minimum of the existing constraint, which must already be a
		// RangeWriteConstraint or the cast fails.
		_hysteresis.setWriteConstraint(new RangeWriteConstraint(((RangeWriteConstraint)_hysteresis.getWriteConstraint()).getMin(), new UnsignedShortDataType((short)hysteresisMax)));
		// When validating the current hysteresis value under the new range would change it, the
		// value is written again.
		if(!_hysteresis.value().equals(_hysteresis.getWriteConstraint().validate(_hysteresis.value())))
			_hysteresis.writeValue(_hysteresis.value());
		return false;
	}
	return false;
}

public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException {
	try {
		_hysteresis = paramNamespace.parameter(_hysteresisName);
		_tripSpeed = paramNamespace.parameter(_tripSpeedName);
		_hysteresis.addValueChangedListener(this);
		_tripSpeed.addValueChangedListener(this);
		_hysteresis.updateValue();
		_tripSpeed.updateValue();
	} catch (ParameterNotAvailableException e) {
		throw (new RuntimeException(e.getMessage()));
	}
}

public void parametersUnavailable() throws InterruptedException {
	if (_hysteresis != null) {
		_hysteresis.removeValueChangedListener(this);
		_hysteresis = null;
	}
	if (_tripSpeed != null) {
		_tripSpeed.removeValueChangedListener(this);
		_tripSpeed = null;
	}
}

}
