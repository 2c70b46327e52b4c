package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.configuration.WriteConstraintStatusPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.TIS910v1;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Dialog for editing the timing offsets.
 * <p/>
 * The contents of this dialog is held by the {@link EditTimingOffsetsPanel}.
 */
public class TimingOffsetsDialog extends JDialog implements ControllerWriteConstraintChangeListener {
  private JPanel timingOffsetsContentPane = null;
  private WriteConstraintStatusPanel statusPanel = null;
  private EditTimingOffsetsPanel editTimingOffsetsPanel = null;

  /**
   * TimingOffsetsDialog() - Constructor
   */
  public TimingOffsetsDialog() {
    super();
    initialize();
  }

  /**
   * TimingOffsetsDialog(Frame) - Constructor
   */
  public TimingOffsetsDialog(java.awt.Frame owner) {
    super(owner);
    initialize();
  }

  /**
   * Repaints the main window, saves the timing settings and disposes this dialog.
   *
   * @throws InterruptedException if interrupted while closing
   */
  public void close() throws InterruptedException {

    // The main window is repainted and the settings are saved before dispose tears down this
    // dialog and its edit panel.
    Application.getSingleton().getMainWindow().repaint();

    // An offset still being edited in the table is written before the save.
    if (getEditTimingOffsetsPanel().getTable().isEditing()) {
      getEditTimingOffsetsPanel().getTable().getCellEditor().stopCellEditing();
    }
    TIS910v1.saveTimingSettings();

    dispose();
  }

  public void dispose() {
    super.dispose();
    // The edit panel is disposed only after the dialog's own dispose has run.
    getEditTimingOffsetsPanel().dispose();

    // Listener removal is deferred to the Swing event thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
        acd.removeActionCommandListener(TimingOffsetsDialog.this);
      }
    });
  }

  /**
   * The panel is created once and reused. If creation throws, the error is printed and null is
   * returned, so the next call tries again.
   */
  private EditTimingOffsetsPanel getEditTimingOffsetsPanel() {
    if (editTimingOffsetsPanel == null) {
      try {
        editTimingOffsetsPanel = new EditTimingOffsetsPanel();
        editTimingOffsetsPanel.setName("EditTimingOffsetsPanel");
      } catch (java.lang.Throwable exc) {
        handleException(exc);
      }
    }
    return editTimingOffsetsPanel;
  }

  private WriteConstraintStatusPanel getStatusPanel() {
    if (statusPanel == null) {
      try {
        statusPanel = new WriteConstraintStatusPanel();
        statusPanel.setName("StatusPanel");
      } catch (java.lang.Throwable exc) {
        handleException(exc);
      }
    }
    return statusPanel;
  }

  private JPanel getTimingOffsetsContentPane() {
    if (timingOffsetsContentPane == null) {
      try {
        timingOffsetsContentPane = new JPanel();
        timingOffsetsContentPane.setName("TimingOffsetsContentPane");
        timingOffsetsContentPane.setLayout(new BorderLayout());
        // The field is already assigned here, so these calls return this same panel and do not
        // create another.
        getTimingOffsetsContentPane().add(getStatusPanel(), "South");
        getTimingOffsetsContentPane().add(getEditTimingOffsetsPanel(), "Center");
      } catch (java.lang.Throwable exc) {
        handleException(exc);
      }
    }
    return timingOffsetsContentPane;
  }

  /* Window listener that closes the dialog through close() when the window is closing */
  private WindowListener getWindowListener() {
    return new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        try {
          close();
        } catch (InterruptedException e) {
          // Interruption is turned into an unchecked exception, and only its message is kept.
          throw new RuntimeException(e.getMessage());
        }
      }
    };
  }

  /**
   * Called whenever the part throws an exception.
   *
   * @param exception java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception) {

    // Errors are printed to standard output and not rethrown, so construction carries on with
    // whatever parts were built.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Initializes the dialog.
   */
  private void initialize() {
    try {
      setName("TimingOffsetsDialog");
      // The close button does nothing by itself. The dialog is meant to be closed through close(),
      // which saves the timing settings first.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      addWindowListener(getWindowListener());
      setResizable(false);
      setSize(OSAdjustment.dim(new Dimension(262, 550)));
      setModal(true);
      setTitle("Timing Offsets");
      setContentPane(getTimingOffsetsContentPane());
    } catch (java.lang.Throwable exc) {
      handleException(exc);
    }
    // This runs outside the try block, so it happens even if setup above failed. If there is no
    // owner, the dialog is centred on the screen.
    setLocationRelativeTo(getOwner()); //Centers the dialog on its owner
    // This reuses the same lazily created panel that the content pane holds, so the listener and
    // dispatcher reach the visible panel.
    getEditTimingOffsetsPanel().setControllerWriteConstraintChangeListener(this);
    getEditTimingOffsetsPanel().initActionCommandDispatcher(this);
  }

  /**
   * Main entrypoint - starts the part when it is run as an application
   *
   * @param args java.lang.String[]
   */
  public static void main(java.lang.String[] args) {
    try {
      TimingOffsetsDialog aTimingOffsetsDialog;
      aTimingOffsetsDialog = new TimingOffsetsDialog();
      aTimingOffsetsDialog.setModal(true);
      // When run standalone, closing the window ends the whole program.
      aTimingOffsetsDialog.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        }
      });
      aTimingOffsetsDialog.show();
      java.awt.Insets insets = aTimingOffsetsDialog.getInsets();
      aTimingOffsetsDialog.setSize(aTimingOffsetsDialog.getWidth() + insets.left + insets.right, aTimingOffsetsDialog.getHeight() + insets.top + insets.bottom);
      aTimingOffsetsDialog.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of javax.swing.JDialog");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * This method is called with the appropriate controller write constraint string as soon as it is detected by the controller.
   *
   * @param writeConstraintString the write constraint change
   */
  public void onControllerWriteConstraintChange(String writeConstraintString) {
    /* The constraint string is shown with a leading space. */
    getStatusPanel().setWriteConstraintString(" " + writeConstraintString);
  }
}
