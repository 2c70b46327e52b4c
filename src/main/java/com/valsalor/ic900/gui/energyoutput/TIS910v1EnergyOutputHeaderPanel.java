/*
 * Builds a fixed-layout Swing header panel showing the energy control state, the even and odd
 * energy maxima and six limit levels (failure, warning, high high, high, low low, low), each as a
 * caption, a value and a percent-units label. The constructor runs initialize, which sizes the
 * panel, adds every label through lazy getters that create each JLabel once with absolute bounds,
 * and then registers controllers from PanelWithControllers under string keys such as ENERGY_WARN.
 * The getters cache each label in a field, so the controllers receive the same instances that were
 * added to the panel. A main method shows the panel alone in a frame.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.ic900.gui.energycontrol.EnergyControlLabelController;
import com.valsalor.ic900.gui.energycontrol.EnergyLabelController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Labels sit in three column groups of three rows; each group has a caption column, a
 * right-aligned value column and a narrow units column, with rows at y=12, 32 and 52.
 */
class TIS910v1EnergyOutputHeaderPanel extends PanelWithControllers {
	/**
	 * Every field stays null until its getter first runs, then holds that label for the life of
	 * the panel; Id fields are captions, plain fields are values, Units fields show the percent
	 * sign.
	 */
	private JLabel     energyControlIdLabel        = null;
	private JLabel     energyControlLabel          = null;
	private JLabel     evenEnergyIdLabel           = null;
	private JLabel     evenEnergyLabel             = null;
	private JLabel     evenEnergyUnitsLabel        = null;
	private JLabel     failureLimitIdLabel         = null;
	private JLabel     failureLimitLabel           = null;
	private JLabel     failureLimitUnitsLabel      = null;
	private JLabel     highHighLimitIdLabel        = null;
	private JLabel     highHighLimitLabel          = null;
	private JLabel     highHighLimitUnitsLabel     = null;
	private JLabel     highLimitIdLabel            = null;
	private JLabel     highLimitLabel              = null;
	private JLabel     highLimitUnitsLabel         = null;
	private JLabel     lowLimitIdLabel             = null;
	private JLabel     lowLimitLabel               = null;
	private JLabel     lowLimitUnitsLabel          = null;
	private JLabel     lowLowLimitIdLabel          = null;
	private JLabel     lowLowLimitLabel            = null;
	private JLabel     lowLowLimitUnitsLabel       = null;
	private JLabel     oddEnergyIdLabel            = null;
	private JLabel     oddEnergyLabel              = null;
	private JLabel     oddEnergyUnitsLabel         = null;
	private JLabel     warningLimitIdLabel         = null;
	private JLabel     warningLimitLabel           = null;
	private JLabel     warningLimitUnitsLabel      = null;

	/**
	 * Runs initialize, so the panel is fully built and its controllers are registered before the
	 * constructor returns.
	 */
	public TIS910v1EnergyOutputHeaderPanel() {
		super();
		initialize();
	}

