/*
 * Rebuilds the two coil tables whenever a character parameter holding the coil count changes.
 * Coils 1 to 12 go into the first table and every later coil into the second, each row bound to
 * odd or even parameter names by the coil's parity. The old models are disposed and the new ones
 * installed, one shared right-aligned renderer is set on every column of both tables, and column
 * widths are set, the last taking the space left over. Enabling and disabling toggle that shared
 * renderer and repaint the rows.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class EnergyTableController extends SingleParameterController {
  private final JTable _coil1To12Table;
  private final JTable _coil13To24Table;
  private final static int COLUMN_0_WIDTH = 40;
  private final static int COLUMN_1_WIDTH = 60;
  private final static int COLUMN_2_WIDTH = 110;
  
  public EnergyTableController(final JTable coil1To12Table, final JTable coil13To24Table) {
    _coil1To12Table = coil1To12Table;
    _coil13To24Table = coil13To24Table;
    // The constructor disables straight away; before any model has columns, the guard in disable
    // skips all work.
    disable();
  }
  
  public void clearValue() {
    
  }
  
  public void disable() {
    // Both tables must have columns because the renderer is fetched from cell 0,0; after
    // setComponentValue that is the one instance set on every column, so one setEnabled call greys
    // out or restores every cell of both tables, and the row-update events make them repaint.
    if((_coil1To12Table.getColumnModel().getColumnCount() > 0) && (_coil13To24Table.getColumnModel().getColumnCount() > 0)) {
      ((DefaultTableCellRenderer)(_coil1To12Table.getCellRenderer(0,0))).setEnabled(false);
      ((AbstractTableModel)_coil1To12Table.getModel()).fireTableRowsUpdated(0, _coil1To12Table.getModel().getRowCount());
      ((DefaultTableCellRenderer)(_coil13To24Table.getCellRenderer(0,0))).setEnabled(false);
      ((AbstractTableModel)_coil13To24Table.getModel()).fireTableRowsUpdated(0, _coil13To24Table.getModel().getRowCount());
    }
  }
  
  public void enable() {
    if((_coil1To12Table.getColumnModel().getColumnCount() > 0) && (_coil13To24Table.getColumnModel().getColumnCount() > 0)) {
      ((DefaultTableCellRenderer)(_coil1To12Table.getCellRenderer(0,0))).setEnabled(true);
      ((AbstractTableModel)_coil1To12Table.getModel()).fireTableRowsUpdated(0, _coil1To12Table.getModel().getRowCount());
      ((DefaultTableCellRenderer)(_coil13To24Table.getCellRenderer(0,0))).setEnabled(true);
      ((AbstractTableModel)_coil13To24Table.getModel()).fireTableRowsUpdated(0, _coil13To24Table.getModel().getRowCount());
    }
  }
  
  private void setCellRenderer() {
    // A single instance is shared by every column of both tables.
    final DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
    
    cellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
    // The loop uses the first table's column count for both tables.
    for(int i=0; i<_coil1To12Table.getColumnCount(); i++) {
      _coil1To12Table.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
      _coil13To24Table.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    }
  }
  
  private void setColumnWidth(final int column, final int width) {
    _coil1To12Table.getColumnModel().getColumn(column).setWidth(width);
    _coil13To24Table.getColumnModel().getColumn(column).setWidth(width);
  }

  public void setComponentValue(final DataType dataType) {
    final EnergyTableModel coil1To12TableModel = new EnergyTableModel();
    final EnergyTableModel coil13To24TableModel = new EnergyTableModel();
    // For example, a count of 14 puts coils 1 to 12 in the first table and 13 and 14 in the
    // second, with 13 getting ODD names and 14 EVEN names; a count of 0 leaves both tables empty.
    final int numCoils = ((CharacterDataType)dataType).getValue();

    for(int i = 1; i <= numCoils; i++) {
      if(i < 13) {
        if((i % 2) != 0) {
          coil1To12TableModel.addRow(i, "ODD_DM[" + i + "]", "OFFSET_ODD[" + i + "]", "ODD_E_PWM[" + i + "]");
        }
        else {
          coil1To12TableModel.addRow(i, "EVEN_DM[" + i + "]", "OFFSET_EVEN[" + i + "]", "EVEN_E_PWM[" + i + "]");
        }
      }
      else {
        if((i % 2) != 0) {
          coil13To24TableModel.addRow(i, "ODD_DM[" + i + "]", "OFFSET_ODD[" + i + "]", "ODD_E_PWM[" + i + "]");
        }
        else {
          coil13To24TableModel.addRow(i, "EVEN_DM[" + i + "]", "OFFSET_EVEN[" + i + "]", "EVEN_E_PWM[" + i + "]");
        }
      }
    }
    // Only a model of exactly EnergyTableModel is disposed; any other model, including a subclass,
    // is simply replaced.
    if(_coil1To12Table.getModel().getClass() == EnergyTableModel.class) {
      ((EnergyTableModel)_coil1To12Table.getModel()).dispose();
    }
    if(_coil13To24Table.getModel().getClass() == EnergyTableModel.class) {
      ((EnergyTableModel)_coil13To24Table.getModel()).dispose();
    }
    // The renderer and widths are applied after the new models are installed, on the columns
    // present at that point.
    _coil1To12Table.setModel(coil1To12TableModel);
    _coil13To24Table.setModel(coil13To24TableModel);
    
    setCellRenderer();
    setColumnWidth(0, COLUMN_0_WIDTH);
    setColumnWidth(1, COLUMN_1_WIDTH);
    setColumnWidth(2, COLUMN_2_WIDTH);
    // The last column gets the table's width less the three fixed columns and 4 more; a
    // 300-pixel-wide table gives 300 − 40 − 60 − 110 − 4 = 86.
    setColumnWidth(3, _coil1To12Table.getWidth() - COLUMN_0_WIDTH - COLUMN_1_WIDTH - COLUMN_2_WIDTH - 4);
  }
}
