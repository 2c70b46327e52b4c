/*
 * Maps a character-typed parameter onto the timing panel's schedule B switch. setComponentValue
 * turns schedule B on when the value equals a CharacterDataType of 0 and off for any other value.
 * enable, disable and clearValue leave the panel unchanged.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

public class TimingInputsCfgEditPanelController extends SingleParameterController {
	private final TimingInputsCfgEditPanel _timingInputsCfgEditPanel;
	/**
	 * The value 0 is compared with equals in setComponentValue.
	 */
	private static final CharacterDataType SCEDULE_SELECTION_ENALBLED = new CharacterDataType((short)0);
/**
 * Constructor
 */
public TimingInputsCfgEditPanelController(TimingInputsCfgEditPanel timingInputsCfgEditPanel) {
	_timingInputsCfgEditPanel = timingInputsCfgEditPanel;
}
public void clearValue() {
}
public void disable() {
}
public void enable() {
}
/**
 * @param value com.valsalor.servlink.datatype.DataType
 */
public void setComponentValue(DataType value) {
	// The value must be a CharacterDataType; any other type fails this cast.
	CharacterDataType dataType = (CharacterDataType)value;
	
	if(dataType.equals(SCEDULE_SELECTION_ENALBLED))
		_timingInputsCfgEditPanel.setScheduleBEnabled(true);
	else
		_timingInputsCfgEditPanel.setScheduleBEnabled(false);
}
}
