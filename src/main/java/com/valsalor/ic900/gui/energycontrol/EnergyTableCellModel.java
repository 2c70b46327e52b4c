/*
 * Binds one table cell to a named parameter and shows its value as the parameter's displayable
 * string. It registers for communication status on construction, resolves the parameter and adds
 * it to the live parameter group when parameters become available, and clears it when they go
 * away. Each incoming value is stored, and the owning table is told on the event thread to redraw
 * the cell at the row and column last set by setIndex.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.SwingUtilities;

public class EnergyTableCellModel extends SingleParameterController implements TableCellModel, ParameterCommunicationStatusListener {
  private final String _paramName;
  private final boolean _isEditable;
  /**
   * Placeholder shown before any value arrives and after clearValue.
   */
  private String _value = "?";
  private TableCellUpdateListener _cellUpdateListener;
  private int _rowIndex;
  private int _columnIndex;

  public EnergyTableCellModel(final String paramName, final boolean isEditable, TableCellUpdateListener cellUpdateListener) {
    _cellUpdateListener = cellUpdateListener;
    _paramName = paramName;
    _isEditable = isEditable;
    try {
      // An interrupted registration is dropped, leaving the cell unregistered.
      Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
    } catch (InterruptedException e) {}
  }

  public void bandwidthNeeded() throws InterruptedException {
  }

  public void bandwidthNotNeeded() throws InterruptedException {
  }

  public void clearValue() {
    _value = "?";
  }

  public void disable() {
  }

  public void dispose() {
    super.dispose();
    
    // Removal from the application's listeners happens later on the event thread, after
    // super.dispose has run.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          Application.getSingleton().removeParameterCommunicationStatusListener(EnergyTableCellModel.this);
        }
      }
    );
  }
  

  public void enable() {
  }

  public String getCellText() {
    return _value;
  }

  public String getValueFromComponent() {
    return getCellText();
  }

  public boolean isEditable() {
    // Needs the flag plus a bound parameter that holds a value, so even a cell built as editable
    // reads as not editable before its parameter has a value.
    if( (_param != null) && (_param.isValued()== true) )
      return _isEditable;
    else 
      return false;
  }

  public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
    try {
      // A missing parameter aborts with an unchecked exception carrying only its message.
      setParameter(paramNamespace.parameter(_paramName));
      Application.getSingleton().getLiveParamGroupMgr().addToGroup(_param, 250);
    } catch (ParameterNotAvailableException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  public void parametersUnavailable() throws InterruptedException {
    clearParameter();
  }

  public void setCellUpdateListener(final TableCellUpdateListener tableCellUpdateListener) {
    _cellUpdateListener = tableCellUpdateListener;
  }

  /*
   * This is used in table cell renderer to display energy parameter values.  
   */
  public void setComponentValue(final DataType dataType) {

    _value = dataType.displayableString();
    
    // Notification runs later on the event thread, skips a listener cleared by removeRow, and
    // reports the indexes current when it runs.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          if (_cellUpdateListener != null)
            _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
        }
      }
    );
  }

  public void setIndex(final int rowIndex, final int columnIndex) {
    _rowIndex = rowIndex;
    _columnIndex = columnIndex;
  }
  public void writeValue(final String value) throws InterruptedException {
    // An empty entry writes nothing and only redraws the cell.
    if(value.equals("")) {
      _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
    }
    else {
      if (isParameterAvailable())
      {
        // The typed text is stored before writing, so getCellText and getValueFromComponent return
        // it at once, until the next value arrives.
        _value = value;
        setParamValue();
      }
    }
  }
}
