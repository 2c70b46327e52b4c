package com.valsalor.gui.controllers;

/**
 * A controller that tells a listener the allowed range of its value.
 */
public interface ControllerWithConstraints
{
	void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener);
}
