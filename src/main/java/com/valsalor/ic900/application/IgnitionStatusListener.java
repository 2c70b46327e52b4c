package com.valsalor.ic900.application;

/**
 * Called while the owning IgnitionStatus holds its lock.
 */
public interface IgnitionStatusListener
{
	/**
	 * @return true if the listener should no longer be notified, false otherwise
	 */
	public boolean onIgnitionStatusChanged();
}
