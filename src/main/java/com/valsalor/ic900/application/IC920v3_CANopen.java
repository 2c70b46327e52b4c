/*
 * Registers the IC920v3 CANopen control variant with the application by extending the inherited
 * configuration parameter list with seven Modbus and CAN settings. It supplies its own spec file
 * and save-group order, and builds configuration windows that use the CANopen-specific content
 * pane. Configuration windows can come from the live parameter namespace, from a fresh unsaved
 * configuration, or from a saved file. initialize() must run before the control is used: it stores
 * the main window, adds logical parameters, hooks ignition status into communication updates and,
 * when a window exists, installs the menu bar and content panel.
 */
package com.valsalor.ic900.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.gui.IC920v3_CANopenContentPanel;
import com.valsalor.ic900.gui.IC9XXMenuBar;
import com.valsalor.ic900.gui.configuration.IC920v3CanOpenConfigurationContentPane;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.io.File;

import javax.swing.JFrame;

@SuppressWarnings("unchecked")
public class IC920v3_CANopen extends IC920v1
{
	public static final String APPLICATION_ID = "IC920v3_CANopen";

	/**
	 * super() fills the inherited name list first, so these seven names are appended after it;
	 * getConfigurationParameterNames() returns them in this insertion order, base names first.
	 */
	public IC920v3_CANopen() throws InterruptedException
	{
		super();

		_configurationNames.add(MODBUS_CONTROL_ADDRESS);
		_configurationNames.add(MODBUS_MODE_ENABLE);
		_configurationNames.add(MODBUS_WRITE_ENABLE);
		_configurationNames.add(CAN_PROTOCOL_EE);
		_configurationNames.add(CAN_BAUD);
		_configurationNames.add(NODE_ID);
		_configurationNames.add(COP_HEART);
	}

	/**
	 * Unlike createConfigWindow(), this also passes the application's parameter namespace; the
	 * cast throws ClassCastException if that namespace is not a ServlinkParameterNamespace.
	 */
	public JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException
	{
		Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),
			(ServlinkParameterNamespace)Application.getSingleton().getParameterNamespace(), getSpecFileName(),
			getConfigurationParameterNames());
        
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v3CanOpenConfigurationContentPane(config));
		
		return configWindow;
	}

    /**
     * Builds a configuration from the next configuration file name, the spec file and the
     * parameter names only, with no parameter namespace, then wraps it in a window with the
     * CANopen content pane.
     */
    public JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException
	{
		Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(), getSpecFileName(),
			getConfigurationParameterNames());
        
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v3CanOpenConfigurationContentPane(config));
		
		return configWindow;
	}

	/**
	 * Loads an existing configuration file with the caller's parameter names; a version mismatch
	 * surfaces as IncorrectConfigruationVersionException instead of a window.
	 */
	public JFrame createConfigWindow(File file, String[] configurationParameterNames)
		throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException
	{
		Configuration config = new IC9XXConfiguration(file, configurationParameterNames);

        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v3CanOpenConfigurationContentPane(config));
		
		return configWindow;
	}

	/**
	 * The override is needed because static fields are hidden, not overridden: the inherited
	 * method would return the IC9XX array {1}, while this one returns {4, 1}, energy group then
	 * configuration group.
	 */
	public int[] getConfigurationSaveGroupNumbers()
	{
		return SAVE_CONFIGURATION_GROUP_NUMBERS;
	}

	protected String getSpecFileName()
	{
		return SPEC_FILE_NAME;
	}

	/**
	 * setMainWindow runs first so later dialogs have an owner; the ignition status registered here
	 * is removed again by dispose().
	 */
	public void initialize(MainWindow mainWindow) throws InterruptedException
	{
		setMainWindow(mainWindow);
		addLogicalParameters();

		Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());

		// With a null window nothing is added to the GUI; the logical parameters and the ignition
		// listener are still set up.
		if (mainWindow != null)
		{
			IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
			menuBar.initActionCommandDispatcher(this);
			mainWindow.setMenuBar(menuBar);

			IC920v3_CANopenContentPanel contentPanel = new IC920v3_CANopenContentPanel(this);
			mainWindow.addContentPanel(contentPanel);
			contentPanel.initActionCommandDispatcher(this);
		}
	}

	/**
	 * Asks the application singleton whether the active control type is this class; the cast
	 * assumes the singleton is this package's Application.
	 */
	public static boolean isControlType()
	{
		return ((Application)Application.getSingleton()).isControlType(IC920v3_CANopen.class);
	}

	/**
	 * Saves the energy group, then the configuration group. This array hides the IC9XX array {1}.
	 */
	public static final int[] SAVE_CONFIGURATION_GROUP_NUMBERS = new int[]{SAVE_ENERGY_GROUP_NUMBER, SAVE_CONFIGURATION_GROUP_NUMBER};
	public static final String SPEC_FILE_NAME = "IC920v3_CANopen.sid_spec";

	// A list of the parameter names - no logical parameters.
	public static final String MODBUS_CONTROL_ADDRESS = "MODBUS_CONTROL_ADDRESS";
	public static final String MODBUS_MODE_ENABLE = "MODBUS_MODE_ENABLE";
	public static final String MODBUS_WRITE_ENABLE = "MODBUS_WRITE_ENABLE";
	public static final String CAN_PROTOCOL_EE = "CanProtocolEE";
	public static final String CAN_BAUD = "CanBaud";
	public static final String NODE_ID = "NodeId";
	public static final String COP_HEART = "CopHeart";
}
