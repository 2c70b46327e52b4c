package com.valsalor.gui;

/**
 * The menu bar of the main window while no control is connected: the service tool menus, with
 * New Configuration... and Open Configuration File... at the top of File.
 */
public class MenuBarWithConfigurationMenus extends ServiceToolMenuBar
{
	public MenuBarWithConfigurationMenus(MainWindow owner)
	{
		super(owner);
	}

	public void initialize()
	{
		super.initialize();
		getFileMenu().insert(createApplicationItem("New Configuration...", 'N', "createConfigWindow"), 0);
		getFileMenu().insert(createApplicationItem("Open Configuration File...", 'O', "createConfigWindowFromFile"), 1);
		getFileMenu().insertSeparator(2);
	}
}
