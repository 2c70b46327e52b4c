package com.valsalor.gui.configuration;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.application.Application;
import com.valsalor.application.ControlApplication;
import com.valsalor.application.SaveToEEStatusListener;
import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Frame that edits one Configuration offline in the content pane of its control type (the pane
 * holds the WriteConstraintStatusPanel that its controllers report to). Its File menu saves the
 * configuration to a file and loads it into the connected control.
 */
public class ConfigurationWindow extends JFrame implements SaveToEEStatusListener
{
	private final Configuration _configuration;
	private PanelWithControllers _contentPanel;

	public ConfigurationWindow(Configuration configuration)
	{
		super(configuration.getName());
		_configuration = configuration;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent windowEvent)
			{
				close();
			}
		});

		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');
		fileMenu.add(createMenuItem("Save", 'S', "save"));
		fileMenu.add(createMenuItem("Save As...", 'A', "saveAs"));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem("Load to Control...", 'L', "loadToControl"));
		fileMenu.addSeparator();
		fileMenu.add(createMenuItem("Close", 'C', "close"));
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		setJMenuBar(menuBar);
	}

	/**
	 * The item's action command names the method of this window that it runs.
	 */
	private JMenuItem createMenuItem(String text, char mnemonic, String actionCommand)
	{
		JMenuItem item = new JMenuItem(text);
		item.setMnemonic(mnemonic);
		item.setActionCommand(actionCommand);
		item.addActionListener(ActionCommandDispatcher.getSingleton());
		ActionCommandDispatcher.getSingleton().addActionCommandListener(this, item);
		return item;
	}

	/**
	 * Shows the pane, sized as the pane asks.
	 */
	public void setContentPanel(PanelWithControllers contentPanel)
	{
		_contentPanel = contentPanel;
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		getContentPane().setPreferredSize(contentPanel.getSize());
		pack();
	}

	Configuration getConfiguration()
	{
		return _configuration;
	}

	/**
	 * Saves to the configuration's file, or asks for one when it has none.
	 */
	public void save() throws InterruptedException
	{
		if (_configuration.getFile() == null)
		{
			saveAs();
		}
		else
		{
			saveTo(_configuration.getFile());
		}
	}

	public void saveAs() throws InterruptedException
	{
		if (!isCompleteElseShowError())
			return;

		JFileChooser chooser = new JFileChooser();
		if (_configuration.getFile() != null)
		{
			chooser.setSelectedFile(_configuration.getFile());
		}
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			saveTo(chooser.getSelectedFile());
		}
	}

	/**
	 * Writes a complete configuration to the file, which then names the window.
	 */
	void saveTo(File file) throws InterruptedException
	{
		if (!isCompleteElseShowError())
			return;

		try
		{
			_configuration.save(file);
			setTitle(_configuration.getName());
		}
		catch (IOException e)
		{
			Application.showErrorDialog(this, "The configuration could not be saved: " + e.getMessage());
		}
	}

	/**
	 * Loads the configuration into the connected control of the same spec, once the control
	 * application agrees that the control is ready for it (it may ask for the password, owned by
	 * this window).
	 */
	public void loadToControl() throws InterruptedException
	{
		if (!isCompleteElseShowError())
			return;

		Application app = Application.getSingleton();
		if (!app.isConnected())
		{
			Application.showInformationDialog(this,
				"You must connect to the controller before you can load the configuration.");
			return;
		}
		ParameterNamespace controlNamespace = app.getParameterNamespace();
		String specFileName = _configuration.getParameterNamespace().getSpecFileName();
		if (!specFileName.equals(controlNamespace.getSpecFileName()))
		{
			Application.showErrorDialog(this, "This configuration is for " + specFileName
				+ " controllers and cannot be loaded into the connected "
				+ controlNamespace.getSpecFileName() + " controller.");
			return;
		}

		ControlApplication controlApp = app.getControlApp();
		boolean controlReady;
		app.setCurrentlyLoadingConfigurationWindow(this);
		try
		{
			controlReady = controlApp.isControlInCorrectStateForLoadOfConfiguration();
		}
		finally
		{
			app.setCurrentlyLoadingConfigurationWindow(null);
		}
		if (controlReady)
		{
			load(controlApp, controlNamespace);
		}
	}

	/**
	 * Writes the configuration into the control and saves each of the control's configuration
	 * groups to EEPROM; this window hears the outcome.
	 */
	void load(ControlApplication controlApp, ParameterNamespace controlNamespace) throws InterruptedException
	{
		try
		{
			_configuration.loadToControl(controlNamespace, controlApp.getConfigurationSaveGroupNumbers(),
				controlApp.getEESaveParameterName(), this);
		}
		catch (ParameterNotAvailableException e)
		{
			Application.showErrorDialog(this, "The configuration could not be loaded: " + e.getMessage());
		}
	}

	/**
	 * The last group is saved: the control now runs this configuration.
	 */
	public void onSaveToEEFinished() throws InterruptedException
	{
		Application.getSingleton().fireConfigurationChanged();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				Application.showInformationDialog(ConfigurationWindow.this,
					"The configuration has been loaded into the controller.");
			}
		});
	}

	public void onSaveToEEFailure(final String failure) throws InterruptedException
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				Application.showErrorDialog(ConfigurationWindow.this,
					"Attempt to load the configuration failed: " + failure);
			}
		});
	}

	/**
	 * Offers to save the user's changes first; cancelling, or a save that did not happen, keeps
	 * the window open.
	 */
	public void close()
	{
		if (_configuration.isUserChanged())
		{
			int answer = JOptionPane.showConfirmDialog(this,
				"Save the changes to " + _configuration.getName() + "?", getTitle(),
				JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer == JOptionPane.YES_OPTION)
			{
				try
				{
					save();
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
			if (answer != JOptionPane.NO_OPTION && _configuration.isUserChanged())
				return;
		}

		if (_contentPanel != null)
		{
			_contentPanel.dispose();
		}
		ActionCommandDispatcher.getSingleton().removeActionCommandListener(this);
		dispose();
	}

	/**
	 * Shows the configuration's error text when it is not complete.
	 */
	private boolean isCompleteElseShowError()
	{
		if (_configuration.isComplete())
			return true;

		Application.showErrorDialog(this, _configuration.getIncompleteErrorString());
		return false;
	}
}
