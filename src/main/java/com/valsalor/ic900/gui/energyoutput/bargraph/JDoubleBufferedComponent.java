/*
 * Paints through a cached image. The first paint after construction or redraw fills an image of
 * the current size with the background and lets offscreenPaint draw into it. Later paints only
 * copy that image.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public abstract class JDoubleBufferedComponent extends JComponent
{

	private Image buffer = null;

	public JDoubleBufferedComponent()
	{
		super.setDoubleBuffered(false);
	}

	public boolean isDoubleBuffered()
	{
		return true;
	}

	protected abstract void offscreenPaint(Graphics g);

	public final void paint(Graphics g)
	{
		if (buffer == null)
		{
			int width = getSize().width;
			int height = getSize().height;

			buffer = createImage(width, height);
			Graphics graphics = buffer.getGraphics();
			graphics.setColor(getBackground());
			graphics.fillRect(0, 0, width, height);

			offscreenPaint(graphics);
			graphics.dispose();
		}

		g.drawImage(buffer, 0, 0, this);
	}

	public final void redraw()
	{
		buffer = null;
		repaint();
	}

	/**
	 * Always throws, so the Swing buffering that the constructor switched off through the
	 * superclass cannot be turned back on.
	 */
	public void setDoubleBuffered(boolean flag)
	{
		throw new IllegalArgumentException();
	}

	public final void update(Graphics g)
	{
		paint(g);
	}

}
