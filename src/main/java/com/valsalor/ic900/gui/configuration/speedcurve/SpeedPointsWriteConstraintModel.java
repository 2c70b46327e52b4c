/*
 * Keeps the write ranges of the speed breakpoint parameters BPX0 to BPX4 in order. Whenever any of
 * them or the breakpoint count SPD_BRKPTS changes, each breakpoint in use, plus the next one, gets
 * a range bounded by its neighbours' current values. The outer bounds come from the range
 * constraint BPX0 carries when parameters become available. parametersAvailable must run first,
 * because it fills the parameter fields and registers this object as their value listener.
 */
package com.valsalor.ic900.gui.configuration.speedcurve;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

public class SpeedPointsWriteConstraintModel implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    private Parameter _speedParam1;
    private Parameter _speedParam2;
    private Parameter _speedParam3;
    private Parameter _speedParam4;
    private Parameter _speedParam5;
    private Parameter _speedPointsParam;
    /**
     * Holds the same five parameters as the fields above, in order, so the loop can reach a
     * point's neighbours by index.
     */
    private Parameter[] _speedParams = new Parameter[5];
    private DataType _minimumRange;
    private DataType _maximumRange;

    public void bandwidthNeeded() throws InterruptedException
    {
    }

    public void bandwidthNotNeeded() throws InterruptedException
    {
    }

    public boolean parameterChangedNotification()
    {
        // Nothing is updated until all six parameters hold a value.
        if (_speedParam1.isValued() && _speedParam2.isValued() && _speedParam3.isValued() && _speedParam4.isValued() && _speedParam5.isValued() && _speedPointsParam.isValued())
        {
            int numBreakPoints = Math.min(((CharacterDataType)_speedPointsParam.value()).getValue(), _speedParams.length);
            // The count is clamped to 5, and one point past it is also ranged so the next
            // breakpoint can be entered; with SPD_BRKPTS = 3, points 0 to 3 get ranges: 0 is
            // [minimum, BPX1], 1 is [BPX0, BPX2], 2 is [BPX1, maximum] and 3 is [BPX2, maximum].
            int numRangedPoints = Math.min(numBreakPoints + 1, _speedParams.length);
            DataType min;
            DataType max;
            
            for (int i = 0; i < numRangedPoints; i++)
            {
                if (i == 0)
                {
                    min = _minimumRange;
                }
                else
                {
                    min = _speedParams[i-1].value();
                }
                
                // From the last point in use onward, the upper bound is the overall maximum; with
                // a count of 0, point 0 alone is ranged and gets the full [minimum, maximum].
                if (i >= numBreakPoints - 1)
                {
                    max = _maximumRange;
                }
                else
                {
                    max = _speedParams[i+1].value();
                }
                
                _speedParams[i].setWriteConstraint(new RangeWriteConstraint(min, max));                  
            }
        }

        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _speedParam1 = paramNamespace.parameter("BPX0");
            _speedParams[0] =_speedParam1;
            _speedParam2 = paramNamespace.parameter("BPX1");
            _speedParams[1] =_speedParam2;
            _speedParam3 = paramNamespace.parameter("BPX2");
            _speedParams[2] =_speedParam3;
            _speedParam4 = paramNamespace.parameter("BPX3");
            _speedParams[3] =_speedParam4;
            _speedParam5 = paramNamespace.parameter("BPX4");
            _speedParams[4] =_speedParam5;
            _speedPointsParam = paramNamespace.parameter("SPD_BRKPTS");
            
            // The cast requires BPX0's constraint to be a RangeWriteConstraint; its min and max
            // become the outer bounds for every point.
            _minimumRange = ((RangeWriteConstraint) _speedParam1.getWriteConstraint()).getMin();
            _maximumRange = ((RangeWriteConstraint) _speedParam1.getWriteConstraint()).getMax();

            _speedParam1.addValueChangedListener(this);
            _speedParam2.addValueChangedListener(this);
            _speedParam3.addValueChangedListener(this);
            _speedParam4.addValueChangedListener(this);
            _speedParam5.addValueChangedListener(this);
            _speedPointsParam.addValueChangedListener(this);
        }
        catch (ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
    }
}
