/*
 * Runs a modal wizard that takes the user through a password check, a fuel-purge warning, and then
 * starting and stopping the controller's self-test by writing to the MODE_REQ parameter. The
 * object held in _selfTestState receives each Next/Stop press, timer expiry and ignition-status
 * change. Every handler that moves the wizard on replaces that object with the next state.
 * Ignition-status callbacks are re-posted to the Swing event thread, so state changes run on the
 * same thread as button and Swing Timer events. The parameters arrive through parametersAvailable.
 * Losing communication, or leaving self-test unexpectedly, closes the dialog with an information
 * message.
 */
package com.valsalor.ic900.gui.selftest;

import com.valsalor.application.Application;
import com.valsalor.ic900.application.IgnitionStatus;
import com.valsalor.ic900.application.IgnitionStatusListener;
import com.valsalor.ic900.gui.GuiResources;
import com.valsalor.ic900.gui.PasswordController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Registered in initialize as a parameter-communication listener so it can pick up the MODE_REQ
 * and HOURS parameters, and removed again in dispose; the two bandwidth callbacks do nothing.
 */
public class SelfTestWizardDialog extends JDialog implements ParameterCommunicationStatusListener
{
    private class PasswordTextBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // Enter in the password field is routed through _selfTestState.nextState(), the same
            // path the Next button takes.
            onPasswordEntered();
        }
    }

    private class EnginePurgedCheckBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // Next is enabled exactly while the purge checkbox is ticked, so the start request can
            // only be sent after that confirmation.
            getNextButton().setEnabled(_warningPanel.getEnginePurgedCheckbox().isSelected());
        }
    }

    private class NextButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            doNextAction();
        }
    }

    private class CancelButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            // Cancel closes the dialog without writing any mode request; onUserStartSelfTest
            // disables it during the start wait, and setDialogToSelfTestState hides it once
            // self-test runs.
            dispose();
        }
    }

    private class TimerListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            onTimerExpire();
        }
    }

    private class IgnitionStatusAdapter implements IgnitionStatusListener
    {
        /**
         * @see com.valsalor.ic900.application.IgnitionStatusListener#onIgnitionStatusChanged()
         */
        public boolean onIgnitionStatusChanged()
        {
            // Forwards to the dialog, which posts the dispatch to the event thread; this adapter
            // always returns false.
            SelfTestWizardDialog.this.onIgnitionStatusChanged();
            return false;
        }
    }

    /**
     * Each state class overrides only the events it reacts to: nextState comes from Next or Enter,
     * onTimerExpire from the 10-second timer, and onIgnitionStatusChanged from the status
     * listener; anything not overridden goes to the SelfTestStateAdapter version.
     */
    private class WaitForPasswordState extends SelfTestStateAdapter
    {
        public void nextState()
        {
            onUserEnteredPassword();
        }
    }

    private class ReadyForSelfTestState extends SelfTestStateAdapter
    {
        public void nextState()
        {
            onUserStartSelfTest();
        }
    }

    /**
     * Entered after START_SELFTEST is written; the first status change decides success or failure,
     * and a timer expiry that comes first closes the dialog.
     */
    private class WaitForSelfTestState extends SelfTestStateAdapter
    {
        public void onTimerExpire()
        {
            onSelfTestNotStarting();
        }

        public void onIgnitionStatusChanged()
        {
            onRequestToStartSelfTestResponse();
        }
    }

    /**
     * Self-test is running and the Next button reads Stop; status changes that still report
     * self-test are ignored here.
     */
    private class InSelfTestState extends SelfTestStateAdapter
    {
        public void nextState()
        {
            onUserStopSelfTest();
        }

        public void onIgnitionStatusChanged()
        {
            onIgnitionStatusChangedWhileInSelfTest();
        }
    }

    /**
     * A stop request has been sent. A status change that no longer reports self-test closes the
     * dialog. A timeout returns to InSelfTestState so Stop can be pressed again.
     */
    private class WaitForStopSelfTestState extends SelfTestStateAdapter
    {
        public void onTimerExpire()
        {
            onSelfTestNotStopping();
        }

        public void onIgnitionStatusChanged()
        {
            onIgnitionStatusOutOfSelfTest();
        }
    }

    /**
     * Values for the MODE_REQ parameter: 0x01 is written by onUserStartSelfTest and 0x02 by
     * onUserStopSelfTest.
     */
    private static final CharacterDataType MODE_NO_REQUEST = new CharacterDataType((short)0x00);
    private static final CharacterDataType START_SELFTEST = new CharacterDataType((short)0x01);
    private static final CharacterDataType STOP_SELFTEST = new CharacterDataType((short)0x02);

    /**
     * Transitions replace this object with a new state instance rather than changing it.
     */
    private SelfTestState _selfTestState = new WaitForPasswordState();
    /**
     * Null until parametersAvailable assigns it; the start and stop handlers write their request
     * through it.
     */
    private Parameter _modeRequestParameter;
    private final TimerListener _timerListener = new TimerListener();
    /**
     * One shared 10000 ms (10 s) timeout serves both the start and the stop request; the handlers
     * for a response or a timeout stop it again.
     */
    private final Timer _timeoutTimer = new Timer(10000,_timerListener);
    private IgnitionStatus _ignitionStatus;
    private IgnitionStatusListener _ignitionStatusListener = new IgnitionStatusAdapter();
    /**
     * The page currently in the right-hand slot; switchPanel swaps it and passes its bounds on to
     * the replacement.
     */
    private JPanel _currentSelfTestPanel;
    private PasswordController _passwordController;
    private JPanel ivjJFrameContentPane = null;
    private JSeparator ivjJSeparator1 = null;
    private JButton ivjCancelButton = null;
    private JButton ivjNextButton = null;
    private GraphicPanel ivjGraphicPanel = null;
    private PasswordPanel ivjPasswordPanel = null;
    /**
     * Field initializers run in textual order, so ivjPasswordPanel is set to null just before this
     * call creates the panel; getJFrameContentPane later gets back this same instance. With the
     * two declarations reversed, the null initializer would wipe the field and a second panel
     * would be built.
     */
    private final PasswordPanel _passwordPanel = getPasswordPanel();
    /**
     * Both later pages are built before initialize runs, because field initializers execute right
     * after super() returns.
     */
    private final WarningPanel _warningPanel = new WarningPanel();
    private final StopPanel _stopPanel = new StopPanel();
    
