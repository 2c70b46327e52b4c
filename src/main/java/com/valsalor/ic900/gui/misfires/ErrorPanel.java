/*
 * Builds a panel that shows an ErrorIconPanel in its center, with fixed-width strips at the sides
 * and thin strips above and below it. The constructor runs initialize, which gets every child
 * through a lazy getter. Each getter creates its component on the first call, configures it,
 * caches it in a field and returns the cached instance after that. Any Throwable raised while
 * building is printed to standard output, and construction carries on. setErrorIconPanelController
 * hands a controller that same cached icon panel, so the controller works on the component that is
 * on screen.
 */
package com.valsalor.ic900.gui.misfires;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ButtonController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ErrorPanel extends PanelWithControllers
{
  /**
   * Set by setErrorIconPanelController, which also gives the controller the icon panel from
   * getErrorIconPanel.
   */
  private ErrorIconPanelController  _errorIconPanelCtrlr;

  private JPanel ivjCenterPanel = null;
  private JPanel ivjEastPanel = null;
  private JPanel ivjSouthPanel = null;
  private JPanel ivjWestPanel = null;
  private ErrorIconPanel ivjErrorIconPanel = null;
  private JPanel ivjNorthPanel = null;
  private ButtonController _resetAllButtonCtrlr;

public ErrorPanel()
{
  super();
  initialize();
}

/**
 * Return the CenterPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getCenterPanel()
{
  // The field is assigned before the children are added, so the nested getCenterPanel() calls
  // below find it non-null and return it instead of recursing.
  if (ivjCenterPanel == null)
  {
    try
    {
      ivjCenterPanel = new javax.swing.JPanel();
      ivjCenterPanel.setName("CenterPanel");
      ivjCenterPanel.setLayout(new java.awt.BorderLayout());
      // Under BorderLayout the two thin strips sit above and below the icon panel, and the icon
      // panel takes the remaining height.
      getCenterPanel().add(getSouthPanel(), "South");
      getCenterPanel().add(getNorthPanel(), "North");
      getCenterPanel().add(getErrorIconPanel(), "Center");
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjCenterPanel;
}

/**
 * Return the EastPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getEastPanel()
{
  if (ivjEastPanel == null)
  {
    try
    {
      ivjEastPanel = new javax.swing.JPanel();
      ivjEastPanel.setName("EastPanel");
      // BorderLayout gives the East slot its preferred width, so the 12-wide setting (as adjusted
      // by OSAdjustment.dim) fixes the right margin, while the 0 height is stretched to the full
      // height. The strip holds no children, so its layout is null.
      ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      ivjEastPanel.setLayout(null);
      ivjEastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      ivjEastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjEastPanel;
}

/**
 * Return the ErrorIconPanel property value.
 * @return com.valsalor.ic900.gui.misfires.ErrorIconPanel
 */
private ErrorIconPanel getErrorIconPanel()
{
  if (ivjErrorIconPanel == null)
  {
    try
    {
      ivjErrorIconPanel = new com.valsalor.ic900.gui.misfires.ErrorIconPanel();
      ivjErrorIconPanel.setName("ErrorIconPanel");
      // The no-icons message is empty, the header is visible but disabled, and the three column
      // titles are blank. The panel is then passed to addSubPanel, which is inherited from
      // PanelWithControllers.
      ivjErrorIconPanel.setNoIconsMessage("");
      ivjErrorIconPanel.setHeaderVisibile(true);
      ivjErrorIconPanel.setHeaderEnable(false);
      String[] headerColumnTitles = new String[]{"","",""};
      ivjErrorIconPanel.setHeaderColumnTitles(headerColumnTitles);
      addSubPanel(ivjErrorIconPanel);
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjErrorIconPanel;
}

/**
 * Return the NorthPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getNorthPanel()
{
  if (ivjNorthPanel == null)
  {
    try
    {
      ivjNorthPanel = new javax.swing.JPanel();
      ivjNorthPanel.setName("NorthPanel");
      // The preferred height is 5 but the minimum and maximum are 12. BorderLayout sizes the North
      // slot from the preferred height, so 5 is the height used.
      ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 5)));
      ivjNorthPanel.setLayout(null);
      ivjNorthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
      ivjNorthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjNorthPanel;
}

/**
 * Return the SouthPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getSouthPanel()
{
  if (ivjSouthPanel == null)
  {
    try
    {
      ivjSouthPanel = new javax.swing.JPanel();
      ivjSouthPanel.setName("SouthPanel");
      // As with the north strip, BorderLayout uses the preferred height of 5 here, not the minimum
      // and maximum of 10.
      ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 5)));
      ivjSouthPanel.setLayout(new java.awt.BorderLayout());
      ivjSouthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
      ivjSouthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjSouthPanel;
}

/**
 * Return the WestPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getWestPanel()
{
  if (ivjWestPanel == null)
  {
    try
    {
      ivjWestPanel = new javax.swing.JPanel();
      ivjWestPanel.setName("WestPanel");
      // This strip mirrors the east strip: 12 wide, stretched to full height.
      ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      ivjWestPanel.setLayout(null);
      ivjWestPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
      ivjWestPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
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
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception)
{
  // The exception is only printed. The calling getter then returns whatever its field holds, which
  // is null if creating the component itself failed.
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);
}

/**
 * Sets up the layout of the panel.
 */
private void initialize()
{
  try
  {
    setName("AlarmShutdownPanel");
    setLayout(new java.awt.BorderLayout());
    // This 626 by 340 size, as adjusted by OSAdjustment.dim, is what main uses for its frame.
    setSize(OSAdjustment.dim(new java.awt.Dimension(626, 340)));
    // Only the West, East and Center slots are used here. The spacing above and below comes from
    // the strips inside the center panel.
    add(getWestPanel(), "West");
    add(getEastPanel(), "East");
    add(getCenterPanel(), "Center");
  }
  catch (java.lang.Throwable ivjExc)
  {
    handleException(ivjExc);
  }
}

/**
 * Shows the panel in a frame for testing.
 */
public static void main(java.lang.String[] args)
{
  try
  {
    JFrame frame = new JFrame();
    com.valsalor.ic900.gui.misfires.ErrorPanel aErrorPanel;
    aErrorPanel = new com.valsalor.ic900.gui.misfires.ErrorPanel();
    frame.setContentPane(aErrorPanel);
    frame.setSize(aErrorPanel.getSize());
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing the test window ends the JVM.
        System.exit(0);
      };
    });
    frame.show();
    // Insets are known once the frame has been shown. Growing the frame by them leaves the content
    // pane at the panel's size; for example, 626 by 340 with insets of 4, 4, 30 and 4 becomes 634
    // by 374.
    Insets insets = frame.getInsets();
    frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
    frame.setVisible(true);
  }
  catch (java.lang.Throwable exception)
  {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
  }
}

public void setErrorIconPanelController(ErrorIconPanelController controller)
{
  _errorIconPanelCtrlr = controller;
  
  // The controller must be non-null, since it is dereferenced here. getErrorIconPanel builds the
  // icon panel if needed and otherwise returns the cached one.
  controller.setErrorIconPanel(getErrorIconPanel());
  
  
}
}
