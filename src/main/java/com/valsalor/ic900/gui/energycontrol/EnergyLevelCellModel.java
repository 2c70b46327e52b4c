/*
 * Binds one table cell to a named unsigned-short parameter and shows its value rescaled to a 0 to
 * 100 figure within the parameter's range write constraint. It registers with the application for
 * communication status, resolves the parameter when parameters become available, and adds it to
 * the live parameter group, while new values reach the cell through setComponentValue. Each new
 * value is formatted to one decimal and the table listener is then told, on the event thread,
 * which row and column to redraw, using the indexes last given by setIndex.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.RangeWriteConstraint;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.SwingUtilities;

public class EnergyLevelCellModel extends SingleParameterController implements TableCellModel, ParameterCommunicationStatusListener {
  private final String _paramName;
  private final boolean _isEditable;
  /**
   * Text shown until a value arrives and again after clearValue; clearValue does not notify the
   * table.
   */
  private String _value = "?";
  private TableCellUpdateListener _cellUpdateListener;
  private int _rowIndex;
  private int _columnIndex;
  private static final int SCALE_MIN = 0;
  private static final int SCALE_MAX = 100;

  public EnergyLevelCellModel(final String paramName, final boolean isEditable, TableCellUpdateListener cellUpdateListener) {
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
    
    // Unregistering is deferred to the event thread with invokeLater, after super.dispose has run.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          Application.getSingleton().removeParameterCommunicationStatusListener(EnergyLevelCellModel.this);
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
    // A cell is editable only when its flag is set, its parameter is bound and that parameter
    // holds a value.
    if( (_param != null) && (_param.isValued()== true) )
      return _isEditable;
    else 
      return false;
  }

  public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
    // A missing parameter is rethrown unchecked with only its message; a found one is also added
    // to the live parameter group.
    try {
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

  public void setComponentValue(final DataType dataType) {
    float scaledToPulseWidth;
    
    scaledToPulseWidth = (float)(((UnsignedShortDataType)dataType).getValue());
    // Both limits come from the parameter's write constraint, cast to a range constraint whose
    // bounds are unsigned shorts.
    float minDutyLimit = ((UnsignedShortDataType)(((RangeWriteConstraint)_param.getWriteConstraint())).getMin()).getValue();
    float maxDutyLimit = ((UnsignedShortDataType)(((RangeWriteConstraint)_param.getWriteConstraint())).getMax()).getValue();
    // The raw value less the minimum is multiplied by 100 over the constraint's range width. For example, min 100,
    // max 1100 and raw 600 give (600 - 100) × 100 / 1000 = 50.0.
    scaledToPulseWidth = (float)SCALE_MIN + (scaledToPulseWidth - minDutyLimit) * ((float)(SCALE_MAX - SCALE_MIN) / (maxDutyLimit - minDutyLimit));
    // When min equals max the float division gives Infinity or NaN, which is formatted rather than
    // thrown.
    _value = Constants.ONE_DECIMAL_FORMAT.format(scaledToPulseWidth);
    
    // The listener and indexes are read when the runnable runs, so a listener cleared by removeRow
    // in between is skipped, and indexes changed by setIndex in between are the ones reported.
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
    // An empty entry writes nothing and only asks the table to redraw the current text.
    if(value.equals("")) {
      _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
    }
    else {
      // A non-empty entry is written only while the parameter is available; this method itself
      // leaves _value unchanged.
      if (isParameterAvailable())
      {
        setParamValue();
      }
    }
  }
}
