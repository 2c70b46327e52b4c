/*
 * Adapts the CANopen v2 controller by extending IC920v1 directly, so it redeclares the Modbus name
 * constants and the save-group array instead of inheriting them from IC920v2. Its constructor adds
 * three Modbus and four CAN settings to the configuration names, and the three configuration
 * builders use the CANopen configuration pane. initialize installs the CANopen content panel after
 * the same parameter and listener setup as IC920v1. The misfire combination and the energy control
 * dialog are inherited from IC920v1.
 */
package com.valsalor.ic900.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.gui.IC920v2_CANopenContentPanel;
import com.valsalor.ic900.gui.IC9XXMenuBar;
import com.valsalor.ic900.gui.configuration.IC920v2CanOpenConfigurationContentPane;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.io.File;

import javax.swing.JFrame;

public class IC920v2_CANopen extends IC920v1
{
    /**
     * Also listed by Application.getSidSpecNames().
     */
    public static final String APPLICATION_ID = "IC920v2_CANopen";
    /**
     * Energy group then configuration group; every caller of getConfigurationSaveGroupNumbers
     * receives this same array.
     */
    public static final int[] SAVE_CONFIGURATION_GROUP_NUMBERS = new int[] { SAVE_ENERGY_GROUP_NUMBER, SAVE_CONFIGURATION_GROUP_NUMBER };
    public static final String SPEC_FILE_NAME = "IC920v2_CANopen.sid_spec";

    public static final String MODBUS_CONTROL_ADDRESS = "MODBUS_CONTROL_ADDRESS";
    public static final String MODBUS_MODE_ENABLE = "MODBUS_MODE_ENABLE";
    public static final String MODBUS_WRITE_ENABLE = "MODBUS_WRITE_ENABLE";

    public static final String CAN_PROTOCOL_EE = "CanProtocolEE";
    public static final String CAN_BAUD = "CanBaud";
    public static final String NODE_ID = "NodeId";
    public static final String COP_HEART = "CopHeart";

    public IC920v2_CANopen() throws InterruptedException
    {
        // Appended after the names the superclass constructors put in _configurationNames: three
        // Modbus names, then four CAN names, for seven added entries.
        _configurationNames.add(MODBUS_CONTROL_ADDRESS);
        _configurationNames.add(MODBUS_MODE_ENABLE);
        _configurationNames.add(MODBUS_WRITE_ENABLE);

        _configurationNames.add(CAN_PROTOCOL_EE);
        _configurationNames.add(CAN_BAUD);
        _configurationNames.add(NODE_ID);
        _configurationNames.add(COP_HEART);
    }

    @Override
    public JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Reads the connected control's values through a cast to ServlinkParameterNamespace before
        // pairing them with the CANopen pane.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),
                                        (ServlinkParameterNamespace) Application.getSingleton().getParameterNamespace(),
                                        getSpecFileName(),
                                        getConfigurationParameterNames());

        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2CanOpenConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Builds the configuration from the spec file only; no control values are read.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),
                                        getSpecFileName(),
                                        getConfigurationParameterNames());
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2CanOpenConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public JFrame createConfigWindow(File configFile, String[] configurationParameterNames) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Loads the file with the caller's names, which need not include the seven names added in
        // the constructor.
        Configuration config = new IC9XXConfiguration(configFile, configurationParameterNames);
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v2CanOpenConfigurationContentPane(config));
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
        // The window is stored first; with a null window only the parameters and the listener are
        // set up, and no menu or panel is built.
        setMainWindow( mainWindow );
        addLogicalParameters();
        Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());

        // menus and panels are only built when there is a main window
        if( mainWindow != null )
        {
            IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
            menuBar.initActionCommandDispatcher(this);
            mainWindow.setMenuBar(menuBar);

            IC920v2_CANopenContentPanel contentPanel = new IC920v2_CANopenContentPanel(this);
            mainWindow.addContentPanel(contentPanel);
            contentPanel.initActionCommandDispatcher(this);
        }
    }

    public static boolean isControlType()
    {
        // Matches only instances of this class or its subclasses; IC920v1.isControlType() is also
        // true for this class.
        return ((Application) Application.getSingleton()).isControlType(IC920v2_CANopen.class);
    }
}
