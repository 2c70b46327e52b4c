package com.valsalor.gui.controllers;

/**
 * Shows the allowed range of the value being edited, e.g. "Min: 0 Max: 255"; "" clears it.
 */
public interface ControllerWriteConstraintChangeListener
{
	void onControllerWriteConstraintChange(String writeConstraintString);
}
