/*
 * Rebuilds an editable timing-offset table whenever the NUMBER_OF_CYLINDERS parameter changes,
 * with one row per cylinder named from OFFSETS. Each value change posts setTable to the Swing
 * event thread. setTable replaces the model (disposing the old one), installs editors and
 * renderers, replaces the registered PositiveOnlyWriteConstraintController and sets the column
 * widths. Parameter availability toggles the shared cell renderer's enabled state and repaints the
 * rows. dispose removes the parameter listener, disposes the current model and unregisters the
 * constraint controller.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class EditableTimingOffsetTableController
    implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
    private PositiveOnlyWriteConstraintController _positiveOnlyTimingWriteConstraintController;    
    private Parameter _numCoilsParam;
    private final JTable _table;
    private ControllerWriteConstraintChangeListener _listener;
    private static final int COLUMN_0_WIDTH = 60;
    private static final int COLUMN_1_WIDTH = 60;
    /**
     * Row i uses OFFSETS[i], so the cylinder count must not exceed these 24 names.
     */
    private static final String[] OFFSETS = 
    {
    "I_TIMING[1]", "I_TIMING[2]", "I_TIMING[3]", "I_TIMING[4]", "I_TIMING[5]", "I_TIMING[6]", "I_TIMING[7]", "I_TIMING[8]",
            "I_TIMING[9]", "I_TIMING[10]", "I_TIMING[11]", "I_TIMING[12]", "I_TIMING[13]", "I_TIMING[14]", "I_TIMING[15]",
            "I_TIMING[16]", "I_TIMING[17]", "I_TIMING[18]", "I_TIMING[19]", "I_TIMING[20]", "I_TIMING[21]", "I_TIMING[22]",
            "I_TIMING[23]", "I_TIMING[24]"
    };
    
    public EditableTimingOffsetTableController(JTable table) throws InterruptedException
    {
        _table = table;
    }
    
    public void bandwidthNeeded() throws InterruptedException
    {
    }
    
    public void bandwidthNotNeeded() throws InterruptedException
    {
    }
    
    public void dispose()
    {
        removeListeners();
        // The table may still hold a model of another type, which this controller does not
        // dispose.
        if(_table.getModel() instanceof EditableTimingOffsetTableModel)
        {
            ((EditableTimingOffsetTableModel)_table.getModel()).dispose();
        }
        removeWriteConstraintController();
    }
    
    private void removeWriteConstraintController()
    {
        if(_positiveOnlyTimingWriteConstraintController != null)
        {
            Application.getSingleton().removeParameterCommunicationStatusListener(
                _positiveOnlyTimingWriteConstraintController);
            _positiveOnlyTimingWriteConstraintController = null;
        }        
    }
    
    public boolean parameterChangedNotification() throws InterruptedException
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    // parametersUnavailable may clear the field before this deferred runnable
                    // runs; then no rebuild happens.
                    if(_numCoilsParam != null)
                    {
                        setTable();
                    }
                }
                catch(InterruptedException e)
                {
                    
                }
            }
        });
        return false;
    }
    
    public void parametersAvailable(com.valsalor.servlink.parameternamespace.ParameterNamespace paramNamespace)
        throws InterruptedException
    {
        try
        {
            _numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");
            _numCoilsParam.addValueChangedListener(this);
            _numCoilsParam.updateValue();
        }
        catch(ParameterNotAvailableException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Columns exist only after a model has been set. Renderer (0,0) is the
                // right-aligned renderer shared with column 1, so both columns change together.
                if(_table.getColumnModel().getColumnCount() > 0)
                {
                    ((DefaultTableCellRenderer)_table.getCellRenderer(0,0)).setEnabled(true);
                    ((AbstractTableModel)_table.getModel()).fireTableRowsUpdated(0, _table.getModel().getRowCount());
                }
            }
        });
    }
    
    public void parametersUnavailable() throws InterruptedException
    {
        // Clearing the parameter first stops further rebuilds; the existing rows stay and are
        // shown disabled.
        removeListeners();
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if(_table.getColumnModel().getColumnCount() > 0)
                {
                    ((DefaultTableCellRenderer)_table.getCellRenderer(0,0)).setEnabled(false);
                    ((AbstractTableModel)_table.getModel()).fireTableRowsUpdated(0, _table.getModel().getRowCount());
                }
            }
        });
    }
    
    private void removeListeners()
    {
        if(_numCoilsParam != null)
        {
            _numCoilsParam.removeValueChangedListener(this);
            _numCoilsParam = null;
        }
    }
    
    
    private void setCellEditor(int column, DefaultCellEditor editor)
    {
        _table.getColumnModel().getColumn(column).setCellEditor(editor);
    }
    
    private void setCellRenderer(int column, DefaultTableCellRenderer renderer)
    {
        _table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }
    
    private void setColumnWidth(int column, int width)
    {
        _table.getColumnModel().getColumn(column).setWidth(width);
    }
    
    public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener)
    {
        _listener = listener;
    }    
    
    private void setModel() throws InterruptedException
    {
        EditableTimingOffsetTableModel tableModel = new EditableTimingOffsetTableModel();
        // The count is read as a character value. For example, 6 gives rows for coils 1 to 6 bound
        // to I_TIMING[1] to I_TIMING[6], and 0 gives an empty table.
        for(int i = 0; i < ((CharacterDataType)_numCoilsParam.value()).getValue(); i++)
        {
            tableModel.addRow(i+1, OFFSETS[i]);
        }
        // The previous model is disposed before it is replaced.
        if(_table.getModel().getClass() == TimingOffsetTableModel.class)
        {
            ((TimingOffsetTableModel)_table.getModel()).dispose();
        }
        else if(_table.getModel() instanceof EditableTimingOffsetTableModel)
        {
            ((EditableTimingOffsetTableModel)_table.getModel()).dispose();
        }
        // Setting a new model makes JTable recreate its columns by default, dropping any editors
        // and renderers set earlier.
        _table.setModel(tableModel);
    }
    
    private void setTable() throws InterruptedException
    {
        // The model comes first because it resets the columns that the following editors,
        // renderers and widths are set on.
        setModel();  
        setCellEditor(1, new TimingOffsetTableCellEditor());
        setCellEditor(2, new DefaultCellEditor(new JComboBox(new Object[]{"\u00b0Advance", "\u00b0Retard"})));
        DefaultTableCellRenderer alignedCellRenderer = new DefaultTableCellRenderer();
        alignedCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        setCellRenderer(0, alignedCellRenderer);
        setCellRenderer(1, alignedCellRenderer);
        // This must follow setCellEditor for column 1, because the constraint controller takes its
        // text field from that editor.
        setWriteConstraintControllers();
        setColumnWidth(0, COLUMN_0_WIDTH);
        setColumnWidth(1, COLUMN_1_WIDTH);
        // Column 2 takes the remaining width minus one pixel per column; for a 218-pixel table
        // that gives 218 - 60 - 60 - 3 = 95.
        setColumnWidth(2, _table.getWidth() - COLUMN_0_WIDTH - COLUMN_1_WIDTH - _table.getColumnModel().getColumnCount());
    }
    
    private void setWriteConstraintControllers()
    {
        try
        {
            // The previous constraint controller is unregistered first, so each rebuild leaves
            // only one registered.
            removeWriteConstraintController();
            // It is built with the listener stored at this moment; a listener set later applies
            // only from the next rebuild.
            _positiveOnlyTimingWriteConstraintController = new PositiveOnlyWriteConstraintController(
                Constants.TWO_DECIMAL_FORMAT, OFFSETS,
                ((TimingOffsetTableCellEditor)_table.getCellEditor(0,1)).getTextField(), _table, 1, _listener, 1.0f);
            Application.getSingleton().addParameterCommunicationStatusChangedListener(
                _positiveOnlyTimingWriteConstraintController);
        }
        catch(InterruptedException e)
        {
        
        }
    }
}
