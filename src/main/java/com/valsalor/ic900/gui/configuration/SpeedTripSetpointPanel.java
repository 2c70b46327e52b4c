package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class defines the panel of speed values used for speed trip
 * setpoint input.
 *
 */
public class SpeedTripSetpointPanel extends JPanel
{
    // Set when the user types a valid character; cleared by setComponentValue().
    private boolean _hasChanged = false;

    // boolean used to prevent ActionListeners from acting upon programmatic changes to the user input.
    private boolean _isUserChange = true;
    /**
     * -1 means no selection has been recorded yet. It holds the selection as of the last get or
     * set of the value, so unchanged selections do not notify.
     */
    private int _lastRadioButtonValue = -1;
    /**
     * A negative trip point maps to RADIO_BTN_1_INDEX; a zero, positive or empty one maps to
     * RADIO_BTN_2_INDEX.
     */
    private static final int RADIO_BTN_1_INDEX = 1;
    private static final int RADIO_BTN_2_INDEX = 2;
    /**
     * Holds ChangeListeners notified by notifyValueChangeListeners, in the order they were added.
     */
    private final ArrayList _valueChangeListeners = new ArrayList();
    private RadioButtonPanel ivjSpeedSwitchRadioButtonPanel = null;
    private GridLayout ivjSpeedSwitchRadioButtonPanelGridLayout = null;
    private JLabel ivjSpeedSwitchTripLbl = null;
    private JTextField ivjSpeedSwitchTripTxt = null;
    private JLabel ivjSpeedSwitchTripUnitsLbl = null;

    class KeyboardInputListener extends KeyAdapter
    {
        /**
         * Examine keystrokes; if the keystroke represents an invalid character, bar it.
         * @param event KeyEvent
         */
        public void keyTyped(KeyEvent event)
        {
            if (!isValidChar(event.getKeyChar()))
            {
                event.consume();
            }
            else
            {
                // Any accepted key, including backspace, marks the value as changed.
                _hasChanged = true;
            }
        }
    }

    class RadioButtonPanelListener implements ChangeListener
    {
        /**
         * Called when the selection in the speed switch radio button panel changes.
         * @param e ChangeEvent
         */
        public void stateChanged(ChangeEvent e)
        {
            // Notifies only on a user-made selection that differs from the last recorded one and
            // is not "none" (-1).
            if (getSpeedSwitchRadioButtonPanel().getSelectedIndex() != _lastRadioButtonValue &&
                getSpeedSwitchRadioButtonPanel().getSelectedIndex() != -1 && _isUserChange)
            {
                notifyValueChangeListeners();
            }
        }
    }

