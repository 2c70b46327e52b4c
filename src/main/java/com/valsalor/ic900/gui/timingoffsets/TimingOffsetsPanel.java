/*
 * Builds a Swing panel that shows ignition timing data and binds its widgets to named device
 * parameters through controllers. The panel uses a BorderLayout: fixed-size empty margin panels
 * sit west, east and north, a separator and the edit button sit south, and a centre panel places a
 * global timing table, two coil tables and analog-input readouts at absolute positions passed
 * through OSAdjustment. Each widget is made lazily by its getter on the first call and then cached
 * in its field, and the getters call one another, so build order follows first use. initialize()
 * builds the layout first and then attaches controllers to the finished widgets.
 * parametersAvailable() and parametersUnavailable() call the superclass first, then forward the
 * event to the three controllers held in fields.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.gui.table.ParameterTable;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class TimingOffsetsPanel extends PanelWithControllers
{

	/**
	 * Kept in fields, with the active schedule controller below, so this panel can forward
	 * parameter events to them itself.
	 */
	private GlobalTimingTableController		   _globalTimingTableController;
	private ActiveTimingScheduleLabelController _activeSchedLblContrlr;
	private TimingOffsetTableController		   _timingOffsetTableController;
	/**
	 * Wraps only the edit button; it receives the same forwarded parameter events as the two
	 * controllers above.
	 */
	private JComponentController _componentController;

	/**
	 * Each event builds a new dialog owned by the application's main window and shows it; it reads
	 * no state of this panel.
	 */
	class EditButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			TimingOffsetsDialog dlg = new TimingOffsetsDialog(Application.getSingleton().getMainWindow());
			dlg.show();
		}
	}

	/**
	 * Every widget field stays null until its getter first runs, and from then on the getter
	 * returns the same instance.
	 */
	private JPanel centerPanel = null;
	private JPanel southPanel = null;
	private JPanel buttonPanel = null;
	private JTable coil13to24Table = null;
	private JScrollPane coil13to24TableScrollPane = null;
	private JTable coil1to12Table = null;
	private JScrollPane coil1to12TableScrollPane = null;
	private JPanel eastPanel = null;
	private JSeparator lowerSeparator = null;
	private JPanel northPanel = null;
	private JPanel westPanel = null;
	private ParameterTable globalTimingTable = null;
	private JLabel activeScheduleLbl = null;
	private JButton editTimingOffsetsButton = null;
	private JLabel fourToTwentyIdLabel = null;
	private JLabel fourToTwentyLabel = null;
	private JLabel fourToTwentyUnitsLabel = null;
	private JLabel zeroToFiveIdLabel = null;
	private JLabel zeroToFiveLabel = null;
	private JLabel zeroToFiveUnitsLabel = null;

	public TimingOffsetsPanel()
	{
		super();
		initialize();
	}

	/** 
	 * This method initializes activeScheduleLbl 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getActiveScheduleLbl()
	{
		// Lazy-build rule shared by every getter: if the constructor throws, the field stays null
		// and null is returned; if a later setter throws, the half-set-up widget is kept and is
		// never rebuilt, because the null check no longer passes.
		if (activeScheduleLbl == null)
		{
			try
			{
				activeScheduleLbl = new JLabel();
				activeScheduleLbl.setName("ActiveScheduleLbl");
				// The "?" placeholder, like the disabled state, stays until some other code sets
				// the text.
				activeScheduleLbl.setText("?");
				// Top of the right-hand column: x = 318 is 19 px past the 299 px global timing
				// table, and the readout rows follow at y = 29 and y = 54.
				activeScheduleLbl.setBounds(OSAdjustment.rect(new Rectangle(318, 4, 170, 16)));
				activeScheduleLbl.setEnabled(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return activeScheduleLbl;
	}

	/** 
	 * This method initializes buttonPanel 
	 * 
	 * @return javax.swing.JPanel 
	 */
	private JPanel getButtonPanel()
	{
		if (buttonPanel == null)
		{
			try
			{
				// With one component and no weights, GridBagLayout centres the button in the
				// panel; the side insets of 197 and 203 add 400 px to the width the panel asks
				// for.
				GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
				gridBagConstraints34.gridx = 1;
				gridBagConstraints34.gridy = 1;
				// ipadx widens the button by 4 px beyond its preferred width.
				gridBagConstraints34.ipadx = 4;
				gridBagConstraints34.insets = new Insets(6, 197, 7, 203);
				buttonPanel = new JPanel();
				buttonPanel.setName("ButtonPanel");
				// A preferred height of 40 matches the south panel, but that panel also holds the
				// separator, so this panel gets 40 px minus the separator height.
				buttonPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 40)));
				buttonPanel.setLayout(new GridBagLayout());
				buttonPanel.add(getEditTimingOffsetsButton(), gridBagConstraints34);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return buttonPanel;
	}

	/** 
	 * This method initializes centerPanel 
	 * 
	 * @return javax.swing.JPanel 
	 */
	private JPanel getCenterPanel()
	{
		if (centerPanel == null)
		{
			try
			{
				centerPanel = new JPanel();
				centerPanel.setName("CenterPanel");
				// With a null layout, setBounds alone sets each child's place and size, so the
				// preferred sizes set on the children have no effect here.
				centerPanel.setLayout(null);
				// Asking for the scroll pane also builds its table, through setViewportView in the
				// pane getter.
				centerPanel.add(getCoil1to12TableScrollPane(), getCoil1to12TableScrollPane().getName());
				centerPanel.add(getCoil13to24TableScrollPane(), getCoil13to24TableScrollPane().getName());
				centerPanel.add(getGlobalTimingTable(), getGlobalTimingTable().getName());
				centerPanel.add(getActiveScheduleLbl(), getActiveScheduleLbl().getName());
				centerPanel.add(getFourToTwentyIdLabel(), getFourToTwentyIdLabel().getName());
				centerPanel.add(getFourToTwentyLabel(), getFourToTwentyLabel().getName());
				centerPanel.add(getFourToTwentyUnitsLabel(), getFourToTwentyUnitsLabel().getName());
				centerPanel.add(getZeroToFiveIdLabel(), getZeroToFiveIdLabel().getName());
				centerPanel.add(getZeroToFiveLabel(), getZeroToFiveLabel().getName());
				centerPanel.add(getZeroToFiveUnitsLabel(), getZeroToFiveUnitsLabel().getName());
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return centerPanel;
	}

	/** 
	 * This method initializes coil13to24Table 
	 * 
	 * @return javax.swing.JTable 
	 */
	private JTable getCoil13to24Table()
	{
		if (coil13to24Table == null)
		{
			try
			{
				coil13to24Table = new JTable();
				coil13to24Table.setName("Coil13to24Table");
				// Puts the table header in the pane's column header row, so it stays above the
				// rows and is not part of the viewport.
				getCoil13to24TableScrollPane().setColumnHeaderView(coil13to24Table.getTableHeader());
				getCoil13to24TableScrollPane().getViewport().setBackingStoreEnabled(true);
				coil13to24Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				coil13to24Table.setBackground(java.awt.SystemColor.control);
				// A fixed preferred size means the table does not grow with its row count; with
				// both scroll bars set to NEVER, rows past the visible height cannot be reached.
				coil13to24Table.setPreferredSize(OSAdjustment.dim(new Dimension(216, 224)));
				coil13to24Table.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 216, 224)));
				// No row selection and no focus requests, so the table only displays data.
				coil13to24Table.setRowSelectionAllowed(false);
				coil13to24Table.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return coil13to24Table;
	}

	/** 
	 * This method initializes coil13to24TableScrollPane 
	 * 
	 * @return javax.swing.JScrollPane 
	 */
	private JScrollPane getCoil13to24TableScrollPane()
	{
		if (coil13to24TableScrollPane == null)
		{
			try
			{
				coil13to24TableScrollPane = new JScrollPane();
				coil13to24TableScrollPane.setName("Coil13to24TableScrollPane");
				// Scrolling is turned off both ways; the 216 by 224 table is meant to fit inside
				// the 220 by 228 pane, which leaves 4 px on each axis.
				coil13to24TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				coil13to24TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				// x = 250 places this pane 30 px right of the first coil pane, which is 220 wide
				// at x = 0. Both panes start at y = 100, right below the global timing table.
				coil13to24TableScrollPane.setBounds(OSAdjustment.rect(new Rectangle(250, 100, 220, 228)));
				// The field is assigned before this call, so when getCoil13to24Table() asks for
				// the pane it gets this instance back and the two getters do not recurse without
				// end.
				coil13to24TableScrollPane.setViewportView(getCoil13to24Table());
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return coil13to24TableScrollPane;
	}

	/** 
	 * This method initializes coil1to12Table 
	 * 
	 * @return javax.swing.JTable 
	 */
	private JTable getCoil1to12Table()
	{
		if (coil1to12Table == null)
		{
			try
			{
				coil1to12Table = new JTable();
				coil1to12Table.setName("Coil1to12Table");
				// If this getter runs first, the table field is already set, so the pane getter's
				// own call back into getCoil1to12Table() returns this table instead of making a
				// second one.
				getCoil1to12TableScrollPane().setColumnHeaderView(coil1to12Table.getTableHeader());
				getCoil1to12TableScrollPane().getViewport().setBackingStoreEnabled(true);
				coil1to12Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				coil1to12Table.setBackground(java.awt.SystemColor.control);
				coil1to12Table.setPreferredSize(OSAdjustment.dim(new Dimension(216, 224)));
				coil1to12Table.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 216, 224)));
				coil1to12Table.setRowSelectionAllowed(false);
				coil1to12Table.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return coil1to12Table;
	}

	/** 
	 * This method initializes coil1to12TableScrollPane 
	 * 
	 * @return javax.swing.JScrollPane 
	 */
	private JScrollPane getCoil1to12TableScrollPane()
	{
		if (coil1to12TableScrollPane == null)
		{
			try
			{
				coil1to12TableScrollPane = new JScrollPane();
				coil1to12TableScrollPane.setName("Coil1to12TableScrollPane");
				coil1to12TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				coil1to12TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				// Left coil pane at x = 0; its right edge is at 220, 30 px short of the second
				// pane at 250.
				coil1to12TableScrollPane.setBounds(OSAdjustment.rect(new Rectangle(0, 100, 220, 228)));
				coil1to12TableScrollPane.setViewportView(getCoil1to12Table());
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return coil1to12TableScrollPane;
	}

	/** 
	 * This method initializes eastPanel 
	 * 
	 * @return javax.swing.JPanel 
	 */
	private JPanel getEastPanel()
	{
		if (eastPanel == null)
		{
			try
			{
				eastPanel = new JPanel();
				eastPanel.setName("EastPanel");
				// The 12 px preferred width is the right-hand margin under BorderLayout; the west
				// panel gives the same margin on the left.
				eastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				eastPanel.setLayout(null);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return eastPanel;
	}

	/** 
	 * This method initializes editTimingOffsetsButton 
	 * 
	 * @return 	javax.swing.JButton 
	 */
	private JButton getEditTimingOffsetsButton()
	{
		if (editTimingOffsetsButton == null)
		{
			try
			{
				editTimingOffsetsButton = new JButton();
				editTimingOffsetsButton.setName("EditTimingOffsetsButton");
				editTimingOffsetsButton.setText("Edit Timing Offsets...");
				// Starts disabled; nothing in this class enables it directly, but it is handed to
				// the JComponentController built in initialize().
				editTimingOffsetsButton.setEnabled(false);
				// Clicks go to the shared ActionCommandDispatcher with this command string, and
				// initActionCommandDispatcher() registers the listener that handles commands from
				// this button.
				editTimingOffsetsButton.setActionCommand("createTimingOffsetsDialog");
				editTimingOffsetsButton.addActionListener(ActionCommandDispatcher.getSingleton());
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return editTimingOffsetsButton;
	}

	/** 
	 * This method initializes fourToTwentyIdLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getFourToTwentyIdLabel()
	{
		if (fourToTwentyIdLabel == null)
		{
			try
			{
				fourToTwentyIdLabel = new JLabel();
				fourToTwentyIdLabel.setName("FourToTwentyIdLabel");
				// The first readout row: identifier at x = 318, value at x = 504 and units at x =
				// 566, so the three columns line up with the 0 - 5 V row below.
				fourToTwentyIdLabel.setText("4 - 20 mA Analog Input Current:");
				fourToTwentyIdLabel.setBounds(OSAdjustment.rect(new Rectangle(318, 29, 174, 16)));
				fourToTwentyIdLabel.setEnabled(false);
				fourToTwentyIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return fourToTwentyIdLabel;
	}

	/** 
	 * This method initializes fourToTwentyLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getFourToTwentyLabel()
	{
		if (fourToTwentyLabel == null)
		{
			try
			{
				fourToTwentyLabel = new JLabel();
				fourToTwentyLabel.setName("FourToTwentyLabel");
				fourToTwentyLabel.setText("?");
				// The value is drawn 3 px lower than its identifier label, at y = 32 against 29,
				// and right alignment in its 55 px box ends every number at x = 559.
				fourToTwentyLabel.setBounds(OSAdjustment.rect(new Rectangle(504, 32, 55, 16)));
				fourToTwentyLabel.setEnabled(false);
				fourToTwentyLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return fourToTwentyLabel;
	}

	/** 
	 * This method initializes fourToTwentyUnitsLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getFourToTwentyUnitsLabel()
	{
		if (fourToTwentyUnitsLabel == null)
		{
			try
			{
				fourToTwentyUnitsLabel = new JLabel();
				fourToTwentyUnitsLabel.setName("FourToTwentyUnitsLabel");
				fourToTwentyUnitsLabel.setText("mA");
				// The units text starts 7 px after the value box ends: 504 + 55 = 559, then 566.
				fourToTwentyUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(566, 32, 25, 16)));
				fourToTwentyUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return fourToTwentyUnitsLabel;
	}

	/** 
	 * This method initializes globalTimingTable 
	 * 
	 * @return com.valsalor.gui.table.ParameterTable 
	 */
	private ParameterTable getGlobalTimingTable()
	{
		if (globalTimingTable == null)
		{
			try
			{
				globalTimingTable = new ParameterTable();
				globalTimingTable.setName("GlobalTimingTable");
				// No grid lines, no row margin and no intercell spacing, so the four 25 px rows
				// give exactly the 100 px height set in the bounds.
				globalTimingTable.setShowHorizontalLines(false);
				globalTimingTable.setRowMargin(0);
				// The table ends at x = 299. The labels to its right start at x = 318. Its 100 px
				// show four 25 px rows: manual timing, one analog input, speed curve, total timing.
				globalTimingTable.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 299, 100)));
				globalTimingTable.setRequestFocusEnabled(false);
				globalTimingTable.setAutoResizeMode(
					javax.swing.JTable.AUTO_RESIZE_OFF);
				globalTimingTable.setBorder(new EmptyBorder(0, 0, 0, 0));
				globalTimingTable.setBackground(java.awt.SystemColor.control);
				globalTimingTable.setShowVerticalLines(false);
				// Setting a model will not create columns by itself; the column model has to be
				// filled some other way.
				globalTimingTable.setAutoCreateColumnsFromModel(false);
				// Ignored in the centre panel, which has a null layout; the 299 by 100 bounds
				// above set the real size.
				globalTimingTable.setPreferredSize(OSAdjustment.dim(new Dimension(438, 104)));
				globalTimingTable.setIntercellSpacing(new Dimension(0, 0));
				globalTimingTable.setRowHeight(25);
				globalTimingTable.setRowSelectionAllowed(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return globalTimingTable;
	}

	/** 
	 * This method initializes lowerSeparator 
	 * 
	 * @return javax.swing.JSeparator 
	 */
	private JSeparator getLowerSeparator()
	{
		if (lowerSeparator == null)
		{
			try
			{
				lowerSeparator = new JSeparator();
				lowerSeparator.setName("LowerSeparator");
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return lowerSeparator;
	}

	/** 
	 * This method initializes northPanel 
	 * 
	 * @return javax.swing.JPanel 
	 */
	private JPanel getNorthPanel()
	{
		if (northPanel == null)
		{
			try
			{
				northPanel = new JPanel();
				northPanel.setName("NorthPanel");
				northPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
				northPanel.setLayout(null);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return northPanel;
	}

	/** 
	 * This method initializes southPanel 
	 * 
	 * @return	javax.swing.JPanel 
	 */
	private JPanel getSouthPanel()
	{
		if (southPanel == null)
		{
			try
			{
				southPanel = new JPanel();
				southPanel.setName("SouthPanel");
				southPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 40)));
				southPanel.setLayout(new BorderLayout());
				// The separator goes above the button panel, which takes the rest of the 40 px
				// south strip.
				southPanel.add(getLowerSeparator(), java.awt.BorderLayout.NORTH);
				southPanel.add(getButtonPanel(), java.awt.BorderLayout.CENTER);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return southPanel;
	}

	/** 
	 * This method initializes westPanel 
	 * 
	 * @return javax.swing.JPanel 
	 */
	private JPanel getWestPanel()
	{
		if (westPanel == null)
		{
			try
			{
				westPanel = new JPanel();
				westPanel.setName("WestPanel");
				westPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
				westPanel.setLayout(null);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return westPanel;
	}

	/** 
	 * This method initializes zeroToFiveIdLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getZeroToFiveIdLabel()
	{
		if (zeroToFiveIdLabel == null)
		{
			try
			{
				zeroToFiveIdLabel = new JLabel();
				zeroToFiveIdLabel.setName("ZeroToFiveIdLabel");
				zeroToFiveIdLabel.setText("0 - 5 Vdc Analog Input Voltage:");
				// Second readout row, 25 px below the first: y = 54 against 29, and values and
				// units at y = 57 against 32.
				zeroToFiveIdLabel.setBounds(OSAdjustment.rect(new Rectangle(318, 54, 170, 16)));
				zeroToFiveIdLabel.setEnabled(false);
				zeroToFiveIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return zeroToFiveIdLabel;
	}

	/** 
	 * This method initializes zeroToFiveLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getZeroToFiveLabel()
	{
		if (zeroToFiveLabel == null)
		{
			try
			{
				zeroToFiveLabel = new JLabel();
				zeroToFiveLabel.setName("ZeroToFiveLabel");
				zeroToFiveLabel.setText("?");
				// Same column and right alignment as the 4 - 20 mA value, shifted down one 25 px
				// row.
				zeroToFiveLabel.setBounds(OSAdjustment.rect(new Rectangle(504, 57, 55, 16)));
				zeroToFiveLabel.setEnabled(false);
				zeroToFiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return zeroToFiveLabel;
	}

	/** 
	 * This method initializes zeroToFiveUnitsLabel 
	 * 
	 * @return javax.swing.JLabel 
	 */
	private JLabel getZeroToFiveUnitsLabel()
	{
		if (zeroToFiveUnitsLabel == null)
		{
			try
			{
				zeroToFiveUnitsLabel = new JLabel();
				zeroToFiveUnitsLabel.setName("ZeroToFiveUnitsLabel");
				zeroToFiveUnitsLabel.setText("Vdc");
				zeroToFiveUnitsLabel.setBounds(OSAdjustment.rect(new Rectangle(566, 57, 25, 16)));
				zeroToFiveUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable exc)
			{
				handleException(exc);
			}
		}
		return zeroToFiveUnitsLabel;
	}

	/**
	 * Prints to standard output and does not rethrow, so a failed build step only logs and the
	 * caller carries on with what was built.
	 */
	private void handleException(Throwable exception)
	{
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Registers the given listener with the shared dispatcher for the edit button; calling this
	 * builds the button if no getter has built it yet.
	 */
	public void initActionCommandDispatcher(Object listener)
	{
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		acd.addActionCommandListener(listener, getEditTimingOffsetsButton());
	}

	/** 
	 * Initializes all properties of the panel.
	 */
	private void initialize()
	{
		try
		{
			// Margin sums, before OSAdjustment: the centre area is 650 - 12 - 12 = 626 px wide and
			// 400 - 12 - 40 = 348 px tall, enough for content reaching x = 591 and y = 328.
			this.setName("TimingOffsetsPanel");
			// Zero preferred and minimum sizes leave the parent container free to choose this
			// panel's size; the 650 by 400 size set below is what main() reads for its frame.
			this.setPreferredSize(OSAdjustment.dim(new Dimension(0, 0)));
			this.setLayout(new BorderLayout());
			this.setSize(OSAdjustment.dim(new Dimension(650, 400)));
			this.setMinimumSize(OSAdjustment.dim(new Dimension(0, 0)));
			// A failure in this try block skips the remaining add calls, but the controller block
			// below still runs on whatever widgets the getters return.
			this.add(getWestPanel(), java.awt.BorderLayout.WEST);
			this.add(getEastPanel(), java.awt.BorderLayout.EAST);
			this.add(getNorthPanel(), java.awt.BorderLayout.NORTH);
			this.add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
			this.add(getCenterPanel(), java.awt.BorderLayout.CENTER);
		} catch (java.lang.Throwable exc)
		{
			handleException(exc);
		}
		try
		{
			// The global timing and active schedule controllers are not registered with addController();
			// they are notified directly from parametersAvailable() and parametersUnavailable().
			_globalTimingTableController = new GlobalTimingTableController(getGlobalTimingTable());
			_activeSchedLblContrlr = new ActiveTimingScheduleLabelController(getActiveScheduleLbl());
			// Each input controller gets the value label, identifier label and units label of one
			// row, plus its own format instance, and is registered under the parameter name given
			// after it.
			addController(new InputLabelController(getFourToTwentyLabel(), getFourToTwentyIdLabel(), 
				getFourToTwentyUnitsLabel(), new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), 
				"ADRB_4_20", true);
			addController(new InputLabelController(getZeroToFiveLabel(), getZeroToFiveIdLabel(), 
				getZeroToFiveUnitsLabel(), new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)),
				"ADRB_0_5", true);
			// One controller drives both coil tables and is registered under the cylinder-count
			// parameter, with the flag set to false, unlike the two input rows.
			addController(new TimingOffsetTableController(getCoil1to12Table(), getCoil13to24Table()), 
			"NUMBER_OF_CYLINDERS", false);
			// Built last, after the button exists; the catch below needs at least one call in this
			// block to declare InterruptedException, and if it is raised the rest of the block is
			// skipped.
			this._componentController = new JComponentController(
			new JComponent[] { getEditTimingOffsetsButton() });
		} catch (InterruptedException e)
		{
			// The interruption is dropped without logging, unlike in the two forwarding methods
			// below.
			;
		}
	}

	/**
	 * Main method for testing purposes
	 */
	public static void main(String[] args)
	{
		// Shows the panel alone in a frame; closing the window ends the process.
		try
		{
			//Use this code to display panel in separate window.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			TimingOffsetsPanel aTimingOffsetsPanel;
			aTimingOffsetsPanel = new TimingOffsetsPanel();
			frame.setContentPane(aTimingOffsetsPanel);
			// Uses the 650 by 400 size set in initialize(), so the frame starts that size
			// including its decorations.
			frame.setSize(aTimingOffsetsPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				}
			});
			// The frame is shown first because its insets are only known after it has been
			// displayed; before that they read as zero.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Grows the frame by its insets so that the content area, not the outer frame, matches
			// the panel size; for example, insets of 30 top and 4 on the other sides give 658 by
			// 434.
			frame.setSize(
				frame.getWidth() + insets.left + insets.right,
				frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * <p>Overrides superclass method.</p>
	 * @see com.valsalor.gui.PanelWithControllers#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		// The superclass handles the controllers registered with addController(); the three fields
		// below are notified only afterwards.
		super.parametersAvailable(paramNamespace);

		try
		{
			// The order is table, then schedule label, then button controller; an interruption in
			// one skips the ones after it, and it is logged through handleException.
			this._globalTimingTableController.parametersAvailable(paramNamespace);
			this._activeSchedLblContrlr.parametersAvailable(paramNamespace);
			this._componentController.parametersAvailable(paramNamespace);
		} catch (InterruptedException e)
		{
			handleException(e);
		}
	}

	/**
	 * Overrides superclass method.
	 * @see com.valsalor.gui.PanelWithControllers#parametersUnavailable()
	 */
	public void parametersUnavailable()
	{
		// Mirrors parametersAvailable(): superclass controllers first, then the same three in the
		// same order.
		super.parametersUnavailable();

		try
		{
			// As on the available path, an InterruptedException stops the remaining calls and is
			// only logged.
			_globalTimingTableController.parametersUnavailable();
			_activeSchedLblContrlr.parametersUnavailable();
			_componentController.parametersUnavailable();
		} catch (InterruptedException e)
		{
			handleException(e);
		}
	}
}
