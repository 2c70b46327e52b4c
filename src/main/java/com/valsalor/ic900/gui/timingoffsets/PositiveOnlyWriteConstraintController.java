/*
 * Shows the allowed range for a table cell while it is being edited, with the minimum forced to
 * zero. When the watched text field gains focus in the watched column, the controller looks up the
 * parameter for the editing row and reads its write-constraint string. It expects four
 * space-separated tokens: a label, a minimum, a label and a maximum. It keeps both labels,
 * replaces the minimum with zero, scales the maximum by the read multiplier, and passes the text
 * to the listener; losing focus passes an empty string. parametersAvailable must run first to fill
 * the parameter array, which is indexed by table row.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.formatters.LocalFormat;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.JTextField;

public class PositiveOnlyWriteConstraintController implements FocusListener, ParameterCommunicationStatusListener
{
   /**
    * May be null; every notification is then dropped until a listener is set.
    */
   private ControllerWriteConstraintChangeListener _controllerWriteConstraintChangeListener;

   private final DecimalFormat _numberFormat;
   private final String[] _paramNames;
   /**
    * Null until parametersAvailable runs; afterwards element i belongs to _paramNames[i], which is
    * also table row i.
    */
   private Parameter[] _parameters;
   private final JTable _table;
   private final int _column;
   /**
    * Applied only to the maximum of the range before it is shown.
    */
   private final float _readMultiplier;

   //--------------------------------------------------------------------------
	/**
	 * Constructor without a write constraint change listener
	 * @param numberFormat - cannot be null
	 * @param paramNames - cannot be null
	 * @param textField - cannot be null
	 */
   public PositiveOnlyWriteConstraintController( DecimalFormat numberFormat, String[] paramNames,
                                                 JTextField textField, JTable table, int column,
                                                 float readMultiplier)
   {
      // Passes a null listener, so nothing is notified until
      // setControllerWriteConstraintChangeListener is called.
      this( numberFormat, paramNames, textField, table, column, null, readMultiplier);
   }

   //--------------------------------------------------------------------------
	/**
	 * Constructor
	 * @param numberFormat - cannot be null
	 * @param paramNames - cannot be null
	 * @param textField - cannot be null
	 */
   public PositiveOnlyWriteConstraintController( DecimalFormat numberFormat, String[] paramNames,
                                                 JTextField textField, JTable table, int column,
                                                 ControllerWriteConstraintChangeListener listener,
                                                 float readMultiplier)
   {
      _controllerWriteConstraintChangeListener = listener;
      _table = table;
      _numberFormat = numberFormat;
      _paramNames = paramNames;
      _column = column;
      _readMultiplier = readMultiplier;

      // Register for focus events
      textField.addFocusListener( this );
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNeeded()
	 */
   public void bandwidthNeeded() throws InterruptedException
   {
      // not needed
   }

   //--------------------------------------------------------------------------
	/*
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#bandwidthNotNeeded()
	 */
   public void bandwidthNotNeeded() throws InterruptedException
   {
      // not needed
   }

   //--------------------------------------------------------------------------
	/**
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
   public void focusGained( FocusEvent e )
   {
      // Stays empty when no range can be built, so the listener clears its display.
      String writeConstraint = "";

      if ( _numberFormat == null )
      {
         notifyControllerWriteConstraintChangeListener( writeConstraint );
         return;
      }

      // For another column, returns without notifying, so whatever text the listener last received
      // is left in place.
      if( _table.getEditingColumn() != _column )
      {
         return;
      }
      
      // Before parametersAvailable has run no range is shown. Requires the editing row to lie
      // within the paramNames array.
      if( _parameters != null && _parameters[_table.getEditingRow()] != null )
      {
         // Asks for the constraint with two more fraction digits than the display format, so the
         // maximum keeps its precision before it is scaled.
         StringTokenizer tokenizer =
            new StringTokenizer( _parameters[_table.getEditingRow()].getWriteConstraintDisplayableString( getScaledNumberFormat( _numberFormat ) ), " " );
         try
         {
            // Only the first four tokens are read; any later tokens are ignored.
            String minLabel = tokenizer.nextToken();
            // the minimum is only validated; zero is shown instead
            LocalFormat.parse( tokenizer.nextToken() ).floatValue();
            String maxLabel = tokenizer.nextToken();
            // For example, with tokens A, -1500, B, 1500, a multiplier of 0.01 and a two-decimal
            // format, the text becomes "A 0.00 B 15.00".
            float maxValue = LocalFormat.parse( tokenizer.nextToken() ).floatValue();

            writeConstraint = minLabel + " " + _numberFormat.format( 0.0 ) + " " + maxLabel + " "
                  + _numberFormat.format( maxValue * _readMultiplier );
         }
         catch( NumberFormatException nfe )
         {
            // A number that will not parse gives the same message whether the failure is in the
            // minimum or the maximum.
            writeConstraint = "Error calculating range.";
         }
         catch( ParseException pe )
         {
            writeConstraint = "Error calculating range.";
         }
      }

      notifyControllerWriteConstraintChangeListener( writeConstraint );
   }

   //--------------------------------------------------------------------------
	/**
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
   public void focusLost( FocusEvent e )
   {
      // Clears the range display as soon as the field loses focus, whatever column was being
      // edited.
      notifyControllerWriteConstraintChangeListener( "" );
   }

   //--------------------------------------------------------------------------
	/**
	 * Returns a copy of the number format with two more fraction digits
	 */
   private DecimalFormat getScaledNumberFormat( DecimalFormat numberFormat )
   {
      // Works on a clone so the caller's format, which is also used for the final text, keeps its
      // own digit limits.
      DecimalFormat newNumberFormat = (DecimalFormat) numberFormat.clone();
      // For a format with two fraction digits both limits become four.
      newNumberFormat.setMaximumFractionDigits( numberFormat.getMaximumFractionDigits() + 2 );
      newNumberFormat.setMinimumFractionDigits( numberFormat.getMinimumFractionDigits() + 2 );
      return newNumberFormat;
   }

   //--------------------------------------------------------------------------
	/**
	 * Notify listeners that controller write constraint has changed
	 * @param writeConstraint - resulting string of the controller write constraint
	 */
   protected void notifyControllerWriteConstraintChangeListener( String writeConstraint )
   {
      // Without a listener the computed text is discarded.
      if ( _controllerWriteConstraintChangeListener != null )
      {
         _controllerWriteConstraintChangeListener
               .onControllerWriteConstraintChange( writeConstraint );
      }
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace)
	 */
   public void parametersAvailable( ParameterNamespace paramNamespace ) throws InterruptedException
   {
      try
      {
         // A fresh array is built on each call, so entries from an earlier namespace do not
         // remain.
         _parameters = new Parameter[_paramNames.length];
         
         for( int i = 0; i < _paramNames.length; ++i)
         {
            _parameters[i] = paramNamespace.parameter( _paramNames[i] );
         }
      }
      catch( ParameterNotAvailableException e )
      {
         // Rethrown unchecked with only the message; the original exception is not attached as the
         // cause.
         throw new RuntimeException( e.getMessage() );
      }
   }

   //--------------------------------------------------------------------------
	/**
	 * @see com.valsalor.parametercommunication.ParameterCommunicationStatusListener#parametersUnavailable()
	 */
   public void parametersUnavailable() throws InterruptedException
   {
      // not needed
   }

   //--------------------------------------------------------------------------
	/**
	 * Sets the listener that is notified when the write constraint changes
	 */
   public void setControllerWriteConstraintChangeListener( ControllerWriteConstraintChangeListener listener )
   {
      _controllerWriteConstraintChangeListener = listener;
   }
}
