package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A class that combines a textbox and radio buttons into a single component to simplify data exchange to
 * and from controllers or panels.
 */
public class TimingSetpointPanel extends javax.swing.JPanel {
	/**
	 * Drops every typed key except digits, the locale decimal separator and backspace. A minus
	 * sign cannot be typed because the sign comes from the radio buttons. Accepted keys mark the
	 * value as edited.
	 */
	class KeyboardInputListener extends KeyAdapter
	{
		public void keyTyped(KeyEvent e) 
		{
			if(!isValidChar(e.getKeyChar()))
				e.consume();
			else
				_hasChanged = true;
		}
	}
	/**
	 * Focus gain selects all of the text. Focus loss notifies the listeners, so leaving the field
	 * commits the value.
	 */
	class TextboxFocusListener	implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{
			getTimingTxt().selectAll();
		}
		
		public void focusLost(FocusEvent e)
		{
			notifyValueChangeListeners();
		}
	}
	class TextboxActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Enter commits only while _isUserChange is true. It is cleared during programmatic
			// updates so they are not echoed back as edits.
			if(_isUserChange)
			{
				getTimingTxt().selectAll();
				notifyValueChangeListeners();
			}
		}
	}
	class RadioButtonPanelListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			radioButtonPanelChange();
		}
	}
	/**
	 * Positive values select RADIO_BTN_1_INDEX and negative values select RADIO_BTN_2_INDEX.
	 */
	private static final int RADIO_BTN_1_INDEX = 1;
	private static final int RADIO_BTN_2_INDEX = RADIO_BTN_1_INDEX + 1;
	
	private boolean _hasChanged = false;
	private boolean _isUserChange = true;
	/**
	 * Stays -1 until the first read. Radio events notify only when the selection differs from this
	 * value.
	 */
	private int _lastRadioButtonValue = -1;
	private final ArrayList _valueChangeListeners = new ArrayList();
	private RadioButtonPanel ivjTimingRadioButtonPanel = null;
	private GridLayout ivjTimingRadioButtonPanelGridLayout = null;
	private javax.swing.JTextField ivjTimingTxt = null;
/**
 * Constructor comment.
 */
public TimingSetpointPanel() {
	super();
	initialize();
}
/**
 * Adds a ChangeListener to the timing panel object
 * @param changeListener javax.swing.event.ChangeListener
 */
public void addChangeListener(javax.swing.event.ChangeListener changeListener) {
	// Listeners are kept in this panel's own list, separate from JPanel's listener support.
	_valueChangeListeners.add(changeListener);
}
/**
 * Adds a FocusListener to the timing panel object
 * @param focusListener java.awt.event.FocusListener
 */
public void addFocusListener(java.awt.event.FocusListener focusListener) {
	// Registers on the text field and the radio panel, so focus changes of the inner components
	// reach the listener.
	getTimingTxt().addFocusListener(focusListener);
	getTimingRadioButtonPanel().addFocusListener(focusListener);
}
/**
 * Gets the value represented by the timing panel object
 * @return String
 */
public String getComponentValue() {
	// Records the selection, so a later radio event with the same index sends no notification.
	_lastRadioButtonValue = getTimingRadioButtonPanel().getSelectedIndex();
	
	// Empty text, or the first button, returns the text as typed. The second button negates it:
	// "12.5" becomes "-12.5". Any other index returns "".
	if(getTimingTxt().getText().length() == 0 || getTimingRadioButtonPanel().getSelectedIndex() == RADIO_BTN_1_INDEX)
			return getTimingTxt().getText();
	
	if(getTimingRadioButtonPanel().getSelectedIndex() == RADIO_BTN_2_INDEX)	{
		try	{
			return LocalFormat.format(LocalFormat.parse(getTimingTxt().getText()).floatValue() * -1.0f);
		} catch(ParseException pe) {
			throw new NumberFormatException(pe.getMessage());
		}
	}
		
	return "";
}
/**
 * Gets the font for the radio buttons of the timing panel object
 * @return java.awt.Font
 */
public Font getRadioButtonFont() {
	return getTimingRadioButtonPanel().getRadioButtonFont();
}
/**
 * Gets the radio button text of the timing panel object
 * @return String[]
 */
public String[] getRadioButtonText() {
	return getTimingRadioButtonPanel().getRadioButtonList();
}
/**
 * Return the TimingRadioButtonPanel property value.
 * @return com.valsalor.gui.RadioButtonPanel
 */
