package com.valsalor.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.io.File;

import javax.swing.JFrame;

/**
 * The part of the program that knows one control type. The Application makes it by reflection
 * from the name of the control's SID specification.
 */
public interface ControlApplication
{
	/**
	 * Builds the menu bar and content panel in the main window (none when it is null) and
	 * registers the control's listeners. Called once, after the namespace is set.
	 */
	void initialize(MainWindow mainWindow) throws InterruptedException;

	/**
	 * Undoes what initialize() registered.
	 */
	void dispose();

	Configuration createConfiguration(File configFile) throws InterruptedException,
		IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException;

	/**
	 * @return a window, not yet shown, on a configuration read from the connected control
	 */
	JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException;

	/**
	 * @return a window, not yet shown, on a new configuration holding the spec defaults
	 */
	JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException;

	/**
	 * @return a window, not yet shown, on the configuration of the file
	 */
	JFrame createConfigWindow(File configFile, String[] configurationParameterNames) throws InterruptedException,
		IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException;

	String[] getConfigurationParameterNames();

	/**
	 * @return the EEPROM groups that a configuration load saves, in this order
	 */
	int[] getConfigurationSaveGroupNumbers();

	String getEESaveParameterName();

	/**
	 * @return the name of the control type, which is also the name of its SID specification
	 */
	String getIdentifier();

	/**
	 * Tells the user why not, or asks for the password, before a configuration is loaded.
	 */
	boolean isControlInCorrectStateForLoadOfConfiguration();
}
