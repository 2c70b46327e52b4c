/*
 * Builds a read-only text summary of a device configuration in a Swing text area from about
 * seventy named parameters. parametersAvailable looks each parameter up by name, registers this
 * controller as a value listener, calls updateValue on each, and enables the area. Each
 * value-change callback checks whether every parameter now has a value; once all do, it queues
 * setText on the Swing event thread. setText clears and rebuilds the text section by section, then
 * detaches the listeners, so one registration round yields at most one render.
 * onConfigurationChanged re-registers to start another round, and parametersUnavailable detaches
 * and nulls every parameter field and disables the area.
 */
package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.configuration.ConfigurationChangedListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The parameter fields are the shared state of every method here: they are null before
 * parametersAvailable and after parametersUnavailable, and the render code casts their values to
 * CharacterDataType, SignedShortDataType or UnsignedShortDataType without checks.
 */
public class IC9XXConfigurationSummaryTextAreaController implements ParameterCommunicationStatusListener, ParameterValueChangedListener, ConfigurationChangedListener
{
	/**
	 * Rebuilt wholesale by setText; enabled only between parametersAvailable and
	 * parametersUnavailable.
	 */
	protected final JTextArea _textArea;
	
	private Parameter _numCoilsParam;
	private Parameter _numTeethParam;
	private Parameter _resetPositionParam;
	private Parameter _slowSpeedDetectionParam;
	private Parameter _scheduleAMaximumRetard;
	private Parameter _scheduleAMaximumAdvance;
	private Parameter _scheduleACounterclockwise;
	private Parameter _scheduleAClockwise;
	private Parameter _scheduleBEnabled;
	private Parameter _scheduleBMaximumRetard;
	private Parameter _scheduleBMaximumAdvance;
	private Parameter _scheduleBCounterclockwise;
	private Parameter _scheduleBClockwise;
	private Parameter _4to20InA;
	private Parameter _4to20InB;
	private Parameter _0to5InA;
	private Parameter _0to5InB;
	private Parameter _timingAt0;
	private Parameter _timingAt5;
	private Parameter _timingAt4;
	private Parameter _timingAt20;
	private Parameter _signalLossTiming;
	private Parameter _numSpeedPoints;
	private Parameter _speedCurveInA;
	private Parameter _speedCurveInB;
	/**
	 * Index i here pairs with index i in _timingPoints; both arrays hold MAX_SPEED_POINTS entries,
	 * looked up as BPX i and BPY i.
	 */
	private Parameter[] _speedPoints;
	private Parameter[] _timingPoints;
	private Parameter _speedSwitch1TripPoint;
	private Parameter _speedSwitch1Hysteresis;
	private Parameter _maxMisfireRate;
	private Parameter _overspeed;
	private Parameter _securitySpeed;
	private Parameter _speedThreshold;
	private Parameter _energyLevel;
	/**
	 * Protected, like _canId, so code outside this class's private members can reach the CAN
	 * parameters that setCanText reads.
	 */
	protected Parameter _writeWithCan;
	protected Parameter _canId;
	/**
	 * Sized with a static final int that has a constant initializer, so it can be used here even
	 * though it is declared below. The array itself is created once; only its entries are set and
	 * cleared.
	 */
	private Parameter[] _firingIntervalParams = new Parameter[FIRING_INTERVALS_ARRAY_SIZE];
	
