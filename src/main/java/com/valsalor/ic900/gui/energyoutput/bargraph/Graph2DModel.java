/*
 * Everything BarGraph reads to draw: the series length, a name, value and in-limits flag for each
 * index, an average whose percentage the high and low limits are, the remaining limit levels, and
 * listener registration.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

public interface Graph2DModel
{

	public void addGraphDataListener(GraphDataListener l);

	public int getAverageValue();

	public String getCategory(int i);

	public int getFailureLimit();

	public int getHighHighLimit();

	public int getHighLimit();

	public int getLowLimit();

	public int getLowLowLimit();

	public int getValue(int i);

	public int getWarningLimit();

	public boolean isInLimits(int i);

	public void removeGraphDataListener(GraphDataListener l);

	public int seriesLength();

}
