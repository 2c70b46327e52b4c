package com.valsalor.configuration;

/**
 * Hears that the configuration held in the connected control has changed, for example after a
 * configuration was loaded into it.
 */
public interface ConfigurationChangedListener
{
	void onConfigurationChanged() throws InterruptedException;
}