	/**
	 * Number of SEQ_DATA entries read for the firing sequence; setFiringSequenceText stops earlier
	 * if it meets the 0xffff marker.
	 */
	private static final int FIRING_INTERVALS_ARRAY_SIZE = 28;
	/**
	 * Zero-valued character that flag parameters are compared with through equals; a flag that
	 * does not equal it is shown as set (Yes).
	 */
	private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);
	/**
	 * Fixed length of the speed and timing point arrays; the device's SPD_BRKPTS count says how
	 * many of them are printed.
	 */
	private static final int MAX_SPEED_POINTS = 5;
	/**
	 * Converts raw hundredths into display units, e.g. a raw 1250 becomes 12.5 before formatting.
	 */
	private static final double READ_MULTIPLIER = 0.01;
	
	/**
	 * Registers for configuration changes right away; no parameter listeners exist until
	 * parametersAvailable runs.
	 */
	public IC9XXConfigurationSummaryTextAreaController(JTextArea textArea)
	{
		_textArea = textArea;
		Application.getSingleton().addConfigurationChangedListener(this);
	}
	
	/**
	 * Requires every parameter field to be assigned, as parametersAvailable does before its own
	 * call; any null field throws a NullPointerException here.
	 */
	protected void addListeners() throws InterruptedException
	{
		// All listeners are attached before any updateValue call, so a change reported by an
		// update reaches this controller even for parameters updated early in the list.
		_numCoilsParam.addValueChangedListener(this);
		_numTeethParam.addValueChangedListener(this);
		_resetPositionParam.addValueChangedListener(this);
		_slowSpeedDetectionParam.addValueChangedListener(this);
		_scheduleAMaximumRetard.addValueChangedListener(this);
		_scheduleAMaximumAdvance.addValueChangedListener(this);
		_scheduleACounterclockwise.addValueChangedListener(this);
		_scheduleAClockwise.addValueChangedListener(this);
		_scheduleBEnabled.addValueChangedListener(this);
		_scheduleBMaximumRetard.addValueChangedListener(this);
		_scheduleBMaximumAdvance.addValueChangedListener(this);
		_scheduleBCounterclockwise.addValueChangedListener(this);
		_scheduleBClockwise.addValueChangedListener(this);
		_4to20InA.addValueChangedListener(this);
		_4to20InB.addValueChangedListener(this);
		_0to5InA.addValueChangedListener(this);
		_0to5InB.addValueChangedListener(this);
		_timingAt0.addValueChangedListener(this);
		_timingAt5.addValueChangedListener(this);
		_timingAt4.addValueChangedListener(this);
		_timingAt20.addValueChangedListener(this);
		_signalLossTiming.addValueChangedListener(this);
		_numSpeedPoints.addValueChangedListener(this);
		_speedCurveInA.addValueChangedListener(this);
		_speedCurveInB.addValueChangedListener(this);
		for(int i=0; i < MAX_SPEED_POINTS; i++)
		{
			_speedPoints[i].addValueChangedListener(this);
			_timingPoints[i].addValueChangedListener(this);
		}
		_speedSwitch1TripPoint.addValueChangedListener(this);
		_speedSwitch1Hysteresis.addValueChangedListener(this);
		_maxMisfireRate.addValueChangedListener(this);
		_overspeed.addValueChangedListener(this);
		_securitySpeed.addValueChangedListener(this);
		_speedThreshold.addValueChangedListener(this);
		_energyLevel.addValueChangedListener(this);
		_writeWithCan.addValueChangedListener(this);
		_canId.addValueChangedListener(this);
		
		_numCoilsParam.updateValue();
		_numTeethParam.updateValue();
		_resetPositionParam.updateValue();
		_slowSpeedDetectionParam.updateValue();
		_scheduleAMaximumRetard.updateValue();
		_scheduleAMaximumAdvance.updateValue();
		_scheduleACounterclockwise.updateValue();
		_scheduleAClockwise.updateValue();
		_scheduleBEnabled.updateValue();
		_scheduleBMaximumRetard.updateValue();
		_scheduleBMaximumAdvance.updateValue();
		_scheduleBCounterclockwise.updateValue();
		_scheduleBClockwise.updateValue();
		_4to20InA.updateValue();
		_4to20InB.updateValue();
		_0to5InA.updateValue();
		_0to5InB.updateValue();
		_timingAt0.updateValue();
		_timingAt5.updateValue();
		_timingAt4.updateValue();
		_timingAt20.updateValue();
		_signalLossTiming.updateValue();
		_numSpeedPoints.updateValue();
		_speedCurveInA.updateValue();
		_speedCurveInB.updateValue();
		for(int i=0; i < MAX_SPEED_POINTS; i++)
		{
			_speedPoints[i].updateValue();
			_timingPoints[i].updateValue();
		}
		_speedSwitch1TripPoint.updateValue();
		_speedSwitch1Hysteresis.updateValue();
		_maxMisfireRate.updateValue();
		_overspeed.updateValue();
		_securitySpeed.updateValue();
		_speedThreshold.updateValue();
		_energyLevel.updateValue();
		_writeWithCan.updateValue();
		_canId.updateValue();
		// Firing-interval entries are handled in one loop that attaches the listener and then
		// updates each entry in turn, keeping the same listener-before-update order as the scalar
		// parameters.
		for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
		{
			_firingIntervalParams[i].addValueChangedListener(this);
			_firingIntervalParams[i].updateValue();
		}
	}
	
	public void bandwidthNeeded() throws InterruptedException
	{
		// Do nothing
	}

	/**
	 * The controller keeps no state tied to bandwidth, so neither bandwidth callback changes
	 * anything.
	 */
	public void bandwidthNotNeeded() throws InterruptedException
	{
		// Do nothing
	}

	/**
	 * Re-registering and updating every parameter starts a fresh round, so the summary is redrawn
	 * once all values are present again; this needs the parameter fields to be assigned already.
	 */
	public void onConfigurationChanged() throws InterruptedException
	{
		addListeners();
	}

	/**
	 * Called on each parameter value change; it renders only when every scalar parameter, all five
	 * speed and timing points, and all FIRING_INTERVALS_ARRAY_SIZE firing entries report isValued.
	 * It returns false on every path.
	 */
	public boolean parameterChangedNotification() throws InterruptedException
	{
		if(	_numTeethParam.isValued() &&
			_numCoilsParam.isValued() &&
			_resetPositionParam.isValued()&&
			_slowSpeedDetectionParam.isValued() &&
			_scheduleAMaximumRetard.isValued() &&
			_scheduleAMaximumAdvance.isValued() &&
			_scheduleACounterclockwise.isValued() &&
			_scheduleAClockwise.isValued() &&
			_scheduleBEnabled.isValued() &&
			_scheduleBMaximumRetard.isValued() &&
			_scheduleBMaximumAdvance.isValued() &&
			_scheduleBCounterclockwise.isValued() &&
			_scheduleBClockwise.isValued() &&
			_4to20InA.isValued() &&
			_4to20InB.isValued() &&
			_0to5InA.isValued() &&
			_0to5InB.isValued() &&
			_timingAt0.isValued() &&
			_timingAt5.isValued() &&
			_timingAt4.isValued() &&
			_timingAt20.isValued() &&
			_signalLossTiming.isValued() &&
			_numSpeedPoints.isValued() &&
			_speedCurveInA.isValued() &&
			_speedCurveInB.isValued() &&
			_speedPoints[0].isValued() &&
			_speedPoints[1].isValued() &&
			_speedPoints[2].isValued() &&
			_speedPoints[3].isValued() &&
			_speedPoints[4].isValued() &&
			_timingPoints[0].isValued() &&
			_timingPoints[1].isValued() &&
			_timingPoints[2].isValued() &&
			_timingPoints[3].isValued() &&
			_timingPoints[4].isValued() &&
			_speedSwitch1TripPoint.isValued() &&
			_speedSwitch1Hysteresis.isValued() &&
			_maxMisfireRate.isValued() &&
			_overspeed.isValued() &&
			_securitySpeed.isValued() &&
			_speedThreshold.isValued() &&
			_energyLevel.isValued() &&
			_writeWithCan.isValued() &&
			_canId.isValued())
		{
			// The firing entries are checked in a loop rather than in the condition above; the
			// first one without a value ends the call before anything is queued.
			for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
			{
				if( !_firingIntervalParams[i].isValued() )
					return false;
			}
			
			// setText touches the JTextArea, so it is posted to the Swing event dispatch thread
			// instead of running on the thread that delivered the notification.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Parameters may have been released after this render was queued.
					if( _numCoilsParam != null )
						setText();
				}});
			return false;
		}
		
		return false;
	}

	/**
	 * Any name that the namespace cannot resolve ends the method before addListeners, leaving the
	 * area in its previous enabled state and keeping the fields assigned so far.
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException
	{
		try
		{
			_numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
			_numTeethParam = paramNamespace.parameter("NUMBER_OF_TEETH");
			_resetPositionParam = paramNamespace.parameter("BTDC");
			_slowSpeedDetectionParam = paramNamespace.parameter("SLOW_SPEED");
			_scheduleAMaximumRetard = paramNamespace.parameter("MAXRETA");
			_scheduleAMaximumAdvance = paramNamespace.parameter("MAXADVA");
			_scheduleACounterclockwise = paramNamespace.parameter("MINPOTA");
			_scheduleAClockwise = paramNamespace.parameter("MAXPOTA");
			_scheduleBEnabled = paramNamespace.parameter("SCHEDA");
			_scheduleBMaximumRetard = paramNamespace.parameter("MAXRETB");
			_scheduleBMaximumAdvance = paramNamespace.parameter("MAXADVB");
			_scheduleBCounterclockwise = paramNamespace.parameter("MINPOTB");
			_scheduleBClockwise = paramNamespace.parameter("MAXPOTB");
			_4to20InA = paramNamespace.parameter("A4_20");
			_4to20InB = paramNamespace.parameter("B4_20");
			_0to5InA = paramNamespace.parameter("A0_5V");
			_0to5InB = paramNamespace.parameter("B0_5V");
			_timingAt0 = paramNamespace.parameter("TIMG_0V");
			_timingAt5 = paramNamespace.parameter("TIMG_5V");
			_timingAt4 = paramNamespace.parameter("TIMG_4MA");
			_timingAt20 = paramNamespace.parameter("TIMG_20MA");
			_signalLossTiming = paramNamespace.parameter("DEF_420");
			_numSpeedPoints = paramNamespace.parameter("SPD_BRKPTS");
			_speedCurveInA = paramNamespace.parameter("SPD_INA");
			_speedCurveInB = paramNamespace.parameter("SPD_INB");
			// Fresh arrays are created on each call, unlike the firing-interval array, which is
			// reused.
			_speedPoints = new Parameter[MAX_SPEED_POINTS];
			_timingPoints = new Parameter[MAX_SPEED_POINTS];
			for(int i=0; i < MAX_SPEED_POINTS; i++)
			{
				_speedPoints[i] = paramNamespace.parameter("BPX" + i);
				_timingPoints[i] = paramNamespace.parameter("BPY" + i);
			}
			_speedSwitch1TripPoint = paramNamespace.parameter("TRIPRPM_1");
			_speedSwitch1Hysteresis = paramNamespace.parameter("HSIS1");
			_maxMisfireRate = paramNamespace.parameter("OPFAIL_RATE");
			_overspeed = paramNamespace.parameter("MAXRPM");
			_securitySpeed = paramNamespace.parameter("PURGE_RPM");
			_speedThreshold = paramNamespace.parameter("START_RPM");
			_energyLevel = paramNamespace.parameter("START_ENERGY_ODD");
			_writeWithCan = paramNamespace.parameter("CANOP");
			_canId = paramNamespace.parameter("MOD_ID");
			for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
			{
				// Names are built as SEQ_DATA[0] through SEQ_DATA[27].
				_firingIntervalParams[i] = paramNamespace.parameter("SEQ_DATA[" + i + "]");
			}
			// Registration and the first updates happen before the area is enabled, so the area
			// turns on only when every lookup has succeeded.
			addListeners();
			_textArea.setEnabled(true);
		}
		catch(ParameterNotAvailableException e)
		{
			// Only the message of the lookup failure is carried into the unchecked exception.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Every field is null-checked, so this works after a partial parametersAvailable or when
	 * called twice. Clearing _numCoilsParam is what makes an already queued render skip setText.
	 */
	public void parametersUnavailable() throws InterruptedException
	{
		if(_numCoilsParam != null)
		{
			_numCoilsParam.removeValueChangedListener(this);
			_numCoilsParam = null;
		}
		if(_numTeethParam != null)
		{
			_numTeethParam.removeValueChangedListener(this);
			_numTeethParam = null;
		}
		if(_resetPositionParam != null)
		{
			_resetPositionParam.removeValueChangedListener(this);
			_resetPositionParam = null;
		}
		if(_slowSpeedDetectionParam != null)
		{
			_slowSpeedDetectionParam.removeValueChangedListener(this);
			_slowSpeedDetectionParam = null;
		}
		if( _scheduleAMaximumRetard != null )
		{
			_scheduleAMaximumRetard.removeValueChangedListener(this);
			_scheduleAMaximumRetard = null;
		}
		if( _scheduleAMaximumAdvance != null )
		{
			_scheduleAMaximumAdvance.removeValueChangedListener(this);
			_scheduleAMaximumAdvance = null;
		}
		if( _scheduleACounterclockwise != null )
		{
			_scheduleACounterclockwise.removeValueChangedListener(this);
			_scheduleACounterclockwise = null;
		}
		if( _scheduleAClockwise != null )
		{
			_scheduleAClockwise.removeValueChangedListener(this);
			_scheduleAClockwise = null;
		}
		if( _scheduleBEnabled != null )
		{
			_scheduleBEnabled.removeValueChangedListener(this);
			_scheduleBEnabled = null;
		}
		if( _scheduleBMaximumRetard != null )
		{
			_scheduleBMaximumRetard.removeValueChangedListener(this);
			_scheduleBMaximumRetard = null;
		}
		if( _scheduleBMaximumAdvance != null )
		{
			_scheduleBMaximumAdvance.removeValueChangedListener(this);
			_scheduleBMaximumAdvance = null;
		}
		if( _scheduleBClockwise != null )
		{
			_scheduleBClockwise.removeValueChangedListener(this);
			_scheduleBClockwise = null;
		}
		if(_scheduleBCounterclockwise != null )
		{
			_scheduleBCounterclockwise.removeValueChangedListener(this);
			_scheduleBCounterclockwise = null;
		}
		if(_4to20InA != null)
		{
			_4to20InA.removeValueChangedListener(this);
			_4to20InA = null;
		}
		if(_4to20InB != null)
		{
			_4to20InB.removeValueChangedListener(this);
			_4to20InB = null;
		}
		if( _0to5InA != null)
		{
			_0to5InA.removeValueChangedListener(this);
			_0to5InA = null;
		}
		if( _0to5InB != null)
		{
			_0to5InB.removeValueChangedListener(this);
			_0to5InB = null;
		}
		if( _timingAt0 != null)
		{
			_timingAt0.removeValueChangedListener(this);
			_timingAt0 = null;
		}
		if( _timingAt5 != null )
		{
			_timingAt5.removeValueChangedListener(this);
			_timingAt5 = null;
		}
		if( _timingAt4 != null )
		{
			_timingAt4.removeValueChangedListener(this);
			_timingAt4 = null;
		}
		if(_timingAt20 != null)
		{
			_timingAt20.removeValueChangedListener(this);
			_timingAt20 = null;
		}
		if(_signalLossTiming != null)
		{
			_signalLossTiming.removeValueChangedListener(this);
			_signalLossTiming = null;
		}
		if( _speedCurveInA != null )
		{
			_speedCurveInA.removeValueChangedListener(this);
			_speedCurveInA = null;
		}
		if( _speedCurveInB != null )
		{
			_speedCurveInB.removeValueChangedListener(this);
			_speedCurveInB = null;
		}
		if( _numSpeedPoints != null )
		{
			_numSpeedPoints.removeValueChangedListener(this);
			_numSpeedPoints = null;
		}
		// The arrays themselves may be null, for example before any parametersAvailable call, so
		// each array reference is tested as well as its entries.
		for(int i=0; i < MAX_SPEED_POINTS; i++ )
		{
			if( _speedPoints != null && _speedPoints[i] != null )
				_speedPoints[i].removeValueChangedListener(this);
			if( _timingPoints != null && _timingPoints[i] != null )
				_timingPoints[i].removeValueChangedListener(this);
		}
		// Both arrays are dropped after their listeners are removed; parametersAvailable allocates
		// new ones.
		_speedPoints = null;
		_timingPoints = null;
		if( _speedSwitch1TripPoint != null )
		{
			_speedSwitch1TripPoint.removeValueChangedListener(this);
			_speedSwitch1TripPoint = null;
		}
		if( _speedSwitch1Hysteresis != null )
		{
			_speedSwitch1Hysteresis.removeValueChangedListener(this);
			_speedSwitch1Hysteresis = null;
		}
		if( _maxMisfireRate != null )
		{
			_maxMisfireRate.removeValueChangedListener(this);
			_maxMisfireRate = null;
		}
		if( _overspeed != null )
		{
			_overspeed.removeValueChangedListener(this);
			_overspeed = null;
		}
		if( _securitySpeed != null )
		{
			_securitySpeed.removeValueChangedListener(this);
			_securitySpeed = null;
		}
		if( _speedThreshold != null )
		{
			_speedThreshold.removeValueChangedListener(this);
			_speedThreshold = null;
		}
		if( _energyLevel != null )
		{
			_energyLevel.removeValueChangedListener(this);
			_energyLevel = null;
		}
		if( _writeWithCan != null )
		{
			_writeWithCan.removeValueChangedListener(this);
			_writeWithCan = null;
		}
		if( _canId != null )
		{
			_canId.removeValueChangedListener(this);
			_canId = null;
		}
		// The firing array stays allocated; only its entries are cleared, so a later
		// parametersAvailable fills the same array.
		for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
		{
			if( _firingIntervalParams[i] != null )
			{
				_firingIntervalParams[i].removeValueChangedListener(this);
				_firingIntervalParams[i] = null;
			}
		}
		
		// Disabled last, after every listener is gone.
		_textArea.setEnabled(false);
	}
	
	/**
	 * Called from setText after each render, so later value changes do not redraw until listeners
	 * are added again. It needs every field non-null, while the render callback checks only
	 * _numCoilsParam. After detaching, it still calls updateValue on each parameter.
	 */
	protected void removeListeners() throws InterruptedException
	{
		_numCoilsParam.removeValueChangedListener(this);
		_numTeethParam.removeValueChangedListener(this);
		_resetPositionParam.removeValueChangedListener(this);
		_slowSpeedDetectionParam.removeValueChangedListener(this);
		_scheduleAMaximumRetard.removeValueChangedListener(this);
		_scheduleAMaximumAdvance.removeValueChangedListener(this);
		_scheduleACounterclockwise.removeValueChangedListener(this);
		_scheduleAClockwise.removeValueChangedListener(this);
		_scheduleBEnabled.removeValueChangedListener(this);
		_scheduleBMaximumRetard.removeValueChangedListener(this);
		_scheduleBMaximumAdvance.removeValueChangedListener(this);
		_scheduleBCounterclockwise.removeValueChangedListener(this);
		_scheduleBClockwise.removeValueChangedListener(this);
		_4to20InA.removeValueChangedListener(this);
		_4to20InB.removeValueChangedListener(this);
		_0to5InA.removeValueChangedListener(this);
		_0to5InB.removeValueChangedListener(this);
		_timingAt0.removeValueChangedListener(this);
		_timingAt5.removeValueChangedListener(this);
		_timingAt4.removeValueChangedListener(this);
		_timingAt20.removeValueChangedListener(this);
		_signalLossTiming.removeValueChangedListener(this);
		_numSpeedPoints.removeValueChangedListener(this);
		_speedCurveInA.removeValueChangedListener(this);
		_speedCurveInB.removeValueChangedListener(this);
		for(int i=0; i < MAX_SPEED_POINTS; i++)
		{
			_speedPoints[i].removeValueChangedListener(this);
			_timingPoints[i].removeValueChangedListener(this);
		}
		_speedSwitch1TripPoint.removeValueChangedListener(this);
		_speedSwitch1Hysteresis.removeValueChangedListener(this);
		_maxMisfireRate.removeValueChangedListener(this);
		_overspeed.removeValueChangedListener(this);
		_securitySpeed.removeValueChangedListener(this);
		_speedThreshold.removeValueChangedListener(this);
		_energyLevel.removeValueChangedListener(this);
		_writeWithCan.removeValueChangedListener(this);
		_canId.removeValueChangedListener(this);
		
		_numCoilsParam.updateValue();
		_numTeethParam.updateValue();
		_resetPositionParam.updateValue();
		_slowSpeedDetectionParam.updateValue();
		_scheduleAMaximumRetard.updateValue();
		_scheduleAMaximumAdvance.updateValue();
		_scheduleACounterclockwise.updateValue();
		_scheduleAClockwise.updateValue();
		_scheduleBEnabled.updateValue();
		_scheduleBMaximumRetard.updateValue();
		_scheduleBMaximumAdvance.updateValue();
		_scheduleBCounterclockwise.updateValue();
		_scheduleBClockwise.updateValue();
		_4to20InA.updateValue();
		_4to20InB.updateValue();
		_0to5InA.updateValue();
		_0to5InB.updateValue();
		_timingAt0.updateValue();
		_timingAt5.updateValue();
		_timingAt4.updateValue();
		_timingAt20.updateValue();
		_signalLossTiming.updateValue();
		_numSpeedPoints.updateValue();
		_speedCurveInA.updateValue();
		_speedCurveInB.updateValue();
		for(int i=0; i < MAX_SPEED_POINTS; i++)
		{
			_speedPoints[i].updateValue();
			_timingPoints[i].updateValue();
		}
		_speedSwitch1TripPoint.updateValue();
		_speedSwitch1Hysteresis.updateValue();
		_maxMisfireRate.updateValue();
		_overspeed.updateValue();
		_securitySpeed.updateValue();
		_speedThreshold.updateValue();
		_energyLevel.updateValue();
		_writeWithCan.updateValue();
		_canId.updateValue();
		for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
		{
			_firingIntervalParams[i].removeValueChangedListener(this);
			_firingIntervalParams[i].updateValue();
		}
	}
	
	/**
	 * Chooses one of three layouts. If all four input flags read false it prints None. If both 0
	 * to 5 Vdc flags are false, a 4 to 20 mA flag must be set and the 4 to 20 mA block is printed.
	 * Otherwise, when either 0 to 5 Vdc flag is set, the 0 to 5 Vdc block is printed even if 4 to
	 * 20 mA flags are also set.
	 */
	private void setAnalogInputText()
	{
		_textArea.append("Analog Input\n");
		if(((CharacterDataType)_4to20InA.value()).equals(FALSE_AS_CHARACTER) &&
		   ((CharacterDataType)_4to20InB.value()).equals(FALSE_AS_CHARACTER) &&
		   ((CharacterDataType)_0to5InA.value()).equals(FALSE_AS_CHARACTER) && 
		   ((CharacterDataType)_0to5InB.value()).equals(FALSE_AS_CHARACTER) )
		{
			_textArea.append("\tNone\n");
		}
		//4-20mA timing
		else if(((CharacterDataType)_0to5InA.value()).equals(FALSE_AS_CHARACTER) &&
				((CharacterDataType)_0to5InB.value()).equals(FALSE_AS_CHARACTER) )
		{
			if(!((CharacterDataType)_4to20InA.value()).equals(FALSE_AS_CHARACTER) ||
				!((CharacterDataType)_4to20InB.value()).equals(FALSE_AS_CHARACTER) )
			{
				_textArea.append("\t4 - 20 mA\n");
				
				_textArea.append("\t\tTiming At 4 mA:\t\t \t");
				writeScaledAdvRetardValue((SignedShortDataType)_timingAt4.value());
				
				_textArea.append("\t\tTiming At 20 mA:\t \t");
				writeScaledAdvRetardValue((SignedShortDataType)_timingAt20.value());
				
				_textArea.append("\t\tSignal Loss Timing: \t");
				writeScaledAdvRetardValue((SignedShortDataType)_signalLossTiming.value());
				
				_textArea.append("\t\tIncluded In Sched A:\t");
				_textArea.append((((CharacterDataType)_4to20InA.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
				_textArea.append("\n");
				// The Sched B line is printed only when _scheduleBEnabled reads 0, the same test
				// that setTimingText uses to show Schedule B.
				if(((CharacterDataType)_scheduleBEnabled.value()).getValue() == 0)
				{
					_textArea.append("\t\tIncluded In Sched B:\t");
					_textArea.append((((CharacterDataType)_4to20InB.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
					_textArea.append("\n");
				}
			}
		}
		else //(0-5Vdc timing)
		{
			// Reached whenever at least one 0 to 5 Vdc flag is set; the inclusion lines report the
			// 0 to 5 Vdc flags, not the 4 to 20 mA ones.
			_textArea.append("\t0 - 5 Vdc\n");
			
			_textArea.append("\t\tTiming At 0 Vdc:\t \t\t");
			writeScaledAdvRetardValue((SignedShortDataType)_timingAt0.value());
			
			_textArea.append("\t\tTiming At 5 Vdc:\t \t\t");
			writeScaledAdvRetardValue((SignedShortDataType)_timingAt5.value());
			
			_textArea.append("\t\tIncluded In Sched A:\t");
			_textArea.append((((CharacterDataType)_0to5InA.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
			_textArea.append("\n");
			
			if(((CharacterDataType)_scheduleBEnabled.value()).getValue() == 0)
			{
				_textArea.append("\t\tIncluded In Sched B:\t");
				_textArea.append((((CharacterDataType)_0to5InB.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
				_textArea.append("\n");
			}
		}
	}
	
	protected void setCanText()
	{
		_textArea.append("CAN\n");
		// Any nonzero value means changes are allowed; only 0 gives the refusal text.
		if(((CharacterDataType)_writeWithCan.value()).getValue() != 0)
			_textArea.append("\tAllow parameter changes through the network\n");
		else
			_textArea.append("\tDo not allow parameter changes through the network\n");
		
		_textArea.append("\tCAN Identifier:\t\t\t\t" + _canId.value().displayableString() + "\n");
	}

	/**
	 * The firing sequence is printed before the magnetic pickup, both under the single Engine
	 * heading.
	 */
	protected void setEngineText()
	{
		_textArea.append("Engine\n");
			setFiringSequenceText();
			setMagneticPickupText();
	}
	
	/**
	 * Each raw entry is scaled by READ_MULTIPLIER and joined with dashes until 0xffff is met. For
	 * example, raw 9000, 9000, 0xffff gives 90.0 twice, which prints as 90-90 once the trailing
	 * dash is trimmed. If none of the 28 entries is 0xffff, all are printed and the trailing dash
	 * stays.
	 */
	protected void setFiringSequenceText()
	{
		_textArea.append("\tFiring Sequence\n");
		_textArea.append("\t\tNumber of Coils:\t\t" + _numCoilsParam.value().displayableString() + "\n");
		String firingInterval = "";
		for( int i=0; i<FIRING_INTERVALS_ARRAY_SIZE; i++ )
		{
			int firingIntervalValue = ((UnsignedShortDataType)_firingIntervalParams[i].value()).getValue();
			if( firingIntervalValue == 0xffff )
			{
				// 0xffff indicates end of firing sequence, remove the last "-"
				if( firingInterval.length() > 0 )
					firingInterval = firingInterval.substring(0, firingInterval.length()-1);
				break;
			}
			// Whole results print without a decimal part through Math.round; other results use the
			// default Double text.
			double actual = firingIntervalValue * READ_MULTIPLIER;
			if(Math.round(actual) == actual)
				firingInterval += Math.round(actual) + "-";
			else
				firingInterval += actual + "-";
		}
		_textArea.append("\t\tFiring Interval:\t\t\t" + firingInterval + "\n" );
	}

	protected void setMagneticPickupText()
	{
		_textArea.append("\tMagnetic Pickup\n");
		_textArea.append("\t\tNumber of Teeth:\t\t" + _numTeethParam.value().displayableString() + "\n");			
		// The raw value is scaled and made non-negative, e.g. raw 1800 gives 18.0, then formatted
		// with the shared two-decimal format and labelled BTDC.
		_textArea.append("\t\tReset Postion:\t\t\t" + Constants.TWO_DECIMAL_FORMAT.format(Math.abs((((UnsignedShortDataType)_resetPositionParam.value()).getValue()) * READ_MULTIPLIER)) + " \u00B0BTDC\n");
		// The slow-speed sentence appears only for tooth counts below 200; a slow-speed value of 0
		// selects the will-not-fire text.
		if(((UnsignedShortDataType)_numTeethParam.value()).getValue() < 200)
		{
			_textArea.append("\t\t" + (((CharacterDataType) _slowSpeedDetectionParam.value()).getValue() == 0 ? "Ignition will not fire at speeds below 30 rpm." : "Ignition will fire at speeds below 30 rpm.") );
			_textArea.append("\n");
		}
	}
	
	/**
	 * Appends nothing; setText still calls it last, after the CAN section, so an override would
	 * add its text at the end.
	 */
	protected void setModbusText()
	{
		
	}
	
	/**
	 * Prints the first N speed and timing points, where N is the SPD_BRKPTS value, e.g. 3 shows
	 * points 0, 1 and 2. N must not exceed MAX_SPEED_POINTS, or the array index throws. A count of
	 * 0 prints None and skips the schedule lines.
	 */
	private void setSpeedCurveText()
	{
		_textArea.append("\tSpeed Curve\n");
		if ( ((CharacterDataType)_numSpeedPoints.value()).getValue() != 0 )
		{
			for(int i=0; i < ((CharacterDataType)_numSpeedPoints.value()).getValue(); i++)
			{
				// The speed is shown as an absolute value, so a negative raw speed prints without
				// its sign.
				_textArea.append("\t\tPoint[" + i + "]:\tSpeed:\t\t" + Math.abs(((SignedShortDataType)_speedPoints[i].value()).getValue()) + " rpm\n");
				_textArea.append("\t\t\t\t\tTiming:\t\t");
				writeScaledAdvRetardValue((SignedShortDataType)_timingPoints[i].value());
			}
			
			_textArea.append("\t\tIncluded In Sched A:\t");
			_textArea.append((((CharacterDataType)_speedCurveInA.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
			_textArea.append("\n");
			
			if(((CharacterDataType)_scheduleBEnabled.value()).getValue() == 0)
			{
				_textArea.append("\t\tIncluded In Sched B:\t");
				_textArea.append((((CharacterDataType)_speedCurveInB.value()).equals(FALSE_AS_CHARACTER) ? "No" : "Yes"));
				_textArea.append("\n");
			}
		}
		else
		{
			_textArea.append("\t\tNone\n");
		}
	}
	
	protected void setSpeedEngineControlText()
	{
		_textArea.append("\tEngine Control\n");
		
		// A value of 0 means no limit; any other value is printed as misfires per second.
		if(((CharacterDataType)_maxMisfireRate.value()).getValue() == 0)
		{
			_textArea.append("\t\tMaximum misfire rate not set.\n");
		}
		else
		{
			_textArea.append("\t\tShutdown if misfire rate exceeds " + _maxMisfireRate.value().displayableString() + " misfires/second.\n");
		}	
	}
	
	protected void setSpeedSafetyText()
	{
		_textArea.append("\tSafety\n");
		_textArea.append("\t\tOverspeed:\t\t\t\t" + _overspeed.value().displayableString() + " rpm\n");
		_textArea.append("\t\tFuel Shutoff Threshold:\t" + _securitySpeed.value().displayableString() + " rpm\n");
	}
	
	protected void setSpeedStartEnergyText()
	{
		_textArea.append("\tStart Energy\n");
		_textArea.append("\t\tSpeed Threshold:\t\t" + _speedThreshold.value().displayableString() + " rpm\n");
		_textArea.append("\t\tEnergy Level:\t\t\t" + _energyLevel.value().displayableString() + " %\n");
	}
	
	/**
	 * The sign of the raw trip point carries the contact type. Raw -1500 prints 1500 rpm Normally
	 * Open, and any value of 0 or more prints Normally Closed.
	 */
	protected void setSpeedSwitch1Text()
	{
		_textArea.append("\tSwitch 1\n");
		_textArea.append("\t\tTrip Point:\t\t\t\t" + Math.abs(((SignedShortDataType)_speedSwitch1TripPoint.value()).getValue()) + " rpm\t");
		_textArea.append((((SignedShortDataType)_speedSwitch1TripPoint.value()).getValue() >= 0 ? "Normally Closed" : "Normally Open"));
		_textArea.append("\n");
		_textArea.append("\t\tHysteresis:\t\t\t\t" + _speedSwitch1Hysteresis.value().displayableString() + " rpm\n");
	}

	/**
	 * The subsections print in a fixed order: switch, engine control, safety, start energy.
	 */
	protected void setSpeedText()
	{
		_textArea.append("Speed\n");
		setSpeedSwitch1Text();
		setSpeedEngineControlText();
		setSpeedSafetyText();
		setSpeedStartEnergyText();
	}
	
	/**
	 * Must run on the Swing event thread, and only when every parameter has a value, since each
	 * section casts values without checks. The area is cleared first so that the sections, which
	 * only append, do not stack on an earlier summary.
	 */
	protected void setText()
	{
		_textArea.setText("");
		
		setEngineText();
		setTimingText();
		setAnalogInputText();
		setSpeedCurveText();
		setSpeedText();
		setCanText();
		setModbusText();
		_textArea.setCaretPosition(0); // the summary opens at its top, not at the text appended last
		
		try
		{
			// Detaching here limits each listener registration to one render; an interrupt during
			// this step is ignored because the text is already complete.
			removeListeners();
		}
		catch(InterruptedException e)
		{
		}
	}
	
	/**
	 * Schedule A is always printed; Schedule B is printed only when _scheduleBEnabled reads 0, and
	 * otherwise the section ends after Schedule A.
	 */
	private void setTimingText()
	{
		_textArea.append("Timing\n");
		_textArea.append("\tSchedule A\n");
		_textArea.append("\t\tMaximum Advance:\t\t");
		writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleAMaximumAdvance.value());
		_textArea.append("\t\tMaximum Retard:\t\t");
		writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleAMaximumRetard.value());
		
		_textArea.append("\t\tManual Timing Range\n");
		_textArea.append("\t\t\tCounterclockwise:\t");
		writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleACounterclockwise.value());
		_textArea.append("\t\t\tClockwise:\t\t\t");
		writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleAClockwise.value());
		
		if(((CharacterDataType)_scheduleBEnabled.value()).getValue() == 0) //sched B enabled
		{
			_textArea.append("\tSchedule B\n");
				
			_textArea.append("\t\tMaximum Advance:\t\t");
			writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleBMaximumAdvance.value());
			_textArea.append("\t\tMaximum Retard:\t\t");
			writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleBMaximumRetard.value());
			
			_textArea.append("\t\tManual Timing Range\n");
			_textArea.append("\t\t\tCounterclockwise:\t");
			writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleBCounterclockwise.value());
			_textArea.append("\t\t\tClockwise:\t\t\t");
			writeScaledAtdcBtdcValue((SignedShortDataType)_scheduleBClockwise.value());
		}
	}
	
	/**
	 * Prints the scaled magnitude and puts the direction in the suffix. Raw -1250 gives 12.5 with
	 * Retard, raw 1250 gives 12.5 with Advance, and 0 gets a bare degree sign. Each call ends the
	 * line.
	 */
	private void writeScaledAdvRetardValue( SignedShortDataType value )
	{
		int rawValue = value.getValue();
		_textArea.append( Constants.TWO_DECIMAL_FORMAT.format(Math.abs(rawValue * READ_MULTIPLIER)) );
		if( rawValue > 0 )
			_textArea.append( " \u00B0Advance" );
		else if( rawValue < 0 )
			_textArea.append( " \u00B0Retard" );
		else if( rawValue == 0 )
			_textArea.append( " \u00B0" );
		_textArea.append( "\n" );
	}
	
	/**
	 * Same scaling as writeScaledAdvRetardValue, but a positive value gets the BTDC label and a
	 * negative one ATDC, e.g. raw -500 gives 5.0 with ATDC.
	 */
	private void writeScaledAtdcBtdcValue( SignedShortDataType value )
	{
		int rawValue = value.getValue();
		_textArea.append( Constants.TWO_DECIMAL_FORMAT.format(Math.abs(rawValue * READ_MULTIPLIER)) );
		if( rawValue > 0 )
			_textArea.append( " \u00B0BTDC" );
		else if( rawValue < 0 )
			_textArea.append( " \u00B0ATDC" );
		else if( rawValue == 0 )
			_textArea.append( " \u00B0" );
		_textArea.append( "\n" );
	}
}
