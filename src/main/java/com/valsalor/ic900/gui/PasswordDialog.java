/*
 * Modal dialog that asks for a password and accepts it only when it matches the text a
 * PasswordController derives from a device parameter. initialize sets up the window and registers
 * that controller on the content pane under "HOURS". The getters build each component on first
 * use. The controller keeps the OK button and field disabled until a value arrives. Pressing Enter
 * in the field clicks OK, and OK copies the input into _password and checks it through the
 * controller, then either closes the dialog or clears the field after an error. Callers show the
 * dialog and then ask didUserOkDialog whether a valid password was entered.
 */
package com.valsalor.ic900.gui;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.application.Application;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

public class PasswordDialog extends JDialog
{
    /**
     * ActionListener for the text box. We want it to click the OK button.
     */
    class PasswordTextBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // Routes Enter through the OK button, so while the controller keeps the button
            // disabled, Enter fires no action either.
            getOkButton().doClick();
        }
    }
    
    /**
     * OkButtonListener class.
     */
    class OkButtonListener implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            // Get password from passwordField.
            _password = String.copyValueOf(getPasswordField().getPassword());
            
            // Validate password.
            if (!isValidPassword()) {
                // The password is invalid.
                Application.showErrorDialog(PasswordDialog.this,
                        "The password is invalid.");
                // Clearing _password keeps didUserOkDialog false if the user then cancels or
                // closes the window.
                _password = null;
                getPasswordField().setText("");
            } else {
                // The password is valid.
                dispose();
            }
            
            return;
        }
    }
    
    class CancelButtonListener implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            // Cancel never sets _password, so didUserOkDialog reports false afterwards.
            dispose();
            
            return;
        }
    }
    
    /**
     * Once the dialog has closed, this is non-null only if the entered text passed validation.
     */
    private String _password;
    
    private PasswordController _passwordController;
    
    /**
     * Null when the no-argument constructor is used, in which case setLocationRelativeTo centers
     * the dialog on the screen.
     */
    private Frame _owner;
    
    private JButton ivjCancelButton = null;
    
    private PanelWithControllers ivjJDialogContentPane = null;
    
    private JLabel ivjJLabel1 = null;
    
    private JButton ivjOkButton = null;
    
    private JPasswordField ivjPasswordField = null;
    
    private JLabel ivjPasswordLabel = null;
    
    public PasswordDialog()
    {
        super();
        initialize();
        
        return;
    }
    
    /**
     * PasswordDialog.
     * @param owner
     */
    public PasswordDialog(Frame owner)
    {
        super(owner);
        
        _owner = owner;
        initialize();
        
        return;
    }
    
    public boolean didUserOkDialog()
    {
        // True only after OK with a valid password, since an invalid entry resets the field to
        // null and Cancel never sets it.
        if (_password != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see java.awt.Window#dispose()
     */
    @Override
    public void dispose()
    {
        // OK with a valid password, Cancel and the close box (DISPOSE_ON_CLOSE) all reach this
        // method, so the content pane is disposed on every way out.
        super.dispose();
        getJDialogContentPane().dispose();
    }
    
    /**
     * getCancelButton property.
     * @return javax.swing.JButton
     */
    private JButton getCancelButton()
    {
        // Each getter builds its component once and caches it in the matching ivj field; if
        // construction throws, handleException drops the error and the getter may return null or a
        // partly set up component.
        if (ivjCancelButton == null) {
            try {
                ivjCancelButton = new javax.swing.JButton();
                ivjCancelButton.setName("CancelButton");
                ivjCancelButton.setMnemonic('C');
                ivjCancelButton.setText("Cancel");

                // Bounds are absolute coordinates, passed through OSAdjustment.rect, because the
                // content pane has a null layout.
                ivjCancelButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(199, 84, 83, 27)));
                ivjCancelButton.addActionListener(new CancelButtonListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjCancelButton;
    }
    
    /**
     * Return the JDialogContentPane property.
     * @return com.valsalor.gui.PanelWithControllers
     */
    private PanelWithControllers getJDialogContentPane()
    {
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new PanelWithControllers();
                ivjJDialogContentPane.setName("JDialogContentPane");
                // With a null layout, each child is placed only by the bounds set in its own
                // getter.
                ivjJDialogContentPane.setLayout(null);
                // The field is already assigned at this point, so this recursive call returns the
                // pane being built instead of creating another.
                getJDialogContentPane().add(getJLabel1(), getJLabel1().getName());
                getJDialogContentPane().add(getPasswordLabel(), getPasswordLabel().getName());
                getJDialogContentPane().add(getPasswordField(), getPasswordField().getName());
                getJDialogContentPane().add(getOkButton(), getOkButton().getName());
                getJDialogContentPane().add(getCancelButton(), getCancelButton().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjJDialogContentPane;
    }
    
    /**
     * getJLabel1 property.
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1()
    {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new javax.swing.JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("A password is required to access the functionality desired.");
                ivjJLabel1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(18, 14, 334, 16)));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjJLabel1;
    }
    
    /**
     * getOkButton property.
     * @return javax.swing.JButton
     */
    private JButton getOkButton()
    {
        if (ivjOkButton == null) {
            try {
                ivjOkButton = new javax.swing.JButton();
                ivjOkButton.setName("OkButton");
                ivjOkButton.setMnemonic('O');
                ivjOkButton.setText("OK");
                ivjOkButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(89, 84, 83, 27)));
                ivjOkButton.addActionListener(new OkButtonListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjOkButton;
    }
    
    /**
     * getPasswordField property.
     * @return javax.swing.JPasswordField
     */
    private JPasswordField getPasswordField()
    {
        if (ivjPasswordField == null) {
            try {
                ivjPasswordField = new javax.swing.JPasswordField();
                ivjPasswordField.setName("PasswordField");

                ivjPasswordField.setBounds(OSAdjustment.rect(new java.awt.Rectangle(169, 42, 100, 21)));
                // Enter in the field triggers PasswordTextBoxListener, which clicks OK.
                ivjPasswordField.addActionListener(new PasswordTextBoxListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjPasswordField;
    }
    
    /**
     * getPasswordLabel property.
     * @return javax.swing.JLabel
     */
    private JLabel getPasswordLabel()
    {
        if (ivjPasswordLabel == null) {
            try {
                ivjPasswordLabel = new javax.swing.JLabel();
                ivjPasswordLabel.setName("PasswordLabel");
                ivjPasswordLabel.setText("Password:");
                ivjPasswordLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(95, 44, 60, 16)));
                ivjPasswordLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        
        return ivjPasswordLabel;
    }
    
    /**
     * Ignores exceptions raised while building the components.
     * @param exception
     */
    private void handleException(Throwable exception)
    {
        return;
    }
    
    /**
     * initialize.
     */
    private void initialize()
    {
        try {
            setName("PasswordDialog");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            setSize(OSAdjustment.dim(new java.awt.Dimension(379, 144)));
            setModal(true);
            setTitle("Security Password");
            setContentPane(getJDialogContentPane());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        
        // Placed outside the try, so it still runs if the setup above failed part way.
        setLocationRelativeTo(_owner);
        
        // We want the "OK" button to be the default button.
        getRootPane().setDefaultButton(getOkButton());
                
        // The controller disables the OK button and field at once and enables them only after a
        // value arrives, so the dialog cannot be confirmed before then.
        _passwordController = new PasswordController(getOkButton(), getPasswordField());
        // The controller is registered with the content pane under the name HOURS before the
        // pane's status listener is initialized.
        getJDialogContentPane().addController(_passwordController, "HOURS", true);
        getJDialogContentPane().initializeParameterCommunicationStatusChangeListener();
        
        return;
    }
    
    private boolean isValidPassword()
    {
        // Validation fails when no controller exists; otherwise the controller's case-insensitive
        // comparison decides.
        if (_passwordController != null && _passwordController.isValidPassword(_password)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * main entrypoint - starts the part when it is run as an application.
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args)
    {
        try {
            PasswordDialog aPasswordDialog;
            aPasswordDialog = new PasswordDialog();
            aPasswordDialog.setModal(true);
            // Closing the window ends the process, while OK and Cancel only dispose the dialog.
            aPasswordDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            });
            // Because the dialog is modal, show blocks until the dialog is closed, so the resize
            // and setVisible below run only after that.
            aPasswordDialog.show();
            java.awt.Insets insets = aPasswordDialog.getInsets();
            // Grows the dialog by its insets so the window decorations fit around the content
            // size.
            aPasswordDialog.setSize(aPasswordDialog.getWidth() + insets.left + insets.right,
                    aPasswordDialog.getHeight() + insets.top + insets.bottom);
            aPasswordDialog.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }
}
