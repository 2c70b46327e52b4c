/*
 * Builds the main Swing screen for the IC920v1 view: a summary strip of live readout labels across
 * the top, a five-tab pane of detail panels in the centre, and thin empty spacer panels on the
 * south, west and east edges. Every child component is created lazily by its own private getter
 * and cached in a matching field, so each getter always returns the same instance after the first
 * call. initialize() assembles the layout and then wires label controllers to parameter keys.
 * Parameter availability events reach the summary panel's registered controllers through the
 * superclass, while two controllers kept in fields are forwarded those events explicitly by
 * parametersAvailable and parametersUnavailable.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.application.IC920v1;
import com.valsalor.ic900.gui.currentconfig.ConfigurationPanel;
import com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel;
import com.valsalor.ic900.gui.identification.IdentificationPanel;
import com.valsalor.ic900.gui.misfires.IC920MisfiresPanel;
import com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Both constructors end in initialize(), so the layout and controllers exist before the panel is
 * returned; they differ only in whether a control application is stored.
 */
public class IC920v1ContentPanel extends PanelWithControllers {

	// INSTANCE VARIABLES
	private IC920v1 _controlApp;
	
	// INSTANCE OBJECTS - dynamically configured objects
	private IgnitionStatusLabelController _ignitionStatusController;	
	/**
	 * Kept in a field for the same reason as the ignition status controller: its parameter events
	 * are forwarded by hand rather than through the summary panel.
	 */
	private IC920AverageEnergyLevelController _averageEnergyCntrlr;	
	
	/**
	 * Creates the content panel without a control application.
	 */
	public IC920v1ContentPanel() {
		super();
		initialize();
	}
	/**
	 * @param controlApp com.valsalor.ic900.application.IC920v1
	 */
	public IC920v1ContentPanel(IC920v1 controlApp) {
		super();	
		// Stored before initialize() runs, so the field is already set while the layout and
		// controllers are built.
		_controlApp = controlApp;
		initialize();
	}
	
	/**
	 * Return the AverageEnergyIdLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyIdLbl() {
		// Lazy-creation pattern shared by every getter here: build and configure on first call,
		// cache in the field, and on any Throwable print it and return whatever the field holds,
		// which is null if the constructor itself failed.
		if (ivjAverageEnergyIdLbl == null) {
			try {
				ivjAverageEnergyIdLbl = new javax.swing.JLabel();
				ivjAverageEnergyIdLbl.setName("AverageEnergyIdLbl");
				ivjAverageEnergyIdLbl.setText("Average Energy:");
				// Summary labels sit on a null-layout grid of three rows at y 10, 35 and 60; in
				// the right-hand group the caption starts at x 250, the value at 360 and the units
				// at 420, and each rectangle is passed through OSAdjustment.rect before use.
				ivjAverageEnergyIdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(250, 60, 106, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyIdLbl;
	}
	/**
	 * Explicit null initializers like this run after super() returns but before the constructor
	 * body, so initialize() always starts with every cached component unset.
	 */
	private JLabel ivjAverageEnergyIdLbl = null;

