/*
 * Keeps three CAN checkboxes in step with two device parameters, CanProtocolEE and CANOP. A click
 * on a box writes a protocol code and an enable flag to those parameters and then tells the
 * Configuration of a user change. Value changes on either parameter arrive in
 * parameterChangedNotification, which selects one box from the pair of values. The constructor
 * wires the box listeners, subscribes to both parameters and then asks each to update its value.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class CanCheckboxController implements ParameterValueChangedListener{
private Parameter _canProtocolEEParam;
private Parameter _canopParam;
private Configuration _configuration;
private JCheckBox _j1939Can;
private JCheckBox _canOpen;
private JCheckBox _canDisabled;
	class j1939CanActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			set_j1939Can();
		}
	}
	class canOpenActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			set_canOpen();
		}
	}
	class canDisabledActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			set_canDisabled();
		}
	}
	/**
	 * Protocol codes written by the set methods; the read side also maps 0, 1 and 4 onto the same
	 * three boxes.
	 */
	private final CharacterDataType J1939_CAN = new CharacterDataType((short) 2);
	private final CharacterDataType CAN_OPEN = new CharacterDataType((short) 3);
	private final CharacterDataType CAN_DISABLED = new CharacterDataType((short) 6);
	/**
	 * Flag written to CANOP: 1 with either protocol choice, 0 with Disabled.
	 */
	private final CharacterDataType CANOP_ENABLED = new CharacterDataType((short) 1);
	private final CharacterDataType CANOP_DISABLED = new CharacterDataType((short) 0);

	
public CanCheckboxController(ParameterNamespace paramNamespace, Configuration conf, JCheckBox j1939Can, JCheckBox canOpen, JCheckBox canDisabled) {
	_j1939Can = j1939Can;
	_canOpen = canOpen;
	_canDisabled = canDisabled;
	_configuration = conf;

	_j1939Can.addActionListener(new j1939CanActionListener());
	
	_canOpen.addActionListener(new canOpenActionListener());
	
	_canDisabled.addActionListener(new canDisabledActionListener());
	
	// A missing parameter or an interrupt becomes an unchecked exception that carries only the
	// message, so the panel cannot be built without both parameters.
	try {
		_canProtocolEEParam = paramNamespace.parameter("CanProtocolEE");
		_canProtocolEEParam.addValueChangedListener(this);
		_canopParam = paramNamespace.parameter("CANOP");
		_canopParam.addValueChangedListener(this);
	} catch (ParameterNotAvailableException e) {
		throw (new RuntimeException(e.getMessage()));
	} catch (InterruptedException e) {
		throw (new RuntimeException(e.getMessage()));
	}
	// Runs only after both listeners are registered, passing this controller to each update
	// request.
	try {
		_canProtocolEEParam.updateValue(this);
		_canopParam.updateValue(this);
	} catch (InterruptedException e) {
		throw (new RuntimeException(e.getMessage()));
	}
}

public boolean parameterChangedNotification() throws InterruptedException {

	// Nothing changes until both parameters hold values; every path returns false.
	if (_canProtocolEEParam.isValued() && _canopParam.isValued()) {
		int type = ((CharacterDataType) _canProtocolEEParam.value()).getValue();
		int canop = ((CharacterDataType) _canopParam.value()).getValue();
		// CANOP 0 overrides the protocol: protocol 3 with CANOP 0 still selects only Disabled.
		if (canop == 0) {
			_j1939Can.setSelected(false);
			_canOpen.setSelected(false);
			_canDisabled.setSelected(true);
			return false;
		}
		// Pairs 0/2, 1/3 and 4/6 select J1939, CANopen and Disabled; any other code, such as 5,
		// leaves the boxes as they were.
		switch (type) {
			case 0:
			case 2:
				_j1939Can.setSelected(true);
				_canOpen.setSelected(false);
				_canDisabled.setSelected(false);
				break;
			case 1:
			case 3:
				_j1939Can.setSelected(false);
				_canOpen.setSelected(true);
				_canDisabled.setSelected(false);
				break;
			case 4:
			case 6:
				_j1939Can.setSelected(false);
				_canOpen.setSelected(false);
				_canDisabled.setSelected(true);
				break;
		}
		return false;
	}
	return false;
}

/**
 * Writes the protocol, then the flag, then reports the user change; it sets no checkbox itself.
 */
public void set_canDisabled() {
	try {
		_canProtocolEEParam.writeValue(CAN_DISABLED);
		_canopParam.writeValue(CANOP_DISABLED);
		_configuration.onUserChangeValue();
	} catch (InterruptedException e) {
		throw (new RuntimeException(e.getMessage()));
	}
}

public void set_canOpen() {
	try {
		_canProtocolEEParam.writeValue(CAN_OPEN);
		_canopParam.writeValue(CANOP_ENABLED);
		_configuration.onUserChangeValue();
	} catch (InterruptedException e) {
		throw (new RuntimeException(e.getMessage()));
	}
}

public void set_j1939Can() {
	try {
		_canProtocolEEParam.writeValue(J1939_CAN);
		_canopParam.writeValue(CANOP_ENABLED);
		_configuration.onUserChangeValue();
	} catch (InterruptedException e) {
		throw (new RuntimeException(e.getMessage()));
	}
}

}
