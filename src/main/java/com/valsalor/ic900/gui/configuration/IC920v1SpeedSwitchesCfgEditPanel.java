/*
 * Builds a Swing panel for editing named configuration parameters, judged by its captions: one
 * speed-trip setpoint with its hysteresis, a misfire-rate limit with a shutdown checkbox,
 * overspeed and fuel-shutoff speeds, and a start speed and energy level. The constructor calls
 * initialize, which places an absolutely positioned center panel inside a BorderLayout ringed by
 * four 12-unit spacer strips. It then wraps the widgets in controllers and registers each under a
 * parameter name through addController. Every widget comes from a lazy getter that creates it on
 * first call and caches it, so layout and controller registration use the same instances.
 * initializeControllers must then be called with a Configuration to attach listeners and hand over
 * the parameter namespace, which the overridden parametersAvailable also passes to a hysteresis
 * relationship object that is not a registered controller.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.SeparatorLabel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IC920v1SpeedSwitchesCfgEditPanel extends PanelWithControllers
{
    /**
     * Holds every labelled field under a null layout, so the bounds each getter sets are exactly
     * where its child appears.
     */
    private JPanel centerPanel = null;
    /**
     * The east, north, south and west panels hold nothing; they only give the center panel a
     * 12-unit margin on each side.
     */
    private JPanel eastPanel = null;
    private JPanel northPanel = null;
    private JPanel southPanel = null;
    private JLabel speedSwitch1HystLbl = null;
    private JTextField speedSwitch1HystTxt = null;
    private JLabel speedSwitch1HystUnitsLbl = null;
    private SeparatorLabel speedSwitch1Lbl = null;
    private JPanel westPanel = null;
    private JCheckBox enableMisfireShutdownChkBox = null;
    private JLabel maximumMisfireRateLbl = null;
    private JTextField maximumMisfireRateTxt = null;
    private JLabel overspeedLbl = null;
    private JTextField overspeedTxt = null;
    private JLabel overspeedUnitsLbl = null;
    /**
     * Captions come from the getters, not the names: speedSwitch2Lbl1 shows Engine Control,
     * speedSwitch2Lbl11 Start Energy and speedSwitch2Lbl12 Safety.
     */
    private SeparatorLabel speedSwitch2Lbl1 = null;
    private JLabel startSpeedLbl = null;
    private JTextField startSpeedTxt = null;
    private JLabel startSpeedUnitsLbl = null;
    private SeparatorLabel speedSwitch2Lbl11 = null;
    private SeparatorLabel speedSwitch2Lbl12 = null;
    private JLabel startEnergyLbl = null;
    private JTextField startEnergyTxt = null;
    private JLabel startEnergyUnitsLbl = null;
    /**
     * Compound widget bound as a whole to TRIPRPM_1 through _panelController1 rather than through
     * a TextFieldController.
     */
    private SpeedTripSetpointPanel speedTrip1SetpointPanel = null;
    private JLabel fuelShutoffThresholdLbl = null;
    private JTextField fuelShutoffThresholdTxt = null;
    private JLabel fuelShutoffThresholdUnitsLbl = null;
    /**
     * Units caption for the maximum misfire rate; unlike the other units labels it is not handed
     * to any controller.
     */
    private JLabel jLabel1 = null;
    /**
     * Kept after registration because initializeControllers passes the write-constraint listener
     * to it directly; dispose sets it to null.
     */
    private SpeedTripSetpointPanelController _panelController1;
    /**
     * Links the HSIS1 and TRIPRPM_1 parameter names; it is never passed to addController, so this
     * class forwards namespace availability to it itself.
     */
    private HysteresisToTripSpeedRelationship _hysteresisToTripSpeedRelationship1;


    /**
     * Builds all widgets and registers their controllers, but nothing is tied to a Configuration
     * until initializeControllers is called.
     */
    public IC920v1SpeedSwitchesCfgEditPanel()
    {
        super();
        initialize();

    }

    public void dispose()
    {
        super.dispose();
        // Clears the controller reference after the base class's own dispose; the widgets and the
        // hysteresis relationship stay referenced.
        _panelController1 = null;
    }

    /**
	 * This method initializes centerPanel
	 * 
	 * @return javax.swing.JPanel
	 */
    private JPanel getCenterPanel()
    {
        if (centerPanel == null)
        {
            try
            {
                // The field is assigned before the add calls below, which call getCenterPanel()
                // again; those nested calls see a non-null field and return at once instead of
                // recursing without end.
                centerPanel = new JPanel();
                centerPanel.setName("CenterPanel");
                // With no layout manager nothing sizes or places the children, so each getter sets
                // bounds itself, and the name passed as the second argument to add is not used as
                // a constraint.
                centerPanel.setLayout(null);
                // Children go in group order: Speed Switch 1, Engine Control, Safety, Start
                // Energy, then the setpoint panel and the misfire units label. In Swing the
                // earliest added child sits on top of the z-order wherever bounds overlap.
                getCenterPanel().add(getSpeedSwitch1Lbl(), getSpeedSwitch1Lbl().getName());
                getCenterPanel().add(getSpeedSwitch1HystTxt(), getSpeedSwitch1HystTxt().getName());
                getCenterPanel().add(getSpeedSwitch1HystLbl(), getSpeedSwitch1HystLbl().getName());
                getCenterPanel().add(getSpeedSwitch1HystUnitsLbl(), getSpeedSwitch1HystUnitsLbl().getName());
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
                // The setpoint panel's getter sets only its location, so its width and height must
                // come from its own class; nothing here sizes it.
                getCenterPanel().add(getSpeedTrip1SetpointPanel(), getSpeedTrip1SetpointPanel().getName());
                getCenterPanel().add(getJLabel1(), getJLabel1().getName());
            }
            catch (Throwable exception)
            {
                // Errors are printed and swallowed, so one failing child leaves the panel partly
                // filled while the constructor still finishes.
                handleException(exception);
            }
        }
        return centerPanel;
    }

    /**
	 * This method initializes eastPanel
	 * 
	 * @return javax.swing.JPanel
	 */
    private JPanel getEastPanel()
    {
        if (eastPanel == null)
        {
            try
            {
                eastPanel = new JPanel();
                eastPanel.setName("EastPanel");
                // BorderLayout uses only the preferred width of an east component and stretches it
                // to full height, so the 0 height has no effect; the 12 width, after
                // OSAdjustment.dim, is the right margin.
                eastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
                eastPanel.setLayout(null);
                eastPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
                eastPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return eastPanel;
    }

    /**
	 * This method initializes enableMisfireShutdownChkBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
    private JCheckBox getEnableMisfireShutdownChkBox()
    {
        if (enableMisfireShutdownChkBox == null)
        {
            try
            {
                // As in every getter, the field is assigned before it is configured, so if a later
                // setter throws, the half-configured component stays cached and later calls return
                // it unchanged.
                enableMisfireShutdownChkBox = new JCheckBox();
                enableMisfireShutdownChkBox.setName("EnableMisfireShutdownChkBox");
                enableMisfireShutdownChkBox.setText("Shutdown if maximum misfire rate is exceeded.");
                // Sits at y 110 below the Engine Control header at y 85 and one row above the
                // misfire rate row at y 135; rows within each group step by 25.
                enableMisfireShutdownChkBox.setBounds(OSAdjustment.rect(new Rectangle(12, 110, 290, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return enableMisfireShutdownChkBox;
    }

    /**
	 * This method initializes fuelShutoffThresholdLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getFuelShutoffThresholdLbl()
    {
        if (fuelShutoffThresholdLbl == null)
        {
            try
            {
                fuelShutoffThresholdLbl = new JLabel();
                fuelShutoffThresholdLbl.setName("FuelShutoffThresholdLbl");
                fuelShutoffThresholdLbl.setText("Fuel Shutoff Threshold:");
                // Left-column captions start at x 12 and are 16 high; the matching field at y 218
                // is 20 high, so both centers fall on y 228 (220 + 8 and 218 + 10).
                fuelShutoffThresholdLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 220, 150, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return fuelShutoffThresholdLbl;
    }

    /**
	 * This method initializes fuelShutoffThresholdTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getFuelShutoffThresholdTxt()
    {
        if (fuelShutoffThresholdTxt == null)
        {
            try
            {
                fuelShutoffThresholdTxt = new JTextField();
                fuelShutoffThresholdTxt.setName("FuelShutoffThresholdTxt");
                fuelShutoffThresholdTxt.setText("");
                // Every value field shares x 170 and width 55, ending at 225, so the units labels
                // at x 230 leave a 5-unit gap.
                fuelShutoffThresholdTxt.setBounds(OSAdjustment.rect(new Rectangle(170, 218, 55, 20)));
                fuelShutoffThresholdTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return fuelShutoffThresholdTxt;
    }

    /**
	 * This method initializes fuelShutoffThresholdUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getFuelShutoffThresholdUnitsLbl()
    {
        if (fuelShutoffThresholdUnitsLbl == null)
        {
            try
            {
                fuelShutoffThresholdUnitsLbl = new JLabel();
                fuelShutoffThresholdUnitsLbl.setName("FuelShutoffThresholdUnitsLbl");
                fuelShutoffThresholdUnitsLbl.setText("rpm");
                fuelShutoffThresholdUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(230, 220, 29, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return fuelShutoffThresholdUnitsLbl;
    }

    /**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getJLabel1()
    {
        if (jLabel1 == null)
        {
            try
            {
                jLabel1 = new JLabel();
                jLabel1.setName("JLabel1");
                jLabel1.setText("misfires/second");
                // Occupies the units column, x 230, on the misfire rate row at y 135; it is 95
                // wide against 29 for the rpm labels to fit its longer text.
                jLabel1.setBounds(OSAdjustment.rect(new Rectangle(230, 135, 95, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return jLabel1;
    }

    /**
	 * This method initializes maximumMisfireRateLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getMaximumMisfireRateLbl()
    {
        if (maximumMisfireRateLbl == null)
        {
            try
            {
                maximumMisfireRateLbl = new JLabel();
                maximumMisfireRateLbl.setName("MaximumMisfireRateLbl");
                maximumMisfireRateLbl.setText("Maximum Misfire Rate:");
                maximumMisfireRateLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 135, 131, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return maximumMisfireRateLbl;
    }

    /**
	 * This method initializes maximumMisfireRateTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getMaximumMisfireRateTxt()
    {
        if (maximumMisfireRateTxt == null)
        {
            try
            {
                maximumMisfireRateTxt = new JTextField();
                maximumMisfireRateTxt.setName("MaximumMisfireRateTxt");
                maximumMisfireRateTxt.setText("");
                maximumMisfireRateTxt.setBounds(OSAdjustment.rect(new Rectangle(170, 133, 55, 20)));
                maximumMisfireRateTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return maximumMisfireRateTxt;
    }

    /**
	 * This method initializes northPanel
	 * 
	 * @return javax.swing.JPanel
	 */
    private JPanel getNorthPanel()
    {
        if (northPanel == null)
        {
            try
            {
                northPanel = new JPanel();
                northPanel.setName("NorthPanel");
                // A north component keeps only its preferred height, 12 here, and is stretched to
                // full width; this strip is the top margin.
                northPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
                northPanel.setLayout(null);
                northPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
                northPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return northPanel;
    }

    /**
	 * This method initializes overspeedLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getOverspeedLbl()
    {
        if (overspeedLbl == null)
        {
            try
            {
                overspeedLbl = new JLabel();
                overspeedLbl.setName("OverspeedLbl");
                overspeedLbl.setText("Overspeed:");
                overspeedLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 195, 73, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return overspeedLbl;
    }

    /**
	 * This method initializes overspeedTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getOverspeedTxt()
    {
        if (overspeedTxt == null)
        {
            try
            {
                overspeedTxt = new JTextField();
                overspeedTxt.setName("OverspeedTxt");
                overspeedTxt.setText("");
                overspeedTxt.setBounds(OSAdjustment.rect(new Rectangle(170, 193, 55, 20)));
                overspeedTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return overspeedTxt;
    }

    /**
	 * This method initializes overspeedUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getOverspeedUnitsLbl()
    {
        if (overspeedUnitsLbl == null)
        {
            try
            {
                overspeedUnitsLbl = new JLabel();
                overspeedUnitsLbl.setName("OverspeedUnitsLbl");
                overspeedUnitsLbl.setText("rpm");
                overspeedUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(230, 195, 29, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return overspeedUnitsLbl;
    }

    /**
	 * This method initializes southPanel
	 * 
	 * @return javax.swing.JPanel
	 */
    private JPanel getSouthPanel()
    {
        if (southPanel == null)
        {
            try
            {
                southPanel = new JPanel();
                southPanel.setName("SouthPanel");
                // The bottom margin works like the north strip: BorderLayout keeps the 12 height
                // and stretches the width.
                southPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
                southPanel.setLayout(null);
                southPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
                southPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return southPanel;
    }

    /**
	 * This method initializes speedSwitch1HystLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getSpeedSwitch1HystLbl()
    {
        if (speedSwitch1HystLbl == null)
        {
            try
            {
                speedSwitch1HystLbl = new JLabel();
                speedSwitch1HystLbl.setName("SpeedSwitch1HystLbl");
                speedSwitch1HystLbl.setText("Hysteresis:");
                // The hysteresis row is on the right of the first row at x 337, beside the
                // setpoint panel placed at x 12, y 23; the field at y 23 (20 high) centers with
                // this label at y 25 (16 high).
                speedSwitch1HystLbl.setBounds(OSAdjustment.rect(new Rectangle(337, 25, 73, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch1HystLbl;
    }

    /**
	 * This method initializes speedSwitch1HystTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getSpeedSwitch1HystTxt()
    {
        if (speedSwitch1HystTxt == null)
        {
            try
            {
                speedSwitch1HystTxt = new JTextField();
                speedSwitch1HystTxt.setName("SpeedSwitch1HystTxt");
                speedSwitch1HystTxt.setText("");
                speedSwitch1HystTxt.setBounds(OSAdjustment.rect(new Rectangle(420, 23, 55, 20)));
                speedSwitch1HystTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch1HystTxt;
    }

    /**
	 * This method initializes speedSwitch1HystUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getSpeedSwitch1HystUnitsLbl()
    {
        if (speedSwitch1HystUnitsLbl == null)
        {
            try
            {
                speedSwitch1HystUnitsLbl = new JLabel();
                speedSwitch1HystUnitsLbl.setName("SpeedSwitch1HystUnitsLbl");
                speedSwitch1HystUnitsLbl.setText("rpm");
                speedSwitch1HystUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(480, 25, 29, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch1HystUnitsLbl;
    }

    /**
	 * This method initializes speedSwitch1Lbl
	 * 
	 * @return com.valsalor.gui.SeparatorLabel
	 */
    private SeparatorLabel getSpeedSwitch1Lbl()
    {
        if (speedSwitch1Lbl == null)
        {
            try
            {
                speedSwitch1Lbl = new SeparatorLabel();
                speedSwitch1Lbl.setName("SpeedSwitch1Lbl");
                speedSwitch1Lbl.setText("Speed Switch 1");
                // Group headers start at x 0, 12 left of their contents, and open each group at y
                // 0, 85, 170 and 255, 85 apart.
                speedSwitch1Lbl.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 87, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch1Lbl;
    }

    /**
	 * This method initializes speedSwitch2Lbl1
	 * 
	 * @return com.valsalor.gui.SeparatorLabel
	 */
    private SeparatorLabel getSpeedSwitch2Lbl1()
    {
        if (speedSwitch2Lbl1 == null)
        {
            try
            {
                speedSwitch2Lbl1 = new SeparatorLabel();
                speedSwitch2Lbl1.setName("SpeedSwitch2Lbl1");
                speedSwitch2Lbl1.setText("Engine Control");
                speedSwitch2Lbl1.setBounds(OSAdjustment.rect(new Rectangle(0, 85, 91, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch2Lbl1;
    }

    /**
	 * This method initializes speedSwitch2Lbl11
	 * 
	 * @return com.valsalor.gui.SeparatorLabel
	 */
    private SeparatorLabel getSpeedSwitch2Lbl11()
    {
        if (speedSwitch2Lbl11 == null)
        {
            try
            {
                speedSwitch2Lbl11 = new SeparatorLabel();
                speedSwitch2Lbl11.setName("SpeedSwitch2Lbl11");
                speedSwitch2Lbl11.setText("Start Energy");
                // Opens the last group; its speed and energy rows follow at y 280 and 305.
                speedSwitch2Lbl11.setBounds(OSAdjustment.rect(new Rectangle(0, 255, 74, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch2Lbl11;
    }

    /**
	 * This method initializes speedSwitch2Lbl12
	 * 
	 * @return com.valsalor.gui.SeparatorLabel
	 */
    private SeparatorLabel getSpeedSwitch2Lbl12()
    {
        if (speedSwitch2Lbl12 == null)
        {
            try
            {
                speedSwitch2Lbl12 = new SeparatorLabel();
                speedSwitch2Lbl12.setName("SpeedSwitch2Lbl12");
                speedSwitch2Lbl12.setText("Safety");
                // Opens the group holding the overspeed and fuel shutoff rows at y 195 and 220.
                speedSwitch2Lbl12.setBounds(OSAdjustment.rect(new Rectangle(0, 170, 41, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedSwitch2Lbl12;
    }

    /**
	 * This method initializes speedTrip1SetpointPanel
	 * 
	 * @return SpeedTripSetpointPanel
	 */
    private SpeedTripSetpointPanel getSpeedTrip1SetpointPanel()
    {
        if (speedTrip1SetpointPanel == null)
        {
            try
            {
                speedTrip1SetpointPanel = new SpeedTripSetpointPanel();
                speedTrip1SetpointPanel.setName("SpeedTrip1SetpointPanel");
                // OSAdjustment.point adjusts the position only; no size is set on this panel here.
                speedTrip1SetpointPanel.setLocation(OSAdjustment.point(12, 23));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return speedTrip1SetpointPanel;
    }

    /**
	 * This method initializes startEnergyLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getStartEnergyLbl()
    {
        if (startEnergyLbl == null)
        {
            try
            {
                startEnergyLbl = new JLabel();
                startEnergyLbl.setName("StartEnergyLbl");
                startEnergyLbl.setText("Energy Level:");
                startEnergyLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 305, 95, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startEnergyLbl;
    }

    /**
	 * This method initializes startEnergyTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getStartEnergyTxt()
    {
        if (startEnergyTxt == null)
        {
            try
            {
                startEnergyTxt = new JTextField();
                startEnergyTxt.setName("StartEnergyTxt");
                startEnergyTxt.setText("");
                startEnergyTxt.setBounds(OSAdjustment.rect(new Rectangle(170, 303, 55, 20)));
                startEnergyTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startEnergyTxt;
    }

    /**
	 * This method initializes startEnergyUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getStartEnergyUnitsLbl()
    {
        if (startEnergyUnitsLbl == null)
        {
            try
            {
                startEnergyUnitsLbl = new JLabel();
                startEnergyUnitsLbl.setName("StartEnergyUnitsLbl");
                startEnergyUnitsLbl.setText("%");
                // Narrower than the rpm labels, 16 against 29, since it holds a single character.
                startEnergyUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(230, 305, 16, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startEnergyUnitsLbl;
    }

    /**
	 * This method initializes startSpeedLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getStartSpeedLbl()
    {
        if (startSpeedLbl == null)
        {
            try
            {
                startSpeedLbl = new JLabel();
                startSpeedLbl.setName("StartSpeedLbl");
                startSpeedLbl.setText("Speed Threshold:");
                startSpeedLbl.setBounds(OSAdjustment.rect(new Rectangle(12, 280, 120, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startSpeedLbl;
    }

    /**
	 * This method initializes startSpeedTxt
	 * 
	 * @return javax.swing.JTextField
	 */
    private JTextField getStartSpeedTxt()
    {
        if (startSpeedTxt == null)
        {
            try
            {
                startSpeedTxt = new JTextField();
                startSpeedTxt.setName("StartSpeedTxt");
                startSpeedTxt.setText("");
                startSpeedTxt.setBounds(OSAdjustment.rect(new Rectangle(170, 278, 55, 20)));
                startSpeedTxt.setHorizontalAlignment(JTextField.RIGHT);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startSpeedTxt;
    }

    /**
	 * This method initializes startSpeedUnitsLbl
	 * 
	 * @return javax.swing.JLabel
	 */
    private JLabel getStartSpeedUnitsLbl()
    {
        if (startSpeedUnitsLbl == null)
        {
            try
            {
                startSpeedUnitsLbl = new JLabel();
                startSpeedUnitsLbl.setName("StartSpeedUnitsLbl");
                startSpeedUnitsLbl.setText("rpm");
                startSpeedUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(230, 280, 29, 16)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return startSpeedUnitsLbl;
    }

    /**
	 * This method initializes westPanel
	 * 
	 * @return javax.swing.JPanel
	 */
    private JPanel getWestPanel()
    {
        if (westPanel == null)
        {
            try
            {
                westPanel = new JPanel();
                westPanel.setName("WestPanel");
                // Left margin strip, built the same way as the east one with a 12 preferred width.
                westPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
                westPanel.setLayout(null);
                westPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
                westPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return westPanel;
    }

    /**
	 * Called whenever the part throws an exception.
	 */
    private void handleException(Throwable exception)
    {
        // Prints to standard output instead of rethrowing, so every caller carries on with
        // whatever was built; banner and stack trace go to the same stream.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
	 * Builds the layout and registers the parameter controllers.
	 */
    private void initialize()
    {
        try
        {
            // main reads the size set here to size its frame before the panel is first laid out.
            setName("SpeedCfgPanel");
            setLayout(new BorderLayout());
            setSize(OSAdjustment.dim(new Dimension(618, 374)));
            // The constraint strings are BorderLayout region names; the four spacers surround the
            // center panel.
            add(getNorthPanel(), "North");
            add(getWestPanel(), "West");
            add(getCenterPanel(), "Center");
            add(getEastPanel(), "East");
            add(getSouthPanel(), "South");
        }
        catch (Throwable exception)
        {
            // Only the layout steps are guarded; the registrations below lie outside this try, so
            // an exception there leaves the constructor.
            handleException(exception);
        }
        // Each TextFieldController takes a field with its caption and units labels and is
        // registered under a parameter name; the getters return the same instances already placed
        // in the center panel.
        addController(new TextFieldController(getOverspeedTxt(), getOverspeedLbl(), getOverspeedUnitsLbl()), "MAXRPM",
                      false);
        addController(new TextFieldController(getFuelShutoffThresholdTxt(), getFuelShutoffThresholdLbl(),
                                              getFuelShutoffThresholdUnitsLbl()), "PURGE_RPM", false);
        addController(new TextFieldController(getStartSpeedTxt(), getStartSpeedLbl(), getStartSpeedUnitsLbl()),
                      "START_RPM", false);
        addController(new TextFieldController(getStartEnergyTxt(), getStartEnergyLbl(), getStartEnergyUnitsLbl()),
                      "START_ENERGY_ODD", false);
        // The misfire rate uses its own controller class, which takes no units label, so jLabel1
        // is left out.
        addController(new MaxMisfireRateTextFieldController(getMaximumMisfireRateTxt(), getMaximumMisfireRateLbl()),
                      "OPFAIL_RATE", false);
        // Built apart from the addController call and stored in a field so initializeControllers
        // can reach it later.
        _panelController1 = new SpeedTripSetpointPanelController(getSpeedTrip1SetpointPanel());
        addController(_panelController1, "TRIPRPM_1", false);
        addController(new TextFieldController(getSpeedSwitch1HystTxt(), getSpeedSwitch1HystLbl(),
                                              getSpeedSwitch1HystUnitsLbl()), "HSIS1", false);
        // Created after HSIS1 and TRIPRPM_1 are both registered, and never given to addController;
        // within this class it is reached only through parametersAvailable and
        // parametersUnavailable.
        _hysteresisToTripSpeedRelationship1 = new HysteresisToTripSpeedRelationship("HSIS1", "TRIPRPM_1");
        // A second controller under OPFAIL_RATE: the checkbox is registered under the same
        // parameter name as the misfire rate text field, so both widgets are bound to one
        // parameter.
        addController(new MaxMisfireRateCheckBoxController(getEnableMisfireShutdownChkBox()), "OPFAIL_RATE", false);
    }

    /**
     * Call after construction and before dispose. It attaches the configuration as value-change
     * listener and the write-constraint listener, then hands over the namespace through this
     * class's parametersAvailable, which also reaches the hysteresis relationship.
     */
    public void initializeControllers(Configuration configuration,
                                      ControllerWriteConstraintChangeListener listener)
    {
        addControllerValueChangeListener(configuration);
        setControllerWriteConstraintChangeListener(listener);
        parametersAvailable(configuration.getParameterNamespace());
        // The setpoint panel controller gets the listener directly as well as through the
        // panel-wide call above; this throws NullPointerException once dispose has cleared the
        // field.
        _panelController1.setControllerWriteConstraintChangeListener(listener);
    }

    /**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
    public static void main(String[] args)
    {
        // Standalone preview: the panel is shown without any Configuration, so no parameters are
        // bound.
        try
        {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            PanelWithControllers aPanel = new IC920v1SpeedSwitchesCfgEditPanel();
            frame.setContentPane(aPanel);
            // Starts from the panel's own size; the frame borders are added below once they are
            // known.
            frame.setSize(aPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    // Closing the window ends the whole process.
                    System.exit(0);
                }
            });
            // show() is the older form of setVisible(true); the frame has to be displayed before
            // getInsets reports its real border sizes.
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // Grows the frame by its borders so the content area keeps the panel size; for
            // example, a 618 by 374 panel with insets of 8 left, 8 right, 31 top and 8 bottom
            // gives a 634 by 413 frame.
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of " +
                    "com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * The hysteresis relationships are not registered through addController, so they are handed
     * the namespace here, after the registered controllers.
     */
    public void parametersAvailable(ParameterNamespace paramNamespace)
    {
    	super.parametersAvailable(paramNamespace);
    	try
    	{
    		// Runs only if the base call returns normally; an exception from the base class skips
    		// it.
    		_hysteresisToTripSpeedRelationship1.parametersAvailable(paramNamespace);
    	}
    	catch (InterruptedException e)
    	{
    		// This method declares no checked exceptions, so the interruption is recorded on the
    		// thread's interrupt flag for its callers instead of being thrown.
    		Thread.currentThread().interrupt();
    	}
    }

    /**
     * Mirrors parametersAvailable: the base class first, then the relationship, with the same
     * handling of interruption.
     */
    public void parametersUnavailable()
    {
    	super.parametersUnavailable();
    	try
    	{
    		_hysteresisToTripSpeedRelationship1.parametersUnavailable();
    	}
    	catch (InterruptedException e)
    	{
    		Thread.currentThread().interrupt();
    	}
    }
}
