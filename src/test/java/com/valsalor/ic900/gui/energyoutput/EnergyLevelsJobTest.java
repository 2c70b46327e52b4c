package com.valsalor.ic900.gui.energyoutput;

import static com.valsalor.testsupport.Swing.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valsalor.gui.MainWindow;
import com.valsalor.ic900.gui.energyoutput.bargraph.BarGraph;
import com.valsalor.testsupport.Program;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Energy Levels tab: the limits in the header, and a bar graph with one bar per coil and the
 * limit lines.
 */
class EnergyLevelsJobTest
{
	private static final int IN_LIMITS = 0x7DAFE1;
	private static final int OUT_OF_LIMITS = 0xFF0000;
	private static final int FAILURE_LINE = 0x480036;

	private Program _program;

	@AfterEach
	void end() throws Exception
	{
		_program.close();
	}

	@Test
	void theHeaderShowsTheLimitsAndTheGraphHasOneBarPerCoil() throws Exception
	{
		_program = Program.start("IC920v1.sid_spec");
		MainWindow window = _program.app.getMainWindow();
		waitFor(() -> contains(window, c -> c instanceof BarGraph));
		BarGraph graph = (BarGraph)find(window, c -> c instanceof BarGraph);
		JLabel failure = (JLabel)find(window, c -> "FailureLimitLabel".equals(c.getName()));
		JLabel lowLow = (JLabel)find(window, c -> "LowLowLimitLabel".equals(c.getName()));
		waitFor(() -> "90".equals(failure.getText()) && "20".equals(lowLow.getText()));

		// The window as large as its content wants, as the user makes it to see the whole graph.
		SwingUtilities.invokeAndWait(() ->
		{
			window.setSize(760, window.getPreferredSize().height);
			window.validate();
		});
		waitFor(() -> bars(graph).equals(colours(8, -1)));

		// Coil 3 at 80 % is above the 75 % warning level.
		_program.standIn.write("NUMBER_OF_CYLINDERS", "12");
		_program.standIn.write("ODD_E_PWM[3]", "656");
		waitFor(() -> bars(graph).equals(colours(12, 2)));

		// The failure line lies at 90 % on the scale of the bars.
		BufferedImage image = paint(graph);
		int axis = image.getHeight() - 40;
		int y = axis - (image.getHeight() - 80) / 100 * 90;
		int x = image.getWidth() - 40;
		assertTrue(rgb(image, x, y) == FAILURE_LINE || rgb(image, x, y - 1) == FAILURE_LINE);
	}

	private static List<Integer> colours(int count, int outOfLimits)
	{
		List<Integer> colours = new ArrayList<Integer>();
		for (int i = 0; i < count; i++)
		{
			colours.add(i == outOfLimits ? OUT_OF_LIMITS : IN_LIMITS);
		}
		return colours;
	}

	/**
	 * The colours of the bars, left to right, from the row just above the x axis.
	 */
	private static List<Integer> bars(BarGraph graph)
	{
		BufferedImage image = paint(graph);
		int row = image.getHeight() - 41;
		List<Integer> bars = new ArrayList<Integer>();
		for (int x = 1; x < image.getWidth(); x++)
		{
			int colour = rgb(image, x, row);
			if ((colour == IN_LIMITS || colour == OUT_OF_LIMITS) && rgb(image, x - 1, row) != colour)
			{
				bars.add(colour);
			}
		}
		return bars;
	}

	private static BufferedImage paint(BarGraph graph)
	{
		BufferedImage image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
		try
		{
			SwingUtilities.invokeAndWait(() ->
			{
				Graphics g = image.getGraphics();
				graph.paint(g);
				g.dispose();
			});
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return image;
	}

	private static int rgb(BufferedImage image, int x, int y)
	{
		return image.getRGB(x, y) & 0xFFFFFF;
	}
}
