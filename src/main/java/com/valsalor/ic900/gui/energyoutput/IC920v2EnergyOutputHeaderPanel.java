/*
 * Builds a fixed-size Swing header panel that shows two energy readings and six level settings.
 * Each reading or setting is a triple: a name label, a value label and a "%" units label. Each of
 * the 24 labels is made lazily by its own getter, which caches it in a field so later calls return
 * the same instance. initialize, run from the constructor, sizes the panel, turns off layout
 * management, adds every label at fixed bounds and then hands each triple to a LabelController
 * registered under a key. main shows the panel alone in a frame.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.osspecific.OSAdjustment;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Lays the triples out on a grid of three column groups and three rows. Groups start at x 12, 242
 * and 412, and rows at y 12, 32 and 52. Within a group the value label sits 140 (left group) or 80
 * (other groups) pixels right of the name label, and the units label sits 50 pixels right of the
 * value. The left group uses only its first two rows.
 */
class IC920v2EnergyOutputHeaderPanel extends PanelWithControllers {
	/**
	 * Each field is null until its getter first runs, and from then on it holds the one label the
	 * panel displays. initialize adds that instance and also gives it to a controller, so
	 * assigning a new label here would leave the panel and the controller holding different
	 * objects.
	 */
	private JLabel ivjEvenEnergyIdLabel = null;
	private JLabel ivjEvenEnergyLabel = null;
	private JLabel ivjEvenEnergyUnitsLabel = null;
	private JLabel ivjFailureLimitIdLabel = null;
	private JLabel ivjFailureLimitLabel = null;
	private JLabel ivjFailureLimitUnitsLabel = null;
	private JLabel ivjHighHighLimitIdLabel = null;
	private JLabel ivjHighHighLimitLabel = null;
	private JLabel ivjHighHighLimitUnitsLabel = null;
	private JLabel ivjHighLimitIdLabel = null;
	private JLabel ivjHighLimitLabel = null;
	private JLabel ivjHighLimitUnitsLabel = null;
	private JLabel ivjLowLimitIdLabel = null;
	private JLabel ivjLowLimitLabel = null;
	private JLabel ivjLowLimitUnitsLabel = null;
	private JLabel ivjLowLowLimitIdLabel = null;
	private JLabel ivjLowLowLimitLabel = null;
	private JLabel ivjLowLowLimitUnitsLabel = null;
	private JLabel ivjOddEnergyIdLabel = null;
	private JLabel ivjOddEnergyLabel = null;
	private JLabel ivjOddEnergyUnitsLabel = null;
	private JLabel ivjWarningLimitIdLabel = null;
	private JLabel ivjWarningLimitLabel = null;
	private JLabel ivjWarningLimitUnitsLabel = null;

	/**
	 * Builds all labels and controllers at once, so a new panel is fully populated before the
	 * constructor returns.
	 */
	public IC920v2EnergyOutputHeaderPanel() {
		super();
		initialize();
	}
	
