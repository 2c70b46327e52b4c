/*
 * Lays out the configuration summary screen: a read-only text area in a scroll pane in the center,
 * empty margin panels on three sides, and a Change Configuration button at the bottom. Each part
 * is built lazily by its getter, and initialize calls them in a fixed order, then picks one
 * summary controller for the detected control type. Parameter availability flows from the panel's
 * superclass to the summary controller, which fills the text area, and to a controller wrapping
 * the button. Construction errors are printed to standard output instead of being thrown, so a
 * failed part can leave the panel partly built.
 */
package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.application.Application;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.ic900.application.IC920v2;
import com.valsalor.ic900.application.IC920v2_CANopen;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This shows the Configuration screen where a configuration summary is presented to the user.
 * Information displayed is based on controller type and is provided by controller specific classes
 * (IC9XXConfigurationSummaryTextAreaController and/or Inherited classes).
 */
public class ConfigurationPanel extends PanelWithControllers
{

    /**
     * Set once in initialize to the controller whose class matches the control type; it owns the
     * text area's contents.
     */
    private IC9XXConfigurationSummaryTextAreaController _configurationSummaryTextAreaController;
	/**
	 * Wraps only the Change Configuration button and receives the same availability calls as the
	 * summary controller.
	 */
	private JComponentController _componentController;
	private JPanel ivjEastPanel = null;
	private JPanel ivjNorthPanel = null;
	private JPanel ivjSouthPanel = null;
	private JPanel ivjWestPanel = null;
	private JButton ivjChangeConfigurationButton = null;
	private JTextArea ivjConfigurationSummaryTextArea = null;
	private JScrollPane ivjConfigurationSummaryScrollPane = null;

