/*
 * Builds an ErrorIconPanel by hand, binds it to an offline parameter namespace loaded from a spec,
 * and toggles one boolean parameter to check that the matching coil label swaps between the icons
 * it was given. The label is found by its text through a depth-first search of the panel's
 * components.
 */
package com.valsalor.ic900.gui.misfires;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.parameternamespace.OfflineParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.sidspecification.SidSpecification;

import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ErrorIconSubPanelTest
{
	/**
	 * A coil icon added to the misfire panel, as ErrorIconPanelController adds it, shows the fault
	 * icon while its flag is set and the no-fault icon once it clears.
	 */
	@Test
	void coilIconFollowsItsMisfireFlag() throws Exception
	{
		ImageIcon fault = new ImageIcon();
		ImageIcon noFault = new ImageIcon();
		ErrorIconPanel panel = new ErrorIconPanel();
		panel.setIconsPerColumn(12);
		// Only the fault argument differs from the other icon arguments, so an assertSame against
		// it tells the set state apart from the others.
		panel.add("EVEN_MISSS.COIL_2", "Coil 2", fault, noFault, noFault, noFault, 0);
		ParameterNamespace namespace = new OfflineParameterNamespace(SidSpecification.load("Misfires.sid_spec"));
		panel.parametersAvailable(namespace);
		JLabel label = findLabel(panel, "Coil 2");

		namespace.parameter("EVEN_MISSS.COIL_2").writeValue(BooleanDataType.TRUE);
		SwingUtilities.invokeAndWait(() -> { }); // values are shown on the Swing thread
		assertSame(fault, label.getIcon());
		namespace.parameter("EVEN_MISSS.COIL_2").writeValue(BooleanDataType.FALSE);
		// The same empty task again makes the listener's update to the cleared value run before
		// the icon is read.
		SwingUtilities.invokeAndWait(() -> { });
		assertSame(noFault, label.getIcon());
	}

	private static JLabel findLabel(Container c, String text)
	{
		for (java.awt.Component child : c.getComponents())
		{
			if (child instanceof JLabel && text.equals(((JLabel)child).getText()))
				return (JLabel)child;
			// A match inside a child container is returned by searching that subtree a second
			// time; null means no label below c carries that text.
			if (child instanceof Container && findLabel((Container)child, text) != null)
				return findLabel((Container)child, text);
		}
		return null;
	}
}
