/*
 * Tracks the controller's ignition state from two character-valued parameters, ERRNUM and ERNUM2,
 * and turns their raw codes into yes/no queries. When the parameter namespace becomes available,
 * it looks up both parameters, subscribes to their value changes and adds them to the live
 * parameter group. When the namespace goes away, it unsubscribes and drops them, and every query
 * then returns false. Each value change first runs the burn-in check and then notifies the
 * registered ignition status listeners, removing those that ask to stop.
 */
package com.valsalor.ic900.application;

import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.util.ArrayList;
import java.util.Iterator;

public class IgnitionStatus implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
	private Parameter _errnumParam;
	private Parameter _ernum2Param;
	
	/**
	 * Registered IgnitionStatusListener objects; add, remove and the notification loop all hold
	 * this object's lock while touching the list.
	 */
	private ArrayList _statusListeners = new ArrayList();
	
	public synchronized void addStatusListener(IgnitionStatusListener listener)
	{
		_statusListeners.add(listener);
		// A listener added while the control is already in self test is told at once, rather than
		// waiting for the next value change.
		if(isInSelfTest())
		{
			listener.onIgnitionStatusChanged();
		}
	}
	
	public void bandwidthNeeded() throws InterruptedException {
	}

	public void bandwidthNotNeeded() throws InterruptedException {
	}
	
	public boolean isActiveMPU()
	{
		if(!isInitialized())
			return false;
		
		// True when ERRNUM holds 4, 8 or 12, whatever ERNUM2 holds.
		if(  ((CharacterDataType)_errnumParam.value()).getValue() == 4
					|| ((CharacterDataType)_errnumParam.value()).getValue() == 8 
					|| ((CharacterDataType)_errnumParam.value()).getValue() == 12 ) 
		{
				return true;	
		} 
		else 
		{
			return false;
		}
	}
	
	public boolean isFiring()
	{
		if(!isInitialized())
			return false;
		
		if( ((CharacterDataType)_errnumParam.value()).getValue() == 0 && ((CharacterDataType)_ernum2Param.value()).getValue() == 0 ) 
				return true;
		
		return false;
	}
	
	/**
	 * Does not call isInitialized itself; its only caller tests it first, so both parameters are
	 * non-null and valued here.
	 */
	private boolean isInBurnIn()
	{
		if(  ((CharacterDataType)_errnumParam.value()).getValue() == 0x84 //burnin
				&& ((CharacterDataType)_ernum2Param.value()).getValue() == 0x00 ) //Active_mpu
		{
			return true;
		}
		return false;
	}
	
	public boolean isInitialized()
	{
		// Both fields are null before parametersAvailable and after parametersUnavailable, and a
		// parameter may exist without a value yet. Every public query checks this first, so the
		// casts of value() below only run on valued parameters.
		if(_errnumParam == null || _ernum2Param == null)
			return false;
		
		if(!_errnumParam.isValued() || !_ernum2Param.isValued())
		{
			return false;
		}
		
		return true;
	}
	
	public boolean isInSelfTest()
	{
		if(!isInitialized())
			return false;
		
		if(  ((CharacterDataType)_errnumParam.value()).getValue() == 0x80 //self test
							&& ((CharacterDataType)_ernum2Param.value()).getValue() == 0x00 ) //Active_mpu
		{
			return true;
		}
		return false;
	}
	
	public boolean isReadyForDownload()
	{
		if(!isInitialized())
			return false;
		
		// Two accepted cases: ERRNUM is 0xbe with any ERNUM2, or ERRNUM is 0x1 with ERNUM2 equal
		// to 0x00, 0xde or 0xfe; for example, 0x1 with ERNUM2 0x05 returns false.
		if(((CharacterDataType)_errnumParam.value()).getValue() == 0xbe) return true;
		
		if(((CharacterDataType)_errnumParam.value()).getValue() == 0x1){
			if(((CharacterDataType)_ernum2Param.value()).getValue() == 0x00) return true;
			if(((CharacterDataType)_ernum2Param.value()).getValue() == 0xde) return true;
			if(((CharacterDataType)_ernum2Param.value()).getValue() == 0xfe) return true;
		}
		return false;
	}
	
	public boolean isReadyNoMPUs()
	{
		if(!isInitialized())
			return false;
		
		// Narrower than isReadyForDownload: only the 0x1 / 0x00 pair qualifies.
		if(  ((CharacterDataType)_errnumParam.value()).getValue() == 0x1 //ready
						&& ((CharacterDataType)_ernum2Param.value()).getValue() == 0x00 ) //Active_mpu
		{
			return true;
		}
		return false;
	}
	
	public synchronized boolean parameterChangedNotification() throws InterruptedException
	{
		if(isInitialized())
		{
			//the processor is in burnin.  We need to notify the user of this fatal fault.
			// This will provide the user a chance to exit gracefully.
			if(isInBurnIn())
			{
				((Application)Application.getSingleton()).respondToFatalDriverError();
			}
			
			// Iterator.remove lets a listener that returns true be dropped during the walk without
			// a ConcurrentModificationException; a listener returning false stays registered.
			Iterator i = _statusListeners.iterator();
			while(i.hasNext())
			{
				IgnitionStatusListener statusListener = (IgnitionStatusListener)i.next();
				if(statusListener.onIgnitionStatusChanged())
				{
					i.remove();
				}
			}
		}
		// Returns false in every case, whatever the listeners returned.
		return false;
	}
	
	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException {
		try {
			// A missing name raises ParameterNotAvailableException, which is rethrown as an
			// unchecked RuntimeException carrying only its message.
			_errnumParam = paramNamespace.parameter("ERRNUM");
			_ernum2Param = paramNamespace.parameter("ERNUM2");
			_errnumParam.addValueChangedListener(this);
			_ernum2Param.addValueChangedListener(this);
			
			// Both parameters join the live parameter group with the same argument, 250.
			Application.getSingleton().getLiveParamGroupMgr().addToGroup(_errnumParam,250);
			Application.getSingleton().getLiveParamGroupMgr().addToGroup(_ernum2Param,250);
		} catch (ParameterNotAvailableException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	public void parametersUnavailable() throws InterruptedException {
		if(_errnumParam != null)
		{
			_errnumParam.removeValueChangedListener(this);
			// Nulling the fields makes isInitialized false, so every query reports false until the
			// next parametersAvailable.
			_errnumParam = null;
		}
		if(_ernum2Param != null)
		{
			_ernum2Param.removeValueChangedListener(this);
			_ernum2Param = null;
		}
	}

	public synchronized void removeStatusListener(IgnitionStatusListener listener)
	{
		_statusListeners.remove(listener);
	}
		
}
