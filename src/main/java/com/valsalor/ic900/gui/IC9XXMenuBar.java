/*
 * Builds the tool's menu bar from the inherited File, Communication and Help menus plus its own
 * Tools menu, and puts three configuration items at the top of the File menu. Each item is built
 * lazily on first request and reused afterwards, so repeated getter calls return the same
 * component. Every item sends its action command to the shared ActionCommandDispatcher. The three
 * File items register the Application singleton as handler when they are created, while the
 * self-test item gets a handler only through initActionCommandDispatcher. initialize must run once
 * to fill the bar.
 */
package com.valsalor.ic900.gui;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.application.Application;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.ServiceToolMenuBar;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class IC9XXMenuBar extends ServiceToolMenuBar
{
    /**
     * Null until the first getNewMenuItem call; the other item and menu fields follow the same
     * lazy pattern.
     */
    private JMenuItem _newMenuItem;
    
    private JMenuItem _openFromControlMenuItem;

    private JMenuItem _openMenuItem;

    /** The IC900 specific Tools menu that will hold the selftest menu */
    private JMenu _toolsMenu;

    /** The IC900 specific Tools menu item to start the self test. */
    private JMenuItem _startStopSelfTestMenuItem;

    public IC9XXMenuBar(MainWindow aMainWindow)
    {
        super(aMainWindow);
    }

    private JMenuItem getNewMenuItem()
    {
        // The null check builds the item once per menu bar, so the dispatcher registration below
        // happens once and not on every call.
        if (_newMenuItem == null) {
            _newMenuItem = new JMenuItem();
            _newMenuItem.setName("NewMenuItem");
            _newMenuItem.setMnemonic('N');
            _newMenuItem.setText("New Configuration...");
            // The action command is the key under which the Application singleton is registered
            // with the dispatcher two lines below.
            _newMenuItem.setActionCommand("createConfigWindow");
            _newMenuItem.addActionListener(ActionCommandDispatcher.getSingleton());
            ActionCommandDispatcher.getSingleton().addActionCommandListener(Application.getSingleton(), _newMenuItem);
        }
        return _newMenuItem;
    }

    private JMenuItem getOpenFromControlMenuItem()
    {
        if (_openFromControlMenuItem == null) {
            _openFromControlMenuItem = new JMenuItem();
            _openFromControlMenuItem.setName("OpenFromControlMenuItem");
            _openFromControlMenuItem.setMnemonic('C');
            _openFromControlMenuItem.setText("Open Control Configuration...");
            _openFromControlMenuItem.setActionCommand("createConfigurationFromControl");
            _openFromControlMenuItem.addActionListener(ActionCommandDispatcher.getSingleton());
            ActionCommandDispatcher.getSingleton().addActionCommandListener(Application.getSingleton(),
                    _openFromControlMenuItem);
        }
        return _openFromControlMenuItem;
    }

    private JMenuItem getOpenMenuItem()
    {
        if (_openMenuItem == null) {
            _openMenuItem = new JMenuItem();
            _openMenuItem.setName("OpenMenuItem");
            _openMenuItem.setMnemonic('O');
            _openMenuItem.setText("Open Configuration File...");
            _openMenuItem.setActionCommand("createConfigWindowFromFile");
            _openMenuItem.addActionListener(ActionCommandDispatcher.getSingleton());
            ActionCommandDispatcher.getSingleton().addActionCommandListener(Application.getSingleton(), _openMenuItem);
        }
        return _openMenuItem;
    }

    /** return the menu item that starts the self test dialog */
    private JMenuItem getStartStopSelfTestMenuItem()
    {
        if (_startStopSelfTestMenuItem == null) {
            _startStopSelfTestMenuItem = new JMenuItem();
            _startStopSelfTestMenuItem.setName("StartStopSelfTestMenuItem");
            _startStopSelfTestMenuItem.setMnemonic('S');
            _startStopSelfTestMenuItem.setText("Start Self Test...");
            _startStopSelfTestMenuItem.setEnabled(true);
            // Unlike the File items, no handler is registered for this command here; this class
            // registers one only in initActionCommandDispatcher.
            _startStopSelfTestMenuItem.setActionCommand("createSelfTestDialog");
            _startStopSelfTestMenuItem.addActionListener(ActionCommandDispatcher.getSingleton());
        }
        return _startStopSelfTestMenuItem;
    }

    /** Return the Tools menu. */
    private JMenu getToolsMenu() throws InterruptedException
    {
        if (_toolsMenu == null) {
            _toolsMenu = new JMenu();
            _toolsMenu.setName("ToolsMenu");
            _toolsMenu.setMnemonic('T');
            _toolsMenu.setText("Tools");
            // The Tools menu holds only the self-test item, the same instance that
            // initActionCommandDispatcher later binds to a handler.
            _toolsMenu.add(getStartStopSelfTestMenuItem());
        }
        return _toolsMenu;
    }

    /**
     * Registers the given listener for the action command of the self test menu item.
     */
    public void initActionCommandDispatcher(Object setupControllerLockingObject)
    {
        // Uses the same lazily built item that sits in the Tools menu, so calling this before or
        // after initialize binds the same component.
        ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
        acd.addActionCommandListener(setupControllerLockingObject, getStartStopSelfTestMenuItem());
    }

    /** adds the menus, including the Tools menu, to the menubar and extends the File menu */
    public void initialize()
    {
        try {
            // Menus appear on the bar in the order added: File, Communication, Tools, then Help.
            add(getFileMenu());
            add(getCommunicationMenu());
            add(getToolsMenu());
            add(getHelpMenuItem());
            
            // Inserting at indexes 0 to 2 places New, Open and Open Control ahead of whatever the
            // inherited File menu already holds, with a separator at index 3 after them.
            getFileMenu().insert(getNewMenuItem(), 0);
            getFileMenu().insert(getOpenMenuItem(), 1);
            getFileMenu().insert(getOpenFromControlMenuItem(), 2);
            getFileMenu().insertSeparator(3);
        } catch (InterruptedException e) {}
    }
}
