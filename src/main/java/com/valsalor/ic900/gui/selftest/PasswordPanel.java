/*
 * Lays out a fixed-position panel with an instruction line, a right-aligned "Password:" caption
 * and a masked password field, each built lazily by a private getter and added by initialize()
 * from the constructor. Outside code reaches the field only through getPasswordTextField, which
 * returns the same instance that was placed on the panel. A main method displays the panel alone
 * in a frame.
 */
package com.valsalor.ic900.gui.selftest;

import com.valsalor.osspecific.OSAdjustment;

import javax.swing.JFrame;
import javax.swing.JPasswordField;

/**
 * PasswordPanel allows user to input a password.
 */
public class PasswordPanel extends javax.swing.JPanel
{
    private javax.swing.JLabel ivjInstructionLbl = null;
    private javax.swing.JLabel ivjPasswordLbl = null;
    private JPasswordField ivjPasswordField = null;

    //-------------------------------------------------------------------------------------------------
    /**
     * Constructs a new PasswordPanel.
     */
    public PasswordPanel()
    {
        super();
        initialize();
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Returns the instruction label component
     *
     * @return javax.swing.JLabel instruction label component
     */
    private javax.swing.JLabel getInstructionLbl()
    {
        // Lazy creation means the second call in initialize(), made to get the name, returns the
        // label already built rather than a new one.
        if (ivjInstructionLbl == null)
        {
            try
            {
                ivjInstructionLbl = new javax.swing.JLabel();
                ivjInstructionLbl.setName("InstructionLbl");
                ivjInstructionLbl.setText("Enter the password required to run the self test.");
                // The label spans x 17 to 278, inside the 295-wide panel size set in initialize().
                ivjInstructionLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(17, 38, 261, 16)));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjInstructionLbl;
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Returns the password text field component
     *
     * @return JPasswordField password text field component
     */
    private JPasswordField getPasswordField()
    {
        if (ivjPasswordField == null)
        {
            try
            {
                // JPasswordField echoes a mask character in place of each typed character.
                ivjPasswordField = new JPasswordField();
                ivjPasswordField.setName("PasswordField");
                // At y 90 with height 21 the field's centre (100.5) lines up with the 16-high
                // caption at y 92 (centre 100), and it starts at x 124, 14 pixels right of where
                // the caption ends at 110.
                ivjPasswordField.setBounds(OSAdjustment.rect(new java.awt.Rectangle(124, 90, 100, 21)));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPasswordField;
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Returns the password label component
     *
     * @return javax.swing.JLabel password label component
     */
    private javax.swing.JLabel getPasswordLbl()
    {
        if (ivjPasswordLbl == null)
        {
            try
            {
                ivjPasswordLbl = new javax.swing.JLabel();
                ivjPasswordLbl.setName("PasswordLbl");
                ivjPasswordLbl.setText("Password:");
                ivjPasswordLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(50, 92, 60, 16)));
                // Right alignment pushes the caption text to its right edge at x 110, so it sits
                // next to the field rather than at x 50.
                ivjPasswordLbl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPasswordLbl;
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Returns the password text component
     *
     * @return JPasswordField password text component
     */
    public JPasswordField getPasswordTextField()
    {
        // This delegates to the lazy getter, so it returns the same field instance that
        // initialize() placed on the panel.
        return getPasswordField();
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Handles the exception
     *
     * @param exception Throwable exception
     */
    private void handleException(Throwable exception)
    {
    }

    //-------------------------------------------------------------------------------------------------
    /*
     * Initializes the password panel class.
     */
    private void initialize()
    {
        try
        {
            setName("PasswordDialog");
            // A null layout makes the bounds set in each getter final; otherwise the JPanel's
            // default layout manager would reposition the components.
            setLayout(null);
            setSize(OSAdjustment.dim(new java.awt.Dimension(295, 220)));
            add(getInstructionLbl(), getInstructionLbl().getName());
            add(getPasswordLbl(), getPasswordLbl().getName());
            add(getPasswordField(), getPasswordField().getName());
        }
        catch (Throwable exception)
        {
            handleException(exception);
        }
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Main
     *
     * @param args String[]
     */
    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame();
            PasswordPanel aPasswordPanel;
            aPasswordPanel = new PasswordPanel();
            frame.setContentPane(aPasswordPanel);
            // The frame starts at the panel's size and is enlarged below once its insets are
            // known.
            frame.setSize(aPasswordPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // Enlarging the frame by its insets after show() keeps the visible content area equal
            // to the panel's size instead of losing space to the title bar and borders.
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }
}
