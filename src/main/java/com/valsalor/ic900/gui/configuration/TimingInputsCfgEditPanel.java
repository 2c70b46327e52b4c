/*
 * Builds a Swing editor for timing-input settings and binds each widget to a named configuration
 * parameter through controllers. The constructor lays out a fixed, absolutely positioned form: a
 * contact-B check box, two schedule columns A and B with maximum advance, maximum retard and
 * manual range setpoints, an analog-input sub-panel, and a five-row speed-curve table. It also
 * registers controllers keyed by parameter names such as MAXRETA or BPX0. Once a Configuration
 * exists, initializeControllers fills the table model, attaches the configuration and the
 * write-constraint listener, and pushes the parameter namespace through parametersAvailable.
 * parametersAvailable and parametersUnavailable then forward each namespace change to the helpers
 * held in fields, and setScheduleBEnabled switches the schedule B widgets on or off.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.CheckBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.format.ScaledDecimalFormat;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.ic900.gui.configuration.speedcurve.SpeedCurveTableModel;
import com.valsalor.ic900.gui.configuration.speedcurve.SpeedCurveTableTextCellEditor;
import com.valsalor.ic900.gui.configuration.speedcurve.SpeedCurveTableWriteConstraintController;
import com.valsalor.ic900.gui.configuration.speedcurve.SpeedPointsWriteConstraintModel;
import com.valsalor.ic900.gui.timingoffsets.PositiveOnlyWriteConstraintController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Every widget is created lazily by its private getter and cached in its ivj field. initialize
 * reaches all of those getters, directly or through getCenterPanel, so by the end of the
 * constructor each widget exists unless its construction failed.
 */
public class TimingInputsCfgEditPanel extends PanelWithControllers
{
	/**
	 * Receives only the namespace notices forwarded by parametersAvailable and
	 * parametersUnavailable; within this class it is connected to no widget or controller.
	 */
	private SpeedPointsWriteConstraintModel _speedPointsWriteConstraintModel;
	/**
	 * Checks the speed column. It is built in initialize over the parameters BPX0 to BPX4, the
	 * text field of column 0's cell editor and table column 0, and gets its write-constraint
	 * listener later, in initializeControllers.
	 */
	private SpeedCurveTableWriteConstraintController _speedCurveTableSpeedWriteConstraintController;
	/**
	 * Both speed-curve check-box controllers are kept in fields, unlike the other controllers
	 * passed to addController, because parametersAvailable, parametersUnavailable and, for B,
	 * setScheduleBEnabled must reach the same instances after registration.
	 */
	private SpeedCurveCheckBoxController _scheduleAChkBoxController;
	private SpeedCurveCheckBoxController _scheduleBChkBoxController;
	/**
	 * Checks the timing column through BPY0 to BPY4 and column 1's editor. Like the speed
	 * controller, it gets its listener in initializeControllers and its namespace in
	 * parametersAvailable.
	 */
	private PositiveOnlyWriteConstraintController _speedCurveTableTimingWriteConstraintController;
	/**
	 * Each relationship pairs one schedule's MAXRET parameter with its MAXADV parameter, A here
	 * and B below. They take part only through the namespace notices forwarded in
	 * parametersAvailable and parametersUnavailable.
	 */
	private ResetPositionToMaxRetardRelationship _resetPositionToMaxRetardRelationshipA;
	private ResetPositionToMaxRetardRelationship _resetPositionToMaxRetardRelationshipB;

	/**
	 * Widget fields stay null until their getter first runs; each getter builds its component once
	 * and caches it here.
	 */
	private JPanel ivjCenterPanel = null;
	private JPanel ivjEastPanel = null;
	private JPanel ivjNorthPanel = null;
	private JPanel ivjSouthPanel = null;
	private JPanel ivjWestPanel = null;
	private JLabel ivjManualTimingACcwLbl = null;
	private JLabel ivjManualTimingACwLbl = null;
	private JSeparator ivjManualTimingASeperator = null;
	private JLabel ivjManualTimingASeperatorLbl = null;
	private JLabel ivjManualTimingBCcwLbl = null;
	private JLabel ivjManualTimingBCwLbl = null;
	private JSeparator ivjManualTimingBSeperator = null;
	private JLabel ivjManualTimingBSeperatorLbl = null;
	private JLabel ivjScheduleAMaxAdvanceLbl = null;
	private JLabel ivjScheduleAMaxRetardLbl = null;
	private JSeparator ivjScheduleASeparator = null;
	private JLabel ivjScheduleASeperatorLbl = null;
	private JLabel ivjScheduleBMaxAdvanceLbl = null;
	private JSeparator ivjScheduleBSeparator = null;
	private JLabel ivjScheduleBSeparatorLbl = null;
	private JSeparator ivjAnalogInputSeperator = null;
	private JLabel ivjAnalogInputSeperatorLbl = null;
	private JScrollPane ivjBreakpointsScrollPane = null;
	private JTable ivjBreakpointsTable = null;
	private JLabel ivjIncludeBreakpointsInLbl = null;
	private TimingSetpointPanel ivjManualTimingACcwSetpointPanel = null;
	private TimingSetpointPanel ivjManualTimingACwSetpointPanel = null;
	private TimingSetpointPanel ivjManualTimingBCcwSetpointPanel = null;
	private TimingSetpointPanel ivjManualTimingBCwSetpointPanel = null;
	private JSeparator ivjScheduleABSeparator = null;
	private JCheckBox ivjScheduleAChkBox = null;
	private JCheckBox ivjScheduleBChkBox = null;
	private JSeparator ivjSpeedCurveSeparator = null;
	private JLabel ivjSpeedCurveSeparatorLbl = null;
	private JLabel ivjScheduleBMaxRetardLbl = null;
	private TimingSetpointPanel ivjScheduleAMaxAdvanceSetpointPanel = null;
	private TimingSetpointPanel ivjScheduleAMaxRetardSetpointPanel = null;
	private TimingSetpointPanel ivjScheduleBMaxAdvanceSetpointPanel = null;
	private TimingSetpointPanel ivjScheduleBMaxRetardSetpointPanel = null;
	private JCheckBox ivjDisableContactBChkBox = null;
	private AnalogInputPanel ivjAnalogInputPanel = null;
	/**
	 * Created with the panel but left empty until initializeControllers adds its five rows and
	 * installs it on the breakpoints table.
	 */
	private SpeedCurveTableModel _speedCurveTableModel = new SpeedCurveTableModel();

/**
 * All layout and controller registration happens in initialize. The panel is tied to no
 * configuration until initializeControllers is called.
 */
public TimingInputsCfgEditPanel() 
{
	super();
	initialize();
}
/**
 * Return the AnalogInputPanel property value.
 * 
 * @return AnalogInputPanel
 */
private AnalogInputPanel getAnalogInputPanel()
{
	// The analog sub-panel sits at y 210, just below the analog separator line at y 197, and spans
	// 602 wide. Unlike the setpoint panels, it is bound through its own initializeControllers,
	// which is the last call in this class's initializeControllers.
	if (ivjAnalogInputPanel == null)
	{
		try 
		{
			ivjAnalogInputPanel = new AnalogInputPanel();
			ivjAnalogInputPanel.setName("AnalogInputPanel");
			ivjAnalogInputPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,210,602,84)));
		} 
		catch (Throwable ivjExc)
		{
			// Errors go to handleException, whose body is empty. If the constructor itself threw,
			// the field stays null, this getter returns null, and the next call tries again; every
			// getter below follows the same pattern.
			handleException(ivjExc);
		}
	}
	return ivjAnalogInputPanel;
}
/**
 * Return the AnalogInputSeperator property value.
 * 
 * @return JSeparator
 */
