/*
 * Keeps a Swing list of firing interval sequences in step with 28 device sequence parameters and
 * the coil count parameter. Once parametersAvailable binds the parameters, a change to the coil
 * count, the strokes combo box or the dual radio panel refills the list from FiringIntervals and
 * reselects the current sequence. A change to the sequence parameters is joined into a dash string
 * and selected in the list. When the list loses focus, the selected sequence is written back,
 * scaled by 100 and ended by 65535, and the registered listeners are told. _firingInterval holds
 * the sequence in use, and _writingFiringIntervalParams keeps the controller's own writes from
 * being read back as new input.
 */
package com.valsalor.ic900.gui.configuration.firingintervals;

import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.controllers.ControllerValueChangeListener;
import com.valsalor.ic900.configuration.IC9XXConfiguration;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JList;

public class FiringIntervalsController implements ParameterCommunicationStatusListener
{
    /**
     * Set by parametersAvailable and cleared by parametersUnavailable; its value is read as a
     * CharacterDataType coil count whenever the list is refilled.
     */
    private Parameter _numCoilsParam;

    /** Handles the event where the number of strokes has changed.
     */
    class NumStrokesActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            // Refilling can fall back to the first entry when the current sequence is not offered,
            // and that fallback writes the parameters.
            setFiringIntervalsListBox();
        }
    }
    
    /** Handles the event where the operation mode (dual/unique) has changed.
     */
    class IsDualActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            setFiringIntervalsListBox();
        }
    }
    
    /** Handles the event where the firing intervals list box loses focus.
     */
    class FiringIntervalsListBoxFocusListener implements FocusListener
    {
        public void focusGained(FocusEvent fe)
        {
        }
        
        public void focusLost(FocusEvent fe)
        {
            // The write comes before the notification, so listeners run only after the new
            // sequence has been sent to the parameters.
            setFiringIntervalParams();
            notifyValueChangeListeners();
        }
    }
    
    /** Handles the event where a firing interval parameter has been changed.
     */
    class FiringIntervalsParameterValueChangedListener implements ParameterValueChangedListener
    {
        public boolean parameterChangedNotification() throws InterruptedException
        {
            // Our own write of a chosen sequence is not a new sequence: half written, it would
            // select another entry and write that over the choice.
            if (_writingFiringIntervalParams)
            {
                return false;
            }
            // Nothing is built until every one of the 28 parameters has been read, so early
            // notifications during the initial reads are ignored.
            for (int i = 0; i < FIRING_INTERVALS_ARRAY_SIZE; ++i)
            {
                if ((_firingIntervalParams[i] == null) ||
                    !_firingIntervalParams[i].isValued())
                {
                    return false;
                }
            }
            
            String firingInterval = "";
            for (int i = 0; i < FIRING_INTERVALS_ARRAY_SIZE; ++i)
            {
                int firingIntervalValue = ((UnsignedShortDataType)_firingIntervalParams[i].value()).getValue();
            
                // 65535 marks the end of the sequence; drop the trailing dash.
                if (firingIntervalValue == 65535)
                {
                    if (firingInterval.length() > 0)
                    {
                        firingInterval = firingInterval.substring(0, firingInterval.length() - 1);
                    }
                    break;
                }
            
                // Stored values are hundredths: 9000 becomes 90 and is printed without a decimal,
                // while a fractional result keeps the double's full text.
                double actual = firingIntervalValue * READ_MULTIPLIER;
            
                if (Math.round(actual) == actual)
                {
                    firingInterval += Math.round(actual) + "-";
                }
                else
                {
                    firingInterval += actual + "-";
                }
            }
            
            // Each of the 28 parameters notifies separately, so selection runs only when the
            // assembled string actually differs from the one in use.
            if ((_firingInterval == null) ||
                    !_firingInterval.equals(firingInterval))
            {
                _firingInterval = firingInterval;
                selectFiringInterval();
            }
            
            return true;
        }
    }
    
    /** Handles the event where the number of coils has changed.
     */
    class NumCoilsParameterValueChangedListener implements ParameterValueChangedListener
    {
        public boolean parameterChangedNotification() throws InterruptedException
        {
            // A coil change arriving before the coil count has been read is ignored, since the
            // list is filtered by that count.
            if (!_numCoilsParam.isValued())
            {
                return false;
           }
            
            setFiringIntervalsListBox();
            
            if (_firingInterval != null)
            {
                selectFiringInterval();
            }
            
            return false;
        }
    }
    
    /**
     * Element i is bound to SEQ_DATA[i]; the elements stay null until parametersAvailable.
     */
    private Parameter[] _firingIntervalParams = new Parameter[FIRING_INTERVALS_ARRAY_SIZE];
    private final JComboBox _numStrokesComboBox;
    private final RadioButtonPanel _isDualRadioButtonPanel;
    private final JList _firingIntervalsListBox;
    private final FiringIntervals _firingIntervals;
    /**
     * Dash-separated sequence last read from the parameters or chosen in the list; null until
     * either happens.
     */
    private String _firingInterval;
    private boolean _writingFiringIntervalParams = false;
    private final IC9XXConfiguration _configuration;
    
    private final ArrayList _valueChangeListeners = new ArrayList();
    
    /**
     * Sequence slots on the device; a sequence shorter than this is ended by a 65535 element.
     */
    private static final int FIRING_INTERVALS_ARRAY_SIZE = 28;
    /**
     * Written values are list values times 100, and read values are scaled back by 0.01.
     */
    private static final int WRITE_MULTIPLIER = 100;
    private static final double READ_MULTIPLIER = 0.01; 
    
    private FiringIntervalsParameterValueChangedListener _firingIntervalsListener;
    private NumCoilsParameterValueChangedListener _numCoilsListener;

    /**
     * Only the Swing listeners are registered here; the parameters are bound later by
     * parametersAvailable.
     */
    public FiringIntervalsController(IC9XXConfiguration configuration, FiringIntervals firingIntervals, 
                                     JComboBox numStrokesComboBox, RadioButtonPanel isDualRadioButtonPanel, JList firingIntervalsListBox)
    {
        _configuration = configuration;
        _firingInterval = null;
        
        _firingIntervals = firingIntervals;
        _firingIntervalsListBox = firingIntervalsListBox;
        _numStrokesComboBox = numStrokesComboBox;
        
        _numStrokesComboBox.addActionListener(new NumStrokesActionListener());
        _isDualRadioButtonPanel = isDualRadioButtonPanel;        
        _isDualRadioButtonPanel.addActionListener(new IsDualActionListener());
        _firingIntervalsListBox.addFocusListener(new FiringIntervalsListBoxFocusListener());
    }
    
    public void addControllerValueChangedListener(ControllerValueChangeListener listener)
    {
        // A null listener is ignored; the same listener added twice is notified twice.
        if (listener != null)
        {
            _valueChangeListeners.add(listener);
        }
    }
    
    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }
    
    protected void notifyValueChangeListeners()
    {
        // An InterruptedException from one listener is swallowed so the remaining listeners are
        // still notified.
        for (Iterator iter = _valueChangeListeners.iterator(); iter.hasNext(); )
        {
            try
            {
                ((ControllerValueChangeListener)iter.next()).onUserChangeValue();
            }
            catch (InterruptedException ie)
            {
                // Doing nothing to allow the other listeners to execute.
            }
        }
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) 
                                    throws InterruptedException
    {
        // Fresh listener objects are created on each binding, so parametersUnavailable can remove
        // exactly the ones added here.
        _firingIntervalsListener = new FiringIntervalsParameterValueChangedListener();
        _numCoilsListener = new NumCoilsParameterValueChangedListener();
        
        try
        {
            _numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
            
            for (int i = 0; i < FIRING_INTERVALS_ARRAY_SIZE; ++i)
            {
                // Each sequence parameter gets the shared listener and a read request; the coil
                // parameter is bound after them.
                _firingIntervalParams[i] = paramNamespace.parameter("SEQ_DATA[" + i + "]");
                _firingIntervalParams[i].addValueChangedListener(_firingIntervalsListener);
                _firingIntervalParams[i].updateValue();
            }
            
            _numCoilsParam.addValueChangedListener(_numCoilsListener);
            _numCoilsParam.updateValue();
        }
        catch (ParameterNotAvailableException pnae)
        {
            // A missing parameter aborts the binding with an unchecked exception; parameters bound
            // before it keep their listeners.
            throw new RuntimeException(pnae.getMessage());
        }
    }
    
    public void parametersUnavailable() throws InterruptedException
    {
        // Each parameter is unhooked only if bound, so this also works after a partial or repeated
        // binding.
        if (_numCoilsParam != null)
        {
            _numCoilsParam.removeValueChangedListener(_numCoilsListener);
            _numCoilsParam = null;
            _numCoilsListener = null;
        }
        
        for (int i = 0; i < FIRING_INTERVALS_ARRAY_SIZE; ++i)
        {
            if (_firingIntervalParams[i] != null)
            {
                _firingIntervalParams[i].removeValueChangedListener(_firingIntervalsListener);
                _firingIntervalParams[i] = null;
            }
        }
        
        _firingIntervalsListener = null;
    }
    
    /**
     * Looks for an entry equal to _firingInterval. A match is selected, scrolled into view and
     * clears the configuration error. With an empty list the error flag is raised. Otherwise the
     * first entry is adopted, written to the parameters and reported to the listeners.
     */
    private void selectFiringInterval()
    {
        for (int i = 0; i < _firingIntervalsListBox.getModel().getSize(); ++i)
        {
            if (((String)_firingIntervalsListBox.getModel().getElementAt(i)).equals(_firingInterval))
            {
                _firingIntervalsListBox.setSelectedIndex(i);
                _firingIntervalsListBox.scrollRectToVisible(_firingIntervalsListBox.getCellBounds(i,i));
                _firingIntervalsListBox.repaint();
                _configuration.firingIntervalsNotConfiguredError = false;
                return;
            }
        }
        
        if (_firingIntervalsListBox.getModel().getSize() <= 0)
        {
            _firingIntervalsListBox.setSelectedIndex(-1);
            _configuration.firingIntervalsNotConfiguredError = true;
        }
        else
        {
            _firingIntervalsListBox.setSelectedIndex(0);
            _firingInterval = (String)_firingIntervalsListBox.getModel().getElementAt(0);
            setFiringIntervalParams();
            _configuration.firingIntervalsNotConfiguredError = false;
            notifyValueChangeListeners();
        }
    }
    
    /** Writes the values of the selected firing interval to the firing interval parameters.
     */
    private void setFiringIntervalParams()
    {
        // Works from the list's current selection, not from _firingInterval, and does nothing when
        // nothing is selected.
        String firingInterval = (String)_firingIntervalsListBox.getSelectedValue();
        
        if (firingInterval == null)
        {
            return;
        }
        
        StringTokenizer tokenizer = new StringTokenizer(firingInterval, "-");
        int i = 0;
        // The list shows this sequence from now on, as the parameters will hold it.
        _firingInterval = firingInterval;
        // Set before any write so the parameter listener ignores the notifications that these
        // writes cause.
        _writingFiringIntervalParams = true;
        
        try
        {
            while (tokenizer.hasMoreTokens())
            {
                // Example: "90-72" writes 9000 and 7200 to elements 0 and 1, then 65535 to element
                // 2; the cast to int drops any fraction left after scaling.
                int value = (int)(Float.parseFloat(tokenizer.nextToken()) * WRITE_MULTIPLIER);
                _firingIntervalParams[i].writeValue(String.valueOf(value), NumberFormat.getInstance(Locale.US));
                ++i;
            }
            
            // 65535 marks the end of the sequence.
            _firingIntervalParams[i].writeValue("65535", NumberFormat.getInstance(Locale.US));
        }
        catch (ParseException pe)
        {
            // A value the parameter cannot format is turned into an unchecked exception; an
            // interrupted write stops silently with only part of the sequence written.
            throw new RuntimeException(pe.getMessage());
        }
        catch (InterruptedException ie)
        {
        }
        finally
        {
            // Cleared in finally so a failed write cannot leave later parameter notifications
            // ignored.
            _writingFiringIntervalParams = false;
        }
    }

    /** Updates the listbox with the appropriate firing intervals based on the current combo box 
     *  selection.
     */
    private void setFiringIntervalsListBox()
    {
        // Without the firing-intervals archive there is nothing to offer, and the list stays empty.
        if (_firingIntervals == null)
        {
            return;
        }
        
        Object[] intervalStrings;

        // Radio index 2 means dual; index -1 on either control means that filter is not applied.
        // With both chosen, one exact key is looked up; with neither, every stroke count and mode
        // for the coil count is gathered; with one chosen, only that filter is applied.
        if ((_isDualRadioButtonPanel.getSelectedIndex() != -1) &&
            (_numStrokesComboBox.getSelectedIndex() != -1))
        {
            // This overload takes strokes before coils, while the other lookups take coils first.
            intervalStrings = _firingIntervals.getFiringIntervalStrings(Integer.parseInt((String)_numStrokesComboBox.getSelectedItem()), 
                    ((CharacterDataType)_numCoilsParam.value()).getValue(),
                    (_isDualRadioButtonPanel.getSelectedIndex() == 2) ? true : false);
        }
        else if ((_isDualRadioButtonPanel.getSelectedIndex() == -1) &&
                 (_numStrokesComboBox.getSelectedIndex() == -1))
        {
            intervalStrings = _firingIntervals.getFiringIntervalStrings(((CharacterDataType)_numCoilsParam.value()).getValue());
        }
        else if (_isDualRadioButtonPanel.getSelectedIndex() == -1)
        {        
            intervalStrings = _firingIntervals.getFiringIntervalStrings(((CharacterDataType)_numCoilsParam.value()).getValue(),
                    Integer.parseInt((String)_numStrokesComboBox.getSelectedItem()));
        }
        else
        {
            intervalStrings = _firingIntervals.getFiringIntervalStrings(((CharacterDataType)_numCoilsParam.value()).getValue(),
                    (_isDualRadioButtonPanel.getSelectedIndex() == 2) ? true : false);
        }
        
        // Replacing the list data drops any selection, so the current sequence is selected again
        // below.
        _firingIntervalsListBox.setListData(intervalStrings);

        if (_firingInterval != null)
        {
            selectFiringInterval();
        }
    }

}
