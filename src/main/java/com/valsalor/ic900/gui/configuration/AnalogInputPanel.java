/*
 * Lets the user choose between no analog input, a 4–20 mA input and a 0–5 Vdc input, and keeps
 * that choice in step with four device parameters: A4_20, B4_20, A0_5V and B0_5V. A radio-button
 * panel on the west side drives two paths. Its change event swaps the centre content panel, and
 * its action event writes the parameters. In the other direction, once all four parameters have
 * values, each value change queues setSelection on the Swing event thread, which moves the radio
 * selection to match the device. initializeControllers must be called after construction: it hands
 * the configuration to both sub-panels and then looks up the parameters.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AnalogInputPanel
	extends JPanel
    implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
	/**
	 * Reacts to selection changes only by swapping the displayed content panel; it writes nothing
	 * to the device.
	 */
	class RadioButtonPanelListener implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			switchPanel();
		}
	}

    /**
     * Runs on the radio panel's action event and writes the chosen input type to the four
     * parameters.
     */
    class RadioButtonPanelActionListener implements ActionListener
    {
    	public void actionPerformed (ActionEvent e)
    	{
            setAnalogInputParameters();
    	}
    }

    private boolean _changeOriginatedFromUser = true;
    private boolean _isCurrentlyWriting       = false;

    private Configuration _configuration;

    /**
     * Handles set by parametersAvailable and set back to null by parametersUnavailable;
     * setAnalogInputParameters and parameterChangedNotification read them without a null check, so
     * parametersAvailable must have run first.
     */
    private Parameter _4to20InA;
    private Parameter _4to20InB;
    private Parameter _0to5InA;
    private Parameter _0to5InB;

    /**
     * Indexed by radio index minus one: slot 0 is an empty panel for no input, slot 1 the 4–20 mA
     * panel and slot 2 the 0–5 Vdc panel.
     */
    private JPanel[]                 _panels;
    private AnalogInput4To20Panel    _4To20Panel;
    private AnalogInput0To5Panel     _0To5Panel;
    private JPanel                   _currentContentPanel;


	private JPanel analogInputChooserPanel = null;
	private RadioButtonPanel        analogInputRadioBtnPnl = null;
    private GridLayout              analogInputRadioBtnPnlGridLayout = null;
	private JSeparator analogInputSeparator = null;

    /**
     * A character value of 0 means an input is off; setSelection treats any other value as on.
     */
    private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);
    private static final CharacterDataType TRUE_AS_CHARACTER  = new CharacterDataType((short)1);

    /**
     * Radio indices as this class uses them, starting at 1 and following the order of the button
     * labels.
     */
    private static final int    ANALOG_INPUT_NONE = 1;
    private static final int ANALOG_INPUT_4_20      = 2;
    private static final int ANALOG_INPUT_0_5       = 3;

public AnalogInputPanel()
{
    super();
    initialize();
}

/* (non-Javadoc)
 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
 */
public void bandwidthNeeded()
    throws InterruptedException 
{
}

/* (non-Javadoc)
 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
 */
public void bandwidthNotNeeded()
    throws InterruptedException 
{
}

/**
 * This method initializes analogInputChooserPanel
 * 
 * @return javax.swing.JPanel
 */
