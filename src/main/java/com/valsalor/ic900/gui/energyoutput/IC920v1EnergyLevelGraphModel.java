/*
 * Turns per-coil energy readings into bar values for an energy-level graph and flags coils whose
 * bars fall outside configured limits. parametersAvailable looks up one reading per coil plus six
 * limit parameters, then starts a two-second timer, and parametersUnavailable drops those
 * references and stops the timer. Between those calls, each timer tick redraws the graph once
 * every coil reading has a value, and the getters convert raw readings to bar units through
 * scaleValue. Any getter whose parameter is missing or has no value reports 0, while isInLimits
 * reports true.
 */
package com.valsalor.ic900.gui.energyoutput;

import com.valsalor.application.Application;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class IC920v1EnergyLevelGraphModel extends EnergyLevelGraphModel
{
   /**
    * Number of coils, fixed at construction; it sets the size of _params and the series length.
    */
   private final int _numCoils;

   /**
    * One reading per coil, indexed from 0 by category; stays null until parametersAvailable runs.
    */
   private Parameter[] _params;
   private Parameter _highHighParam;
   private Parameter _highParam;
   private Parameter _lowParam;
   private Parameter _lowLowParam;
   private Parameter _failureParam;
   private Parameter _warningParam;
   
   /**
    * Runs on the Swing event thread each time _updateTimer fires, since javax.swing.Timer delivers
    * its events there.
    */
   public class UpdateTimerListener implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         updateGraph();
      }
   }
   
   /**
    * Fires every 2000 ms once started in parametersAvailable.
    */
   private final Timer _updateTimer = new Timer(2000, new UpdateTimerListener());
   
   private static final int SCALE_MIN = 10;
   private static final int SCALE_MAX = 100;
   
   
   public IC920v1EnergyLevelGraphModel(int numCoils)
   {
      super();
      
      _numCoils = numCoils;
   }

   public void bandwidthNeeded() throws InterruptedException
   {
      // Nothing to do here.
   }
   
   public void bandwidthNotNeeded() throws InterruptedException
   {
      // Nothing to do here.
   }

   /**
    * Averages the scaled bar values of all coils, so isInLimits can judge one coil against the
    * rest; returns 0 if any coil has no value yet, rather than averaging a partial set.
    */
   public int getAverageValue()
   {
      if ( _params == null )
      {
         return 0;
      }
      
      float total = 0.0f;
      for ( int i = 0; i < _params.length; i++ )
      {
         if ( ( _params[i] == null ) || ( !_params[i].isValued() ) )
         {
            return 0;
         }
         
         float floatValue = ( (UnsignedShortDataType) _params[i].value() ).getValue();
         total += scaleValue( floatValue );
      }
      
      return Math.round( total / _params.length );
   }
   
   /**
    * Categories are 0-based indexes but are labelled from 1, so category 0 shows as "1".
    */
   public String getCategory(int category)
   {
      return Integer.toString(category + 1);
   }

   /**
    * Like the other limit getters, returns the raw character value of its parameter, or 0 when it
    * is not loaded.
    */
   public int getFailureLimit()
   {
      if ( ( _failureParam == null ) || ( !_failureParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _failureParam.value() ).getValue();
   }

   public int getHighHighLimit()
   {
      if ( ( _highHighParam == null ) || ( !_highHighParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _highHighParam.value() ).getValue();
   }

   public int getHighLimit()
   {
      if ( ( _highParam == null ) || ( !_highParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _highParam.value() ).getValue();
   }

   public int getLowLimit()
   {
      if ( ( _lowParam == null ) || ( !_lowParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _lowParam.value() ).getValue();
   }

   public int getLowLowLimit()
   {
      if ( ( _lowLowParam == null ) || ( !_lowLowParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _lowLowParam.value() ).getValue();
   }
   
   /**
    * Returns the scaled bar value for one coil; category must be a valid index into _params.
    */
   public int getValue(int category)
   {
      if ( ( _params == null ) || ( _params[category] == null ) || ( !_params[category].isValued() ) )
      {
         return 0;
      }
      
      float floatValue = ( (UnsignedShortDataType) _params[category].value() ).getValue();
      return scaleValue( floatValue );
   }

   public int getWarningLimit()
   {
      if ( ( _warningParam == null ) || ( !_warningParam.isValued() ) )
      {
         return 0;
      }
      
      return ( (CharacterDataType) _warningParam.value() ).getValue();
   }

   public boolean isInLimits(int category)
   {
      // A coil with missing data, or any missing limit, is reported as in limits rather than
      // flagged.
      if ( ( _params == null ) || ( _params[category] == null ) || ( !_params[category].isValued() ) ||
            ( _failureParam == null ) || ( !_failureParam.isValued() ) ||
            ( _warningParam == null ) || ( !_warningParam.isValued() ) || 
            ( _highHighParam == null ) || ( !_highHighParam.isValued() ) ||
            ( _highParam == null ) || ( !_highParam.isValued() ) ||
            ( _lowLowParam == null ) || ( !_lowLowParam.isValued() ) ||
            ( _lowParam == null ) || ( !_lowParam.isValued() ) )
      {
         return true;
      }
      
      // first convert ampule value to rounded graph bar value
      float floatValue = ( (UnsignedShortDataType) _params[category].value() ).getValue();
      float actualValue = scaleValue( floatValue );
      
      // next, calculate the limits
      int averageValue = getAverageValue();
      
      // Failure and warning limits are absolute bar values, while the other four are percentages
      // of the average. For example, with an average of 40 and a high limit of 10, the threshold
      // is 40 + 10 * 0.01 * 40 = 44, so a bar of 44 or more is out of limits.
      if ( ( actualValue >= getFailureLimit() ) ||
            ( actualValue >= getWarningLimit() ) ||
            ( actualValue >= averageValue + ( getHighHighLimit() * 0.01f * averageValue ) ) ||
            ( actualValue >= averageValue + ( getHighLimit() * 0.01f * averageValue ) ) ||
            ( actualValue <= averageValue - ( getLowLimit() * 0.01f * averageValue ) ) ||
            ( actualValue <= averageValue - ( getLowLowLimit() * 0.01f * averageValue ) ) )
      {
         return false;
      }
      
      return true;
   }

   public void onBarUpdate(int value)
   {
      fireDataChanged();
   }

   public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
   {
      try
      {
         // Coil i (counted from 1) reads an ODD_ or EVEN_ parameter by the parity of i and is
         // stored at index i-1. For example, coil 3 reads ODD_E_PWM[3] into _params[2].
         _params = new Parameter[_numCoils];
         for ( int i = 1; i <= _params.length; i++ )
         {
            if ( ( i % 2 ) != 0 )
            {
               _params[i-1] = paramNamespace.parameter( "ODD_E_PWM[" + i + "]" );
            }
            else
            {
               _params[i-1] = paramNamespace.parameter( "EVEN_E_PWM[" + i + "]" );
            }
         }
         for ( int i = 0; i < _params.length; i++ )
         {
            // Coil readings join the live parameter group so that they keep updating, whereas the
            // limits below are read only once through updateValue.
            Application.getSingleton().getLiveParamGroupMgr().addToGroup( _params[i], 250 );
         }
         
         _highHighParam = paramNamespace.parameter( "ENERGY_HIGH_HIGH" );
         _highParam = paramNamespace.parameter( "ENERGY_HIGH" );
         _lowParam = paramNamespace.parameter( "ENERGY_LOW" );
         _lowLowParam = paramNamespace.parameter( "ENERGY_LOW_LOW" );
         _failureParam = paramNamespace.parameter( "ENERGY_FAIL" );
         _warningParam = paramNamespace.parameter( "ENERGY_WARN" );
         
         _highHighParam.updateValue();
         _highParam.updateValue();
         _lowParam.updateValue();
         _lowLowParam.updateValue();
         _failureParam.updateValue();
         _warningParam.updateValue();
      }
      catch (ParameterNotAvailableException e)
      {
         // A missing parameter is rethrown unchecked; in that case the timer below is never
         // started.
         throw new RuntimeException( e.getMessage() );
      }
      
      _updateTimer.start();
   }

   public void parametersUnavailable() throws InterruptedException
   {
      // Nulling each reference makes the getters report 0 and isInLimits report true until
      // parametersAvailable runs again.
      for ( int i = 0; i < _params.length; i++ )
      {
         if ( _params[i] != null )
         {
            _params[i] = null;
         }
      }
      if ( _highHighParam != null )
      {
         _highHighParam = null;
      }
      if ( _highParam != null )
      {
         _highParam = null;
      }
      if ( _lowParam != null )
      {
         _lowParam = null;
      }
      if ( _lowLowParam != null )
      {
         _lowLowParam = null;
      }
      if ( _failureParam != null )
      {
         _failureParam = null;
      }
      if ( _warningParam != null )
      {
         _warningParam = null;
      }
      
      _updateTimer.stop();
   }
   
   /**
    * Converts a raw reading to bar units by subtracting 112 and dividing by 6.8, rounding to the
    * nearest integer. For example, 180 becomes (180 - 112) / 6.8 = 10.
    */
   private int scaleValue(float floatValue)
   {
      return Math.round( ( floatValue - 112.0f ) / 6.8f );
   }

   public int seriesLength()
   {
      return _numCoils;
   }

   /**
    * Notifies listeners only when every coil has a value, so the graph is not redrawn with partial
    * data.
    */
   private void updateGraph()
   {
      for ( int i = 0; i < _params.length; i++ )
      {
         if ( ( _params[i] == null ) || ( !_params[i].isValued() ) )
         {
            return;
         }
      }
      
      fireDataChanged();
   }
}
