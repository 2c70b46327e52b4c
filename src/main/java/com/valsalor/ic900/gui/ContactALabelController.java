package com.valsalor.ic900.gui;

import com.valsalor.gui.controllers.LabelController;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.DataType;

import java.text.DecimalFormat;

import javax.swing.JLabel;

/**
 * Controller for the Contact A status label.
 *
 */
public class ContactALabelController extends LabelController
{ 

    public ContactALabelController(JLabel contactALbl)
    {
        super(contactALbl, new DecimalFormat());
    }
    
    /**
     * @param  value  true - contact A closed , otherwise - contact A open
     * @see com.valsalor.gui.controllers.Controller#setComponentValue(com.valsalor.servlink.datatype.DataType)
     */
    public void setComponentValue(DataType value)
    {
        // Any value other than BooleanDataType.TRUE shows "open". A null value throws
        // NullPointerException.
        if( value.equals( BooleanDataType.TRUE ))
            setText("Contact A closed");
        else
            setText("Contact A open");
    }
}
