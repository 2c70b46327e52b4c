/*
 * Extends IC920v1 for the v2 controller, which adds three Modbus settings to the configuration
 * parameter names and saves configuration through two groups. Parameter setup, the energy control
 * dialog and the misfire combination are inherited. The three configuration builders and
 * initialize are repeated with the v2 configuration pane and v2 content panel, and the spec file
 * comes from the overridden getSpecFileName.
 */
package com.valsalor.ic900.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.gui.IC920v2ContentPanel;
import com.valsalor.ic900.gui.IC9XXMenuBar;
import com.valsalor.ic900.gui.configuration.IC920v2ConfigurationContentPane;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.io.File;

import javax.swing.JFrame;

public class IC920v2 extends IC920v1
{
    public static final String APPLICATION_ID = "IC920v2";
    /**
     * Energy group first, then configuration group. getConfigurationSaveGroupNumbers hands out
     * this shared array itself, so writing into a returned array changes it for every later
     * caller.
     */
    public static final int[] SAVE_CONFIGURATION_GROUP_NUMBERS = new int[] { SAVE_ENERGY_GROUP_NUMBER, SAVE_CONFIGURATION_GROUP_NUMBER };
    public static final String SPEC_FILE_NAME = "IC920v2.sid_spec";

    public static final String MODBUS_CONTROL_ADDRESS = "MODBUS_CONTROL_ADDRESS";
    public static final String MODBUS_MODE_ENABLE = "MODBUS_MODE_ENABLE";
    public static final String MODBUS_WRITE_ENABLE = "MODBUS_WRITE_ENABLE";

    public IC920v2() throws InterruptedException
    {
        // Runs after the superclass constructors have filled _configurationNames, so the three
        // Modbus names come after the names already in the list.
        _configurationNames.add(MODBUS_CONTROL_ADDRESS);
        _configurationNames.add(MODBUS_MODE_ENABLE);
        _configurationNames.add(MODBUS_WRITE_ENABLE);
    }

    @Override
    public JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Same as the v1 builder except for the v2 configuration pane; the namespace cast fails
        // for a non-Servlink namespace.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),
                                        (ServlinkParameterNamespace) Application.getSingleton().getParameterNamespace(),
                                        getSpecFileName(),
                                        getConfigurationParameterNames());

        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2ConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Built from the spec file only, with no values read from the control.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),                                    
                                        getSpecFileName(),
                                        getConfigurationParameterNames());
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2ConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public JFrame createConfigWindow(File configFile, String[] configurationParameterNames) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Uses the caller's names, not the Modbus-extended list.
        Configuration config = new IC9XXConfiguration(configFile, configurationParameterNames);
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2ConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public int[] getConfigurationSaveGroupNumbers()
    {
        return SAVE_CONFIGURATION_GROUP_NUMBERS;
    }

    @Override
    protected String getSpecFileName()
    {
        return SPEC_FILE_NAME;
    }

    @Override
    public void initialize(MainWindow mainWindow) throws InterruptedException
    {
        // Same order as IC920v1.initialize: store the window, add combined parameters and register
        // the ignition status listener, then build the menu and panel only for a non-null window.
        setMainWindow( mainWindow );
        addLogicalParameters();
        Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());

        // menus and panels are only built when there is a main window
        if( mainWindow != null )
        {
            IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
            menuBar.initActionCommandDispatcher(this);
            mainWindow.setMenuBar(menuBar);

            IC920v2ContentPanel contentPanel = new IC920v2ContentPanel(this);
            mainWindow.addContentPanel(contentPanel);
            contentPanel.initActionCommandDispatcher(this);
        }
    }

    public static boolean isControlType()
    {
        // False when the control application is IC920v2_CANopen, since that class extends IC920v1,
        // not IC920v2.
        return ((Application) Application.getSingleton()).isControlType(IC920v2.class);
    }
}
