/*
 * Binds a TimingSetpointPanel to one parameter: parameter values are formatted into the panel, and
 * text typed into the panel is parsed and written back when the panel reports a change or loses
 * focus. While the panel has focus, one optional listener is given a text of the parameter's write
 * range, built from the superclass text with two extra fraction digits. Losing focus clears that
 * text with an empty string. The id and units labels follow the panel's enabled state. Binding
 * through setParameter also subscribes to write constraint changes, so a range change shows up
 * while the panel is focused.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.Constants;
import com.valsalor.gui.controllers.ControllerWithConstraints;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.WriteConstraintChangedListener;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Controller for the TimingSetpointPanel.  It shows the parameter value in the panel and writes the value
 * entered in the panel back to the parameter.
 */
public class TimingSetpointPanelController extends SingleParameterController implements ControllerWithConstraints, FocusListener, ChangeListener,
        WriteConstraintChangedListener {
    private final TimingSetpointPanel _timingSetpointPanel;
    private final JLabel _idLabel; 
    /**
     * Null when the three-argument constructor is used, so enable and disable check it before use.
     */
    private final JLabel _unitsLabel;
    private final DecimalFormat _numberFormat;
    /**
     * Holds at most one listener; setting another replaces it, and null turns range notifications
     * off.
     */
    private ControllerWriteConstraintChangeListener _controllerWriteConstraintChangeListener;

    public TimingSetpointPanelController(TimingSetpointPanel timingSetpointPanel, JLabel idLabel, DecimalFormat numberFormat) {
    	this(timingSetpointPanel, idLabel, null, numberFormat);
    }
    
    public TimingSetpointPanelController(TimingSetpointPanel timingSetpointPanel, JLabel idLabel, JLabel unitsLabel, DecimalFormat numberFormat) {
        _timingSetpointPanel = timingSetpointPanel;
        _idLabel = idLabel;
        _unitsLabel = unitsLabel;
        _numberFormat = numberFormat;
        
        // Both listeners call setParameterOnChange, so a value can be written on a state change
        // and again on focus loss. The comparison there skips the second write when nothing
        // differs.
        _timingSetpointPanel.addFocusListener(this);
        _timingSetpointPanel.addChangeListener(this);
    }

    public void clearValue() {
    }

    public void disable() {
    	if (_idLabel != null) {
    		_idLabel.setEnabled(false);
    	}
    	if (_unitsLabel != null) {
    		_unitsLabel.setEnabled(false);
    	}
        _timingSetpointPanel.setEnabled(false);
    }

    public void enable() {
    	if (_idLabel != null) {
    		_idLabel.setEnabled(true);
    	}
    	if (_unitsLabel != null) {
    		_unitsLabel.setEnabled(true);
    	}
        _timingSetpointPanel.setEnabled(true);
    }

    public void focusGained(FocusEvent e) { 
        // Shows the range as soon as the panel is entered, so the listener always describes the
        // focused field.
        notifyWriteConstraintChangeListener();
    }

    public void focusLost(FocusEvent e) {
        setParameterOnChange();
        // Clear the write constraints shown by the listener.
        if (_controllerWriteConstraintChangeListener != null) {
        	_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange("");
        }
    }
    
    public String getParameterWriteConstraintDisplayableString() {
    	// Uses the shared two-decimal format widened to four fraction digits and returns the
    	// superclass text unchanged.
    	return super.getParameterWriteConstraintDisplayableString(getScaledNumberFormat(Constants.TWO_DECIMAL_FORMAT));

    }
    
    public String getParameterWriteConstraintDisplayableString(DecimalFormat numberFormat) {
    	// This decimal format is used to display the max value and is separate from the one used
    	// to display the individual values
    	if (numberFormat == null) {
    		return "";
    	}
    	
    	String writeConstraint = "";
    	// The superclass text is split on spaces and is expected to be four tokens: a min label, a
    	// min value, a max label and a max value. Fewer tokens make nextToken throw
    	// NoSuchElementException, which is not caught here.
    	StringTokenizer tokenizer = new StringTokenizer(super.getParameterWriteConstraintDisplayableString(getScaledNumberFormat(numberFormat)), " ");//$NON-NLS-N$
    	try {
	    	String minLabel;
	    	String maxLabel;
	    	float maxValue;
	    	
	    	minLabel = tokenizer.nextToken();
	    	// The minimum is parsed only so that a non-numeric token still raises ParseException;
	    	// its value is not kept.
	    	LocalFormat.parse(tokenizer.nextToken()).floatValue();
	    	maxLabel = tokenizer.nextToken();
	    	maxValue = LocalFormat.parse(tokenizer.nextToken()).floatValue();

	    	// The minimum shown is always 0 formatted with the panel's own format, while the
	    	// maximum uses float string conversion. For example, tokens "Min 0.0000 Max 12.5000"
	    	// give "Min 0.00 Max 12.5" with a two-decimal panel format.
	    	writeConstraint = minLabel + " " + _numberFormat.format(0.00) + " " + maxLabel + " " + maxValue;
	    	
    	}
    	catch (NumberFormatException e) {
    		return "Error calculating range.";
    	}
    	catch (ParseException pe) {
    		return "Error calculatingRange";
    	}
    	
        return writeConstraint;
    }
    
    protected DecimalFormat getScaledNumberFormat(DecimalFormat numberFormat) {
    	// Works on a clone, so the caller's format, often a shared constant, keeps its digit
    	// settings. For example, a format with two minimum and two maximum fraction digits becomes
    	// four and four.
    	DecimalFormat newNumberFormat = (DecimalFormat)numberFormat.clone();
    	newNumberFormat.setMaximumFractionDigits(numberFormat.getMaximumFractionDigits() + 2); // 2 for the time scale
    	newNumberFormat.setMinimumFractionDigits(numberFormat.getMinimumFractionDigits() + 2); // 2 for the time scale
    	
    	return newNumberFormat;
    }

    public String getValueFromComponent() {
        if (_numberFormat != null) {
            try {
                // Number.toString removes locale grouping. For example, "1,234.5" parsed with a
                // grouping format returns "1234.5".
                return _numberFormat.parse(_timingSetpointPanel.getComponentValue()).toString();
            }
            catch (ParseException e) {
                // On unparsable text the value is refreshed, and the method then returns whatever
                // text the panel holds afterwards.
                refreshValue();
            }
        }
        return _timingSetpointPanel.getComponentValue();
    }
    
    private void notifyWriteConstraintChangeListener() {
    	if (_controllerWriteConstraintChangeListener == null) {
    		return;
    	}
    	
        // Without a panel format, the no-argument overload falls back to the shared two-decimal
        // format.
        if (_numberFormat != null) {
        	_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange(getParameterWriteConstraintDisplayableString(_numberFormat));
        }
        else {
        	_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange(getParameterWriteConstraintDisplayableString());
        }
    }

    public void setComponentValue(DataType value) {
        if (_numberFormat != null) {
            _timingSetpointPanel.setComponentValue(value.displayableString(_numberFormat));
        }
        else {
            _timingSetpointPanel.setComponentValue(value.displayableString());
        }
    }
    
    public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener){
    	// NOTE: right now this only allows for one write constraint listener
    	_controllerWriteConstraintChangeListener = listener;
    }

    /**
     * Registers for write constraint changes of the parameter, then sets it.
     */
    public void setParameter(Parameter param) throws InterruptedException {
        // Registers before the superclass binds the parameter, so no constraint change made during
        // binding is missed.
        param.addWriteConstraintChangedListener(this);
        super.setParameter(param);
    }
    
    protected void setParameterOnChange() {
        try {
            // Empty text is replaced by a refresh before the comparison below, so an emptied field
            // is not parsed as a number.
            if (_timingSetpointPanel.getComponentValue().length() <= 0) {
                refreshValue();
            }

            // Writes when the panel says it changed or when the typed value, reformatted, differs
            // from the parameter's current display string. For example, typing "1.5" against a
            // displayed "1.50" with a two-decimal format gives equal strings, so nothing is
            // written.
            if (_timingSetpointPanel.hasChanged() || !getFormattedValueFromComponent().equals(getParameterValue().displayableString(_numberFormat))) {
                setParamValue();
            }
        }
        catch (NumberFormatException nfe) {
            // Double.parseDouble in getFormattedValueFromComponent throws this when the text
            // cannot be read as a number; the field is then refreshed instead of written.
            refreshValue();
        }
    }

    private String getFormattedValueFromComponent() {
        String value = getValueFromComponent();
        // Formatting the parsed value gives the same string shape as the parameter's display
        // string, which setParameterOnChange compares it with.
        return _numberFormat == null ? value : _numberFormat.format(Double.parseDouble(value));
    }

    public void stateChanged(ChangeEvent event) {
    	setParameterOnChange();
    }
    
    public boolean writeConstraintChangedNotification() {
    	// Range updates for an unfocused panel are ignored; the next focusGained shows the current
    	// range.
    	if (_timingSetpointPanel.hasFocus()) {
    		notifyWriteConstraintChangeListener();
    	}
    	return false;
    }
}
