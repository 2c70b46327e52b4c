package com.valsalor.application;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.ConfigurationChangedListener;
import com.valsalor.gui.MainWindow;
import com.valsalor.gui.MenuBarWithConfigurationMenus;
import com.valsalor.gui.WorkingSplashDialog;
import com.valsalor.parametercommunication.LiveParameterGroupManager;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.ServlinkLinkListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The program: its main window, the connection to one control at a time and the control
 * application that knows the control's type. A subclass names the tool, its SIDs and their
 * specifications; the control application of a specification is the class of that name in the
 * subclass's package. There is one instance, made by main().
 */
public abstract class Application implements SaveToEEStatusListener
{
	private static final String SPEC_FILE_SUFFIX = ".sid_spec";
	private static final String ADDRESS_KEY = "lastAddress";

	private static Application _singleton;

	private MainWindow _mainWindow;
	private ServlinkLink _link;
	private ParameterNamespace _paramNamespace;
	private LiveParameterGroupManager _liveParamGroupMgr;
	private ControlApplication _controlApp;
	private String _applicationId;
	private Session _session;
	/** True from the moment the listeners hear parametersAvailable until the disconnect. */
	private volatile boolean _parametersAvailable = false;
	private final Vector<ParameterCommunicationStatusListener> _statusListeners =
		new Vector<ParameterCommunicationStatusListener>();
	private final Vector<ConfigurationChangedListener> _configurationChangedListeners =
		new Vector<ConfigurationChangedListener>();
	private Window _currentlyLoadingConfigurationWindow;
	private int _configurationCount = 0;
	private WorkingSplashDialog _saveSettingsDialog;

	protected SaveToEE _saveToEE;

	/**
	 * The instance made becomes the singleton.
	 */
	protected Application()
	{
		_singleton = this;
	}

	public static Application getSingleton()
	{
		return _singleton;
	}

	public abstract String getDeviceName();

	public abstract String getServiceToolName();

	public abstract String getServiceToolVersion();

	/**
	 * @return every SID of the controls this tool serves
	 */
	public abstract String[] getSidNames();

	/**
	 * @return the names of the SID specifications; each is also the name of a control class
	 */
	public abstract String[] getSidSpecNames();

	public abstract boolean isBeta();

	/**
	 * @return the date the tool expires, "" for never
	 */
	public abstract String getExpirationDate();

	/**
	 * Saves a group of the connected control's settings into its EEPROM.
	 */
	public abstract void saveSettings(int saveGroupNumber, String saveParameterName) throws InterruptedException;

	public abstract void createHelpAboutDialog();

	/**
	 * Shows the main window with the menus for working without a control.
	 */
	protected void start()
	{
		_mainWindow = new MainWindow(getServiceToolName() + " " + getServiceToolVersion());
		_mainWindow.setMenuBar(new MenuBarWithConfigurationMenus(_mainWindow));
		_mainWindow.setVisible(true);
	}

	public MainWindow getMainWindow()
	{
		return _mainWindow;
	}

