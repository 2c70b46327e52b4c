/*
 * Builds a Swing panel with a summary strip of status and value labels on top, a tabbed area of
 * sub-panels in the center and thin spacer panels on the other three sides. Each component is made
 * lazily by its own getter the first time it is asked for, so initialize only has to ask for the
 * top-level pieces and the getters pull in the rest. After layout, initialize binds label
 * controllers to parameter names on the summary panel and keeps three more controllers in fields.
 * The parametersAvailable and parametersUnavailable overrides forward each event to those three by
 * hand.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.application.IC920v3_CANopen;
import com.valsalor.ic900.gui.currentconfig.ConfigurationPanel;
import com.valsalor.ic900.gui.energyoutput.IC920v1EnergyOutputPanel;
import com.valsalor.ic900.gui.identification.IdentificationPanel;
import com.valsalor.ic900.gui.misfires.IC920MisfiresPanel;
import com.valsalor.ic900.gui.timingoffsets.IC920v2TimingOffsetsPanel;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * Represents the panel on the GUI that contains the GUI components and the custom logic for the IC920v3 CANopen product.
 */
public class IC920v3_CANopenContentPanel extends PanelWithControllers

{
	/**
	 * Each ivj field stays null until its getter first runs and is then reused, so every getter
	 * call after the first returns the same component.
	 */
	private JLabel ivjAverageEnergyIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjAverageEnergyLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjAverageEnergyUnitsLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjContactALabel = null;
	private javax.swing.JPanel ivjEastPanel = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineRunTimeIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineRunTimeLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineRunTimeUnitsLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineSpeedIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineSpeedLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjEngineSpeedUnitsLbl = null; //!NOPMD (AccessorClassGeneration)
	private javax.swing.JLabel ivjIgnitionStatusIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private javax.swing.JLabel ivjIgnitionStatusLbl = null; //!NOPMD (AccessorClassGeneration)
	private javax.swing.JPanel ivjSouthPanel = null; //!NOPMD (AccessorClassGeneration)
	private com.valsalor.gui.PanelWithControllers ivjSummaryPanel = null; //!NOPMD (AccessorClassGeneration)
	private javax.swing.JTabbedPane ivjTabbedPane = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjTotalTimingIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjTotalTimingLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjTotalTimingUnitsLbl = null; //!NOPMD (AccessorClassGeneration)
	private javax.swing.JPanel ivjWestPanel = null; //!NOPMD (AccessorClassGeneration)
	private IC920v1EnergyOutputPanel ivjEnergyOutputPanel = null; //!NOPMD (AccessorClassGeneration)
	private ConfigurationPanel ivjConfigurationPanel = null; //!NOPMD (AccessorClassGeneration)
	private IC920v2TimingOffsetsPanel ivjTimingOffsetsPanel = null; //!NOPMD (AccessorClassGeneration)
	private IdentificationPanel ivjIdentificationPanel = null; //!NOPMD (AccessorClassGeneration)
	/**
	 * These three controllers are not registered through addController, so they only hear
	 * parameter events through the forwarding in parametersAvailable and parametersUnavailable.
	 */
	private IgnitionStatusLabelController_2 _ignitionStatusController; //!NOPMD (AccessorClassGeneration)
	private CANStatusLabelController _CANStatusController; //!NOPMD (AccessorClassGeneration)
	private IC920AverageEnergyLevelController _averageEnergyCntrlr; //!NOPMD (AccessorClassGeneration)
	/**
	 * Set only by the one-argument constructor, so it stays null when the panel is built through
	 * the no-argument constructor that main uses.
	 */
	private IC920v3_CANopen _controlApp; //!NOPMD (AccessorClassGeneration)
	private IC920MisfiresPanel ivjMisfiresPanel = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjJ1939CANStatusIdLbl = null; //!NOPMD (AccessorClassGeneration)
	private JLabel ivjJ1939CANStatusLbl = null; //!NOPMD (AccessorClassGeneration)

/**
 * Both constructors end in initialize, so every controller field is set before either parameter
 * callback can run.
 */
public IC920v3_CANopenContentPanel() {
	super();
	initialize();
}


public IC920v3_CANopenContentPanel(IC920v3_CANopen controlApp) {
	super();
	// The application is stored before initialize runs, so it is already in place while the panel
	// is being built.
	_controlApp = controlApp;
	initialize();
}


/**
 * Return the AverageEnergyIdLbl property value.
 * @return JLabel
 */
private JLabel getAverageEnergyIdLbl() {
	// The same pattern is used for each label. It is created on first use, given a name that
	// getSummaryPanel also uses as its add constraint, and placed with absolute bounds, because
	// the summary panel has a null layout.
	if(ivjAverageEnergyIdLbl == null) {
		try {
			ivjAverageEnergyIdLbl = new JLabel();
			ivjAverageEnergyIdLbl.setName("AverageEnergyIdLbl");
			ivjAverageEnergyIdLbl.setText("Average Energy:");
			// Starts the second column of the summary at x 250, on the y 85 row shared with the
			// total-timing labels. The value label sits at 360 and the units label at 420.
			ivjAverageEnergyIdLbl.setBounds(OSAdjustment.rect(new Rectangle(250, 85, 106, 16)));

		} catch (java.lang.Throwable ivjExc) {
			// If any step throws, the trace is printed and the field keeps whatever it held at
			// that point, which is null if the constructor itself failed.
			handleException(ivjExc);
		}
	}

	return ivjAverageEnergyIdLbl;
}


/**
 * Return the AverageEnergyLbl property value.
 * @return JLabel
 */
private JLabel getAverageEnergyLbl() {
	if(ivjAverageEnergyLbl == null) {
		try {
			ivjAverageEnergyLbl = new JLabel();
			ivjAverageEnergyLbl.setName("AverageEnergyLbl");
			// The question mark is shown until a controller writes a real value.
			ivjAverageEnergyLbl.setText("?");
			ivjAverageEnergyLbl.setBounds(OSAdjustment.rect(new Rectangle(360, 85, 55, 16)));
			// Right alignment puts the number against the units label that starts at x 420: 360
			// plus a width of 55 ends at 415, leaving a 5-pixel gap.
			ivjAverageEnergyLbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			ivjAverageEnergyLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjAverageEnergyLbl;
}


/**
 * Return the AverageEnergyUnitsLbl property value.
 * @return JLabel
 */
private JLabel getAverageEnergyUnitsLbl() {
	if(ivjAverageEnergyUnitsLbl == null) {
		try {
			ivjAverageEnergyUnitsLbl = new JLabel();
			ivjAverageEnergyUnitsLbl.setName("AverageEnergyUnitsLbl");
			ivjAverageEnergyUnitsLbl.setText("%");
			ivjAverageEnergyUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(420, 85, 44, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjAverageEnergyUnitsLbl;
}


private ConfigurationPanel getConfigurationPanel()

{
	if(ivjConfigurationPanel == null) {
		try {
			ivjConfigurationPanel = new ConfigurationPanel();
			ivjConfigurationPanel.setName("ConfigurationPanel");

			// Registered with addSubPanel when it is created, and so are the other tab panels.
			// That happens only once, because later calls skip this branch.
			addSubPanel(ivjConfigurationPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigurationPanel;
}


private JLabel getContactALabel()

{
	if (ivjContactALabel == null) {
		
		try {
			ivjContactALabel = new JLabel();
			ivjContactALabel.setName("ContactALabel");
			ivjContactALabel.setText("?");
			// Sits at x 508 on the y 60 row, to the right of the run-time group, which ends at 420
			// plus 44, or 464. Its text comes from the controller bound to P7_REGISTER.CONTACT_A.
			ivjContactALabel.setBounds(OSAdjustment.rect(new Rectangle(508, 60, 100, 16)));
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

	}
	return ivjContactALabel;
}


/**
 * Return the EastPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getEastPanel() {
	if(ivjEastPanel == null) {
		try {
			ivjEastPanel = new javax.swing.JPanel();
			ivjEastPanel.setName("EastPanel");
			// In a BorderLayout only the width of an East or West child's preferred size counts,
			// so this gives a 10-pixel right margin. The West and South panels do the same on
			// their sides, with South using its height.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
			// The null layout leaves this empty spacer with no layout manager.
			ivjEastPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}


/**
 * Return the EnergyOutputPanel property value.
 * @return IC920v1EnergyOutputPanel
 */
private IC920v1EnergyOutputPanel getEnergyOutputPanel() {
	if(ivjEnergyOutputPanel == null) {
		try {
			ivjEnergyOutputPanel = new IC920v1EnergyOutputPanel();
			ivjEnergyOutputPanel.setName("EnergyOutputPanel");
			// Added as a sub-panel here, and handed the action listener later by
			// initActionCommandDispatcher.
			addSubPanel(ivjEnergyOutputPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnergyOutputPanel;
}


/**
 * Return the EngineRunTimeIdLbl property value.
 * @return JLabel
 */
private JLabel getEngineRunTimeIdLbl() {
	if(ivjEngineRunTimeIdLbl == null) {
		try {
			ivjEngineRunTimeIdLbl = new JLabel();
			ivjEngineRunTimeIdLbl.setName("EngineRunTimeIdLbl");
			ivjEngineRunTimeIdLbl.setText("Engine Run Time:");
			// Shares the y 60 row with the engine-speed labels and the contact label, which gives
			// the summary three label groups across.
			ivjEngineRunTimeIdLbl.setBounds(OSAdjustment.rect(new Rectangle(250, 60, 106, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjEngineRunTimeIdLbl;
}


/**
 * Return the EngineRunTimeLbl property value.
 * @return JLabel
 */
private JLabel getEngineRunTimeLbl() {
	if(ivjEngineRunTimeLbl == null) {
		try {
			ivjEngineRunTimeLbl = new JLabel();
			ivjEngineRunTimeLbl.setName("EngineRunTimeLbl");
			ivjEngineRunTimeLbl.setText("?");
			ivjEngineRunTimeLbl.setBounds(OSAdjustment.rect(new Rectangle(360, 60, 55, 16)));
			ivjEngineRunTimeLbl.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			ivjEngineRunTimeLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjEngineRunTimeLbl;
}


/**
 * Return the EngineRunTimeUnitsLbl property value.
 * @return JLabel
 */
private JLabel getEngineRunTimeUnitsLbl() {
	if(ivjEngineRunTimeUnitsLbl == null) {
		try {
			ivjEngineRunTimeUnitsLbl = new JLabel();
			ivjEngineRunTimeUnitsLbl.setName("EngineRunTimeUnitsLbl");
			ivjEngineRunTimeUnitsLbl.setText("Hours");
			ivjEngineRunTimeUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(420, 60, 44, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjEngineRunTimeUnitsLbl;
}


/**
 * Return the EngineSpeedIdLbl property value.
 * @return JLabel
 */
private JLabel getEngineSpeedIdLbl() {
	if(ivjEngineSpeedIdLbl == null) {
		try {
			ivjEngineSpeedIdLbl = new JLabel();
			ivjEngineSpeedIdLbl.setName("EngineSpeedIdLbl");
			// A style of 0 is Font.PLAIN, at 12 points. The other two labels in the first column
			// that set a font use the same one.
			ivjEngineSpeedIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjEngineSpeedIdLbl.setText("Engine Speed: ");
			// First column of the summary: the id label sits at x 12, the value at 116 with width
			// 55, ending at 171, and the units label at 176.
			ivjEngineSpeedIdLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 60, 89, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjEngineSpeedIdLbl;
}


/**
 * Return the EngineSpeedLbl property value.
 * @return JLabel
 */
private JLabel getEngineSpeedLbl() {
	if(ivjEngineSpeedLbl == null) {
		try {
			ivjEngineSpeedLbl = new JLabel();
			ivjEngineSpeedLbl.setName("EngineSpeedLbl");
			ivjEngineSpeedLbl.setText("?");
			ivjEngineSpeedLbl.setBounds(OSAdjustment.rect(new Rectangle(116, 60, 55, 16)));
			ivjEngineSpeedLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjEngineSpeedLbl;
}


/**
 * Return the EngineSpeedUnitsLbl property value.
 * @return JLabel
 */
private JLabel getEngineSpeedUnitsLbl() {
	if(ivjEngineSpeedUnitsLbl == null) {
		try {
			ivjEngineSpeedUnitsLbl = new JLabel();
			ivjEngineSpeedUnitsLbl.setName("EngineSpeedUnitsLbl");
			ivjEngineSpeedUnitsLbl.setText("rpm");
			ivjEngineSpeedUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(176, 60, 44, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEngineSpeedUnitsLbl;
}

/**
 * Return the IdentificationPanel property value.
 * @return com.valsalor.ic900.gui.identification.IdentificationPanel
 */
private IdentificationPanel getIdentificationPanel() {
	if (ivjIdentificationPanel == null) {
	
		try {
			ivjIdentificationPanel = new IdentificationPanel();
			ivjIdentificationPanel.setName("IdentificationPanel");
			addSubPanel(ivjIdentificationPanel);
 
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

	}
	
	return ivjIdentificationPanel;
}

/**
 * Return the IgnitionStatusIdLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getIgnitionStatusIdLbl() {
	if(ivjIgnitionStatusIdLbl == null) {
		try {
			ivjIgnitionStatusIdLbl = new javax.swing.JLabel();
			ivjIgnitionStatusIdLbl.setName("IgnitionStatusIdLbl");
			ivjIgnitionStatusIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjIgnitionStatusIdLbl.setText("Ignition Status: ");
			// The top row at y 10. The rows step by 25 pixels: 10, 35, 60 and 85. The last row
			// ends at 85 plus 16, or 101, which fits inside the summary's preferred height of 115.
			ivjIgnitionStatusIdLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 10, 90, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionStatusIdLbl;
}

/**
 * Return the IgnitionStatusLbl property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getIgnitionStatusLbl() {
	if(ivjIgnitionStatusLbl == null) {
		try {
			ivjIgnitionStatusLbl = new javax.swing.JLabel();
			ivjIgnitionStatusLbl.setName("IgnitionStatusLbl");
			ivjIgnitionStatusLbl.setText("?");
			// Starts at x 130, past the 90-wide id label, and is 600 wide, so longer status text
			// has room across the panel.
			ivjIgnitionStatusLbl.setBounds(OSAdjustment.rect(new Rectangle(130, 10, 600, 16)));
			ivjIgnitionStatusLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIgnitionStatusLbl;
}


/**
 * Return the J1939CANStatusIdLbl property value.
 * @return JLabel
 */
private JLabel getJ1939CANStatusIdLbl() {
	if(ivjJ1939CANStatusIdLbl == null) {
		try {
			ivjJ1939CANStatusIdLbl = new JLabel();
			ivjJ1939CANStatusIdLbl.setName("J1939CANStatusIdLbl");
			ivjJ1939CANStatusIdLbl.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJ1939CANStatusIdLbl.setText("J1939 CAN Status: ");
			// At 110 wide, this is the widest id label in the first column, which is why both
			// status value labels start at x 130 instead of 116.
			ivjJ1939CANStatusIdLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 35, 110, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJ1939CANStatusIdLbl;
}


/**
 * Return the J1939CANStatusLbl property value.
 * @return JLabel
 */
private JLabel getJ1939CANStatusLbl() {
	if(ivjJ1939CANStatusLbl == null) {
		try {
			ivjJ1939CANStatusLbl = new JLabel();
			ivjJ1939CANStatusLbl.setName("J1939CANStatusLbl");
			ivjJ1939CANStatusLbl.setText("?");
			ivjJ1939CANStatusLbl.setBounds(OSAdjustment.rect(new Rectangle(130, 35, 600, 16)));
			ivjJ1939CANStatusLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJ1939CANStatusLbl;
}


/**
 * Return the MisfiresPanel property value.
 * @return IC920MisfiresPanel
 */
private IC920MisfiresPanel getMisfiresPanel() {
	if(ivjMisfiresPanel == null) {
		try {
			ivjMisfiresPanel = new IC920MisfiresPanel();
			ivjMisfiresPanel.setName("MisfiresPanel");
			addSubPanel(ivjMisfiresPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMisfiresPanel;
}

/**
 * Return the SouthPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSouthPanel() {
	if(ivjSouthPanel == null) {
		try {
			ivjSouthPanel = new javax.swing.JPanel();
			ivjSouthPanel.setName("SouthPanel");
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
			ivjSouthPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
}


/**
 * Return the SummaryPanel property value.
 * @return com.valsalor.gui.PanelWithControllers
 */
private com.valsalor.gui.PanelWithControllers getSummaryPanel() {
	// The labels are added while this branch is still running. The inner getSummaryPanel calls
	// return the field assigned just above instead of recursing, because it is no longer null.
	if (ivjSummaryPanel == null) {
			
		try {
			ivjSummaryPanel = new com.valsalor.gui.PanelWithControllers();
			ivjSummaryPanel.setName("SummaryPanel");
			// In the North slot, BorderLayout uses only this height of 115. The width stretches to
			// the container.
			ivjSummaryPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(650, 115)));
			ivjSummaryPanel.setLayout(null);
			// Each label is added with its own name as the constraint. With a null layout the
			// constraint does not decide the position, which comes from setBounds in each getter.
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
			getSummaryPanel().add(getJ1939CANStatusIdLbl(), getJ1939CANStatusIdLbl().getName());
			getSummaryPanel().add(getJ1939CANStatusLbl(), getJ1939CANStatusLbl().getName());

			// Registered as a sub-panel after all its labels are in place. initialize later calls
			// addController on this same instance.
			addSubPanel(ivjSummaryPanel);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	return ivjSummaryPanel;
}


/**
 * Return the TabbedPane property value.
 * @return javax.swing.JTabbedPane
 */
private javax.swing.JTabbedPane getTabbedPane() {
	if(ivjTabbedPane == null) {
		try {
			ivjTabbedPane = new javax.swing.JTabbedPane();
			ivjTabbedPane.setName("TabbedPane");
			// The tab indices go up from 0 in insertion order, so each insert appends. Inserting
			// out of order would need every index to be no greater than the current tab count.
			ivjTabbedPane.insertTab("Energy Levels", null, getEnergyOutputPanel(), null, 0);
			ivjTabbedPane.insertTab("Configuration", null, getConfigurationPanel(), null, 1);
			// Each tab getter creates its panel here and registers it with addSubPanel as it goes,
			// so the order of the tabs is also the order in which they are registered.
			ivjTabbedPane.insertTab("Timing", null, getTimingOffsetsPanel(), null, 2);
			ivjTabbedPane.insertTab("Misfires", null, getMisfiresPanel(), null, 3);
			ivjTabbedPane.insertTab("Identification", null, getIdentificationPanel(), null, 4);


		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTabbedPane;
}

/**
 * Return the TimingOffsetsPanel property value.
 * @return IC920v2TimingOffsetsPanel
 */
private IC920v2TimingOffsetsPanel getTimingOffsetsPanel() {
	if(ivjTimingOffsetsPanel == null) {
		try {
			ivjTimingOffsetsPanel = new IC920v2TimingOffsetsPanel();
			ivjTimingOffsetsPanel.setName("TimingOffsetsPanel");
			addSubPanel(ivjTimingOffsetsPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingOffsetsPanel;
}

/**
 * Return the TotalTimingIdLbl property value.
 * @return JLabel
 */
private JLabel getTotalTimingIdLbl() {
	if(ivjTotalTimingIdLbl == null) {
		try {
			ivjTotalTimingIdLbl = new JLabel();
			ivjTotalTimingIdLbl.setName("TotalTimingIdLbl");
			ivjTotalTimingIdLbl.setText("Total Timing:");
			ivjTotalTimingIdLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 85, 76, 16)));

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjTotalTimingIdLbl;
}


/**
 * Return the TotalTimingLbl property value.
 * @return JLabel
 */
private JLabel getTotalTimingLbl() {
	if(ivjTotalTimingLbl == null) {
		try {
			ivjTotalTimingLbl = new JLabel();
			ivjTotalTimingLbl.setName("TotalTimingLbl");
			ivjTotalTimingLbl.setText("?");
			ivjTotalTimingLbl.setBounds(OSAdjustment.rect(new Rectangle(116, 85, 55, 16)));
			ivjTotalTimingLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjTotalTimingLbl;
}


/**
 * Return the TotalTimingUnitsLbl property value.
 * @return JLabel
 */
private JLabel getTotalTimingUnitsLbl() {
	if(ivjTotalTimingUnitsLbl == null) {
		try {
			ivjTotalTimingUnitsLbl = new JLabel();
			ivjTotalTimingUnitsLbl.setName("TotalTimingUnitsLbl");
			// Starts with empty text and disabled, unlike the other units labels. It is handed to
			// the total-timing controller along with the value and id labels.
			ivjTotalTimingUnitsLbl.setText("");
			ivjTotalTimingUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(176, 85, 43, 16)));
			ivjTotalTimingUnitsLbl.setEnabled(false);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjTotalTimingUnitsLbl;
}

/**
 * Return the WestPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getWestPanel() {
	if(ivjWestPanel == null) {
		try {
			ivjWestPanel = new javax.swing.JPanel();
			ivjWestPanel.setName("WestPanel");
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
			ivjWestPanel.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}

/**
 * Prints the exception <code>exception</code> that occurred.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Writes the banner and the stack trace to standard output, then returns normally, so the
	// caller carries on with whatever state it had reached.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Passes the same listener to the energy-output and timing panels only. The getters create those
 * panels if initialize has not already done so.
 */
public void initActionCommandDispatcher(Object listener)
{
	getEnergyOutputPanel().initActionCommandDispatcher(listener);
	getTimingOffsetsPanel().initActionCommandDispatcher(listener);
}

/**
 * Builds the panel layout and sets up the label controllers.
 */
private void initialize() {
	try {
		// This component name differs from the class name, and it is the name that getName returns
		// for this panel.
		setName("TIS910v1ContentPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(OSAdjustment.dim(new java.awt.Dimension(741, 400)));
		// The four margins and the summary are added before the tabbed pane. Each getter builds
		// its whole subtree on first call, so the tab panels are created while the Center slot is
		// filled.
		add(getSouthPanel(), "South");
		add(getWestPanel(), "West");
		add(getEastPanel(), "East");
		add(getSummaryPanel(), "North");
		add(getTabbedPane(), "Center");

	} catch (java.lang.Throwable ivjExc) {

		// A failure while building the layout is only printed. The controller setup below still
		// runs, and its getters then return the labels as they stand.
		handleException(ivjExc);
	}
		
	// These controllers get their labels straight from the getters. Because the labels were
	// already built through getSummaryPanel, they are the same instances shown on screen.
	_ignitionStatusController = new IgnitionStatusLabelController_2(getIgnitionStatusLbl(), getIgnitionStatusIdLbl());
	_CANStatusController = new CANStatusLabelController(getJ1939CANStatusLbl(), getJ1939CANStatusIdLbl());
	// Each registered controller is keyed by a parameter name: RPM, TOT_TIMG, HOURS and
	// P7_REGISTER.CONTACT_A. The engine-speed and run-time rows use the generic LabelController;
	// total timing and contact A have their own controller types.
	getSummaryPanel().addController(new LabelController(getEngineSpeedLbl(), getEngineSpeedIdLbl(), getEngineSpeedUnitsLbl()), "RPM", true);
	getSummaryPanel().addController(new TotalTimingLabelController(getTotalTimingLbl(), getTotalTimingIdLbl(), getTotalTimingUnitsLbl()), "TOT_TIMG", true);
	getSummaryPanel().addController(new LabelController(getEngineRunTimeLbl(), getEngineRunTimeIdLbl(), getEngineRunTimeUnitsLbl()), "HOURS", true);
	// The average-energy controller is kept in a field rather than registered, so
	// parametersAvailable must pass it the namespace.
	_averageEnergyCntrlr = new IC920AverageEnergyLevelController(getAverageEnergyLbl(), getAverageEnergyIdLbl(), getAverageEnergyUnitsLbl());
	getSummaryPanel().addController(new ContactALabelController(getContactALabel()), "P7_REGISTER.CONTACT_A", true);
	
	// Runs last, after every controller exists, so the inherited listener setup starts only once
	// the panel is fully built.
	initializeParameterCommunicationStatusChangeListener();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		IC920v3_CANopenContentPanel aIC920v3_CANopenContentPanel;
		// Uses the no-argument constructor, so the panel runs without a control application.
		aIC920v3_CANopenContentPanel = new IC920v3_CANopenContentPanel();
		frame.setContentPane(aIC920v3_CANopenContentPanel);
		// The panel's size from initialize becomes the frame size before the window decorations
		// are known.
		frame.setSize(aIC920v3_CANopenContentPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
		});
		// Showing the frame first makes its insets real. Before that they can read as zero, and
		// the resize below would add nothing.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its borders so the content area keeps the panel's full size. For
		// example, a 741-wide frame with 4-pixel side insets becomes 749.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}


@Override
public void parametersAvailable(ParameterNamespace paramNamespace)
{
	// The superclass handles the controllers registered with addController. The three held in
	// fields are updated below, in the order average energy, ignition status, CAN status.
	super.parametersAvailable(paramNamespace);
	
	
	try
	{
		_averageEnergyCntrlr.parametersAvailable(paramNamespace);
		_ignitionStatusController.parametersAvailable(paramNamespace);
		_CANStatusController.parametersAvailable(paramNamespace);
	}
	catch (InterruptedException e)
	{
		// Restores the interrupt flag. If one controller throws, the controllers after it in this
		// sequence do not get the namespace on this call.
		Thread.currentThread().interrupt();
		handleException(e);
	}	
}


@Override
public void parametersUnavailable()
{
	// Same order as parametersAvailable. The superclass runs first, then the three field-held
	// controllers, and an interruption stops the sequence at the controller that threw.
	super.parametersUnavailable();
	
	try
	{
		_averageEnergyCntrlr.parametersUnavailable();
		_ignitionStatusController.parametersUnavailable();
		_CANStatusController.parametersUnavailable();
	}
	catch (InterruptedException e)
	{
		handleException(e);
	}	
}
}
