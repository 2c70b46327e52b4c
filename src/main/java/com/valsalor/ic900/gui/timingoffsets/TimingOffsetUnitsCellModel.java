/*
 * Shows a single parameter's value in a table cell only by its sign: "?" while the parameter is
 * unbound, RETARD for a negative value and ADVANCE otherwise. The constructor registers for
 * parameter availability. parametersAvailable binds the named parameter and adds it to the live
 * parameter group. setComponentValue stores the formatted value and notifies the table at the
 * indices from setIndex. writeValue flips the sign of the stored text before writing it.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.SingleParameterController;
import com.valsalor.gui.table.TableCellModel;
import com.valsalor.gui.table.TableCellUpdateListener;
import com.valsalor.ic900.gui.Constants;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.text.DecimalFormatSymbols;

import javax.swing.SwingUtilities;

/**
 * Retard or advance cell for the Timing Offsets tables.
 * Deals with writing to the parameter.
 */
public class TimingOffsetUnitsCellModel extends SingleParameterController implements ParameterCommunicationStatusListener, TableCellModel {

  private final String _paramName;
  /**
   * Holds the value text; its first character carries the sign that getCellText and writeValue
   * test.
   */
  private String _value = "?";
  private TableCellUpdateListener _cellUpdateListener;
  private int _rowIndex;
  private int _columnIndex;
  public static final String RETARD = "\u00b0Retard";
  public static final String ADVANCE = "\u00b0Advance";

  public TimingOffsetUnitsCellModel(String paramName, TableCellUpdateListener listener) {
    _paramName = paramName;
    _cellUpdateListener = listener;

    try {
      Application.getSingleton().addParameterCommunicationStatusChangedListener(this);
    } catch (InterruptedException e) {
    }
  }

  public void bandwidthNeeded() throws InterruptedException {
  }

  public void bandwidthNotNeeded() throws InterruptedException {
  }

  public void clearValue() {
  }

  public void disable() {
  }

  /**
   * Removal from the application's status listeners is deferred to the Swing event thread.
   */
  public void dispose() {
    super.dispose();

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Application.getSingleton().removeParameterCommunicationStatusListener(TimingOffsetUnitsCellModel.this);
      }
    });
  }

  public void enable() {
  }

  public String getCellText() {
    if (!isParameterAvailable()) {
      return "?";
    } else if (_value.charAt(0) == '-') {
      return RETARD;
    } else {
      return ADVANCE;
    }
  }

  public String getValueFromComponent() {
    return _value;
  }

  /**
   * Editing is offered only while a parameter is bound, matching the "?" text shown otherwise.
   */
  public boolean isEditable() {
    return isParameterAvailable();
  }

  public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException {
    try {
      setParameter(paramNamespace.parameter(_paramName));
      Application.getSingleton().getLiveParamGroupMgr().addToGroup(_param, 250);
    } catch (ParameterNotAvailableException e) {
      // A missing parameter is rethrown unchecked, keeping its message and cause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  public void parametersUnavailable() throws InterruptedException {
    // Unbinding makes the cell show "?" and become read-only until the parameter is available
    // again.
    clearParameter();
  }

  public void setCellUpdateListener(TableCellUpdateListener listener) {
    _cellUpdateListener = listener;
  }

  public void setComponentValue(DataType value) {
    _value = value.displayableString(Constants.TWO_DECIMAL_FORMAT);

    // The table is told about the change later, on the Swing event thread, at the row and column
    // last given to setIndex, unless the cell has left its table by then.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (_cellUpdateListener != null)
          _cellUpdateListener.onCellUpdate(_rowIndex, _columnIndex);
      }
    });
  }

  public void setIndex(int rowIndex, int columnIndex) {
    _rowIndex = rowIndex;
    _columnIndex = columnIndex;
  }

  public void writeValue(String value) throws InterruptedException {
    // An empty entry is handled as a choice of advance.
    if (value.equals("")) {
      value = ADVANCE;
    }

    DecimalFormatSymbols symbols = new DecimalFormatSymbols();

    // Only the sign changes: RETARD on "2.50" gives "-2.50", advance on "-2.50" gives "2.50", and
    // text already carrying the chosen sign is left as it is.
    if (value.equals(RETARD)) {
      if (_value.charAt(0) != symbols.getMinusSign()) {
        _value = symbols.getMinusSign() + _value;
      }
    } else {
      if (_value.charAt(0) == symbols.getMinusSign()) {
        _value = _value.substring(1);
      }
    }

    // With no parameter bound, only the local text changes and nothing is written.
    if (isParameterAvailable()) {
      setParamValue();
    }
  }
}
