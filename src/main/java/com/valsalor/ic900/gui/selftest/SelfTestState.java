/*
 * Declares the events a self-test state handles: advancing, ignition change, timer expiry.
 */
package com.valsalor.ic900.gui.selftest;

public interface SelfTestState
{
    public void nextState();

    public void onIgnitionStatusChanged();

    public void onTimerExpire();
}
