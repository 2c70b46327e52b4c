/*
 * Shows the state of the J1939 CAN link as text on a Swing label, built from three device
 * parameters. When parameters become available, parametersAvailable looks up CANOP,
 * J1939OperatingMode and GLOBAL_TE, registers this object as their value listener and enables both
 * labels. parametersUnavailable stops listening, drops the references and disables the labels.
 * Each value change calls parameterChangedNotification, which rebuilds the text through
 * setLabelText only once all three parameters are present and valued.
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

public class J1939CANStatusLabelController
        implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{

    /**
     * Receives the status text, and is enabled and disabled together with _idLabel.
     */
    private final JLabel _label;

    /**
     * Only its enabled state changes here; its text is never set by this class.
     */
    private final JLabel _idLabel;

    /**
     * The three parameter fields are null until parametersAvailable and again after
     * parametersUnavailable; the null checks in parameterChangedNotification rely on this.
     */
    private Parameter _operatingModeParam;

    private Parameter _canopParam;

    private Parameter _globalTEParam;

    public J1939CANStatusLabelController(JLabel label, JLabel idLabel)
    {
        _label = label;
        _idLabel = idLabel;
    }

    @Override
    public void bandwidthNeeded() throws InterruptedException
    {
        // nothing to do here
    }

    @Override
    public void bandwidthNotNeeded() throws InterruptedException
    {
        // nothing to do here
    }

    /* (non-Javadoc)
     * @see com.valsalor.servlink.parameter.ParameterValueChangedListener#parameterChangedNotification()
     */
    @Override
    public boolean parameterChangedNotification() throws InterruptedException
    {
        // A missing or not yet valued parameter skips the update, so the label keeps its previous
        // text until a notification arrives while all three have values.
        if (_canopParam == null || !_canopParam.isValued()
                || _operatingModeParam == null
                || !_operatingModeParam.isValued() 
                || _globalTEParam == null
                || !_globalTEParam.isValued()) {
            return false;
        }

        setLabelText();

        // Returns false on both paths, whether or not the label was updated.
        return false;
    }

    /* (non-Javadoc)
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
     */
    @Override
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try {
            _canopParam = paramNamespace.parameter("CANOP");
            _canopParam.addValueChangedListener(this);
            // CANOP's value is requested once here, and CANOP is not added to the live parameter
            // group the way the other two parameters are.
            _canopParam.updateValue();

            _operatingModeParam = paramNamespace.parameter("J1939OperatingMode");
            _operatingModeParam.addValueChangedListener(this);
            // Like GLOBAL_TE below, this parameter goes into the live parameter group with the
            // argument 250.
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_operatingModeParam, 250);
            
            _globalTEParam = paramNamespace.parameter("GLOBAL_TE");
            _globalTEParam.addValueChangedListener(this);
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_globalTEParam, 250);

        } catch (ParameterNotAvailableException e) {
            // A failed lookup becomes an unchecked exception that carries only the message, and
            // the labels stay disabled because the enabling lines below are skipped.
            throw new RuntimeException(e.getMessage());
        }

        _label.setEnabled(true);
        _idLabel.setEnabled(true);
    }

    /* (non-Javadoc)
     * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
     */
    @Override
    public void parametersUnavailable() throws InterruptedException
    {
        // Each listener is removed before its reference is nulled; the null guards make a repeated
        // call, or a call before parametersAvailable, do nothing for that parameter.
        if (_canopParam != null) {
            _canopParam.removeValueChangedListener(this);
            _canopParam = null;
        }

        if (_operatingModeParam != null) {
            _operatingModeParam.removeValueChangedListener(this);
            _operatingModeParam = null;
        }
        
        if (_globalTEParam != null) {
            _globalTEParam.removeValueChangedListener(this);
            _globalTEParam = null;
        }

        _label.setEnabled(false);
        _idLabel.setEnabled(false);
    }

    /**
     * Get the J1939 operating mode and set the text for the label
     */
    private void setLabelText()
    {

        // The casts assume all three values are CharacterDataType; any other type throws
        // ClassCastException.
        int canopValue = ((CharacterDataType)_canopParam.value()).getValue();
        int operatingModeValue = ((CharacterDataType)_operatingModeParam.value()).getValue();
        int globalTEValue = ((CharacterDataType)_globalTEParam.value()).getValue();

        // A CANOP value of zero overrides everything else, and the other two values are read but
        // unused in that case.
        if (canopValue == 0) {
            _label.setText("CAN disabled");
        } else {
            // bit 2 set: global timing and energy values not yet received
            String text = "";
            // Example: GLOBAL_TE 0x06 has bit 2 set, so with operating mode 0x02 the label reads
            // "Waiting for global timing and energy values -- Active".
            if ((globalTEValue & 0x04) == 0x04) {
                text = text + "Waiting for global timing and energy values";
            } else {
                text = text + "Global timing and energy values received";
            }

            switch (operatingModeValue) {
                case 0x01:
                    text = text + "  -- Waiting to enable CAN communication";
                    break;

                case 0x02:
                    text = text + " -- Active";
                    break;

                case 0xFF:
                    text = text + " -- Can't claim address: Power has to be cycled to start CAN";
                    break;

                // Any mode other than 0x01, 0x02 and 0xFF, such as 0x00, is reported as
                // intermediate.
                default:
                    text = text + " -- Intermediate operating mode";
                    break;
            }

            _label.setText(text);
        }
    }
}
