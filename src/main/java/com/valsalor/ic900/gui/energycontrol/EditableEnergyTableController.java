/*
 * Builds and rebuilds two tables of per-coil energy settings: coils 1 to 12 in one and 13 to 24 in
 * the other, sized from NUMBER_OF_CYLINDERS. parametersAvailable subscribes to that parameter and
 * AUTO_E. When both hold values and a write-constraint listener is set,
 * parameterChangedNotification or setControllerWriteConstraintChangeListener queues setTable on
 * the Swing event thread. setTable installs fresh models, a shared editor and renderer, and
 * write-constraint controllers for the offset column. parametersAvailable and
 * parametersUnavailable enable and disable the shared renderer, and dispose releases the models
 * and controllers.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.gui.controllers.ControllerWriteConstraintChangeListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class EditableEnergyTableController implements ParameterCommunicationStatusListener, ParameterValueChangedListener
{
	private       Parameter                         _numCoilsParam;
	private       Parameter                         _autoEParam;
	private final JTable                            _coil1To12Table;
	private final JTable                            _coil13To24Table;
	private       ControllerWriteConstraintChangeListener _listener;	
	
	/**
	 * Only the two Offsets controllers are created and disposed by the code here; they bind column
	 * 1 of each table to the offset parameter names.
	 */
	private EditableEnergyTableWriteConstraintController 
	_editableEnergyTable1To12OffsetsWriteConstraintController;
	private EditableEnergyTableWriteConstraintController 
	_editableEnergyTable1To12SDWriteConstraintController;
	private EditableEnergyTableWriteConstraintController 
	_editableEnergyTable13To24OffsetsWriteConstraintController;
	private EditableEnergyTableWriteConstraintController 
	_editableEnergyTable13To24SDWriteConstraintController;
	
	/**
	 * Pixel widths for the coil-number and offset columns; column 2 receives whatever width is
	 * left.
	 */
	private static final int      COLUMN_0_WIDTH                = 60;
	private static final int      COLUMN_1_WIDTH                = 60;
	
	/**
	 * Entry i names the offset parameter for coil i+1. Odd coil numbers use OFFSET_ODD and even
	 * ones OFFSET_EVEN.
	 */
	private static final String[] COIL_1_TO_12_OFFSETS          = {"OFFSET_ODD[1]", 
																   "OFFSET_EVEN[2]", 
																   "OFFSET_ODD[3]", 
																   "OFFSET_EVEN[4]", 
																   "OFFSET_ODD[5]", 
																   "OFFSET_EVEN[6]", 
																   "OFFSET_ODD[7]", 
																   "OFFSET_EVEN[8]", 
																   "OFFSET_ODD[9]", 
																   "OFFSET_EVEN[10]", 
																   "OFFSET_ODD[11]", 
																   "OFFSET_EVEN[12]"};
	
	/**
	 * Entry i names the offset parameter for coil i+13, following the same odd/even pattern.
	 */
	private static final String[] COIL_13_TO_24_OFFSETS         = {"OFFSET_ODD[13]", 
		                                                           "OFFSET_EVEN[14]", 
		                                                           "OFFSET_ODD[15]", 
		                                                           "OFFSET_EVEN[16]", 
		                                                           "OFFSET_ODD[17]", 
		                                                           "OFFSET_EVEN[18]", 
		                                                           "OFFSET_ODD[19]", 
		                                                           "OFFSET_EVEN[20]", 
		                                                           "OFFSET_ODD[21]", 
		                                                           "OFFSET_EVEN[22]", 
		                                                           "OFFSET_ODD[23]", 
		                                                           "OFFSET_EVEN[24]"};
	
	/**
	 * Entry i names the spark-duration parameter for coil i+1, alternating between ODD_DM and
	 * EVEN_DM.
	 */
	private static final String[] COIL_1_TO_12_SPARK_DURATIONS  = {"ODD_DM[1]", 
																   "EVEN_DM[2]", 
																   "ODD_DM[3]", 
																   "EVEN_DM[4]", 
																   "ODD_DM[5]", 
																   "EVEN_DM[6]", 
																   "ODD_DM[7]", 
																   "EVEN_DM[8]", 
																   "ODD_DM[9]", 
																   "EVEN_DM[10]", 
																   "ODD_DM[11]", 
																   "EVEN_DM[12]"};
	
    /**
     * Entry i names the spark-duration parameter for coil i+13.
     */
    private static final String[] COIL_13_TO_24_SPARK_DURATIONS = {"ODD_DM[13]", 
		                                                           "EVEN_DM[14]", 
		                                                           "ODD_DM[15]", 
		                                                           "EVEN_DM[16]", 
		                                                           "ODD_DM[17]", 
		                                                           "EVEN_DM[18]", 
		                                                           "ODD_DM[19]", 
		                                                           "EVEN_DM[20]", 
		                                                           "ODD_DM[21]", 
		                                                           "EVEN_DM[22]", 
		                                                           "ODD_DM[23]", 
		                                                           "EVEN_DM[24]"};

	public EditableEnergyTableController(JTable coil1To12Table, JTable coil13To24Table)
	{
		_coil1To12Table = coil1To12Table;
		_coil13To24Table = coil13To24Table;
	}

	/**
	 * The bandwidth callbacks require no action from this controller.
	 */
	public void bandwidthNeeded() throws InterruptedException 
	{
		
	}

	public void bandwidthNotNeeded() throws InterruptedException 
	{
		
	}

	/**
	 * Only EditableEnergyTableModel instances installed by setTable are disposed here.
	 */
	public void dispose() 
	{
		// Listeners go first, which also nulls _numCoilsParam, so a rebuild already queued before
		// dispose returns without doing anything.
		removeListeners();
		if(_coil1To12Table.getModel() instanceof EditableEnergyTableModel)
		{
			((EditableEnergyTableModel)_coil1To12Table.getModel()).dispose();
		}
		if(_coil13To24Table.getModel() instanceof EditableEnergyTableModel)
		{
			((EditableEnergyTableModel)_coil13To24Table.getModel()).dispose();
		}
		disposeWriteConstraintControllers();
	}

	private void disposeWriteConstraintControllers()
	{
		// Each controller is checked for null, so this runs safely before the first setTable and
		// again on every rebuild.
		if(_editableEnergyTable1To12OffsetsWriteConstraintController != null)
		{
			_editableEnergyTable1To12OffsetsWriteConstraintController.dispose();
			_editableEnergyTable1To12OffsetsWriteConstraintController = null;
		}
		if(_editableEnergyTable13To24OffsetsWriteConstraintController != null)
		{
			_editableEnergyTable13To24OffsetsWriteConstraintController.dispose();
			_editableEnergyTable13To24OffsetsWriteConstraintController = null;
		}
	}

	public boolean parameterChangedNotification() throws InterruptedException 
	{
		// No rebuild happens until both parameters hold values and a write-constraint listener has
		// been set.
		if(!_autoEParam.isValued() || !_numCoilsParam.isValued() || _listener == null)
		{
			return false;
		}

		// setTable touches Swing components, so it is queued on the event dispatch thread rather
		// than run on the notifying thread. The method returns false whether or not a rebuild was
		// queued.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try 
				{
					setTable();
				} 
				catch (InterruptedException e) 
				{

				}
			}
		});

		return false;
	}
	
	public void parametersAvailable(ParameterNamespace paramNamespace) 
	{
		try
        {
			// NUMBER_OF_CYLINDERS supplies the row count used by setModel.
			_numCoilsParam = paramNamespace.parameter("NUMBER_OF_CYLINDERS");	
			_autoEParam = paramNamespace.parameter("AUTO_E");
			_numCoilsParam.addValueChangedListener(this);
			_autoEParam.addValueChangedListener(this);
			// Values are requested after registration, so their arrival triggers
			// parameterChangedNotification.
			_numCoilsParam.updateValue();
			_autoEParam.updateValue();
        } 
		catch (ParameterNotAvailableException e) 
		{
	        throw new RuntimeException(e.getMessage());
        } 
		catch (InterruptedException e) 
		{
			
        }

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run() 
			{
				// The tables are touched only once both have columns. The renderer of cell (0,0)
				// is then enabled and the rows are refreshed. After setTable, that same
				// right-aligned renderer serves columns 0 to 2.
				if(_coil1To12Table.getColumnModel().getColumnCount() > 0 && 
				   _coil13To24Table.getColumnModel().getColumnCount() > 0)
				{
				    ((DefaultTableCellRenderer)_coil1To12Table.getCellRenderer(0, 0)).setEnabled(true);
				    ((AbstractTableModel)_coil1To12Table.getModel()).
				    	fireTableRowsUpdated(0, _coil1To12Table.getModel().getRowCount());

				    ((DefaultTableCellRenderer)_coil13To24Table.getCellRenderer(0, 0)).setEnabled(true);
				    ((AbstractTableModel)_coil13To24Table.getModel()).
				    	fireTableRowsUpdated(0, _coil13To24Table.getModel().getRowCount());
				}
			}
		});
	}

	public void parametersUnavailable() 
	{
		// Unsubscribing nulls both parameter fields. That stops further rebuilds, and makes
		// setTable return early for any rebuild already queued.
		removeListeners();

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run() 
			{
				// This mirrors parametersAvailable, but disables the renderer so the tables appear
				// inactive.
				if(_coil1To12Table.getColumnModel().getColumnCount() > 0 && 
				   _coil13To24Table.getColumnModel().getColumnCount() > 0)
				{
				    ((DefaultTableCellRenderer)_coil1To12Table.getCellRenderer(0, 0)).setEnabled(false);
				    ((AbstractTableModel)_coil1To12Table.getModel()).
				    	fireTableRowsUpdated(0, _coil1To12Table.getModel().getRowCount());

				    ((DefaultTableCellRenderer)_coil13To24Table.getCellRenderer(0, 0)).setEnabled(false);
				    ((AbstractTableModel)_coil13To24Table.getModel()).
				    	fireTableRowsUpdated(0, _coil13To24Table.getModel().getRowCount());
				}
			}
		});
	}
	
	private void removeListeners()
    {
		// The null checks let dispose and parametersUnavailable both call this in either order.
		if(_numCoilsParam != null)
		{
			_numCoilsParam.removeValueChangedListener(this);
			_numCoilsParam = null;
		}
		
		if(_autoEParam != null)
		{
			_autoEParam.removeValueChangedListener(this);
			_autoEParam = null;
		}
    }
	
	/**
	 * A single editor instance is installed on the same column of both tables.
	 */
	private void setCellEditor(int column, EnergyTableTextCellEditor editor)
	{
		(_coil1To12Table.getColumnModel().getColumn(column)).setCellEditor(editor);
		(_coil13To24Table.getColumnModel().getColumn(column)).setCellEditor(editor);
	}

	private void setCellRenderer(int column, DefaultTableCellRenderer renderer)
	{
		(_coil1To12Table.getColumnModel().getColumn(column)).setCellRenderer(renderer);
		(_coil13To24Table.getColumnModel().getColumn(column)).setCellRenderer(renderer);
	}
	
	private void setColumnWidth(int column, int width)
	{
		(_coil1To12Table.getColumnModel().getColumn(column)).setWidth(width);
		(_coil13To24Table.getColumnModel().getColumn(column)).setWidth(width);
	}

	/**
	 * This must follow parametersAvailable, since _autoEParam is read directly. If the values have
	 * not arrived yet, the next parameterChangedNotification performs the rebuild instead.
	 */
	public void setControllerWriteConstraintChangeListener(ControllerWriteConstraintChangeListener listener) 
	{
		_listener = listener;
		
		if(_autoEParam.isValued() && _numCoilsParam.isValued())
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run() 
				{
					try 
					{
						setTable();
					} 
					catch (InterruptedException e) 
					{

					}
				}
			});
		}
	}
	
	private void setModel() throws InterruptedException 
	{
		// Both models are built from scratch on every call.
		EditableEnergyTableModel coil1To12TableModel = new EditableEnergyTableModel(3);
		EditableEnergyTableModel coil13To24TableModel = new EditableEnergyTableModel(3);
		
		// For 16 coils, coils 1 to 12 go into the first model from array entries 0 to 11. Coils 13
		// to 16 go into the second model from entries 0 to 3. A count above 24 runs past the
		// 12-entry arrays and throws ArrayIndexOutOfBoundsException.
		for(int i = 0; i < ((CharacterDataType)_numCoilsParam.value()).getValue(); i++)
		{
			if(i < 12)
			{
				coil1To12TableModel.addRow(i + 1, COIL_1_TO_12_OFFSETS[i], COIL_1_TO_12_SPARK_DURATIONS[i]);
			}
			else
			{
				coil13To24TableModel.addRow(i + 1, COIL_13_TO_24_OFFSETS[i - 12], 
						COIL_13_TO_24_SPARK_DURATIONS[i - 12]);
			}
		}

		// A plain EnergyTableModel or an EditableEnergyTableModel being replaced is disposed here.
		if(_coil1To12Table.getModel().getClass() == EnergyTableModel.class)
		{
		    ((EnergyTableModel)_coil1To12Table.getModel()).dispose();
		}
		else if(_coil1To12Table.getModel() instanceof EditableEnergyTableModel)
		{
		    ((EditableEnergyTableModel)_coil1To12Table.getModel()).dispose();
		}
		if(_coil13To24Table.getModel().getClass() == EnergyTableModel.class)
		{
		    ((EnergyTableModel)_coil13To24Table.getModel()).dispose();
		}
		else if(_coil13To24Table.getModel() instanceof EditableEnergyTableModel)
		{
		    ((EditableEnergyTableModel)_coil13To24Table.getModel()).dispose();
		}
		
		// The new models are installed only after the old ones have been disposed.
		_coil1To12Table.setModel(coil1To12TableModel);
		_coil13To24Table.setModel(coil13To24TableModel);
	}
	
	private void setTable() throws InterruptedException 
	{
		// _numCoilsParam is null after removeListeners, which turns a queued rebuild into a no-op.
		if(_numCoilsParam == null)
		{
			return;
		}
		setModel();
		// The controllers below cast getCellEditor(0, 1) to EnergyTableTextCellEditor, so this
		// editor must be installed before they are created.
		setCellEditor(1, new EnergyTableTextCellEditor());

		// One right-aligned renderer is shared by columns 0, 1 and 2 of both tables. Enabling or
		// disabling it affects all of them at once.
		DefaultTableCellRenderer alignedCellRenderer = new DefaultTableCellRenderer();
		alignedCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		setCellRenderer(0, alignedCellRenderer);
		setCellRenderer(1, alignedCellRenderer);

		// The previous constraint controllers are disposed before their replacements are created.
		disposeWriteConstraintControllers();
		
		// Each controller ties the column 1 editor's text field and the offset parameter names for
		// its table to _listener.
		_editableEnergyTable1To12OffsetsWriteConstraintController =
			new EditableEnergyTableWriteConstraintController(null, COIL_1_TO_12_OFFSETS,
				((EnergyTableTextCellEditor)_coil1To12Table.getCellEditor(0, 1)).getTextField(), 
				_coil1To12Table, 1, _listener);
		
		_editableEnergyTable13To24OffsetsWriteConstraintController = 
			new EditableEnergyTableWriteConstraintController(null, COIL_13_TO_24_OFFSETS,
				((EnergyTableTextCellEditor)_coil13To24Table.getCellEditor(0, 1)).getTextField(), 
				_coil13To24Table, 1, _listener);

		setColumnWidth(0, COLUMN_0_WIDTH);
		setColumnWidth(1, COLUMN_1_WIDTH);
		// Column 2 gets the first table's remaining width, applied to both tables. For a table 400
		// px wide with 3 columns, that is 400 - 60 - 60 - 3 = 277.
		setColumnWidth(2, _coil1To12Table.getWidth() - COLUMN_0_WIDTH - COLUMN_1_WIDTH - _coil1To12Table.getColumnCount());
		setCellRenderer(2, alignedCellRenderer);
	}
}
