/*
 * Adapts the IC920 v1 controller to the framework. At initialization it sets the main window,
 * registers 24 combined misfire parameters in the shared parameter namespace and subscribes the
 * ignition status to communication-status changes. When a window exists, it also installs the
 * IC9XX menu bar and the v1 content panel, both dispatching actions back to this object. The three
 * configuration builders each pair an IC9XXConfiguration with the v1 configuration pane and take
 * the spec file from getSpecFileName, so a subclass can swap the spec file by overriding only that
 * method. The energy control dialog is guarded by connection and self-test checks and is opened on
 * the Swing event thread behind a password prompt.
 */
package com.valsalor.ic900.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.configuration.ConfigurationWindow;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.ic900.gui.IC920v1ContentPanel;
import com.valsalor.ic900.gui.IC9XXMenuBar;
import com.valsalor.ic900.gui.configuration.IC920v1ConfigurationContentPane;
import com.valsalor.ic900.gui.energycontrol.IC920v1EnergyControlDialog;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.awt.Cursor;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class IC920v1 extends IC9XX
{
    public static final String APPLICATION_ID = "IC920v1";
    public static final String SPEC_FILE_NAME = "IC920v1.sid_spec";

    public IC920v1() throws InterruptedException
    {
    }

    public void addLogicalParameters() throws InterruptedException
    {
        ParameterNamespace paramNamespace = Application.getSingleton().getParameterNamespace();
        try
        {
            // create logical IC920v1 parameter, which represents both IC9XX parameters
            for(int i=1 ; i<= 24 ; ++i)
            {
                // Odd coils pair ODD_MISSS with ODD2_MISSS and even coils pair EVEN_MISSS with
                // EVEN2_MISSS. For i = 3 the result is COMBINED_ODD_MISSES.COIL_3, the OR of
                // ODD_MISSS.COIL_3 and ODD2_MISSS.COIL_3; for i = 4 it is
                // COMBINED_EVEN_MISSES.COIL_4. These names match the ones IC920WarningErrorSet
                // builds.
                if( i % 2 > 0)
                {
                    paramNamespace.addParameter(
                            new LogicalOrParameter(
                                    new Parameter[] {
                                            paramNamespace.parameter("ODD_MISSS.COIL_" + i),
                                            paramNamespace.parameter("ODD2_MISSS.COIL_" + i)
                                    },
                                    "COMBINED_ODD_MISSES.COIL_" + i));
                }
                else
                {
                    paramNamespace.addParameter(
                            new LogicalOrParameter(
                                    new Parameter[] {
                                            paramNamespace.parameter("EVEN_MISSS.COIL_" + i),
                                            paramNamespace.parameter("EVEN2_MISSS.COIL_" + i)
                                    },
                                    "COMBINED_EVEN_MISSES.COIL_" + i));
                }
            }
        }
        catch (ParameterNotAvailableException e)
        {
            // A missing source parameter stops the loop and is rethrown unchecked with only its
            // message; combined parameters already added for earlier coils stay in the namespace.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public Configuration createConfiguration(File configFile) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        return new IC9XXConfiguration(configFile, getConfigurationParameterNames());
    }

    @Override
    public JFrame createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Reads current values from the connected control; the namespace is cast to
        // ServlinkParameterNamespace, so any other namespace type fails with ClassCastException.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),
                                        (ServlinkParameterNamespace) Application.getSingleton().getParameterNamespace(),
                                        getSpecFileName(),
                                        getConfigurationParameterNames());
        ConfigurationWindow configWindow = new ConfigurationWindow(config);

        configWindow.setContentPanel(new IC920v1ConfigurationContentPane(config));

        return configWindow;
    }

    @Override
    public JFrame createConfigWindow() throws InterruptedException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Builds a configuration from the spec file alone, without reading the control, under the
        // next configuration file name.
        Configuration config = new IC9XXConfiguration(Application.getSingleton().getNextConfigurationFileName(),                                    
                                        getSpecFileName(),
                                        getConfigurationParameterNames());
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v1ConfigurationContentPane(config));
        return configWindow;
    }

    @Override
    public JFrame createConfigWindow(File configFile, String[] configurationParameterNames) throws InterruptedException, IncorrectConfigruationVersionException, InvalidSidSpecFileException, SidSpecificationFileNotFoundException
    {
        // Loads a saved file using the caller's parameter names rather than
        // getConfigurationParameterNames().
        Configuration config = new IC9XXConfiguration(configFile, configurationParameterNames);
        ConfigurationWindow configWindow = new ConfigurationWindow(config);
        configWindow.setContentPanel(new IC920v1ConfigurationContentPane(config));
        return configWindow;
    }

    public void createEnergyControlDialog() throws InterruptedException
    {
        // Both a live connection and an initialized ignition status are required; otherwise the
        // user is told to connect first, even when a connection exists but the status is not yet
        // initialized.
        if (Application.getSingleton().isConnected() && getIgnitionStatus().isInitialized())
        {
            if( getIgnitionStatus().isInSelfTest())
            {
                Application.showInformationDialog(getMainWindow(), "Energy settings cannot be changed when the control is in self test.");
                return;
            }

            // Everything below is queued on the Swing event thread, so this method returns before
            // the password prompt appears.
            SwingUtilities.invokeLater(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A declined or failed password opens nothing and leaves the cursor
                        // unchanged.
                        if( ! showPasswordDialog( getMainWindow() ) )
                            return;
                        getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));                        
                        JDialog energyControlDialog = new IC920v1EnergyControlDialog(getMainWindow());
                        energyControlDialog.show();
                        // The default cursor is restored only after show() returns.
                        getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            );
        }
        else
        {
            Application.showInformationDialog(getMainWindow(), "You must connect to the IC900-Series controller before you can change the energy control settings.");
        }
    }

    @Override
    protected String getSpecFileName()
    {
        return SPEC_FILE_NAME;
    }

    @Override
    public void initialize(MainWindow mainWindow) throws InterruptedException
    {
        // The window is stored first; with a null window only the combined parameters and the
        // listener below are set up.
        setMainWindow( mainWindow );
        // Combined parameters are registered before any menu or panel is built.
        addLogicalParameters();
        Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());

        // menus and panels are only built when there is a main window
        if( mainWindow != null )
        {
            IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
            menuBar.initActionCommandDispatcher(this);
            mainWindow.setMenuBar(menuBar);

            IC920v1ContentPanel contentPanel = new IC920v1ContentPanel(this);
            mainWindow.addContentPanel(contentPanel);
            contentPanel.initActionCommandDispatcher(this);
        }
    }

    public static boolean isControlType()
    {
        // Because isInstance matches subclasses, this is also true when the control application is
        // IC920v1_2, IC920v2 or IC920v2_CANopen, which all extend IC920v1.
        return ((Application) Application.getSingleton()).isControlType(IC920v1.class);
    }
}
