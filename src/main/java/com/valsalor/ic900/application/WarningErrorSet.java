/*
 * Keeps a per-coil list of error parameter names and display labels, sized by the controller's
 * NUMBER_OF_CYLINDERS parameter. The constructor registers this object for parameter communication
 * events. Once parameters are available, it watches the coil count, and each valued change
 * rebuilds both lists. Then, on the Swing event thread, it tells every registered listener that
 * the contents changed.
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

import javax.swing.SwingUtilities;

public class WarningErrorSet implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
	/**
	 * Parallel lists: index k holds the parameter name and the label for coil k+1.
	 */
	private ArrayList _errorParameters = new ArrayList();
	private ArrayList _errorDisplayableStrings = new ArrayList();
	
	private ArrayList _listDataListeners = new ArrayList();
	private Parameter _numberOfCoils;
	
	public WarningErrorSet() {
		super();
		try
		{
			Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
			
		} 
		catch (InterruptedException e){}
	}
	

	private void addErrors() throws InterruptedException
	{
		// Coils are numbered from 1; for example, a count of 3 yields ODD_MISSS.COIL_1,
		// EVEN_MISSS.COIL_2 and ODD_MISSS.COIL_3, labelled Coil 1 to Coil 3. A count of 0 leaves
		// both lists empty.
		for(int i = 1;i <= ((CharacterDataType)_numberOfCoils.value()).getValue();i++)
		{
			_errorParameters.add(getErrorString(i));
			_errorDisplayableStrings.add("Coil " + i);
		}
	}

	public void addListDataListener(WarningErrorListChangedListener listener) throws InterruptedException 
	{
		_listDataListeners.add(listener);
		try 
		{
			// A new listener is notified at once, so it can load the current contents.
			listener.contentsChanged();
		} 
		catch (ParameterNotAvailableException e) 
		{
			Application.showErrorDialog(Application.getSingleton().getMainWindow(), "Unable to initialize AlarmsShutdownSet. " + e.getMessage());
		}
	}

	public void bandwidthNeeded() throws InterruptedException {}
	
	public void bandwidthNotNeeded() throws InterruptedException {}

	/**
	 * Returns a new array copied under the lock, so callers never see a list part-way through a
	 * rebuild.
	 */
	public synchronized Object[] getErrorDisplayableStrings() 
	{
		return _errorDisplayableStrings.toArray();
	}

	public synchronized Object[] getErrorParameters()
	{
		return _errorParameters.toArray();
	}
	
	
	protected String getErrorString(int i)
	{
		if(i % 2 > 0)
			return "ODD_MISSS.COIL_" + i;
		else
			return "EVEN_MISSS.COIL_" + i;
	}

	public boolean parameterChangedNotification() throws InterruptedException 
	{
		// Until the count is valued, addErrors could not read it, so the lists are left as they
		// are.
		if(!_numberOfCoils.isValued()) return false;
		
		synchronized(this)
		{
			// Clearing first stops each repeated change from appending duplicate entries.
			_errorParameters.clear();
			_errorDisplayableStrings.clear();
			
			addErrors();
		}
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try 
				{
					Iterator i = _listDataListeners.iterator();
					while(i.hasNext())
					{
						((WarningErrorListChangedListener)i.next()).contentsChanged();	
					}
				} 
				catch (ParameterNotAvailableException e)
				{
					throw new RuntimeException(e.getMessage());
				} 
				catch (InterruptedException ie){}
			}
		});
		return false;
	}		

	public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException 
	{
		try 
		{
		    _numberOfCoils = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
			Application.getSingleton().getLiveParamGroupMgr().addToGroup(_numberOfCoils,250);
		    _numberOfCoils.addValueChangedListener(this);
		} 
		catch (ParameterNotAvailableException e) 
		{
			Application.showErrorDialog(Application.getSingleton().getMainWindow(), "Unable to initialize AlarmsShutdownSet. " + e.getMessage());
		}
	}

	public void parametersUnavailable() throws InterruptedException {}

}
