package com.valsalor.servlink.parameternamespace;

import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.parameter.ServlinkParameter;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.sidspecification.SidSpecification.ParameterSpec;

/**
 * The parameters of a connected controller, one per parameter of its spec, read and written
 * over the link.
 */
public class ServlinkParameterNamespace extends ParameterNamespace
{
	public ServlinkParameterNamespace(ServlinkLink link, SidSpecification spec)
	{
		super(spec.getFileName());
		for (ParameterSpec p : spec.getParameters())
		{
			addParameter(new ServlinkParameter(p.name, p.accessType, p.builder, p.writeConstraint,
				link));
		}
	}
}
