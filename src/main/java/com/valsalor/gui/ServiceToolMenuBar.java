package com.valsalor.gui;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.application.Application;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menus every service tool has: File (Exit), Communication (Connect..., Disconnect) and
 * Help (About...). Their items call the methods of the Application that their action commands
 * name. A subclass adds its own menus and items by overriding initialize(), which the
 * constructor calls.
 */
public class ServiceToolMenuBar extends JMenuBar
{
	private JMenu _fileMenu;
	private JMenu _communicationMenu;
	private JMenu _helpMenu;

	public ServiceToolMenuBar(MainWindow owner)
	{
		initialize();
	}

	/**
	 * Adds the menus to the bar.
	 */
	public void initialize()
	{
		add(getFileMenu());
		add(getCommunicationMenu());
		add(getHelpMenuItem());
	}

	public JMenu getFileMenu()
	{
		if (_fileMenu == null)
		{
			_fileMenu = createMenu("File", 'F');
			_fileMenu.add(createApplicationItem("Exit", 'x', "exit"));
		}
		return _fileMenu;
	}

	public JMenu getCommunicationMenu()
	{
		if (_communicationMenu == null)
		{
			_communicationMenu = createMenu("Communication", 'C');
			_communicationMenu.add(createApplicationItem("Connect...", 'C', "connect"));
			_communicationMenu.add(createApplicationItem("Disconnect", 'D', "disconnect"));
		}
		return _communicationMenu;
	}

	/**
	 * @return the Help menu
	 */
	public JMenu getHelpMenuItem()
	{
		if (_helpMenu == null)
		{
			_helpMenu = createMenu("Help", 'H');
			_helpMenu.add(createApplicationItem("About...", 'A', "createHelpAboutDialog"));
		}
		return _helpMenu;
	}

	private static JMenu createMenu(String text, char mnemonic)
	{
		JMenu menu = new JMenu(text);
		menu.setName(text + "Menu");
		menu.setMnemonic(mnemonic);
		return menu;
	}

	/**
	 * @return an item whose action command names a method of the Application
	 */
	protected static JMenuItem createApplicationItem(String text, char mnemonic, String actionCommand)
	{
		JMenuItem item = new JMenuItem(text);
		item.setName(actionCommand + "MenuItem");
		item.setMnemonic(mnemonic);
		item.setActionCommand(actionCommand);
		item.addActionListener(ActionCommandDispatcher.getSingleton());
		ActionCommandDispatcher.getSingleton().addActionCommandListener(Application.getSingleton(), item);
		return item;
	}
}