	/**
	 * A modal error message; it returns when the user has closed it.
	 */
	public static void showErrorDialog(Component parent, String message)
	{
		showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * A modal information message; it returns when the user has closed it.
	 */
	public static void showInformationDialog(Component parent, String message)
	{
		showMessageDialog(parent, message, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Tells the user that a file of the installation is missing or damaged, and returns.
	 */
	public static void showInstallCorruptionDialog(Component parent)
	{
		String name = getSingleton().getServiceToolName();
		showErrorDialog(parent, "The " + name + " installation is corrupt.\nReinstall the " + name
			+ " to correct the problem.");
	}

	/**
	 * Shows the message on the Swing thread, and waits there until the user has closed it.
	 */
	private static void showMessageDialog(final Component parent, final String message, final String title,
		final int type)
	{
		Runnable show = new Runnable()
		{
			public void run()
			{
				JOptionPane.showMessageDialog(parent, message, title, type);
			}
		};
		if (SwingUtilities.isEventDispatchThread())
		{
			show.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(show);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
	}

	/**
	 * Asks for the address of the control, host:port, offering the last one used, and connects.
	 */
	public void connect() throws InterruptedException
	{
		Preferences preferences = Preferences.userNodeForPackage(Application.class);
		String address = JOptionPane.showInputDialog(_mainWindow, "Address of the " + getDeviceName()
			+ " (host:port):", preferences.get(ADDRESS_KEY, ""));
		if (address == null)
		{
			return;
		}
		address = address.trim();
		int colon = address.lastIndexOf(':');
		int port;
		try
		{
			port = Integer.parseInt(address.substring(colon + 1));
		}
		catch (NumberFormatException e)
		{
			port = -1;
		}
		if (colon < 1 || port < 0)
		{
			showErrorDialog(_mainWindow, "Enter the address as host:port, for example localhost:5000.");
			return;
		}
		preferences.put(ADDRESS_KEY, address);
		connect(address.substring(0, colon), port);
	}

	/**
	 * Connects to the control at the address, recognises it by its SID and starts its control
	 * application; a control of another kind is refused. Runs on the Swing thread.
	 */
	public void connect(String host, int port) throws InterruptedException
	{
		disconnectNow();
		ServlinkLink link = null;
		try
		{
			LinkListener linkListener = new LinkListener();
			link = new ServlinkLink(host, port, linkListener);
			linkListener._heardLink = link;
			String sid = link.request("SID");
			String serial = link.request("SERIAL");
			String specName = getSpecNameOfSid(sid);
			if (specName == null)
			{
				link.close();
				showErrorDialog(_mainWindow, "The controller at " + host + ":" + port + " (SID \"" + sid
					+ "\") is not a control that the " + getServiceToolName() + " serves.");
				return;
			}
			_link = link;
			_applicationId = sid;
			_session = new Session(serial);
			_paramNamespace = new ServlinkParameterNamespace(link, SidSpecification.load(specName + SPEC_FILE_SUFFIX));
			_liveParamGroupMgr = new LiveParameterGroupManager();
			_controlApp = createControlApp(specName);
			_controlApp.initialize(_mainWindow);
		}
		catch (InterruptedException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			disconnectNow();
			if (link != null)
			{
				link.close();
			}
			showErrorDialog(_mainWindow, "Cannot connect to " + host + ":" + port + ": " + e.getMessage());
			return;
		}
		_liveParamGroupMgr.start();
		ParameterCommunicationStatusListener[] listeners;
		synchronized (_statusListeners)
		{
			_parametersAvailable = true;
			listeners = _statusListeners.toArray(new ParameterCommunicationStatusListener[0]);
		}
		for (ParameterCommunicationStatusListener listener : listeners)
		{
			listener.parametersAvailable(_paramNamespace);
		}
	}

	/**
	 * Ends the connection: the listeners hear parametersUnavailable(), the control application
	 * and its panel go, and the menus for working without a control come back. Called from
	 * another thread, it does this later on the Swing thread.
	 */
	public void disconnect() throws InterruptedException
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			disconnectNow();
			return;
		}
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					disconnectNow();
				}
				catch (InterruptedException e)
				{
					// the program is ending
				}
			}
		});
	}

	/**
	 * The listeners of the connection are forgotten with it, as the panels that registered
	 * them are gone.
	 */
	private void disconnectNow() throws InterruptedException
	{
		if (_link == null)
		{
			return;
		}
		if (_liveParamGroupMgr != null)
		{
			_liveParamGroupMgr.stop();
		}
		// Closed first, so that no value still on its way reaches a listener that is going.
		_link.close();
		ParameterCommunicationStatusListener[] listeners;
		synchronized (_statusListeners)
		{
			boolean available = _parametersAvailable;
			_parametersAvailable = false;
			listeners = _statusListeners.toArray(new ParameterCommunicationStatusListener[0]);
			_statusListeners.clear();
			if (!available)
			{
				listeners = new ParameterCommunicationStatusListener[0];
			}
		}
		for (ParameterCommunicationStatusListener listener : listeners)
		{
			listener.parametersUnavailable();
		}
		_configurationChangedListeners.clear();
		if (_controlApp != null)
		{
			_controlApp.dispose();
			_controlApp = null;
		}
		_mainWindow.removeContentPanel();
		_mainWindow.setMenuBar(new MenuBarWithConfigurationMenus(_mainWindow));
		_link = null;
		_paramNamespace = null;
		_applicationId = null;
		_session = null;
	}

	public void exit()
	{
		System.exit(0);
	}

	/**
	 * Tells the user about the troubles of the link: an error answer, or the loss of the link,
	 * which ends the connection.
	 */
	private class LinkListener implements ServlinkLinkListener
	{
		/** The link this listener hears; a link that is no longer the connection is ignored. */
		private ServlinkLink _heardLink;

		public void linkError(final String message)
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					showErrorDialog(_mainWindow, message);
				}
			});
		}

		public void linkLost(final String message)
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					if (_link != _heardLink)
					{
						return;
					}
					try
					{
						disconnectNow();
					}
					catch (InterruptedException e)
					{
						return;
					}
					showErrorDialog(_mainWindow, "The link to the " + getDeviceName() + " is lost: " + message);
				}
			});
		}
	}

	/**
	 * @return the name of the specification that lists the SID, or null for a SID this tool
	 * does not serve
	 */
	private String getSpecNameOfSid(String sid) throws SidSpecificationFileNotFoundException,
		InvalidSidSpecFileException
	{
		if (!Arrays.asList(getSidNames()).contains(sid))
		{
			return null;
		}
		for (String specName : getSidSpecNames())
		{
			if (SidSpecification.load(specName + SPEC_FILE_SUFFIX).getSids().contains(sid))
			{
				return specName;
			}
		}
		return null;
	}

	/**
	 * @return a new control application of the class named like the specification
	 */
	private ControlApplication createControlApp(String specName) throws ReflectiveOperationException
	{
		String className = getClass().getPackage().getName() + "." + specName;
		return (ControlApplication)Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/**
	 * @return the control application of the connected control, or null
	 */
	public ControlApplication getControlApp()
	{
		return _controlApp;
	}

	public boolean isConnected()
	{
		return _parametersAvailable;
	}

	/**
	 * @return the namespace of the connected control, or null
	 */
	public ParameterNamespace getParameterNamespace()
	{
		return _paramNamespace;
	}

	public LiveParameterGroupManager getLiveParamGroupMgr()
	{
		return _liveParamGroupMgr;
	}

	/**
	 * @return the SID of the connected control
	 */
	public String getApplicationId()
	{
		return _applicationId;
	}

	public Session getSession()
	{
		return _session;
	}

	/**
	 * A listener that registers while the parameters are available hears parametersAvailable()
	 * at once.
	 */
	public void addParameterCommunicationStatusChangedListener(ParameterCommunicationStatusListener listener)
		throws InterruptedException
	{
		boolean available;
		synchronized (_statusListeners)
		{
			_statusListeners.add(listener);
			available = _parametersAvailable;
		}
		if (available)
		{
			listener.parametersAvailable(_paramNamespace);
		}
	}

	public void removeParameterCommunicationStatusListener(ParameterCommunicationStatusListener listener)
	{
		_statusListeners.remove(listener);
	}

	public void addConfigurationChangedListener(ConfigurationChangedListener listener)
	{
		_configurationChangedListeners.add(listener);
	}

	/**
	 * Tells the listeners that the connected control's configuration has changed, as after a
	 * load of a configuration.
	 */
	public void fireConfigurationChanged() throws InterruptedException
	{
		if (!isConnected())
		{
			return;
		}
		for (ConfigurationChangedListener listener
			: _configurationChangedListeners.toArray(new ConfigurationChangedListener[0]))
		{
			listener.onConfigurationChanged();
		}
	}

	/**
	 * The configuration window that is loading its configuration into the control, if any.
	 */
	public void setCurrentlyLoadingConfigurationWindow(Window window)
	{
		_currentlyLoadingConfigurationWindow = window;
	}

	public Window getCurrentlyLoadingConfigurationWindow()
	{
		return _currentlyLoadingConfigurationWindow;
	}

	/**
	 * @return "Configuration 1", "Configuration 2" and so on
	 */
	public synchronized String getNextConfigurationFileName()
	{
		_configurationCount++;
		return "Configuration " + _configurationCount;
	}

	/**
	 * File > New Configuration...: a configuration of the connected control's type, or, without
	 * a connection, of the controller the user picks.
	 */
	public void createConfigWindow() throws InterruptedException, ReflectiveOperationException,
		InvalidSidSpecFileException, SidSpecificationFileNotFoundException
	{
		ControlApplication controlApp = getControlApp();
		if (controlApp == null)
		{
			String[] sids = getSidNames();
			String sid = (String)JOptionPane.showInputDialog(_mainWindow, "Controller:", "New Configuration",
				JOptionPane.QUESTION_MESSAGE, null, sids, sids[0]);
			if (sid == null)
			{
				return;
			}
			String specName = getSpecNameOfSid(sid);
			if (specName == null)
			{
				showErrorDialog(_mainWindow, "No SID specification lists " + sid + ".");
				return;
			}
			controlApp = createControlApp(specName);
		}
		controlApp.createConfigWindow().setVisible(true);
	}

	/**
	 * File > Open Configuration File...: the control type is the one that the file names.
	 */
	public void createConfigWindowFromFile() throws InterruptedException, IOException,
		ReflectiveOperationException, com.valsalor.configuration.IncorrectConfigruationVersionException,
		InvalidSidSpecFileException, SidSpecificationFileNotFoundException
	{
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(_mainWindow) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		File file = chooser.getSelectedFile();
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		String specFileName = properties.getProperty(Configuration.SPEC_KEY, "");
		if (!specFileName.endsWith(SPEC_FILE_SUFFIX))
		{
			showErrorDialog(_mainWindow, file.getName() + " is not a configuration file.");
			return;
		}
		ControlApplication controlApp =
			createControlApp(specFileName.substring(0, specFileName.length() - SPEC_FILE_SUFFIX.length()));
		controlApp.createConfigWindow(file, controlApp.getConfigurationParameterNames()).setVisible(true);
	}

	/**
	 * File > Open Control Configuration...: the configuration of the connected control.
	 */
	public void createConfigurationFromControl() throws InterruptedException, InvalidSidSpecFileException,
		SidSpecificationFileNotFoundException
	{
		getControlApp().createConfigurationFromControl().setVisible(true);
	}

	/**
	 * Shows that settings are being saved into the control.
	 */
	public void createSaveSettingsDialog()
	{
		_saveSettingsDialog = new WorkingSplashDialog(_mainWindow, "Saving settings...");
		_saveSettingsDialog.setVisible(true);
	}

	/**
	 * Enables or disables every window but the one showing that settings are being saved.
	 */
	public void setEnableForAllWindows(boolean enabled)
	{
		for (Window window : Window.getWindows())
		{
			if (window != _saveSettingsDialog)
			{
				window.setEnabled(enabled);
			}
		}
	}

	public void onSaveToEEFinished() throws InterruptedException
	{
		endSaveSettings(null);
	}

	public void onSaveToEEFailure(String failure) throws InterruptedException
	{
		endSaveSettings("Attempt to save settings failed: " + failure);
	}

	/**
	 * Closes the save dialog, enables the windows again and shows the failure, if any.
	 */
	private void endSaveSettings(final String failure)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (_saveSettingsDialog != null)
				{
					_saveSettingsDialog.dispose();
					_saveSettingsDialog = null;
				}
				setEnableForAllWindows(true);
				if (failure != null)
				{
					showErrorDialog(_mainWindow, failure);
				}
			}
		});
	}
}