	/**
	 * Return the EvenEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyIdLabel() {
		// Creates the label only on the first call; every later call, including the repeated calls
		// in initialize, returns the cached one.
		if (ivjEvenEnergyIdLabel == null) {
			// Any Throwable raised while configuring goes to handleException, which is empty. The
			// getter then returns the label with whatever settings were applied before the
			// failure, or null if construction itself threw.
			try {
				ivjEvenEnergyIdLabel = new javax.swing.JLabel();
				// initialize reuses this name as the constraints argument when the label is added.
				ivjEvenEnergyIdLabel.setName("EvenEnergyIdLabel");
				ivjEvenEnergyIdLabel.setText("Even Energy:");
				// The design-time bounds pass through OSAdjustment.rect. The 133-pixel name column
				// ends at 145, leaving 7 pixels before the value label at 152.
				ivjEvenEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,12,133,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyIdLabel;
	}
	
	/**
	 * Return the EvenEnergyLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyLabel() {
		if (ivjEvenEnergyLabel == null) {
			try {
				ivjEvenEnergyLabel = new javax.swing.JLabel();
				ivjEvenEnergyLabel.setName("EvenEnergyLabel");
				// Starts as "?" until its text is replaced; initialize passes this label to the
				// EVEN_ENERGY controller as its value label.
				ivjEvenEnergyLabel.setText("?");
				ivjEvenEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(152,12,45,16)));
				ivjEvenEnergyLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				// Right alignment pins the number to the right edge at 152 + 45 = 197, five pixels
				// before the "%" label at 202, so values of different widths stay next to their
				// units. The text-position call above only affects placement relative to an icon,
				// and none is set.
				ivjEvenEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyLabel;
	}
	
	/**
	 * Return the EvenEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyUnitsLabel() {
		if (ivjEvenEnergyUnitsLabel == null) {
			try {
				ivjEvenEnergyUnitsLabel = new javax.swing.JLabel();
				ivjEvenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				ivjEvenEnergyUnitsLabel.setText("%");
				// Sits at 202 to 222, still within the left group, which leaves a 20-pixel gap
				// before the middle group at 242.
				ivjEvenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(202,12,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEvenEnergyUnitsLabel;
	}
	
	/**
	 * Return the FailureLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitIdLabel() {
		if (ivjFailureLimitIdLabel == null) {
			try {
				ivjFailureLimitIdLabel = new javax.swing.JLabel();
				ivjFailureLimitIdLabel.setName("FailureLimitIdLabel");
				// Opens the middle group at x 242, whose rows from the top hold Failure, Warning
				// and High High.
				ivjFailureLimitIdLabel.setText("Failure Level:");
				ivjFailureLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242,12,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFailureLimitIdLabel;
	}
	
	/**
	 * Return the FailureLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitLabel() {
		if (ivjFailureLimitLabel == null) {
			try {
				ivjFailureLimitLabel = new javax.swing.JLabel();
				ivjFailureLimitLabel.setName("FailureLimitLabel");
				ivjFailureLimitLabel.setText("?");
				// Value column of the middle group, right-aligned so its text ends at 322 + 45 =
				// 367, just before the units at 372.
				ivjFailureLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322,12,45,16)));
				ivjFailureLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjFailureLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFailureLimitLabel;
	}
	
	/**
	 * Return the FailureLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitUnitsLabel() {
		if (ivjFailureLimitUnitsLabel == null) {
			try {
				ivjFailureLimitUnitsLabel = new javax.swing.JLabel();
				ivjFailureLimitUnitsLabel.setName("FailureLimitUnitsLabel");
				ivjFailureLimitUnitsLabel.setText("%");
				// Units of the middle group run from 372 to 392, leaving a 20-pixel gap before the
				// right group at 412.
				ivjFailureLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372,12,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFailureLimitUnitsLabel;
	}
	
	/**
	 * Return the HighHighLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitIdLabel() {
		if (ivjHighHighLimitIdLabel == null) {
			try {
				ivjHighHighLimitIdLabel = new javax.swing.JLabel();
				ivjHighHighLimitIdLabel.setName("HighHighLimitIdLabel");
				ivjHighHighLimitIdLabel.setText("High High Level:");
				// Third row (y 52) of the middle group, below Warning at y 32.
				ivjHighHighLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242,52,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighHighLimitIdLabel;
	}
	
	/**
	 * Return the HighHighLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitLabel() {
		if (ivjHighHighLimitLabel == null) {
			try {
				ivjHighHighLimitLabel = new javax.swing.JLabel();
				ivjHighHighLimitLabel.setName("HighHighLimitLabel");
				ivjHighHighLimitLabel.setText("?");
				// Shares the x positions of the other middle-group values, so all three numbers
				// line up at the same right edge.
				ivjHighHighLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322,52,45,16)));
				ivjHighHighLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjHighHighLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighHighLimitLabel;
	}
	
	/**
	 * Return the HighHighLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitUnitsLabel() {
		if (ivjHighHighLimitUnitsLabel == null) {
			try {
				ivjHighHighLimitUnitsLabel = new javax.swing.JLabel();
				ivjHighHighLimitUnitsLabel.setName("HighHighLimitUnitsLabel");
				ivjHighHighLimitUnitsLabel.setText("%");
				// Same column as the other middle-group units, one row lower.
				ivjHighHighLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372,52,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighHighLimitUnitsLabel;
	}
	
	/**
	 * Return the HighLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitIdLabel() {
		if (ivjHighLimitIdLabel == null) {
			try {
				ivjHighLimitIdLabel = new javax.swing.JLabel();
				ivjHighLimitIdLabel.setName("HighLimitIdLabel");
				ivjHighLimitIdLabel.setText("High Level:");
				// Opens the right group at x 412. Its rows from the top hold High, Low Low and
				// Low, so Low Low (y 32) sits above Low (y 52) even though Low's getter comes
				// first in the source.
				ivjHighLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412,12,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighLimitIdLabel;
	}
	
	/**
	 * Return the HighLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitLabel() {
		if (ivjHighLimitLabel == null) {
			try {
				ivjHighLimitLabel = new javax.swing.JLabel();
				ivjHighLimitLabel.setName("HighLimitLabel");
				ivjHighLimitLabel.setText("?");
				// Right-group values end at 492 + 45 = 537, five pixels before the units at 542.
				ivjHighLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492,12,45,16)));
				ivjHighLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjHighLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighLimitLabel;
	}
	
	/**
	 * Return the HighLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitUnitsLabel() {
		if (ivjHighLimitUnitsLabel == null) {
			try {
				ivjHighLimitUnitsLabel = new javax.swing.JLabel();
				ivjHighLimitUnitsLabel.setName("HighLimitUnitsLabel");
				ivjHighLimitUnitsLabel.setText("%");
				// These units end at 562, inside the panel width of 574 passed to OSAdjustment.dim
				// in initialize.
				ivjHighLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542,12,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighLimitUnitsLabel;
	}
	
	/**
	 * Return the LowLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitIdLabel() {
		if (ivjLowLimitIdLabel == null) {
			try {
				ivjLowLimitIdLabel = new javax.swing.JLabel();
				ivjLowLimitIdLabel.setName("LowLimitIdLabel");
				ivjLowLimitIdLabel.setText("Low Level:");
				// Bottom row of the right group, under Low Low.
				ivjLowLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412,52,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLimitIdLabel;
	}
	
	/**
	 * Return the LowLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitLabel() {
		if (ivjLowLimitLabel == null) {
			try {
				ivjLowLimitLabel = new javax.swing.JLabel();
				ivjLowLimitLabel.setName("LowLimitLabel");
				ivjLowLimitLabel.setText("?");
				// Value for the bottom row of the right group.
				ivjLowLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492,52,45,16)));
				ivjLowLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjLowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLimitLabel;
	}
	
	/**
	 * Return the LowLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitUnitsLabel() {
		if (ivjLowLimitUnitsLabel == null) {
			try {
				ivjLowLimitUnitsLabel = new javax.swing.JLabel();
				ivjLowLimitUnitsLabel.setName("LowLimitUnitsLabel");
				ivjLowLimitUnitsLabel.setText("%");
				// Units for the bottom row of the right group.
				ivjLowLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542,52,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLimitUnitsLabel;
	}
	
	/**
	 * Return the LowLowLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitIdLabel() {
		if (ivjLowLowLimitIdLabel == null) {
			try {
				ivjLowLowLimitIdLabel = new javax.swing.JLabel();
				ivjLowLowLimitIdLabel.setName("LowLowLimitIdLabel");
				ivjLowLowLimitIdLabel.setText("Low Low Level:");
				// Middle row of the right group, between High and Low.
				ivjLowLowLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412,32,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLowLimitIdLabel;
	}
	
	/**
	 * Return the LowLowLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitLabel() {
		if (ivjLowLowLimitLabel == null) {
			try {
				ivjLowLowLimitLabel = new javax.swing.JLabel();
				ivjLowLowLimitLabel.setName("LowLowLimitLabel");
				ivjLowLowLimitLabel.setText("?");
				// Value for the right group's middle row, right-aligned like the others.
				ivjLowLowLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492,32,45,16)));
				ivjLowLowLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjLowLowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLowLimitLabel;
	}
	
	/**
	 * Return the LowLowLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitUnitsLabel() {
		if (ivjLowLowLimitUnitsLabel == null) {
			try {
				ivjLowLowLimitUnitsLabel = new javax.swing.JLabel();
				ivjLowLowLimitUnitsLabel.setName("LowLowLimitUnitsLabel");
				ivjLowLowLimitUnitsLabel.setText("%");
				// Units for the right group's middle row.
				ivjLowLowLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542,32,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowLowLimitUnitsLabel;
	}
	
	/**
	 * Return the OddEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyIdLabel() {
		if (ivjOddEnergyIdLabel == null) {
			try {
				ivjOddEnergyIdLabel = new javax.swing.JLabel();
				ivjOddEnergyIdLabel.setName("OddEnergyIdLabel");
				ivjOddEnergyIdLabel.setText("Odd Energy:");
				// Second row of the left group, under Even Energy at y 12, sharing its 133-pixel
				// width.
				ivjOddEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,32,133,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyIdLabel;
	}
	
	/**
	 * Return the OddEnergyLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyLabel() {
		if (ivjOddEnergyLabel == null) {
			try {
				ivjOddEnergyLabel = new javax.swing.JLabel();
				ivjOddEnergyLabel.setName("OddEnergyLabel");
				ivjOddEnergyLabel.setText("?");
				// Lines up under the Even Energy value, so both readings share the right edge at
				// 197.
				ivjOddEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(152,32,45,16)));
				ivjOddEnergyLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjOddEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyLabel;
	}
	
	/**
	 * Return the OddEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyUnitsLabel() {
		if (ivjOddEnergyUnitsLabel == null) {
			try {
				ivjOddEnergyUnitsLabel = new javax.swing.JLabel();
				ivjOddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				ivjOddEnergyUnitsLabel.setText("%");
				// Same column as the Even Energy units, one row lower.
				ivjOddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(202,32,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOddEnergyUnitsLabel;
	}
	
	/**
	 * Return the WarningLimitIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitIdLabel() {
		if (ivjWarningLimitIdLabel == null) {
			try {
				ivjWarningLimitIdLabel = new javax.swing.JLabel();
				ivjWarningLimitIdLabel.setName("WarningLimitIdLabel");
				ivjWarningLimitIdLabel.setText("Warning Level:");
				// Middle row of the middle group, between Failure and High High.
				ivjWarningLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242,32,95,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWarningLimitIdLabel;
	}
	
	/**
	 * Return the WarningLimitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitLabel() {
		if (ivjWarningLimitLabel == null) {
			try {
				ivjWarningLimitLabel = new javax.swing.JLabel();
				ivjWarningLimitLabel.setName("WarningLimitLabel");
				ivjWarningLimitLabel.setText("?");
				// Value for the middle group's middle row.
				ivjWarningLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322,32,45,16)));
				ivjWarningLimitLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				ivjWarningLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWarningLimitLabel;
	}
	
	/**
	 * Return the WarningLimitUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitUnitsLabel() {
		if (ivjWarningLimitUnitsLabel == null) {
			try {
				ivjWarningLimitUnitsLabel = new javax.swing.JLabel();
				ivjWarningLimitUnitsLabel.setName("WarningLimitUnitsLabel");
				ivjWarningLimitUnitsLabel.setText("%");
				// Units for the middle group's middle row.
				ivjWarningLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372,32,20,16)));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWarningLimitUnitsLabel;
	}
	
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Everything in this try is skipped from the first failing step onward, and the empty
		// handleException swallows the failure. The panel can therefore end up with only some
		// labels added, while the controller registration below still runs.
		try {
			setName("TIS910v1EnergyOutputHeaderPanel");
			// Preferred and minimum heights are 74 but the initial size is 80. main sizes its
			// frame from getSize, so it starts from the 80 value. All three dimensions pass
			// through OSAdjustment.dim, like the label bounds.
			setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(574, 74)));
			// With a null layout the panel never repositions its children. Each label appears
			// exactly at the bounds set in its getter, and resizing the panel neither moves nor
			// stretches them.
			setLayout(null);
			setSize(OSAdjustment.dim(new java.awt.Dimension(574, 80)));
			setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(574, 74)));
			// Each label is added with its own name as the constraints object; with the null
			// layout set above, its position comes only from its bounds. Calling the getter twice
			// per line is harmless because the second call returns the cached label. Labels are
			// added triple by triple, left group first.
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		// Each controller receives one triple's value, name and units labels, in that order, and
		// is registered under a key string. These calls sit outside the try, so they run even if
		// adding failed. Because the getters cache, the controllers get the same labels that were
		// added.
		addController(new LabelController(getOddEnergyLabel(), getOddEnergyIdLabel(), getOddEnergyUnitsLabel()), "ODD_ENERGY", true);
		addController(new LabelController(getEvenEnergyLabel(), getEvenEnergyIdLabel(), getEvenEnergyUnitsLabel()), "EVEN_ENERGY", true);
		// The six level controllers follow the energy pattern but pass false as the last argument,
		// where the two energy readings pass true.
		addController(new LabelController(getFailureLimitLabel(), getFailureLimitIdLabel(), getFailureLimitUnitsLabel()), "ENERGY_FAIL", false);
		addController(new LabelController(getWarningLimitLabel(), getWarningLimitIdLabel(), getWarningLimitUnitsLabel()), "ENERGY_WARN", false);
		addController(new LabelController(getHighHighLimitLabel(), getHighHighLimitIdLabel(), getHighHighLimitUnitsLabel()), "ENERGY_HIGH_HIGH", false);
		addController(new LabelController(getHighLimitLabel(), getHighLimitIdLabel(), getHighLimitUnitsLabel()), "ENERGY_HIGH", false);
		addController(new LabelController(getLowLimitLabel(), getLowLimitIdLabel(), getLowLimitUnitsLabel()), "ENERGY_LOW", false);
		addController(new LabelController(getLowLowLimitLabel(), getLowLowLimitIdLabel(), getLowLowLimitUnitsLabel()), "ENERGY_LOW_LOW", false);
	}
	
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone launcher that shows the panel as the content pane of a plain frame.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			IC920v2EnergyOutputHeaderPanel aIC920v2EnergyOutputHeaderPanel;
			aIC920v2EnergyOutputHeaderPanel = new IC920v2EnergyOutputHeaderPanel();
			frame.setContentPane(aIC920v2EnergyOutputHeaderPanel);
			// The frame first takes the panel's own size (574 x 80 before OSAdjustment), which
			// leaves no room for window borders.
			frame.setSize(aIC920v2EnergyOutputHeaderPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window ends the JVM, so the launcher stops when its frame goes
                    // away.
                    System.exit(0);
                };
			});
			// Showing the frame first makes its insets report the real border and title bar sizes;
			// read before this, they can be zero.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Grows the frame by its insets so the content area matches the panel. With insets of
			// 30 at the top and 4 on each other side and a panel of 574 x 80, the frame becomes
			// 582 x 114.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			// The frame is already showing after show(); this call keeps it visible.
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			// The message goes to standard error but the stack trace goes to standard output, so
			// both streams are needed to see a startup failure in full.
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
}
