/*
 * Holds one timing-offset cell bound to a named parameter. It shows the absolute value and keeps
 * the sign separately. It registers for communication status at construction. When parameters
 * become available it binds the parameter and adds it to the live group; each value pushed to
 * setComponentValue refreshes the text and tells the table later on the event dispatch thread. An
 * entered value takes the sign of the last value read, so a retard stays a retard, and is written
 * back through getValueFromComponent.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.SwingUtilities;

public class TimingOffsetTableCellModel extends SingleParameterController implements TableCellModel, ParameterCommunicationStatusListener
{
   private final String _paramName;
   private int _rowIndex;
   private TableCellUpdateListener _cellUpdateListener;
   private final boolean _isEditable;
   private int _columnIndex;
   
   /**
    * Text shown in the table; "?" until a value arrives and after clearValue.
    */
   private String _cellValue = "?";
   /**
    * Signed text that is written to the parameter, e.g. "-1.50" while the cell shows "1.50".
    */
   private String _paramValue = "0.0"; // stuff to send to parameter
   
   public TimingOffsetTableCellModel( String paramName, boolean isEditable, TableCellUpdateListener cellUpdateListener )
   {
      _cellUpdateListener = cellUpdateListener;
      _paramName = paramName;
      _isEditable = isEditable;

      // Register for Parameter Communication Status events
      try
      {
         // An InterruptedException during registration is ignored.
         Application.getSingleton().addParameterCommunicationStatusChangedListener( this );
      }
      catch(InterruptedException e)
      {
      }
   }
   
   @Override
   public void bandwidthNeeded() throws InterruptedException
   {
      // not needed
   }

   @Override
   public void bandwidthNotNeeded() throws InterruptedException
   {
      // not needed
   }

   @Override
   public void clearValue()
   {
      _cellValue = "?";
      // A reset value starts with '0', so the next entered value is written as positive.
      _paramValue = "0.0";
   }

   @Override
   public void disable()
   {
      // empty
   }

   public void dispose()
   {
      // Runs the superclass cleanup first, then queues removal of the status listener on the event
      // dispatch thread.
      super.dispose();

      // Unregister from parameter communication status events on the event dispatch thread
      final TimingOffsetTableCellModel model = this;
      SwingUtilities.invokeLater( new Runnable()
      {
         public void run()
         {
            Application.getSingleton().removeParameterCommunicationStatusListener( model );
         }
      } );
   }
   
   @Override
   public void enable()
   {
      // empty
   }

   @Override
   public String getCellText()
   {
      return _cellValue;
   }

   @Override
   public String getValueFromComponent()
   {
      return _paramValue;
   }

   @Override
   public boolean isEditable()
   {
      // Editable only while a parameter is bound and has a value, and then only if the constructor
      // allowed it.
      if( _param != null && _param.isValued() )
         return _isEditable;
      else
         return false;
   }

   @Override
   public void parametersAvailable( ParameterNamespace paramNamespace ) throws InterruptedException
   {
      try
      {
         // A missing parameter name ends as a RuntimeException that carries only the message.
         setParameter( paramNamespace.parameter( _paramName ) );

         // add parameter to live param group
         Application.getSingleton().getLiveParamGroupMgr().addToGroup( _param, 250 );
      }
      catch( ParameterNotAvailableException e )
      {
         throw new RuntimeException( e.getMessage() );
      }
   }

   @Override
   public void parametersUnavailable() throws InterruptedException
   {
      clearParameter();
   }

   @Override
   public void setCellUpdateListener( TableCellUpdateListener cellUpdateListener )
   {
      _cellUpdateListener = cellUpdateListener;
   }

   @Override
   public void setComponentValue( DataType componentValue )
   {
      // For example, "-3.25" keeps its sign here and the cell shows "3.25".
      _paramValue = componentValue.displayableString( Constants.TWO_DECIMAL_FORMAT );
      
      if(_paramValue.charAt( 0 ) == '-') // if the number is retard value, then show absolute value
      {                               // in the cell.
         _cellValue = _paramValue.substring( 1 );
      }
      else
      {
         _cellValue = _paramValue;
      }
      
      // The listener is called later on the event dispatch thread, unless the cell has left its
      // table by then.
      SwingUtilities.invokeLater(  new Runnable()
      {
        public void run()
        {
           // The row and column indices are read when the task runs, so an earlier renumbering by
           // the table model is honoured.
           if( _cellUpdateListener != null )
              _cellUpdateListener.onCellUpdate( _rowIndex, _columnIndex );
        }
      });
   }

   @Override
   public void setIndex( int rowIndex, int column )
   {
      _rowIndex = rowIndex;
      _columnIndex = column;
   }

   @Override
   public void writeValue( String value ) throws InterruptedException
   {
      // An empty entry writes nothing; it only asks the table to redraw the old text.
      if((value.equals( "" )))
      {
         _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
         return;
      }
      
      // Drops the entry while no parameter is available, leaving both texts unchanged.
      if(!isParameterAvailable())
         return;
      
      // The sign comes from the last value read, e.g. a previous "-1.50" plus the entry "2.00"
      // gives "-2.00".
      if(_paramValue.charAt( 0 ) == '-')
         _paramValue = "-" + value;
      else
         _paramValue = value;
      
      _cellValue = value;
      setParamValue();  // write the value to the parameter
   }

}
