/*
 * Recomputes the write limits of a maximum advance and a maximum retard parameter whenever either
 * of them, or the reset position parameter "BTDC", changes value. parametersAvailable looks up the
 * three parameters, saves the starting range constraints of advance and retard, registers this
 * object as their value listener and requests fresh values. Each notification narrows the saved
 * ranges from the current values, which are raw shorts treated as hundredths.
 * parametersUnavailable detaches the listeners again.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

/**
 * Keeps the write limits of the maximum advance and maximum retard parameters consistent
 * with each other and with the reset position.
 *
 **/

public class ResetPositionToMaxRetardRelationship
implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    private Parameter _resetPositionParam;
    private final String _maximumRetardParamName;
    private final String _maximumAdvanceParamName;
    private Parameter _maximumRetardParam;
    private Parameter _maximumAdvanceParam;
    /**
     * These are saved in parametersAvailable, and each recomputation starts from them rather than
     * from the narrowed constraints it installs, so the limits can widen again.
     */
    private RangeWriteConstraint _maximumRetardRangeConstraint;
    private RangeWriteConstraint _maximumAdvanceRangeConstraint;

    /**
     * Raw 2500 reads as 25.00 through READ_MULTIPLIER, and WRITE_MULTIPLIER turns 25.00 back into
     * 2500.
     */
    private static final float READ_MULTIPLIER = 0.01f;
    private static final float WRITE_MULTIPLIER = 100f;

    public ResetPositionToMaxRetardRelationship(String maximumRetardParamName, String maximumAdvanceParamName)
    {
        _maximumAdvanceParamName = maximumAdvanceParamName;
        _maximumRetardParamName = maximumRetardParamName;
    }

    public void bandwidthNeeded() throws InterruptedException
    {}

    public void bandwidthNotNeeded() throws InterruptedException
    {}

    public boolean parameterChangedNotification() throws InterruptedException
    {
        // Until all three parameters hold a value, the constraints are left untouched. The
        // parameters are used without null checks, so parametersAvailable must have run first.
        if (_resetPositionParam.isValued() &&
            _maximumAdvanceParam.isValued() &&
            _maximumRetardParam.isValued())
        {
            int advanceRangeConstraintMin = ((SignedShortDataType)_maximumRetardParam.value()).getValue();
            float resetPositionValue = ((UnsignedShortDataType)_resetPositionParam.value()).getValue() * READ_MULTIPLIER;

            float scaledMaxAdvanceValue = ((SignedShortDataType)_maximumAdvanceParam.value()).getValue() *
                    READ_MULTIPLIER;
            float scaledMaxRetardValue = ((SignedShortDataType)_maximumRetardParam.value()).getValue() *
                    READ_MULTIPLIER;
            float scaledMaxAdvanceRangeConstraintMax = ((SignedShortDataType)_maximumAdvanceRangeConstraint.getMax())
                        .getValue() * READ_MULTIPLIER;
            int advanceRangeConstraintMax = 0;
            // The advance upper bound is the smaller of two values in raw units: the saved advance
            // maximum, and the reset position minus 10.00. Example: reset raw 3000 gives 20.00,
            // which is below a saved maximum of raw 2500, so the bound is 2000. Reset raw 4000
            // gives 30.00, so the bound stays 2500.
            if (resetPositionValue - 10.0f > scaledMaxAdvanceRangeConstraintMax)
            {
                advanceRangeConstraintMax = (int)(scaledMaxAdvanceRangeConstraintMax * WRITE_MULTIPLIER);
            }
            else
            {
                advanceRangeConstraintMax = (int)((resetPositionValue - 10.0f) * WRITE_MULTIPLIER);
            }

            // A retard above the bound would leave an empty advance range, so advance is pinned to
            // the bound alone and retard is capped at it. Example: retard 2200 with bound 2000
            // gives advance [2000, 2000] and retard [saved min, 2000].
            if (advanceRangeConstraintMin > advanceRangeConstraintMax)
            {
                _maximumAdvanceParam.setWriteConstraint(new RangeWriteConstraint(
                        new SignedShortDataType((short)advanceRangeConstraintMax),
                        new SignedShortDataType((short)advanceRangeConstraintMax)));

                _maximumRetardParam.setWriteConstraint(new RangeWriteConstraint(
                        _maximumRetardRangeConstraint.getMin(),
                        new SignedShortDataType((short)advanceRangeConstraintMax)));
            }
            else
            {
                // Otherwise advance ranges from the current retard up to the bound, and retard
                // ranges from its saved minimum up to the current advance value.
                _maximumAdvanceParam.setWriteConstraint(new RangeWriteConstraint(
                        new SignedShortDataType((short)advanceRangeConstraintMin),
                        new SignedShortDataType((short)advanceRangeConstraintMax)));

                _maximumRetardParam.setWriteConstraint(new RangeWriteConstraint(
                        _maximumRetardRangeConstraint.getMin(),
                        _maximumAdvanceParam.value()));
            }

            // If validate returns a value that differs from the current one, the current value
            // lies outside the new range, and it is then passed back to writeValue.
            if (!_maximumAdvanceParam.value().equals(_maximumAdvanceParam.getWriteConstraint().validate
                    (_maximumAdvanceParam.value())))
            {
                _maximumAdvanceParam.writeValue(_maximumAdvanceParam.value());
            }

            if (!_maximumRetardParam.value().equals(_maximumRetardParam.getWriteConstraint().validate
                    (_maximumRetardParam.value())))
            {
                _maximumRetardParam.writeValue(_maximumRetardParam.value());
            }
        }

        return false;
    }

    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
    {
        try
        {
            _resetPositionParam = paramNamespace.parameter("BTDC");
            _maximumAdvanceParam = paramNamespace.parameter(_maximumAdvanceParamName);
            _maximumRetardParam = paramNamespace.parameter(_maximumRetardParamName);

            // Both parameters must carry a RangeWriteConstraint, or the cast throws
            // ClassCastException.
            _maximumAdvanceRangeConstraint =
                    (RangeWriteConstraint)_maximumAdvanceParam.getWriteConstraint();
            _maximumRetardRangeConstraint =
                    (RangeWriteConstraint)_maximumRetardParam.getWriteConstraint();

            // Registering before the updateValue requests means any change those requests cause
            // reaches this listener.
            _resetPositionParam.addValueChangedListener(this);
            _maximumAdvanceParam.addValueChangedListener(this);
            _maximumRetardParam.addValueChangedListener(this);
            _resetPositionParam.updateValue();
            _maximumAdvanceParam.updateValue();
            _maximumRetardParam.updateValue();
        }
        catch (ParameterNotAvailableException e)
        {
            // A missing parameter surfaces as a RuntimeException that carries only the original
            // message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void parametersUnavailable() throws InterruptedException
    {
        // The null checks make a repeated call, or a call before parametersAvailable, do nothing.
        // The saved constraints are kept.
        if (_resetPositionParam != null)
        {
            _resetPositionParam.removeValueChangedListener(this);
            _resetPositionParam = null;
        }
        if (_maximumRetardParam != null)
        {
            _maximumRetardParam.removeValueChangedListener(this);
            _maximumRetardParam = null;
        }
        if (_maximumAdvanceParam != null)
        {
            _maximumAdvanceParam.removeValueChangedListener(this);
            _maximumAdvanceParam = null;
        }
    }
}
