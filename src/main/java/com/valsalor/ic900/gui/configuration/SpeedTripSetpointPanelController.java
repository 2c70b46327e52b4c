/*
 * Binds a speed trip setpoint panel to a single parameter. The constructor registers this
 * controller for the panel's focus and change events. Change events write the typed value to the
 * parameter, and focus events report the write range to an optional listener.
 * getValueFromComponent truncates the panel text to an integer, and setParameterOnChange compares
 * the result with the parameter's displayable string to decide whether to write. The two range
 * methods rebuild the inherited range string with its lower bound replaced by 0.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.gui.controllers.ControllerWithConstraints;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.servlink.datatype.DataType;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SpeedTripSetpointPanelController extends SingleParameterController implements FocusListener, ChangeListener, ControllerWithConstraints {
	private final SpeedTripSetpointPanel _speedTripSetpointPanel;
	/**
	 * Optional receiver of range text. It stays null until
	 * setControllerWriteConstraintChangeListener is called, and every use checks for null first.
	 */
	private ControllerWriteConstraintChangeListener _controllerWriteConstraintChangeListener;
/**
 * Controller constructor comment.
 * @param speedTripSetpointPanel SpeedTripSetpointPanel
 */
public SpeedTripSetpointPanelController(SpeedTripSetpointPanel speedTripSetpointPanel) {
	super();
	_speedTripSetpointPanel = speedTripSetpointPanel;
	// The panel is used right away, so a null panel fails here rather than on the first event.
	_speedTripSetpointPanel.addFocusListener(this);
	_speedTripSetpointPanel.addChangeListener(this);
}
public void clearValue() {
}
public void disable() {
	_speedTripSetpointPanel.setEnabled(false);
}
public void enable() {
	_speedTripSetpointPanel.setEnabled(true);
}
/**
 * Invoked when a component gains the keyboard focus.
 */
public void focusGained(FocusEvent e) {
	notifyWriteConstraintChangeListener();
}
/**
 * Invoked when a component loses the keyboard focus.
 */
public void focusLost(FocusEvent e) {
	
	// Losing focus sends an empty string in place of the range text.
	if(_controllerWriteConstraintChangeListener != null)
		_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange("");
}
/**
 * The displayed lower bound is always 0.
 * @return java.lang.String
 */
public String getParameterWriteConstraintDisplayableString()
{
	// Splits on spaces and expects a word, a lower bound, a word and an upper bound, so "from 5 to
	// 300" becomes "from 0 to 300". Tokens after the fourth are dropped.
	StringTokenizer tokenizer = new StringTokenizer(super.getParameterWriteConstraintDisplayableString(), " ");
	String fixedRangeStr = "";
	try
	{
		fixedRangeStr += tokenizer.nextToken() + " ";
		// Parsed only to check that the lower bound is an integer; its value is discarded. A bound
		// such as "5.5" leads to the error text.
		Integer.parseInt(tokenizer.nextToken());
		fixedRangeStr += 0 + " ";
		fixedRangeStr += tokenizer.nextToken() + " ";
		int maximum = Integer.parseInt(tokenizer.nextToken());
		fixedRangeStr +=  Integer.toString(maximum);
	}
	catch(NumberFormatException nfe)
	{
		return "Error calculating range.";
	}
	return fixedRangeStr;
}
/**
 * The displayed lower bound is always 0.
 * @return java.lang.String
 */
public String getParameterWriteConstraintDisplayableString(DecimalFormat numberFormat)
{
	// The bounds must still parse as plain integers, so a format that writes decimals or grouping,
	// such as "1,000", gives the error text.
	StringTokenizer tokenizer = new StringTokenizer(super.getParameterWriteConstraintDisplayableString(numberFormat), " ");
	String fixedRangeStr = "";
	try
	{
		fixedRangeStr += tokenizer.nextToken() + " ";
		Integer.parseInt(tokenizer.nextToken());
		fixedRangeStr += 0 + " ";
		fixedRangeStr += tokenizer.nextToken() + " ";
		int maximum = Integer.parseInt(tokenizer.nextToken());
		fixedRangeStr +=  Integer.toString(maximum);
	}
	catch(NumberFormatException nfe)
	{
		return "Error calculating range.";
	}
	return fixedRangeStr;
}
public String getValueFromComponent() {
	try
	{
		String spValue = _speedTripSetpointPanel.getComponentValue();
		// The cast truncates toward zero: "12.7" gives 12 and "-3.9" gives -3, and each is then
		// reformatted.
		int value = (int) LocalFormat.parse(spValue).floatValue();
		return LocalFormat.format(value);
	}
	catch(ParseException pe)
	{
		// Rethrown as NumberFormatException so that setParameterOnChange's catch also handles
		// unparsable text.
		throw new NumberFormatException(pe.getMessage());
	}
}
private void notifyWriteConstraintChangeListener()
{
	if(_controllerWriteConstraintChangeListener == null)
		return;
	
	// Sent on focus gain, with the lower bound already forced to 0.
	_controllerWriteConstraintChangeListener.onControllerWriteConstraintChange(getParameterWriteConstraintDisplayableString());
}
public void setComponentValue(DataType value) {
	_speedTripSetpointPanel.setComponentValue(value.displayableString());
}
/**
 * @param onControllerWriteConstraintChangeListener ControllerWriteConstraintChangeListener
 */
public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener onControllerWriteConstraintChangeListener) {
	_controllerWriteConstraintChangeListener = onControllerWriteConstraintChangeListener;
}
/**
 * Sets the parameter to the new value represented by the component if one exists.
 */
protected void setParameterOnChange() {
	try
	{
		// An empty entry triggers refreshValue, and the checks below then run on the text the
		// panel holds afterwards.
		if(_speedTripSetpointPanel.getComponentValue().length() <= 0)
			refreshValue();
		// Writes if the panel reports a change or the truncated text differs. For example, "12.7"
		// against a parameter of "12" compares equal, so no write happens unless hasChanged is
		// true. Because of the short circuit, the text is only parsed when hasChanged is false.
		if(_speedTripSetpointPanel.hasChanged() ||
			!getValueFromComponent().equals(
				getParameterValue().displayableString())){
				setParamValue();
		}
	}
	catch(NumberFormatException nfe)
	{
		// Unparsable text, or a NumberFormatException from the write, leads to refreshValue
		// instead of a write.
		refreshValue();
	}
}
/**
 * Invoked when the target of the listener has changed its state.
 */
public void stateChanged(ChangeEvent event) {
	setParameterOnChange();
}
}
