/*
 * Keeps graph data listeners in the order they were added and notifies each in that order. Every
 * notification passes one event object, created once with this model as its source.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.util.Vector;

public abstract class AbstractGraphModel
{

	private final Vector listenerList = new Vector();

	private final GraphDataEvent event = new GraphDataEvent(this);

	public final void addGraphDataListener(GraphDataListener l)
	{
		listenerList.addElement(l);
	}

	protected final void fireDataChanged()
	{
		for (int i = 0; i < listenerList.size(); i++)
			((GraphDataListener) listenerList.elementAt(i)).dataChanged(event);
	}

	public final void removeGraphDataListener(GraphDataListener l)
	{
		listenerList.removeElement(l);
	}

}
