package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.awt.Point;

/**
 * Base of the graphs drawn from a Graph2DModel. It listens to its model for GraphDataEvents and
 * keeps the screen position of the axes; subclasses work out the scales in rescale() and paint in
 * offscreenPaint().
 */
public abstract class Graph2D extends JDoubleBufferedComponent implements GraphDataListener
{

	protected Graph2DModel model;

	/**
	 * Screen position of the data origin, set by rescale().
	 */
	protected final Point origin = new Point();

	/**
	 * Pixels left of the vertical axis, kept free for the axis numbering.
	 */
	protected int leftAxisPad;

	/**
	 * Does not rescale: subclasses set their ranges first and then call rescale() themselves.
	 */
	public Graph2D(Graph2DModel cgm)
	{
		super();
		model = cgm;
		model.addGraphDataListener(this);
	}

	/**
	 * Works out the scales and the origin from the current size and model.
	 */
	protected abstract void rescale();

	/**
	 * Moves the data listener from the old model to the new one. Subclasses rescale afterwards.
	 */
	public void setModel(Graph2DModel cgm)
	{
		model.removeGraphDataListener(this);
		model = cgm;
		model.addGraphDataListener(this);
	}

}