	/**
	 * ConfigurationPanel constructor.
	 */
	public ConfigurationPanel()
	{
		super();
		initialize();
	}
	/**
	 * Return the ChangeConfigurationButton property value.
	 * @return JButton
	 */
	 private JButton getChangeConfigurationButton()
	 {
		// Each getter creates its component on the first call only, so every later call returns
		// the same instance. If creation throws, the exception is only logged and the field may
		// stay null or partly set up.
		if( ivjChangeConfigurationButton == null )
		{
			try
			{
				ivjChangeConfigurationButton = new JButton();
				ivjChangeConfigurationButton.setName("ChangeConfigurationButton");
				ivjChangeConfigurationButton.setMnemonic('c');
				ivjChangeConfigurationButton.setText("Change Configuration...");
				// The application handles this command through the dispatcher, which is registered
				// on the next lines.
				ivjChangeConfigurationButton.setActionCommand("createConfigurationFromControl");
				ivjChangeConfigurationButton.setAlignmentX(javax.swing.JButton.CENTER_ALIGNMENT);
				// The button starts disabled; nothing in this class ever enables it.
				ivjChangeConfigurationButton.setEnabled(false);
				// Register the dispatcher to receive the button's action events

				ivjChangeConfigurationButton.addActionListener(ActionCommandDispatcher.getSingleton());
				// Registers the application singleton with the dispatcher for this button, so the
				// button's action command reaches the application.
				ActionCommandDispatcher.getSingleton().addActionCommandListener(Application.getSingleton(), ivjChangeConfigurationButton);
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjChangeConfigurationButton;
	}
	/**
	 * Return the JScrollPane property value.
	 * @return JScrollPane
	 */
	 private JScrollPane getConfigurationSummaryScrollPane()
	 {
		if( ivjConfigurationSummaryScrollPane == null )
		{
			try
			{
				ivjConfigurationSummaryScrollPane = new JScrollPane();
				ivjConfigurationSummaryScrollPane.setName("ConfigurationSummaryScrollPane");
				ivjConfigurationSummaryScrollPane.setPreferredSize(OSAdjustment.dim(new Dimension(100, 50)));
				ivjConfigurationSummaryScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				// This call does not recurse endlessly, because the field was assigned above, so
				// the getter returns the pane that is being built.
				getConfigurationSummaryScrollPane().setViewportView(getConfigurationSummaryTextArea());
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjConfigurationSummaryScrollPane;
	}
	/**
	 * Return the ConfigurationSummaryTextArea property value.
	 * @return JTextArea
	 */
	 private JTextArea getConfigurationSummaryTextArea()
	 {
		if( ivjConfigurationSummaryTextArea == null )
		{
			try
			{
				ivjConfigurationSummaryTextArea = new JTextArea();
				ivjConfigurationSummaryTextArea.setName("ConfigurationSummaryTextArea");
				ivjConfigurationSummaryTextArea.setTabSize(2);
				ivjConfigurationSummaryTextArea.setBackground(Color.white);
				ivjConfigurationSummaryTextArea.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjConfigurationSummaryTextArea.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 537, 355)));
				ivjConfigurationSummaryTextArea.setEditable(false);
				// Not editable and not enabled, so the summary is display-only and the user cannot
				// type into it.
				ivjConfigurationSummaryTextArea.setEnabled(false);
				ivjConfigurationSummaryTextArea.setMargin(new Insets(2, 2, 2, 2));
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjConfigurationSummaryTextArea;
	}
	/**
	 * Return the EastPanel property value.
	 * @return JPanel
	 */
	 private JPanel getEastPanel()
	 {
		if( ivjEastPanel == null )
		{
			try
			{
				ivjEastPanel = new JPanel();
				ivjEastPanel.setName("EastPanel");
				ivjEastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(25, 0)));
				// The side panels hold no components; their preferred sizes only set the gaps
				// around the summary.
				ivjEastPanel.setLayout(null);
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjEastPanel;
	}
	/**
	 * Return the NorthPanel property value.
	 * @return JPanel
	 */
	 private JPanel getNorthPanel()
	 {
		if( ivjNorthPanel == null )
		{
			try
			{
				ivjNorthPanel = new JPanel();
				ivjNorthPanel.setName("NorthPanel");
				ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 25)));
				ivjNorthPanel.setLayout(null);
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjNorthPanel;
	}
	/**
	 * Return the SouthPanel property value.
	 * @return JPanel
	 */
	 private JPanel getSouthPanel()
	 {
		if( ivjSouthPanel == null )
		{
			try
			{
				ivjSouthPanel = new JPanel();
				ivjSouthPanel.setName("SouthPanel");
				ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 45)));
				ivjSouthPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraintsChangeConfigurationButton = new GridBagConstraints();
				constraintsChangeConfigurationButton.gridx = 0;
				constraintsChangeConfigurationButton.gridy = 0;
				constraintsChangeConfigurationButton.insets = new Insets(4, 4, 4, 4);

				// Safe to call the getter here, since the field is already assigned; the button is
				// the panel's only component.
				getSouthPanel().add(getChangeConfigurationButton(), constraintsChangeConfigurationButton);
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjSouthPanel;
	}
	/**
	 * Return the WestPanel property value.
	 * @return JPanel
	 */
	 private JPanel getWestPanel()
	 {
		if( ivjWestPanel == null )
		{
			try
			{
				ivjWestPanel = new JPanel();
				ivjWestPanel.setName("WestPanel");
				ivjWestPanel.setPreferredSize(OSAdjustment.dim(new Dimension(25, 0)));
				ivjWestPanel.setLayout(null);
			}
			catch( Throwable ivjExc )
			{
				handleException(ivjExc);
			}
		}
		return ivjWestPanel;
	}
	/**
	 *  This method is the common hook for handling internal exceptions
	 */
	private void handleException(final Throwable exception)
	{
		// Logs and returns, so the caller continues with whatever state the failed step left
		// behind.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes the panel and chooses the summary controller for the control type
	 */
	private void initialize()
	{
		try
		{
			setName("ConfigurationPanel");
			setLayout(new BorderLayout());
			setSize(OSAdjustment.dim(new Dimension(587, 425)));
			add(getSouthPanel(), "South");
			add(getNorthPanel(), "North");
			add(getWestPanel(), "West");
			add(getEastPanel(), "East");
			add(getConfigurationSummaryScrollPane(), "Center");
		}
		catch( Throwable ivjExc )
		{
			handleException(ivjExc);
		}

        // The checks run in this order and the first match wins; IC920v1 is the fallback when no
        // other type matches.
        if (TIS910v1.isControlType())
		{
			_configurationSummaryTextAreaController =
				new TIS910v1ConfigurationSummaryTextAreaController(getConfigurationSummaryTextArea());
		}
		else if (IC920v2.isControlType())
		{
			_configurationSummaryTextAreaController =
				new IC920v2ConfigurationSummaryTextAreaController(getConfigurationSummaryTextArea());
		}
		else if (IC920v2_CANopen.isControlType())
		{
			_configurationSummaryTextAreaController =
				new IC920v2CANopenConfigurationSummaryTextAreaController(getConfigurationSummaryTextArea());
		}
		else
		{
			_configurationSummaryTextAreaController =
				new IC920v1ConfigurationSummaryTextAreaController(getConfigurationSummaryTextArea());
		}

        // Built after the button getter has run, so the array holds the same button instance that
        // is on screen.
        _componentController = new JComponentController(new JComponent[] { getChangeConfigurationButton()});
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			JFrame frame = new JFrame();
			JPanel aPanel;
			aPanel = new ConfigurationPanel();
			frame.setContentPane(aPanel);
			frame.setSize(aPanel.getSize());
			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				};
			});
			// Shown before resizing so the frame's insets are known; before it is displayed they
			// may be zero.
			frame.show();
			Insets insets = frame.getInsets();
			// Grows the frame by its borders so the content area keeps the panel's size: a 600 by
			// 400 panel with 8-pixel side borders, a 30-pixel top and an 8-pixel bottom gives a
			// 616 by 438 frame.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch( Throwable exception )
		{
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Parameters are now available.  We will fall down through the list of attached controllers and 
	 * tell them.
	 * @param paramNamespace the ParameterNamespace with which the parameters are associated
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		// The superclass is told first, then the summary controller, then the button controller.
		// If the summary controller throws InterruptedException, the button controller is not
		// told; the exception is logged and not rethrown.
		super.parametersAvailable(paramNamespace);
		try
		{
			_configurationSummaryTextAreaController.parametersAvailable(paramNamespace);
			_componentController.parametersAvailable(paramNamespace);
		}
		catch (InterruptedException e)
		{
			handleException(e);
		}
	}
	/**
	 * Parameters are no longer available.  We will fall down through the list of attached controllers and 
	 * tell them, so they can remove listeners and do other cleanup.
	 */
	public void parametersUnavailable()
	{
		// Same order as parametersAvailable. An interruption in the summary controller skips the
		// button controller's cleanup, so its listeners may stay registered.
		super.parametersUnavailable();
		try
		{
			_configurationSummaryTextAreaController.parametersUnavailable();
			_componentController.parametersUnavailable();
		}
		catch (InterruptedException e)
		{
			handleException(e);
		}
	}
}
