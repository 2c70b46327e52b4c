/*
 * Builds a fixed-size header panel that shows eight labelled percentage readings: even and odd
 * energy maxima plus failure, warning, high high, high, low low and low levels. Each reading is a
 * triple of caption, value and "%" label, each created lazily by its own getter and placed at
 * absolute coordinates. The constructor calls initialize, which sizes the panel, adds all
 * twenty-four labels and then hands each triple to a LabelController registered with addController
 * under a string key. The main method shows the panel alone in a frame.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.osspecific.OSAdjustment;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 
 * Header panel, contains the energy and limit labels and their values.
 * 
 */
class IC920v1EnergyOutputHeaderPanel extends PanelWithControllers {

	/**
	 * Twenty-four labels, three per reading; each stays null until its getter first runs and is
	 * then reused, so every later call to that getter returns the same instance.
	 */
	private JLabel evenEnergyIdLabel = null;
	private JLabel evenEnergyLabel = null;
	private JLabel evenEnergyUnitsLabel = null;
	private JLabel failureLimitIdLabel = null;
	private JLabel failureLimitLabel = null;
	private JLabel failureLimitUnitsLabel = null;
	private JLabel highHighLimitIdLabel = null;
	private JLabel highHighLimitLabel = null;
	private JLabel highHighLimitUnitsLabel = null;
	private JLabel highLimitIdLabel = null;
	private JLabel highLimitLabel = null;
	private JLabel highLimitUnitsLabel = null;
	private JLabel lowLimitIdLabel = null;
	private JLabel lowLimitLabel = null;
	private JLabel lowLimitUnitsLabel = null;
	private JLabel lowLowLimitIdLabel = null;
	private JLabel lowLowLimitLabel = null;
	private JLabel lowLowLimitUnitsLabel = null;
	private JLabel oddEnergyIdLabel = null;
	private JLabel oddEnergyLabel = null;
	private JLabel oddEnergyUnitsLabel = null;
	private JLabel warningLimitIdLabel = null;
	private JLabel warningLimitLabel = null;
	private JLabel warningLimitUnitsLabel = null;

