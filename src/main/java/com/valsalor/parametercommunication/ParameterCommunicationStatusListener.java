package com.valsalor.parametercommunication;

import com.valsalor.servlink.parameternamespace.ParameterNamespace;

/**
 * Told when the parameters of a controller or a configuration come and go.
 */
public interface ParameterCommunicationStatusListener
{
	void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException;

	void parametersUnavailable() throws InterruptedException;

	void bandwidthNeeded() throws InterruptedException;

	void bandwidthNotNeeded() throws InterruptedException;
}
