package com.valsalor.ic900.gui.energyoutput.bargraph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BarGraphTest
{
	private static final int BAR_RGB = 0x7DAFE1; // the graph's in-limits colour (125, 175, 225)

	/**
	 * Sized like the Energy Levels graph and given a new model, as EnergyGraphController does for
	 * every coil count, the graph paints one bar per coil, 2 pixels per percent above the axis.
	 */
	@Test
	void paintsOneBarPerCoilFromTheModelValues()
	{
		BarGraph graph = new BarGraph();
		graph.setBounds(0, 0, 575, 280);
		graph.setModel(new DefaultGraphModel(new String[] { "1", "2", "3", "4", "5", "6" },
			new int[] { 20, 40, 60, 80, 30, 50 }));

		BufferedImage image = new BufferedImage(575, 280, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		graph.offscreenPaint(g);
		g.dispose();

		// The x axis lies at 280 - 40; scan the row above it for bars, then measure each one.
		int axisY = 240;
		List<Integer> heights = new ArrayList<Integer>();
		for (int x = 0; x < 575; x++)
		{
			if (isBar(image, x, axisY - 1) && !isBar(image, x - 1, axisY - 1))
			{
				int h = 0;
				while (isBar(image, x + 2, axisY - 1 - h))
					h++;
				heights.add(h);
			}
		}
		assertEquals(List.of(40, 80, 120, 160, 60, 100), heights);
	}

	private static boolean isBar(BufferedImage image, int x, int y)
	{
		return x >= 0 && (image.getRGB(x, y) & 0xFFFFFF) == BAR_RGB;
	}
}
