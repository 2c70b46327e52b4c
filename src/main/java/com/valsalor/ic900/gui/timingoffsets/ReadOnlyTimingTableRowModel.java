package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.gui.table.TableRowModel;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.text.DecimalFormat;

import javax.swing.SwingUtilities;

//-------------------------------------------------------------------------
/**
 * ReadOnlyTimingTableRowModel is the model that manages the updates of data for one row in a
 * timing offset table. It gets the table row's parameter and sets the cells in the table row when the
 * parameter changes value. The values are read-only; the units column shows "\u00b0Advance"
 * or "\u00b0Retard" depending on the sign of the value.
 * 
 */
public class ReadOnlyTimingTableRowModel extends SingleParameterController implements
      ParameterCommunicationStatusListener, TableRowModel
{
   /**
    * Column 0 holds the row label, column 1 the value and column 2 the units.
    */
   private static final int VALUE_COLUMN = 1;
   private static final int UNITS_COLUMN = 2;
   /**
    * The raw value is in hundredths, e.g. raw -1234 is shown as 12.34 in the value column and
    * °Retard in the units column.
    */
   private static final float READ_MULTIPLIER = 0.01f;

   /**
    * Parameter name
    */
   private final String _paramName;

   /**
    * Value of this row in each column
    */
   private final String[] _columns = new String[3];

   /**
    * Number format used during parameter read/write
    */
   private final DecimalFormat _numberFormat;

   /**
    * Index of this row in the table
    */
   private int _rowIndex;

   /**
    * Table cell update listener
    */
   private TableCellUpdateListener _cellUpdateListener;

   public ReadOnlyTimingTableRowModel( String paramName, String rowLabel )
   {
      // With no units given, the units column starts empty until the first value arrives.
      this( paramName, rowLabel, null, new DecimalFormat() );
   }

   public ReadOnlyTimingTableRowModel( String paramName, String rowLabel, String units )
   {
      this( paramName, rowLabel, units, new DecimalFormat() );
   }

   //--------------------------------------------------------------------------
	/**
	 * Constructor. Sets the row label, the units label and the number format.
	 * 
	 * @param paramName
	 *           - Parameter name
	 * @param rowLabel
	 *           - Row label
	 * @param units
	 *           - units label (if null, an empty label is used)
	 * @param numberFormat
	 *           - decimal format
	 */
   public ReadOnlyTimingTableRowModel( String paramName, String rowLabel, String units,
                                       DecimalFormat numberFormat )
   {
      _paramName = paramName;
      _columns[0] = rowLabel;
      _columns[VALUE_COLUMN] = "?"; // set question mark because no value is initially given.
      _columns[UNITS_COLUMN] = units == null ? "" : units;
      _numberFormat = numberFormat;

      // Register for Parameter Communication Status events
      try
      {
         // Each instance registers itself here, and dispose is the only place that removes it. An
         // InterruptedException is ignored, which leaves the row unregistered.
         Application.getSingleton().addParameterCommunicationStatusChangedListener( this );
      }
      catch( InterruptedException e )
      {}
   }

   public ReadOnlyTimingTableRowModel( String paramName, String identifier, DecimalFormat numberFormat )
   {
      this( paramName, identifier, null, numberFormat );
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
	 */
   public void bandwidthNeeded() throws InterruptedException
   {
      // This method is called when the parameter communications is using more of the bandwidth
      // of the communications channel (serial port). Since this is read only, we do not care
      // when parameter communications uses THE BANDWIDTH OF THE CHANNEL.
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
	 */
   public void bandwidthNotNeeded() throws InterruptedException
   {
      // This method is called when the parameter communications is using less of the bandwidth
      // of the communications channel (serial port). Since this is read only, we do not care
      // when parameter communications uses THE BANDWIDTH OF THE CHANNEL.
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#clearValue()
	 */

   public void clearValue()
   {
      // empty
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#disable()
	 */

   public void disable()
   {
      // empty
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#dispose()
	 */

   public void dispose()
   {
      // Unregister from parameter communication status events on the event dispatch thread
      final ReadOnlyTimingTableRowModel model = this;
      // Removal is deferred to the event dispatch thread, so events can still arrive until the
      // runnable runs.
      SwingUtilities.invokeLater( new Runnable()
      {
         public void run()
         {
            Application.getSingleton().removeParameterCommunicationStatusListener( model );
         }
      } );
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.controllers.SingleParameterController#enable()
	 */
   public void enable()
   {
      // This is empty because this is a read only class.
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.gui.table.TableRowModel#getCellText(int)
	 */
   public String getCellText( int column )
   {
      // The column must be 0, 1 or 2; any other index throws.
      return _columns[column];
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.gui.table.TableRowModel#isEditable(int)
	 */
   public boolean isEditable( int columnIndex )
   {
      // No column is editable in this read-only row.
      return false;
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(
	 *      com.valsalor.servlink.parameternamespace.ParameterNamespace)
	 */
   public void parametersAvailable( ParameterNamespace paramNamespace )
         throws InterruptedException
   {
      try
      {
         setParameter( paramNamespace.parameter( _paramName ) );

         // add parameter to live param group
         Application.getSingleton().getLiveParamGroupMgr().addToGroup( _param, 250 );
      }
      catch( ParameterNotAvailableException e )
      {
         // A missing parameter name is rethrown unchecked with only its message.
         throw new RuntimeException( e.getMessage() );
      }
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
	 */
   public void parametersUnavailable() throws InterruptedException
   {
      // Clear the parameter
      clearParameter();
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.gui.table.TableRowModel#setCellUpdateListener(com.valsalor.gui.table.TableCellUpdateListener)
	 */
   public void setCellUpdateListener( TableCellUpdateListener cellUpdateListener )
   {
      _cellUpdateListener = cellUpdateListener;
   }

   //--------------------------------------------------------------------------
	/**
	 * Shows the absolute scaled value and sets the units from the value's sign.
	 */
   public void setComponentValue( DataType value )
   {
      // Values that arrive before a cell update listener is set are dropped, and the cells keep
      // "?" or their previous text.
      if( _cellUpdateListener == null )
      {
         return;
      }

      // The value must be a SignedShortDataType; any other type throws ClassCastException. The
      // signed short range caps the display at 327.68.
      final int rawValue = ((SignedShortDataType) value).getValue();
      // The sign is taken off here and is expressed only through the units text.
      final float displayedValue = Math.abs( rawValue * READ_MULTIPLIER );

      // set Value and Units column cell text 
      _columns[VALUE_COLUMN] = Constants.TWO_DECIMAL_FORMAT.format( displayedValue );
      // Zero counts as Advance, and only negative raw values show Retard.
      _columns[UNITS_COLUMN] = Integer.compare( rawValue, 0 ) >= 0 ? "\u00b0Advance" : "\u00b0Retard";

      // update value and units cell text 
      _cellUpdateListener.onCellUpdate( _rowIndex, VALUE_COLUMN );
      _cellUpdateListener.onCellUpdate( _rowIndex, UNITS_COLUMN );
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.gui.table.TableRowModel#setIndex(int)
	 */
   public void setIndex( int rowIndex )
   {
      // Until this is called the row index is 0, so updates are reported against the first row.
      _rowIndex = rowIndex;
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.gui.table.TableRowModel#writeValue(java.lang.String, int)
	 */
   public void writeValue( String enteredValue, int column )
   {
      // empty
   }
}
