/*
 * Supplies the IC900-series identity to the shared application framework: display names, the
 * recognised SID names and spec names, and a non-beta flag. main adjusts for the OS, starts the
 * application and then installs a menu bar with configuration menus. The other overrides handle a
 * fatal driver error, a settings save and the help-about dialog. isControlType lets the IC920
 * classes ask whether the loaded control application is of a given class.
 */
package com.valsalor.ic900.application;

import com.valsalor.gui.MenuBarWithConfigurationMenus;
import com.valsalor.ic900.gui.Ic900HelpAboutDialog;
import com.valsalor.osspecific.OSAdjustment;

public class Application extends com.valsalor.application.Application
{
    @Override
    public String getDeviceName()
    {
        return "IC900-Series controller";
    }

    @Override
    public String getServiceToolName()
    {
        return "IC900-Series Service Tool";
    }

    @Override
    public String getServiceToolVersion()
    {
        return "9927-1131J (10.02.10)";
    }

    @Override
    public String[] getSidNames()
    {
        return new String[]{
                "TIS-910 170007 Rev B",
                "TIS-910 170007 Rev C",
                "IC-900 Series 5418-1898, Rev A",
                "IC-900 Series 5418-1898, Rev B",
                "IC-900 Series J1939CAN, 5418-2639 Rev A",
                "IC-900 Series with CAN, 5418-2639 Rev B",
                "IC-900 Series with CAN, 5418-2639 Rev C" };
    }

    @Override
    public String[] getSidSpecNames()
    {
        return new String[]{
            "TIS910v1",
            IC920v1.APPLICATION_ID,
            IC920v1_2.APPLICATION_ID,
            IC920v2.APPLICATION_ID,
            IC920v2_CANopen.APPLICATION_ID,
            "IC920v3_CANopen",
        };
    }

    @Override
    public boolean isBeta()
    {
        return false;
    }

    boolean isControlType(Class controlType)
    {
        // Class.isInstance also matches subclasses, and a null control application gives false.
        return controlType.isInstance(getControlApp());
    }

    public static void main(String args[])
    {
        OSAdjustment.initialize();
        Application app = new Application();
        app.start();

        // Runs after start() and replaces the main window's menu bar with one that carries the
        // configuration menus.
        app.getMainWindow().setMenuBar(new MenuBarWithConfigurationMenus(app.getMainWindow()));
    }

    public void respondToFatalDriverError() throws InterruptedException
    {
        showErrorDialog(getMainWindow(), "The controller is not operating correctly. Cycle power and try again.\n" +
                "If this error persists, return the driver to your vendor or Woodward representative.");
        disconnect();
    }

    @Override
    public void saveSettings(int saveNumber, String saveParameterName) throws InterruptedException
    {
        createSaveSettingsDialog();

        // All windows are disabled before the save object is created; nothing in this method
        // enables them again.
        setEnableForAllWindows(false);
        _saveToEE = new IC9XXSaveToEE(saveNumber, this, saveParameterName);
    }

    @Override
    public String getExpirationDate()
    {
        return "";
    }

    @Override
    public void createHelpAboutDialog()
    {
        Ic900HelpAboutDialog helpAboutDialog = new Ic900HelpAboutDialog(getMainWindow());
        helpAboutDialog.show();
    }
}
