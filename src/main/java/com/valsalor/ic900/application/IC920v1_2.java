/*
 * Variant of IC920v1 that changes only the spec file and the main content panel. initialize
 * repeats the parent's steps in the same order but installs IC920v1_2ContentPanel. Each inherited
 * configuration builder picks up IC920v1_2.sid_spec through the overridden getSpecFileName while
 * still using the v1 configuration pane.
 */
package com.valsalor.ic900.application;

import com.valsalor.gui.MainWindow;
import com.valsalor.ic900.gui.IC920v1_2ContentPanel;
import com.valsalor.ic900.gui.IC9XXMenuBar;

public class IC920v1_2 extends IC920v1
{
    public static final String APPLICATION_ID = "IC920v1_2";
    public static final String SPEC_FILE_NAME = "IC920v1_2.sid_spec";

    public IC920v1_2() throws InterruptedException
    {
    }

    @Override
    protected String getSpecFileName()
    {
        return SPEC_FILE_NAME;
    }

    @Override
    public void initialize(MainWindow mainWindow) throws InterruptedException
    {
        setMainWindow( mainWindow );
        addLogicalParameters();
        Application.getSingleton().addParameterCommunicationStatusChangedListener(getIgnitionStatus());

        // menus and panels are only built when there is a main window
        if( mainWindow != null )
        {
            IC9XXMenuBar menuBar = new IC9XXMenuBar(mainWindow);
            menuBar.initActionCommandDispatcher(this);
            mainWindow.setMenuBar(menuBar);

            IC920v1_2ContentPanel contentPanel = new IC920v1_2ContentPanel(this);
            mainWindow.addContentPanel(contentPanel);
            contentPanel.initActionCommandDispatcher(this);
        }
    }

    public static boolean isControlType()
    {
        // Unlike IC920v1.isControlType(), this is false for IC920v2 and IC920v2_CANopen, which do
        // not extend this class.
        return ((Application) Application.getSingleton()).isControlType(IC920v1_2.class);
    }
}
