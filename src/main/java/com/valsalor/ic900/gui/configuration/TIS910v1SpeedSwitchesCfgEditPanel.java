/*
 * Builds a Swing panel for editing speed-switch and engine parameters, and binds each input to a
 * named configuration parameter through controllers held by the PanelWithControllers base class.
 * The constructor runs initialize. It builds a BorderLayout of four empty margin strips around a
 * center panel, whose components are placed at absolute coordinates by lazily built getters, and
 * then registers one controller per parameter name. A caller then invokes initializeControllers
 * with a configuration, which wires the listeners and passes the configuration's parameter
 * namespace to the registered controllers. That namespace also reaches two
 * hysteresis-to-trip-speed relationships, which parametersAvailable and parametersUnavailable
 * update after the base class.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.SeparatorLabel;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Each private getter builds its component on the first call and caches it in its ivj field. Later
 * calls, including those made while filling the center panel and registering controllers, return
 * that same instance rather than a new one.
 */
public class TIS910v1SpeedSwitchesCfgEditPanel extends com.valsalor.gui.PanelWithControllers {
	
	/**
	 * Ties the HSIS1 hysteresis parameter to the TRIPRPM_1 trip-speed parameter. It is created at
	 * the end of initialize, so it is null until the constructor has finished.
	 */
	private HysteresisToTripSpeedRelationship _hysteresisToTripSpeedRelationship1;
	/**
	 * The counterpart of the first relationship, tying HSIS2 to TRIPRPM_2.
	 */
	private HysteresisToTripSpeedRelationship _hysteresisToTripSpeedRelationship2;
	/**
	 * Holds every edit component. The North, South, East and West panels below contain nothing and
	 * only reserve margins around it.
	 */
	private JPanel ivjCenterPanel = null;
	private JPanel ivjEastPanel = null;
	private JPanel ivjNorthPanel = null;
	private JPanel ivjSouthPanel = null;
	private JLabel ivjSpeedSwitch1HystLbl = null;
	private JTextField ivjSpeedSwitch1HystTxt = null;
	private JLabel ivjSpeedSwitch1HystUnitsLbl = null;
	private SeparatorLabel ivjSpeedSwitch1Lbl = null;
	private SeparatorLabel ivjSpeedSwitch2Lbl = null;
	private JPanel ivjWestPanel = null;
	private JCheckBox ivjEnableMisfireShutdownChkBox = null;
	private JLabel ivjMaximumMisfireRateLbl = null;
	private JTextField ivjMaximumMisfireRateTxt = null;
	private JLabel ivjOverspeedLbl = null;
	private JTextField ivjOverspeedTxt = null;
	private JLabel ivjOverspeedUnitsLbl = null;
	private SeparatorLabel ivjSpeedSwitch2Lbl1 = null;
	private JLabel ivjStartSpeedLbl = null;
	private JTextField ivjStartSpeedTxt = null;
	private JLabel ivjStartSpeedUnitsLbl = null;
	private SeparatorLabel ivjSpeedSwitch2Lbl11 = null;
	private SeparatorLabel ivjSpeedSwitch2Lbl12 = null;
	private JLabel ivjStartEnergyLbl = null;
	private JTextField ivjStartEnergyTxt = null;
	private JLabel ivjStartEnergyUnitsLbl = null;
	private JLabel ivjSpeedSwitch2HystLbl = null;
	private JTextField ivjSpeedSwitch2HystTxt = null;
	private JLabel ivjSpeedSwitch2HystUnitsLbl = null;
	/**
	 * Setpoint panels for trip speeds 1 and 2, each bound to its TRIPRPM parameter by a
	 * SpeedTripSetpointPanelController.
	 */
	private SpeedTripSetpointPanel ivjSpeedTrip1SetpointPanel = null;
	private SpeedTripSetpointPanel ivjSpeedTrip2SetpointPanel = null;
	private JLabel ivjFuelShutoffThresholdLbl = null;
	private JTextField ivjFuelShutoffThresholdTxt = null;
	private JLabel ivjFuelShutoffThresholdUnitsLbl = null;
	/**
	 * Units label reading misfires/second beside the maximum misfire rate field; it is added to
	 * the center panel but passed to no controller.
	 */
	private JLabel ivjJLabel1 = null;
	/**
	 * Unlike the other controllers, these are kept in fields, because initializeControllers has to
	 * reach them again to give them the write-constraint listener. dispose clears them.
	 */
	private SpeedTripSetpointPanelController _panelController1, _panelController2;

public TIS910v1SpeedSwitchesCfgEditPanel()
{
	super();
	// initialize must run here, so that every controller is registered before a caller reaches
	// initializeControllers.
	initialize();
}

public void dispose()
{
	super.dispose();
	// Base-class cleanup runs first and the two setpoint controllers are dropped afterwards, so
	// calling initializeControllers after dispose would throw a NullPointerException on these
	// fields.
	_panelController1 = null;
	_panelController2 = null;
}

/**
 * Return the CenterPanel property value.
 */
private javax.swing.JPanel getCenterPanel() {
	if (ivjCenterPanel == null) {
		try {
			// The field is assigned before any child is added, so each nested getCenterPanel call
			// below finds it non-null and returns this same panel instead of recursing.
			ivjCenterPanel = new javax.swing.JPanel();
			ivjCenterPanel.setName("CenterPanel");
			// A null layout means absolute positioning: every child must carry its own bounds or
			// location, and nothing reflows when the panel is resized. All coordinates pass
			// through OSAdjustment before use.
			ivjCenterPanel.setLayout(null);
			// Children are added in rows from top to bottom: Speed Switch 1, Speed Switch 2,
			// Engine Control, Safety and Start Energy, then the two setpoint panels and the
			// misfire units label. Each child is added under its own component name.
			getCenterPanel().add(getSpeedSwitch1Lbl(), getSpeedSwitch1Lbl().getName());			
			getCenterPanel().add(getSpeedSwitch1HystTxt(), getSpeedSwitch1HystTxt().getName());
			getCenterPanel().add(getSpeedSwitch1HystLbl(), getSpeedSwitch1HystLbl().getName());
			getCenterPanel().add(getSpeedSwitch1HystUnitsLbl(), getSpeedSwitch1HystUnitsLbl().getName());
			getCenterPanel().add(getSpeedSwitch2Lbl(), getSpeedSwitch2Lbl().getName());
			getCenterPanel().add(getSpeedSwitch2HystTxt(), getSpeedSwitch2HystTxt().getName());
			getCenterPanel().add(getSpeedSwitch2HystLbl(), getSpeedSwitch2HystLbl().getName());
			getCenterPanel().add(getSpeedSwitch2HystUnitsLbl(), getSpeedSwitch2HystUnitsLbl().getName());
			getCenterPanel().add(getSpeedSwitch2Lbl1(), getSpeedSwitch2Lbl1().getName());
			getCenterPanel().add(getMaximumMisfireRateTxt(), getMaximumMisfireRateTxt().getName());
			getCenterPanel().add(getMaximumMisfireRateLbl(), getMaximumMisfireRateLbl().getName());
			getCenterPanel().add(getEnableMisfireShutdownChkBox(), getEnableMisfireShutdownChkBox().getName());	
			getCenterPanel().add(getSpeedSwitch2Lbl12(), getSpeedSwitch2Lbl12().getName());
			getCenterPanel().add(getOverspeedTxt(), getOverspeedTxt().getName());
			getCenterPanel().add(getOverspeedLbl(), getOverspeedLbl().getName());	
			getCenterPanel().add(getOverspeedUnitsLbl(), getOverspeedUnitsLbl().getName());	
			getCenterPanel().add(getFuelShutoffThresholdTxt(), getFuelShutoffThresholdTxt().getName());	
			getCenterPanel().add(getFuelShutoffThresholdLbl(), getFuelShutoffThresholdLbl().getName());	
			getCenterPanel().add(getFuelShutoffThresholdUnitsLbl(), getFuelShutoffThresholdUnitsLbl().getName());	
			getCenterPanel().add(getSpeedSwitch2Lbl11(), getSpeedSwitch2Lbl11().getName());			
			getCenterPanel().add(getStartSpeedTxt(), getStartSpeedTxt().getName());
			getCenterPanel().add(getStartSpeedLbl(), getStartSpeedLbl().getName());
			getCenterPanel().add(getStartSpeedUnitsLbl(), getStartSpeedUnitsLbl().getName());
			getCenterPanel().add(getStartEnergyTxt(), getStartEnergyTxt().getName());
			getCenterPanel().add(getStartEnergyLbl(), getStartEnergyLbl().getName());
			getCenterPanel().add(getStartEnergyUnitsLbl(), getStartEnergyUnitsLbl().getName());
			getCenterPanel().add(getSpeedTrip1SetpointPanel(), getSpeedTrip1SetpointPanel().getName());			
			getCenterPanel().add(getSpeedTrip2SetpointPanel(), getSpeedTrip2SetpointPanel().getName());
			getCenterPanel().add(getJLabel1(), getJLabel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			// The failure is printed and swallowed, and whatever part of the panel was built so
			// far is still returned. If the JPanel constructor itself threw, the field stays null
			// and null is returned.
			handleException(ivjExc);
		}
	}
	return ivjCenterPanel;
}
/**
 * Return the EastPanel property value.
 */
private javax.swing.JPanel getEastPanel() {
	if (ivjEastPanel == null) {
		try {
			ivjEastPanel = new javax.swing.JPanel();
			ivjEastPanel.setName("EastPanel");
			// The East and West strips reserve a 12-pixel-wide margin. BorderLayout uses their
			// preferred width and stretches their height, so the zero height has no effect.
			ivjEastPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjEastPanel.setLayout(null);
			ivjEastPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjEastPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}
/**
 * Return the EnableMisfireShutdownChkBox property value.
 */
private javax.swing.JCheckBox getEnableMisfireShutdownChkBox() {
	if (ivjEnableMisfireShutdownChkBox == null) {
		try {
			ivjEnableMisfireShutdownChkBox = new javax.swing.JCheckBox();
			ivjEnableMisfireShutdownChkBox.setName("EnableMisfireShutdownChkBox");
			ivjEnableMisfireShutdownChkBox.setText("Shutdown if maximum misfire rate is exceeded.");
			// Sits in the Engine Control section at y 195, one row above the misfire rate row at y
			// 220, and is bound to the same OPFAIL_RATE parameter as that row's text field.
			ivjEnableMisfireShutdownChkBox.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 195, 290, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnableMisfireShutdownChkBox;
}
/**
 * Return the FuelShutoffThresholdLbl property value.
 */
private javax.swing.JLabel getFuelShutoffThresholdLbl() {
	if (ivjFuelShutoffThresholdLbl == null) {
		try {
			ivjFuelShutoffThresholdLbl = new javax.swing.JLabel();
			ivjFuelShutoffThresholdLbl.setName("FuelShutoffThresholdLbl");
			ivjFuelShutoffThresholdLbl.setText("Fuel Shutoff Threshold:");
			// Row labels share x 12 and text fields share x 170 with width 55, ending at 225, so
			// the units labels at x 230 leave a 5-pixel gap.
			ivjFuelShutoffThresholdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 305, 150, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFuelShutoffThresholdLbl;
}
/**
 * Return the FuelShutoffThresholdTxt property value.
 */
private javax.swing.JTextField getFuelShutoffThresholdTxt() {
	if (ivjFuelShutoffThresholdTxt == null) {
		try {
			ivjFuelShutoffThresholdTxt = new javax.swing.JTextField();
			ivjFuelShutoffThresholdTxt.setName("FuelShutoffThresholdTxt");
			ivjFuelShutoffThresholdTxt.setText("");
			// Text fields are 20 pixels high and start 2 pixels above their 16-pixel label. Here
			// the label spans 305 to 321 and the field spans 303 to 323, so both are centred on y
			// 313.
			ivjFuelShutoffThresholdTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 303, 55, 20)));
			// Right alignment is applied to every numeric entry field in this panel.
			ivjFuelShutoffThresholdTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFuelShutoffThresholdTxt;
}
/**
 * Return the FuelShutoffThresholdUnitsLbl property value.
 */
private javax.swing.JLabel getFuelShutoffThresholdUnitsLbl() {
	if (ivjFuelShutoffThresholdUnitsLbl == null) {
		try {
			ivjFuelShutoffThresholdUnitsLbl = new javax.swing.JLabel();
			ivjFuelShutoffThresholdUnitsLbl.setName("FuelShutoffThresholdUnitsLbl");
			ivjFuelShutoffThresholdUnitsLbl.setText("rpm");
			ivjFuelShutoffThresholdUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 305, 29, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFuelShutoffThresholdUnitsLbl;
}
/**
 * Return the JLabel1 property value.
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("misfires/second");
			// Placed in the units column at x 230 on the misfire rate row at y 220. At 95 pixels
			// wide it is larger than the 29-pixel rpm labels so that its longer text fits.
			ivjJLabel1.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 220, 95, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the MaximumMisfireRateLbl property value.
 */
private javax.swing.JLabel getMaximumMisfireRateLbl() {
	if (ivjMaximumMisfireRateLbl == null) {
		try {
			ivjMaximumMisfireRateLbl = new javax.swing.JLabel();
			ivjMaximumMisfireRateLbl.setName("MaximumMisfireRateLbl");
			ivjMaximumMisfireRateLbl.setText("Maximum Misfire Rate:");
			ivjMaximumMisfireRateLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 220, 131, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaximumMisfireRateLbl;
}
/**
 * Return the MaximumMisfireRateTxt property value.
 */
private javax.swing.JTextField getMaximumMisfireRateTxt() {
	if (ivjMaximumMisfireRateTxt == null) {
		try {
			ivjMaximumMisfireRateTxt = new javax.swing.JTextField();
			ivjMaximumMisfireRateTxt.setName("MaximumMisfireRateTxt");
			ivjMaximumMisfireRateTxt.setText("");
			// Same column and 2-pixel upward offset as the other fields: y 218 against the label's
			// 220.
			ivjMaximumMisfireRateTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 218, 55, 20)));
			ivjMaximumMisfireRateTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaximumMisfireRateTxt;
}
/**
 * Return the NorthPanel property value.
 */
private javax.swing.JPanel getNorthPanel() {
	if (ivjNorthPanel == null) {
		try {
			ivjNorthPanel = new javax.swing.JPanel();
			ivjNorthPanel.setName("NorthPanel");
			// The North and South strips reserve a 12-pixel-high margin. BorderLayout uses their
			// preferred height and stretches their width, so the zero width has no effect.
			ivjNorthPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjNorthPanel.setLayout(null);
			ivjNorthPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjNorthPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNorthPanel;
}
/**
 * Return the OverspeedLbl property value.
 */
private javax.swing.JLabel getOverspeedLbl() {
	if (ivjOverspeedLbl == null) {
		try {
			ivjOverspeedLbl = new javax.swing.JLabel();
			ivjOverspeedLbl.setName("OverspeedLbl");
			ivjOverspeedLbl.setText("Overspeed:");
			ivjOverspeedLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 280, 73, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverspeedLbl;
}
/**
 * Return the OverspeedTxt property value.
 */
private javax.swing.JTextField getOverspeedTxt() {
	if (ivjOverspeedTxt == null) {
		try {
			ivjOverspeedTxt = new javax.swing.JTextField();
			ivjOverspeedTxt.setName("OverspeedTxt");
			ivjOverspeedTxt.setText("");
			ivjOverspeedTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 278, 55, 20)));
			ivjOverspeedTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverspeedTxt;
}
/**
 * Return the OverspeedUnitsLbl property value.
 */
private javax.swing.JLabel getOverspeedUnitsLbl() {
	if (ivjOverspeedUnitsLbl == null) {
		try {
			ivjOverspeedUnitsLbl = new javax.swing.JLabel();
			ivjOverspeedUnitsLbl.setName("OverspeedUnitsLbl");
			ivjOverspeedUnitsLbl.setText("rpm");
			ivjOverspeedUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 280, 29, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverspeedUnitsLbl;
}
/**
 * Return the SouthPanel property value.
 */
private javax.swing.JPanel getSouthPanel() {
	if (ivjSouthPanel == null) {
		try {
			ivjSouthPanel = new javax.swing.JPanel();
			ivjSouthPanel.setName("SouthPanel");
			ivjSouthPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjSouthPanel.setLayout(null);
			ivjSouthPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
			ivjSouthPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
}
/**
 * Return the SpeedSwitch1HystLbl property value.
 */
private javax.swing.JLabel getSpeedSwitch1HystLbl() {
	if (ivjSpeedSwitch1HystLbl == null) {
		try {
			ivjSpeedSwitch1HystLbl = new javax.swing.JLabel();
			ivjSpeedSwitch1HystLbl.setName("SpeedSwitch1HystLbl");
			ivjSpeedSwitch1HystLbl.setText("Hysteresis:");
			// The hysteresis controls form a second column to the right of the setpoint panel,
			// with the label at x 337, the field at x 420 and the units at x 480, on the Speed
			// Switch 1 row.
			ivjSpeedSwitch1HystLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(337, 25, 73, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch1HystLbl;
}
/**
 * Return the SpeedSwitch1HystTxt property value.
 */
private javax.swing.JTextField getSpeedSwitch1HystTxt() {
	if (ivjSpeedSwitch1HystTxt == null) {
		try {
			ivjSpeedSwitch1HystTxt = new javax.swing.JTextField();
			ivjSpeedSwitch1HystTxt.setName("SpeedSwitch1HystTxt");
			ivjSpeedSwitch1HystTxt.setText("");
			// Field 420 plus width 55 ends at 475, leaving the same 5-pixel gap before the rpm
			// label at 480 as in the left column.
			ivjSpeedSwitch1HystTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(420, 23, 55, 20)));
			ivjSpeedSwitch1HystTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch1HystTxt;
}
/**
 * Return the SpeedSwitch1HystUnitsLbl property value.
 */
private javax.swing.JLabel getSpeedSwitch1HystUnitsLbl() {
	if (ivjSpeedSwitch1HystUnitsLbl == null) {
		try {
			ivjSpeedSwitch1HystUnitsLbl = new javax.swing.JLabel();
			ivjSpeedSwitch1HystUnitsLbl.setName("SpeedSwitch1HystUnitsLbl");
			ivjSpeedSwitch1HystUnitsLbl.setText("rpm");
			ivjSpeedSwitch1HystUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(480, 25, 29, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch1HystUnitsLbl;
}

/**
 * Return the SpeedSwitch1Lbl property value.
 */
private com.valsalor.gui.SeparatorLabel getSpeedSwitch1Lbl() {
	if (ivjSpeedSwitch1Lbl == null) {
		try {
			ivjSpeedSwitch1Lbl = new com.valsalor.gui.SeparatorLabel();
			ivjSpeedSwitch1Lbl.setName("SpeedSwitch1Lbl");
			ivjSpeedSwitch1Lbl.setText("Speed Switch 1");
			// The section header sits at x 0, left of the 12-pixel indent used by the rows beneath
			// it.
			ivjSpeedSwitch1Lbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 0, 87, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch1Lbl;
}

/**
 * Return the SpeedSwitch2HystLbl property value.
 */
private javax.swing.JLabel getSpeedSwitch2HystLbl() {
	if (ivjSpeedSwitch2HystLbl == null) {
		try {
			ivjSpeedSwitch2HystLbl = new javax.swing.JLabel();
			ivjSpeedSwitch2HystLbl.setName("SpeedSwitch2HystLbl");
			ivjSpeedSwitch2HystLbl.setText("Hysteresis:");
			// The Speed Switch 2 hysteresis row repeats the Speed Switch 1 columns 85 pixels
			// lower: 25 + 85 = 110.
			ivjSpeedSwitch2HystLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(337, 110, 73, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2HystLbl;
}
/**
 * Return the SpeedSwitch2HystTxt property value.
 */
private javax.swing.JTextField getSpeedSwitch2HystTxt() {
	if (ivjSpeedSwitch2HystTxt == null) {
		try {
			ivjSpeedSwitch2HystTxt = new javax.swing.JTextField();
			ivjSpeedSwitch2HystTxt.setName("SpeedSwitch2HystTxt");
			ivjSpeedSwitch2HystTxt.setText("");
			ivjSpeedSwitch2HystTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(420, 108, 55, 20)));
			ivjSpeedSwitch2HystTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2HystTxt;
}
/**
 * Return the SpeedSwitch2HystUnitsLbl property value.
 */
private javax.swing.JLabel getSpeedSwitch2HystUnitsLbl() {
	if (ivjSpeedSwitch2HystUnitsLbl == null) {
		try {
			ivjSpeedSwitch2HystUnitsLbl = new javax.swing.JLabel();
			ivjSpeedSwitch2HystUnitsLbl.setName("SpeedSwitch2HystUnitsLbl");
			ivjSpeedSwitch2HystUnitsLbl.setText("rpm");
			ivjSpeedSwitch2HystUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(480, 110, 29, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2HystUnitsLbl;
}

/**
 * Return the SpeedSwitch2Lbl property value.
 */
private com.valsalor.gui.SeparatorLabel getSpeedSwitch2Lbl() {
	if (ivjSpeedSwitch2Lbl == null) {
		try {
			ivjSpeedSwitch2Lbl = new com.valsalor.gui.SeparatorLabel();
			ivjSpeedSwitch2Lbl.setName("SpeedSwitch2Lbl");
			ivjSpeedSwitch2Lbl.setText("Speed Switch 2");
			// Section headers are spaced 85 pixels apart: 0, 85, 170, 255 and 340.
			ivjSpeedSwitch2Lbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 85, 87, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2Lbl;
}

/**
 * Return the SpeedSwitch2Lbl1 property value.
 */
private com.valsalor.gui.SeparatorLabel getSpeedSwitch2Lbl1() {
	if (ivjSpeedSwitch2Lbl1 == null) {
		try {
			ivjSpeedSwitch2Lbl1 = new com.valsalor.gui.SeparatorLabel();
			ivjSpeedSwitch2Lbl1.setName("SpeedSwitch2Lbl1");
			ivjSpeedSwitch2Lbl1.setText("Engine Control");
			// Header reading Engine Control, above the misfire checkbox and the misfire rate row.
			ivjSpeedSwitch2Lbl1.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 170, 91, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2Lbl1;
}

/**
 * Return the SpeedSwitch2Lbl11 property value.
 */
private com.valsalor.gui.SeparatorLabel getSpeedSwitch2Lbl11() {
	if (ivjSpeedSwitch2Lbl11 == null) {
		try {
			ivjSpeedSwitch2Lbl11 = new com.valsalor.gui.SeparatorLabel();
			ivjSpeedSwitch2Lbl11.setName("SpeedSwitch2Lbl11");
			ivjSpeedSwitch2Lbl11.setText("Start Energy");
			// Header reading Start Energy, above the speed threshold row at 365 and the energy
			// level row at 390.
			ivjSpeedSwitch2Lbl11.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 340, 74, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2Lbl11;
}

/**
 * Return the SpeedSwitch2Lbl12 property value.
 */
private com.valsalor.gui.SeparatorLabel getSpeedSwitch2Lbl12() {
	if (ivjSpeedSwitch2Lbl12 == null) {
		try {
			ivjSpeedSwitch2Lbl12 = new com.valsalor.gui.SeparatorLabel();
			ivjSpeedSwitch2Lbl12.setName("SpeedSwitch2Lbl12");
			ivjSpeedSwitch2Lbl12.setText("Safety");
			// Header reading Safety, above the overspeed row at 280 and the fuel shutoff row at
			// 305.
			ivjSpeedSwitch2Lbl12.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 255, 41, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedSwitch2Lbl12;
}

/**
 * Return the SpeedTrip1SetpointPanel property value.
 */
private com.valsalor.ic900.gui.configuration.SpeedTripSetpointPanel getSpeedTrip1SetpointPanel() {
	if (ivjSpeedTrip1SetpointPanel == null) {
		try {
			ivjSpeedTrip1SetpointPanel = new com.valsalor.ic900.gui.configuration.SpeedTripSetpointPanel();
			ivjSpeedTrip1SetpointPanel.setName("SpeedTrip1SetpointPanel");
			// Only the location is set here, and the null layout assigns no size, so the panel
			// appears at whatever size it already has. Its y of 23 matches the Speed Switch 1
			// hysteresis field.
			ivjSpeedTrip1SetpointPanel.setLocation(com.valsalor.osspecific.OSAdjustment.point(12, 23));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedTrip1SetpointPanel;
}

/**
 * Return the SpeedTrip2SetpointPanel property value.
 */
private com.valsalor.ic900.gui.configuration.SpeedTripSetpointPanel getSpeedTrip2SetpointPanel() {
	if (ivjSpeedTrip2SetpointPanel == null) {
		try {
			ivjSpeedTrip2SetpointPanel = new com.valsalor.ic900.gui.configuration.SpeedTripSetpointPanel();
			ivjSpeedTrip2SetpointPanel.setName("SpeedTrip2SetpointPanel");
			// y 108 lines up with the Speed Switch 2 hysteresis field, 85 below the first setpoint
			// panel.
			ivjSpeedTrip2SetpointPanel.setLocation(com.valsalor.osspecific.OSAdjustment.point(12, 108));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpeedTrip2SetpointPanel;
}

/**
 * Return the StartEnergyLbl property value.
 */
private javax.swing.JLabel getStartEnergyLbl() {
	if (ivjStartEnergyLbl == null) {
		try {
			ivjStartEnergyLbl = new javax.swing.JLabel();
			ivjStartEnergyLbl.setName("StartEnergyLbl");
			ivjStartEnergyLbl.setText("Energy Level:");
			ivjStartEnergyLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 390, 95, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartEnergyLbl;
}
/**
 * Return the StartEnergyTxt property value.
 */
private javax.swing.JTextField getStartEnergyTxt() {
	if (ivjStartEnergyTxt == null) {
		try {
			ivjStartEnergyTxt = new javax.swing.JTextField();
			ivjStartEnergyTxt.setName("StartEnergyTxt");
			ivjStartEnergyTxt.setText("");
			ivjStartEnergyTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 388, 55, 20)));
			ivjStartEnergyTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartEnergyTxt;
}
/**
 * Return the StartEnergyUnitsLbl property value.
 */
private javax.swing.JLabel getStartEnergyUnitsLbl() {
	if (ivjStartEnergyUnitsLbl == null) {
		try {
			ivjStartEnergyUnitsLbl = new javax.swing.JLabel();
			ivjStartEnergyUnitsLbl.setName("StartEnergyUnitsLbl");
			ivjStartEnergyUnitsLbl.setText("%");
			// At 16 pixels wide it is narrower than the rpm units labels because its text is a
			// single percent sign.
			ivjStartEnergyUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 390, 16, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartEnergyUnitsLbl;
}

/**
 * Return the StartSpeedLbl property value.
 */
private javax.swing.JLabel getStartSpeedLbl() {
	if (ivjStartSpeedLbl == null) {
		try {
			ivjStartSpeedLbl = new javax.swing.JLabel();
			ivjStartSpeedLbl.setName("StartSpeedLbl");
			ivjStartSpeedLbl.setText("Speed Threshold:");
			ivjStartSpeedLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 365, 120, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartSpeedLbl;
}
/**
 * Return the StartSpeedTxt property value.
 */
private javax.swing.JTextField getStartSpeedTxt() {
	if (ivjStartSpeedTxt == null) {
		try {
			ivjStartSpeedTxt = new javax.swing.JTextField();
			ivjStartSpeedTxt.setName("StartSpeedTxt");
			ivjStartSpeedTxt.setText("");
			ivjStartSpeedTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 363, 55, 20)));
			ivjStartSpeedTxt.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartSpeedTxt;
}
/**
 * Return the StartSpeedUnitsLbl property value.
 */
private javax.swing.JLabel getStartSpeedUnitsLbl() {
	if (ivjStartSpeedUnitsLbl == null) {
		try {
			ivjStartSpeedUnitsLbl = new javax.swing.JLabel();
			ivjStartSpeedUnitsLbl.setName("StartSpeedUnitsLbl");
			ivjStartSpeedUnitsLbl.setText("rpm");
			ivjStartSpeedUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 365, 29, 16)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartSpeedUnitsLbl;
}
/**
 * Return the WestPanel property value.
 */
private javax.swing.JPanel getWestPanel() {
	if (ivjWestPanel == null) {
		try {
			ivjWestPanel = new javax.swing.JPanel();
			ivjWestPanel.setName("WestPanel");
			ivjWestPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjWestPanel.setLayout(null);
			ivjWestPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
			ivjWestPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Prints a banner and the stack trace to standard output and then returns without rethrowing,
	// so the caller carries on from whatever state it had reached.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Lays out the panel and registers its controllers.
 */
private void initialize() {
	try {
		setName("SpeedCfgPanel");
		setLayout(new java.awt.BorderLayout());
		// The initial size is 618 x 465, and main sizes the frame from it. The two 12-pixel
		// margins on each axis leave 594 x 441 for the center panel.
		setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(618, 465)));
		// These constraint strings are the literal values of BorderLayout's NORTH, WEST, CENTER,
		// EAST and SOUTH constants.
		add(getNorthPanel(), "North");
		add(getWestPanel(), "West");
		add(getCenterPanel(), "Center");
		add(getEastPanel(), "East");
		add(getSouthPanel(), "South");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Controller registration sits outside the layout try block, so it runs even if building the
	// layout failed. Each TextFieldController receives the field, its label and its units label,
	// and is registered under the configuration parameter name given as the second argument.
	addController(new TextFieldController(getOverspeedTxt(),getOverspeedLbl(),getOverspeedUnitsLbl()), "MAXRPM", false);
	addController(new TextFieldController(getFuelShutoffThresholdTxt(),getFuelShutoffThresholdLbl(),getFuelShutoffThresholdUnitsLbl()), "PURGE_RPM", false);
	addController(new TextFieldController(getStartSpeedTxt(),getStartSpeedLbl(),getStartSpeedUnitsLbl()), "START_RPM", false);
	addController(new TextFieldController(getStartEnergyTxt(),getStartEnergyLbl(),getStartEnergyUnitsLbl()), "START_ENERGY_ODD", false);
	
	// This controller receives only the field and its label; the misfires/second units label is
	// not passed to it.
	addController(new MaxMisfireRateTextFieldController(getMaximumMisfireRateTxt(), getMaximumMisfireRateLbl()), "OPFAIL_RATE", false);
	
	// Each setpoint controller is stored in a field as well as registered, so
	// initializeControllers can reach it again.
	_panelController1 = new SpeedTripSetpointPanelController(getSpeedTrip1SetpointPanel());
	addController(_panelController1, "TRIPRPM_1", false);
	
	_panelController2 = new SpeedTripSetpointPanelController(getSpeedTrip2SetpointPanel());
	addController(_panelController2, "TRIPRPM_2", false);
	
	// HSIS1 and HSIS2 are registered here as ordinary text-field parameters. The relationships
	// below refer to these same names together with TRIPRPM_1 and TRIPRPM_2.
	addController(new TextFieldController(getSpeedSwitch1HystTxt(),getSpeedSwitch1HystLbl(),getSpeedSwitch1HystUnitsLbl()), "HSIS1", false);
	addController(new TextFieldController(getSpeedSwitch2HystTxt(),getSpeedSwitch2HystLbl(),getSpeedSwitch2HystUnitsLbl()), "HSIS2", false);
	
	// Built from parameter names only. They receive the namespace later, through the overrides at
	// the end of the class.
	_hysteresisToTripSpeedRelationship1 = new HysteresisToTripSpeedRelationship("HSIS1","TRIPRPM_1");
	_hysteresisToTripSpeedRelationship2 = new HysteresisToTripSpeedRelationship("HSIS2","TRIPRPM_2");
	
	// This is a second controller on OPFAIL_RATE: the checkbox and the maximum misfire rate field
	// both edit the same parameter, and the checkbox is registered last.
	addController(new MaxMisfireRateCheckBoxController(getEnableMisfireShutdownChkBox()), "OPFAIL_RATE", false);
}

public void initializeControllers(com.valsalor.configuration.Configuration configuration, com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener listener) {

	// The configuration becomes the listener for value changes reported by the controllers.
	addControllerValueChangeListener(configuration);

	setControllerWriteConstraintChangeListener(listener);

	// The listeners are already set by this point, so they are in place before the namespace
	// reaches the registered controllers and, through the override below, the two relationships.
	parametersAvailable(configuration.getParameterNamespace());
	
	// The two setpoint controllers receive the listener directly, after the namespace has been
	// applied. This needs the fields that dispose clears.
	_panelController1.setControllerWriteConstraintChangeListener(listener);
	_panelController2.setControllerWriteConstraintChangeListener(listener);

}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Standalone entry point that shows the panel in a frame of its own.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		TIS910v1SpeedSwitchesCfgEditPanel aPanel;
		aPanel = new TIS910v1SpeedSwitchesCfgEditPanel();
		frame.setContentPane(aPanel);
		// The frame first takes the panel's 618 x 465 size, and at this point that size still
		// includes the frame's own borders.
		frame.setSize(aPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window ends the whole process.
				System.exit(0);
			};
		});
		frame.show();
		// Insets are known once the frame is shown, so the frame is then enlarged by them to give
		// the content pane the panel's full size. With insets of 30 at the top and 4 on each other
		// side, 618 x 465 becomes 626 x 499.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
		exception.printStackTrace(System.out);
	}
}

/**
 * The hysteresis relationships are not registered through addController, so they are handed
 * the namespace here, after the registered controllers.
 */
public void parametersAvailable(ParameterNamespace paramNamespace)
{
	// The base class handles the registered controllers first; relationship 1 and then
	// relationship 2 follow.
	super.parametersAvailable(paramNamespace);
	try
	{
		// If relationship 1 throws InterruptedException, relationship 2 is skipped, because both
		// calls share one try block.
		_hysteresisToTripSpeedRelationship1.parametersAvailable(paramNamespace);
		_hysteresisToTripSpeedRelationship2.parametersAvailable(paramNamespace);
	}
	catch (InterruptedException e)
	{
		// Restores the interrupt flag, so code further up the call stack can still see the
		// interruption that was caught here.
		Thread.currentThread().interrupt();
	}
}

public void parametersUnavailable()
{
	// Mirrors parametersAvailable: the base class detaches the registered controllers, then the
	// relationships follow in the same order.
	super.parametersUnavailable();
	try
	{
		// As above, an interruption in relationship 1 skips relationship 2.
		_hysteresisToTripSpeedRelationship1.parametersUnavailable();
		_hysteresisToTripSpeedRelationship2.parametersUnavailable();
	}
	catch (InterruptedException e)
	{
		// The interrupt flag is restored here for the same reason as in parametersAvailable.
		Thread.currentThread().interrupt();
	}
}
}