    class TextboxActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (_isUserChange)
            {
                // The text is selected after Enter so the next keystrokes replace the whole value.
                getSpeedSwitchTripTxt().selectAll();
                notifyValueChangeListeners();
            }
        }
    }

    class TextboxFocusListener implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            getSpeedSwitchTripTxt().selectAll();
        }

        public void focusLost(FocusEvent e)
        {
            // Notifies on every focus loss, whether or not the text changed and regardless of
            // _isUserChange.
            notifyValueChangeListeners();
        }
    }

    /**
     * constructor of the SpeedTripSetpointPanel
     */
    public SpeedTripSetpointPanel()
    {
        super();
        initialize();
    }

    /**
     * add the ChangeListener to the Value of the field
     * @param listener
     */
    public void addChangeListener(ChangeListener listener)
    {
        _valueChangeListeners.add(listener);
    }

    /**
     * add the FocusListener to the Value field
     * @param listener
     */
    public void addFocusListener(java.awt.event.FocusListener listener)
    {
        // Focus listeners go on the text field, not the panel, so they follow the trip point
        // entry.
        getSpeedSwitchTripTxt().addFocusListener(listener);
    }

    /**
     * getComponentValue Returns the trip point value, negated when the first radio button is selected.
     *
     * @return String
     */
    public String getComponentValue()
    {
        // Reading the value records the current selection as the baseline for
        // RadioButtonPanelListener.
        _lastRadioButtonValue = getSpeedSwitchRadioButtonPanel().getSelectedIndex();
        // Empty text is returned as is, whatever the selection.
        if (getSpeedSwitchTripTxt().getText().length() == 0 ||
            getSpeedSwitchRadioButtonPanel().getSelectedIndex() == RADIO_BTN_2_INDEX)
        {
            return getSpeedSwitchTripTxt().getText();
        }
        else
        {
            if (getSpeedSwitchRadioButtonPanel().getSelectedIndex() == RADIO_BTN_1_INDEX)
            {
                try
                {
                    // Example: "250" with RADIO_BTN_1_INDEX selected returns the locale-formatted
                    // -250. Text that LocalFormat cannot parse becomes a NumberFormatException.
                    return LocalFormat.format(LocalFormat.parse(getSpeedSwitchTripTxt().getText()).floatValue() *
                            -1);
                }
                catch (ParseException pe)
                {
                    throw new NumberFormatException(pe.getMessage());
                }
            }
            else
            {
                // Any other selection, including none, yields an empty value.
                return "";
            }
        }
    }

    /**
     * getRadioButtonFont Returns the font of the radio buttons
     *
     * @return Font
     */
    public Font getRadioButtonFont()
    {
        return getSpeedSwitchRadioButtonPanel().getRadioButtonFont();
    }

    /**
     * getRadioButtonText Returns text in the radio buttons
     *
     * @return String[]
     */
    public String[] getRadioButtonText()
    {
        return getSpeedSwitchRadioButtonPanel().getRadioButtonList();
    }

    /**
     * return the speedSwitchRadioButtonPanel property value.
     * @return RadioButtonPanel
     */
    private RadioButtonPanel getSpeedSwitchRadioButtonPanel()
    {
        if (ivjSpeedSwitchRadioButtonPanel == null)
        {
            try
            {
                ivjSpeedSwitchRadioButtonPanel = new com.valsalor.gui.RadioButtonPanel();
                ivjSpeedSwitchRadioButtonPanel.setName("SpeedSwitchRadioButtonPanel");
                ivjSpeedSwitchRadioButtonPanel.setLayout(getSpeedSwitchRadioButtonPanelGridLayout());
                ivjSpeedSwitchRadioButtonPanel.setBounds(OSAdjustment.rect(new Rectangle(0, 27, 266,
                        16)));
                String[] radioButtonList = new String[] { "Normally Open", "Normally Closed" };
                ivjSpeedSwitchRadioButtonPanel.setRadioButtonList(radioButtonList);
                ivjSpeedSwitchRadioButtonPanel.addChangeListener(new RadioButtonPanelListener());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpeedSwitchRadioButtonPanel;
    }

    /**
     * return the speedSwitchRadioButtonPanelGridLayout property value.
     * @return GridLayout
     */
    private GridLayout getSpeedSwitchRadioButtonPanelGridLayout()
    {
        // Builds a new one-row, two-column grid on every call, one cell per radio button.
        GridLayout ivjSpeedSwitchRadioButtonPanelGridLayout = null;
        try
        {
            ivjSpeedSwitchRadioButtonPanelGridLayout = new java.awt.GridLayout(1, 2);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        return ivjSpeedSwitchRadioButtonPanelGridLayout;
    }

    /**
     * return the speedSwitchTripLbl property value.
     * @return JLabel
     */
    private JLabel getSpeedSwitchTripLbl()
    {
        if (ivjSpeedSwitchTripLbl == null)
        {
            try
            {
                ivjSpeedSwitchTripLbl = new JLabel();
                ivjSpeedSwitchTripLbl.setName("SpeedSwitchTripLbl");
                ivjSpeedSwitchTripLbl.setText("Trip Point:");
                ivjSpeedSwitchTripLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 2, 61, 16)));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpeedSwitchTripLbl;
    }

    /**
     * return the SpeedSwitchTripTxt property value.
     * @return JTextField
     */
    private JTextField getSpeedSwitchTripTxt()
    {
        if (ivjSpeedSwitchTripTxt == null)
        {
            try
            {
                ivjSpeedSwitchTripTxt = new JTextField();
                ivjSpeedSwitchTripTxt.setName("SpeedSwitchTripTxt");
                ivjSpeedSwitchTripTxt.setText("");
                ivjSpeedSwitchTripTxt.setBounds(OSAdjustment.rect(new Rectangle(158, 0, 55, 20)));
                ivjSpeedSwitchTripTxt.setHorizontalAlignment(JTextField.RIGHT);
                ivjSpeedSwitchTripTxt.addFocusListener(new TextboxFocusListener());
                ivjSpeedSwitchTripTxt.addActionListener(new TextboxActionListener());
                ivjSpeedSwitchTripTxt.addKeyListener(new KeyboardInputListener());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpeedSwitchTripTxt;
    }

    /**
     * return the SpeedSwitchTripUnitsLbl property value.
     * @return JLabel
     */
    private JLabel getSpeedSwitchTripUnitsLbl()
    {
        if (ivjSpeedSwitchTripUnitsLbl == null)
        {
            try
            {
                ivjSpeedSwitchTripUnitsLbl = new JLabel();
                ivjSpeedSwitchTripUnitsLbl.setName("SpeedSwitchTripUnitsLbl");
                ivjSpeedSwitchTripUnitsLbl.setText("rpm");
                ivjSpeedSwitchTripUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(218, 2, 29, 16)));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpeedSwitchTripUnitsLbl;
    }

    /**
     * handles any exception within the GUI.
     * <p>
     * @param exception
     */
    private void handleException(Throwable exception)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * hasChanged Has the trip point value changed?
     *
     * @return boolean
     */
    public boolean hasChanged()
    {
        return _hasChanged;
    }

    /**
     * initialize all the components of the SpeedTripSetpointPanel.
     */
    private void initialize()
    {
        try
        {
            setName("TimingSetpointPanel");
            setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(120, 24)));
            // Absolute positioning, so the setBounds rectangles on each child decide the layout.
            setLayout(null);
            setSize(OSAdjustment.dim(new Dimension(267, 44)));
            setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(120, 24)));
            add(getSpeedSwitchTripLbl(), getSpeedSwitchTripLbl().getName());
            add(getSpeedSwitchTripTxt(), getSpeedSwitchTripTxt().getName());
            add(getSpeedSwitchTripUnitsLbl(), getSpeedSwitchTripUnitsLbl().getName());
            add(getSpeedSwitchRadioButtonPanel(), getSpeedSwitchRadioButtonPanel().getName());
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Accepts digits, the locale's decimal separator and backspace.
     *
     * @param character int
     * @return boolean
     */
    private static boolean isValidChar(int character)
    {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());

        // 48 to 57 are the digits '0' to '9' and 8 is backspace. A minus sign is never accepted;
        // the sign comes only from the radio buttons.
        if (((character >= 48) && (character <= 57)) || (character == symbols.getDecimalSeparator()) ||
            (character == 8))
        {
            return true;
        }
        return false;
    }

    /**
     * main entry point - starts the part when it is run as an application
     * <p>
     * @param args java.lang.String[]
     */
    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame();
            SpeedTripSetpointPanel aSpeedTripSetpointPanel;
            aSpeedTripSetpointPanel = new SpeedTripSetpointPanel();
            frame.setContentPane(aSpeedTripSetpointPanel);
            frame.setSize(aSpeedTripSetpointPanel.getSize());
            frame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            // Insets are only known once the frame is shown, so the frame is then widened by them
            // to give the panel its full size.
            frame.show();
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * notify the ChangeListeners of the change
     */
    public synchronized void notifyValueChangeListeners()
    {
        // A new ChangeEvent with this panel as source is sent to each listener.
        Iterator i = _valueChangeListeners.iterator();
        while (i.hasNext())
        {
            ((javax.swing.event.ChangeListener)i.next()).stateChanged(
                    new javax.swing.event.ChangeEvent(this));
        }
    }

    /**
     * remove the ChangeListener of the field
     * @param listener
     */
    public void removeChangeListener(ChangeListener listener)
    {
        _valueChangeListeners.remove(listener);
    }

    /**
     * Sets the trip point; a negative value selects the first radio button and shows its magnitude.
     * @param value
     */
    public void setComponentValue(String value)
    {
        // Suppresses radio and Enter notifications while the value is set from code.
        _isUserChange = false;
        // The value must be empty or an integer string; anything else, such as "12.5", makes
        // parseInt throw. Empty is treated as 0.
        int intValue = value.length() != 0 ? Integer.parseInt(value) : 0;
        if (value.length() != 0 && intValue < 0)
        {
            // Drops the leading minus sign, so "-250" shows "250" with RADIO_BTN_1_INDEX selected.
            getSpeedSwitchTripTxt().setText(value.substring(1));
            getSpeedSwitchRadioButtonPanel().setSelectedIndex(RADIO_BTN_1_INDEX);
        }
        else
        {
            getSpeedSwitchTripTxt().setText(value);
            getSpeedSwitchRadioButtonPanel().setSelectedIndex(RADIO_BTN_2_INDEX);
        }
        _lastRadioButtonValue = getSpeedSwitchRadioButtonPanel().getSelectedIndex();
        // Cleared after a programmatic set, so only later typing marks the value as changed.
        _hasChanged = false;
        // Reselects the text if the field already has focus, so typing replaces the new value.
        if (getSpeedSwitchTripTxt().hasFocus())
        {
            getSpeedSwitchTripTxt().selectAll();
        }
        _isUserChange = true;
    }

    public void setEnabled(boolean enabled)
    {
        getSpeedSwitchTripTxt().setEnabled(enabled);
        getSpeedSwitchTripUnitsLbl().setEnabled(enabled);
        getSpeedSwitchRadioButtonPanel().setEnabled(enabled);
        // The text field's background follows the enabled state alongside the enabled flag.
        getSpeedSwitchTripTxt().setBackground(enabled ? SystemColor.window : SystemColor.control);
    }

    /**
     * sets Font object for radio buttons, in GUI
     *
     * @param font Font
     */
    public void setRadioButtonFont(Font font)
    {
        getSpeedSwitchRadioButtonPanel().setRadioButtonFont(font);
    }

    /**
     * sets text of the radio buttons
     *
     * @param buttonStrings String[]
     */
    public void setRadioButtonText(String[] buttonStrings)
    {
        getSpeedSwitchRadioButtonPanel().setRadioButtonList(buttonStrings);
    }
}
