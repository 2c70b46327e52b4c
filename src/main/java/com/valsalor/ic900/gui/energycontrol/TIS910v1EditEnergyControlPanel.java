/*
 * Builds a fixed-layout Swing panel for editing energy control settings: a Manual/Auto choice,
 * even and odd energy maximum fields, a spark duration setpoint, two side-by-side coil tables and
 * a Close button. Each component is created lazily by its getter and reused on later calls, so
 * initialize can both add a component to the panel and hand the same instance to a controller.
 * Each controller is tied to a parameter name (AUTO_E, EVEN_ENERGY, ODD_ENERGY, E_SETPOINT)
 * through addController. Two controllers are held in fields instead, so the parameter,
 * write-constraint and dispose overrides forward to them by hand after calling the superclass.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.RadioButtonPanel;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.gui.controllers.RadioButtonController;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.gui.table.UpdatingTable;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class TIS910v1EditEnergyControlPanel extends PanelWithControllers
{
	private JButton closeButton = null;
	private UpdatingTable coil13to24Table = null;
	private JScrollPane coil13to24TableScrollPane = null;
	private UpdatingTable coil1to12Table = null;
	private JScrollPane coil1to12TableScrollPane = null;
	private JLabel energyControlIdLabel = null;
	private RadioButtonPanel energyControlRadioButtonPanel = null;
	private JLabel evenEnergyIdLabel = null;
	private JTextField evenEnergyTextField = null;
	private JLabel evenEnergyUnitsLabel = null;
	private JLabel oddEnergyIdLabel = null;
	private JTextField oddEnergyTextField = null;
	private JLabel oddEnergyUnitsLabel = null;
	private JLabel sparkDurationIdLabel = null;
	private JTextField sparkDurationTextField = null;
	private JLabel sparkDurationUnitsLabel = null;

	/**
	 * Wraps only the energy control id label and is not registered through addController, so it
	 * sees parameter changes only because parametersAvailable and parametersUnavailable forward
	 * them.
	 */
	private JComponentController _componentController;
	/**
	 * Drives both coil tables. Like the component controller it is not registered through
	 * addController, so every lifecycle override in this class has to forward to it explicitly.
	 */
	private EditableEnergyTableController _energyTableController;

	/**
	 * All components and controllers exist once initialize returns, so the overrides below can
	 * rely on the controller fields being set.
	 */
	public TIS910v1EditEnergyControlPanel() 
	{
		super();
		initialize();
	}

	/**
	 * The superclass is disposed first, then the table controller. Nulling the field after
	 * disposing means a second dispose call skips it rather than disposing it twice.
	 */
	public void dispose()
    {
        super.dispose();
        if (_energyTableController != null)
            {
            _energyTableController.dispose();
            _energyTableController = null;
            }
    }

	/**
	 * Return the closeButton property value.
	 * @return javax.swing.JButton
	 */
	private JButton getCloseButton() 
	{
		// Lazy-creation pattern shared by every getter: the first call builds and configures the
		// component, and later calls return the same instance. If configuration throws,
		// handleException only prints, and the field may still hold a partly configured component.
		if (closeButton == null) 
		{
			try 
			{
				closeButton = new javax.swing.JButton();
				closeButton.setName("CloseButton");
				closeButton.setAlignmentX(javax.swing.JButton.CENTER_ALIGNMENT);
				closeButton.setMnemonic('C');
				closeButton.setText("Close");
				// The panel uses a null layout, so this fixed pixel rectangle, passed through
				// OSAdjustment.rect, is what places the button. At y 330 with height 27 it ends at
				// 357, inside the panel's 409 height.
				closeButton.setBounds(OSAdjustment.rect(new java.awt.Rectangle(210,330,111,27)));
				// Clicks go to the shared dispatcher under the command "close". They reach a
				// listener only after initActionCommandDispatcher has mapped one to this button.
				closeButton.setActionCommand("close");
				closeButton.addActionListener(ActionCommandDispatcher.getSingleton());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return closeButton;
	}
	/**
	 * Return the Coil13to24Table property value.
	 * @return com.valsalor.gui.table.UpdatingTable
	 */
	private UpdatingTable getCoil13to24Table() 
	{
		if (coil13to24Table == null) 
		{
			try 
			{
				coil13to24Table = new UpdatingTable();
				coil13to24Table.setName("Coil13to24Table");
				// This getter and getCoil13to24TableScrollPane call each other. Recursion stops
				// because each assigns its field before making the cross-call. For example, the
				// scroll pane getter stores the pane and then asks for the table. The table getter
				// creates the table, and its call back to the pane getter finds the field already
				// set.
				getCoil13to24TableScrollPane().setColumnHeaderView(coil13to24Table.getTableHeader());
				getCoil13to24TableScrollPane().getViewport().setBackingStoreEnabled(true);
				coil13to24Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				// The table's preferred size of 236x224 is 4 pixels smaller in each direction than
				// the 240x228 scroll pane, so the table fits inside it. With both scroll bars
				// disabled, rows beyond that height are clipped rather than scrolled.
				coil13to24Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(236,224)));
				coil13to24Table.setBackground(java.awt.SystemColor.activeCaptionText);
				coil13to24Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,236,224)));
				// Row selection is disabled, so clicking a row does not highlight it.
				coil13to24Table.setRowSelectionAllowed(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return coil13to24Table;
	}
	/**
	 * Return the Coil13to24TableScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getCoil13to24TableScrollPane() 
	{
		if (coil13to24TableScrollPane == null) 
		{
			try 
			{
				// The field is assigned before the setViewportView call below re-enters
				// getCoil13to24Table. That order keeps the table getter's call back to this getter
				// from creating a second pane.
				coil13to24TableScrollPane = new javax.swing.JScrollPane();
				coil13to24TableScrollPane.setName("Coil13to24TableScrollPane");
				// Both scroll bar policies are set to never, so the pane shows exactly the 12 rows
				// that fit its fixed bounds.
				coil13to24TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				coil13to24TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				coil13to24TableScrollPane.setAlignmentX(javax.swing.JScrollPane.CENTER_ALIGNMENT);
				// The right-hand table starts at x 270. The left pane spans x 20 to 260, leaving a
				// 10 pixel gap between the two tables.
				coil13to24TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(270,90,240,228)));
				getCoil13to24TableScrollPane().setViewportView(getCoil13to24Table());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return coil13to24TableScrollPane;
	}
	/**
	 * Return the Coil1to12Table property value.
	 * @return com.valsalor.gui.table.UpdatingTable
	 */
	private UpdatingTable getCoil1to12Table() 
	{
		if (coil1to12Table == null) 
		{
			try 
			{
				coil1to12Table = new UpdatingTable();
				coil1to12Table.setName("Coil1to12Table");
				getCoil1to12TableScrollPane().setColumnHeaderView(coil1to12Table.getTableHeader());
				getCoil1to12TableScrollPane().getViewport().setBackingStoreEnabled(true);
				coil1to12Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
				coil1to12Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(236,224)));
				coil1to12Table.setBackground(java.awt.SystemColor.activeCaptionText);
				coil1to12Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0,0,236,224)));
				coil1to12Table.setRowSelectionAllowed(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return coil1to12Table;
	}
	/**
	 * Return the Coil1to12TableScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getCoil1to12TableScrollPane() 
	{
		if (coil1to12TableScrollPane == null) 
		{
			try 
			{
				coil1to12TableScrollPane = new javax.swing.JScrollPane();
				coil1to12TableScrollPane.setName("Coil1to12TableScrollPane");
				coil1to12TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				coil1to12TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				coil1to12TableScrollPane.setAlignmentX(javax.swing.JScrollPane.CENTER_ALIGNMENT);
				// Left-hand pane, the mirror of the 13 to 24 pane. The same mutual-recursion
				// ordering with getCoil1to12Table applies.
				coil1to12TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(20,90,240,228)));
				getCoil1to12TableScrollPane().setViewportView(getCoil1to12Table());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return coil1to12TableScrollPane;
	}
	/**
	 * Return the EnergyControlIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEnergyControlIdLabel() 
	{
		if (energyControlIdLabel == null) 
		{
			try 
			{
				energyControlIdLabel = new javax.swing.JLabel();
				energyControlIdLabel.setName("EnergyControlIdLabel");
				energyControlIdLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				energyControlIdLabel.setText("Energy Control:");
				energyControlIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(10,10,133,16)));
				// Every label and input on this panel starts disabled. Nothing in this class
				// enables them, so that is left to the controllers bound in initialize.
				energyControlIdLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return energyControlIdLabel;
	}
	/**
	 * Return the EnergyControlRadioButtonPanel property value.
	 * @return com.valsalor.gui.RadioButtonPanel
	 */
	private RadioButtonPanel getEnergyControlRadioButtonPanel() 
	{
		if (energyControlRadioButtonPanel == null) 
		{
			try 
			{
				energyControlRadioButtonPanel = new RadioButtonPanel();
				energyControlRadioButtonPanel.setName("EnergyControlRadioButtonPanel");
				energyControlRadioButtonPanel.setAlignmentX(javax.swing.JPanel.CENTER_ALIGNMENT);
				energyControlRadioButtonPanel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(135,1,130,29)));
				
				// The button labels are listed in the same order as the value strings "0" and "1"
				// that initialize passes to the RadioButtonController for AUTO_E.
				String[] radioButtonList = {"Manual", "Auto"};
				energyControlRadioButtonPanel.setRadioButtonList(radioButtonList);
				// An index of -1 leaves neither button selected until a value is shown.
				energyControlRadioButtonPanel.setSelectedIndex(-1);
				energyControlRadioButtonPanel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return energyControlRadioButtonPanel;
	}
	/**
	 * Return the EvenEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyIdLabel() 
	{
		if (evenEnergyIdLabel == null) 
		{
			try 
			{
				evenEnergyIdLabel = new javax.swing.JLabel();
				evenEnergyIdLabel.setName("EvenEnergyIdLabel");
				evenEnergyIdLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				evenEnergyIdLabel.setText("Even Energy Maximum:");
				evenEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(10,35,133,16)));
				evenEnergyIdLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return evenEnergyIdLabel;
	}
	/**
	 * Return the EvenEnergyTextField property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getEvenEnergyTextField() 
	{
		if (evenEnergyTextField == null) 
		{
			try 
			{
				evenEnergyTextField = new javax.swing.JTextField();
				evenEnergyTextField.setName("EvenEnergyTextField");
				evenEnergyTextField.setAlignmentX(javax.swing.JTextField.CENTER_ALIGNMENT);
				// "?" is the placeholder text until a value is written into the field.
				evenEnergyTextField.setText("?");
				evenEnergyTextField.setBounds(OSAdjustment.rect(new java.awt.Rectangle(170,35,60,20)));
				evenEnergyTextField.setEnabled(false);
				// Right alignment lines the number up against the units label placed just after
				// the field at x 235.
				evenEnergyTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return evenEnergyTextField;
	}
	/**
	 * Return the EvenEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getEvenEnergyUnitsLabel() 
	{
		if (evenEnergyUnitsLabel == null) 
		{
			try 
			{
				evenEnergyUnitsLabel = new javax.swing.JLabel();
				evenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
				evenEnergyUnitsLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				evenEnergyUnitsLabel.setText("%");
				evenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(235,35,27,16)));
				evenEnergyUnitsLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return evenEnergyUnitsLabel;
	}
	/**
	 * Return the OddEnergyIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyIdLabel() 
	{
		if (oddEnergyIdLabel == null) 
		{
			try 
			{
				oddEnergyIdLabel = new javax.swing.JLabel();
				oddEnergyIdLabel.setName("OddEnergyIdLabel");
				oddEnergyIdLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				oddEnergyIdLabel.setText("Odd Energy Maximum:");
				oddEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(10,60,133,16)));
				oddEnergyIdLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return oddEnergyIdLabel;
	}
	/**
	 * Return the OddEnergyTextField property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getOddEnergyTextField() 
	{
		if (oddEnergyTextField == null) 
		{
			try 
			{
				oddEnergyTextField = new javax.swing.JTextField();
				oddEnergyTextField.setName("OddEnergyTextField");
				oddEnergyTextField.setAlignmentX(javax.swing.JTextField.CENTER_ALIGNMENT);
				oddEnergyTextField.setText("?");
				oddEnergyTextField.setBounds(OSAdjustment.rect(new java.awt.Rectangle(170,60,60,20)));
				oddEnergyTextField.setEnabled(false);
				oddEnergyTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return oddEnergyTextField;
	}
	/**
	 * Return the OddEnergyUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getOddEnergyUnitsLabel() 
	{
		if (oddEnergyUnitsLabel == null) 
		{
			try 
			{
				oddEnergyUnitsLabel = new javax.swing.JLabel();
				oddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
				oddEnergyUnitsLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				oddEnergyUnitsLabel.setText("%");
				oddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(235,60,27,16)));
				oddEnergyUnitsLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return oddEnergyUnitsLabel;
	}
	/**
	 * Return the SparkDurationIdLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getSparkDurationIdLabel() 
	{
		if (sparkDurationIdLabel == null) 
		{
			try 
			{
				sparkDurationIdLabel = new javax.swing.JLabel();
				sparkDurationIdLabel.setName("SparkDurationIdLabel");
				sparkDurationIdLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				sparkDurationIdLabel.setText("Spark Duration Setpoint:");
				sparkDurationIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(260,37,136,16)));
				sparkDurationIdLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return sparkDurationIdLabel;
	}
	/**
	 * Return the SparkDurationTextField property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getSparkDurationTextField() 
	{
		if (sparkDurationTextField == null) 
		{
			try 
			{
				sparkDurationTextField = new javax.swing.JTextField();
				sparkDurationTextField.setName("SparkDurationTextField");
				sparkDurationTextField.setAlignmentX(javax.swing.JTextField.CENTER_ALIGNMENT);
				sparkDurationTextField.setText("?");
				sparkDurationTextField.setBounds(OSAdjustment.rect(new java.awt.Rectangle(430,35,60,20)));
				sparkDurationTextField.setEnabled(false);
				sparkDurationTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return sparkDurationTextField;
	}
	/**
	 * Return the SparkDurationUnitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getSparkDurationUnitsLabel() 
	{
		if (sparkDurationUnitsLabel == null) 
		{
			try 
			{
				sparkDurationUnitsLabel = new javax.swing.JLabel();
				sparkDurationUnitsLabel.setName("SparkDurationUnitsLabel");
				sparkDurationUnitsLabel.setAlignmentX(javax.swing.JLabel.CENTER_ALIGNMENT);
				// The text is the micro sign followed by "s", marking the setpoint as
				// microseconds.
				sparkDurationUnitsLabel.setText("\u00b5s");
				sparkDurationUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(495,37,27,16)));
				sparkDurationUnitsLabel.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return sparkDurationUnitsLabel;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) 
	{

		// Exceptions are printed to standard output and swallowed, so one failing getter does not
		// stop the rest of the panel from being built.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initialize any of the Action Command Listeners maintained by the panel.
	 */
	public void initActionCommandDispatcher(Object listener) 
	{
		// Registers the caller with the shared dispatcher for the Close button's commands. Without
		// this call, pressing Close reaches no listener.
		ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
		acd.addActionCommandListener(listener, getCloseButton());
	}
	/**
	 * Builds the panel's components and registers its controllers.
	 */
	private void initialize() 
	{
		try 
		{
			setName("EditEnergyControlPanel");
			// With no layout manager, components are positioned only by the setBounds rectangles
			// set in each getter.
			setLayout(null);
			// The 538x409 size leaves room for the two tables, which end at y 318, and the Close
			// button below them.
			setSize(OSAdjustment.dim(new java.awt.Dimension(538,409)));
			// Each component is added with its own name as the constraint. The adds run before any
			// controller is created, so the controllers below receive the instances already on the
			// panel.
			add(getCoil1to12TableScrollPane(), getCoil1to12TableScrollPane().getName());
			add(getCoil13to24TableScrollPane(), getCoil13to24TableScrollPane().getName());
			add(getEnergyControlIdLabel(), getEnergyControlIdLabel().getName());
			add(getSparkDurationIdLabel(), getSparkDurationIdLabel().getName());
			add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
			add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
			add(getOddEnergyIdLabel(), getOddEnergyIdLabel().getName());
			add(getOddEnergyUnitsLabel(), getOddEnergyUnitsLabel().getName());
			add(getSparkDurationTextField(), getSparkDurationTextField().getName());
			add(getEvenEnergyTextField(), getEvenEnergyTextField().getName());
			add(getOddEnergyTextField(), getOddEnergyTextField().getName());
			add(getEnergyControlRadioButtonPanel(), getEnergyControlRadioButtonPanel().getName());
			add(getCloseButton(), getCloseButton().getName());
			add(getSparkDurationUnitsLabel(), getSparkDurationUnitsLabel().getName());
		} 
		catch (java.lang.Throwable exception) 
		{
			handleException(exception);
		}

		// Only the energy control id label is wrapped here. The radio panel next to it gets its
		// own controller.
		_componentController = new JComponentController(new JComponent[]
		    {
		    getEnergyControlIdLabel()
		    });

		// The radio panel writes AUTO_E, and selection positions 0 and 1 correspond to the strings
		// "0" and "1".
		addController(
			new RadioButtonController(
				getEnergyControlRadioButtonPanel(),
				new String[] { "0", "1" }),
			"AUTO_E",
			true);

		// Each text field controller receives the field together with its id and units labels, so
		// one parameter covers all three components.
		addController(
			new TextFieldController(
				getEvenEnergyTextField(),
				getEvenEnergyIdLabel(),
				getEvenEnergyUnitsLabel()),
			"EVEN_ENERGY",
			true);
			
		addController(
			new TextFieldController(
				getOddEnergyTextField(),
				getOddEnergyIdLabel(),
				getOddEnergyUnitsLabel()),
			"ODD_ENERGY",
			true);
			
		// The spark duration field is bound to the parameter E_SETPOINT, and its labels go to the
		// same controller.
		addController(
			new TextFieldController(
				getSparkDurationTextField(),
				getSparkDurationIdLabel(),
				getSparkDurationUnitsLabel()),
			"E_SETPOINT",
			true);
			
		// AUTO_E is bound a second time here, so one parameter drives both the radio panel and the
		// even and odd id labels. This registration passes false where the radio registration
		// passed true.
		addController(
			new EnergyLabelController(
				getEvenEnergyIdLabel(),
				getOddEnergyIdLabel()),
			"AUTO_E",
			false);

		// Built only after both table getters have run, because it is handed the same table
		// instances that sit inside the scroll panes.
		_energyTableController = new EditableEnergyTableController(getCoil1to12Table(), getCoil13to24Table());
		
		// Called last, after every controller is registered and the table controller exists.
		initializeParameterCommunicationStatusChangeListener();
	}
	/**
	 * Shows the panel in a standalone frame.
	 */
	public static void main(java.lang.String[] args) 
	{
		try 
		{
			javax.swing.JFrame aJFrame = new javax.swing.JFrame();
			// Shows the panel on its own in a frame. Closing the window exits the virtual machine.
			javax.swing.JPanel aPanel = new TIS910v1EditEnergyControlPanel();
			aJFrame.setContentPane(aPanel);
			// The frame first takes the panel's size. After it is shown, its border insets are
			// added so the content area matches the panel.
			aJFrame.setSize(aPanel.getSize());
			aJFrame.addWindowListener(new java.awt.event.WindowAdapter() 
			{
				public void windowClosing(java.awt.event.WindowEvent e) 
				{
					System.exit(0);
				}
			});

			// Show the frame first so its insets are known
			aJFrame.show();
			// For example, with a 538x409 panel and insets of 30 at the top and 4 on the other
			// sides, the frame becomes 546x443.
			java.awt.Insets insets = aJFrame.getInsets();
			aJFrame.setSize(
				aJFrame.getWidth() + insets.left + insets.right,
				aJFrame.getHeight() + insets.top + insets.bottom);
			aJFrame.setVisible(true);
		} 
		catch (java.lang.Throwable exception) 
		{
			System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Subclasses should override parametersAvailable and parametersUnavailable
	 * to configure and unconfigure themselves.
	 */
	public void parametersAvailable(ParameterNamespace paramNamespace)
	{
		// The superclass handles its registered controllers first. The two separately held
		// controllers are then notified in a fixed order, label controller before table
		// controller.
		super.parametersAvailable(paramNamespace);
		_componentController.parametersAvailable(paramNamespace);
		_energyTableController.parametersAvailable(paramNamespace);
	}

	/**
	 * Subclasses should override parametersAvailable and parametersUnavailable
	 * to configure and unconfigure themselves.
	 */
	public void parametersUnavailable()
	{
		// Mirrors parametersAvailable, in the same order, so the separately held controllers are
		// also told the parameters are gone.
		super.parametersUnavailable();
		_componentController.parametersUnavailable();
		_energyTableController.parametersUnavailable();
	}

	/*
	 * Registers a given ControllerWriteConstraintChangeListener with all of
	 * this container's Controllers.
	 */
	public void setControllerWriteConstraintChangeListener(
		ControllerWriteConstraintChangeListener listener)
	{
		// The table controller is not among the superclass's controllers, so it receives the
		// listener here directly. The component controller is not passed the listener.
		super.setControllerWriteConstraintChangeListener(listener);
		_energyTableController.setControllerWriteConstraintChangeListener(listener);
	}

}
