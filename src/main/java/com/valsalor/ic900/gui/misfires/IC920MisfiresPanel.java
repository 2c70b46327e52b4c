/*
 * Builds the misfires view: a "Misfires / Second:" caption and a value label above a horizontal
 * line, with an ErrorPanel of error icons below them, all inside 10-unit margins. initialize
 * assembles the layout through lazy getters, each of which creates, configures and caches one
 * component. It then registers a LabelController for the value and caption labels under the key
 * "MIS_SEC", and gives the embedded ErrorPanel an ErrorIconPanelController built on an
 * IC920WarningErrorSet. Because the getters cache, the labels passed to the controller are the
 * same objects already placed in the layout. Exceptions raised while building components go to an
 * empty handleException, but the controller setup is outside that try block and can throw out of
 * the constructor.
 */
package com.valsalor.ic900.gui.misfires;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.application.IC920WarningErrorSet;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class IC920MisfiresPanel extends PanelWithControllers
{
  private JLabel ivjMisfiresPerSecondIdLabel = null;
  private JLabel ivjMisfiresPerSecondLabel = null;
  /**
   * This is the embedded error icon view; it is created once and also passed to addSubPanel.
   */
  private ErrorPanel ivjErrorPanel1 = null;
  private JPanel ivjNorthPanel = null;
  private JPanel ivjCenterNorthPanel = null;
  private JPanel ivjCenterPanel = null;
  private JPanel ivjEastPanel = null;
  private JSeparator ivjJSeparator11 = null;
  private JPanel ivjWestPanel = null;
  private JPanel ivjWestPanel1 = null;

  public IC920MisfiresPanel()
  {
    super();
    initialize();
  }

  /**
   * Return the CenterNorthPanel property value.
   * @return javax.swing.JPanel
   */
  private JPanel getCenterNorthPanel()
  {
    if (ivjCenterNorthPanel == null)
    {
      try
      
      {
        // The field is assigned before the adds, so the nested getCenterNorthPanel() calls return
        // the cached panel instead of recursing.
        ivjCenterNorthPanel = new javax.swing.JPanel();
        ivjCenterNorthPanel.setName("CenterNorthPanel");
        ivjCenterNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0,25)));
        // With a null layout each child is placed by its own bounds: the two 16-high labels at y 0
        // and the separator from y 22 to 24, which all fit within the preferred height of 25. The
        // component names passed as constraints have no effect without a layout manager.
        ivjCenterNorthPanel.setLayout(null);
        getCenterNorthPanel().add(getMisfiresPerSecondIdLabel(), getMisfiresPerSecondIdLabel().getName());
        getCenterNorthPanel().add(getMisfiresPerSecondLabel(), getMisfiresPerSecondLabel().getName());
        getCenterNorthPanel().add(getJSeparator11(), getJSeparator11().getName());
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjCenterNorthPanel;
  }

  /**
   * Return the CenterPanel property value.
   * @return javax.swing.JPanel
   */
  private JPanel getCenterPanel()
  {
    if (ivjCenterPanel == null)
    {
      try
      {
        ivjCenterPanel = new javax.swing.JPanel();
        ivjCenterPanel.setName("CenterPanel");
        ivjCenterPanel.setLayout(new java.awt.BorderLayout());
        // The caption strip takes North at its preferred height of 25, and ErrorPanel1 fills the
        // rest of the center.
        getCenterPanel().add(getCenterNorthPanel(), "North");
        getCenterPanel().add(getErrorPanel1(), "Center");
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
        // BorderLayout uses the preferred width for East, so this gives a right margin 10 wide
        // that is stretched to the full height.
        ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
        ivjEastPanel.setLayout(null);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjEastPanel;
  }

  /**
   * Return the ErrorPanel1 property value.
   * @return com.valsalor.ic900.gui.misfires.ErrorPanel
   */
  private ErrorPanel getErrorPanel1()
  {
    if (ivjErrorPanel1 == null)
    {
      try
      {
        ivjErrorPanel1 = new com.valsalor.ic900.gui.misfires.ErrorPanel();
        ivjErrorPanel1.setName("ErrorPanel1");
        // addSubPanel is inherited from PanelWithControllers. ErrorPanel passes its own icon panel
        // to its addSubPanel in the same way.
        this.addSubPanel(ivjErrorPanel1);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjErrorPanel1;
  }

  /**
   * Return the JSeparator11 property value.
   * @return javax.swing.JSeparator
   */
  private JSeparator getJSeparator11()
  {
    if (ivjJSeparator11 == null)
    {
      try
      {
        ivjJSeparator11 = new javax.swing.JSeparator();
        ivjJSeparator11.setName("JSeparator11");
        // The separator is 1000 wide so the line crosses the whole strip even when the panel is
        // wider than usual; Swing clips any part outside the parent.
        ivjJSeparator11.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 22, 1000, 2)));
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJSeparator11;
  }

  /**
   * Return the MisfiresPerSecondIdLabel property value.
   * @return javax.swing.JLabel
   */
  private JLabel getMisfiresPerSecondIdLabel()
  {
    if (ivjMisfiresPerSecondIdLabel == null)
    {
      try
      {
        ivjMisfiresPerSecondIdLabel = new javax.swing.JLabel();
        ivjMisfiresPerSecondIdLabel.setName("MisfiresPerSecondIdLabel");
        ivjMisfiresPerSecondIdLabel.setText("Misfires / Second:");
        // The caption occupies x 0 to 103 and starts disabled, like the value label beside it.
        ivjMisfiresPerSecondIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 103, 16)));
        ivjMisfiresPerSecondIdLabel.setEnabled(false);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjMisfiresPerSecondIdLabel;
  }

  /**
   * Return the MisfiresPerSecondLabel property value.
   * @return javax.swing.JLabel
   */
  private JLabel getMisfiresPerSecondLabel()
  {
    if (ivjMisfiresPerSecondLabel == null)
    {
      try
      {
        ivjMisfiresPerSecondLabel = new javax.swing.JLabel();
        ivjMisfiresPerSecondLabel.setName("MisfiresPerSecondLabel");
        // The label shows the placeholder "?" until something else sets its text. It spans x 114
        // to 158, and its right alignment keeps the text against the right edge whatever its
        // length.
        ivjMisfiresPerSecondLabel.setText("?");
        ivjMisfiresPerSecondLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(114, 0, 44, 16)));
        ivjMisfiresPerSecondLabel.setEnabled(false);
        ivjMisfiresPerSecondLabel.setHorizontalAlignment(JLabel.RIGHT);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjMisfiresPerSecondLabel;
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
        // This is the top margin, 10 high; its 0 width is stretched by BorderLayout.
        ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
        ivjNorthPanel.setLayout(null);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjNorthPanel;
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
        // This is the left margin, 10 wide, mirroring the east strip.
        ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(10, 0)));
        ivjWestPanel.setLayout(null);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjWestPanel;
  }

  /**
   * Return the WestPanel1 property value.
   * @return javax.swing.JPanel
   */
  private JPanel getWestPanel1()
  {
    if (ivjWestPanel1 == null)
    {
      try
      {
        ivjWestPanel1 = new javax.swing.JPanel();
        ivjWestPanel1.setName("WestPanel1");
        // initialize places this strip in the South slot, where its preferred height of 10 forms
        // the bottom margin.
        ivjWestPanel1.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 10)));
        ivjWestPanel1.setLayout(null);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjWestPanel1;
  }

  /**
   * Called whenever the part throws an exception; the exception is ignored.
   * @param exception java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception)
  {
  }

  /**
   * Sets up the layout of the panel and its controllers.
   */
  private void initialize()
  {
    try
    {
      setName("MonitorPanel");
      setLayout(new java.awt.BorderLayout());
      // The size is 493 by 338 before OSAdjustment.dim, and main uses it for its frame. The four
      // margin strips surround the center panel, which gets whatever space is left.
      setSize(OSAdjustment.dim(new java.awt.Dimension(493, 338)));
      add(getNorthPanel(), "North");
      add(getWestPanel(), "West");
      add(getEastPanel(), "East");
      add(getWestPanel1(), "South");
      add(getCenterPanel(), "Center");
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }

    // This runs after the try block, so it runs even if building the layout threw. The getters
    // return the labels already placed, and the pair is registered under the key "MIS_SEC".
    addController(new LabelController(this.getMisfiresPerSecondLabel(), this.getMisfiresPerSecondIdLabel()), "MIS_SEC", true);

    // getErrorPanel1 returns the cached panel, and ErrorPanel hands the new controller its icon
    // panel. This variant builds the controller on an IC920WarningErrorSet.
    getErrorPanel1().setErrorIconPanelController(new ErrorIconPanelController(new IC920WarningErrorSet()));
  }

  /**
   * Shows a misfires panel in a frame for testing.
   */
  public static void main(java.lang.String[] args)
  {
    try
    {
      JFrame frame = new JFrame();
      com.valsalor.ic900.gui.misfires.IC920MisfiresPanel aIC920MisfiresPanel;
      aIC920MisfiresPanel = new com.valsalor.ic900.gui.misfires.IC920MisfiresPanel();
      frame.setContentPane(aIC920MisfiresPanel);
      // The frame takes the panel's size first. After show the insets are known, and the frame
      // grows by them so the content pane keeps the panel's size; for example, 493 by 338 with
      // insets of 4, 4, 30 and 4 becomes 501 by 372.
      frame.setSize(aIC920MisfiresPanel.getSize());
      frame.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          // Closing the test window ends the JVM.
          System.exit(0);
        };
      });
      frame.show();
      Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
    }
    catch (java.lang.Throwable exception)
    {
      // The message goes to standard error, while the stack trace goes to standard output.
      System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
      exception.printStackTrace(System.out);
    }
  }
}
