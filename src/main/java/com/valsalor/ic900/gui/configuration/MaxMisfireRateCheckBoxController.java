/*
 * Checkbox controller for a numeric parameter in which 0 means off and any other value means on.
 * It remembers the last nonzero value so that checking the box again writes that value back.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.JCheckBox;

public class MaxMisfireRateCheckBoxController extends CheckBoxController {
	/**
	 * Value written when the box is checked; it starts at 1 and is replaced by each nonzero value
	 * loaded. For example, after loading 5, unchecking gives "0" and checking again gives "5".
	 */
	private int _value = 1;
	private final JCheckBox _checkBox;

	public MaxMisfireRateCheckBoxController(JCheckBox checkBox) {
		super(checkBox);
		_checkBox = checkBox;
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.AbstractController#getValueFromComponent()
	 */
	public String getValueFromComponent() {
		if(_checkBox.isSelected())
			return Integer.toString(_value);

		return "0";
	}

	/* (non-Javadoc)
	 * @see com.valsalor.gui.controllers.AbstractController#setComponentValue(com.valsalor.servlink.datatype.DataType)
	 */
	public void setComponentValue(DataType value) {
		if(value.equals(CHARACTER_FALSE))
			_checkBox.setSelected(false);
		else {
			_checkBox.setSelected(true);
			_value = ((CharacterDataType)value).getValue();
		}
	}
}
