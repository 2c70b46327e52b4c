package com.valsalor.parametercommunication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.ServlinkLinkListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ServlinkParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.testsupport.StandIn;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LiveParameterGroupManagerTest
{
	@Test
	void polledListenerHearsOnlyChanges() throws Exception
	{
		StandIn standIn = StandIn.start("Link.sid_spec");
		ServlinkLink link = new ServlinkLink("localhost", standIn.port(), new ServlinkLinkListener()
		{
			public void linkError(String message)
			{
			}

			public void linkLost(String message)
			{
			}
		});
		LiveParameterGroupManager manager = new LiveParameterGroupManager();
		try
		{
			Parameter rpm = new ServlinkParameterNamespace(link, SidSpecification.load("Link.sid_spec"))
				.parameter("RPM");
			BlockingQueue<DataType> heard = new LinkedBlockingQueue<DataType>();
			rpm.addValueChangedListener(() ->
			{
				heard.add(rpm.value());
				return false;
			});
			manager.addToGroup(rpm, 20);
			manager.start();
			assertEquals(new UnsignedShortDataType(0), heard.poll(5, TimeUnit.SECONDS));
			// More polls of the unchanged value can happen during this pause. Had any of them
			// reached the listener, the next poll of the queue would return 0 instead of 900 and
			// the test would fail.
			Thread.sleep(100);
			standIn.write("RPM", "900");
			assertEquals(new UnsignedShortDataType(900), heard.poll(5, TimeUnit.SECONDS));
		}
		finally
		{
			manager.stop();
			link.close();
			standIn.close();
		}
	}
}