	/**
	 * All labels and controllers exist once the constructor returns, because initialize runs here
	 * rather than on first display.
	 */
	public IC920v1EnergyOutputHeaderPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes evenEnergyIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyIdLabel() {
		// Lazy creation: the first call builds and configures the label and later calls skip this
		// block; initialize calls each getter several times and relies on getting the same object
		// back each time.
		if (evenEnergyIdLabel == null) {
			try {
				evenEnergyIdLabel = new JLabel();
				// The name set here is read back by initialize and passed along when the label is
				// added to the panel.
				evenEnergyIdLabel.setName("EvenEnergyIdLabel");
				evenEnergyIdLabel.setText("Even Energy Maximum:");
				// Column one, row one: the caption starts at x 12 and is 133 wide; rows are 16
				// high and step by 20 (y 12, 32, 52). The literal rectangle goes through
				// OSAdjustment.rect and its result becomes the bounds.
				evenEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 12, 133, 16)));
			} catch (java.lang.Throwable e) {
				// If any step throws, the Throwable goes to handleException and the getter still
				// returns the field, which is null only when the JLabel constructor itself failed;
				// a label that failed later stays non-null and is not rebuilt.
				handleException(e);
			}
		}
		return evenEnergyIdLabel;
	}

	/**
	 * This method initializes evenEnergyLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyLabel() {
		if (evenEnergyLabel == null) {
			try {
				evenEnergyLabel = new JLabel();
				evenEnergyLabel.setName("EvenEnergyLabel");
				// Placeholder shown until the value changes; the right alignment keeps the digits
				// against the "%" label to its right.
				evenEnergyLabel.setText("?");
				// The value column starts at 152, just past the caption's end at 12+133=145, and
				// is 45 wide, ending at 197.
				evenEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(152, 12, 45, 16)));
				evenEnergyLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				evenEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return evenEnergyLabel;
	}

	/**
	 * This method initializes evenEnergyUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyUnitsLabel() {
		if (evenEnergyUnitsLabel == null) {
			try {
				evenEnergyUnitsLabel = new JLabel();
				evenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				// Every units label shows a fixed "%"; only the value labels carry the "?"
				// placeholder.
				evenEnergyUnitsLabel.setText("%");
				// Units sit at 202, a 5 pixel gap after the value that ends at 197.
				evenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(202, 12, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return evenEnergyUnitsLabel;
	}

	/**
	 * This method initializes failureLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitIdLabel() {
		if (failureLimitIdLabel == null) {
			try {
				failureLimitIdLabel = new JLabel();
				failureLimitIdLabel.setName("FailureLimitIdLabel");
				failureLimitIdLabel.setText("Failure Level:");
				// Second column, row one: captions in columns two and three are 95 wide, narrower
				// than the 133 of column one.
				failureLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242, 12, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return failureLimitIdLabel;
	}

	/**
	 * This method initializes failureLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitLabel() {
		if (failureLimitLabel == null) {
			try {
				failureLimitLabel = new JLabel();
				failureLimitLabel.setName("FailureLimitLabel");
				failureLimitLabel.setText("?");
				// Value at 322 and units at 372, that is 322+45+5, keeping the same 5 pixel gap as
				// column one.
				failureLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322, 12, 45, 16)));
				failureLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				failureLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return failureLimitLabel;
	}

	/**
	 * This method initializes failureLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getFailureLimitUnitsLabel() {
		if (failureLimitUnitsLabel == null) {
			try {
				failureLimitUnitsLabel = new JLabel();
				failureLimitUnitsLabel.setName("FailureLimitUnitsLabel");
				failureLimitUnitsLabel.setText("%");
				failureLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372, 12, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return failureLimitUnitsLabel;
	}

	/**
	 * This method initializes highHighLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitIdLabel() {
		if (highHighLimitIdLabel == null) {
			try {
				highHighLimitIdLabel = new JLabel();
				highHighLimitIdLabel.setName("HighHighLimitIdLabel");
				highHighLimitIdLabel.setText("High High Level:");
				// High high fills row three (y 52) of the second column, under failure at y 12 and
				// warning at y 32.
				highHighLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242, 52, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highHighLimitIdLabel;
	}

	/**
	 * This method initializes highHighLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitLabel() {
		if (highHighLimitLabel == null) {
			try {
				highHighLimitLabel = new JLabel();
				highHighLimitLabel.setName("HighHighLimitLabel");
				highHighLimitLabel.setText("?");
				highHighLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322, 52, 45, 16)));
				highHighLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				highHighLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highHighLimitLabel;
	}

	/**
	 * This method initializes highHighLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighHighLimitUnitsLabel() {
		if (highHighLimitUnitsLabel == null) {
			try {
				highHighLimitUnitsLabel = new JLabel();
				highHighLimitUnitsLabel.setName("HighHighLimitUnitsLabel");
				highHighLimitUnitsLabel.setText("%");
				highHighLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372, 52, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highHighLimitUnitsLabel;
	}

	/**
	 * This method initializes highLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitIdLabel() {
		if (highLimitIdLabel == null) {
			try {
				highLimitIdLabel = new JLabel();
				highLimitIdLabel.setName("HighLimitIdLabel");
				highLimitIdLabel.setText("High Level:");
				// The third column starts at x 412, 20 pixels after the second column's units end
				// at 392 (372+20).
				highLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412, 12, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highLimitIdLabel;
	}

	/**
	 * This method initializes highLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitLabel() {
		if (highLimitLabel == null) {
			try {
				highLimitLabel = new JLabel();
				highLimitLabel.setName("HighLimitLabel");
				highLimitLabel.setText("?");
				highLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492, 12, 45, 16)));
				highLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				highLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highLimitLabel;
	}

	/**
	 * This method initializes highLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getHighLimitUnitsLabel() {
		if (highLimitUnitsLabel == null) {
			try {
				highLimitUnitsLabel = new JLabel();
				highLimitUnitsLabel.setName("HighLimitUnitsLabel");
				highLimitUnitsLabel.setText("%");
				// The units end at 542+20=562, leaving a 12 pixel right margin inside the 574 wide
				// panel, matching the 12 pixel left margin.
				highLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542, 12, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return highLimitUnitsLabel;
	}

	/**
	 * This method initializes lowLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitIdLabel() {
		if (lowLimitIdLabel == null) {
			try {
				lowLimitIdLabel = new JLabel();
				lowLimitIdLabel.setName("LowLimitIdLabel");
				lowLimitIdLabel.setText("Low Level:");
				// Low fills row three (y 52) of the third column, below low low in row two, so the
				// column reads high, low low, low from top to bottom.
				lowLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412, 52, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLimitIdLabel;
	}

	/**
	 * This method initializes lowLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitLabel() {
		if (lowLimitLabel == null) {
			try {
				lowLimitLabel = new JLabel();
				lowLimitLabel.setName("LowLimitLabel");
				lowLimitLabel.setText("?");
				lowLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492, 52, 45, 16)));
				lowLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				lowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLimitLabel;
	}

	/**
	 * This method initializes lowLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLimitUnitsLabel() {
		if (lowLimitUnitsLabel == null) {
			try {
				lowLimitUnitsLabel = new JLabel();
				lowLimitUnitsLabel.setName("LowLimitUnitsLabel");
				lowLimitUnitsLabel.setText("%");
				lowLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542, 52, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLimitUnitsLabel;
	}

	/**
	 * This method initializes lowLowLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitIdLabel() {
		if (lowLowLimitIdLabel == null) {
			try {
				lowLowLimitIdLabel = new JLabel();
				lowLowLimitIdLabel.setName("LowLowLimitIdLabel");
				lowLowLimitIdLabel.setText("Low Low Level:");
				// Row two (y 32) of the third column, between high and low.
				lowLowLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(412, 32, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLowLimitIdLabel;
	}

	/**
	 * This method initializes lowLowLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitLabel() {
		if (lowLowLimitLabel == null) {
			try {
				lowLowLimitLabel = new JLabel();
				lowLowLimitLabel.setName("LowLowLimitLabel");
				lowLowLimitLabel.setText("?");
				lowLowLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(492, 32, 45, 16)));
				lowLowLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				lowLowLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLowLimitLabel;
	}

	/**
	 * This method initializes lowLowLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLowLowLimitUnitsLabel() {
		if (lowLowLimitUnitsLabel == null) {
			try {
				lowLowLimitUnitsLabel = new JLabel();
				lowLowLimitUnitsLabel.setName("LowLowLimitUnitsLabel");
				lowLowLimitUnitsLabel.setText("%");
				lowLowLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(542, 32, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return lowLowLimitUnitsLabel;
	}

	/**
	 * This method initializes oddEnergyIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyIdLabel() {
		if (oddEnergyIdLabel == null) {
			try {
				oddEnergyIdLabel = new JLabel();
				oddEnergyIdLabel.setName("OddEnergyIdLabel");
				oddEnergyIdLabel.setText("Odd Energy Maximum:");
				// Odd energy fills row two of column one; column one has no row three, so y 52
				// stays empty there.
				oddEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12, 32, 133, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return oddEnergyIdLabel;
	}

	/**
	 * This method initializes oddEnergyLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyLabel() {
		if (oddEnergyLabel == null) {
			try {
				oddEnergyLabel = new JLabel();
				oddEnergyLabel.setName("OddEnergyLabel");
				oddEnergyLabel.setText("?");
				oddEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(152, 32, 45, 16)));
				oddEnergyLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				oddEnergyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return oddEnergyLabel;
	}

	/**
	 * This method initializes oddEnergyUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyUnitsLabel() {
		if (oddEnergyUnitsLabel == null) {
			try {
				oddEnergyUnitsLabel = new JLabel();
				oddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				oddEnergyUnitsLabel.setText("%");
				oddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(202, 32, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return oddEnergyUnitsLabel;
	}

	/**
	 * This method initializes warningLimitIdLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitIdLabel() {
		if (warningLimitIdLabel == null) {
			try {
				warningLimitIdLabel = new JLabel();
				warningLimitIdLabel.setName("WarningLimitIdLabel");
				warningLimitIdLabel.setText("Warning Level:");
				// Warning fills row two of column two, between failure and high high.
				warningLimitIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(242, 32, 95, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return warningLimitIdLabel;
	}

	/**
	 * This method initializes warningLimitLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitLabel() {
		if (warningLimitLabel == null) {
			try {
				warningLimitLabel = new JLabel();
				warningLimitLabel.setName("WarningLimitLabel");
				warningLimitLabel.setText("?");
				warningLimitLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(322, 32, 45, 16)));
				warningLimitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				warningLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return warningLimitLabel;
	}

	/**
	 * This method initializes warningLimitUnitsLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getWarningLimitUnitsLabel() {
		if (warningLimitUnitsLabel == null) {
			try {
				warningLimitUnitsLabel = new JLabel();
				warningLimitUnitsLabel.setName("WarningLimitUnitsLabel");
				warningLimitUnitsLabel.setText("%");
				warningLimitUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(372, 32, 20, 16)));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return warningLimitUnitsLabel;
	}

	/**
	 * Receives every Throwable caught in the getters and in initialize; its body does nothing with
	 * it, so construction carries on with whatever labels were built.
	 */
	private void handleException(Throwable e) {

	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		try {
			setName("TIS910v1EnergyOutputHeaderPanel");
			// Preferred and minimum height are 74 while the current size is 80, all passed through
			// OSAdjustment.dim; the last row ends at y 52+16=68, so both heights leave room below
			// it.
			setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(574, 74)));
			// With no layout manager each label appears exactly at the bounds its getter set;
			// installing a layout manager here would let it recompute those positions.
			setLayout(null);
			setSize(OSAdjustment.dim(new java.awt.Dimension(574, 80)));
			setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(574, 74)));
			// Each getter is called twice per line, once for the component and once for its name,
			// which is passed as the constraint argument of add; lazy creation makes both calls
			// return the same label.
			add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
			add(getEvenEnergyLabel(), getEvenEnergyLabel().getName());
			add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
			// Labels are added energy triples first, then the second column, then the third; the
			// order does not change where a label appears, since the bounds decide that.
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
		} catch (java.lang.Throwable e) {
			handleException(e);
		}

		// Controllers are registered outside the try block, so they are added even if adding a
		// label threw. Each LabelController receives the value, caption and units label in that
		// order, and addController gets a string key and false.
		addController(new LabelController(getOddEnergyLabel(), getOddEnergyIdLabel(), getOddEnergyUnitsLabel()),
						"ODD_ENERGY", false);
		addController(new LabelController(getEvenEnergyLabel(), getEvenEnergyIdLabel(), getEvenEnergyUnitsLabel()),
						"EVEN_ENERGY", false);
		// The key is the only link between a reading and its triple: the six limits use keys with
		// the ENERGY_ prefix while the two maxima use ODD_ENERGY and EVEN_ENERGY.
		addController(new LabelController(getFailureLimitLabel(), getFailureLimitIdLabel(), getFailureLimitUnitsLabel()),
						"ENERGY_FAIL", false);
		addController(new LabelController(getWarningLimitLabel(), getWarningLimitIdLabel(), getWarningLimitUnitsLabel()),
						"ENERGY_WARN", false);
		addController(new LabelController(getHighHighLimitLabel(), getHighHighLimitIdLabel(), getHighHighLimitUnitsLabel()),
						"ENERGY_HIGH_HIGH", false);
		addController(new LabelController(getHighLimitLabel(), getHighLimitIdLabel(), getHighLimitUnitsLabel()),
						"ENERGY_HIGH", false);
		addController(new LabelController(getLowLimitLabel(), getLowLimitIdLabel(), getLowLimitUnitsLabel()),
						"ENERGY_LOW", false);
		addController(new LabelController(getLowLowLimitLabel(), getLowLowLimitIdLabel(), getLowLowLimitUnitsLabel()),
						"ENERGY_LOW_LOW", false);

	}

	/**
	 * Shows the panel alone in a frame for viewing; closing the window ends the process through
	 * System.exit(0).
	 */
	public static void main(String[] args) {
		try {
			JFrame f = new JFrame();
			IC920v1EnergyOutputHeaderPanel panel = new IC920v1EnergyOutputHeaderPanel();
			f.setContentPane(panel);
			// The frame first takes the panel size, which does not yet allow for the window
			// borders.
			f.setSize(panel.getSize());
			f.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			f.show();
			// Insets are read after show, once the frame is on screen; the frame then grows by
			// them so its content area matches the panel. For example, a 574 by 80 panel with
			// insets of 4 left, 4 right, 30 top and 4 bottom gives a 582 by 114 frame.
			java.awt.Insets insets = f.getInsets();
			f.setSize(f.getWidth() + insets.left + insets.right, f.getHeight() + insets.top + insets.bottom);
			f.setVisible(true);
		}
		catch (Throwable exception) {
			// Any failure while building or showing the frame is reported here, with the stack
			// trace going to standard output rather than the error stream.
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}

}
