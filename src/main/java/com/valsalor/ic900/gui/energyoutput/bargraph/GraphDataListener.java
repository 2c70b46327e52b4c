/*
 * Notified by AbstractGraphModel.fireDataChanged once per change, always with the same event
 * object.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.util.EventListener;

public interface GraphDataListener extends EventListener
{

	public void dataChanged(GraphDataEvent e);

}