	/**
	 * Return the AverageEnergyLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyLbl() {
		if (ivjAverageEnergyLbl == null) {
			try {
				ivjAverageEnergyLbl = new javax.swing.JLabel();
				ivjAverageEnergyLbl.setName("AverageEnergyLbl");
				ivjAverageEnergyLbl.setText("?");
				ivjAverageEnergyLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(360, 60, 55, 16)));
				// Right alignment keeps numbers of different length flush against the units label
				// that starts 5 pixels after this 55-wide box ends (360 + 55 = 415, units at 420).
				ivjAverageEnergyLbl.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
				ivjAverageEnergyLbl.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyLbl;
	}
	private JLabel ivjAverageEnergyLbl = null;

	/**
	 * Return the AverageEnergyUnitsLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getAverageEnergyUnitsLbl() {
		if (ivjAverageEnergyUnitsLbl == null) {
			try {
				ivjAverageEnergyUnitsLbl = new javax.swing.JLabel();
				ivjAverageEnergyUnitsLbl.setName("AverageEnergyUnitsLbl");
				ivjAverageEnergyUnitsLbl.setText("%");
				ivjAverageEnergyUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(420, 60, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAverageEnergyUnitsLbl;
	}
	private JLabel ivjAverageEnergyUnitsLbl = null;

	/**
	 * Return the ConfigurationPanel property value.
	 * @return com.valsalor.ic900.gui.currentconfig.ConfigurationPanel
	 */
	private ConfigurationPanel getConfigurationPanel() {
		if (ivjConfigurationPanel == null) {
			try {
				ivjConfigurationPanel = new ConfigurationPanel();
				ivjConfigurationPanel.setName("ConfigurationPanel");
				// Each tab panel is passed to addSubPanel as soon as it is created, so
				// registration happens exactly once, inside the null check.
				addSubPanel(ivjConfigurationPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjConfigurationPanel;
	}
	private ConfigurationPanel ivjConfigurationPanel = null;

	/**
	 * Return the ContactALabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getContactALabel() {
		if (ivjContactALabel == null) {
			try {
				ivjContactALabel = new javax.swing.JLabel();
				ivjContactALabel.setName("ContactALabel");
				ivjContactALabel.setText("?");
				// Shares the y 35 row with engine speed and run time but sits past the right-hand
				// group's units label, whose box ends at 420 + 44 = 464.
				ivjContactALabel.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(508, 35, 100, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContactALabel;
	}
	private JLabel ivjContactALabel = null;

	/**
	 * Return the EastPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getEastPanel() {
		if (ivjEastPanel == null) {
			try {
				ivjEastPanel = new javax.swing.JPanel();
				ivjEastPanel.setName("EastPanel");
				// BorderLayout gives an east or west child its preferred width and stretches its
				// height, so the zero height here is ignored and the panel acts as a 10-wide
				// margin.
				ivjEastPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(10, 0)));
				ivjEastPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEastPanel;
	}
	private JPanel ivjEastPanel = null;

	/**
	 * Return the EnergyOutputPanel property value.
	 * @return com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel
	 */
	private IC920v1EnergyOutputPanel getEnergyOutputPanel() {
		if (ivjEnergyOutputPanel == null) {
			try {
				ivjEnergyOutputPanel = new com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel();
				ivjEnergyOutputPanel.setName("EnergyOutputPanel");
				addSubPanel(ivjEnergyOutputPanel);				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEnergyOutputPanel;
	}
	private IC920v1EnergyOutputPanel ivjEnergyOutputPanel = null;
	

	/**
	 * Return the EngineRunTimeIdLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeIdLbl() {
		if (ivjEngineRunTimeIdLbl == null) {
			try {
				ivjEngineRunTimeIdLbl = new javax.swing.JLabel();
				ivjEngineRunTimeIdLbl.setName("EngineRunTimeIdLbl");
				ivjEngineRunTimeIdLbl.setText("Engine Run Time:");
				ivjEngineRunTimeIdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(250, 35, 106, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeIdLbl;
	}
	private JLabel ivjEngineRunTimeIdLbl = null;

	/**
	 * Return the EngineRunTimeLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeLbl() {
		if (ivjEngineRunTimeLbl == null) {
			try {
				ivjEngineRunTimeLbl = new javax.swing.JLabel();
				ivjEngineRunTimeLbl.setName("EngineRunTimeLbl");
				ivjEngineRunTimeLbl.setText("?");
				ivjEngineRunTimeLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(360, 35, 55, 16)));
				ivjEngineRunTimeLbl.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
				ivjEngineRunTimeLbl.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeLbl;
	}
	private JLabel ivjEngineRunTimeLbl = null;

	/**
	 * Return the EngineRunTimeUnitsLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineRunTimeUnitsLbl() {
		if (ivjEngineRunTimeUnitsLbl == null) {
			try {
				ivjEngineRunTimeUnitsLbl = new javax.swing.JLabel();
				ivjEngineRunTimeUnitsLbl.setName("EngineRunTimeUnitsLbl");
				ivjEngineRunTimeUnitsLbl.setText("Hours");
				ivjEngineRunTimeUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(420, 35, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineRunTimeUnitsLbl;
	}
	private JLabel ivjEngineRunTimeUnitsLbl = null;

	/**
	 * Return the EngineSpeedIdLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedIdLbl() {
		if (ivjEngineSpeedIdLbl == null) {
			try {
				ivjEngineSpeedIdLbl = new javax.swing.JLabel();
				ivjEngineSpeedIdLbl.setName("EngineSpeedIdLbl");
				// Style 0 is Font.PLAIN, so this caption is drawn at size 12 with no bold or
				// italic.
				ivjEngineSpeedIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
				ivjEngineSpeedIdLbl.setText("Engine Speed: ");
				ivjEngineSpeedIdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 35, 89, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedIdLbl;
	}
	private JLabel ivjEngineSpeedIdLbl = null;

	/**
	 * Return the EngineSpeedLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedLbl() {
		if (ivjEngineSpeedLbl == null) {
			try {
				ivjEngineSpeedLbl = new javax.swing.JLabel();
				ivjEngineSpeedLbl.setName("EngineSpeedLbl");
				ivjEngineSpeedLbl.setText("?");
				ivjEngineSpeedLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(116, 35, 55, 16)));
				ivjEngineSpeedLbl.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedLbl;
	}
	private JLabel ivjEngineSpeedLbl = null;

	/**
	 * Return the EngineSpeedUnitsLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEngineSpeedUnitsLbl() {
		if (ivjEngineSpeedUnitsLbl == null) {
			try {
				ivjEngineSpeedUnitsLbl = new javax.swing.JLabel();
				ivjEngineSpeedUnitsLbl.setName("EngineSpeedUnitsLbl");
				ivjEngineSpeedUnitsLbl.setText("rpm");
				ivjEngineSpeedUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(175, 35, 44, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEngineSpeedUnitsLbl;
	}
	private JLabel ivjEngineSpeedUnitsLbl = null;

	/**
	 * Return the IdentificationPanel property value.
	 * @return com.valsalor.ic900.gui.identification.IdentificationPanel
	 */
	private IdentificationPanel getIdentificationPanel() {
		if (ivjIdentificationPanel == null) {
			try {
				ivjIdentificationPanel = new com.valsalor.ic900.gui.identification.IdentificationPanel();
				ivjIdentificationPanel.setName("IdentificationPanel");
				addSubPanel(ivjIdentificationPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIdentificationPanel;
	}
	private IdentificationPanel ivjIdentificationPanel = null;

	/**
	 * Return the IgnitionStatusIdLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getIgnitionStatusIdLbl() {
		if (ivjIgnitionStatusIdLbl == null) {
			try {
				ivjIgnitionStatusIdLbl = new javax.swing.JLabel();
				ivjIgnitionStatusIdLbl.setName("IgnitionStatusIdLbl");
				ivjIgnitionStatusIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
				ivjIgnitionStatusIdLbl.setText("Ignition Status: ");
				ivjIgnitionStatusIdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 10, 90, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIgnitionStatusIdLbl;
	}
	private JLabel ivjIgnitionStatusIdLbl = null;

	/**
	 * Return the IgnitionStatusLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getIgnitionStatusLbl() {
		if (ivjIgnitionStatusLbl == null) {
			try {
				ivjIgnitionStatusLbl = new javax.swing.JLabel();
				ivjIgnitionStatusLbl.setName("IgnitionStatusLbl");
				ivjIgnitionStatusLbl.setText("?");
				// The 2000-wide box lets status text of any realistic length run to the right
				// without clipping, since the summary panel uses no layout manager to resize it.
				ivjIgnitionStatusLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(114, 10, 2000, 16)));
				ivjIgnitionStatusLbl.setHorizontalAlignment(javax.swing.JLabel.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIgnitionStatusLbl;
	}
	private JLabel ivjIgnitionStatusLbl = null;

	/**
	 * Return the MisfiresPanel property value.
	 * @return com.valsalor.ic900.gui.misfires.IC920MisfiresPanel
	 */
	private IC920MisfiresPanel getMisfiresPanel() {
		if (ivjMisfiresPanel == null) {
			try {
				ivjMisfiresPanel = new com.valsalor.ic900.gui.misfires.IC920MisfiresPanel();
				ivjMisfiresPanel.setName("MisfiresPanel");
				addSubPanel(ivjMisfiresPanel);				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMisfiresPanel;
	}
	private IC920MisfiresPanel ivjMisfiresPanel = null;

	/**
	 * Return the SouthPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {
		if (ivjSouthPanel == null) {
			try {
				ivjSouthPanel = new javax.swing.JPanel();
				ivjSouthPanel.setName("SouthPanel");
				// For a south child BorderLayout uses only the preferred height, so this becomes a
				// 10-high bottom margin spanning the full width.
				ivjSouthPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 10)));
				ivjSouthPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSouthPanel;
	}
	private JPanel ivjSouthPanel = null;

	/**
	 * Return the SummaryPanel property value.
	 * @return com.valsalor.gui.PanelWithControllers
	 */
	private PanelWithControllers getSummaryPanel() {
		if (ivjSummaryPanel == null) {
			try {
				ivjSummaryPanel = new com.valsalor.gui.PanelWithControllers();
				ivjSummaryPanel.setName("SummaryPanel");
				// As the North child only the preferred height of 90 is honoured by BorderLayout,
				// which fits the three label rows ending at y 60 + 16 = 76.
				ivjSummaryPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(650, 90)));
				ivjSummaryPanel.setLayout(null);
				// Calling getSummaryPanel() from inside its own creation block is safe because
				// ivjSummaryPanel is already assigned, so the nested call skips creation and
				// returns the same object.
				getSummaryPanel().add(getIgnitionStatusIdLbl(), getIgnitionStatusIdLbl().getName());
				getSummaryPanel().add(getIgnitionStatusLbl(), getIgnitionStatusLbl().getName());
				getSummaryPanel().add(getEngineSpeedIdLbl(), getEngineSpeedIdLbl().getName());
				getSummaryPanel().add(getEngineSpeedLbl(), getEngineSpeedLbl().getName());
				getSummaryPanel().add(getEngineSpeedUnitsLbl(), getEngineSpeedUnitsLbl().getName());
				getSummaryPanel().add(getTotalTimingIdLbl(), getTotalTimingIdLbl().getName());
				getSummaryPanel().add(getTotalTimingLbl(), getTotalTimingLbl().getName());
				getSummaryPanel().add(getTotalTimingUnitsLbl(), getTotalTimingUnitsLbl().getName());
				getSummaryPanel().add(getEngineRunTimeUnitsLbl(), getEngineRunTimeUnitsLbl().getName());
				getSummaryPanel().add(getEngineRunTimeLbl(), getEngineRunTimeLbl().getName());
				getSummaryPanel().add(getEngineRunTimeIdLbl(), getEngineRunTimeIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyIdLbl(), getAverageEnergyIdLbl().getName());
				getSummaryPanel().add(getAverageEnergyLbl(), getAverageEnergyLbl().getName());
				getSummaryPanel().add(getAverageEnergyUnitsLbl(), getAverageEnergyUnitsLbl().getName());
				getSummaryPanel().add(getContactALabel(), getContactALabel().getName());
				// Registered as a sub-panel only after all fifteen labels are on it, so it is
				// complete when addSubPanel sees it.
				addSubPanel(ivjSummaryPanel);				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSummaryPanel;
	}
	private PanelWithControllers ivjSummaryPanel = null;

	/**
	 * Return the TabbedPane property value.
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getTabbedPane() {
		if (ivjTabbedPane == null) {
			try {
				ivjTabbedPane = new javax.swing.JTabbedPane();
				ivjTabbedPane.setName("TabbedPane");
				// Tabs are inserted at increasing indices 0 to 4, so each insert appends and the
				// visible order matches the order of these calls.
				ivjTabbedPane.insertTab("Energy Levels", null, getEnergyOutputPanel(), null, 0);
				ivjTabbedPane.insertTab("Configuration", null, getConfigurationPanel(), null, 1);
				ivjTabbedPane.insertTab("Timing", null, getTimingOffsetsPanel(), null, 2);
				ivjTabbedPane.insertTab("Misfires", null, getMisfiresPanel(), null, 3);
				ivjTabbedPane.insertTab("Identification", null, getIdentificationPanel(), null, 4);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTabbedPane;
	}
	private JTabbedPane ivjTabbedPane = null;

	/**
	 * Return the TimingOffsetsPanel property value.
	 * @return com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel
	 */
	private TimingOffsetsPanel getTimingOffsetsPanel() {
		if (ivjTimingOffsetsPanel == null) {
			try {
				ivjTimingOffsetsPanel = new com.valsalor.ic900.gui.timingoffsets.TimingOffsetsPanel();
				ivjTimingOffsetsPanel.setName("TimingOffsetsPanel");
				addSubPanel(ivjTimingOffsetsPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimingOffsetsPanel;
	}
	private TimingOffsetsPanel ivjTimingOffsetsPanel = null;

	/**
	 * Return the TotalTimingIdLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingIdLbl() {
		if (ivjTotalTimingIdLbl == null) {
			try {
				ivjTotalTimingIdLbl = new javax.swing.JLabel();
				ivjTotalTimingIdLbl.setName("TotalTimingIdLbl");
				ivjTotalTimingIdLbl.setText("Total Timing:");
				ivjTotalTimingIdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 60, 76, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingIdLbl;
	}
	private JLabel ivjTotalTimingIdLbl = null;

	/**
	 * Return the TotalTimingLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingLbl() {
		if (ivjTotalTimingLbl == null) {
			try {
				ivjTotalTimingLbl = new javax.swing.JLabel();
				ivjTotalTimingLbl.setName("TotalTimingLbl");
				ivjTotalTimingLbl.setText("?");
				ivjTotalTimingLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(116, 60, 55, 16)));
				ivjTotalTimingLbl.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingLbl;
	}
	private JLabel ivjTotalTimingLbl = null;

	/**
	 * Return the TotalTimingUnitsLbl property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getTotalTimingUnitsLbl() {
		if (ivjTotalTimingUnitsLbl == null) {
			try {
				ivjTotalTimingUnitsLbl = new javax.swing.JLabel();
				ivjTotalTimingUnitsLbl.setName("TotalTimingUnitsLbl");
				// Starts with empty text and disabled; any later text or state for this units
				// label has to come from TotalTimingLabelController, which receives it in
				// initialize().
				ivjTotalTimingUnitsLbl.setText("");
				ivjTotalTimingUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(175, 60, 43, 16)));
				ivjTotalTimingUnitsLbl.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotalTimingUnitsLbl;
	}
	private JLabel ivjTotalTimingUnitsLbl = null;

	/**
	 * Return the WestPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getWestPanel() {
		if (ivjWestPanel == null) {
			try {
				ivjWestPanel = new javax.swing.JPanel();
				ivjWestPanel.setName("WestPanel");
				ivjWestPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(10, 0)));
				ivjWestPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWestPanel;
	}
	private JPanel ivjWestPanel = null;

	/**
	 * Prints an uncaught exception to stdout.
	 */
	private void handleException(Throwable exception) {
		// All failures in this class, including the interrupted exceptions from parameter
		// forwarding, are reported here on standard output only and not rethrown.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	
	/**
	 * Passes the action command listener on to the energy output and timing offsets panels.
	 */
	public void initActionCommandDispatcher(Object listener) {
		// Each getter creates its panel if needed, so the listener is passed on to both panels
		// even if this is called before the tabs have been shown.
		getEnergyOutputPanel().initActionCommandDispatcher(listener);
		getTimingOffsetsPanel().initActionCommandDispatcher(listener);		
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			// Layout is set before any add call because the string constraints "South", "West",
			// "East", "North" and "Center" are interpreted by BorderLayout.
			this.setName("TIS910v1ContentPanel");
			this.setLayout(new BorderLayout());
			this.setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(741, 377)));
			this.add(getSouthPanel(), "South");
			this.add(getWestPanel(), "West");
			this.add(getEastPanel(), "East");
			this.add(getSummaryPanel(), "North");
			// Adding the tabbed pane last triggers creation of all five tab panels through
			// getTabbedPane().
			this.add(getTabbedPane(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
			
		// Create and add "numeric value" && "enumerated state" GUI/controller(s)
		_ignitionStatusController = new IgnitionStatusLabelController( getIgnitionStatusLbl(), getIgnitionStatusIdLbl());
		// Each addController call binds a value, caption and units label triple to one parameter
		// key on the summary panel, here "RPM", so parameter events are routed to it by the
		// superclass.
		getSummaryPanel().addController( new LabelController
			(getEngineSpeedLbl(), getEngineSpeedIdLbl(), getEngineSpeedUnitsLbl()), "RPM", true);
		getSummaryPanel().addController( new TotalTimingLabelController
			(getTotalTimingLbl(), getTotalTimingIdLbl(), getTotalTimingUnitsLbl()), "TOT_TIMG", true);
		getSummaryPanel().addController( new LabelController
			(getEngineRunTimeLbl(), getEngineRunTimeIdLbl(), getEngineRunTimeUnitsLbl()), "HOURS", true);
		// Created with the same label triple pattern but not registered by key; it relies on the
		// forwarding in the two parameter methods below.
		_averageEnergyCntrlr = new IC920AverageEnergyLevelController
			( getAverageEnergyLbl(), getAverageEnergyIdLbl(), getAverageEnergyUnitsLbl());		
		// Only a single label is used for this key; it has no separate caption or units label.
		getSummaryPanel().addController( new ContactALabelController( getContactALabel()), "P7_REGISTER.CONTACT_A", true);
		// Called last, after every controller has been registered.
		initializeParameterCommunicationStatusChangeListener();
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			/* Create a Frame */
			javax.swing.JFrame aFrame;
			aFrame = new javax.swing.JFrame();

			/* Install the content panel into the Frame */
			IC920v1ContentPanel aIC920v1ContentPanel;
			// Built with the no-argument constructor, so no control application is attached in
			// this stand-alone mode.
			aIC920v1ContentPanel = new IC920v1ContentPanel();

			aFrame.setContentPane(aIC920v1ContentPanel);
			// The frame first takes the panel's size, which initialize() set through
			// OSAdjustment.dim from 741 by 377.
			aFrame.setSize(aIC920v1ContentPanel.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the whole JVM, since this frame is the only window
					// main creates.
					System.exit(0);
				};
			});

			/* Show the Frame */
			aFrame.show();
			// Insets are only known once the frame is shown, which is why the resize happens after
			// show().
			java.awt.Insets insets = aFrame.getInsets();
			// Grows the frame by its borders so the content area keeps the panel's size; a 741 by
			// 377 frame with insets left 4, right 4, top 30, bottom 4 becomes 749 by 411.
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
		
			aFrame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	@Override
	public void parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace paramNamespace) {
		// The superclass handles the controllers registered with addController first; the two
		// field-held controllers are updated afterwards, average energy before ignition status.
		super.parametersAvailable(paramNamespace);
		
		try {
			// If the average energy controller throws InterruptedException, the ignition status
			// controller is not updated for this event.
			_averageEnergyCntrlr.parametersAvailable(paramNamespace);
			_ignitionStatusController.parametersAvailable(paramNamespace);
		} catch(java.lang.InterruptedException e) {
			// Re-asserts the interrupt flag that was cleared when InterruptedException was thrown,
			// so code further up the call stack can still see the interruption.
			Thread.currentThread().interrupt();
			handleException(e);
		}		
	}

	@Override
	public void parametersUnavailable() {
		// Mirrors parametersAvailable: the superclass clears its registered controllers first,
		// then the two field-held controllers in the same order.
		super.parametersUnavailable();
		
		try {
			_averageEnergyCntrlr.parametersUnavailable();
			_ignitionStatusController.parametersUnavailable();
		} catch(java.lang.InterruptedException e) {
			// Only reports the exception; an interruption from the first controller again skips
			// the second.
			handleException(e);
		}
	}
}
