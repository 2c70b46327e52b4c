/*
 * Builds a Swing panel for editing speed-related configuration values: a speed trip setpoint with
 * its hysteresis, a maximum misfire rate with a shutdown check box, overspeed, fuel shutoff
 * threshold, start speed and start energy. Each component is created once by its getter and placed
 * at a fixed pixel position on a null-layout center panel. That panel sits inside a BorderLayout
 * with 12-pixel spacer panels on every side. initialize binds each field to a named parameter
 * through a controller registered with the PanelWithControllers base, and builds a separate
 * relationship object between HSIS1 and TRIPRPM_1 that this class's own parametersAvailable and
 * parametersUnavailable overrides feed. Callers construct the panel, then call
 * initializeControllers with a Configuration to attach listeners and supply the parameter
 * namespace; dispose clears the one controller this class keeps.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.SeparatorLabel;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Configuration Edit pane for speed switches.
 */

public class IC920v2SpeedSwitchesCfgEditPanel extends PanelWithControllers
{
   /**
    * Links the HSIS1 and TRIPRPM_1 parameters. It is never passed to addController, so the
    * parametersAvailable and parametersUnavailable overrides at the end of the class must forward
    * to it. It is only non-null once initialize has built it in its controller section.
    */
   private HysteresisToTripSpeedRelationship      _hysteresisToTripSpeedRelationship1;
   /**
    * Each ivj field starts null and is filled on the first call of its getter; after that the
    * getter returns the same instance, which is what lets initialize hand one component to both
    * the layout and its controller.
    */
   private JPanel                            ivjCenterPanel                              = null;
   private JPanel                            ivjEastPanel                                = null;
   private JPanel                            ivjNorthPanel                               = null;
   private JPanel                            ivjSouthPanel                               = null;
   private JLabel                            ivjSpeedSwitch1HystLbl                      = null;
   private JTextField                        ivjSpeedSwitch1HystTxt                      = null;
   private JLabel                            ivjSpeedSwitch1HystUnitsLbl                 = null;
   private SeparatorLabel                    ivjSpeedSwitch1Lbl                          = null;
   private JPanel                            ivjWestPanel                                = null;
   private JCheckBox                         ivjEnableMisfireShutdownChkBox              = null;
   private JLabel                            ivjMaximumMisfireRateLbl                    = null;
   private JTextField                        ivjMaximumMisfireRateTxt                    = null;
   private JLabel                            ivjOverspeedLbl                             = null;
   private JTextField                        ivjOverspeedTxt                             = null;
   private JLabel                            ivjOverspeedUnitsLbl                        = null;
   /**
    * Despite its name, this heading reads Engine Control and sits at y 85, above the misfire check
    * box and rate rows.
    */
   private SeparatorLabel                    ivjSpeedSwitch2Lbl1                         = null;
   private JLabel                            ivjStartSpeedLbl                            = null;
   private JTextField                        ivjStartSpeedTxt                            = null;
   private JLabel                            ivjStartSpeedUnitsLbl                       = null;
   /**
    * The heading text is Start Energy, at y 255, over the speed threshold and energy level rows.
    */
   private SeparatorLabel                    ivjSpeedSwitch2Lbl11                        = null;
   /**
    * The heading text is Safety, at y 170, over the overspeed and fuel shutoff rows.
    */
   private SeparatorLabel                    ivjSpeedSwitch2Lbl12                        = null;
   private JLabel                            ivjStartEnergyLbl                           = null;
   private JTextField                        ivjStartEnergyTxt                           = null;
   private JLabel                            ivjStartEnergyUnitsLbl                      = null;
   /**
    * Embedded setpoint editor for the first speed trip; its controller is kept in
    * _panelController1.
    */
   private SpeedTripSetpointPanel            ivjSpeedTrip1SetpointPanel                  = null;
   private JLabel                            ivjFuelShutoffThresholdLbl                  = null;
   private JTextField                        ivjFuelShutoffThresholdTxt                  = null;
   private JLabel                            ivjFuelShutoffThresholdUnitsLbl             = null;
   /**
    * Units label for the misfire rate field; unlike the other units labels, it is passed to no
    * controller.
    */
   private JLabel                            ivjJLabel1                                  = null;
   /**
    * Kept as a field, unlike the other controllers, because initializeControllers must give it the
    * write-constraint listener directly and dispose clears it.
    */
   private SpeedTripSetpointPanelController  _panelController1;

/**
 * Builds all components and registers the controllers, but the fields show no parameter values
 * until initializeControllers supplies a Configuration.
 */
public IC920v2SpeedSwitchesCfgEditPanel()
{
   super();
   initialize();
}
//---------------------------------------------------------------------------
/**
 * Iff overriding, make sure and call super first.
 * This deletes the references to objects in order to make sure they get garbage collected.  There is
 * no guarantee that they will, but it certainly helps.
 */
public void dispose()
{
   super.dispose();
   // This class keeps no other controller reference of its own; the rest were handed straight to
   // addController.
   _panelController1 = null;
}
/**
 * Return the CenterPanel property value.
 * @return JPanel
 */
private JPanel getCenterPanel()
{
   // The panel and all its children are built only on the first call.
   if (ivjCenterPanel == null)
   {
      try
      {
         ivjCenterPanel = new javax.swing.JPanel();
         ivjCenterPanel.setName("CenterPanel");
         // With a null layout, Swing never moves or sizes the children. Every child sets its own
         // bounds through OSAdjustment, and a child whose size was never set has zero size.
         ivjCenterPanel.setLayout(null);
         // Calling getCenterPanel() inside its own getter does not create a second panel, because
         // the field was assigned just above and the null check now fails. Each child's name is
         // passed as the constraint, which a null layout ignores.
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
         // Only a location is set for the setpoint panel, at (12, 23) before OS adjustment; its
         // width and height must come from SpeedTripSetpointPanel itself.
         getCenterPanel().add(getSpeedTrip1SetpointPanel(), getSpeedTrip1SetpointPanel().getName());
         getCenterPanel().add(getJLabel1(), getJLabel1().getName());
      }
      catch (java.lang.Throwable ivjExc)
      {
         // If any step fails, the stack trace is printed and the partly filled panel is still
         // returned, so the rest of the form keeps building with whatever was added.
         handleException(ivjExc);
      }
   }
   return ivjCenterPanel;
}
/**
 * Return the EastPanel property value.
 * @return JPanel
 */
private JPanel getEastPanel()
{
   if (ivjEastPanel == null)
   {
      try
      {
         ivjEastPanel = new javax.swing.JPanel();
         ivjEastPanel.setName("EastPanel");
         // East and west are fixed 12-pixel-wide strips whose height of 0 lets BorderLayout
         // stretch them vertically. North and south fix a 12-pixel height in the same way.
         // Together they give the center panel a 12-pixel margin on every side.
         ivjEastPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
         ivjEastPanel.setLayout(null);
         ivjEastPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
         ivjEastPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjEastPanel;
}
/**
 * Return the EnableMisfireShutdownChkBox property value.
 * @return JCheckBox
 */
private JCheckBox getEnableMisfireShutdownChkBox()
{
   if (ivjEnableMisfireShutdownChkBox == null)
   {
      try
      {
         ivjEnableMisfireShutdownChkBox = new javax.swing.JCheckBox();
         ivjEnableMisfireShutdownChkBox.setName("EnableMisfireShutdownChkBox");
         ivjEnableMisfireShutdownChkBox.setText("Shutdown if maximum misfire rate is exceeded.");
         // At y 110, the check box is the first row under the Engine Control heading at y 85.
         // initialize binds it to OPFAIL_RATE, the same parameter as the rate field on the next
         // row.
         ivjEnableMisfireShutdownChkBox.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 110, 290, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjEnableMisfireShutdownChkBox;
}
/**
 * Return the FuelShutoffThresholdLbl property value.
 * @return JLabel
 */
private JLabel getFuelShutoffThresholdLbl()
{
   if (ivjFuelShutoffThresholdLbl == null)
   {
      try
      {
         ivjFuelShutoffThresholdLbl = new javax.swing.JLabel();
         ivjFuelShutoffThresholdLbl.setName("FuelShutoffThresholdLbl");
         ivjFuelShutoffThresholdLbl.setText("Fuel Shutoff Threshold:");
         // Left-column labels start at x 12, in line with the check box and the setpoint panel,
         // and are 16 pixels high.
         ivjFuelShutoffThresholdLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 220, 150, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjFuelShutoffThresholdLbl;
}
/**
 * Return the FuelShutoffThresholdTxt property value.
 * @return JTextField
 */
private JTextField getFuelShutoffThresholdTxt()
{
   if (ivjFuelShutoffThresholdTxt == null)
   {
      try
      {
         ivjFuelShutoffThresholdTxt = new javax.swing.JTextField();
         ivjFuelShutoffThresholdTxt.setName("FuelShutoffThresholdTxt");
         ivjFuelShutoffThresholdTxt.setText("");
         // Each field sits two pixels above its label and is 20 pixels high against the label's
         // 16, so both share one centre line: the label spans 220 to 236, the field spans 218 to
         // 238, and both centre on 228.
         ivjFuelShutoffThresholdTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 218, 55, 20)));
         // Right alignment keeps the numbers against the units label, which starts at x 230, five
         // pixels past the field's right edge at 170 + 55 = 225.
         ivjFuelShutoffThresholdTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjFuelShutoffThresholdTxt;
}
/**
 * Return the FuelShutoffThresholdUnitsLbl property value.
 * @return JLabel
 */
private JLabel getFuelShutoffThresholdUnitsLbl()
{
   if (ivjFuelShutoffThresholdUnitsLbl == null)
   {
      try
      {
         ivjFuelShutoffThresholdUnitsLbl = new javax.swing.JLabel();
         ivjFuelShutoffThresholdUnitsLbl.setName("FuelShutoffThresholdUnitsLbl");
         ivjFuelShutoffThresholdUnitsLbl.setText("rpm");
         ivjFuelShutoffThresholdUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 220, 29, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjFuelShutoffThresholdUnitsLbl;
}
/**
 * Return the JLabel1 property value.
 * @return JLabel
 */
private JLabel getJLabel1()
{
   if (ivjJLabel1 == null)
   {
      try
      {
         ivjJLabel1 = new javax.swing.JLabel();
         ivjJLabel1.setName("JLabel1");
         ivjJLabel1.setText("misfires/second");
         // Placed at x 230 and y 135 like the other units labels, on the misfire rate row.
         ivjJLabel1.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 135, 95, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjJLabel1;
}
/**
 * Return the MaximumMisfireRateLbl property value.
 * @return JLabel
 */
private JLabel getMaximumMisfireRateLbl()
{
   if (ivjMaximumMisfireRateLbl == null)
   {
      try
      {
         ivjMaximumMisfireRateLbl = new javax.swing.JLabel();
         ivjMaximumMisfireRateLbl.setName("MaximumMisfireRateLbl");
         ivjMaximumMisfireRateLbl.setText("Maximum Misfire Rate:");
         ivjMaximumMisfireRateLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 135, 131, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjMaximumMisfireRateLbl;
}
/**
 * Return the MaximumMisfireRateTxt property value.
 * @return JTextField
 */
private JTextField getMaximumMisfireRateTxt()
{
   if (ivjMaximumMisfireRateTxt == null)
   {
      try
      {
         ivjMaximumMisfireRateTxt = new javax.swing.JTextField();
         ivjMaximumMisfireRateTxt.setName("MaximumMisfireRateTxt");
         ivjMaximumMisfireRateTxt.setText("");
         ivjMaximumMisfireRateTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 133, 55, 20)));
         ivjMaximumMisfireRateTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjMaximumMisfireRateTxt;
}
/**
 * Return the NorthPanel property value.
 * @return JPanel
 */
private JPanel getNorthPanel()
{
   if (ivjNorthPanel == null)
   {
      try
      {
         ivjNorthPanel = new javax.swing.JPanel();
         ivjNorthPanel.setName("NorthPanel");
         ivjNorthPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
         ivjNorthPanel.setLayout(null);
         ivjNorthPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
         ivjNorthPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjNorthPanel;
}
/**
 * Return the OverspeedLbl property value.
 * @return JLabel
 */
private JLabel getOverspeedLbl()
{
   if (ivjOverspeedLbl == null)
   {
      try
      {
         ivjOverspeedLbl = new javax.swing.JLabel();
         ivjOverspeedLbl.setName("OverspeedLbl");
         ivjOverspeedLbl.setText("Overspeed:");
         ivjOverspeedLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 195, 73, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjOverspeedLbl;
}
/**
 * Return the OverspeedTxt property value.
 * @return JTextField
 */
private JTextField getOverspeedTxt()
{
   if (ivjOverspeedTxt == null)
   {
      try
      {
         ivjOverspeedTxt = new javax.swing.JTextField();
         ivjOverspeedTxt.setName("OverspeedTxt");
         ivjOverspeedTxt.setText("");
         ivjOverspeedTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 193, 55, 20)));
         ivjOverspeedTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjOverspeedTxt;
}
/**
 * Return the OverspeedUnitsLbl property value.
 * @return JLabel
 */
private JLabel getOverspeedUnitsLbl()
{
   if (ivjOverspeedUnitsLbl == null)
   {
      try
      {
         ivjOverspeedUnitsLbl = new javax.swing.JLabel();
         ivjOverspeedUnitsLbl.setName("OverspeedUnitsLbl");
         ivjOverspeedUnitsLbl.setText("rpm");
         ivjOverspeedUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 195, 29, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjOverspeedUnitsLbl;
}
/**
 * Return the SouthPanel property value.
 * @return JPanel
 */
private JPanel getSouthPanel()
{
   if (ivjSouthPanel == null)
   {
      try
      {
         ivjSouthPanel = new javax.swing.JPanel();
         ivjSouthPanel.setName("SouthPanel");
         ivjSouthPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
         ivjSouthPanel.setLayout(null);
         ivjSouthPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
         ivjSouthPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(0, 12)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSouthPanel;
}
/**
 * Return the SpeedSwitch1HystLbl property value.
 * @return JLabel
 */
private JLabel getSpeedSwitch1HystLbl()
{
   if (ivjSpeedSwitch1HystLbl == null)
   {
      try
      {
         ivjSpeedSwitch1HystLbl = new javax.swing.JLabel();
         ivjSpeedSwitch1HystLbl.setName("SpeedSwitch1HystLbl");
         ivjSpeedSwitch1HystLbl.setText("Hysteresis:");
         // The hysteresis row sits to the right of the setpoint panel on its line (y 25) rather
         // than in the left column. Its field is at 420 and its units at 480, again five pixels
         // past the field's end at 475.
         ivjSpeedSwitch1HystLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(337, 25, 73, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch1HystLbl;
}
/**
 * Return the SpeedSwitch1HystTxt property value.
 * @return JTextField
 */
private JTextField getSpeedSwitch1HystTxt()
{
   if (ivjSpeedSwitch1HystTxt == null)
   {
      try
      {
         ivjSpeedSwitch1HystTxt = new javax.swing.JTextField();
         ivjSpeedSwitch1HystTxt.setName("SpeedSwitch1HystTxt");
         ivjSpeedSwitch1HystTxt.setText("");
         ivjSpeedSwitch1HystTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(420, 23, 55, 20)));
         ivjSpeedSwitch1HystTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch1HystTxt;
}
/**
 * Return the SpeedSwitch1HystUnitsLbl property value.
 * @return JLabel
 */
private JLabel getSpeedSwitch1HystUnitsLbl()
{
   if (ivjSpeedSwitch1HystUnitsLbl == null)
   {
      try
      {
         ivjSpeedSwitch1HystUnitsLbl = new javax.swing.JLabel();
         ivjSpeedSwitch1HystUnitsLbl.setName("SpeedSwitch1HystUnitsLbl");
         ivjSpeedSwitch1HystUnitsLbl.setText("rpm");
         ivjSpeedSwitch1HystUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(480, 25, 29, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch1HystUnitsLbl;
}
/**
 * Return the SpeedSwitch1Lbl property value.
 * @return SeparatorLabel
 */
private SeparatorLabel getSpeedSwitch1Lbl()
{
   if (ivjSpeedSwitch1Lbl == null)
   {
      try
      {
         ivjSpeedSwitch1Lbl = new com.valsalor.gui.SeparatorLabel();
         ivjSpeedSwitch1Lbl.setName("SpeedSwitch1Lbl");
         ivjSpeedSwitch1Lbl.setText("Speed Switch 1");
         // Headings start at x 0, 12 pixels left of the rows beneath them.
         ivjSpeedSwitch1Lbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 0, 87, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch1Lbl;
}
/**
 * Return the SpeedSwitch2Lbl1 property value.
 * @return SeparatorLabel
 */
private SeparatorLabel getSpeedSwitch2Lbl1()
{
   if (ivjSpeedSwitch2Lbl1 == null)
   {
      try
      {
         ivjSpeedSwitch2Lbl1 = new com.valsalor.gui.SeparatorLabel();
         ivjSpeedSwitch2Lbl1.setName("SpeedSwitch2Lbl1");
         ivjSpeedSwitch2Lbl1.setText("Engine Control");
         ivjSpeedSwitch2Lbl1.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 85, 91, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch2Lbl1;
}
/**
 * Return the SpeedSwitch2Lbl11 property value.
 * @return SeparatorLabel
 */
private SeparatorLabel getSpeedSwitch2Lbl11()
{
   if (ivjSpeedSwitch2Lbl11 == null)
   {
      try
      {
         ivjSpeedSwitch2Lbl11 = new com.valsalor.gui.SeparatorLabel();
         ivjSpeedSwitch2Lbl11.setName("SpeedSwitch2Lbl11");
         ivjSpeedSwitch2Lbl11.setText("Start Energy");
         ivjSpeedSwitch2Lbl11.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 255, 74, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch2Lbl11;
}
/**
 * Return the SpeedSwitch2Lbl12 property value.
 * @return SeparatorLabel
 */
private SeparatorLabel getSpeedSwitch2Lbl12()
{
   if (ivjSpeedSwitch2Lbl12 == null)
   {
      try
      {
         ivjSpeedSwitch2Lbl12 = new com.valsalor.gui.SeparatorLabel();
         ivjSpeedSwitch2Lbl12.setName("SpeedSwitch2Lbl12");
         ivjSpeedSwitch2Lbl12.setText("Safety");
         ivjSpeedSwitch2Lbl12.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(0, 170, 41, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedSwitch2Lbl12;
}
/**
 * Return the SpeedTrip1SetpointPanel property value.
 * @return SpeedTripSetpointPanel
 */
private SpeedTripSetpointPanel getSpeedTrip1SetpointPanel()
{
   if (ivjSpeedTrip1SetpointPanel == null)
   {
      try
      {
         ivjSpeedTrip1SetpointPanel = new com.valsalor.ic900.gui.configuration.SpeedTripSetpointPanel();
         ivjSpeedTrip1SetpointPanel.setName("SpeedTrip1SetpointPanel");
         ivjSpeedTrip1SetpointPanel.setLocation(com.valsalor.osspecific.OSAdjustment.point(12, 23));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjSpeedTrip1SetpointPanel;
}
/**
 * Return the StartEnergyLbl property value.
 * @return JLabel
 */
private JLabel getStartEnergyLbl()
{
   if (ivjStartEnergyLbl == null)
   {
      try
      {
         ivjStartEnergyLbl = new javax.swing.JLabel();
         ivjStartEnergyLbl.setName("StartEnergyLbl");
         ivjStartEnergyLbl.setText("Energy Level:");
         ivjStartEnergyLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 305, 95, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartEnergyLbl;
}
/**
 * Return the StartEnergyTxt property value.
 * @return JTextField
 */
private JTextField getStartEnergyTxt()
{
   if (ivjStartEnergyTxt == null)
   {
      try
      {
         ivjStartEnergyTxt = new javax.swing.JTextField();
         ivjStartEnergyTxt.setName("StartEnergyTxt");
         ivjStartEnergyTxt.setText("");
         ivjStartEnergyTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 303, 55, 20)));
         ivjStartEnergyTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartEnergyTxt;
}
/**
 * Return the StartEnergyUnitsLbl property value.
 * @return JLabel
 */
private JLabel getStartEnergyUnitsLbl()
{
   if (ivjStartEnergyUnitsLbl == null)
   {
      try
      {
         ivjStartEnergyUnitsLbl = new javax.swing.JLabel();
         ivjStartEnergyUnitsLbl.setName("StartEnergyUnitsLbl");
         ivjStartEnergyUnitsLbl.setText("%");
         ivjStartEnergyUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 305, 16, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartEnergyUnitsLbl;
}

/**
 * Return the StartSpeedLbl property value.
 * @return JLabel
 */
private JLabel getStartSpeedLbl()
{
   if (ivjStartSpeedLbl == null)
   {
      try
      {
         ivjStartSpeedLbl = new javax.swing.JLabel();
         ivjStartSpeedLbl.setName("StartSpeedLbl");
         ivjStartSpeedLbl.setText("Speed Threshold:");
         ivjStartSpeedLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(12, 280, 120, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartSpeedLbl;
}
/**
 * Return the StartSpeedTxt property value.
 * @return JTextField
 */
private JTextField getStartSpeedTxt()
{
   if (ivjStartSpeedTxt == null)
   {
      try
      {
         ivjStartSpeedTxt = new javax.swing.JTextField();
         ivjStartSpeedTxt.setName("StartSpeedTxt");
         ivjStartSpeedTxt.setText("");
         ivjStartSpeedTxt.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(170, 278, 55, 20)));
         ivjStartSpeedTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartSpeedTxt;
}
/**
 * Return the StartSpeedUnitsLbl property value.
 * @return JLabel
 */
private JLabel getStartSpeedUnitsLbl()
{
   if (ivjStartSpeedUnitsLbl == null)
   {
      try
      {
         ivjStartSpeedUnitsLbl = new javax.swing.JLabel();
         ivjStartSpeedUnitsLbl.setName("StartSpeedUnitsLbl");
         ivjStartSpeedUnitsLbl.setText("rpm");
         ivjStartSpeedUnitsLbl.setBounds(com.valsalor.osspecific.OSAdjustment.rect(new java.awt.Rectangle(230, 280, 29, 16)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjStartSpeedUnitsLbl;
}
/**
 * Return the WestPanel property value.
 * @return JPanel
 */
private JPanel getWestPanel()
{
   if (ivjWestPanel == null)
   {
      try
      {
         ivjWestPanel = new javax.swing.JPanel();
         ivjWestPanel.setName("WestPanel");
         ivjWestPanel.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
         ivjWestPanel.setLayout(null);
         ivjWestPanel.setMinimumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
         ivjWestPanel.setMaximumSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      }
      catch (java.lang.Throwable ivjExc)
      {
         handleException(ivjExc);
      }
   }
   return ivjWestPanel;
}
/**
 * Called whenever the part throws an exception.
 */
private void handleException(Throwable exception)
{
   // Errors are only printed to standard output. No exception leaves a getter or the layout block
   // of initialize, so the caller is never told that a component is missing.
   System.out.println("--------- UNCAUGHT EXCEPTION ---------");
   exception.printStackTrace(System.out);
}
/**
 * Lays out the panel and registers the parameter controllers.
 */
private void initialize()
{
   try
   {
      setName("SpeedCfgPanel");
      setLayout(new java.awt.BorderLayout());
      // This initial size, 618 by 374 before OS adjustment, is what main copies onto its frame; a
      // container that places this panel may still resize it.
      setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(618, 374)));
      add(getNorthPanel(), "North");
      add(getWestPanel(), "West");
      // The center panel is added third, but BorderLayout places children by region name, not by
      // the order they were added.
      add(getCenterPanel(), "Center");
      add(getEastPanel(), "East");
      add(getSouthPanel(), "South");
   }
   catch (java.lang.Throwable ivjExc)
   {
      // Only layout failures are caught here. The controller section below sits outside the try,
      // so an exception while registering controllers escapes the constructor.
      handleException(ivjExc);
   }
   //
   // Controller Section
   //
   addController(new com.valsalor.gui.controllers.TextFieldController(getOverspeedTxt(), getOverspeedLbl(), getOverspeedUnitsLbl()), "MAXRPM", false);
   // Each TextFieldController, here and for MAXRPM on the line above, gets the field with its name
   // and units labels and is registered under one parameter name. Every registration in this class
   // passes the same false flag.
   addController(new com.valsalor.gui.controllers.TextFieldController(getFuelShutoffThresholdTxt(), getFuelShutoffThresholdLbl(), getFuelShutoffThresholdUnitsLbl()), "PURGE_RPM", false);
   addController(new com.valsalor.gui.controllers.TextFieldController(getStartSpeedTxt(), getStartSpeedLbl(), getStartSpeedUnitsLbl()), "START_RPM", false);
   addController(new com.valsalor.gui.controllers.TextFieldController(getStartEnergyTxt(), getStartEnergyLbl(), getStartEnergyUnitsLbl()), "START_ENERGY_ODD", false);
   // The misfire rate controller takes only the field and its name label, so the misfires/second
   // label from getJLabel1 is not handed to it.
   addController(new MaxMisfireRateTextFieldController(getMaximumMisfireRateTxt(), getMaximumMisfireRateLbl()), "OPFAIL_RATE", false);

   // Kept in a field so that initializeControllers and dispose can reach this controller after
   // registration.
   _panelController1 = new SpeedTripSetpointPanelController(getSpeedTrip1SetpointPanel());
   addController(_panelController1,"TRIPRPM_1",false);
   // The hysteresis field is bound to HSIS1 like any other text field; its link to the trip
   // setpoint is added separately in the next step.
   addController(new com.valsalor.gui.controllers.TextFieldController(getSpeedSwitch1HystTxt(), getSpeedSwitch1HystLbl(), getSpeedSwitch1HystUnitsLbl()), "HSIS1", false);

   // Built from the two parameter names rather than from the controllers, and never registered
   // with the base class. parametersAvailable and parametersUnavailable below forward to it
   // instead.
   _hysteresisToTripSpeedRelationship1 = new HysteresisToTripSpeedRelationship("HSIS1", "TRIPRPM_1");

   // Second registration under OPFAIL_RATE: the check box and the rate text field share one
   // parameter name. Any change to how one of these controllers reads or writes that parameter has
   // to stay consistent with the other.
   addController(new MaxMisfireRateCheckBoxController(getEnableMisfireShutdownChkBox()), "OPFAIL_RATE",
                 false);

}
/**
 * Attaches the Configuration as value-change listener and sets the write-constraint listener, then
 * supplies the namespace. The namespace goes through this class's parametersAvailable override, so
 * the hysteresis relationship receives it as well.
 */
public void initializeControllers(Configuration configuration, com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener listener)
{
   addControllerValueChangeListener(configuration);
   setControllerWriteConstraintChangeListener(listener);
   // Runs the override further down, so the base class's controllers get the namespace first and
   // the hysteresis relationship gets it afterwards.
   parametersAvailable(configuration.getParameterNamespace());
   // The speed trip panel controller needs the write constraint listener as well.
   _panelController1.setControllerWriteConstraintChangeListener(listener);

}
/**
 * Starts the Application
 * @param arg an array of command-line arguments
 */
public static void main(String[] arg)
{
   try
   {
      // Standalone preview in a bare frame. initializeControllers is never called here, so the
      // fields stay as they were built.
      javax.swing.JFrame frame = new javax.swing.JFrame();
      PanelWithControllers aPanel = new com.valsalor.ic900.gui.configuration.IC920v2SpeedSwitchesCfgEditPanel();
      frame.setContentPane(aPanel);
      frame.setSize(aPanel.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter()
      {
         public void windowClosing(java.awt.event.WindowEvent e)
         {
            // Closing the window ends the JVM.
            System.exit(0);
         };
      });
      frame.show();
      // The frame's insets are only known once it is shown, which is why the size is corrected
      // after show(): the frame first took the panel's own size, so its decorations would cut into
      // the panel. For example, if the panel measured 618 by 374 and the insets were 30 at the top
      // and 8 on each other side, the frame grows to 634 by 412.
      java.awt.Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
   }
   catch (java.lang.Throwable exception)
   {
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
	// The base class's controllers get the namespace first; the relationship is then given the
	// same namespace.
	super.parametersAvailable(paramNamespace);
	try
	{
		_hysteresisToTripSpeedRelationship1.parametersAvailable(paramNamespace);
	}
	catch (InterruptedException e)
	{
		// The interruption is not passed on as an exception. The thread's interrupt flag is set
		// again so code further up can still see it, and the base call above has already
		// completed.
		Thread.currentThread().interrupt();
	}
}

public void parametersUnavailable()
{
	// Mirrors parametersAvailable: the base class's controllers are released first, then the
	// relationship.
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
