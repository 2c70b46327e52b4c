/*
 * Builds the main Swing panel for a TIS910v1 screen: a strip of fixed-position readout labels
 * across the top, a six-tab pane in the centre, and thin spacer panels on the south, west and east
 * sides. Each component comes from a lazy getter that creates it on the first call and caches it
 * in a field. initialize() places the components in a BorderLayout and then attaches label
 * controllers to the summary strip, each keyed by a parameter name string. Parameter availability
 * calls go first to the superclass and then, by hand, to two controllers kept in fields. An action
 * listener can be passed on to three of the tab panels.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.ic900.gui.currentconfig.ConfigurationPanel;
import com.valsalor.ic900.gui.energycontrol.EnergyControlPanel;
import com.valsalor.ic900.gui.energyoutput.TIS910v1EnergyOutputPanel;
import com.valsalor.ic900.gui.identification.IdentificationPanel;
import com.valsalor.ic900.gui.misfires.MisfiresPanel;
import com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * A PanelWithControllers whose own children sit in a BorderLayout. The tab panels and the summary
 * strip are registered with it through addSubPanel as they are created.
 */
public class TIS910v1ContentPanel extends PanelWithControllers {
	private TIS910v1 _controlApp;
	/**
	 * Readouts come in threes: an Id caption, a value label that starts as "?", and a Units label.
	 * Each three shares one row (y of 10, 35 or 60) and steps across in x.
	 */
	private JLabel averageEnergyIdLbl = null;
	private JLabel averageEnergyLbl = null;

	private JLabel averageEnergyUnitsLbl = null;

	private JLabel contactALabel = null;

	private JPanel eastPanel = null;

	private JLabel engineRunTimeIdLbl = null;
	private JLabel engineRunTimeLbl = null;

	private JLabel engineRunTimeUnitsLbl = null;

	private JLabel engineSpeedIdLbl = null;
	private JLabel engineSpeedLbl = null;

	private JLabel engineSpeedUnitsLbl = null;

	private JLabel ignitionStatusIdLbl = null;
	private JLabel ignitionStatusLbl = null;

	private JPanel southPanel = null;

	/**
	 * Holds the readout labels at fixed bounds under a null layout, plus the controllers that
	 * initialize adds to it.
	 */
	private PanelWithControllers summaryPanel = null;

	private JTabbedPane tabbedPane = null;

	private JLabel totalTimingIdLbl = null;
	private JLabel totalTimingLbl = null;

	private JLabel totalTimingUnitsLbl = null;
	private JPanel westPanel = null;
	private TIS910v1EnergyOutputPanel energyOutputPanel = null;
	private ConfigurationPanel configurationPanel = null;
	private EnergyControlPanel energyControlPanel = null;
	private TimingOffsetsPanel timingOffsetsPanel = null;
	private IdentificationPanel identificationPanel = null;
	/**
	 * Built in initialize but never passed to addController. parametersAvailable and
	 * parametersUnavailable call this controller and _averageEnergyCntrlr directly.
	 */
	private IgnitionStatusLabelController _ignitionStatusController;
	private TIS910v1AverageEnergyLevelController _averageEnergyCntrlr;
	private MisfiresPanel misfiresPanel = null;

	/**
	 * This is the default constructor
	 */
	public TIS910v1ContentPanel() {
		super();
		initialize();
	}

	/**
	 * Stores the application reference first, then builds the same layout as the no-arg
	 * constructor.
	 */
	public TIS910v1ContentPanel(TIS910v1 controlApp) {
		_controlApp = controlApp;

		initialize();

	}


