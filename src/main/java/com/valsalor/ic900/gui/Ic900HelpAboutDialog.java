package com.valsalor.ic900.gui;

import com.valsalor.application.Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;

public class Ic900HelpAboutDialog extends JDialog
{
    /**
     * An inner class, so dispose() closes this dialog; it is attached to the OK button.
     */
    class OkButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            dispose();
        }
    }

    /**
     * Each ivj field stays null until its getter builds it; the getters test for null so each
     * component is created once.
     */
    private JPanel ivjContentPanel = null;

    private JTextPane ivjCopyrightTxtPane = null;

    private JButton ivjOkButton = null;

    private JPanel ivjWindowContentPane = null;

    private JLabel ivjLogoLbl = null;

    private JLabel ivjAppLbl = null;

    private JLabel ivjVersionLbl = null;
    
    /** The properties found in the INSTALL_PROPERTY_FILE_NAME file */
    private final Properties _installProperties = new Properties();

    /** Name of properties file */
    public static final String INSTALL_PROPERTY_FILE_NAME = "Install.ini";

    /** Property key of the file containing the bitmap to be used for company logo */
    public static final String COMPANY_LOGO_KEY = "Logo";

    /** Name of the resource containing the default company logo */
    public static final String WOODWARD_LOGO_RESOURCE_NAME = "WoodwardLogo.gif";

    /**
     * Hidden when the application reports no expiration date.
     */
    private JLabel ivjExpirationLbl = null;

    private JLabel getAppLbl() {
        if (ivjAppLbl == null) {
            try {
                ivjAppLbl = new JLabel();
                ivjAppLbl.setName("AppLbl");
                ivjAppLbl.setText("Service Tool");
                // Bounds are absolute inside the content panel, which has a null layout; the name,
                // version and expiration labels stack at y 60, 80 and 100.
                ivjAppLbl
                        .setBounds(15, 60, 300, 16);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAppLbl;
    }

    private JPanel getContentPanel() {
        if (ivjContentPanel == null) {
            try {
                ivjContentPanel = new JPanel();
                ivjContentPanel.setName("ContentPanel");
                ivjContentPanel.setOpaque(true);
                ivjContentPanel.setBorder(new EtchedBorder());
                // With a null layout, every child must carry its own setBounds, as each getter
                // here does.
                ivjContentPanel.setLayout(null);
                ivjContentPanel.setBackground(java.awt.SystemColor.control);
                ivjContentPanel
                        .setBounds(15, 11, 320, 180);
                ivjContentPanel.setRequestFocusEnabled(false);
                // Calling getContentPanel() here returns the field just assigned, so it does not
                // build the panel again or recurse further.
                getContentPanel().add(getAppLbl(), getAppLbl().getName());
                getContentPanel().add(getCopyrightTxtPane(),
                        getCopyrightTxtPane().getName());
                getContentPanel().add(getLogoLbl(), getLogoLbl().getName());
                getContentPanel().add(getVersionLbl(),
                        getVersionLbl().getName());
                getContentPanel().add(getExpirationLbl(), getExpirationLbl().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentPanel;
    }

    private JTextPane getCopyrightTxtPane() {
        if (ivjCopyrightTxtPane == null) {
            try {
                ivjCopyrightTxtPane = new JTextPane();
                ivjCopyrightTxtPane.setName("CopyrightTxtPane");
                ivjCopyrightTxtPane.setOpaque(false);
                ivjCopyrightTxtPane
                        .setText("Copyright 2003-2025 Example Controls, Inc.\nAll rights reserved.");
                ivjCopyrightTxtPane.setBackground(java.awt.Color.lightGray);
                ivjCopyrightTxtPane.setFont(new java.awt.Font("sansserif",
                        java.awt.Font.PLAIN, 12));
                ivjCopyrightTxtPane
                        .setBounds(14, 125, 300, 39);
                ivjCopyrightTxtPane.setEditable(false);
                ivjCopyrightTxtPane.setMargin(new java.awt.Insets(0, 0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCopyrightTxtPane;
    }
    
    private JLabel getExpirationLbl() {
        if (ivjExpirationLbl == null) {
            try {
                ivjExpirationLbl = new JLabel();
                ivjExpirationLbl.setName("ExpirationLbl");
                ivjExpirationLbl.setText("Expiration date:");
                ivjExpirationLbl.setBounds(15, 100, 300, 16);
            } 
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjExpirationLbl;
    }

    private JLabel getLogoLbl() {
        if (ivjLogoLbl == null) {
            try {
                ivjLogoLbl = new JLabel();
                ivjLogoLbl.setName("LogoLbl");
                ivjLogoLbl.setText("");
                ivjLogoLbl.setBounds(14, 14, 300, 39);
                // The Logo property names an image file; without that property the default
                // resource name is used.
                File companyLogoFile = new File(_installProperties.getProperty(
                        COMPANY_LOGO_KEY, Ic900HelpAboutDialog.WOODWARD_LOGO_RESOURCE_NAME));
                // Three cases: a file name equal to the default name, compared ignoring case and
                // ignoring any directory part, loads the bundled image from the classpath; an
                // existing file is loaded from its absolute path; otherwise a non-empty name only
                // prints a message and the label gets no icon. For example, Logo=logos/custom.png
                // is shown if that file exists and only reported if it does not.
                if (companyLogoFile.getName().equalsIgnoreCase(
                        Ic900HelpAboutDialog.WOODWARD_LOGO_RESOURCE_NAME)) {
                    ivjLogoLbl.setIcon(new ImageIcon(this.getClass().getResource("/" 
                            + "img/WoodwardLogo.gif")));
                }
                else
                if (companyLogoFile.exists()) {
                    ivjLogoLbl.setIcon(new ImageIcon(companyLogoFile
                            .getAbsolutePath()));
                } else if (!companyLogoFile.getName().equals("")) {
                    System.out.println("Logo file \"" + companyLogoFile.getName()
                            + "\" unknown or not available.");
                }
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLogoLbl;
    }

    private JButton getOkButton()
    {
        if (ivjOkButton == null) {
            try {
                ivjOkButton = new JButton();
                ivjOkButton.setName("OkButton");
                ivjOkButton.setSelected(false);
                ivjOkButton.setMnemonic('o');
                ivjOkButton.setText("OK");
                // Sits below the content panel, which ends at y 191 (11 plus its height of 180).
                ivjOkButton.setBounds(150, 202, 59, 27);
                ivjOkButton.addActionListener(new OkButtonListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOkButton;
    }

    private JLabel getVersionLbl()
    {
        if (ivjVersionLbl == null) {
            try {
                ivjVersionLbl = new JLabel();
                ivjVersionLbl.setName("VersionLbl");
                ivjVersionLbl.setText("Version:");
                ivjVersionLbl
                        .setBounds(15, 80, 300, 16);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjVersionLbl;
    }

    private JPanel getWindowContentPane()
    {
        if (ivjWindowContentPane == null) {
            try {
                ivjWindowContentPane = new JPanel();
                ivjWindowContentPane.setName("WindowContentPane");
                ivjWindowContentPane.setLayout(null);
                ivjWindowContentPane.setAlignmentY(0.0F);
                ivjWindowContentPane.setVisible(true);
                ivjWindowContentPane.setMaximumSize(new java.awt.Dimension(0,
                        0));
                ivjWindowContentPane.setPreferredSize(new java.awt.Dimension(
                        375, 280));
                ivjWindowContentPane.setAlignmentX(0.0F);
                ivjWindowContentPane.setMinimumSize(new java.awt.Dimension(0, 0));
                ivjWindowContentPane.setRequestFocusEnabled(false);
                getWindowContentPane().add(getContentPanel(),
                        getContentPanel().getName());
                getWindowContentPane().add(getOkButton(),
                        getOkButton().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWindowContentPane;
    }

    /**
     * Both constructors run the same initialize; the Frame variant makes that frame the owner,
     * which getParent later returns for positioning.
     */
    public Ic900HelpAboutDialog()
    {
        super();
        initialize();
    }

    public Ic900HelpAboutDialog(Frame owner)
    {
        super(owner);
        initialize();
    }

    /**
     * Prints a banner and stack trace to standard output; the caller then carries on with whatever
     * fields were already assigned.
     */
    private void handleException(java.lang.Throwable exception)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    private void initialize()
    {
        try {
            try{
                // A relative name, so the file is resolved against the working directory. It must
                // be loaded before setContentPane below, because building the content tree reads
                // the Logo property.
                FileInputStream installIn = new FileInputStream(Ic900HelpAboutDialog.INSTALL_PROPERTY_FILE_NAME);
                try {
                    _installProperties.load(installIn);
                }
                finally {
                    // Closing in finally releases the stream even when load throws.
                    installIn.close();
                }
            }
            catch(FileNotFoundException e){
                // A missing file only prints a message; any other read error reaches the outer
                // catch, which skips the rest of this block, including setContentPane.
                System.out.println(Ic900HelpAboutDialog.INSTALL_PROPERTY_FILE_NAME + " file not found.");
            }
            setName("HelpAboutWindow");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            setVisible(false);
            setModal(true);
            // This 360x250 size is replaced when show runs, which sizes the dialog from the
            // 360x280 preferred size plus the insets.
            setSize(360, 250);
            setPreferredSize(new java.awt.Dimension(360, 280));
            setTitle("About");
            setContentPane(getWindowContentPane());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        
        // Outside the try, so positioning and the label updates below run even if the setup above
        // failed.
        setLocationRelativeTo(getParent());

        //Set the title bar...
        setTitle(getTitle() + " " + Application.getSingleton().getServiceToolName());

        // Set the version label 
        getVersionLbl().setText(getVersionLbl().getText() + " " + Application.getSingleton().getServiceToolVersion());
        
        // Set the application name label 
        getAppLbl().setText(Application.getSingleton().getServiceToolName());
        
        // Set the expiration label
        getExpirationLbl().setVisible(!Application.getSingleton().getExpirationDate().equals(""));
        // Appends to the existing text, so the label reads the prefix, a space and the date; the
        // label was hidden above when the date is empty.
        getExpirationLbl().setText(getExpirationLbl().getText() + " " +  Application.getSingleton().getExpirationDate());

        //Default the mode to the OK Button.
        getRootPane().setDefaultButton(getOkButton());
    }

    /**
     * Standalone entry point that shows the dialog and exits the JVM when its window is closed.
     */
    public static void main(String[] args)
    {
        try {
            Ic900HelpAboutDialog aDialog = new Ic900HelpAboutDialog();
            aDialog.setModal(true);
            aDialog.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                };
            });
            // Calls the overridden show so the size fits the insets; because the dialog is modal,
            // the call blocks until it is closed.
            aDialog.show();
        } catch (java.lang.Throwable exception) {
            System.err
                    .println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Sets the outer size to the preferred size plus the window decorations so the content keeps
     * the preferred dimensions: a preferred 360x280 with insets of 30 on top and 4 on each other
     * side gives 368x314.
     */
    public void show()
    {
        java.awt.Insets insets = getInsets();
        java.awt.Dimension size = this.getPreferredSize();
        setSize(((int) size.getWidth()) + insets.left + insets.right,
                ((int) size.getHeight()) + insets.top + insets.bottom);
        super.show();
    }
}
