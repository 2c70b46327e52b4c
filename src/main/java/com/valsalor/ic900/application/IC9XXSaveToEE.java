/*
 * Specializes the base save-to-EE operation with fixed status values: whatever value is passed in,
 * the ready check always gets character code 0x00 and the error check always gets character code
 * 0x02.
 */
package com.valsalor.ic900.application;

import com.valsalor.application.SaveToEE;
import com.valsalor.application.SaveToEEStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

public class IC9XXSaveToEE extends SaveToEE
{

	/**
	 * Shared constant instances; both overrides hand back these same objects on every call.
	 */
	private static final CharacterDataType READY_VALUE = new CharacterDataType((short)0x00);
	private static final CharacterDataType ERROR_VALUE = new CharacterDataType((short)0x02);

	public IC9XXSaveToEE(int groupSaveNumber, SaveToEEStatusListener listener, String saveParamName) throws InterruptedException {
		super(groupSaveNumber, listener, saveParamName);
	}

	@Override
	protected DataType getErrorValue(DataType value) {
		return ERROR_VALUE;
	}

	@Override
	protected DataType getReadyValue(DataType value) {
		return READY_VALUE;
	}

}