private RadioButtonPanel getTimingRadioButtonPanel() {
	if (ivjTimingRadioButtonPanel == null) {
		try {
			ivjTimingRadioButtonPanel = new RadioButtonPanel();
			ivjTimingRadioButtonPanel.setName("TimingRadioButtonPanel");
			ivjTimingRadioButtonPanel.setLayout(getTimingRadioButtonPanelGridLayout());
			String[] ivjLocal52radioButtonList = { "\u00B0BTDC","\u00B0ATDC" };
			ivjTimingRadioButtonPanel.setRadioButtonList(ivjLocal52radioButtonList);
			ivjTimingRadioButtonPanel.setRadioButtonFont(new Font("dialog", Font.PLAIN, 10));
			ivjTimingRadioButtonPanel.setSelectedIndex(RADIO_BTN_1_INDEX);
			ivjTimingRadioButtonPanel.addChangeListener(new RadioButtonPanelListener());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingRadioButtonPanel;
}
/**
 * Return the TimingRadioButtonPanelGridLayout property value.
 * @return GridLayout
 */
private GridLayout getTimingRadioButtonPanelGridLayout() {
	// This local variable hides the field, so each call makes a new 2-row, 1-column grid and the
	// field stays null.
	GridLayout ivjTimingRadioButtonPanelGridLayout = null;
	try {
		ivjTimingRadioButtonPanelGridLayout = new GridLayout(2,1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjTimingRadioButtonPanelGridLayout;
}
/**
 * Return the TimingTxt property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getTimingTxt() {
	if (ivjTimingTxt == null) {
		try {
			ivjTimingTxt = new javax.swing.JTextField();
			ivjTimingTxt.setName("TimingTxt");
			ivjTimingTxt.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			ivjTimingTxt.addFocusListener(new TextboxFocusListener());
			ivjTimingTxt.addActionListener(new TextboxActionListener());
			ivjTimingTxt.addKeyListener(new KeyboardInputListener());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimingTxt;
}
/**
 * Handle the exceptions; they are ignored.
 * @param exception
 */
private void handleException(Throwable exception) {
}
/**
 * Determines if the value of the timing panel component has changed
 * @return boolean
 */
public boolean hasChanged() {
	return _hasChanged;
}
/**
 * Initialization
 */
private void initialize() {
	try {
		setName("TimingSetpointPanel");
		setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(120, 24)));
		setLayout(new java.awt.GridBagLayout());
		setSize(OSAdjustment.dim(new java.awt.Dimension(120, 24)));
		setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(120, 24)));
		java.awt.GridBagConstraints constraintsTimingTxt = new java.awt.GridBagConstraints();
		constraintsTimingTxt.gridx = 1; constraintsTimingTxt.gridy = 1;
		constraintsTimingTxt.anchor = java.awt.GridBagConstraints.WEST;
		constraintsTimingTxt.ipadx = 51;
		constraintsTimingTxt.insets = new java.awt.Insets(2, 0, 2, 5);
		add(getTimingTxt(), constraintsTimingTxt);

		java.awt.GridBagConstraints constraintsTimingRadioButtonPanel = new java.awt.GridBagConstraints();
		constraintsTimingRadioButtonPanel.gridx = 2; constraintsTimingRadioButtonPanel.gridy = 1;
		constraintsTimingRadioButtonPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsTimingRadioButtonPanel.anchor = java.awt.GridBagConstraints.WEST;
		constraintsTimingRadioButtonPanel.weightx = 1.0;
		constraintsTimingRadioButtonPanel.weighty = 1.0;
		add(getTimingRadioButtonPanel(), constraintsTimingRadioButtonPanel);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Checks to see if character input is valid for entry to the textbox
 * @param character int
 */
private static boolean isValidChar(int character) {
	// VK_0 to VK_9 equal the characters '0' to '9', and VK_BACK_SPACE equals '\b'. The decimal
	// separator follows the default locale and is looked up on every keystroke.
	DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());
	if(	(character >= KeyEvent.VK_0 && character <= KeyEvent.VK_9) // Number range 0 - 9 inclusive
		|| (character == dfs.getDecimalSeparator()) // Locale decimal separator: period or comma, usually
		|| (character == KeyEvent.VK_BACK_SPACE))
	{
		return true;
	}

	return false;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
try
	{
	JFrame frame = new JFrame();
	TimingSetpointPanel aTimingSetpointPanel;
	aTimingSetpointPanel = new TimingSetpointPanel();
	frame.setContentPane(aTimingSetpointPanel);
	frame.setSize(aTimingSetpointPanel.getSize());
	frame.addWindowListener(new java.awt.event.WindowAdapter()	{
		public void windowClosing(java.awt.event.WindowEvent e)	{
			System.exit(0);
		};
	});
	frame.show();
	java.awt.Insets insets = frame.getInsets();
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);
	} catch (Throwable exception) {
	System.err.println("Exception occurred in main() of javax.swing.JPanel");
	exception.printStackTrace(System.out);
	}
	}
