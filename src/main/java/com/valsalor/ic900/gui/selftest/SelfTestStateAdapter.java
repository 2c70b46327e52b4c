package com.valsalor.ic900.gui.selftest;

/**
 * An adapter class for the SelfTestState interface.  This is an abstract class and must
 * be extended to be used.
 */
public abstract class SelfTestStateAdapter implements SelfTestState
{

    /**
     * @see SelfTestState#nextState()
     */
    public void nextState()
    {
        // Unless overridden, this and onTimerExpire throw, naming the concrete state class;
        // ignition changes are ignored by default.
        throw new RuntimeException("nextState() called while in " + getClass().getName() + " class.");
    }

    /**
     * @see SelfTestState#onIgnitionStatusChanged()
     */
    public void onIgnitionStatusChanged()
    {
        // Deliberately does nothing
    }

    /**
     * @see SelfTestState#onTimerExpire()
     */
    public void onTimerExpire()
    {
        throw new RuntimeException("onTimerExpire() called while in " + getClass().getName() + " class.");
    }
}
