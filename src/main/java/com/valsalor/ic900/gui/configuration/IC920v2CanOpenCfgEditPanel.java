/*
 * Builds a Swing editor panel for CAN bus settings, with a J1939 section, a CANopen section and a
 * CAN-disabled checkbox. A BorderLayout holds four fixed 12-pixel spacer panels around a
 * null-layout center panel, whose children sit at absolute, OS-adjusted coordinates. Each
 * component is created by its getter on first call and cached in a field; getCenterPanel calls
 * every child getter, and initialize then ties four of those components to parameter names through
 * controllers. Callers must run initializeControllers with a Configuration after construction to
 * enable the controllers and link the three mode checkboxes. main shows the panel alone, without
 * that step.
 */
package com.valsalor.ic900.gui.configuration;

import com.valsalor.configuration.Configuration;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ComboBoxController;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.controllers.TextFieldController;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 * Holds every component in a lazily filled field and a reference to the checkbox controller; the
 * only state shared between methods is those fields.
 */
public class IC920v2CanOpenCfgEditPanel extends PanelWithControllers
{
//Visual
    private JPanel          ivjCenterPanel       = null;
    /**
     * Spacer panels around the center panel; each sets preferred, minimum and maximum to the same
     * 12-pixel size, so BorderLayout keeps a constant margin.
     */
    private JPanel          ivjEastPanel         = null;
    private JPanel          ivjNorthPanel        = null;
    private JPanel          ivjSouthPanel        = null;
    private JPanel          ivjWestPanel         = null;
    private JLabel          ivjCanIdentifierLbl  = null;
    private JTextField      ivjCanIdentifierTxt  = null;
    private JCheckBox       ivjEnableCanBusChkBox= null;

    /**
     * Read-only note shown under the J1939 controls; ivjJTextPane11 is the matching note for the
     * CANopen section.
     */
    private JTextPane       ivjJTextPane1         = null;
    private JSeparator      ivjJSeparator1        = null;
    private JCheckBox       ivjEnableCanOpenBusChkBox  = null;
    private JLabel          ivjCanBaudRateLbl     = null;
    private JLabel          ivjCanBaudRateUnitsLbl= null;
    private JLabel        ivjHeartbeatRateLbl   = null;
    private JTextField    ivjHeartbeatRateTxt   = null;
    private JLabel        ivjHeartbeatRateUnitLbl= null;
    private JSeparator    ivjJSeparator2        = null;
	private JTextPane 	  ivjJTextPane11 		= null;
	private JLabel ivjNodeIdLbl = null;
	private JTextField ivjNodeIdTxt = null;
	/**
	 * Baud-rate selector whose shown items are kilobaud labels, while the stored values come from
	 * the string array given to its controller in initialize.
	 */
	private JComboBox ivjCanBaudrateComboBox = null;
    /**
     * Stays null until initializeControllers runs, because building it needs the Configuration and
     * its parameter namespace.
     */
    private CanCheckboxController _canCheckBoxController;
	/**
	 * This checkbox and the two enable checkboxes get no controller in initialize; their link to
	 * the configuration comes only through _canCheckBoxController.
	 */
	private JCheckBox ivjDisableCanBusChkBox = null;


//---------------------------------------------------------------------------------------------------------
public IC920v2CanOpenCfgEditPanel()
{
    super();
    // Builds the whole component tree and creates the four parameter controllers; values only flow
    // once initializeControllers is called.
    initialize();
}


//---------------------------------------------------------------------------------------------------------
private JComboBox getCanBaudrateComboBox()
{
    if (ivjCanBaudrateComboBox == null)
    {
        try
        {
        	// The field is assigned before any setter runs, so if a later setter throws, the
        	// half-configured box stays cached and the null check stops any retry.
        	ivjCanBaudrateComboBox = new JComboBox();
            ivjCanBaudrateComboBox.setName("CanBaudrateComboBox");
            ivjCanBaudrateComboBox.setBounds(OSAdjustment.rect(new Rectangle(104, 217, 55, 20)));
            ivjCanBaudrateComboBox.setEnabled(true);
            // Four items here and four value strings in initialize ({"1","2","3","4"}); keep both
            // lists the same length and in matching order when editing either.
            ivjCanBaudrateComboBox.addItem(new String("125"));
            ivjCanBaudrateComboBox.addItem(new String("250"));
            ivjCanBaudrateComboBox.addItem(new String("500"));
            ivjCanBaudrateComboBox.addItem(new String("1000"));
            // Index -1 leaves nothing selected, so the box shows blank until a controller sets a
            // value.
            ivjCanBaudrateComboBox.setSelectedIndex(-1);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCanBaudrateComboBox;
}
	
private JLabel getCanBaudRateLbl()
	{
	    if ( ivjCanBaudRateLbl == null )
	    {
	        try
	        {
	        	ivjCanBaudRateLbl = new JLabel();
	        	ivjCanBaudRateLbl.setName("CanBaudRateLbl");
	        	ivjCanBaudRateLbl.setText("CAN Baud Rate:");
	        	// Label at y 219 sits 2 pixels below the combo box top (217), which centres
	        	// 14-pixel text against the 20-pixel box.
	        	ivjCanBaudRateLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 219, 100, 14)));
	        }
	        catch (java.lang.Throwable ivjExc)
	        {
	            handleException(ivjExc);
	        }
	    }
	    return ivjCanBaudRateLbl;
	}


