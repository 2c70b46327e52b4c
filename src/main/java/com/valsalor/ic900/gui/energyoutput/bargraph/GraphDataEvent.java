/*
 * Data change event carrying only its source, the model that fired it.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.util.EventObject;

public final class GraphDataEvent extends EventObject
{

	public GraphDataEvent(Object src)
	{
		super(src);
	}

}