private JSeparator getAnalogInputSeperator()
{
	if (ivjAnalogInputSeperator == null)
	{
		try 
		{
			ivjAnalogInputSeperator = new JSeparator();
			ivjAnalogInputSeperator.setName("AnalogInputSeperator");
			// The width of 2000 lets the line reach the right edge of the center panel at any
			// panel width, because a null-layout parent clips each child to its own bounds. The
			// other 2000-wide separators rely on the same effect.
			ivjAnalogInputSeperator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(75,197,2000,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjAnalogInputSeperator;
}
/**
 * Return the AnalogInputSeperatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getAnalogInputSeperatorLbl()
{
	if (ivjAnalogInputSeperatorLbl == null)
	{
		try 
		{
			ivjAnalogInputSeperatorLbl = new JLabel();
			ivjAnalogInputSeperatorLbl.setName("AnalogInputSeperatorLbl");
			ivjAnalogInputSeperatorLbl.setText("Analog Input");
			// The 16-high label spans y 190 to 206. Its middle, 190 + 8 = 198, sits level with the
			// 2-high separator line at y 197, which begins at x 75, just past the label's 72-unit
			// width.
			ivjAnalogInputSeperatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,190,72,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjAnalogInputSeperatorLbl;
}
/**
 * Return the BreakpointsScrollPane property value.
 * 
 * @return JScrollPane
 */
private JScrollPane getBreakpointsScrollPane()
{
	if (ivjBreakpointsScrollPane == null)
	{
		try 
		{
			ivjBreakpointsScrollPane = new JScrollPane();
			ivjBreakpointsScrollPane.setName("BreakpointsScrollPane");
			// Both scroll bars are turned off, so the 250 by 105 viewport has to show every row.
			// Rows beyond that height would have no scroll bar to reach them.
			ivjBreakpointsScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			ivjBreakpointsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			ivjBreakpointsScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(24,330,250,105)));
			// The field is assigned before this line, so getBreakpointsScrollPane returns it here.
			// getBreakpointsTable may also call back into this getter, and the early assignment
			// stops the two getters from recursing endlessly, whichever one runs first.
			getBreakpointsScrollPane().setViewportView(getBreakpointsTable());
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjBreakpointsScrollPane;
}
/**
 * Return the BreakpointsTable property value.
 * 
 * @return JTable
 */
private JTable getBreakpointsTable()
{
	if (ivjBreakpointsTable == null)
	{
		try 
		{
			ivjBreakpointsTable = new JTable();
			ivjBreakpointsTable.setName("BreakpointsTable");
			// This works in either order. If the pane already exists, it is returned. If not, it
			// is built, and its setViewportView asks for this table, which comes back as the field
			// assigned just above even though its columns are not yet set up.
			getBreakpointsScrollPane().setColumnHeaderView(ivjBreakpointsTable.getTableHeader());
			getBreakpointsScrollPane().getViewport().setBackingStoreEnabled(true);
			// The three 60-wide columns total 180, narrower than the 250-wide viewport. Since
			// auto-resize is on, the table tracks the viewport width and spreads the extra width
			// across the columns.
			ivjBreakpointsTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			// setCellSelectionEnabled(true) turns on both row and column selection. The later
			// setRowSelectionAllowed(false) leaves only column selection, so
			// getCellSelectionEnabled ends up false; reversing the two calls would leave both on.
			ivjBreakpointsTable.setCellSelectionEnabled(true);
			// Must stay false. Otherwise setModel in initializeControllers would rebuild the
			// columns from the model and drop the renderers, editors and headers set up below, and
			// initialize reads those column editors through getCellEditor.
			ivjBreakpointsTable.setAutoCreateColumnsFromModel(false);
			ivjBreakpointsTable.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,200,200)));
			ivjBreakpointsTable.setRowSelectionAllowed(false);
			
			// A fresh column model makes the three columns added below its only ones, at positions
			// 0, 1 and 2. The model index given to each TableColumn equals its position.
			ivjBreakpointsTable.setColumnModel(new DefaultTableColumnModel());
			// One right-aligned renderer is shared by the speed and timing columns; the units
			// column keeps a default renderer.
			DefaultTableCellRenderer alignedCellRenderer = new DefaultTableCellRenderer();
			alignedCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			
			// Each numeric column gets its own SpeedCurveTableTextCellEditor, because initialize
			// hands the text field of column 0's editor to the speed constraint and column 1's to
			// the timing constraint. A single shared editor would give both controllers the same
			// field.
			ivjBreakpointsTable.addColumn(new TableColumn(0, 60, alignedCellRenderer, new SpeedCurveTableTextCellEditor()));
			ivjBreakpointsTable.addColumn(new TableColumn(1, 60, alignedCellRenderer, new SpeedCurveTableTextCellEditor()));
			
			// The units column edits through a combo box with two choices, advance or retard, each
			// prefixed by a degree sign.
			ivjBreakpointsTable.addColumn(new TableColumn(2, 60, new DefaultTableCellRenderer(), new DefaultCellEditor(
				new JComboBox(new String[] { "\u00b0Advance", "\u00b0Retard" }))));

			// Headers are set by column position, so these lines must follow the three addColumn
			// calls.
			ivjBreakpointsTable.getColumnModel().getColumn(0).setHeaderValue("Speed");
			ivjBreakpointsTable.getColumnModel().getColumn(1).setHeaderValue("Timing");
			ivjBreakpointsTable.getColumnModel().getColumn(2).setHeaderValue("Units");
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjBreakpointsTable;
}
/**
 * Return the CenterPanel property value.
 * 
 * @return JPanel
 */
private JPanel getCenterPanel()
{
	if (ivjCenterPanel == null)
	{
		try 
		{
			ivjCenterPanel = new JPanel();
			ivjCenterPanel.setName("CenterPanel");
			// With a null layout, each child is placed only by its own setBounds, and the name
			// passed as the add constraint has no layout effect.
			ivjCenterPanel.setLayout(null);
			// Most widget getters are first reached from this list, so a new widget needs both a
			// getter and an add call here. The add order also sets stacking: where children
			// overlap, earlier ones paint above later ones.
			getCenterPanel().add(getDisableContactBChkBox(), getDisableContactBChkBox().getName());
			getCenterPanel().add(getScheduleASeperatorLbl(), getScheduleASeperatorLbl().getName());
			getCenterPanel().add(getScheduleBSeparatorLbl(), getScheduleBSeparatorLbl().getName());
			getCenterPanel().add(getScheduleASeparator(), getScheduleASeparator().getName());
			getCenterPanel().add(getScheduleBSeparator(), getScheduleBSeparator().getName());
			getCenterPanel().add(getScheduleABSeparator(), getScheduleABSeparator().getName());
			getCenterPanel().add(getScheduleAMaxAdvanceSetpointPanel(), getScheduleAMaxAdvanceSetpointPanel().getName());
			getCenterPanel().add(getScheduleAMaxRetardSetpointPanel(), getScheduleAMaxRetardSetpointPanel().getName());
			getCenterPanel().add(getManualTimingACcwSetpointPanel(), getManualTimingACcwSetpointPanel().getName());
			getCenterPanel().add(getManualTimingACwSetpointPanel(), getManualTimingACwSetpointPanel().getName());
			getCenterPanel().add(getScheduleBMaxAdvanceSetpointPanel(), getScheduleBMaxAdvanceSetpointPanel().getName());
			getCenterPanel().add(getScheduleAMaxAdvanceLbl(), getScheduleAMaxAdvanceLbl().getName());
			getCenterPanel().add(getScheduleBMaxAdvanceLbl(), getScheduleBMaxAdvanceLbl().getName());
			getCenterPanel().add(getScheduleBMaxRetardSetpointPanel(), getScheduleBMaxRetardSetpointPanel().getName());
			getCenterPanel().add(getScheduleAMaxRetardLbl(), getScheduleAMaxRetardLbl().getName());
			getCenterPanel().add(getScheduleBMaxRetardLbl(), getScheduleBMaxRetardLbl().getName());
			getCenterPanel().add(getManualTimingASeperatorLbl(), getManualTimingASeperatorLbl().getName());
			getCenterPanel().add(getManualTimingBSeperatorLbl(), getManualTimingBSeperatorLbl().getName());
			getCenterPanel().add(getManualTimingASeperator(), getManualTimingASeperator().getName());
			getCenterPanel().add(getManualTimingBSeperator(), getManualTimingBSeperator().getName());
			getCenterPanel().add(getManualTimingBCcwSetpointPanel(), getManualTimingBCcwSetpointPanel().getName());
			getCenterPanel().add(getManualTimingACcwLbl(), getManualTimingACcwLbl().getName());
			getCenterPanel().add(getManualTimingBCcwLbl(), getManualTimingBCcwLbl().getName());
			getCenterPanel().add(getManualTimingBCwSetpointPanel(), getManualTimingBCwSetpointPanel().getName());
			getCenterPanel().add(getManualTimingACwLbl(), getManualTimingACwLbl().getName());
			getCenterPanel().add(getManualTimingBCwLbl(), getManualTimingBCwLbl().getName());
			getCenterPanel().add(getAnalogInputSeperatorLbl(), getAnalogInputSeperatorLbl().getName());
			getCenterPanel().add(getAnalogInputSeperator(), getAnalogInputSeperator().getName());
			getCenterPanel().add(getAnalogInputPanel(), getAnalogInputPanel().getName());
			getCenterPanel().add(getSpeedCurveSeparatorLbl(), getSpeedCurveSeparatorLbl().getName());
			getCenterPanel().add(getSpeedCurveSeparator(), getSpeedCurveSeparator().getName());
			getCenterPanel().add(getBreakpointsScrollPane(), getBreakpointsScrollPane().getName());
			getCenterPanel().add(getIncludeBreakpointsInLbl(), getIncludeBreakpointsInLbl().getName());
			getCenterPanel().add(getScheduleAChkBox(), getScheduleAChkBox().getName());
			getCenterPanel().add(getScheduleBChkBox(), getScheduleBChkBox().getName());
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjCenterPanel;
}
/**
 * Return the DisableContactBChkBox property value.
 * 
 * @return JCheckBox
 */
private JCheckBox getDisableContactBChkBox()
{
	if (ivjDisableContactBChkBox == null)
	{
		try 
		{
			ivjDisableContactBChkBox = new JCheckBox();
			ivjDisableContactBChkBox.setName("DisableContactBChkBox");
			ivjDisableContactBChkBox.setText("Disable schedule selection through contact B.");
			// The only control above the schedule columns, spanning the top 16 rows of the center
			// panel. initialize binds it to SCHEDA.
			ivjDisableContactBChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,372,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDisableContactBChkBox;
}
/**
 * Return the EastPanel property value.
 * 
 * @return JPanel
 */
private JPanel getEastPanel()
{
	if (ivjEastPanel == null)
	{
		try 
		{
			ivjEastPanel = new JPanel();
			ivjEastPanel.setName("EastPanel");
			// Preferred, minimum and maximum sizes are all 12 wide. BorderLayout gives West and
			// East their preferred width and North and South their preferred height, so the four
			// empty panels form a 12-unit margin around the center panel.
			ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			ivjEastPanel.setLayout(null);
			ivjEastPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			ivjEastPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjEastPanel;
}
/**
 * Return the IncludeBreakpointsInLbl property value.
 * 
 * @return JLabel
 */
private JLabel getIncludeBreakpointsInLbl()
{
	if (ivjIncludeBreakpointsInLbl == null)
	{
		try 
		{
			ivjIncludeBreakpointsInLbl = new JLabel();
			ivjIncludeBreakpointsInLbl.setName("IncludeBreakpointsInLbl");
			ivjIncludeBreakpointsInLbl.setText("Include speed curve in:");
			// Placed right of the table, which ends at x 24 + 250 = 274, and above the two
			// schedule check boxes at y 369 and 394.
			ivjIncludeBreakpointsInLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(339,347,134,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjIncludeBreakpointsInLbl;
}
/**
 * Return the ManualTimingACcwLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingACcwLbl()
{
	if (ivjManualTimingACcwLbl == null)
	{
		try 
		{
			ivjManualTimingACcwLbl = new JLabel();
			ivjManualTimingACcwLbl.setName("ManualTimingACcwLbl");
			ivjManualTimingACcwLbl.setText("Counterclockwise:");
			// The 16-high label at y 135 and the 24-high setpoint panel at y 131 share a middle
			// line: 135 + 8 = 143 and 131 + 12 = 143. The clockwise row repeats this 30 units
			// lower, at 165 and 161.
			ivjManualTimingACcwLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(24,135,114,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingACcwLbl;
}
/**
 * Return the ManualTimingACcwSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getManualTimingACcwSetpointPanel()
{
	if (ivjManualTimingACcwSetpointPanel == null)
	{
		try 
		{
			ivjManualTimingACcwSetpointPanel = new TimingSetpointPanel();
			ivjManualTimingACcwSetpointPanel.setName("ManualTimingACcwSetpointPanel");
			// The A-side panels at x 147 end at 147 + 155 = 302, left of the vertical A/B divider
			// at x 307.
			ivjManualTimingACcwSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(147,131,155,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingACcwSetpointPanel;
}
/**
 * Return the ManualTimingACwLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingACwLbl()
{
	if (ivjManualTimingACwLbl == null)
	{
		try 
		{
			ivjManualTimingACwLbl = new JLabel();
			ivjManualTimingACwLbl.setName("ManualTimingACwLbl");
			ivjManualTimingACwLbl.setText("Clockwise:");
			ivjManualTimingACwLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(24,165,72,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingACwLbl;
}
/**
 * Return the ManualTimingACwSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getManualTimingACwSetpointPanel()
{
	if (ivjManualTimingACwSetpointPanel == null)
	{
		try 
		{
			ivjManualTimingACwSetpointPanel = new TimingSetpointPanel();
			ivjManualTimingACwSetpointPanel.setName("ManualTimingACwSetpointPanel");
			ivjManualTimingACwSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(147,161,154,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingACwSetpointPanel;
}
/**
 * Return the ManualTimingASeperator property value.
 * 
 * @return JSeparator
 */
private JSeparator getManualTimingASeperator()
{
	if (ivjManualTimingASeperator == null)
	{
		try 
		{
			ivjManualTimingASeperator = new JSeparator();
			ivjManualTimingASeperator.setName("ManualTimingASeperator");
			// Runs from x 140 to 297, stopping short of the divider at 307, whereas the B-side
			// line at x 458 runs to the right edge.
			ivjManualTimingASeperator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(140,117,157,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingASeperator;
}
/**
 * Return the ManualTimingASeperatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingASeperatorLbl()
{
	if (ivjManualTimingASeperatorLbl == null)
	{
		try 
		{
			ivjManualTimingASeperatorLbl = new JLabel();
			ivjManualTimingASeperatorLbl.setName("ManualTimingASeperatorLbl");
			ivjManualTimingASeperatorLbl.setText("Manual Timing Range");
			ivjManualTimingASeperatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,110,126,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingASeperatorLbl;
}
/**
 * Return the ManualTimingBCcwLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingBCcwLbl()
{
	if (ivjManualTimingBCcwLbl == null)
	{
		try 
		{
			ivjManualTimingBCcwLbl = new JLabel();
			ivjManualTimingBCcwLbl.setName("ManualTimingBCcwLbl");
			ivjManualTimingBCcwLbl.setText("Counterclockwise:");
			// B-side manual range labels start at x 344 and their panels at x 464, mirroring the A
			// side's 24 and 147.
			ivjManualTimingBCcwLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(344,135,117,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBCcwLbl;
}
/**
 * Return the ManualTimingBCcwSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getManualTimingBCcwSetpointPanel()
{
	if (ivjManualTimingBCcwSetpointPanel == null)
	{
		try 
		{
			ivjManualTimingBCcwSetpointPanel = new TimingSetpointPanel();
			ivjManualTimingBCcwSetpointPanel.setName("ManualTimingBCcwSetpointPanel");
			ivjManualTimingBCcwSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(464,131,147,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBCcwSetpointPanel;
}
/**
 * Return the ManualTimingBCwLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingBCwLbl()
{
	if (ivjManualTimingBCwLbl == null)
	{
		try 
		{
			ivjManualTimingBCwLbl = new JLabel();
			ivjManualTimingBCwLbl.setName("ManualTimingBCwLbl");
			ivjManualTimingBCwLbl.setText("Clockwise:");
			ivjManualTimingBCwLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(344,165,75,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBCwLbl;
}
/**
 * Return the ManualTimingBCwSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getManualTimingBCwSetpointPanel()
{
	if (ivjManualTimingBCwSetpointPanel == null)
	{
		try 
		{
			ivjManualTimingBCwSetpointPanel = new TimingSetpointPanel();
			ivjManualTimingBCwSetpointPanel.setName("ManualTimingBCwSetpointPanel");
			ivjManualTimingBCwSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(464,161,147,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBCwSetpointPanel;
}
/**
 * Return the ManualTimingBSeperator property value.
 * 
 * @return JSeparator
 */
private JSeparator getManualTimingBSeperator()
{
	if (ivjManualTimingBSeperator == null)
	{
		try 
		{
			ivjManualTimingBSeperator = new JSeparator();
			ivjManualTimingBSeperator.setName("ManualTimingBSeperator");
			// Starts at x 458, two units after the B manual range label ends at 328 + 128 = 456.
			ivjManualTimingBSeperator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(458,117,2000,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBSeperator;
}
/**
 * Return the ManualTimingBSeperatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getManualTimingBSeperatorLbl()
{
	if (ivjManualTimingBSeperatorLbl == null)
	{
		try 
		{
			ivjManualTimingBSeperatorLbl = new JLabel();
			ivjManualTimingBSeperatorLbl.setName("ManualTimingBSeperatorLbl");
			ivjManualTimingBSeperatorLbl.setText("Manual Timing Range");
			ivjManualTimingBSeperatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(328,110,128,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjManualTimingBSeperatorLbl;
}
/**
 * Return the NorthPanel property value.
 * 
 * @return JPanel
 */
private JPanel getNorthPanel()
{
	if (ivjNorthPanel == null)
	{
		try 
		{
			ivjNorthPanel = new JPanel();
			ivjNorthPanel.setName("NorthPanel");
			// The 12-high margin above the center panel; the east panel's comment explains how
			// BorderLayout uses these sizes.
			ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			ivjNorthPanel.setLayout(null);
			ivjNorthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			ivjNorthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjNorthPanel;
}
/**
 * Return the ScheduleABSeparator property value.
 * 
 * @return JSeparator
 */
private JSeparator getScheduleABSeparator()
{
	if (ivjScheduleABSeparator == null)
	{
		try 
		{
			ivjScheduleABSeparator = new JSeparator();
			ivjScheduleABSeparator.setName("ScheduleABSeparator");
			// The divider stands at x 307 and runs from y 40 to 40 + 145 = 185. That covers the
			// schedule setpoint rows starting at y 48 and the manual range rows ending at 161 + 24
			// = 185.
			ivjScheduleABSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(307,40,2,145)));
			// Without vertical orientation, the separator would draw a horizontal line along the
			// top of its 2-wide box instead of down its 145-unit height.
			ivjScheduleABSeparator.setOrientation(JSeparator.VERTICAL);
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleABSeparator;
}
/**
 * Return the ScheduleAChkBox property value.
 * 
 * @return JCheckBox
 */
private JCheckBox getScheduleAChkBox()
{
	if (ivjScheduleAChkBox == null)
	{
		try 
		{
			ivjScheduleAChkBox = new JCheckBox();
			ivjScheduleAChkBox.setName("ScheduleAChkBox");
			ivjScheduleAChkBox.setSelected(false);
			ivjScheduleAChkBox.setText("Schedule A");
			// The two speed-curve check boxes sit 25 apart at y 369 and 394. initialize binds A to
			// SPD_INA and B to SPD_INB.
			ivjScheduleAChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(351,369,93,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleAChkBox;
}
/**
 * Return the ScheduleAMaxAdvanceLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleAMaxAdvanceLbl()
{
	if (ivjScheduleAMaxAdvanceLbl == null)
	{
		try 
		{
			ivjScheduleAMaxAdvanceLbl = new JLabel();
			ivjScheduleAMaxAdvanceLbl.setName("ScheduleAMaxAdvanceLbl");
			ivjScheduleAMaxAdvanceLbl.setText("Maximum Advance:");
			ivjScheduleAMaxAdvanceLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,53,139,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleAMaxAdvanceLbl;
}
/**
 * Return the ScheduleAMaxAdvanceSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getScheduleAMaxAdvanceSetpointPanel()
{
	if (ivjScheduleAMaxAdvanceSetpointPanel == null)
	{
		try 
		{
			ivjScheduleAMaxAdvanceSetpointPanel = new TimingSetpointPanel();
			ivjScheduleAMaxAdvanceSetpointPanel.setName("ScheduleAMaxAdvanceSetpointPanel");
			// The schedule A setpoints at y 49 and 79 share x 147 with the manual range panels, so
			// all four A fields form one column.
			ivjScheduleAMaxAdvanceSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(147,49,155,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleAMaxAdvanceSetpointPanel;
}
/**
 * Return the ScheduleAMaxRetardLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleAMaxRetardLbl()
{
	if (ivjScheduleAMaxRetardLbl == null)
	{
		try 
		{
			ivjScheduleAMaxRetardLbl = new JLabel();
			ivjScheduleAMaxRetardLbl.setName("ScheduleAMaxRetardLbl");
			ivjScheduleAMaxRetardLbl.setText("Maximum Retard:");
			ivjScheduleAMaxRetardLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(12,83,142,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleAMaxRetardLbl;
}
/**
 * Return the ScheduleAMaxRetardSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getScheduleAMaxRetardSetpointPanel()
{
	if (ivjScheduleAMaxRetardSetpointPanel == null)
	{
		try 
		{
			ivjScheduleAMaxRetardSetpointPanel = new TimingSetpointPanel();
			ivjScheduleAMaxRetardSetpointPanel.setName("ScheduleAMaxRetardSetpointPanel");
			ivjScheduleAMaxRetardSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(147,79,155,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleAMaxRetardSetpointPanel;
}
/**
 * Return the ScheduleASeparator property value.
 * 
 * @return JSeparator
 */
private JSeparator getScheduleASeparator()
{
	if (ivjScheduleASeparator == null)
	{
		try 
		{
			ivjScheduleASeparator = new JSeparator();
			ivjScheduleASeparator.setName("ScheduleASeparator");
			// Spans x 71 to 296, right after the 71-wide Schedule A label, and ends before the
			// divider at 307.
			ivjScheduleASeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(71,37,225,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleASeparator;
}
/**
 * Return the ScheduleASeperatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleASeperatorLbl()
{
	if (ivjScheduleASeperatorLbl == null)
	{
		try 
		{
			ivjScheduleASeperatorLbl = new JLabel();
			ivjScheduleASeperatorLbl.setName("ScheduleASeperatorLbl");
			ivjScheduleASeperatorLbl.setText("Schedule A");
			ivjScheduleASeperatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,30,71,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleASeperatorLbl;
}
/**
 * Return the ScheduleBChkBox property value.
 * 
 * @return JCheckBox
 */
private JCheckBox getScheduleBChkBox()
{
	if (ivjScheduleBChkBox == null)
	{
		try 
		{
			ivjScheduleBChkBox = new JCheckBox();
			ivjScheduleBChkBox.setName("ScheduleBChkBox");
			ivjScheduleBChkBox.setText("Schedule B");
			ivjScheduleBChkBox.setBounds(OSAdjustment.rect(new java.awt.Rectangle(351,394,93,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBChkBox;
}
/**
 * Return the ScheduleBMaxAdvanceLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleBMaxAdvanceLbl()
{
	if (ivjScheduleBMaxAdvanceLbl == null)
	{
		try 
		{
			ivjScheduleBMaxAdvanceLbl = new JLabel();
			ivjScheduleBMaxAdvanceLbl.setName("ScheduleBMaxAdvanceLbl");
			ivjScheduleBMaxAdvanceLbl.setText("Maximum Advance:");
			ivjScheduleBMaxAdvanceLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(329,53,139,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBMaxAdvanceLbl;
}
/**
 * Return the ScheduleBMaxAdvanceSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getScheduleBMaxAdvanceSetpointPanel()
{
	if (ivjScheduleBMaxAdvanceSetpointPanel == null)
	{
		try 
		{
			ivjScheduleBMaxAdvanceSetpointPanel = new TimingSetpointPanel();
			ivjScheduleBMaxAdvanceSetpointPanel.setName("ScheduleBMaxAdvanceSetpointPanel");
			// B-side schedule setpoint panels start at x 464, in line with the B manual range
			// panels.
			ivjScheduleBMaxAdvanceSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(464,48,148,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBMaxAdvanceSetpointPanel;
}
/**
 * Return the ScheduleBMaxRetardLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleBMaxRetardLbl()
{
	if (ivjScheduleBMaxRetardLbl == null)
	{
		try 
		{
			ivjScheduleBMaxRetardLbl = new JLabel();
			ivjScheduleBMaxRetardLbl.setName("ScheduleBMaxRetardLbl");
			ivjScheduleBMaxRetardLbl.setText("Maximum Retard:");
			ivjScheduleBMaxRetardLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(329,83,142,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBMaxRetardLbl;
}
/**
 * Return the ScheduleBMaxRetardSetpointPanel property value.
 * 
 * @return TimingSetpointPanel
 */
private TimingSetpointPanel getScheduleBMaxRetardSetpointPanel()
{
	if (ivjScheduleBMaxRetardSetpointPanel == null)
	{
		try 
		{
			ivjScheduleBMaxRetardSetpointPanel = new TimingSetpointPanel();
			ivjScheduleBMaxRetardSetpointPanel.setName("ScheduleBMaxRetardSetpointPanel");
			ivjScheduleBMaxRetardSetpointPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(464,79,147,24)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBMaxRetardSetpointPanel;
}
/**
 * Return the ScheduleBSeparator property value.
 * 
 * @return JSeparator
 */
private JSeparator getScheduleBSeparator()
{
	if (ivjScheduleBSeparator == null)
	{
		try 
		{
			ivjScheduleBSeparator = new JSeparator();
			ivjScheduleBSeparator.setName("ScheduleBSeparator");
			// Starts at x 387 and runs to the right edge like the other 2000-wide lines.
			ivjScheduleBSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(387,37,2000,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBSeparator;
}
/**
 * Return the ScheduleBSeparatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getScheduleBSeparatorLbl()
{
	if (ivjScheduleBSeparatorLbl == null)
	{
		try 
		{
			ivjScheduleBSeparatorLbl = new JLabel();
			ivjScheduleBSeparatorLbl.setName("ScheduleBSeparatorLbl");
			ivjScheduleBSeparatorLbl.setText("Schedule B");
			ivjScheduleBSeparatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(318,30,71,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjScheduleBSeparatorLbl;
}
/**
 * Return the SouthPanel property value.
 * 
 * @return JPanel
 */
private JPanel getSouthPanel()
{
	if (ivjSouthPanel == null)
	{
		try 
		{
			ivjSouthPanel = new JPanel();
			ivjSouthPanel.setName("SouthPanel");
			// The 12-high margin below the center panel.
			ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			ivjSouthPanel.setLayout(null);
			ivjSouthPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
			ivjSouthPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0,12)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSouthPanel;
}
/**
 * Return the SpeedCurveSeparator property value.
 * 
 * @return JSeparator
 */
private JSeparator getSpeedCurveSeparator()
{
	if (ivjSpeedCurveSeparator == null)
	{
		try 
		{
			ivjSpeedCurveSeparator = new JSeparator();
			ivjSpeedCurveSeparator.setName("SpeedCurveSeparator");
			// The line at y 312 runs level with the middle of the Speed Curve label at y 305,
			// whose middle is 305 + 8 = 313.
			ivjSpeedCurveSeparator.setBounds(OSAdjustment.rect(new java.awt.Rectangle(79,312,2000,2)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSpeedCurveSeparator;
}
/**
 * Return the SpeedCurveSeparatorLbl property value.
 * 
 * @return JLabel
 */
private JLabel getSpeedCurveSeparatorLbl()
{
	if (ivjSpeedCurveSeparatorLbl == null)
	{
		try 
		{
			ivjSpeedCurveSeparatorLbl = new JLabel();
			ivjSpeedCurveSeparatorLbl.setName("SpeedCurveSeparatorLbl");
			ivjSpeedCurveSeparatorLbl.setText("Speed Curve");
			ivjSpeedCurveSeparatorLbl.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,305,80,16)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSpeedCurveSeparatorLbl;
}
/**
 * Return the WestPanel property value.
 * 
 * @return JPanel
 */
private JPanel getWestPanel()
{
	if (ivjWestPanel == null)
	{
		try 
		{
			ivjWestPanel = new JPanel();
			ivjWestPanel.setName("WestPanel");
			// The 12-wide margin left of the center panel.
			ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			ivjWestPanel.setLayout(null);
			ivjWestPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
			ivjWestPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(12,0)));
		} 
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjWestPanel;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * 
 * @param exception
 *            java.lang.Throwable
 */
private void handleException(Throwable exception)
{
}
/**
 * Initializes the panel layout and its controllers.
 */
private void initialize()
{
	// Layout is built inside the try, so a failure there is discarded by handleException. The
	// controller setup after the try runs outside it, and a failure there propagates out of the
	// constructor.
	try
	{
		setName("TimingInputsCfgPanel");
		// Preferred and minimum height are 477, but the initial size is 465. main sizes its frame
		// from getSize, so the preview starts from the 465 height before the frame insets are
		// added.
		setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(640,477)));
		// BorderLayout places the four margin panels on the edges and gives the null-layout center
		// panel the remaining space.
		setLayout(new java.awt.BorderLayout());
		setSize(OSAdjustment.dim(new java.awt.Dimension(640,465)));
		setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(640,477)));
		add(getWestPanel(), "West");
		add(getNorthPanel(), "North");
		add(getSouthPanel(), "South");
		add(getEastPanel(), "East");
		add(getCenterPanel(), "Center");
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	
	// Counterclockwise panels map to MINPOTA or MINPOTB and clockwise panels to MAXPOTA or
	// MAXPOTB. Each controller gets its own ScaledDecimalFormat with a 0.01 factor and a pattern
	// showing two decimal places with a leading minus for negatives.
	addController(new TimingSetpointPanelController(getManualTimingACcwSetpointPanel(), this.getManualTimingACcwLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MINPOTA", false);
	
	addController(new TimingSetpointPanelController(getManualTimingACwSetpointPanel(), this.getManualTimingACwLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXPOTA", false);
		
	addController(new TimingSetpointPanelController(getManualTimingBCcwSetpointPanel(), this.getManualTimingBCcwLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MINPOTB", false);
	
	addController(new TimingSetpointPanelController(getManualTimingBCwSetpointPanel(), this.getManualTimingBCwLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXPOTB", false);
	
	// Schedule limits use MaximumAdvanceRetardTimingSetpointController, retard before advance for
	// each schedule. The same MAXRET and MAXADV names are handed to the
	// ResetPositionToMaxRetardRelationship pair at the end of initialize.
	addController(new MaximumAdvanceRetardTimingSetpointController(getScheduleAMaxRetardSetpointPanel(), this.getScheduleAMaxRetardLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXRETA", false);
	
	addController(new MaximumAdvanceRetardTimingSetpointController(getScheduleAMaxAdvanceSetpointPanel(), this.getScheduleAMaxAdvanceLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXADVA", false);
                                     
	addController(new MaximumAdvanceRetardTimingSetpointController(getScheduleBMaxRetardSetpointPanel(), this.getScheduleBMaxRetardLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXRETB", false);
	
	addController(new MaximumAdvanceRetardTimingSetpointController(getScheduleBMaxAdvanceSetpointPanel(), this.getScheduleBMaxAdvanceLbl(),
		new ScaledDecimalFormat("##########0.00;-######0.00", 0.01)), "MAXADVB", false);

	// The contact-B box is bound to SCHEDA, the same name later given to
	// TimingInputsCfgEditPanelController, so two controllers are registered for that parameter.
	addController(new CheckBoxController(getDisableContactBChkBox()), "SCHEDA", false);

	// Each speed-curve controller is stored before registration, so the instance addController
	// holds is the one the parameter and enablement methods later call.
	_scheduleAChkBoxController = new SpeedCurveCheckBoxController(getScheduleAChkBox());
	addController(_scheduleAChkBoxController, "SPD_INA", false);
	
	_scheduleBChkBoxController = new SpeedCurveCheckBoxController(getScheduleBChkBox());
	addController(_scheduleBChkBoxController, "SPD_INB", false);
	
	// This controller is given the panel itself, which exposes public methods such as
	// setScheduleBEnabled. It is registered under SCHEDA after the check-box controller for the
	// same name.
	addController(new TimingInputsCfgEditPanelController(this), "SCHEDA", false);

	_speedPointsWriteConstraintModel = new SpeedPointsWriteConstraintModel();

	// getCellEditor(0,0) works before the table has rows because JTable returns the editor stored
	// on the column. The cast relies on getBreakpointsTable having installed a
	// SpeedCurveTableTextCellEditor there. BPX0 to BPX4 match by index the rows that
	// initializeControllers adds, row n holding BPXn. The timing controller below does the same
	// for BPY0 to BPY4 in column 1, using the two-decimal format and the same 0.01 factor as the
	// setpoint formats.
	_speedCurveTableSpeedWriteConstraintController = new SpeedCurveTableWriteConstraintController(null,
		new String[] { "BPX0", "BPX1", "BPX2", "BPX3", "BPX4" },
		((SpeedCurveTableTextCellEditor)getBreakpointsTable().getCellEditor(0,0)).getTextField(), getBreakpointsTable(), 0);

	// Flags a timing value of < 0.0 degrees
	_speedCurveTableTimingWriteConstraintController = new PositiveOnlyWriteConstraintController(
		Constants.TWO_DECIMAL_FORMAT, new String[] { "BPY0", "BPY1", "BPY2", "BPY3", "BPY4" },
		((SpeedCurveTableTextCellEditor)getBreakpointsTable().getCellEditor(0,1)).getTextField(), getBreakpointsTable(), 1, 0.01f);
		
	// Each relationship gets only its two parameter names here and receives the namespace later
	// through parametersAvailable.
	_resetPositionToMaxRetardRelationshipA = new ResetPositionToMaxRetardRelationship("MAXRETA", "MAXADVA");
	_resetPositionToMaxRetardRelationshipB = new ResetPositionToMaxRetardRelationship("MAXRETB", "MAXADVB");
}
/**
 * Binds the speed curve table and the controllers to the configuration.
 * 
 * @param configuration
 *            Configuration
 * @param listener
 *            ControllerWriteConstraintChangeListener
 */
public void initializeControllers(Configuration configuration,
	ControllerWriteConstraintChangeListener listener) throws InterruptedException
{
	// The configuration is attached to the table model before any rows exist. Any
	// InterruptedException thrown by this method comes from calls other than parametersAvailable,
	// which catches its own.
	_speedCurveTableModel.addControllerValueChangedListener(configuration);
	// Row n pairs speed parameter BPXn with timing parameter BPYn, in the order the two constraint
	// controllers were given in initialize. All five rows must fit the scroll pane, which has no
	// scroll bars.
	_speedCurveTableModel.addRow("BPX0", "BPY0");
	_speedCurveTableModel.addRow("BPX1", "BPY1");
	_speedCurveTableModel.addRow("BPX2", "BPY2");
	_speedCurveTableModel.addRow("BPX3", "BPY3");
	_speedCurveTableModel.addRow("BPX4", "BPY4");
	// Because automatic column creation is off, installing the model keeps the three prepared
	// columns with their editors and headers.
	getBreakpointsTable().setModel(_speedCurveTableModel);
	
	// The constraint listener and the configuration listener are attached before the namespace is
	// pushed below, so the controllers already have them when parameters arrive. Swapping this
	// order would push the namespace with no listener in place.
	_speedCurveTableSpeedWriteConstraintController.setControllerWriteConstraintChangeListener(listener);
	_speedCurveTableTimingWriteConstraintController.setControllerWriteConstraintChangeListener(listener);
	addControllerValueChangeListener(configuration);
	setControllerWriteConstraintChangeListener(listener);
	
	// now initialize the child controllers ...
	parametersAvailable(configuration.getParameterNamespace());
	
	// The analog sub-panel is bound last and separately, with the same configuration and listener;
	// this class's parametersAvailable override makes no call to it.
	getAnalogInputPanel().initializeControllers(configuration, listener);
}
/**
 * Shows the panel alone in a frame for a quick preview. initializeControllers is never called, so
 * the widgets keep whatever state the constructor left.
 */
public static void main(java.lang.String[] args)
{
	try
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		
		TimingInputsCfgEditPanel aTimingInputsCfgEditPanel;
		aTimingInputsCfgEditPanel = new TimingInputsCfgEditPanel();
		frame.setContentPane(aTimingInputsCfgEditPanel);
		frame.setSize(aTimingInputsCfgEditPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				// Closing the preview window ends the whole JVM.
				System.exit(0);
			};
		});
		frame.show();
		// Insets are read after show, since a frame's insets are generally known only once it is
		// displayed. The frame then grows so its content area matches the panel. For example, a
		// 640 by 465 panel with insets of 30 at the top and 4 on each other side gives a 648 by
		// 499 frame.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception)
	{
		// The message goes to standard error and the stack trace to standard output, so the two
		// may appear apart.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Called from initializeControllers with the configuration's namespace; it is public, so other
 * holders of the panel can call it too.
 */
public void parametersAvailable(ParameterNamespace paramNamespace)
{
	// The base class handles the namespace first; then each helper held in a field is notified in
	// a fixed order.
	super.parametersAvailable(paramNamespace);
	
	// If a helper throws InterruptedException, the helpers after it in this list are skipped, and
	// the thread's interrupt flag is set again so callers can still see the interruption. The
	// method itself never throws it.
	try
	{
		// The table model is notified before the constraint controllers that watch the same BPX
		// and BPY names, and the check-box controllers come last.
		_speedCurveTableModel.parametersAvailable(paramNamespace);
		_speedPointsWriteConstraintModel.parametersAvailable(paramNamespace);
		_speedCurveTableSpeedWriteConstraintController.parametersAvailable(paramNamespace);
		_speedCurveTableTimingWriteConstraintController.parametersAvailable(paramNamespace);
		_resetPositionToMaxRetardRelationshipA.parametersAvailable(paramNamespace);
		_resetPositionToMaxRetardRelationshipB.parametersAvailable(paramNamespace);
		_scheduleAChkBoxController.parametersAvailable(paramNamespace);
		_scheduleBChkBoxController.parametersAvailable(paramNamespace);
	}
	catch(InterruptedException e)
	{
		Thread.currentThread().interrupt();
	}
}
public void parametersUnavailable()
{
	// Mirrors parametersAvailable: the base class first, then the same helpers in the same order.
	super.parametersUnavailable();
	
	try
	{			
		_speedCurveTableModel.parametersUnavailable();
		_speedPointsWriteConstraintModel.parametersUnavailable();
		_speedCurveTableSpeedWriteConstraintController.parametersUnavailable();
		_speedCurveTableTimingWriteConstraintController.parametersUnavailable();
		_resetPositionToMaxRetardRelationshipA.parametersUnavailable();
		_resetPositionToMaxRetardRelationshipB.parametersUnavailable();
		_scheduleAChkBoxController.parametersUnavailable();
		_scheduleBChkBoxController.parametersUnavailable();
	}
	catch (InterruptedException e)
	{
		// As in parametersAvailable, an interruption skips the remaining helpers and restores the
		// interrupt flag instead of propagating.
		Thread.currentThread().interrupt();
	}
}

/**
 * Public so that code holding the panel can switch schedule B on or off.
 * TimingInputsCfgEditPanelController, registered under SCHEDA, is the one collaborator here that
 * is given this panel.
 */
public void setScheduleBEnabled(boolean enabled)
{
	// Toggles the B schedule limit labels and panels, the B manual range label, labels and panels,
	// and the analog panel's schedule B part. The separator lines, the vertical divider, the
	// contact-B box and the schedule A widgets are left as they are.
	getScheduleBMaxAdvanceLbl().setEnabled(enabled);
	getScheduleBMaxAdvanceSetpointPanel().setEnabled(enabled);
	getScheduleBMaxRetardLbl().setEnabled(enabled);
	getScheduleBMaxRetardSetpointPanel().setEnabled(enabled);
	getScheduleBSeparatorLbl().setEnabled(enabled);
	getManualTimingBSeperatorLbl().setEnabled(enabled);
	getManualTimingBCcwLbl().setEnabled(enabled);
	getManualTimingBCcwSetpointPanel().setEnabled(enabled);
	getManualTimingBCwLbl().setEnabled(enabled);
	getManualTimingBCwSetpointPanel().setEnabled(enabled);
	getAnalogInputPanel().setScheduleBEnabled(enabled);

	// The Schedule B speed-curve check box is not set here directly. Its enablement is passed to
	// the controller registered for SPD_INB.
	_scheduleBChkBoxController.updateEnablement(enabled);
}

}