public SelfTestWizardDialog()
{
	super();
	initialize();
}

/**
 * ignitionStatus must not be null: initialize adds a listener to it and dispose removes it.
 */
public SelfTestWizardDialog(Frame owner, IgnitionStatus ignitionStatus)
{
	super(owner);
	_ignitionStatus = ignitionStatus;
	initialize();
}


    /**
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
     */
    public void bandwidthNeeded() throws InterruptedException
    {
    }

    /**  
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
     */
    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    /**
     * @see java.awt.Window#dispose()
     */
    public void dispose()
    {
        // Removes the status and communication listeners added in initialize, so no later callback
        // reaches a disposed dialog, and releases the password controller.
        _ignitionStatus.removeStatusListener(_ignitionStatusListener);
        _passwordController.dispose();       
        Application.getSingleton().removeParameterCommunicationStatusListener(this);
        super.dispose();
    }

    private void doNextAction()
    {
        // The same button reads Next or Stop depending on the state, so the press is handed to
        // whichever state is current.
        _selfTestState.nextState();
    }

    private JButton getCancelButton()
    {
        // Lazy getter: the button is built on the first call and the same instance is returned
        // afterwards; its position comes from absolute bounds because the content pane has no
        // layout manager.
        if (ivjCancelButton == null)
        {
            try
            {
                ivjCancelButton = new javax.swing.JButton();
                ivjCancelButton.setName("CancelButton");
                ivjCancelButton.setMnemonic('c');
                ivjCancelButton.setText("Cancel");
                ivjCancelButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(352,238,83,27)));
                ivjCancelButton.addActionListener(new CancelButtonListener());
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCancelButton;
    }

    private GraphicPanel getGraphicPanel()
    {
        if (ivjGraphicPanel == null)
        {
            try
            {
                ivjGraphicPanel = new GraphicPanel();
                ivjGraphicPanel.setName("GraphicPanel");
                ivjGraphicPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
                ivjGraphicPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(10,10,128,207)));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjGraphicPanel;
    }

    private JPanel getJFrameContentPane()
    {
        if (ivjJFrameContentPane == null)
        {
            try
            {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(445,276)));
                // With a null layout, every child must carry its own bounds, and each getter sets
                // them.
                ivjJFrameContentPane.setLayout(null);
                // The nested getJFrameContentPane() calls return the field assigned above instead
                // of recursing again.
                getJFrameContentPane().add(getPasswordPanel(), getPasswordPanel().getName());
                getJFrameContentPane().add(getGraphicPanel(), getGraphicPanel().getName());
                getJFrameContentPane().add(getJSeparator1(), getJSeparator1().getName());
                getJFrameContentPane().add(getCancelButton(), getCancelButton().getName());
                getJFrameContentPane().add(getNextButton(), getNextButton().getName());
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }

    private JSeparator getJSeparator1()
    {
        if (ivjJSeparator1 == null)
        {
            try
            {
                ivjJSeparator1 = new javax.swing.JSeparator();
                ivjJSeparator1.setName("JSeparator1");
                ivjJSeparator1.setBounds(OSAdjustment.rect(new java.awt.Rectangle(10,226,425,2)));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator1;
    }

    private JButton getNextButton()
    {
        if (ivjNextButton == null)
        {
            try
            {
                ivjNextButton = new javax.swing.JButton();
                ivjNextButton.setName("NextButton");
                ivjNextButton.setMnemonic('n');
                ivjNextButton.setText("Next >");
                ivjNextButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(260,238,83,27)));
                // Next starts disabled and is handed to PasswordController together with the
                // password field.
                ivjNextButton.setEnabled(false);
                ivjNextButton.addActionListener(new NextButtonListener());
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjNextButton;
    }

    private PasswordPanel getPasswordPanel()
    {
        if (ivjPasswordPanel == null)
        {
            try
            {
                ivjPasswordPanel = new PasswordPanel();
                ivjPasswordPanel.setName("PasswordPanel");
                ivjPasswordPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(147,0,295,220)));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPasswordPanel;
    }

    private void handleException(Throwable exception)
    {
        // Prints to standard output; a getter whose construction failed then returns whatever was
        // built before the failure, possibly null.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    private void initialize()
    {
        try
        {
            setName("SelfTestWizardWindow");
            // The window's close box does nothing, so within this class the dialog closes only
            // through dispose() from Cancel or a handler.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setResizable(false);
            setSize(OSAdjustment.dim(new java.awt.Dimension(449,300)));
            setModal(true);
            setTitle("Self-Test");
            setContentPane(getJFrameContentPane());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }

        setLocationRelativeTo(getOwner());
        // Enter anywhere in the dialog presses Next while it is enabled.
        getRootPane().setDefaultButton(getNextButton());
        _currentSelfTestPanel = _passwordPanel;
        _ignitionStatus.addStatusListener(_ignitionStatusListener);

        _passwordPanel.getPasswordTextField().addActionListener(
            new PasswordTextBoxListener());
          
        /*
         * if currently in self test go to that screen
         */
        try
        {
            _passwordController = new PasswordController(
                getNextButton(),
                getPasswordPanel().getPasswordTextField());
  
            // When the controller already reports self-test, the password and warning pages are
            // skipped and the dialog opens straight on the Stop page; highlightItem(1) is followed
            // by highlightItem(2) inside setDialogToSelfTestState.
            if (_ignitionStatus.isInSelfTest())
            {
                getGraphicPanel().highlightItem(1);
                setDialogToSelfTestState();         
            }
            
            // _passwordController is created before this registration, and parametersAvailable
            // dereferences it.
            Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
        }
        catch (Throwable e)
        {
            handleException(e);
        }
    }

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try
	{
		SelfTestWizardDialog aSelfTestWizardDialog;
		aSelfTestWizardDialog = new SelfTestWizardDialog();
		aSelfTestWizardDialog.setModal(true);
		aSelfTestWizardDialog.addWindowListener(
			new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					// windowClosing still fires under DO_NOTHING_ON_CLOSE, so closing this preview
					// exits the JVM.
					System.exit(0);
				};
			});
		aSelfTestWizardDialog.show();
		java.awt.Insets insets = aSelfTestWizardDialog.getInsets();
		// Insets are read after show, when the window has them, and added to the size so the frame
		// border does not eat into the content area.
		aSelfTestWizardDialog.setSize(
			aSelfTestWizardDialog.getWidth() 
			+ insets.left 
			+ insets.right, 
			aSelfTestWizardDialog.getHeight() 
			+ insets.top  
			+ insets.bottom);
		aSelfTestWizardDialog.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

    private void onIgnitionStatusChanged()
    {
        // Posting the dispatch keeps state changes on the Swing event thread, whichever thread
        // reports the status change.
        SwingUtilities.invokeLater(
            new Runnable()
            {
                public void run()
                {
                    _selfTestState.onIgnitionStatusChanged();
                }
            }
        );
    }
    
    private void onIgnitionStatusChangedWhileInSelfTest()
    {
        // Only leaving self-test closes the dialog; other status changes are ignored.
        if (_ignitionStatus.isInSelfTest())
        {
            return;
        }
        
        Application.showInformationDialog(this, "The Self-Test window has closed because the\ncontroller is no longer in self-test mode.");
        dispose();    
    }

    /**
     * A status change after Stop that no longer reports self-test is taken as the stop having
     * taken effect. Otherwise the wait continues until the timer expires.
     */
    private void onIgnitionStatusOutOfSelfTest()
    {
        if (_ignitionStatus.isInSelfTest())
        {
            return;
        }
        // The timer is stopped before dispose so a pending timeout cannot run
        // onSelfTestNotStopping on the closed dialog.
        _timeoutTimer.stop();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }
    
    private void onPasswordEntered()
    {
        _selfTestState.nextState();
    }

    private void onRequestToStartSelfTestResponse()
    {
        // Any status change during the start wait ends the wait, so the timer is stopped and the
        // wait cursor cleared before the result is checked.
        _timeoutTimer.stop();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    
        if (!_ignitionStatus.isInSelfTest())
        {
            Application.showInformationDialog(
                this,
                "The Self-Test window has closed because the controller\nwas unable to enter the self-test mode.");
            dispose();
        }
        else
        {
            setDialogToSelfTestState();
        }
    }

    private void onSelfTestNotStarting()
    {
        // No status change within 10 s of the start request; the dialog closes.
        _timeoutTimer.stop();      
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        Application.showInformationDialog(this, "The Self-Test window has closed because the controller is not responding.\n");
        dispose();
    }
    
    private void onSelfTestNotStopping()
    {
        // Clears the wait cursor and re-enables Stop, which onUserStopSelfTest disabled.
        _timeoutTimer.stop();      
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        getNextButton().setEnabled(true);
        _selfTestState = new InSelfTestState();
        Application.showInformationDialog(this, "The IC900-Series controller is not responding.\n\nPress the Stop button to try again.");
    }

    private void onTimerExpire()
    {
        _selfTestState.onTimerExpire();
    }

    private void onUserEnteredPassword()
    {
        // getPassword returns a char array; copyValueOf turns it into the String that
        // PasswordController checks.
        String password = String.copyValueOf(getPasswordPanel().getPasswordTextField().getPassword());

        if (!_passwordController.isValidPassword(password))
        {
            // A wrong password clears the field and leaves the state unchanged, so the user can
            // retry.
            Application.showInformationDialog(this,"The password is invalid.");
            getPasswordPanel().getPasswordTextField().setText("");
            return;
        }

        // Next is disabled on entering the warning page, and only the purge checkbox listener
        // re-enables it.
        getNextButton().setEnabled(false);
        _warningPanel.getEnginePurgedCheckbox().addActionListener(new EnginePurgedCheckBoxListener());
        switchPanel(_warningPanel);
        getGraphicPanel().highlightItem(1);
        _selfTestState = new ReadyForSelfTestState();    
    }
    
    private void onUserStartSelfTest()
    {
        // Checked at the moment of the press: if isReadyNoMPUs is false, the dialog closes without
        // writing any request.
        if (!_ignitionStatus.isReadyNoMPUs())
        {
            Application.showInformationDialog(
                this,
                "The Self-Test window has closed because the controller\ncannot start self-test in its current state.");
            dispose();
            return;
        }
        
        // Both buttons are disabled while waiting, so neither a second start nor Cancel can happen
        // before the controller answers or the timer fires.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        getNextButton().setEnabled(false);
        getCancelButton().setEnabled(false);
        
        try
        {
            _modeRequestParameter.writeValue(START_SELFTEST);
        }
        catch (InterruptedException interrupted)
        {
            // An interrupted write restores the cursor and buttons and keeps
            // ReadyForSelfTestState, so Next can try again; the timer is not started.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            getNextButton().setEnabled(true);
            getCancelButton().setEnabled(true);
            return;
        }
        
        // The timer starts only after a successful write, and the state changes last, so the next
        // status change is treated as the response to the start request.
        _timeoutTimer.start();
        _selfTestState = new WaitForSelfTestState();    
    }

    private void onUserStopSelfTest()
    {
        // Cancel is already hidden in the self-test state, so only Stop needs disabling.
        getNextButton().setEnabled(false);  
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          
        try
        {
            _modeRequestParameter.writeValue(STOP_SELFTEST);
        }
        catch (InterruptedException interrupted)
        {
            // An interrupted write leaves the state at InSelfTestState with Stop enabled again.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            getNextButton().setEnabled(true);
            return;
        }
        // The status change that ends self-test normally stops this timer first; otherwise it
        // expires after 10 s.
        _timeoutTimer.restart();
        _selfTestState = new WaitForStopSelfTestState();
    }
    /**
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(ParameterNamespace)
     */
    public void parametersAvailable(ParameterNamespace paramNamespace)
        throws InterruptedException
    {
        try
        {
            // A missing name throws ParameterNotAvailableException, and either failure shows the
            // message and closes the dialog.
            _modeRequestParameter = paramNamespace.parameter("MODE_REQ");
            Parameter passwordParameter = paramNamespace.parameter("HOURS");
            _passwordController.setParameter(passwordParameter);
            // HOURS goes to the password controller and is added to the live parameter group with
            // the value 250.
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(passwordParameter,250);
        }
        catch (ParameterNotAvailableException exc)
        {
            Application.showErrorDialog(this, exc.getMessage());
            dispose();
        }    
    }    

    /**
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
     */
    public void parametersUnavailable() throws InterruptedException
    {
        SwingUtilities.invokeLater(
            new Runnable()
            {
                public void run()
                {
                    _passwordController.clearParameter(); 
                    // The timeout is stopped so it cannot fire after the dialog has been disposed.
                    _timeoutTimer.stop();
                    Application.showInformationDialog(
                        null,
                        "The Self-Test window has closed because communication\n"
                            + "with the controller has been lost.\n\n"
                            + "If the controller is in self-test, you must reconnect or cycle\n"
                            + "power on the controller to stop self test.");
                    dispose();
                }
            }
        );  
        
    }

    private void setDialogToSelfTestState()
    {
        // Hiding Cancel means that, while self-test runs, the dialog can only be left by stopping
        // it, by the controller leaving self-test, or by losing communication.
        getCancelButton().setVisible(false);
        getNextButton().setText("Stop");
        getNextButton().setMnemonic('s');
        getNextButton().setIcon(GuiResources.STOP_ICON);
        getNextButton().setEnabled(true);
        switchPanel(_stopPanel);
        getGraphicPanel().highlightItem(2);
        _selfTestState = new InSelfTestState();
    }
    
    private void switchPanel(JPanel panel)
    {
        // The new page takes the old page's bounds because the null layout will not position it;
        // revalidate and repaint then show the swap on the visible dialog.
        Rectangle rectangle = _currentSelfTestPanel.getBounds();
        getContentPane().remove(_currentSelfTestPanel);
        _currentSelfTestPanel = panel;
        _currentSelfTestPanel.setBounds(rectangle);
        getContentPane().add(_currentSelfTestPanel);
        _currentSelfTestPanel.revalidate();
        _currentSelfTestPanel.repaint();
    }
    
}
