/*
 * Keeps a label saying whether timing schedule A or B is active, driven by two controller
 * parameters. When parameters become available it looks both up, registers itself as their value
 * listener, requests a value for SCHEDA and puts the schedule-B flag into the live parameter group
 * with 250. Each value change, once both parameters hold values, posts a label update to the Swing
 * event thread. Schedule B is shown only when SCHEDA equals character 0 and the B flag is TRUE;
 * every other combination shows A. When parameters become unavailable, the listeners are removed,
 * both fields are cleared and the label is disabled.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ActiveTimingScheduleLabelController
    implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{    
    private Parameter _scheduleBActiveParam;
    private Parameter _disableScheduleSwitchingParam;
    private final JLabel _activeTimingScheduleLbl;
    /**
     * Character 0 is the SCHEDA value meaning switching is not disabled; only that exact value
     * lets schedule B be reported.
     */
    private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);
    
    public ActiveTimingScheduleLabelController(JLabel activeTimingScheduleLbl) throws InterruptedException
    {
        _activeTimingScheduleLbl = activeTimingScheduleLbl;
    }
        
    public void bandwidthNeeded() throws InterruptedException
    {
        //Do nothing
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
        //Do nothing
    }    

    public boolean parameterChangedNotification() throws InterruptedException
    {
        // SCHEDA gets its listener and value request before the schedule-B parameter is looked up,
        // so a notification can arrive while _scheduleBActiveParam is still null.
        if(_disableScheduleSwitchingParam == null || _scheduleBActiveParam == null)
            return false;
        
        if(_disableScheduleSwitchingParam.isValued() && _scheduleBActiveParam.isValued())
        {
            // The deferred runnable keeps local copies, so it uses the parameters checked here
            // even if parametersUnavailable clears the fields before it runs.
            final Parameter disableScheduleSwitchingParam = _disableScheduleSwitchingParam;
            final Parameter scheduleBActiveParam = _scheduleBActiveParam;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // For example, SCHEDA = 0 with the flag TRUE gives B, and SCHEDA = 1 with the
                    // flag TRUE gives A.
                    if(disableScheduleSwitchingParam.value().equals(FALSE_AS_CHARACTER) &&
                       scheduleBActiveParam.value().equals(BooleanDataType.TRUE))
                    {
                            _activeTimingScheduleLbl.setText("Timing schedule B is active.");
                    }
                    else
                    {
                        _activeTimingScheduleLbl.setText("Timing schedule A is active.");
                    }
                }
            });                
        }
        return false;
    }

    public void parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace paramNamespace)
        throws InterruptedException
    {
        try
        {
            _disableScheduleSwitchingParam = paramNamespace.parameter("SCHEDA");            
             _disableScheduleSwitchingParam.addValueChangedListener(this);
            _disableScheduleSwitchingParam.updateValue();
            
            _scheduleBActiveParam = paramNamespace.parameter("P4_REGISTER.SCHED_B_ACTIVE");
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_scheduleBActiveParam, 250);
            _scheduleBActiveParam.addValueChangedListener(this);
        }
        catch (ParameterNotAvailableException e)
        {
            // Only the message is kept, and the label stays disabled because the enabling step
            // below is not reached.
            throw new RuntimeException(e.getMessage());
        }
        _activeTimingScheduleLbl.setEnabled(true);
    }
        

    public void parametersUnavailable() throws InterruptedException
    {
        if (_disableScheduleSwitchingParam != null)
        {
            _disableScheduleSwitchingParam.removeValueChangedListener(this);            
            _disableScheduleSwitchingParam = null;
        }
        if(_scheduleBActiveParam != null)
        {
            _scheduleBActiveParam.removeValueChangedListener(this);            
            _scheduleBActiveParam = null;
        }  
        _activeTimingScheduleLbl.setEnabled(false);
    }

}
