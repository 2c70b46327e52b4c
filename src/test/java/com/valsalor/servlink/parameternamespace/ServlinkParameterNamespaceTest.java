package com.valsalor.servlink.parameternamespace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valsalor.servlink.ServlinkLink;
import com.valsalor.servlink.ServlinkLinkListener;
import com.valsalor.servlink.datatype.FloatDataType;
import com.valsalor.servlink.datatype.SignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ServlinkParameter;
import com.valsalor.sidspecification.SidSpecification;
import com.valsalor.testsupport.StandIn;

import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServlinkParameterNamespaceTest
{
	private StandIn _standIn;
	private ServlinkLink _link;
	private ServlinkParameterNamespace _namespace;

	@BeforeEach
	void connect() throws Exception
	{
		_standIn = StandIn.start("Link.sid_spec");
		_link = new ServlinkLink("localhost", _standIn.port(), new ServlinkLinkListener()
		{
			public void linkError(String message)
			{
			}

			public void linkLost(String message)
			{
			}
		});
		_namespace = new ServlinkParameterNamespace(_link, SidSpecification.load("Link.sid_spec"));
	}

	@AfterEach
	void disconnect()
	{
		_link.close();
		_standIn.close();
	}

	@Test
	void readCarriesTheControllersValue() throws Exception
	{
		_standIn.write("BTDC", "-120");
		Parameter btdc = _namespace.parameter("BTDC");
		btdc.updateValue();
		// The value arrives after updateValue returns, so the test polls isValued up to 200 times,
		// 10 ms apart (about 2 s). If the value never comes, the assertion below fails.
		for (int i = 0; i < 200 && !btdc.isValued(); i++)
		{
			Thread.sleep(10);
		}
		assertEquals(new SignedShortDataType((short)-120), btdc.value());
	}

	@Test
	void writeReachesTheController() throws Exception
	{
		_namespace.parameter("GAIN").writeValue(new FloatDataType(2.25f));
		assertEquals("2.25", _standIn.read("GAIN"));
	}

	@Test
	void nameMissingFromTheSpecIsNotAvailable()
	{
		assertThrows(ParameterNotAvailableException.class, () -> _namespace.parameter("NO_SUCH"));
	}

	@Test
	void aValueReadBeforeAWriteDoesNotUndoIt() throws Exception
	{
		ServlinkParameter btdc = (ServlinkParameter)_namespace.parameter("BTDC");
		CountDownLatch swingBusy = keepSwingBusy();
		_standIn.write("BTDC", "100");
		// The poll reads 100 before the write of 200, but the Swing thread is held, so the value
		// read cannot land until after the write.
		btdc.pollValue();
		btdc.writeValue(new SignedShortDataType((short)200));
		swingBusy.countDown();
		// An empty invokeAndWait returns only after every Swing task queued before it has run,
		// including the delivery of the value that was read.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(new SignedShortDataType((short)200), btdc.value());
	}

	/**
	 * A read that takes the link while a write waits for it went out before the write.
	 */
	@Test
	void aValueReadWhileAWriteWaitsForTheLinkDoesNotUndoIt() throws Exception
	{
		ServlinkParameter btdc = (ServlinkParameter)_namespace.parameter("BTDC");
		CountDownLatch swingBusy = keepSwingBusy();
		Thread writer = new Thread(() ->
		{
			try
			{
				btdc.writeValue(new SignedShortDataType((short)200));
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		// Holding the link's monitor makes the writer block on it. Java monitors are reentrant, so
		// pollValue on this thread still gets the link and reads before the write goes out.
		synchronized (_link)
		{
			writer.start();
			// BLOCKED means the writer waits to enter a monitor. This loop has no time limit.
			while (writer.getState() != Thread.State.BLOCKED)
			{
				Thread.sleep(10);
			}
			btdc.pollValue();
		}
		// Joining makes sure the write has finished before the delayed read is released.
		writer.join();
		swingBusy.countDown();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(new SignedShortDataType((short)200), btdc.value());
	}

	/**
	 * Holds the Swing thread until the latch is counted down, so that values read meanwhile wait.
	 */
	private static CountDownLatch keepSwingBusy()
	{
		CountDownLatch swingBusy = new CountDownLatch(1);
		// The task queued here blocks the Swing thread until countDown. Every Swing task queued
		// after it waits until then.
		SwingUtilities.invokeLater(() ->
		{
			try
			{
				swingBusy.await();
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		});
		return swingBusy;
	}
}
