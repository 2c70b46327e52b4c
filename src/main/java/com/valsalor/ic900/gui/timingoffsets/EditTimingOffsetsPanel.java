/*
 * Builds a fixed-layout panel holding an UpdatingTable inside a scroll pane and a Close button,
 * and owns the EditableTimingOffsetTableController that fills that table. Components are created
 * lazily by their getters, and initialize calls them in an order that lets the table and the
 * scroll pane reference each other. Parameter availability, unavailability and the
 * write-constraint listener are handed to the superclass first and then forwarded to the
 * controller. dispose releases the controller once. main shows the panel alone in a frame.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.gui.table.UpdatingTable;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

class EditTimingOffsetsPanel
    extends PanelWithControllers
{
    private JButton closeButton = null;
    private EditableTimingOffsetTableController _timingOffsetTableController;
    private UpdatingTable table = null;
    private JScrollPane tableScrollPane = null;

    public EditTimingOffsetsPanel()
    {
        super();
        initialize();
    }

    public void dispose()
    {
        super.dispose();
        // The null check and reset make a second dispose call do nothing for the controller.
        if(_timingOffsetTableController != null)
        {
            _timingOffsetTableController.dispose();
            _timingOffsetTableController = null;
        }
    }

    private JButton getCloseButton()
    {
        if (closeButton == null)
        {
            try
            {
                closeButton = new JButton();
                closeButton.setName("CloseButton");
                closeButton.setMnemonic('C');
                closeButton.setText("Close");
                closeButton.setBounds(com.valsalor.osspecific.OSAdjustment.rect(
                    new java.awt.Rectangle(73, 460, 111, 27)));
                // Pressing the button sends the "close" command to the dispatcher singleton;
                // initActionCommandDispatcher registers who receives it.
                closeButton.setActionCommand("close");
                closeButton.addActionListener(com.valsalor.application.ActionCommandDispatcher.getSingleton());
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return closeButton;
    }

    UpdatingTable getTable()
    {
        if (table == null)
        {
            try
            {
                table = new UpdatingTable();
                table.setName("Table");
                // getTableScrollPane may be mid-creation here, because it calls getTable; the
                // table field is already assigned, so that nested call returns it instead of
                // recursing.
                getTableScrollPane().setColumnHeaderView(table.getTableHeader());
                getTableScrollPane().getViewport().setBackingStoreEnabled(true);
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                table.setPreferredSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(218,436)));
                table.setBackground(Color.white);
                table.setBounds(com.valsalor.osspecific.OSAdjustment.rect(
                    new java.awt.Rectangle(0, 0, 218, 436)));
                table.setRowSelectionAllowed(false);
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return table;
    }

    private JScrollPane getTableScrollPane()
    {
        if (tableScrollPane == null)
        {
            try
            {
                tableScrollPane = new JScrollPane();
                tableScrollPane.setName("TableScrollPane");
                // With both scrollbars off, the table's fixed 218x436 size must fit inside the
                // pane's 222x438 bounds; rows beyond that height cannot be reached.
                tableScrollPane.setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                tableScrollPane.setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                tableScrollPane.setBounds(com.valsalor.osspecific.OSAdjustment.rect(
                    new java.awt.Rectangle(20, 12, 222, 438)));
                // tableScrollPane is assigned before this line, so the nested getTable call can
                // reach getTableScrollPane without creating a second pane.
                getTableScrollPane().setViewportView(getTable());
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return tableScrollPane;
    }

    private void handleException(Throwable exception)
    {
        //Do Nothing
    }

    public void initActionCommandDispatcher(Object listener)
    {
        //Add listener to action command dispatcher
        ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();
        // The given listener receives commands coming from the Close button, which is created here
        // if needed.
        acd.addActionCommandListener(listener,getCloseButton());
    }

    private void initialize()
    {
        try
            {
                setName("EditTimingOffsetsPanel");
                // With no layout manager, each component's setBounds alone decides where it
                // appears.
                setLayout(null);
                setSize(com.valsalor.osspecific.OSAdjustment.dim(new java.awt.Dimension(261, 500)));

                // The scroll pane is built first, and building it also creates the table.
                add(getTableScrollPane(), getTableScrollPane().getName());
                add(getCloseButton(), getCloseButton().getName());
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }

        try
        {
            // Built after the components so the controller binds to the table already placed in
            // the scroll pane.
            _timingOffsetTableController = new EditableTimingOffsetTableController(getTable());
        }
        catch (InterruptedException e)
        {
            handleException(e);
        }
        
        // The controller is assigned before this call, so if it leads to parametersAvailable or
        // parametersUnavailable, the forwarding there finds it.
        initializeParameterCommunicationStatusChangeListener();
    }

    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame();
            EditTimingOffsetsPanel editPanel;

            editPanel = new EditTimingOffsetsPanel();
            frame.setContentPane(editPanel);
            frame.setSize(editPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent e)
            { System.exit(0); };
        });
            frame.show();
            // Insets are read after show() so the window decorations are known; growing the frame
            // by them leaves the content pane at the panel's own size.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top +
                insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
            exception.printStackTrace(System.out);
        }
    }
    
    public void parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace paramNamespace)
    {
        super.parametersAvailable(paramNamespace);
        try
        {
            // The controller looks up the cylinder count; an interruption here is ignored and
            // leaves the table as it was.
            _timingOffsetTableController.parametersAvailable(paramNamespace);
        }
        catch (InterruptedException e)
        {
            //Do nothing
        }
    }
    
    public void parametersUnavailable()
    {
        super.parametersUnavailable();
        try
        {
            _timingOffsetTableController.parametersUnavailable();
        }
        catch (InterruptedException e)
        {
            //Do nothing
        }
    }
    
    public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener)
    {
        super.setControllerWriteConstraintChangeListener(listener);
        // The controller only stores the listener; it takes effect when the table is next rebuilt.
        _timingOffsetTableController.setControllerWriteConstraintChangeListener(listener);
    }
}
