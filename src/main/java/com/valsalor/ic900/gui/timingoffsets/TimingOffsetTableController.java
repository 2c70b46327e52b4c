package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

//-------------------------------------------------------------------------
/**
 * Controller that reads the number of timing coils from its parameter
 * and then sets the number of rows in each table, containing 
 * cell models which subscribe to each of the coils timings used.
 */
public class TimingOffsetTableController extends SingleParameterController
{
   private final JTable _coil1To12Table;
   private final JTable _coil13To24Table;
   private final static int COLUMN_0_WIDTH = 60;
   private final static int COLUMN_1_WIDTH = 60;

   //--------------------------------------------------------------------------
	/**
	 * Constructor.
	 * 
	 * @param coil1To12Table JTable - table for coils 1 to 12
	 * @param coil13To24Table JTable - table for coils 13 to 24
	 */
   public TimingOffsetTableController( JTable coil1To12Table, JTable coil13To24Table )
   {
		_coil1To12Table = coil1To12Table;
		_coil13To24Table = coil13To24Table;
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#clearValue()
	 */

   public void clearValue()
   {
	  //empty
   }

	//--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#disable()
	 */

	public void disable()
	{
	   // Skipped until both tables have columns, which exist once setComponentValue has installed
	   // a model.
	   if( _coil1To12Table.getColumnModel().getColumnCount() > 0
		   && _coil13To24Table.getColumnModel().getColumnCount() > 0 )
	   {
		   ((DefaultTableCellRenderer) _coil1To12Table.getCellRenderer( 0, 0 )).setEnabled( false );
		   ((AbstractTableModel) _coil1To12Table.getModel()).fireTableRowsUpdated( 0, _coil1To12Table
																   .getModel().getRowCount() );
		   ((DefaultTableCellRenderer) _coil13To24Table.getCellRenderer( 0, 0 )).setEnabled( false );
		   ((AbstractTableModel) _coil13To24Table.getModel()).fireTableRowsUpdated( 0, _coil13To24Table
																   .getModel().getRowCount() );
		} 
	}

	//--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#enable()
	 */

	public void enable()
	{
		if( _coil1To12Table.getColumnModel().getColumnCount() > 0
		    && _coil13To24Table.getColumnModel().getColumnCount() > 0 )
		{
			((DefaultTableCellRenderer) _coil1To12Table.getCellRenderer( 0, 0 )).setEnabled( true );
			((AbstractTableModel) _coil1To12Table.getModel()).fireTableRowsUpdated( 0, _coil1To12Table
			                                                                         .getModel().getRowCount() );
			((DefaultTableCellRenderer) _coil13To24Table.getCellRenderer( 0, 0 )).setEnabled( true );
			((AbstractTableModel) _coil13To24Table.getModel()).fireTableRowsUpdated( 0, _coil13To24Table
			                                                                             .getModel().getRowCount() );
		}
	}

	//--------------------------------------------------------------------------
	/**
	 * Sets the cell renderer of a column in both tables
	 * 
	 * @param column
	 * @param rightJustifyTextRenderer
	 */
	private void setCellRenderer( int column, DefaultTableCellRenderer rightJustifyTextRenderer )
	{
		_coil1To12Table.getColumnModel().getColumn( column ).setCellRenderer( rightJustifyTextRenderer );
		_coil13To24Table.getColumnModel().getColumn( column ).setCellRenderer( rightJustifyTextRenderer );

	}
	
	  //--------------------------------------------------------------------------
   /**
    * Resets a column's width in both tables
    * @param column int column number
    * @param width int new column width
    * all width will be same because of visual consistency.
    */
   private void setColumnWidth( int column , int width )
   {
      _coil1To12Table.getColumnModel().getColumn( column ).setWidth( width );
      _coil13To24Table.getColumnModel().getColumn( column ).setWidth( width );
   }
	
   //--------------------------------------------------------------------------
	/**
	 * Set the number of table model rows in each table.
	 * @param componentValue CharacterDataType number of rows
	 */
	public void setComponentValue( DataType componentValue )
	{
	   // New models are built on every coil count change, and the old ones are disposed below so
	   // their cells unregister.
	   TimingOffsetTableModel coil1To12TableModel = new TimingOffsetTableModel();
	   TimingOffsetTableModel coil13To24TableModel = new TimingOffsetTableModel();
	   
	   // Coils 1 to 12 go to the first table and all higher numbers to the second, e.g. a count of
	   // 16 gives 12 rows and 4 rows.
	   for( int index = 1; index <= ((CharacterDataType) componentValue).getValue(); index++ )
	   {
         if(index < 13) // i_timing parameter index number starts at 1.
         {
            coil1To12TableModel.addRow( index, "I_TIMING[" + index + "]" );
         }
         else
         {
            coil13To24TableModel.addRow( index, "I_TIMING[" + index + "]" );
         }
      }
	   
      // The exact class check means only models of this type are disposed, not the table's initial
      // model.
      if( _coil1To12Table.getModel().getClass() == TimingOffsetTableModel.class )
      {
         ((TimingOffsetTableModel) _coil1To12Table.getModel()).dispose();
      }
      
      if( _coil13To24Table.getModel().getClass() == TimingOffsetTableModel.class )
      {
         ((TimingOffsetTableModel) _coil13To24Table.getModel()).dispose();
      }
      
      // Renderers and widths are set after setModel, because JTable rebuilds its columns from a
      // new model when autoCreateColumnsFromModel is on.
      _coil1To12Table.setModel( coil1To12TableModel );
      _coil13To24Table.setModel( coil13To24TableModel );
      
      DefaultTableCellRenderer rightJustifyTextRenderer = new DefaultTableCellRenderer();
      rightJustifyTextRenderer.setHorizontalAlignment( SwingConstants.RIGHT );
      setCellRenderer( 0, rightJustifyTextRenderer );
      setCellRenderer( 1, rightJustifyTextRenderer );

      setColumnWidth( 0, COLUMN_0_WIDTH );
      setColumnWidth( 1, COLUMN_1_WIDTH );
      // The third column takes the first table's remaining width less one pixel per column, e.g.
      // 300 - 60 - 60 - 3 = 177. The same width is applied to both tables.
      setColumnWidth( 2, _coil1To12Table.getWidth() - COLUMN_0_WIDTH - COLUMN_1_WIDTH - _coil1To12Table.getColumnModel().getColumnCount() );

	}
}