	/**
	 * Left group, row 1; the 133-wide caption runs from x=12 to x=145, leaving a 7-pixel gap
	 * before the value column at x=152.
	 */
	private JLabel getEnergyControlIdLabel() {
		if (this.energyControlIdLabel == null) {
			try {
				this.energyControlIdLabel = new JLabel();
				this.energyControlIdLabel.setName("EnergyControlIdLabel");
				this.energyControlIdLabel.setText("Energy Control:");
				this.energyControlIdLabel.setBounds(OSAdjustment.rect(new Rectangle(12, 12, 133, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.energyControlIdLabel;
	}

	/**
	 * Energy control value cell, right-aligned in a 45-wide box at x=152 so its text ends flush at
	 * x=197, with "?" as its initial text; unlike the other left-group rows it has no units label
	 * beside it.
	 */
	private JLabel getEnergyControlLabel() {
		if (this.energyControlLabel == null) {
			try {
				this.energyControlLabel = new JLabel();
				this.energyControlLabel.setName("EnergyControlLabel");
				this.energyControlLabel.setText("?");
				this.energyControlLabel.setBounds(OSAdjustment.rect(new Rectangle(152, 12, 45, 16)));
				this.energyControlLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.energyControlLabel;
	}

	/**
	 * Left group, row 2 (y=32); rows are 20 pixels apart and 16 high, leaving a 4-pixel gap
	 * between them.
	 */
	private JLabel getEvenEnergyIdLabel() {
		if (this.evenEnergyIdLabel == null) {
			try {
				this.evenEnergyIdLabel = new JLabel();
				this.evenEnergyIdLabel.setName("EvenEnergyIdLabel");
				this.evenEnergyIdLabel.setText("Even Energy Maximum:");
				this.evenEnergyIdLabel.setBounds(OSAdjustment.rect(new Rectangle(12, 32, 133, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.evenEnergyIdLabel;
	}

	/**
	 * Even energy value, right-aligned in the same x=152 to 197 cell as the other left-group
	 * values, with "?" as its initial text.
	 */
	private JLabel getEvenEnergyLabel() {
		if (this.evenEnergyLabel == null) {
			try {
				this.evenEnergyLabel = new JLabel();
				this.evenEnergyLabel.setName("EvenEnergyLabel");
				this.evenEnergyLabel.setText("?");
				this.evenEnergyLabel.setBounds(OSAdjustment.rect(new Rectangle(152, 32, 45, 16)));
				this.evenEnergyLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.evenEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.evenEnergyLabel;
	}

	/**
	 * Percent sign for the even energy value, placed at x=202, which is 5 pixels past the value
	 * cell's right edge at 197.
	 */
	private JLabel getEvenEnergyUnitsLabel() {
		if (this.evenEnergyUnitsLabel == null) {
			try {
				this.evenEnergyUnitsLabel = new JLabel();
				this.evenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				this.evenEnergyUnitsLabel.setText("%");
				this.evenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(202, 32, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.evenEnergyUnitsLabel;
	}

	/**
	 * Middle group, row 1; captions here are 95 wide from x=242, values sit at x=322 and units at
	 * x=372.
	 */
	private JLabel getFailureLimitIdLabel() {
		if (this.failureLimitIdLabel == null) {
			try {
				this.failureLimitIdLabel = new JLabel();
				this.failureLimitIdLabel.setName("FailureLimitIdLabel");
				this.failureLimitIdLabel.setText("Failure Level:");
				this.failureLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(242, 12, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.failureLimitIdLabel;
	}

	/**
	 * Failure value, 45 wide from x=322 to 367 and right-aligned, with "?" as its initial text.
	 */
	private JLabel getFailureLimitLabel() {
		if (this.failureLimitLabel == null) {
			try {
				this.failureLimitLabel = new JLabel();
				this.failureLimitLabel.setName("FailureLimitLabel");
				this.failureLimitLabel.setText("?");
				this.failureLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(322, 12, 45, 16)));
				this.failureLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.failureLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.failureLimitLabel;
	}

	/**
	 * Units at x=372 keep the same 5-pixel spacing after the value's right edge (367) that the
	 * left group uses.
	 */
	private JLabel getFailureLimitUnitsLabel() {
		if (this.failureLimitUnitsLabel == null) {
			try {
				this.failureLimitUnitsLabel = new JLabel();
				this.failureLimitUnitsLabel.setName("FailureLimitUnitsLabel");
				this.failureLimitUnitsLabel.setText("%");
				this.failureLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(372, 12, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.failureLimitUnitsLabel;
	}

	/**
	 * Row 3 (y=52) of the middle group, so that column reads failure, warning, high high from top
	 * to bottom.
	 */
	private JLabel getHighHighLimitIdLabel() {
		if (this.highHighLimitIdLabel == null) {
			try {
				this.highHighLimitIdLabel = new JLabel();
				this.highHighLimitIdLabel.setName("HighHighLimitIdLabel");
				this.highHighLimitIdLabel.setText("High High Level:");
				this.highHighLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(242, 52, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highHighLimitIdLabel;
	}

	/**
	 * High high value, at the same x=322 offset as the failure and warning values above it.
	 */
	private JLabel getHighHighLimitLabel() {
		if (this.highHighLimitLabel == null) {
			try {
				this.highHighLimitLabel = new JLabel();
				this.highHighLimitLabel.setName("HighHighLimitLabel");
				this.highHighLimitLabel.setText("?");
				this.highHighLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(322, 52, 45, 16)));
				this.highHighLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.highHighLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highHighLimitLabel;
	}

	/**
	 * Percent sign for the high high row, level with the caption and value at y=52.
	 */
	private JLabel getHighHighLimitUnitsLabel() {
		if (this.highHighLimitUnitsLabel == null) {
			try {
				this.highHighLimitUnitsLabel = new JLabel();
				this.highHighLimitUnitsLabel.setName("HighHighLimitUnitsLabel");
				this.highHighLimitUnitsLabel.setText("%");
				this.highHighLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(372, 52, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highHighLimitUnitsLabel;
	}

	/**
	 * Right group, row 1; it repeats the middle group's 80 and 50 pixel offsets from x=412, giving
	 * 412+80=492 for values and 492+50=542 for units.
	 */
	private JLabel getHighLimitIdLabel() {
		if (this.highLimitIdLabel == null) {
			try {
				this.highLimitIdLabel = new JLabel();
				this.highLimitIdLabel.setName("HighLimitIdLabel");
				this.highLimitIdLabel.setText("High Level:");
				this.highLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(412, 12, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highLimitIdLabel;
	}

	/**
	 * High value, right-aligned in the 45-wide cell from x=492 to 537.
	 */
	private JLabel getHighLimitLabel() {
		if (this.highLimitLabel == null) {
			try {
				this.highLimitLabel = new JLabel();
				this.highLimitLabel.setName("HighLimitLabel");
				this.highLimitLabel.setText("?");
				this.highLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(492, 12, 45, 16)));
				this.highLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.highLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highLimitLabel;
	}

	/**
	 * The units ending at 542+20=562 leave a 12-pixel margin to the 574-wide panel edge, matching
	 * the 12-pixel left inset.
	 */
	private JLabel getHighLimitUnitsLabel() {
		if (this.highLimitUnitsLabel == null) {
			try {
				this.highLimitUnitsLabel = new JLabel();
				this.highLimitUnitsLabel.setName("HighLimitUnitsLabel");
				this.highLimitUnitsLabel.setText("%");
				this.highLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(542, 12, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.highLimitUnitsLabel;
	}

	/**
	 * Row 3 (y=52) of the right group, below low low in row 2, so that column reads high, low low,
	 * low.
	 */
	private JLabel getLowLimitIdLabel() {
		if (this.lowLimitIdLabel == null) {
			try {
				this.lowLimitIdLabel = new JLabel();
				this.lowLimitIdLabel.setName("LowLimitIdLabel");
				this.lowLimitIdLabel.setText("Low Level:");
				this.lowLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(412, 52, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLimitIdLabel;
	}

	/**
	 * Low value, right-aligned in the x=492 cell with "?" as its initial text.
	 */
	private JLabel getLowLimitLabel() {
		if (this.lowLimitLabel == null) {
			try {
				this.lowLimitLabel = new JLabel();
				this.lowLimitLabel.setName("LowLimitLabel");
				this.lowLimitLabel.setText("?");
				this.lowLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(492, 52, 45, 16)));
				this.lowLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.lowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLimitLabel;
	}

	/**
	 * Percent sign for the low row, bottom edge at 52+16=68.
	 */
	private JLabel getLowLimitUnitsLabel() {
		if (this.lowLimitUnitsLabel == null) {
			try {
				this.lowLimitUnitsLabel = new JLabel();
				this.lowLimitUnitsLabel.setName("LowLimitUnitsLabel");
				this.lowLimitUnitsLabel.setText("%");
				this.lowLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(542, 52, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLimitUnitsLabel;
	}

	/**
	 * Row 2 (y=32) of the right group, between high and low.
	 */
	private JLabel getLowLowLimitIdLabel() {
		if (this.lowLowLimitIdLabel == null) {
			try {
				this.lowLowLimitIdLabel = new JLabel();
				this.lowLowLimitIdLabel.setName("LowLowLimitIdLabel");
				this.lowLowLimitIdLabel.setText("Low Low Level:");
				this.lowLowLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(412, 32, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLowLimitIdLabel;
	}

	/**
	 * Low low value, in the same right-group value column as high and low.
	 */
	private JLabel getLowLowLimitLabel() {
		if (this.lowLowLimitLabel == null) {
			try {
				this.lowLowLimitLabel = new JLabel();
				this.lowLowLimitLabel.setName("LowLowLimitLabel");
				this.lowLowLimitLabel.setText("?");
				this.lowLowLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(492, 32, 45, 16)));
				this.lowLowLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.lowLowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLowLimitLabel;
	}

	/**
	 * Percent sign for the low low row, at the shared right-group units x=542.
	 */
	private JLabel getLowLowLimitUnitsLabel() {
		if (this.lowLowLimitUnitsLabel == null) {
			try {
				this.lowLowLimitUnitsLabel = new JLabel();
				this.lowLowLimitUnitsLabel.setName("LowLowLimitUnitsLabel");
				this.lowLowLimitUnitsLabel.setText("%");
				this.lowLowLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(542, 32, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.lowLowLimitUnitsLabel;
	}

	/**
	 * Left group, row 3 (y=52), directly below the even energy caption and the same 133 wide.
	 */
	private JLabel getOddEnergyIdLabel() {
		if (this.oddEnergyIdLabel == null) {
			try {
				this.oddEnergyIdLabel = new JLabel();
				this.oddEnergyIdLabel.setName("OddEnergyIdLabel");
				this.oddEnergyIdLabel.setText("Odd Energy Maximum:");
				this.oddEnergyIdLabel.setBounds(OSAdjustment.rect(new Rectangle(12, 52, 133, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.oddEnergyIdLabel;
	}

	/**
	 * Odd energy value, right-aligned in the x=152 to 197 cell with "?" as its initial text.
	 */
	private JLabel getOddEnergyLabel() {
		if (this.oddEnergyLabel == null) {
			try {
				this.oddEnergyLabel = new JLabel();
				this.oddEnergyLabel.setName("OddEnergyLabel");
				this.oddEnergyLabel.setText("?");
				this.oddEnergyLabel.setBounds(OSAdjustment.rect(new Rectangle(152, 52, 45, 16)));
				this.oddEnergyLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.oddEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.oddEnergyLabel;
	}

	/**
	 * Percent sign for the odd energy row, at x=202 like the even energy units.
	 */
	private JLabel getOddEnergyUnitsLabel() {
		if (this.oddEnergyUnitsLabel == null) {
			try {
				this.oddEnergyUnitsLabel = new JLabel();
				this.oddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				this.oddEnergyUnitsLabel.setText("%");
				this.oddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(202, 52, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.oddEnergyUnitsLabel;
	}

	/**
	 * Middle group, row 2 (y=32), between failure and high high.
	 */
	private JLabel getWarningLimitIdLabel() {
		if (this.warningLimitIdLabel == null) {
			try {
				this.warningLimitIdLabel = new JLabel();
				this.warningLimitIdLabel.setName("WarningLimitIdLabel");
				this.warningLimitIdLabel.setText("Warning Level:");
				this.warningLimitIdLabel.setBounds(OSAdjustment.rect(new Rectangle(242, 32, 95, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.warningLimitIdLabel;
	}

	/**
	 * Warning value, right-aligned in the x=322 cell with "?" as its initial text.
	 */
	private JLabel getWarningLimitLabel() {
		if (this.warningLimitLabel == null) {
			try {
				this.warningLimitLabel = new JLabel();
				this.warningLimitLabel.setName("WarningLimitLabel");
				this.warningLimitLabel.setText("?");
				this.warningLimitLabel.setBounds(OSAdjustment.rect(new Rectangle(322, 32, 45, 16)));
				this.warningLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				this.warningLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.warningLimitLabel;
	}

	/**
	 * Percent sign for the warning row, at the middle group's units x=372.
	 */
	private JLabel getWarningLimitUnitsLabel() {
		if (this.warningLimitUnitsLabel == null) {
			try {
				this.warningLimitUnitsLabel = new JLabel();
				this.warningLimitUnitsLabel.setName("WarningLimitUnitsLabel");
				this.warningLimitUnitsLabel.setText("%");
				this.warningLimitUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(372, 32, 20, 16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return this.warningLimitUnitsLabel;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Lays out the labels inside a try, then registers controllers outside it, so registration
	 * still runs even if building or adding a label throws.
	 */
	private void initialize() {
		try {
			setName("TIS910v1EnergyOutputHeaderPanel");
			// A height of 74 fits the lowest row, whose bottom edge is at 52+16=68, with 6 pixels
			// to spare; every size passes through OSAdjustment.dim before use.
			this.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(574, 74)));
			// With no layout manager, the bounds set in the getters are the only thing positioning
			// each label, so moving a label means editing its Rectangle.
			setLayout((java.awt.LayoutManager) null);

			// The current size uses height 80 rather than the preferred 74; main copies getSize
			// into its frame, so this value sets the standalone window.
			this.setSize(OSAdjustment.dim(new java.awt.Dimension(574, 80)));
			this.setMinimumSize(OSAdjustment.dim(new Dimension(574, 74)));
			// The first getter call in each line creates the label; the second returns the cached
			// instance to read its name, which is passed to add as the constraint.
			add(getEnergyControlLabel(), getEnergyControlLabel().getName());
			add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
			add(getEvenEnergyLabel(), getEvenEnergyLabel().getName());
			add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
			add(getOddEnergyIdLabel(), getOddEnergyIdLabel().getName());
			add(getOddEnergyLabel(), getOddEnergyLabel().getName());
			add(getOddEnergyUnitsLabel(), getOddEnergyUnitsLabel().getName());
			add(getFailureLimitIdLabel(), getFailureLimitIdLabel().getName());
			add(getFailureLimitLabel(), getFailureLimitLabel().getName());
			add(getFailureLimitUnitsLabel(), getFailureLimitUnitsLabel().getName());
			add(getWarningLimitIdLabel(), getWarningLimitIdLabel().getName());
			add(getWarningLimitLabel(), getWarningLimitLabel().getName());
			add(getWarningLimitUnitsLabel(), getWarningLimitUnitsLabel().getName());
			add(getHighHighLimitIdLabel(), getHighHighLimitIdLabel().getName());
			add(getHighHighLimitLabel(), getHighHighLimitLabel().getName());
			add(getHighHighLimitUnitsLabel(), getHighHighLimitUnitsLabel().getName());
			add(getHighLimitIdLabel(), getHighLimitIdLabel().getName());
			add(getHighLimitLabel(), getHighLimitLabel().getName());
			add(getHighLimitUnitsLabel(), getHighLimitUnitsLabel().getName());
			add(getLowLowLimitIdLabel(), getLowLowLimitIdLabel().getName());
			add(getLowLowLimitLabel(), getLowLowLimitLabel().getName());
			add(getLowLowLimitUnitsLabel(), getLowLowLimitUnitsLabel().getName());
			add(getLowLimitIdLabel(), getLowLimitIdLabel().getName());
			add(getLowLimitLabel(), getLowLimitLabel().getName());
			add(getLowLimitUnitsLabel(), getLowLimitUnitsLabel().getName());
			add(getEnergyControlIdLabel(), getEnergyControlIdLabel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Both this controller and the next share the key AUTO_E: this one gets the energy control
		// value and caption, the next gets the even and odd energy captions. Because the getters
		// are lazy, each call here returns the label already added above rather than a new one.
		this.addController(new EnergyControlLabelController(getEnergyControlLabel(), getEnergyControlIdLabel()),
				"AUTO_E", false);
		this.addController(new EnergyLabelController(getEvenEnergyIdLabel(), getOddEnergyIdLabel()),
				"AUTO_E", false);
		// Each remaining quantity gets a LabelController built from its value, caption and units
		// labels in that order, under a key naming the quantity, and each passes false as the last
		// argument.
		this.addController(
				new LabelController(getOddEnergyLabel(), getOddEnergyIdLabel(), getOddEnergyUnitsLabel()),
				"ODD_ENERGY", false);
		this.addController(
				new LabelController(getEvenEnergyLabel(), getEvenEnergyIdLabel(), getEvenEnergyUnitsLabel()),
				"EVEN_ENERGY", false);
		// The four limit registrations that follow use the same pattern with the ENERGY_ key
		// prefix.
		this.addController(
				new LabelController(getFailureLimitLabel(), getFailureLimitIdLabel(), getFailureLimitUnitsLabel()),
				"ENERGY_FAIL", false);
		this.addController(
				new LabelController(getWarningLimitLabel(), getWarningLimitIdLabel(), getWarningLimitUnitsLabel()),
				"ENERGY_WARN", false);
		this.addController(new LabelController(getHighHighLimitLabel(), getHighHighLimitIdLabel(),
				getHighHighLimitUnitsLabel()), "ENERGY_HIGH_HIGH", false);
		this.addController(
				new LabelController(getHighLimitLabel(), getHighLimitIdLabel(), getHighLimitUnitsLabel()),
				"ENERGY_HIGH", false);
		this.addController(
				new LabelController(getLowLimitLabel(), getLowLimitIdLabel(), getLowLimitUnitsLabel()),
				"ENERGY_LOW", false);
		this.addController(
				new LabelController(getLowLowLimitLabel(), getLowLowLimitIdLabel(), getLowLowLimitUnitsLabel()),
				"ENERGY_LOW_LOW", false);
	}

	/**
	 * Shows the panel alone in a frame, and the window listener ends the process when that frame
	 * closes.
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new javax.swing.JFrame();

			TIS910v1EnergyOutputHeaderPanel aWoodwardBaseGUI;
			aWoodwardBaseGUI = new TIS910v1EnergyOutputHeaderPanel();

			frame.setContentPane(aWoodwardBaseGUI);
			// Copies the size set in initialize, which counts the window decorations, so the
			// content area starts out smaller than the panel.
			frame.setSize(aWoodwardBaseGUI.getSize());

			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			// Showing the frame gives it native decorations, so the insets read next reflect its
			// real borders.
			frame.show();
			Insets insets = frame.getInsets();
			// Grows the frame by its borders so the content area matches the panel; for example,
			// if the size came out as 574x80 with insets of 8 left, 8 right, 31 top and 8 bottom,
			// the frame becomes 590x119.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of " + "com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}
