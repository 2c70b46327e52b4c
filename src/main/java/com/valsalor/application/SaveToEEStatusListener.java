package com.valsalor.application;

/**
 * Hears how a save of settings into the control's EEPROM ended.
 */
public interface SaveToEEStatusListener
{
	void onSaveToEEFinished() throws InterruptedException;

	/**
	 * @param failure why the save failed, as a sentence
	 */
	void onSaveToEEFailure(String failure) throws InterruptedException;
}
