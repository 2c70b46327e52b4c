package com.valsalor.gui.controllers;

/**
 * Told when the user has changed a controller's value (a configuration listens this way to know
 * that it was edited).
 */
public interface ControllerValueChangeListener
{
	void onUserChangeValue() throws InterruptedException;
}
