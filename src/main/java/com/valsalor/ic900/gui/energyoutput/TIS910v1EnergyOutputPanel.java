/*
 * Builds the energy output screen: a header panel at the top, an energy bar graph in the centre
 * and an edit button at the bottom. Each child is created lazily by its own getter, and initialize
 * places them during construction. Clicking the button sends the action command
 * "createEnergyLimitsDialog" through the shared ActionCommandDispatcher to the listener registered
 * by initActionCommandDispatcher. Parameter availability goes first to the base class, which holds
 * the header and graph as sub-panels, and then to a controller that holds only the button.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TIS910v1EnergyOutputPanel extends PanelWithControllers
{
	private JComponentController _componentController;
	
	
	
	/**
	 * Each child starts null and is created on the first call to its getter, so every later call
	 * returns that same instance.
	 */
	private JPanel ivjButtonPanel = null;
	private JButton ivjEditWarningLimitsButton = null;
	private EnergyOutputBarGraph ivjGraphPanel = null;
	private TIS910v1EnergyOutputHeaderPanel ivjHeaderPanel = null;

	public TIS910v1EnergyOutputPanel()
	{
		super();
		initialize();
	}

	/**
	 * Return the ButtonPanel property value.
	 * @return JPanel
	 */
	private JPanel getButtonPanel()
	{
		if (ivjButtonPanel == null)
		{
			try
			{
				ivjButtonPanel = new javax.swing.JPanel();
				ivjButtonPanel.setName("ButtonPanel");
				ivjButtonPanel.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsEditWarningLimitsButton = new java.awt.GridBagConstraints();
				constraintsEditWarningLimitsButton.gridx = 0;
				constraintsEditWarningLimitsButton.gridy = 0;
				constraintsEditWarningLimitsButton.insets = new java.awt.Insets(4, 4, 4, 4);
				// The field is already set at this point, so this call returns the panel being
				// built, and the button goes into grid cell 0,0 with a 4-pixel margin.
				getButtonPanel().add(getEditWarningLimitsButton(), constraintsEditWarningLimitsButton);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjButtonPanel;
	}

	private JButton getEditWarningLimitsButton()
	{
		if (ivjEditWarningLimitsButton == null)
		{
			try
			{
				ivjEditWarningLimitsButton = new javax.swing.JButton();
				ivjEditWarningLimitsButton.setName("EditWarningLimitsButton");
				ivjEditWarningLimitsButton.setText("Edit Graph Levels...");
				// The button starts disabled and is handed to the component controller built at
				// the end of initialize.
				ivjEditWarningLimitsButton.setEnabled(false);
				ivjEditWarningLimitsButton.setActionCommand("createEnergyLimitsDialog");
				ivjEditWarningLimitsButton.addActionListener(ActionCommandDispatcher.getSingleton());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEditWarningLimitsButton;
	}
	/**
	 * Return the GraphPanel property value.
	 * @return EnergyOutputBarGraph
	 */
	private EnergyOutputBarGraph getGraphPanel()
	{
		if (ivjGraphPanel == null)
		{
			try
			{
				ivjGraphPanel = new EnergyOutputBarGraph();
				ivjGraphPanel.setName("GraphPanel");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjGraphPanel;
	}

	/**
	 * Return the HeaderPanel property value.
	 * @return TIS910v1EnergyOutputHeaderPanel
	 */
	private TIS910v1EnergyOutputHeaderPanel getHeaderPanel()
	{
		if (ivjHeaderPanel == null)
		{
			try
			{
				ivjHeaderPanel = new TIS910v1EnergyOutputHeaderPanel();
				ivjHeaderPanel.setName("HeaderPanel");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjHeaderPanel;
	}

	private void handleException(java.lang.Throwable exception)
	{}
	
	public void initActionCommandDispatcher(Object listener)
	{
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		acd.addActionCommandListener(listener, getEditWarningLimitsButton());
	}
	/**
	 * initialize any wiring connections
	 */
	private void initialize()
	{
		
		try {
			setName("TIS910v1EnergyOutputPanel");
			setLayout(new java.awt.BorderLayout());
			// The nominal 600 by 401 size passes through OSAdjustment.dim, and main sizes its
			// frame from the result.
			setSize(OSAdjustment.dim(new java.awt.Dimension(600, 401)));
			add(getButtonPanel(), "South");
			add(getHeaderPanel(), "North");
			add(getGraphPanel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Runs after the try block, so the header and graph are registered as sub-panels even if
		// the layout steps throw.
		addSubPanel(getHeaderPanel());
		addSubPanel(getGraphPanel());

		_componentController = new JComponentController(new JComponent[] { getEditWarningLimitsButton() });
	}
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			javax.swing.JPanel aPanel; 
			aPanel = new com.valsalor.ic900.gui.energyoutput.TIS910v1EnergyOutputPanel();
			frame.setContentPane(aPanel);
			// The frame first takes the panel's size and then, after show, grows by its insets so
			// the content area keeps that size. For example, insets of 30 at the top and 8 on each
			// other side turn a 600 by 401 panel into a 616 by 439 frame.
			frame.setSize(aPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
					};
				});
			frame.show();
			java.awt.Insets insets = frame.getInsets();				
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		// The base class is told first, then the controller holding the button.
		super.parametersAvailable(paramNamespace);

		_componentController.parametersAvailable(paramNamespace);
	}
	public void parametersUnavailable()
	{
		super.parametersUnavailable();
		_componentController.parametersUnavailable();
	}
}
