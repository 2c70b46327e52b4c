/*
 * Application variant for the TIS910v1 control, built on IC9XX. The constructor appends its extra
 * configuration parameter names to the inherited list. Each configuration factory builds an
 * IC9XXConfiguration from a parameter name list and wraps it in a ConfigurationWindow with the
 * TIS910v1 content pane. initialize stores the main window, registers the ignition status for
 * parameter communication events, and installs the menu bar and content panel when a window is
 * given. The energy control dialog opens only when the control is connected, the ignition
 * parameters are valued and the control is not in self test.
 */
package com.valsalor.ic900.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.gui.IC9XXMenuBar;
import com.valsalor.ic900.gui.TIS910v1ContentPanel;
import com.valsalor.ic900.gui.configuration.TIS910v1ConfigurationContentPane;
import com.valsalor.ic900.gui.energycontrol.TIS910v1EnergyControlDialog;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.awt.Cursor;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class TIS910v1 extends IC9XX
{
	/**
	 * Identifier and parameter specification file name for this control type; getSpecFileName
	 * returns the latter.
	 */
	public static final String APPLICATION_ID = "TIS910v1";
	public static final String SPEC_FILE_NAME = "TIS910v1.sid_spec";
	
	/**
	 * Parameter names saved as part of a configuration, added to the inherited list by the
	 * constructor.
	 */
	public static final String COIL_TYPE = "COIL_TYPE";
	public static final String COIL_TYPE_CONSTANT_0 = "COIL_TYPE_CONSTANT[0]";
	public static final String COIL_TYPE_CONSTANT_1 = "COIL_TYPE_CONSTANT[1]";
	public static final String COIL_TYPE_CONSTANT_2 = "COIL_TYPE_CONSTANT[2]";
	public static final String COIL_TYPE_CONSTANT_3 = "COIL_TYPE_CONSTANT[3]";
		
	public static final String SPEED_TRIP_2 = "TRIPRPM_2";
	public static final String HYSTERISIS_2 = "HSIS2";
	

	
	public TIS910v1()  throws InterruptedException
	{	
		_configurationNames.add(TIS910v1.COIL_TYPE);
		_configurationNames.add(TIS910v1.COIL_TYPE_CONSTANT_0);
		_configurationNames.add(TIS910v1.COIL_TYPE_CONSTANT_1);
		_configurationNames.add(TIS910v1.COIL_TYPE_CONSTANT_2);
		_configurationNames.add(TIS910v1.COIL_TYPE_CONSTANT_3);
		_configurationNames.add(TIS910v1.SPEED_TRIP_2);
		_configurationNames.add(TIS910v1.HYSTERISIS_2);
	}

	/**
	 * Loads an existing configuration file using this control's full parameter name list.
	 */
	public Configuration createConfiguration(File configFile) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
	{
		return new IC9XXConfiguration(configFile,getConfigurationParameterNames());
	}
	
	public JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException	{
		// Unlike createConfigWindow(), this passes the live parameter namespace to the new
		// configuration; both use the next configuration file name.
		Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),(ServlinkParameterNamespace)Application.getSingleton().getParameterNamespace(), getSpecFileName(), getConfigurationParameterNames());
		ConfigurationWindow configWindow = new ConfigurationWindow(config);
		configWindow.setContentPanel(new TIS910v1ConfigurationContentPane(config));
		return configWindow;
	}
	
	public JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException {
		Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),getSpecFileName(), getConfigurationParameterNames());
		ConfigurationWindow configWindow = new ConfigurationWindow(config);			 
		configWindow.setContentPanel(new TIS910v1ConfigurationContentPane(config));
		return configWindow;
	}

	/**
	 * Opens the given file with a caller-supplied name list instead of
	 * getConfigurationParameterNames().
	 */
	public JFrame createConfigWindow(File configFile, String[] configurationParameterNames) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException {
		Configuration config = new IC9XXConfiguration(configFile, configurationParameterNames);
		ConfigurationWindow configWindow = new ConfigurationWindow(config);
		configWindow.setContentPanel(new TIS910v1ConfigurationContentPane(config));
		return configWindow;
	}
	
	public void createEnergyControlDialog() throws InterruptedException
	{
		// A connection alone is not enough: if the ignition parameters are not valued,
		// isInSelfTest below would return false and let the dialog open. Either failure shows the
		// same connect message.
		if(!Application.getSingleton().isConnected() || !getIgnitionStatus().isInitialized())
		{
			Application.showInformationDialog(getMainWindow(), "You must connect to the IC900-Series controller before you can change the energy control settings.");
			return;
		}
		if(getIgnitionStatus().isInSelfTest())
		{
			Application.showInformationDialog(getMainWindow(), "Energy settings cannot be changed when the control is in self test.");
			return;
		}
		// The password prompt and dialog run later on the Swing event thread, while the checks
		// above run on the caller's thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// A failed password check opens nothing and leaves the cursor unchanged.
				if(!showPasswordDialog(getMainWindow()))
					return;
				
				getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				JDialog energyControlDialog = new TIS910v1EnergyControlDialog(getMainWindow());
				energyControlDialog.show();
				getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
			
	}

	protected String getSpecFileName() {
		return SPEC_FILE_NAME;
	}
	
	public void initialize(MainWindow mainWindow) throws InterruptedException
	{
		setMainWindow(mainWindow);	
		// Registration happens whether or not a main window is supplied, so ignition status is
		// tracked even with a null window.
		Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());
		
		if(mainWindow != null)
		{
			IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
			// Both the menu bar and the content panel dispatch their action commands to this
			// object.
			menuBar.initActionCommandDispatcher(this);
			mainWindow.setMenuBar(menuBar);
			
			TIS910v1ContentPanel contentPanel = new TIS910v1ContentPanel(this);
			mainWindow.addContentPanel(contentPanel);
			contentPanel.initActionCommandDispatcher(this);
		}
	}

	public static boolean isControlType()
	{
		// True when the running application's control type is this class.
		return ((Application)Application.getSingleton()).isControlType(TIS910v1.class);
	}
}
