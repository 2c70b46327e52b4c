/*
 * Serves category names and values from the two arrays it receives, holding them by reference. Its
 * limits are fixed and its average is 0, so BarGraph computes every high and low line at zero.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

public class DefaultGraphModel extends AbstractGraphModel implements Graph2DModel
{

	private String[] categoryNames;

	private int[] seriesTotals;

	public DefaultGraphModel(String[] categoryNames, int[] seriesTotals)
	{
		super();
		this.categoryNames = categoryNames;
		this.seriesTotals = seriesTotals;
	}


	public int getAverageValue()
	{
		return 0;
	}

	public String getCategory(int i)
	{
		return categoryNames[i];
	}

	public int getFailureLimit()
	{
		return 100;
	}

	public int getHighHighLimit()
	{
		return 30;
	}

	public int getHighLimit()
	{
		return 20;
	}

	public int getLowLimit()
	{
		return 20;
	}

	public int getLowLowLimit()
	{
		return 30;
	}

	public int getValue(int i)
	{
		return seriesTotals[i];
	}

	public int getWarningLimit()
	{
		return 90;
	}

	public boolean isInLimits(int i)
	{
		return true;
	}

	/**
	 * The length is taken from the totals, so categoryNames needs at least as many entries.
	 */
	public int seriesLength()
	{
		return seriesTotals.length;
	}

}