//----------------------------------------------------------------------------------------------------------
private JLabel getCanBaudRateUnitsLbl()
{
    if ( ivjCanBaudRateUnitsLbl == null )
    {
        try
        {
           ivjCanBaudRateUnitsLbl = new JLabel();
           ivjCanBaudRateUnitsLbl.setName("CanBaudRateUnitsLbl");
           ivjCanBaudRateUnitsLbl.setText("K Baud");
           ivjCanBaudRateUnitsLbl.setBounds(OSAdjustment.rect(new Rectangle(173, 219, 69, 14)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCanBaudRateUnitsLbl;
}

//----------------------------------------------------------------------------------------------------------
private JLabel getCanIdentifierLbl()
{
    if ( ivjCanIdentifierLbl == null )
    {
        try
        {
           ivjCanIdentifierLbl = new JLabel();
           ivjCanIdentifierLbl.setName("CanIdentifierLbl");
           ivjCanIdentifierLbl.setText("J1939 Diagnostic Priority:");
           // The label spans x 0 to 155 while the text field starts at x 150, so the two overlap
           // by 5 pixels.
           ivjCanIdentifierLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 21, 155, 16)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCanIdentifierLbl;
}

//------------------------------------------------------------------------------------------------------------
private JTextField getCanIdentifierTxt()
{
    if ( ivjCanIdentifierTxt == null )
    {
        try
        {
            ivjCanIdentifierTxt = new JTextField();
            ivjCanIdentifierTxt.setName("CanIdentifierTxt");
            // Only this field starts with default text and right alignment; the node id and
            // heartbeat fields start empty with default alignment.
            ivjCanIdentifierTxt.setText("0");
            ivjCanIdentifierTxt.setBounds(OSAdjustment.rect(new Rectangle(150, 19, 55, 20)));
            ivjCanIdentifierTxt.setEnabled(true);
            ivjCanIdentifierTxt.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCanIdentifierTxt;
}


//--------------------------------------------------------------------------------------------------------
private JPanel getCenterPanel()
{
    if ( ivjCenterPanel == null )
    {
        try
        {
            ivjCenterPanel = new JPanel();
            ivjCenterPanel.setName("CenterPanel");
            // A null layout means each child's setBounds alone decides its place and size; nothing
            // resizes them when the panel grows.
            ivjCenterPanel.setLayout(null);
            // Each getter is called twice per line but returns the same cached instance. Add order
            // also sets z-order, with earlier children drawn on top, so this text field stays
            // above the overlapping end of its label.
            ivjCenterPanel.add(getCanIdentifierTxt(), getCanIdentifierTxt().getName());
            ivjCenterPanel.add(getCanIdentifierLbl(), getCanIdentifierLbl().getName());
            ivjCenterPanel.add(getEnableCanBusChkBox(), getEnableCanBusChkBox().getName());
            ivjCenterPanel.add(getJTextPane1(), getJTextPane1().getName());
            ivjCenterPanel.add(getJSeparator1(), getJSeparator1().getName());
            ivjCenterPanel.add(getEnableCanOpenBusChkBox(), getEnableCanOpenBusChkBox().getName());
            ivjCenterPanel.add(getDisableCanBusChkBox(), getDisableCanBusChkBox().getName());
            ivjCenterPanel.add(getJSeparator2(), getJSeparator2().getName());
            ivjCenterPanel.add(getNodeIdLbl(), getNodeIdLbl().getName());
            ivjCenterPanel.add(getCanBaudRateLbl(), getCanBaudRateLbl().getName());
            ivjCenterPanel.add(getHeartbeatRateLbl(), getHeartbeatRateLbl().getName());
            ivjCenterPanel.add(getNodeIdTxt(), getNodeIdTxt().getName());
            ivjCenterPanel.add(getHeartbeatRateTxt(), getHeartbeatRateTxt().getName());
            ivjCenterPanel.add(getJTextPane11(), getJTextPane11().getName());
            ivjCenterPanel.add(getCanBaudRateUnitsLbl(), getCanBaudRateUnitsLbl().getName());
            ivjCenterPanel.add(getHeartbeatRateUnitLbl(), getHeartbeatRateUnitLbl().getName()); 
            // Vertical order on screen: J1939 checkbox and priority at y 0 to 39, note to 125,
            // separator at 129, CANopen checkbox at 137, node id at 166, heartbeat at 192, baud at
            // 217, note at 247 to 329, separator at 336, disabled checkbox at 340.
            ivjCenterPanel.add(getCanBaudrateComboBox(), getCanBaudrateComboBox().getName());

			
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjCenterPanel;
}

private JCheckBox getDisableCanBusChkBox()
{
	if(ivjDisableCanBusChkBox == null)
	{
		try
		{
			ivjDisableCanBusChkBox = new javax.swing.JCheckBox();
			ivjDisableCanBusChkBox.setName("DisableCanBusChkBox");
			ivjDisableCanBusChkBox.setText("CAN Control Disabled");
			// Placed just below the second separator (y 336), so it ends at y 362, inside the
			// 396-pixel height left for the center panel.
			ivjDisableCanBusChkBox.setBounds(OSAdjustment.rect(new Rectangle(1, 340, 170, 22)));
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDisableCanBusChkBox;
}

//----------------------------------------------------------------------------------------------------------
private JPanel getEastPanel()
{
    if ( ivjEastPanel == null )
    {
        try
        {
            ivjEastPanel = new JPanel();
            ivjEastPanel.setName("EastPanel");
            // BorderLayout stretches east and west panels to full height, so the 0 height is
            // ignored and only the 12-pixel width counts.
            ivjEastPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
            ivjEastPanel.setLayout(null);
            ivjEastPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
            ivjEastPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjEastPanel;
}

//----------------------------------------------------------------------------------------------------------
private JCheckBox getEnableCanBusChkBox()
{
    if ( ivjEnableCanBusChkBox == null )
    {
        try
        {
            ivjEnableCanBusChkBox = new JCheckBox();
            ivjEnableCanBusChkBox.setName("EnableCanBusChkBox");
            ivjEnableCanBusChkBox.setText("J1939 CAN control enabled");
            ivjEnableCanBusChkBox.setBounds(OSAdjustment.rect(new Rectangle(0, 0, 249, 16)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjEnableCanBusChkBox;
}
 
 //----------------------------------------------------------
 private JCheckBox getEnableCanOpenBusChkBox()
 	{
 		if(ivjEnableCanOpenBusChkBox == null)
 		{
 			try
 			{
 			ivjEnableCanOpenBusChkBox = new javax.swing.JCheckBox();
 			ivjEnableCanOpenBusChkBox.setName("EnableCanOpenBusChkBox");
 			ivjEnableCanOpenBusChkBox.setText("CANopen control enabled");
 			// Starts at y 137, below the first separator at y 129, and opens the CANopen section.
 			ivjEnableCanOpenBusChkBox.setBounds(OSAdjustment.rect(new Rectangle(0, 137, 234, 22)));
 			}
 			
 			catch (java.lang.Throwable ivjExc)
 			{
 				handleException(ivjExc);
 			}
 	    }
 		return ivjEnableCanOpenBusChkBox;
 	}
    
 //-------------------------------------------------------------------------------------------------------------
 private JLabel getHeartbeatRateLbl()
 	{
 	    if ( ivjHeartbeatRateLbl == null )
 	    {
 	        try
 	        {
 	        	ivjHeartbeatRateLbl= new JLabel();
 	        	ivjHeartbeatRateLbl.setName("HeartbeatRateLbl" );
 	        	ivjHeartbeatRateLbl.setText("Heartbeat Rate:");
 	        	ivjHeartbeatRateLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 194, 99, 14)));
 	        }
 	        catch (java.lang.Throwable ivjExc)
 	        {
 	            handleException(ivjExc);
 	        }
 	    }
 	    return ivjHeartbeatRateLbl;
 	}
    
 //------------------------------------------------------------------------------------------------------------
 private JTextField getHeartbeatRateTxt()
 	{
 	    if ( ivjHeartbeatRateTxt == null )
 	    {
 	        try
 	        {
 	            ivjHeartbeatRateTxt = new JTextField();
 	            ivjHeartbeatRateTxt.setName("HeartbeatRateTxt");
 	            // Shares x 104 and width 55 with the node id field and the baud combo box, so the
 	            // three inputs line up in one column.
 	            ivjHeartbeatRateTxt.setBounds(OSAdjustment.rect(new Rectangle(104, 192, 55, 20)));
 	            ivjHeartbeatRateTxt.setEnabled(true);
 	        }
 	        catch (java.lang.Throwable ivjExc)
 	        {
 	            handleException(ivjExc);
 	        }
 	    }
 	    return ivjHeartbeatRateTxt;
 	}
    
 //--------------------------------------------------------------------------------------------------------------
 private JLabel getHeartbeatRateUnitLbl()
 	{
 	    if ( ivjHeartbeatRateUnitLbl == null )
 	    {
 	        try
 	        {
 	        	ivjHeartbeatRateUnitLbl = new JLabel();
 	        	ivjHeartbeatRateUnitLbl.setName("HeartbeatRateUnitLbl");
 	        	ivjHeartbeatRateUnitLbl.setText("milliseconds");
 	        	ivjHeartbeatRateUnitLbl.setBounds(OSAdjustment.rect(new Rectangle(173, 194, 88, 14)));
 	        }
 	        catch (java.lang.Throwable ivjExc)
 	        {
 	            handleException(ivjExc);
 	        }
 	    }
 	    return ivjHeartbeatRateUnitLbl;
 	}
 
//-----------------------------------------------------------------------------------------------------------
private JSeparator getJSeparator1()
{
    if ( ivjJSeparator1 == null )
    {
        try
        {
           ivjJSeparator1 = new JSeparator();
           ivjJSeparator1.setName("JSeparator1");
           // Width 500 spans the center area: the 528-pixel panel minus two 12-pixel side spacers
           // leaves 504 pixels.
           ivjJSeparator1.setBounds(OSAdjustment.rect(new Rectangle(1, 129, 500, 3)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator1;
}


//------------------------------------------------------------------------------------------------------------
private JSeparator getJSeparator2()
{
    if ( ivjJSeparator2 == null )
    {
        try
        {
           ivjJSeparator2 = new JSeparator();
           ivjJSeparator2.setName("JSeparator2");
           // The x of -2 lets the line start 2 pixels left of the center panel's edge, where it is
           // clipped.
           ivjJSeparator2.setBounds(OSAdjustment.rect(new Rectangle(-2, 336, 500, 3)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJSeparator2;
}

//---------------------------------------------------------------------------------------------------------
private JTextPane getJTextPane1()
{
    if ( ivjJTextPane1 == null )
    {
        try
        {
           ivjJTextPane1 = new JTextPane();
           ivjJTextPane1.setName("JTextPane1");
           // The text ends with a newline, so the pane shows a blank last line inside its 82-pixel
           // height.
           ivjJTextPane1.setText("Note:\n" +
    	    "If J1939 CAN control is enabled, the ignition will not run: \n" +
    	    "- if there is no healthy CAN bus communication\n" +
    	    "- until a CAN message setting the Global Timing and Energy has been received\n" );
           ivjJTextPane1.setBackground(SystemColor.activeCaptionBorder);
           // Style 0 is Font.PLAIN.
           ivjJTextPane1.setFont(new Font("dialog", 0, 12));
           ivjJTextPane1.setBounds(OSAdjustment.rect(new Rectangle(1, 43, 500, 82)));
           // Not editable and disabled, so the user can neither change nor select the note text.
           ivjJTextPane1.setEditable(false);
           ivjJTextPane1.setEnabled(false);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJTextPane1;
}
 

//---------------------------------------------------------------------------------------------------------
private JTextPane getJTextPane11()
	{
	    if ( ivjJTextPane11 == null )
	    {
	        try
	        {
	           ivjJTextPane11 = new JTextPane();
	           ivjJTextPane11.setName("JTextPane11");
	           ivjJTextPane11.setText("Note:\n" +
	    	    "If CANopen control is enabled, the ignition will not run: \n" +
	    	    "- if there is no healthy CAN bus communication\n" +
	    	    "- until a CAN message setting the Global Timing and Energy has been received\n" );
	           ivjJTextPane11.setBackground(SystemColor.activeCaptionBorder);
	           ivjJTextPane11.setFont(new Font("dialog", 0, 12));
	           // Placed 2 pixels right of the first note and starting at y 247, below the baud
	           // rate row, as the CANopen section's note.
	           ivjJTextPane11.setBounds(OSAdjustment.rect(new Rectangle(2, 247, 500, 82)));
	           ivjJTextPane11.setEditable(false);
	           ivjJTextPane11.setEnabled(false);
	        }
	        catch (java.lang.Throwable ivjExc)
	        {
	            handleException(ivjExc);
	        }
	    }
	    return ivjJTextPane11;
	}


//------------------------------------------------------------------------------------------------------------
private JLabel getNodeIdLbl()
{
    if ( ivjNodeIdLbl == null )
    {
        try
        {
           ivjNodeIdLbl = new JLabel();
           ivjNodeIdLbl.setName("NodeIdLbl");
           ivjNodeIdLbl.setText("Node Id:");
           ivjNodeIdLbl.setBounds(OSAdjustment.rect(new Rectangle(0, 166, 80, 14)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjNodeIdLbl;
}

//------------------------------------------------------------------------------------------------------------
private JTextField getNodeIdTxt()
{
    if ( ivjNodeIdTxt == null )
    {
        try
        {
            ivjNodeIdTxt = new JTextField();
            ivjNodeIdTxt.setName("NodeIdTxt");
            // Same column as the heartbeat field (x 104) and 6 pixels above it; its label shares
            // the same y of 166.
            ivjNodeIdTxt.setBounds(OSAdjustment.rect(new Rectangle(104, 166, 55, 20)));
            ivjNodeIdTxt.setEnabled(true);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjNodeIdTxt;
}


//--------------------------------------------------------------------------------------------------------------
private JPanel getNorthPanel()
{
    if ( ivjNorthPanel == null )
    {
        try
        {
            ivjNorthPanel = new JPanel();
            ivjNorthPanel.setName("NorthPanel");
            // BorderLayout stretches north and south panels to full width, so only the 12-pixel
            // height matters.
            ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
            ivjNorthPanel.setLayout(null);
            ivjNorthPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
            ivjNorthPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
       }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjNorthPanel;
}

//-----------------------------------------------------------------------------------------------------------
private JPanel getSouthPanel()
{
    if ( ivjSouthPanel == null )
    {
        try
        {
           ivjSouthPanel = new JPanel();
           ivjSouthPanel.setName("SouthPanel");
           ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new Dimension(0, 12)));
           ivjSouthPanel.setLayout(null);
           ivjSouthPanel.setMinimumSize(OSAdjustment.dim(new Dimension(0, 12)));
           ivjSouthPanel.setMaximumSize(OSAdjustment.dim(new Dimension(0, 12)));
         }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjSouthPanel;
}


//-------------------------------------------------------------------------------------------------------------
private JPanel getWestPanel()
{
    if ( ivjWestPanel == null )
    {
        try
        {
            ivjWestPanel = new JPanel();
            ivjWestPanel.setName("WestPanel");
            ivjWestPanel.setPreferredSize(OSAdjustment.dim(new Dimension(12, 0)));
            ivjWestPanel.setLayout(null);
            ivjWestPanel.setMinimumSize(OSAdjustment.dim(new Dimension(12, 0)));
            ivjWestPanel.setMaximumSize(OSAdjustment.dim(new Dimension(12, 0)));
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjWestPanel;
}


//--------------------------------------------------------------------------------------------------
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception)
{
     // Prints to standard output and returns, so each getter goes on and returns its field, which
     // may be null or only partly set up.
     System.out.println("--------- UNCAUGHT EXCEPTION ---------");
     exception.printStackTrace(System.out);
}


//------------------------------------------------------------------------------------------------------------------
private void initialize()
{
    try
    {
        // The component name is "CanCfgPanel", not the class name; anything finding the panel by
        // name must use this string.
        setName("CanCfgPanel");
        setLayout(new java.awt.BorderLayout());
        // At 528 by 420 (before OS adjustment), the 12-pixel spacers leave the center 504 by 396,
        // enough for the 500-wide notes and the bottom checkbox ending at y 362.
        setSize(OSAdjustment.dim(new java.awt.Dimension(528, 420)));
        add(getWestPanel(), java.awt.BorderLayout.WEST);
        add(getNorthPanel(), java.awt.BorderLayout.NORTH);
        add(getEastPanel(), java.awt.BorderLayout.EAST);
        add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
        // Center is added last, but BorderLayout places by region, not by add order.
        add(getCenterPanel(), java.awt.BorderLayout.CENTER);
    }
    catch (java.lang.Throwable ivjExc)
    {
        handleException(ivjExc);
    }

    // Create the controllers

    addController( new TextFieldController(getCanIdentifierTxt(), getCanIdentifierLbl()),
              "MOD_ID", false );
    		// These controller calls are outside the try above, so an exception from them reaches
    		// the constructor's caller instead of being printed.
    		addController( new ComboBoxController(getCanBaudrateComboBox(), new String[]{"1","2","3","4"}),
              "CanBaud", false );
    		// Each text field's controller also gets the label beside it; the string after it is
    		// the parameter name the controller is registered under.
    		addController( new TextFieldController(getNodeIdTxt(), getNodeIdLbl()),
    				"NodeId", false );
    		addController( new TextFieldController(getHeartbeatRateTxt(), getHeartbeatRateLbl()),
    				"CopHeart", false );
 
}


/**
 * Needs a non-null pConfig, since getParameterNamespace is called on it directly. Steps: value
 * listener first, then the write-constraint delegate, then parametersAvailable with the namespace,
 * and last the checkbox controller over the same namespace and the three checkboxes.
 */
public void initializeControllers ( Configuration pConfig,
                                    ControllerWriteConstraintChangeListener writeLockListener )
{
    // Register to listen to controller value changes
    addControllerValueChangeListener ( pConfig );

    // Establish a delegate to listen to controller writability changes
    setControllerWriteConstraintChangeListener (writeLockListener);

    // Enable the controllers
    parametersAvailable( pConfig.getParameterNamespace() );

    // Calling this method again builds a new checkbox controller and replaces the reference held
    // here.
    _canCheckBoxController = new CanCheckboxController(pConfig.getParameterNamespace(), pConfig, getEnableCanBusChkBox(),
    		getEnableCanOpenBusChkBox(), getDisableCanBusChkBox());
}


/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
    try
    {
        /* Create the frame */
        javax.swing.JFrame frame = new javax.swing.JFrame();
        // Built without initializeControllers, so the fields and checkboxes show defaults and stay
        // unlinked to any configuration.
        final IC920v2CanOpenCfgEditPanel aIC920v2CanOpenCfgEditPanel = new IC920v2CanOpenCfgEditPanel();
        frame.setContentPane(aIC920v2CanOpenCfgEditPanel);
        frame.setSize(aIC920v2CanOpenCfgEditPanel.getSize());
        /* Add a window listener for close events */
        frame.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
              System.exit(0);
            };
        });
        // Insets are read after the frame is shown, so they hold the real border sizes used in the
        // resize below.
        frame.show();
        java.awt.Insets insets = frame.getInsets();
        // Grows the frame by its borders so the content pane keeps the panel's size; with insets
        // of 30 top and 8 elsewhere, 528 by 420 becomes 544 by 458.
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
        frame.setVisible(true);
    }
    catch (java.lang.Throwable exception)
    {
        // Any failure while building or showing the frame is printed here, and main then returns
        // without a window.
        System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
        exception.printStackTrace(System.out);
    }
}
}
