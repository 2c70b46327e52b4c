/*
 * Builds the timing offsets screen as a Swing panel and attaches the controllers that fill it with
 * parameter data. Each child component comes from a lazy getter that creates it on first call,
 * caches it in its ivj field and then places its own children, so asking for one container builds
 * its whole subtree. initialize lays out a BorderLayout of spacer panels, a south strip with a
 * separator and the edit button, and an absolutely positioned center holding the global timing
 * table, two coil tables and two analog input readouts. It then creates the controllers. Some are
 * kept in fields and are sent parameter availability changes from parametersAvailable and
 * parametersUnavailable after the superclass call. The others are registered through addController
 * under a parameter name.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.gui.table.ParameterTable;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.ic900.gui.CANDisabledButtonController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class IC920v2TimingOffsetsPanel extends com.valsalor.gui.PanelWithControllers
{
	/**
	 * Like the two below, this controller is held in a field rather than registered with
	 * addController, so the overrides at the end of the class pass availability changes to it
	 * themselves.
	 */
	private IC920v2GlobalTimingTableController _globalTimingTableController;
	private IC920v2ActiveTimingScheduleLabelController _activeSchedLblContrlr;
	private CANDisabledButtonController _editTimingOffsetsBtnContrlr;
	private TimingOffsetTableController _timingOffsetTableController;
	/**
	 * Wraps only the edit button and, like the three controllers above, receives parameter
	 * availability changes from the overrides at the end of the class.
	 */
	private JComponentController _componentController;

	class EditButtonListener implements ActionListener
	{
		/**
		 * Creates a new TimingOffsetsDialog owned by the application's main window and shows it on
		 * each click.
		 */
		public void actionPerformed(ActionEvent event)
		{
			// Show dialog box.
			new TimingOffsetsDialog(Application.getSingleton().getMainWindow()).show();
		}
	}

	/**
	 * The whole component tree and the controllers are built here, so a new panel is complete once
	 * construction returns.
	 */
	public IC920v2TimingOffsetsPanel()
	{
		super();
		initialize();
	}

	/**
	 * Return the ActiveScheduleLbl property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjActiveScheduleLbl = null;

	/**
	 * Each getter below follows the same pattern. The field is assigned first, then the component
	 * is configured, and every later call returns the cached instance. If a setup step throws,
	 * handleException prints the exception and the getter returns the component as built up to
	 * that point.
	 */
	private JLabel getActiveScheduleLbl()
	{
		if (ivjActiveScheduleLbl == null)
		{
			try
			{
				ivjActiveScheduleLbl = new javax.swing.JLabel();
				ivjActiveScheduleLbl.setName("ActiveScheduleLbl");
				ivjActiveScheduleLbl.setText("?");
				// The label tops at y = 4, 29 and 54 on this screen are 25 pixels apart, which
				// matches the 25-pixel row height of the global timing table on the left.
				ivjActiveScheduleLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(318, 4, 300, 16)));
				ivjActiveScheduleLbl.setEnabled(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjActiveScheduleLbl;
	}

	/**
	 * Return the ButtonPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjButtonPanel = null;

	/**
	 * Holds only the edit timing offsets button, centered by GridBagLayout in one cell.
	 */
	private javax.swing.JPanel getButtonPanel()
	{
		if (ivjButtonPanel == null)
		{
			try
			{
				ivjButtonPanel = new javax.swing.JPanel();
				ivjButtonPanel.setName("ButtonPanel");
				ivjButtonPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 40)));
				ivjButtonPanel.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsEditTimingOffsetsButton = new java.awt.GridBagConstraints();
				constraintsEditTimingOffsetsButton.gridx = 1;
				constraintsEditTimingOffsetsButton.gridy = 1;
				constraintsEditTimingOffsetsButton.ipadx = 4;
				// The large left and right insets (197 and 203) plus ipadx widen the cell, so the
				// button stays near the middle of the 40-pixel-high strip.
				constraintsEditTimingOffsetsButton.insets = new java.awt.Insets(6, 197, 7, 203);
				// This self-call returns the panel assigned above instead of recursing, because
				// the field is already set.
				getButtonPanel().add(getEditTimingOffsetsButton(), constraintsEditTimingOffsetsButton);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjButtonPanel;
	}

	/**
	 * Return the CenterPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjCenterPanel = null;

	/**
	 * With a null layout, every child must carry its own bounds. The coil tables get theirs
	 * through their scroll panes, and the other children set theirs in their getters.
	 */
	private javax.swing.JPanel getCenterPanel()
	{
		if (ivjCenterPanel == null)
		{
			try
			{
				ivjCenterPanel = new javax.swing.JPanel();
				ivjCenterPanel.setName("CenterPanel");
				ivjCenterPanel.setLayout(null);
				// Asking for the scroll pane first also builds its table, because each of the two
				// getters calls the other after setting its own field.
				getCenterPanel().add(getCoil1to12TableScrollPane(), getCoil1to12TableScrollPane().getName());
				getCenterPanel().add(getCoil13to24TableScrollPane(), getCoil13to24TableScrollPane().getName());
				// The global table is added without a scroll pane, so Swing shows no column header
				// for it.
				getCenterPanel().add(getGlobalTimingTable(), getGlobalTimingTable().getName());
				getCenterPanel().add(getActiveScheduleLbl(), getActiveScheduleLbl().getName());
				getCenterPanel().add(getFourToTwentyIdLabel(), getFourToTwentyIdLabel().getName());
				getCenterPanel().add(getFourToTwentyLabel(), getFourToTwentyLabel().getName());
				getCenterPanel().add(getFourToTwentyUnitsLabel(), getFourToTwentyUnitsLabel().getName());
				getCenterPanel().add(getZeroToFiveIdLabel(), getZeroToFiveIdLabel().getName());
				getCenterPanel().add(getZeroToFiveLabel(), getZeroToFiveLabel().getName());
				getCenterPanel().add(getZeroToFiveUnitsLabel(), getZeroToFiveUnitsLabel().getName());
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCenterPanel;
	}

	/**
	 * Return the Coil13to24Table property value.
	 *
	 * @return javax.swing.JTable
	 */

	private JTable ivjCoil13to24Table = null;

	/**
	 * Built in the same way as getCoil1to12Table.
	 */
	private javax.swing.JTable getCoil13to24Table()
	{
		if (ivjCoil13to24Table == null)
		{
			try
			{
				ivjCoil13to24Table = new javax.swing.JTable();
				ivjCoil13to24Table.setName("Coil13to24Table");
				// This calls back into the scroll pane getter. When the pane was asked for first,
				// the call only returns the cached pane that is already in the middle of setting
				// this table as its view.
				getCoil13to24TableScrollPane().setColumnHeaderView(ivjCoil13to24Table.getTableHeader());
				getCoil13to24TableScrollPane().getViewport().setBackingStoreEnabled(true);
				// Any width change is taken up by the columns after the one being resized, so the
				// table keeps its fixed 216-pixel width.
				ivjCoil13to24Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				ivjCoil13to24Table.setBackground(java.awt.SystemColor.control);
				ivjCoil13to24Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(216, 224)));
				ivjCoil13to24Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 216, 224)));
				// With row selection and focus requests turned off, the table is display only and
				// gives no selection highlight.
				ivjCoil13to24Table.setRowSelectionAllowed(false);
				ivjCoil13to24Table.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCoil13to24Table;
	}

	/**
	 * Return the Coil13to24TableScrollPane property value.
	 *
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane ivjCoil13to24TableScrollPane = null;

	/**
	 * Built in the same way as getCoil1to12TableScrollPane, placed 250 pixels to the right of that
	 * pane.
	 */
	private javax.swing.JScrollPane getCoil13to24TableScrollPane()
	{
		if (ivjCoil13to24TableScrollPane == null)
		{
			try
			{
				ivjCoil13to24TableScrollPane = new javax.swing.JScrollPane();
				ivjCoil13to24TableScrollPane.setName("Coil13to24TableScrollPane");
				// Both scroll bars are disabled, so the table must fit in these 220 by 228 bounds.
				// Rows beyond that area cannot be scrolled into view.
				ivjCoil13to24TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				ivjCoil13to24TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				ivjCoil13to24TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(250, 100, 220, 228)));
				getCoil13to24TableScrollPane().setViewportView(getCoil13to24Table());
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCoil13to24TableScrollPane;
	}

	/**
	 * Return the Coil1to12Table property value.
	 *
	 * @return javax.swing.JTable
	 */

	private JTable ivjCoil1to12Table = null;

	private javax.swing.JTable getCoil1to12Table()
	{
		if (ivjCoil1to12Table == null)
		{
			try
			{
				ivjCoil1to12Table = new javax.swing.JTable();
				ivjCoil1to12Table.setName("Coil1to12Table");
				getCoil1to12TableScrollPane().setColumnHeaderView(ivjCoil1to12Table.getTableHeader());
				getCoil1to12TableScrollPane().getViewport().setBackingStoreEnabled(true);
				ivjCoil1to12Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				ivjCoil1to12Table.setBackground(java.awt.SystemColor.control);
				ivjCoil1to12Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(216, 224)));
				ivjCoil1to12Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 216, 224)));
				ivjCoil1to12Table.setRowSelectionAllowed(false);
				ivjCoil1to12Table.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCoil1to12Table;
	}

	/**
	 * Return the Coil1to12TableScrollPane property value.
	 *
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane ivjCoil1to12TableScrollPane = null;

	private javax.swing.JScrollPane getCoil1to12TableScrollPane()
	{
		if (ivjCoil1to12TableScrollPane == null)
		{
			try
			{
				ivjCoil1to12TableScrollPane = new javax.swing.JScrollPane();
				ivjCoil1to12TableScrollPane.setName("Coil1to12TableScrollPane");
				ivjCoil1to12TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				ivjCoil1to12TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				// Placed at y = 100, right below the global timing table.
				ivjCoil1to12TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 100, 220, 228)));
				// Calling the table getter here builds the table on first use, and the table then
				// installs its header on this pane.
				getCoil1to12TableScrollPane().setViewportView(getCoil1to12Table());
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCoil1to12TableScrollPane;
	}

	/**
	 * Return the EastPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjEastPanel = null;

	/**
	 * A 12-pixel-wide spacer for the east edge. The west and north spacers work the same way.
	 */
	private javax.swing.JPanel getEastPanel()
	{
		if (ivjEastPanel == null)
		{
			try
			{
				ivjEastPanel = new javax.swing.JPanel();
				ivjEastPanel.setName("EastPanel");
				ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
				ivjEastPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEastPanel;
	}

	/**
	 * Return the EditTimingOffsetsButton property value.
	 *
	 * @return javax.swing.JButton
	 */

	private JButton ivjEditTimingOffsetsButton = null;

	/**
	 * Starts disabled. The button is later wrapped by CANDisabledButtonController and
	 * JComponentController, and those classes own its enabled state.
	 */
	private javax.swing.JButton getEditTimingOffsetsButton()
	{
		if (ivjEditTimingOffsetsButton == null)
		{
			try
			{
				ivjEditTimingOffsetsButton = new javax.swing.JButton();
				ivjEditTimingOffsetsButton.setName("EditTimingOffsetsButton");
				ivjEditTimingOffsetsButton.setText("Edit Timing Offsets...");

				ivjEditTimingOffsetsButton.setEnabled(false);

				// Clicks go to the ActionCommandDispatcher singleton under this command string.
				// initActionCommandDispatcher later registers a listener for them with the
				// dispatcher.
				ivjEditTimingOffsetsButton.setActionCommand("createTimingOffsetsDialog");
				ivjEditTimingOffsetsButton.addActionListener(com.valsalor.application.ActionCommandDispatcher.getSingleton());
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEditTimingOffsetsButton;
	}

	/**
	 * Return the FourToTwentyIdLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjFourToTwentyIdLabel = null;

	private javax.swing.JLabel getFourToTwentyIdLabel()
	{
		if (ivjFourToTwentyIdLabel == null)
		{
			try
			{
				ivjFourToTwentyIdLabel = new javax.swing.JLabel();
				ivjFourToTwentyIdLabel.setName("FourToTwentyIdLabel");
				ivjFourToTwentyIdLabel.setText("4 - 20 mA Analog Input Current:");
				// The identifier, value and units labels of each input share a row. The identifier
				// sits 3 pixels higher (y = 29 against 32), and the value is right-aligned so it
				// ends just left of the units label at x = 566.
				ivjFourToTwentyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(318, 29, 174, 16)));

				ivjFourToTwentyIdLabel.setEnabled(false);
				ivjFourToTwentyIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFourToTwentyIdLabel;
	}

	/**
	 * Return the FourToTwentyLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjFourToTwentyLabel = null;

	private javax.swing.JLabel getFourToTwentyLabel()
	{
		if (ivjFourToTwentyLabel == null)
		{
			try
			{
				ivjFourToTwentyLabel = new javax.swing.JLabel();
				ivjFourToTwentyLabel.setName("FourToTwentyLabel");
				ivjFourToTwentyLabel.setText("?");
				// Shows "?" and stays disabled until its InputLabelController, created in
				// initialize, is given data.
				ivjFourToTwentyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(504, 32, 55, 16)));
				ivjFourToTwentyLabel.setEnabled(false);
				ivjFourToTwentyLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFourToTwentyLabel;
	}

	/**
	 * Return the FourToTwentyUnitsLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjFourToTwentyUnitsLabel = null;

	private javax.swing.JLabel getFourToTwentyUnitsLabel()
	{
		if (ivjFourToTwentyUnitsLabel == null)
		{
			try
			{
				ivjFourToTwentyUnitsLabel = new javax.swing.JLabel();
				ivjFourToTwentyUnitsLabel.setName("FourToTwentyUnitsLabel");
				ivjFourToTwentyUnitsLabel.setText("mA");
				ivjFourToTwentyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(566, 32, 25, 16)));

				ivjFourToTwentyUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFourToTwentyUnitsLabel;
	}

	/**
	 * Return the GlobalTimingTable property value.
	 *
	 * @return com.valsalor.gui.table.ParameterTable
	 */

	private ParameterTable ivjGlobalTimingTable = null;

	/**
	 * Shows global timing data through IC920v2GlobalTimingTableController, with no grid lines, no
	 * spacing between cells and no selection.
	 */
	private com.valsalor.gui.table.ParameterTable getGlobalTimingTable()
	{
		if (ivjGlobalTimingTable == null)
		{
			try
			{
				ivjGlobalTimingTable = new com.valsalor.gui.table.ParameterTable();
				ivjGlobalTimingTable.setName("GlobalTimingTable");
				ivjGlobalTimingTable.setShowHorizontalLines(false);
				ivjGlobalTimingTable.setRowMargin(0);
				// Rows are 25 high, so 100 pixels show four rows: manual timing, one analog input,
				// speed curve and total timing. The coil tables start right below, at y = 100.
				ivjGlobalTimingTable.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 299, 100)));
				ivjGlobalTimingTable.setRequestFocusEnabled(false);
				ivjGlobalTimingTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
				ivjGlobalTimingTable.setBorder(new EmptyBorder(0, 0, 0, 0));
				ivjGlobalTimingTable.setBackground(java.awt.SystemColor.control);
				ivjGlobalTimingTable.setShowVerticalLines(false);
				// Turning this off means the table does not build columns from its model, so
				// columns must be added to it explicitly.
				ivjGlobalTimingTable.setAutoCreateColumnsFromModel(false);
				ivjGlobalTimingTable.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(438, 104)));
				ivjGlobalTimingTable.setIntercellSpacing(new java.awt.Dimension(0, 0));
				// A row height of 25 in 100 pixels of bounds leaves room for four rows.
				ivjGlobalTimingTable.setRowHeight(25);
				ivjGlobalTimingTable.setRowSelectionAllowed(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjGlobalTimingTable;
	}

	/**
	 * Return the LowerSeparator property value.
	 *
	 * @return javax.swing.JSeparator
	 */

	private JSeparator ivjLowerSeparator = null;

	private javax.swing.JSeparator getLowerSeparator()
	{
		if (ivjLowerSeparator == null)
		{
			try
			{
				ivjLowerSeparator = new javax.swing.JSeparator();
				ivjLowerSeparator.setName("LowerSeparator");
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLowerSeparator;
	}

	/**
	 * Return the NorthPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjNorthPanel = null;

	private javax.swing.JPanel getNorthPanel()
	{
		if (ivjNorthPanel == null)
		{
			try
			{
				ivjNorthPanel = new javax.swing.JPanel();
				ivjNorthPanel.setName("NorthPanel");
				ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
				ivjNorthPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjNorthPanel;
	}

	/**
	 * Return the SouthPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjSouthPanel = null;

	private javax.swing.JPanel getSouthPanel()
	{
		if (ivjSouthPanel == null)
		{
			try
			{
				ivjSouthPanel = new javax.swing.JPanel();
				ivjSouthPanel.setName("SouthPanel");
				ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 40)));
				ivjSouthPanel.setLayout(new java.awt.BorderLayout());
				// The separator spans the top of the south strip, and the button panel fills the
				// rest.
				getSouthPanel().add(getLowerSeparator(), "North");
				getSouthPanel().add(getButtonPanel(), "Center");
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSouthPanel;
	}

	/**
	 * Return the WestPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */

	private JPanel ivjWestPanel = null;

	private javax.swing.JPanel getWestPanel()
	{
		if (ivjWestPanel == null)
		{
			try
			{
				ivjWestPanel = new javax.swing.JPanel();
				ivjWestPanel.setName("WestPanel");
				ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
				ivjWestPanel.setLayout(null);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjWestPanel;
	}

	/**
	 * Return the ZeroToFiveIdLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjZeroToFiveIdLabel = null;

	private javax.swing.JLabel getZeroToFiveIdLabel()
	{
		if (ivjZeroToFiveIdLabel == null)
		{
			try
			{
				ivjZeroToFiveIdLabel = new javax.swing.JLabel();
				ivjZeroToFiveIdLabel.setName("ZeroToFiveIdLabel");
				ivjZeroToFiveIdLabel.setText("0 - 5 Vdc Analog Input Voltage:");
				ivjZeroToFiveIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(318, 54, 170, 16)));
				ivjZeroToFiveIdLabel.setEnabled(false);
				ivjZeroToFiveIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZeroToFiveIdLabel;
	}

	/**
	 * Return the ZeroToFiveLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjZeroToFiveLabel = null;

	private javax.swing.JLabel getZeroToFiveLabel()
	{
		if (ivjZeroToFiveLabel == null)
		{
			try
			{
				ivjZeroToFiveLabel = new javax.swing.JLabel();
				ivjZeroToFiveLabel.setName("ZeroToFiveLabel");
				ivjZeroToFiveLabel.setText("?");
				ivjZeroToFiveLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(504, 57, 55, 16)));
				ivjZeroToFiveLabel.setEnabled(false);
				ivjZeroToFiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZeroToFiveLabel;
	}

	/**
	 * Return the ZeroToFiveUnitsLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */

	private JLabel ivjZeroToFiveUnitsLabel = null;

	private javax.swing.JLabel getZeroToFiveUnitsLabel()
	{
		if (ivjZeroToFiveUnitsLabel == null)
		{
			try
			{
				ivjZeroToFiveUnitsLabel = new javax.swing.JLabel();
				ivjZeroToFiveUnitsLabel.setName("ZeroToFiveUnitsLabel");
				ivjZeroToFiveUnitsLabel.setText("Vdc");
				ivjZeroToFiveUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(566, 57, 25, 16)));

				ivjZeroToFiveUnitsLabel.setEnabled(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZeroToFiveUnitsLabel;
	}

	/**
	 * Called whenever the part throws an exception.
	 *
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
		// Failures while building the component tree are only printed to System.out and are not
		// rethrown, so the panel still comes up without the failed part.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Add each Swing Control to the ActionCommandDispatcher, which will associate listeners with specific actions
	 * @param listener java.lang.Object 
	 */
	public void initActionCommandDispatcher(Object listener)
	{
		// Registers the given object with the dispatcher for the edit button. The button getter
		// has already added the dispatcher as the button's action listener.
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		// If the button has not been built yet, this call builds it.
		acd.addActionCommandListener(listener, getEditTimingOffsetsButton());
	}

	/**
	 * Initializes the layout and the controllers.
	 */
	private void initialize()
	{
		try
		{
			// These settings run before any child is added, so the BorderLayout is in place when
			// add is called below.
			setName("TimingOffsetsPanel");
			setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
			setLayout(new java.awt.BorderLayout());
			// 650 by 400 is the unadjusted starting size, and main sizes its test frame from it.
			// The preferred and minimum sizes of zero leave the size up to the enclosing
			// container.
			setSize(OSAdjustment.dim(new java.awt.Dimension(650, 400)));
			setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
			add(getWestPanel(), "West");
			add(getEastPanel(), "East");
			add(getNorthPanel(), "North");
			add(getSouthPanel(), "South");
			// Adding the center panel builds the two coil tables, the global table and all six
			// input labels through their getters.
			add(getCenterPanel(), "Center");
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}

		//--------------------------------------------------
		try
		{
			// The controllers are created only after the layout block, because they are given the
			// components that the getters have just built.
			_globalTimingTableController = new IC920v2GlobalTimingTableController(getGlobalTimingTable());
			_activeSchedLblContrlr = new IC920v2ActiveTimingScheduleLabelController(getActiveScheduleLbl());
			_editTimingOffsetsBtnContrlr = new CANDisabledButtonController(getEditTimingOffsetsButton());

			// The last argument to addController is true for the two input labels and false for
			// the coil table controller. Both label formats use the pattern
			// "##########0.00;-######0.00" with a factor of 0.01.
			addController(
				new InputLabelController(
					getFourToTwentyLabel(),
					getFourToTwentyIdLabel(),
					getFourToTwentyUnitsLabel(),
					new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)),
				"ADRB_4_20",
				true);
			addController(
				new InputLabelController(
					getZeroToFiveLabel(),
					getZeroToFiveIdLabel(),
					getZeroToFiveUnitsLabel(),
					new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)),
				"ADRB_0_5",
				true);
			// One controller drives both coil tables and is registered under NUMBER_OF_CYLINDERS.
			addController(new TimingOffsetTableController(getCoil1to12Table(), getCoil13to24Table()), "NUMBER_OF_CYLINDERS", false);

			// Wraps the edit button a second time, apart from its CANDisabledButtonController.
			_componentController = new JComponentController(new javax.swing.JComponent[] { getEditTimingOffsetsButton()});
		} catch (java.lang.InterruptedException e)
		{
			// An interrupt ends initialize here, so any controller not yet created stays unset.
			return;
		}
		//--------------------------------------------------    
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			// Shows the panel alone in a frame, which is used for testing the layout.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			IC920v2TimingOffsetsPanel aIC920v2TimingOffsetsPanel;
			aIC920v2TimingOffsetsPanel = new IC920v2TimingOffsetsPanel();
			frame.setContentPane(aIC920v2TimingOffsetsPanel);
			frame.setSize(aIC920v2TimingOffsetsPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
			// Frame insets are known only once the frame is displayable, so they are read after
			// show.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Growing the frame by its insets makes the content area match the panel's 650 by 400
			// size, not the outer frame. For example, with insets of 30 at the top and 8 on the
			// other three sides, the frame becomes 666 by 438.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Calls the superclass first, then passes the namespace on to the four controllers held in
	 * fields, in the order they were created.
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		// The superclass is handed the namespace before the controllers held in fields.
		super.parametersAvailable(paramNamespace);
		try
		{
			// An InterruptedException from any of these calls skips the controllers after it and
			// is only printed.
			_globalTimingTableController.parametersAvailable(paramNamespace);
			_activeSchedLblContrlr.parametersAvailable(paramNamespace);
			_editTimingOffsetsBtnContrlr.parametersAvailable(paramNamespace);
			_componentController.parametersAvailable(paramNamespace);
		} catch (InterruptedException e)
		{
			handleException(e);
		}
	}
	
	/**
	 * Mirrors parametersAvailable: the superclass is called first, then the same four controllers
	 * in the same order.
	 */
	public void parametersUnavailable()
	{
		// Calling the superclass first keeps the order the same as in parametersAvailable.
		super.parametersUnavailable();
		try
		{
			_globalTimingTableController.parametersUnavailable();
			_activeSchedLblContrlr.parametersUnavailable();
			_editTimingOffsetsBtnContrlr.parametersUnavailable();
			_componentController.parametersUnavailable();
		} catch (InterruptedException e)
		{
			handleException(e);
		}
	}
}
