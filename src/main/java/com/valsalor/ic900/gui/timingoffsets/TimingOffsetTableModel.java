/*
 * Backs a three-column coil timing table, where each row is an array of cell models for the coil
 * number, the offset and its units. Each cell model is told its row and column through setIndex
 * and reports changes through onCellUpdate, which fires the matching Swing cell event. Inserting
 * or removing a row shifts later rows, so every row is renumbered afterwards. dispose releases
 * every cell model and should run before the model is replaced.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.ic900.gui.energycontrol.CoilNumberCellModel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class TimingOffsetTableModel extends AbstractTableModel implements TableCellUpdateListener 
{
   /**
    * Each element is a TableCellModel array with one entry per column.
    */
   private final ArrayList _rows = new ArrayList(  );
   private static final int NUM_COLUMNS = 3;
   /**
    * Column headers, indexed by column number 0 to 2.
    */
   private static final String COLUMN_NAMES[] =
   {
         "Coil", "Offset", "Units"
   };


   //--------------------------------------------------------------------------
	/**
	 * Constructor
	 */
	public TimingOffsetTableModel()
	{
		super();
	}

	//--------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.addRow
    * @param coilNumber int
    * @param paramName String
    */
   public void addRow( int coilNumber, String paramName )
   {
      // Only the offset cell gets a parameter name; it is created as not editable.
      TableCellModel[] rowItems =
      {
            new CoilNumberCellModel( coilNumber, this ),
            new TimingOffsetTableCellModel( paramName, false, this ),
            new TimingOffsetUnitsCellModel( paramName, this )
      };
      
      _rows.add( rowItems );
      
      for(int i = 0; i < rowItems.length; i++)
      {
         // The new row is last, so its index is size minus one, e.g. 0 for the first row.
         rowItems[i].setIndex( _rows.size() - 1, i );
      }
      
      fireTableRowsInserted( _rows.size() - 1, _rows.size() - 1 );
   }

   //-------------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.dispose
    */
   public void dispose()
   {
      // An InterruptedException from one cell is ignored, and the loop goes on to dispose the
      // remaining cells.
      for( int row = 0; row < getRowCount(); row++ )
      {
         for( int col = 0; col < getColumnCount(); col++ )
         {
            try
            {
               ((TableCellModel[]) _rows.get( row ))[col].dispose();
            }
            catch( InterruptedException e )
            {}
         }
      }
   }

   //--------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.getColumnCount
    * @return int the number of columns
    */
   public int getColumnCount()
   {
      return NUM_COLUMNS;
   }

   //--------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.getColumnName
    * @param column int column number
    * @return String name of column
    */
   public String getColumnName( int column )
   {
      return COLUMN_NAMES[column];
   }

   //--------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.getRowCount
    * @return int the number of rows
    */
   public int getRowCount()
   {
      return _rows.size();
   }

   //---------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.getValueAt
    * @param rowIndex int
    * @param columnIndex int
    * @return Object the string or object value that is displayed
    * for a particular cell in a table
    */
   public Object getValueAt( int rowIndex, int columnIndex )
   {
      // Each cell model supplies its own display text; rowIndex must be below getRowCount.
      return ((TableCellModel[]) _rows.get( rowIndex ))[columnIndex].getCellText();
   }
   
   //-------------------------------------------------------------------------------
   /**
    * @param paramName
    * @throws InterruptedException
    */
   public void insertRow( int coilNumber, String paramName, int rowToInsertBefore )
         throws InterruptedException
   {
      TableCellModel[] rowItems =
      {
            new CoilNumberCellModel( coilNumber, this ),
            new TimingOffsetTableCellModel( paramName, false, this ),
            new TimingOffsetUnitsCellModel( paramName, this )
      };
      // Shifts the rows at and after rowToInsertBefore down by one.
      _rows.add( rowToInsertBefore, rowItems );
      
      // Renumbers every row, e.g. inserting at 1 into three rows moves the old rows 1 and 2 to 2
      // and 3.
      for(int i = 0; i < _rows.size(); i++)
      {
         for(int j = 0; j < rowItems.length; j++)
         {
            ((TableCellModel[]) _rows.get( i ))[j].setIndex(i , j);
         }
      }
      
      fireTableRowsInserted( rowToInsertBefore, rowToInsertBefore );
   }

   //-------------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.isCellEditable
    * @param rowIndex int
    * @param columnIndex int
    * @return boolean
    */
   public boolean isCellEditable( int rowIndex, int columnIndex )
   {
      // The Timing tab's table is read-only: offsets and their units change only in the
      // password-guarded Edit Timing Offsets dialog.
      return false;
   }

   @Override
   public void onCellUpdate( int rowIndex, int columnIndex )
   {
      // Turns a cell model's callback into a Swing event so the table repaints only that cell.
      fireTableCellUpdated( rowIndex, columnIndex );
   }
   
   /**
    * TimingOffsetTableModel.removeRow
    * @param row int
    */
   public void removeRow( int row )
   {
      TableCellModel[] cellModelsToBeRemoved = (TableCellModel[]) _rows.get( row );
      _rows.remove( row );
      
      for( int i = 0 ; i < cellModelsToBeRemoved.length ; i++)
      {
         // Detaches the listener before disposing, so an update the removed cell has already
         // queued finds no listener and does not repaint the wrong row.
         cellModelsToBeRemoved[i].setCellUpdateListener( null );
         try
         {
            cellModelsToBeRemoved[i].dispose();
         }
         catch( InterruptedException e )
         {}
      }
      
      // Rows after the removed one move up by one and are told their new index.
      for(int i = 0; i < _rows.size(); i++)
      {
         for(int j = 0; j < cellModelsToBeRemoved.length; j++)
         {
            ((TableCellModel[]) _rows.get( i ))[j].setIndex(i , j);
         }
      }
      
      // Fired after renumbering, so cell updates that arrive later use the new indices.
      fireTableRowsDeleted( row, row );
   }

   //-------------------------------------------------------------------------------
   /**
    * TimingOffsetTableModel.setValueAt
    * @param rowIndex int
    * @param columnIndex int
    */
   public void setValueAt( Object value, int rowIndex, int columnIndex )
   {
      // The value must be a String; the cell model at that column decides what is written.
      try
      {
         ((TableCellModel[]) _rows.get( rowIndex ))[columnIndex].writeValue( (String) value );
      }
      catch( InterruptedException e )
      {}
   }
}
