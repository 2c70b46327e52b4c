package com.valsalor.ic900.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.configuration.IncorrectConfigruationVersionException;
import com.valsalor.ic900.application.IC9XXSaveToEE;
import com.valsalor.servlink.parameter.OfflineParameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidfile.InvalidSidSpecFileException;
import com.valsalor.sidspecification.SidSpecificationFileNotFoundException;

import java.io.File;

/**
 * A configuration whose completeness depends only on the firingIntervalsNotConfiguredError flag;
 * the three constructors defer everything else to the base class.
 */
public class IC9XXConfiguration extends Configuration 
{
	/**
	 * When true, isComplete() reports that the Firing Intervals have not been configured.
	 */
	public boolean firingIntervalsNotConfiguredError = true;
	
	/**
	 * Null until isComplete() is first called; each call to it rebuilds this text.
	 */
	private String _incompleteErrorString;
    private static final String DEFAULT_INCOMPLETE_ERROR_STRING = 
    	"This configuration cannot be loaded/saved because it has the following errors: \n\n";

	/**
     * Creates a new configuration from a file.  This subclass doesn't
     * have any additional parameters than the base class.   
     *
     * @param configFile a File from which to restore the state of this
     * Configuration
     * @param configParamNames - OK to pass null.
     *
     * @exception InterruptedException if the thread is interrupted while 
     * blocked such as when accessing the ParameterNamespace.
     * @exception SidSpecificationFileNotFoundException if the specified
     * sidSpecificationFileName is not found
     * @exception InvalidSidSpecFileException if the specified
     * sidSpecificationFileName is a invalid Sid Specification File.
     */
    public IC9XXConfiguration(File configFile,
    		String[] configParamNames) 
    		throws IncorrectConfigruationVersionException,
    		InterruptedException,
    		SidSpecificationFileNotFoundException,
    		InvalidSidSpecFileException
        {
		super(configFile, configParamNames);
     }


    /**
     * Creates a new configuration from a ParameterNamespace.   
     *
     * @param specFileName
     * @param configParamNames - OK to pass null.
     *
     * @exception InterruptedException if the thread is interrupted while 
     * blocked such as when accessing the ParameterNamespace.
     * @exception SidSpecificationFileNotFoundException if the specified
     * sidSpecificationFileName is not found
     * @exception InvalidSidSpecFileException if the specified
     * sidSpecificationFileName is a invalid Sid Specification File.
     */
    public IC9XXConfiguration(String name, 
    				ServlinkParameterNamespace slParamNamespace,
    				String specFileName, 
    				String[] configParamNames) 
    				throws InterruptedException,
    				SidSpecificationFileNotFoundException,
    				InvalidSidSpecFileException
        {
        super(name, slParamNamespace, specFileName, configParamNames);
    }

    /**
     * Creates a new, mostly empty configuration.   
     *
     * @param specFileName
     * @param configParamNames
     *
     * @exception InterruptedException if the thread is interrupted while 
     * blocked such as when accessing the ParameterNamespace.
     * @exception SidSpecificationFileNotFoundException if the specified
     * sidSpecificationFileName is not found
     * @exception InvalidSidSpecFileException if the specified
     * sidSpecificationFileName is a invalid Sid Specification File.
     */
    public IC9XXConfiguration(String name, 
                              String specFileName, 
                              String[] configParamNames) 
    							throws InterruptedException,
    							SidSpecificationFileNotFoundException,
    							InvalidSidSpecFileException
    {
		// Unlike the other constructors, configParamNames must not be null here, because
		// initializeProperties() reads its length.
		super(name, specFileName, configParamNames);
		// Pulls a value into each named parameter once the base constructor has finished.
		initializeProperties(configParamNames);
    }
    
    /**
     * @return error String that communicates what errors are in this configuration.
     */
    public String getIncompleteErrorString()
    {
    	return _incompleteErrorString;
    }
    
    /**
     * @param configParamNames
     * @exception InterruptedException
     */
    protected void initializeProperties(String[] configParamNames) throws InterruptedException
    {
        try
        {
            ParameterNamespace paramNamespace = getParameterNamespace();
            // Every name must resolve to an OfflineParameter in this namespace, or the cast below
            // throws ClassCastException.
            for(int i = 0 ; i < configParamNames.length ; i++)
            {
                paramNamespace.parameter(configParamNames[i]);
                ((OfflineParameter)paramNamespace.parameter(configParamNames[i])).updateValue();
            }
        }
        catch (ParameterNotAvailableException e)
        {
            // Turned into an unchecked exception that carries only the message, so callers still
            // declare just InterruptedException.
            throw new RuntimeException(e.getMessage());
        }
	}
    
    /**
     * @see com.valsalor.configuration.Configuration#isComplete()
     */
    public boolean isComplete()
    {
    	// Reset on every call so errors from an earlier check never pile up.
    	_incompleteErrorString = DEFAULT_INCOMPLETE_ERROR_STRING;
        
        // The error text is appended only in this branch; when this returns true, the string holds
        // just the default header.
        if (firingIntervalsNotConfiguredError)
        {
        	_incompleteErrorString += "Firing Intervals have not been configured \n";
        	return false;
        }
        
        return true;
    }
    
    /**
     * Save this Configuration into EE.
     * 
     * @param saveGroupNumber - Group number to use for EE saves.
     * @param saveParameterName - Name of parameter to write EE to.
     * @throws InterruptedException 
     */
    protected void saveToEE(int saveGroupNumber, String saveParameterName) throws InterruptedException
    {
       // The constructed object is not kept, so running its constructor is the whole effect of
       // this method.
       new IC9XXSaveToEE(saveGroupNumber, this, saveParameterName);
    }
}