/**
 * Notifies all the necessary listeners (e.g. the controller) of the value change from within this
 * object
 */
public synchronized void notifyValueChangeListeners() {
	// Each listener receives a new ChangeEvent with this panel as its source.
	Iterator i = _valueChangeListeners.iterator();
	while(i.hasNext()) {
		((ChangeListener)i.next()).stateChanged(new ChangeEvent(this));
	}
}
/**
 * Notifies the listeners when the user selects a different radio button.
 */
private void radioButtonPanelChange() {
	// Notifies only when the selection changed since the last read, a button is selected, and the
	// change came from the user.
	if(getTimingRadioButtonPanel().getSelectedIndex() != _lastRadioButtonValue
		&& getTimingRadioButtonPanel().getSelectedIndex() != -1
		&& _isUserChange)
	{
		notifyValueChangeListeners();
	}
}
/**
 * Removes a ChangeListener from the timing panel component
 * @param changeListener javax.swing.event.ChangeListener
 */
public void removeChangeListener(javax.swing.event.ChangeListener changeListener) {
	_valueChangeListeners.remove(changeListener);
}
/**
 * Sets the value for the timing panel component
 * @param value String
 */
public void setComponentValue(String value) {
	try
	{
		_isUserChange = false;
		// Parsing comes before any component change, so an unparseable value throws before the
		// text or the buttons are touched.
		float floatValue = LocalFormat.parse(value).floatValue();
		// Zero or empty text keeps the current radio selection.
		if(value.length() == 0 || floatValue == 0)
			getTimingTxt().setText(value);
		else
		if(floatValue > 0)
		{
			getTimingTxt().setText(value);
			getTimingRadioButtonPanel().setSelectedIndex(RADIO_BTN_1_INDEX);
		}
		else
		{
			// Drops the first character, taken to be the minus sign, and lets the second button
			// carry the sign: "-8.0" shows "8.0" with RADIO_BTN_2_INDEX selected.
			getTimingTxt().setText(value.substring(1));
			getTimingRadioButtonPanel().setSelectedIndex(RADIO_BTN_2_INDEX);
		}
		_lastRadioButtonValue = getTimingRadioButtonPanel().getSelectedIndex();
		
		// The loaded value is not counted as a user edit.
		_hasChanged = false;
		
		if(getTimingTxt().hasFocus())
			getTimingTxt().selectAll();
		
		_isUserChange = true;
	}
	catch(ParseException pe)
	{
		throw new RuntimeException(pe.getMessage());
	}
	finally
	{
		_isUserChange = true;
	}
}
/**
 * Sets the enabled state for the entire component
 * @param enabledFlag boolean
 */
public void setEnabled(boolean enabledFlag) {
	// Suppresses user-change handling while the enabled state changes.
	_isUserChange = false;
	
	getTimingTxt().setEnabled(enabledFlag);
	getTimingRadioButtonPanel().setEnabled(enabledFlag);
	getTimingTxt().setBackground(enabledFlag ? SystemColor.window : SystemColor.control);
	
	_isUserChange = true;
}
/**
 * Sets the radio button font for the timing panel component
 * @param font java.awt.Font
 */
public void setRadioButtonFont(Font font) {
	getTimingRadioButtonPanel().setRadioButtonFont(font);
}
/**
 * Sets the radio button text for the timing panel component
 * @param buttonStrings String[]
 */
public void setRadioButtonText(String[] buttonStrings) {
	getTimingRadioButtonPanel().setRadioButtonList(buttonStrings);
	// The RadioButtonPanelListener added at creation keeps handling selection changes.
}
/**
 * Sets the radio button index
 * @param idx int
 */
public void setRadioButtonIndex(int idx) {
	// _isUserChange stays true here, so listeners are notified when the index differs from the
	// last read.
	getTimingRadioButtonPanel().setSelectedIndex(idx);
}
}
