/*
 * Frames a BarGraph of energy levels in a BorderLayout: the graph fills the centre, with empty
 * 12-wide spacer panels to the west and east and a 6-high one to the north, and nothing in the
 * south. After layout, initialize registers an EnergyGraphController built around that same graph
 * under the key "NUMBER_OF_CYLINDERS". Failures while building components are swallowed without
 * any output.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.ic900.gui.energyoutput.bargraph.BarGraph;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class EnergyOutputBarGraph extends PanelWithControllers {
	private JPanel eastPanel = null;
	private BarGraph energyLevelBarGraph = null;
	private JPanel westPanel = null;
	private JPanel northPanel = null;

	public EnergyOutputBarGraph() {
		super();
		initialize();
	}

	/**
	 * Return the EastPanel property value.
	 * @return JPanel
	 */
	private JPanel getEastPanel() {
		if (eastPanel == null) {
			try {
				eastPanel = new JPanel();
				eastPanel.setName("EastPanel");
				// BorderLayout uses only the preferred width of WEST and EAST components and
				// stretches their height, so the 0 height here is not used.
				eastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				eastPanel.setLayout(null);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return eastPanel;
	}

	/**
	 * Return the EnergyLevelBarGraph property value.
	 * @return BarGraph
	 */
	private BarGraph getEnergyLevelBarGraph() {
		if (energyLevelBarGraph == null) {
			try {
				energyLevelBarGraph = new BarGraph();
				energyLevelBarGraph.setName("EnergyLevelBarGraph");
				energyLevelBarGraph.setWarningColor(new Color(213, 206, 0));
				energyLevelBarGraph.setBarColor(new Color(125, 175, 225));
				energyLevelBarGraph.setBackground(java.awt.SystemColor.activeCaptionText);
				// Minimum, preferred and maximum size are all 575x280, so any layout that honours
				// these hints gets one size.
				energyLevelBarGraph.setMaximumSize(OSAdjustment.dim(new Dimension(575, 280)));
				energyLevelBarGraph.setFailureColor(new Color(72, 0, 54));
				energyLevelBarGraph.setPreferredSize(OSAdjustment.dim(new Dimension(575, 280)));
				// The graph starts disabled; nothing in this class enables it.
				energyLevelBarGraph.setEnabled(false);
				energyLevelBarGraph.setMinimumSize(OSAdjustment.dim(new Dimension(575, 280)));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return energyLevelBarGraph;
	}

	/**
	 * Return the NorthPanel property value.
	 * @return JPanel
	 */
	private JPanel getNorthPanel() {
		if (northPanel == null) {
			try {
				northPanel = new JPanel();
				northPanel.setName("NorthPanel");
				// For NORTH only the preferred height counts, so this panel adds a 6-high strip
				// across the top.
				northPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 6)));
				northPanel.setLayout(null);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return northPanel;
	}

	/**
	 * Return the WestPanel property value.
	 * @return JPanel
	 */
	private JPanel getWestPanel() {
		if (westPanel == null) {
			try {
				westPanel = new JPanel();
				westPanel.setName("WestPanel");
				westPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				westPanel.setLayout(null);
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return westPanel;
	}

	/**
	 * Uncaught exceptions are ignored.
	 */
	private void handleException(Throwable exception) {
	}

	private void initialize() {
		try {
			setName("EnergyOutputBarGraph");
			setLayout(new java.awt.BorderLayout());
			// Taking the sizes before adjustment and ignoring any border, the centre graph gets
			// 778 - 12 - 12 = 754 wide by 481 - 6 = 475 high once the spacers take their share.
			setSize(OSAdjustment.dim(new Dimension(778, 481)));
			add(getEnergyLevelBarGraph(), BorderLayout.CENTER);
			add(getWestPanel(), BorderLayout.WEST);
			add(getEastPanel(), BorderLayout.EAST);
			add(getNorthPanel(), BorderLayout.NORTH);
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Runs after the try block, so it happens even if layout failed. Because
		// getEnergyLevelBarGraph returns the cached instance, the controller wraps the very graph
		// added to the centre.
		addController(new EnergyGraphController(getEnergyLevelBarGraph()),
				"NUMBER_OF_CYLINDERS", false);
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			EnergyOutputBarGraph aEnergyOutputBarGraph;
			aEnergyOutputBarGraph = new com.valsalor.ic900.gui.energyoutput.EnergyOutputBarGraph();
			frame.setContentPane(aEnergyOutputBarGraph);
			frame.setSize(aEnergyOutputBarGraph.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// The frame grows by its insets once shown, so the full panel area stays visible
			// inside the window borders.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}
