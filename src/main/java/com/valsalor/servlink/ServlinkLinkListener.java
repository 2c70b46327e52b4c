package com.valsalor.servlink;

/**
 * Told what goes wrong on a link to a controller, from whatever thread was using it.
 */
public interface ServlinkLinkListener
{
	/**
	 * The controller answered a request with ERROR and this text.
	 */
	void linkError(String message);

	/**
	 * The link broke; told once, and later requests fail at once.
	 */
	void linkLost(String message);
}