private JPanel getAnalogInputChooserPanel()
{
	if (analogInputChooserPanel == null)
	{
		try
		{
			analogInputChooserPanel = new JPanel();
			analogInputChooserPanel.setName("AnalogInputChooserPanel");
			analogInputChooserPanel.setLayout(new java.awt.BorderLayout());
			// The field is assigned before these calls, so the nested getter returns the same
			// panel instead of building another.
			getAnalogInputChooserPanel().add(getAnalogInputRadioBtnPnl(), java.awt.BorderLayout.CENTER);
			getAnalogInputChooserPanel().add(getAnalogInputSeparator(), java.awt.BorderLayout.EAST);
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return analogInputChooserPanel;
}

/**
 * This method initializes analogInputRadioBtnPnl
 * 
 * @return com.valsalor.gui.RadioButtonPanel
 */
private RadioButtonPanel getAnalogInputRadioBtnPnl()
{
	if (analogInputRadioBtnPnl == null)
	{
		try
		{
			analogInputRadioBtnPnl = new RadioButtonPanel();
			analogInputRadioBtnPnl.setName("AnalogInputRadioBtnPnl");
			analogInputRadioBtnPnl.setLayout(getAnalogInputRadioBtnPnlGridLayout());
	        
	        // The label order must match the ANALOG_INPUT_* constants and the slot order of
	        // _panels.
	        String [] radioButtonList = {"No Analog Input", "4 - 20 mA", "0 - 5 Vdc"};
            analogInputRadioBtnPnl.setRadioButtonList(radioButtonList);
	        // Index 1 is "No Analog Input"; it is set before the listeners below are attached, so
	        // this starting choice triggers neither switchPanel nor a parameter write.
	        analogInputRadioBtnPnl.setSelectedIndex(1);

	        analogInputRadioBtnPnl.addChangeListener (new RadioButtonPanelListener());
            analogInputRadioBtnPnl.addActionListener (new RadioButtonPanelActionListener());
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return analogInputRadioBtnPnl;
}
/**
 * This method initializes analogInputRadioBtnPnlGridLayout
 * 
 * @return java.awt.GridLayout
 */
private GridLayout getAnalogInputRadioBtnPnlGridLayout()
{
	GridLayout gridLayout = null;
	try
	{
		// One column of three rows, one per button; a new layout is built on every call rather
		// than cached.
		gridLayout = new GridLayout(3,1);
	}
	catch (java.lang.Throwable exc)
	{
		handleException(exc);
	}
	return gridLayout;
}
/**
 * This method initializes analogInputSeparator
 * 
 * @return javax.swing.JSeparator
 */
private JSeparator getAnalogInputSeparator()
{
	if (analogInputSeparator == null)
	{
		try
		{
			analogInputSeparator = new JSeparator();
			analogInputSeparator.setName("AnalogInputSeparator");
			// A vertical separator 20 units wide that divides the chooser from the content area to
			// its right.
			analogInputSeparator.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(20,0)));
			analogInputSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
		}
		catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
	}
	return analogInputSeparator;
}
/**
 * Code to handle un-caught exceptions
 * Note: This method should never be called in production,
 * as this panel should not throw any un-caught exceptions.
 *
 * @param exception The un-caught exception
 */
private void handleException(Throwable exception)
{
	// Prints the trace to standard output and returns, so construction carries on with whatever
	// parts were built.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initialize()
{
	try
	{
        _4To20Panel    = new AnalogInput4To20Panel();
        
        _0To5Panel     = new AnalogInput0To5Panel();

        // The slot order must match the radio indices: index 1 maps to the empty panel, 2 to the
        // 4–20 mA panel and 3 to the 0–5 Vdc panel.
        _panels = new JPanel[]{new JPanel(), _4To20Panel, _0To5Panel};
        // This empty panel is never added, so the centre stays blank until the first selection
        // change; removing it in switchPanel leaves the container unchanged.
        _currentContentPanel = _panels[0];	

      setName("AnalogInputPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(OSAdjustment.dim(new Dimension(602, 100)));
		// Only the chooser is placed here; switchPanel fills BorderLayout.CENTER later.
		add(getAnalogInputChooserPanel(), java.awt.BorderLayout.WEST);

	}
	catch (java.lang.Throwable exc)
	{
		handleException(exc);
	}
};
public void initializeControllers(Configuration configuration, ControllerWriteConstraintChangeListener controllerWriteConstraintChangeListener)
{    
    _configuration = configuration;
    _0To5Panel.initializeControllers(configuration, controllerWriteConstraintChangeListener);
    _4To20Panel.initializeControllers(configuration, controllerWriteConstraintChangeListener);

    // Done last, so both sub-panels are set up before the parameters are looked up and this panel
    // registers as their listener.
    parametersAvailable(configuration.getParameterNamespace());
}	
/**
 * Standalone preview with no configuration, so no parameters are bound.
 */
public static void main(java.lang.String[] args)
{
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		AnalogInputPanel aAnalogInputPanel;
		aAnalogInputPanel = new AnalogInputPanel();
		frame.setContentPane(aAnalogInputPanel);
		frame.setSize(aAnalogInputPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its insets so that the content area matches the panel size; for
		// example, a 602-wide panel with 4-unit side insets gives a 610-wide frame.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Method to handle events for the ParameterValueChangedListener interface.
 */
public boolean parameterChangedNotification()
{
    boolean readyForRemoval = false;
    
    // Waits until all four parameters hold values, so setSelection compares a complete set.
    if (_4to20InA.isValued() && _4to20InB.isValued() &&_0to5InA.isValued() && _0to5InB.isValued()) 
    {
        // The selection update is queued onto the Swing event dispatch thread instead of running
        // on the calling thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                setSelection();
            }
        });
        
        readyForRemoval = false;
    }
    
    // Always false, whether or not an update was queued.
    return readyForRemoval;
}
/* (non-Javadoc)
 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
 */
public void parametersAvailable(ParameterNamespace paramNamespace)
{
    try
    {
        _4to20InA = paramNamespace.parameter("A4_20");
        _4to20InB = paramNamespace.parameter("B4_20");
        
        _0to5InA = paramNamespace.parameter("A0_5V");
        _0to5InB = paramNamespace.parameter("B0_5V");    
        
        // Registering on all four parameters means a change to any one of them re-runs the
        // matching in setSelection.
        _4to20InA.addValueChangedListener(this);
        _4to20InB.addValueChangedListener(this);
        
        _0to5InA.addValueChangedListener(this);
        _0to5InB.addValueChangedListener(this); 
    }
    catch (InterruptedException ie)
    {
        handleException(ie);
    }
    catch (ParameterNotAvailableException parameterNotAvailable)
    {
        // Rethrown unchecked with only the message; the original exception is not attached as the
        // cause.
        throw new RuntimeException(parameterNotAvailable.getMessage());
    }
}
/* (non-Javadoc)
 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
 */
public void parametersUnavailable()
	throws InterruptedException 
{
    // Each handle is checked separately, so a set that was only partly filled is still cleared
    // without a NullPointerException.
    if (_4to20InA != null)
    {
        _4to20InA.removeValueChangedListener(this);
        _4to20InA = null;
    }
    
    if (_4to20InB != null)
    {
        _4to20InB.removeValueChangedListener(this);
        _4to20InB = null;
    }
    
    if (_0to5InA != null)
    {
        _0to5InA.removeValueChangedListener(this);
        _0to5InA = null;
    }
    
    if (_0to5InB != null)
    {
        _0to5InB.removeValueChangedListener(this);
        _0to5InB = null;
    }       
}

	private void setAnalogInputParameters()
	{
		try
		{
            // No analog input: all four parameters are written as off.
            if (getAnalogInputRadioBtnPnl().getSelectedIndex() == ANALOG_INPUT_NONE)
            {
                _4to20InA.writeValue(FALSE_AS_CHARACTER);
                _4to20InB.writeValue(FALSE_AS_CHARACTER);
                _0to5InA.writeValue(FALSE_AS_CHARACTER);
                _0to5InB.writeValue(FALSE_AS_CHARACTER);
            }
            else if (getAnalogInputRadioBtnPnl().getSelectedIndex() == ANALOG_INPUT_4_20)
            {
                // Only the A input of the chosen type is turned on, and the B input of that type
                // is left as it is; both inputs of the other type are cleared first.
                _0to5InA.writeValue(FALSE_AS_CHARACTER);
                _0to5InB.writeValue(FALSE_AS_CHARACTER);

                _4to20InA.writeValue(TRUE_AS_CHARACTER);
            }
            else
			{
                // Reached for index 3 and for any index other than 1 or 2.
                _4to20InA.writeValue(FALSE_AS_CHARACTER);
                _4to20InB.writeValue(FALSE_AS_CHARACTER);

				_0to5InA.writeValue(TRUE_AS_CHARACTER);
            }
            // Tells the configuration about the user change; if a write is interrupted, the
            // remaining writes and this call are skipped.
            _configuration.onUserChangeValue();
		}
		catch ( InterruptedException ie )
		{
		}
	}

    public void setScheduleBEnabled(boolean enabled)
    {
        _4To20Panel.setScheduleBEnabled(enabled);
        _0To5Panel.setScheduleBEnabled(enabled);
    }

    private void setSelection()
    {
        // Needed because this runs later from the event queue, and parametersUnavailable may have
        // cleared the handles in the meantime.
        if (_4to20InA == null || _4to20InB == null || _0to5InA == null || _0to5InB == null)
        {
            return;
        }

        _changeOriginatedFromUser = false;

        try
        {
            // Both input types enabled at once: reset everything to no analog input
            if (
                ((!((CharacterDataType)_4to20InA.value()).equals(FALSE_AS_CHARACTER))
                || (!((CharacterDataType)_4to20InB.value()).equals(FALSE_AS_CHARACTER)))
                && ((!((CharacterDataType)_0to5InA.value()).equals(FALSE_AS_CHARACTER))
                || (!((CharacterDataType)_0to5InB.value()).equals(FALSE_AS_CHARACTER)))
                )
            {                
                // Example: A4_20=1 and A0_5V=1 means both types are on, so all four parameters are
                // written 0 and the radio moves to no analog input.
                _4to20InA.writeValue(FALSE_AS_CHARACTER);
                _4to20InB.writeValue(FALSE_AS_CHARACTER);

                _0to5InA.writeValue(FALSE_AS_CHARACTER);
                _0to5InB.writeValue(FALSE_AS_CHARACTER);
                
                
                getAnalogInputRadioBtnPnl().setSelectedIndex(ANALOG_INPUT_NONE);

                _changeOriginatedFromUser = true;

                return;
            }

            // Example: A4_20=0, B4_20=0, B0_5V=1 selects 0–5 Vdc, while A4_20=1 selects 4–20 mA
            // whatever the 0–5 values are.
            if (
                ( ((CharacterDataType)_4to20InA.value()).equals(FALSE_AS_CHARACTER))
                && ((CharacterDataType)_4to20InB.value()).equals(FALSE_AS_CHARACTER))
            {
                // If all four are 0, no branch runs and the current radio selection is left
                // unchanged.
                if (
                    !((CharacterDataType)_0to5InA.value()).equals(FALSE_AS_CHARACTER)
                    || !((CharacterDataType)_0to5InB.value()).equals(FALSE_AS_CHARACTER))
                {
                    // 0 - 5 volt analog input is being used
                    getAnalogInputRadioBtnPnl().setSelectedIndex(
                        ANALOG_INPUT_0_5);
                }
            }
            else
            {
                // 4 - 20 mA analog input is being used
                getAnalogInputRadioBtnPnl().setSelectedIndex(
                    ANALOG_INPUT_4_20);
            }
        }
        catch (InterruptedException ie)
        {
            return;
        }

        _changeOriginatedFromUser = true;
    }

    private void switchPanel()
    {
        // Example: choosing "0 - 5 Vdc" gives index 3, which shows _panels[2], the 0–5 Vdc panel.
        int panelIndex = getAnalogInputRadioBtnPnl().getSelectedIndex();
        
        // -1 means no radio button is selected
        if (panelIndex != -1)
        {
            // The old panel is removed first, so only one content panel is ever among this
            // container's children.
            remove(_currentContentPanel);
            _currentContentPanel = _panels[panelIndex - 1];
            
            add(_currentContentPanel, java.awt.BorderLayout.CENTER);
            // Revalidating and repainting makes the swapped-in panel lay out and draw right away.
            _currentContentPanel.revalidate();
            _currentContentPanel.repaint();
        }
    }
}  //  @jve:decl-index=0:visual-constraint="10,10"
