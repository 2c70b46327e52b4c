package com.valsalor.servlink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valsalor.testsupport.StandIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServlinkLinkTest
{
	/**
	 * JUnit creates a new test instance for each test method, so both lists start empty in every
	 * test.
	 */
	private final List<String> _errors = new ArrayList<String>();
	private final List<String> _losses = new ArrayList<String>();
	private StandIn _standIn;
	private ServlinkLink _link;

	@BeforeEach
	void connect() throws Exception
	{
		_standIn = StandIn.start("Link.sid_spec");
		_link = new ServlinkLink("localhost", _standIn.port(), new ServlinkLinkListener()
		{
			public void linkError(String message)
			{
				_errors.add(message);
			}

			public void linkLost(String message)
			{
				_losses.add(message);
			}
		});
	}

	@AfterEach
	void disconnect()
	{
		_link.close();
		_standIn.close();
	}

	@Test
	void errorReplyIsReportedAsLinkError()
	{
		assertThrows(IOException.class, () -> _link.request("READ NO_SUCH"));
		assertEquals(List.of("unknown parameter NO_SUCH"), _errors);
		assertEquals(List.of(), _losses);
	}

	@Test
	void closedControllerIsReportedOnceAsLinkLost() throws Exception
	{
		_link.request("SID");
		_standIn.close();
		assertThrows(IOException.class, () -> _link.request("READ RPM"));
		// A second failing request must not report a second loss.
		assertThrows(IOException.class, () -> _link.request("READ RPM"));
		assertEquals(1, _losses.size());
	}
}
