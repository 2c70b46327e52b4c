/*
 * Shows a status text in a label by watching two status parameters and a tooth count parameter.
 * When parameter communication reports the namespace available, the three parameters are looked
 * up, this object subscribes to their value changes and adds them to the live parameter group;
 * when they become unavailable, it unsubscribes, drops them and disables both labels. Each change
 * notification, once all three hold values, combines the two status values into a 16-bit code and
 * shows the matching text, or the raw values when no code matches. Subclasses can replace the
 * texts through getErrorString.
 */
package com.valsalor.ic900.gui;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JLabel;

public class IgnitionStatusLabelController implements ParameterCommunicationStatusListener, ParameterValueChangedListener 
{
    /** The label that will display the status */
    private final JLabel _label;

    /**
     * Companion label that is enabled and disabled together with the status label; its text is
     * never set here.
     */
    private final JLabel _idLabel;

    /** The parameter that represents Ernum (first byte) */
    private Parameter _errnumParam;
    
    /** The parameter that represents Overspeed (first byte) */
    private Parameter _overspeedParam;

    /** The parameter that represents Ernum (second byte) */
    private Parameter _ernum2Param;

    /** The parameter that represents the number of teeth */
    private Parameter _numberOfTeeth;

    /** Status codes (second byte << 8 | first byte), matching ERROR_STRINGS by index */
    private static final int[] ERROR_CODES = new int[] { 0x0000, 0x0001, 0x0004, 0x0008, 0x000C,
            0x0010, 0xDE01, 0xDF01, 0xFE01, 0x0080, 0x0084, 0x00BE, 0x00BF,
            0x00EE, 0xFEBF, 0x00F6, 0x00FA, 0x00FC
    };

    /**
     * Parallel to ERROR_CODES: entry i describes ERROR_CODES[i], so both arrays must keep the same
     * order and length of 18.
     */
    private static final String[] ERROR_STRINGS = new String[] { "Firing",
            "Ready, no MPU's", "Trigger or gear tooth or tooth MPU warning",
            "Reset MPU Warning", "Cam MPU Warning", "Wait for 0 rpm warning/error",
            "Unknown engine application code", "Self test shutdown", "EE checksum error",
            "Self Test", "Burn In", "Overspeed shutdown",
            "Output failure rate exceeded", "Number of teeth error", "SCR fault",
            "CAM error", "Reset error",
            "Trigger/tooth count error" };

    /** The controller must be passed a label that will display the status and its id **/
    public IgnitionStatusLabelController(JLabel aLabel, JLabel anIdLabel)
    {
        _label = aLabel;
        _idLabel = anIdLabel;
    }

    public void bandwidthNeeded() throws InterruptedException
    {}

    public void bandwidthNotNeeded() throws InterruptedException
    {}

    /**
     * Hook for subclasses to supply other texts; i is the index of the matched entry in
     * ERROR_CODES.
     */
    protected String getErrorString(final int i)
    {
        return ERROR_STRINGS[i];
    }

    public boolean parameterChangedNotification() throws InterruptedException
    {
        // Nothing is shown until all three parameters hold values, since setLabelText reads them;
        // both paths return false.
        if (!_errnumParam.isValued() || !_ernum2Param.isValued()
                || !_numberOfTeeth.isValued())
            return false;
        
        setLabelText();
        
        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace)
            throws InterruptedException
    {
        try {
            // All three lookups run before any listener or group registration, so a missing name
            // leaves no listener attached; the exception is rethrown unchecked with only its
            // message, and the labels keep their previous enabled state.
            _errnumParam = paramNamespace.parameter("ERRNUM");
            _ernum2Param = paramNamespace.parameter("ERNUM2");
            _numberOfTeeth = paramNamespace.parameter("GEAR_CNT1");
            _errnumParam.addValueChangedListener(this);
            _ernum2Param.addValueChangedListener(this);
            _numberOfTeeth.addValueChangedListener(this);
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_errnumParam, 250);
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_ernum2Param, 250);
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_numberOfTeeth, 250);

        } catch (ParameterNotAvailableException e) {
            throw new RuntimeException(e.getMessage());
        }
        _label.setEnabled(true);
        _idLabel.setEnabled(true);
    }

    public void parametersUnavailable() throws InterruptedException
    {
        // The null checks let this run before parametersAvailable, or twice in a row, without
        // failing.
        if (_errnumParam != null) {
            _errnumParam.removeValueChangedListener(this);
            _errnumParam = null;
        }
        if (_ernum2Param != null) {
            _ernum2Param.removeValueChangedListener(this);
            _ernum2Param = null;
        }
        if (_numberOfTeeth != null) {
            _numberOfTeeth.removeValueChangedListener(this);
            _numberOfTeeth = null;
        }
        _label.setEnabled(false);
        _idLabel.setEnabled(false);
    }

    /**
     * ERNUM2 forms the high byte and ERRNUM the low byte: ERNUM2 0xDF with ERRNUM 0x01 gives
     * 0xDF01, which matches index 7, "Self test shutdown".
     */
    private void setLabelText()
    {
        final int errnumValue = ((CharacterDataType) _errnumParam.value()).getValue();
        final int ernum2Value = ((CharacterDataType) _ernum2Param.value()).getValue();
        for (int i = 0; i < ERROR_CODES.length; i++)
            if (ERROR_CODES[i] == (ernum2Value << 8 | errnumValue)) {
                // Only code 0x00EE (index 13, "Number of teeth error") appends the tooth count
                // parameter's displayable value after a colon.
                if ((ernum2Value << 8 | errnumValue) != 0x00EE)
                    _label.setText(getErrorString(i));
                else
                    _label.setText(getErrorString(i) + ": "
                            + _numberOfTeeth.value().displayableString());
                return;
            }

        // With no match, both values are shown in decimal, low byte first: ERRNUM 5 with ERNUM2 2
        // forms 0x0205, which is not listed, so the label reads "Unknown status: 5, 2".
        _label.setText("Unknown status: " + Integer.toString(errnumValue) + ", "
                + Integer.toString(ernum2Value));

    }
    
}
