package com.valsalor.servlink.parameternamespace;

import com.valsalor.servlink.parameter.OfflineParameter;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.sidspecification.SidSpecification.ParameterSpec;

/**
 * The parameters of a spec file as OfflineParameters, each at its spec default.
 */
public class OfflineParameterNamespace extends ParameterNamespace
{
	public OfflineParameterNamespace(SidSpecification spec)
	{
		super(spec.getFileName());
		for (ParameterSpec p : spec.getParameters())
		{
			addParameter(new OfflineParameter(p.name, p.accessType, p.builder, p.writeConstraint,
				p.defaultValue));
		}
	}
}
