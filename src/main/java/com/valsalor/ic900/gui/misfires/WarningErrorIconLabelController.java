package com.valsalor.ic900.gui.misfires;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * WarningErrorIconLabelController controls (sets/clears) a icon label based on the state of another Warning/Error.
 */
public class WarningErrorIconLabelController extends SingleParameterController
{
    private final JLabel _label;
    private final Icon _faultIcon;
    private final Icon _noFaultIcon;
    private final Icon _faultDisabledIcon;
    private final Icon _noFaultDisabledIcon;

    /**
     * Constructor
     *
     * @param label                Icon label to be controlled by this controller
     * @param faultIcon            Icon to be displayed when warning/error exists
     * @param noFaultIcon          Icon to be displayed when warning/error doesn't exist
     * @param faultDisabledIcon    Icon to be displayed when warning/error exists but controller if disabled
     * @param noFaultDisabledIcon  Icon to be displayed when warning/error doesn't exist but controller is disabled
     */
    public WarningErrorIconLabelController(JLabel label, Icon faultIcon, Icon noFaultIcon, Icon faultDisabledIcon, Icon noFaultDisabledIcon)
    {
        super();

        _label = label;
        _faultIcon = faultIcon;
        _noFaultIcon = noFaultIcon;
        _faultDisabledIcon = faultDisabledIcon;
        _noFaultDisabledIcon = noFaultDisabledIcon;

        // Set up so that icon for disabled fault doesn't exist will be displayed when disabled
        _label.setDisabledIcon(_noFaultDisabledIcon);

        // Initially, we are disabled
        disable();
    }

    /**
     * This controller doesn't do anything when asked to clear its state
     */
    public void clearValue()
    {
    }

    /**
     * Set controller so that it displays it's information as being disabled
     */
    public void disable()
    {
        // While disabled the label draws its disabled icon, which is the no-fault one until the
        // first value arrives.
        _label.setEnabled(false);
    }

    /**
     * Set controller so that it displays it's information as active
     */
    public void enable()
    {
        _label.setEnabled(true);
    }

    /**
     * Sets the value of the component.  Value is used to determine which icon to draw on this controller (fault or no fault)
     *
     * @param value Fault boolean state:  True = fault, False = no fault
     */
    public void setComponentValue(DataType value)
    {
        // Has fault not occurred
        if (value.equals(BooleanDataType.FALSE))
        {
            // Only a value equal to BooleanDataType.FALSE counts as no fault; any other value,
            // including one of another data type, shows the fault icons.
            _label.setIcon(_noFaultIcon);
            // The enabled and disabled icons are swapped together, so a later enable() or
            // disable() shows the current state without another value.
            _label.setDisabledIcon(_noFaultDisabledIcon);
        }

        // Else, assume fault has occurred
        else
        {
            _label.setIcon(_faultIcon);
            _label.setDisabledIcon(_faultDisabledIcon);
        }
    }
}