	/**
	 * This method initializes averageEnergyIdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyIdLbl() {
		// Lazy creation: the first call builds and caches the label, and later calls return the
		// cached one. If a setter throws, handleException prints the error and the half-configured
		// label stays cached. If the constructor itself throws, null is returned and the next call
		// tries again.
		if(averageEnergyIdLbl == null) {
			try {

				averageEnergyIdLbl = new JLabel();
				averageEnergyIdLbl.setName("AverageEnergyIdLbl");
				averageEnergyIdLbl.setText("Average Energy:");
				// Right-hand caption column at x=250, on the y=60 row shared with Total Timing.
				// Every rectangle here passes through OSAdjustment.rect before use.
				averageEnergyIdLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(250, 60, 106, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return averageEnergyIdLbl;
	}


	/**
	 * This method initializes averageEnergyLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyLbl() {
		if(averageEnergyLbl == null) {
			try {

				averageEnergyLbl = new JLabel();
				averageEnergyLbl.setName("AverageEnergyLbl");
				averageEnergyLbl.setText("?");
				// The value box spans x 360 to 415 and is right-aligned, so the digits sit 5
				// pixels before the units label at x=420.
				averageEnergyLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(360, 60, 55, 16)));
				averageEnergyLbl
						.setHorizontalTextPosition(SwingConstants.RIGHT);
				averageEnergyLbl
						.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return averageEnergyLbl;
	}


	/**
	 * This method initializes averageEnergyUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyUnitsLbl() {
		if(averageEnergyUnitsLbl == null) {
			try {

				averageEnergyUnitsLbl = new JLabel();
				averageEnergyUnitsLbl.setName("AverageEnergyUnitsLbl");
				averageEnergyUnitsLbl.setText("%");
				averageEnergyUnitsLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(420, 60, 44, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return averageEnergyUnitsLbl;
	}


	/**
	 * This method initializes configurationPanel
	 * 
	 * @return com.valsalor.ic900.gui.currentconfig.ConfigurationPanel
	 */
	private ConfigurationPanel getConfigurationPanel() {
		if(configurationPanel == null) {
			try {

				configurationPanel = new ConfigurationPanel();
				configurationPanel.setName("ConfigurationPanel");
				// Registered as a sub-panel here and also added as the "Configuration" tab in
				// getTabbedPane.
				addSubPanel(configurationPanel);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return configurationPanel;
	}


	/**
	 * This method initializes contactALabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getContactALabel() {
		if(contactALabel == null) {
			try {

				contactALabel = new JLabel();
				contactALabel.setName("ContactALabel");
				contactALabel.setText("?");
				// Far-right column at x=508 on the y=35 row. It has no caption or units label; a
				// ContactALabelController takes only this label in initialize.
				contactALabel.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(508, 35, 100, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return contactALabel;
	}


	/**
	 * This method initializes eastPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getEastPanel() {
		if(eastPanel == null) {
			try {

				eastPanel = new JPanel();
				eastPanel.setName("EastPanel");
				// Spacer that is 10 wide with zero preferred height. BorderLayout stretches EAST
				// vertically and uses only its preferred width.
				eastPanel.setPreferredSize(OSAdjustment
						.dim(new java.awt.Dimension(10, 0)));
				eastPanel.setLayout(null);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return eastPanel;
	}


	/**
	 * This method initializes energyControlPanel
	 * 
	 * @return com.valsalor.ic900.gui.energycontrol.EnergyControlPanel
	 */
	private EnergyControlPanel getEnergyControlPanel() {
		if(energyControlPanel == null) {
			try {

				energyControlPanel = new EnergyControlPanel();
				energyControlPanel.setName("EnergyControlPanel");

				addSubPanel(energyControlPanel);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return energyControlPanel;
	}


	/**
	 * This method initializes energyOutputPanel
	 * 
	 * @return com.valsalor.ic900.gui.energyoutput.TIS910v1EnergyOutputPanel
	 */
	private TIS910v1EnergyOutputPanel getEnergyOutputPanel() {
	  
		if(energyOutputPanel == null) {
			try {

				energyOutputPanel = new TIS910v1EnergyOutputPanel();
				energyOutputPanel.setName("EnergyOutputPanel");

				// Same pattern as the other tab panels: created once, named, registered as a
				// sub-panel, then placed in a tab by getTabbedPane.
				addSubPanel(energyOutputPanel);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return energyOutputPanel;
	}


	/**
	 * This method initializes engineRunTimeIdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeIdLbl() {
		if(engineRunTimeIdLbl == null) {
			try {

				engineRunTimeIdLbl = new JLabel();
				engineRunTimeIdLbl.setName("EngineRunTimeIdLbl");
				// Middle row (y=35) of the right-hand column, beside the contact label at x=508.
				engineRunTimeIdLbl.setText("Engine Run Time:");
				engineRunTimeIdLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(250, 35, 106, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineRunTimeIdLbl;
	}


	/**
	 * This method initializes engineRunTimeLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeLbl() {
		if(engineRunTimeLbl == null) {
			try {

				engineRunTimeLbl = new JLabel();
				engineRunTimeLbl.setName("EngineRunTimeLbl");
				engineRunTimeLbl.setText("?");
				engineRunTimeLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(360, 35, 55, 16)));
				engineRunTimeLbl
						.setHorizontalTextPosition(SwingConstants.RIGHT);
				engineRunTimeLbl
						.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineRunTimeLbl;
	}


	/**
	 * This method initializes engineRunTimeUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeUnitsLbl() {
		if(engineRunTimeUnitsLbl == null) {
			try {

				engineRunTimeUnitsLbl = new JLabel();
				engineRunTimeUnitsLbl.setName("EngineRunTimeUnitsLbl");
				engineRunTimeUnitsLbl.setText("Hours");
				engineRunTimeUnitsLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(420, 35, 44, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineRunTimeUnitsLbl;
	}


	/**
	 * This method initializes engineSpeedIdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedIdLbl() {
		if(engineSpeedIdLbl == null) {
			try {

				engineSpeedIdLbl = new JLabel();
				engineSpeedIdLbl.setName("EngineSpeedIdLbl");
				// Only this caption and the ignition status caption get an explicit 12-point plain
				// dialog font; the other labels keep the look-and-feel default.
				engineSpeedIdLbl
						.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
				engineSpeedIdLbl.setText("Engine Speed: ");
				engineSpeedIdLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(12, 35, 89, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineSpeedIdLbl;
	}


	/**
	 * This method initializes engineSpeedLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedLbl() {
		if(engineSpeedLbl == null) {
			try {

				engineSpeedLbl = new JLabel();
				engineSpeedLbl.setName("EngineSpeedLbl");
				engineSpeedLbl.setText("?");
				// Left value column at x=116, width 55, ending at 171. Its units label starts at
				// 175.
				engineSpeedLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(116, 35, 55, 16)));
				engineSpeedLbl
						.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineSpeedLbl;
	}


	/**
	 * This method initializes engineSpeedUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedUnitsLbl() {
		if(engineSpeedUnitsLbl == null) {
			try {

				engineSpeedUnitsLbl = new JLabel();
				engineSpeedUnitsLbl.setName("EngineSpeedUnitsLbl");
				engineSpeedUnitsLbl.setText("rpm");
				engineSpeedUnitsLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(175, 35, 44, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return engineSpeedUnitsLbl;
	}


	/**
	 * This method initializes identificationPanel
	 * 
	 * @return com.valsalor.ic900.gui.identification.IdentificationPanel
	 */
	private IdentificationPanel getIdentificationPanel() {
		if(identificationPanel == null) {
			try {

				identificationPanel = new IdentificationPanel();
				identificationPanel.setName("IdentificationPanel");
				// Registered here and shown as the last tab, at index 5.
				addSubPanel(identificationPanel);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return identificationPanel;
	}


	/**
	 * This method initializes ignitionStatusIdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getIgnitionStatusIdLbl() {
		if(ignitionStatusIdLbl == null) {
			try {

				ignitionStatusIdLbl = new JLabel();
				ignitionStatusIdLbl.setName("IgnitionStatusIdLbl");
				ignitionStatusIdLbl
						.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
				ignitionStatusIdLbl.setText("Ignition Status: ");
				ignitionStatusIdLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(12, 10, 90, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return ignitionStatusIdLbl;
	}


	/**
	 * This method initializes ignitionStatusLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getIgnitionStatusLbl() {
		if(ignitionStatusLbl == null) {
			try {

				ignitionStatusLbl = new JLabel();
				ignitionStatusLbl.setName("IgnitionStatusLbl");
				ignitionStatusLbl.setText("?");
				// With a width of 2000, the status text can run across the whole strip, past the
				// 650 preferred width of the summary panel. The caption ends at 102 (12 + 90), and
				// this label starts at 114.
				ignitionStatusLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(114, 10, 2000, 16)));
				ignitionStatusLbl
						.setHorizontalAlignment(SwingConstants.LEFT);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return ignitionStatusLbl;
	}


	/**
	 * This method initializes misfiresPanel
	 *
	 * @return com.valsalor.ic900.gui.misfires.MisfiresPanel
	 */
	private MisfiresPanel getMisfiresPanel()
	{
	// Lazy getter in the same shape as the others. The panel becomes tab index 4.
	if(misfiresPanel == null)
		{
		try
			{

			misfiresPanel = new MisfiresPanel();
			misfiresPanel.setName("MisfiresPanel");
			addSubPanel(misfiresPanel);

			} catch(Throwable exc)
				{
				handleException(exc);
				}
		}
	return misfiresPanel;
 	}
	/**
	 * This method initializes southPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {
		if(southPanel == null) {
			try {

				southPanel = new JPanel();
				southPanel.setName("SouthPanel");
				// Zero-width spacer 10 high. BorderLayout uses only the preferred height for
				// SOUTH.
				southPanel.setPreferredSize(OSAdjustment
						.dim(new java.awt.Dimension(0, 10)));
				southPanel.setLayout(null);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return southPanel;
	}


	/**
	 * This method initializes summaryPanel
	 * 
	 * @return com.valsalor.gui.PanelWithControllers
	 */
	private PanelWithControllers getSummaryPanel() {
		if(summaryPanel == null) {
			try {

				// The field is set before the getSummaryPanel() calls below. Those calls therefore
				// return this instance instead of entering this block again and recursing without
				// end.
				summaryPanel = new PanelWithControllers();
				summaryPanel.setName("SummaryPanel");
				// BorderLayout NORTH keeps the preferred height of 90 and stretches the width. The
				// three 16-high rows at y=10, 35 and 60 end at 76, so they fit inside.
				summaryPanel.setPreferredSize(OSAdjustment
						.dim(new java.awt.Dimension(650, 90)));
				summaryPanel.setLayout(null);
				// Each label is added with its own name as the constraint. With a null layout that
				// constraint does not position anything; the bounds set in each getter do.
				getSummaryPanel().add(getIgnitionStatusIdLbl(),
						getIgnitionStatusIdLbl().getName());
				getSummaryPanel().add(getIgnitionStatusLbl(),
						getIgnitionStatusLbl().getName());
				getSummaryPanel().add(getEngineSpeedIdLbl(),
						getEngineSpeedIdLbl().getName());
				getSummaryPanel().add(getEngineSpeedLbl(),
						getEngineSpeedLbl().getName());
				getSummaryPanel().add(getEngineSpeedUnitsLbl(),
						getEngineSpeedUnitsLbl().getName());
				getSummaryPanel().add(getTotalTimingIdLbl(),
						getTotalTimingIdLbl().getName());
				getSummaryPanel().add(getTotalTimingLbl(),
						getTotalTimingLbl().getName());
				getSummaryPanel().add(getTotalTimingUnitsLbl(),
						getTotalTimingUnitsLbl().getName());
				// The run-time three is added units first. Under a null layout, add order affects
				// only painting order, not position.
				getSummaryPanel().add(getEngineRunTimeUnitsLbl(),
						getEngineRunTimeUnitsLbl().getName());
				getSummaryPanel().add(getEngineRunTimeLbl(),
						getEngineRunTimeLbl().getName());
				getSummaryPanel().add(getEngineRunTimeIdLbl(),
						getEngineRunTimeIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyIdLbl(),
						getAverageEnergyIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyLbl(),
						getAverageEnergyLbl().getName());
				getSummaryPanel().add(getAverageEnergyUnitsLbl(),
						getAverageEnergyUnitsLbl().getName());
				getSummaryPanel().add(getContactALabel(),
						getContactALabel().getName());

				// Registered only after all labels are in place.
				addSubPanel(summaryPanel);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return summaryPanel;
	}


	/**
	 * This method initializes tabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getTabbedPane() {
		if(tabbedPane == null) {
			try {

				// Tabs are inserted at 0 through 5 in order, so each index equals the current tab
				// count and none is shifted. Each getter creates and registers its panel here on
				// first use.
				tabbedPane = new JTabbedPane();
				tabbedPane.setName("TabbedPane");
				tabbedPane.insertTab("Energy Levels", null,
						getEnergyOutputPanel(), null, 0);
				tabbedPane.insertTab("Energy Control", null,
						getEnergyControlPanel(), null, 1);
				tabbedPane.insertTab("Configuration", null,
						getConfigurationPanel(), null, 2);
				tabbedPane.insertTab("Timing", null,
						getTimingOffsetsPanel(), null, 3);

				tabbedPane.insertTab("Misfires", null,
		     			getMisfiresPanel(), null, 4);

				tabbedPane.insertTab("Identification", null,
						getIdentificationPanel(), null, 5);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return tabbedPane;
	}


	/**
	 * This method initializes timingOffsetsPanel
	 * 
	 * @return com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel
	 */
	private TimingOffsetsPanel getTimingOffsetsPanel() {
		if(timingOffsetsPanel == null) {
			try {

				timingOffsetsPanel = new TimingOffsetsPanel();
				timingOffsetsPanel.setName("TimingOffsetsPanel");
				addSubPanel(timingOffsetsPanel);

			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return timingOffsetsPanel;
	}


	/**
	 * This method initializes totalTimingIdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingIdLbl() {
		if(totalTimingIdLbl == null) {
			try {

				totalTimingIdLbl = new JLabel();
				totalTimingIdLbl.setName("TotalTimingIdLbl");
				totalTimingIdLbl.setText("Total Timing:");
				totalTimingIdLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(12, 60, 76, 16)));
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return totalTimingIdLbl;
	}


	/**
	 * This method initializes totalTimingLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingLbl() {
		if(totalTimingLbl == null) {
			try {

				totalTimingLbl = new JLabel();
				totalTimingLbl.setName("TotalTimingLbl");
				totalTimingLbl.setText("?");
				totalTimingLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(116, 60, 55, 16)));
				totalTimingLbl
						.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return totalTimingLbl;
	}


	/**
	 * This method initializes totalTimingUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingUnitsLbl() {
		if(totalTimingUnitsLbl == null) {
			try {

				totalTimingUnitsLbl = new JLabel();
				totalTimingUnitsLbl.setName("TotalTimingUnitsLbl");
				// The units text is empty and the label disabled, unlike the other units labels.
				// It is still handed to TotalTimingLabelController in initialize.
				totalTimingUnitsLbl.setText("");
				totalTimingUnitsLbl.setBounds(OSAdjustment
						.rect(new java.awt.Rectangle(175, 60, 43, 16)));
				totalTimingUnitsLbl.setEnabled(false);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return totalTimingUnitsLbl;
	}


	/**
	 * This method initializes westPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getWestPanel() {
		if(westPanel == null) {
			try {

				westPanel = new JPanel();
				westPanel.setName("WestPanel");
				westPanel.setPreferredSize(OSAdjustment
						.dim(new java.awt.Dimension(10, 0)));
				westPanel.setLayout(null);
			} catch(Throwable exc) {
				handleException(exc);
			}
		}
		return westPanel;
	}


	/**
	 * Shared by every getter, initialize and the parameter callbacks. It prints a banner and the
	 * stack trace to System.out and swallows the exception, so construction goes on with whatever
	 * was already built.
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}


	/**
	 * Passes the listener to three of the six tab panels: energy output, energy control and timing
	 * offsets. The getters normally return the panels cached by initialize; they build them only
	 * if that step failed.
	 */
	public void initActionCommandDispatcher(Object listener) {
		getEnergyOutputPanel().initActionCommandDispatcher(listener);
		getEnergyControlPanel().initActionCommandDispatcher(listener);
		getTimingOffsetsPanel().initActionCommandDispatcher(listener);
	}


	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		try {
			setName("TIS910v1ContentPanel");
			setLayout(new java.awt.BorderLayout());
			// The size goes through OSAdjustment.dim; main later reads it back to size its frame.
			setSize(OSAdjustment.dim(new java.awt.Dimension(741, 377)));
			// Spacers go south, west and east, the summary strip north, and the tabs in the
			// centre. Each getter builds its component on this first call.
			add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
			add(getWestPanel(), java.awt.BorderLayout.WEST);
			add(getEastPanel(), java.awt.BorderLayout.EAST);
			add(getSummaryPanel(), java.awt.BorderLayout.NORTH);
			add(getTabbedPane(), java.awt.BorderLayout.CENTER);
		} catch(Throwable exc) {
			handleException(exc);
		}

		// Controller setup sits outside the try above, so it runs even if the layout step failed;
		// the getters then return what is cached or try again where a field is still null.
		_ignitionStatusController = new IgnitionStatusLabelController(
				getIgnitionStatusLbl(), getIgnitionStatusIdLbl());
		// The final argument is true: every readout of the strip is live.
		getSummaryPanel().addController(
				new LabelController(getEngineSpeedLbl(),
						getEngineSpeedIdLbl(), getEngineSpeedUnitsLbl()),
				"RPM", true);

		// Uses its own controller class but the same value, caption and units labels. The key is
		// passed as written.
		getSummaryPanel().addController(
				new TotalTimingLabelController(getTotalTimingLbl(),
						getTotalTimingIdLbl(), getTotalTimingUnitsLbl()),
				"TOT_TIMG", true);

		getSummaryPanel().addController(
				new LabelController(getEngineRunTimeLbl(),
						getEngineRunTimeIdLbl(), getEngineRunTimeUnitsLbl()),
				"HOURS", true);

		// Takes the average energy value, caption and units labels. Like
		// _ignitionStatusController, it is given no parameter key here.
		_averageEnergyCntrlr = new TIS910v1AverageEnergyLevelController(
				getAverageEnergyLbl(), getAverageEnergyIdLbl(),
				getAverageEnergyUnitsLbl());

		// Only the value label is given, since the contact readout has no caption or units.
		getSummaryPanel().addController(
				new ContactALabelController(getContactALabel()),
				"P7_REGISTER.CONTACT_A", true);
		
		// Called last, after every controller exists; the method comes from the superclass.
		initializeParameterCommunicationStatusChangeListener();

	}

	/**
	 * Method main.
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {

		try {

			javax.swing.JFrame frame = new javax.swing.JFrame();
			// Uses the no-arg constructor, so no TIS910v1 is attached. getSize() returns the size
			// set in initialize.
			TIS910v1ContentPanel panel = new TIS910v1ContentPanel();
			frame.setContentPane(panel);
			frame.setSize(panel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// The frame is shown before its insets are read, because AWT reports the border sizes
			// only once the frame has a native peer.
			frame.show();
			Insets insets = frame.getInsets();
			// Grows the frame by its borders so the content pane keeps the panel's size. For
			// example, with a 741x377 panel and insets of top 30, left 4, right 4 and bottom 4,
			// the frame becomes 749x411.
			frame.setSize(
					frame.getWidth() + insets.left + insets.right,
					frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch(Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			// The message goes to System.err while the trace goes to System.out, so the two can
			// appear on different streams.
			exception.printStackTrace(System.out);
		}
	}

	public void parametersAvailable(ParameterNamespace paramNamespace) {
		// The superclass call comes first. The two hand-held controllers are then notified. If the
		// first throws InterruptedException, the second is skipped, the exception is printed and
		// the thread's interrupt status restored.
		super.parametersAvailable(paramNamespace);

		try {
			_averageEnergyCntrlr.parametersAvailable(paramNamespace);
			_ignitionStatusController.parametersAvailable(paramNamespace);
		} catch(InterruptedException e) {
			Thread.currentThread().interrupt();
			handleException(e);
		}
	}

	/**
	 * Mirrors parametersAvailable: the superclass goes first, then the average energy and ignition
	 * controllers. An InterruptedException from the first skips the second. Unlike
	 * parametersAvailable, this handler only prints the exception and leaves the interrupt status
	 * as it is.
	 */
	public void parametersUnavailable() {
		super.parametersUnavailable();
		try {
			_averageEnergyCntrlr.parametersUnavailable();
			_ignitionStatusController.parametersUnavailable();
		} catch(InterruptedException e) {
			handleException(e);
		}
	}
}
