package com.valsalor.servlink.parameter;

/**
 * Told when a parameter gets a new write constraint.
 */
public interface WriteConstraintChangedListener
{
	/**
	 * @return true when this listener wants no more notifications
	 */
	boolean writeConstraintChangedNotification();
}
