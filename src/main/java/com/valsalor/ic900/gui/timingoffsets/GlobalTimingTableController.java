/*
 * Keeps a read-only global timing table in step with device parameters. When the parameter
 * namespace becomes available, parametersAvailable looks up eight parameters and registers this
 * controller as their change listener. It requests reads of seven of them and adds the schedule B
 * active flag to the live parameter group. Each change notification waits until all eight hold
 * values, then queues a rebuild on the Swing event thread. The rebuild disposes the old row
 * models, picks the schedule A or schedule B rows and installs a fresh table model.
 * parametersUnavailable detaches the parameters and nulls them, which a rebuild still in the queue
 * checks before it touches them.
 */
package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.Application;
import com.valsalor.gui.table.ParameterTable;
import com.valsalor.gui.table.ParameterTableModel;
import com.valsalor.parametercommunication.LiveParameterGroupManager;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Controller class for the global timing table.
 */
public class GlobalTimingTableController
  implements ParameterCommunicationStatusListener,
             ParameterValueChangedListener {
  /**
   * Only stores the table. No rows appear until parameters become available and a notification
   * finds them all valued.
   */
  public GlobalTimingTableController(ParameterTable globalTimingTable) {
    _globalTimingTable = globalTimingTable;
  }

  /**
   * Dereferences the flag fields without a null check, so it must only run inside the rebuild
   * after its null guard. Any flag value other than character 0 counts as enabled, so this adds
   * zero, one or two rows.
   */
  private void addSchedAAnalogInputTimingRow(final LiveParameterGroupManager liveParamGroupMgr)
    throws InterruptedException{
    //
    // figure out which input parameters to display.
    //
    if (!_enable0_5InScheduleAParam.value().equals(FALSE_AS_CHARACTER)) {
      //
      // 0-5 Vdc input selected
      //
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_05",
                                                     "0 - 5 Vdc Analog Input Timing:",
                                                     ""));
    }
    // Checked independently of the 0-5 V flag, so when both are enabled the 0-5 V row comes before
    // the 4-20 mA row.
    if (!_enable4_20InScheduleAParam.value().equals(FALSE_AS_CHARACTER)) {
      //
      // 4-20 mA input selected
      //
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_420",
                                                     "4 - 20 mA Analog Input Timing:",
                                                     ""));
    }
  }

  /**
   * Called after the analog rows, so the speed curve row sits between them and the Total Timing
   * row.
   */
  private void addSchedASpeedCurveTimingRow(final LiveParameterGroupManager liveParamGroupMgr)
    throws InterruptedException{
    if (!_enableSpeedCurveInAParam.value().equals(FALSE_AS_CHARACTER)) {
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_SC",
                                                     "Speed Curve Timing:",
                                                     ""));
    }
  }

  /**
   * Mirrors the schedule A version but reads the schedule B flags. The row ids are the same, so
   * only which rows appear differs between schedules.
   */
  private void addSchedBAnalogInputTimingRow(final LiveParameterGroupManager liveParamGroupMgr)
    throws InterruptedException{
    //
    // figure out which input parameters to display.
    //
    if (!_enable0_5InScheduleBParam.value().equals(FALSE_AS_CHARACTER)) {
      //
      // 0-5 Vdc input selected
      //
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_05",
                                                     "0 - 5 Vdc Analog Input Timing:",
                                                     ""));
    }
    if (!_enable4_20InScheduleBParam.value().equals(FALSE_AS_CHARACTER)) {
      //
      // 4-20 mA input selected
      //
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_420",
                                                     "4 - 20 mA Analog Input Timing:",
                                                     ""));
    }
  }

  /**
   * Same row id and label as the schedule A speed curve row, gated on the schedule B flag instead.
   */
  private void addSchedBSpeedCurveTimingRow(final LiveParameterGroupManager liveParamGroupMgr)
    throws InterruptedException{
    if (!_enableSpeedCurveInBParam.value().equals(FALSE_AS_CHARACTER)) {
      _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_SC",
                                                     "Speed Curve Timing:",
                                                     ""));
    }
  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void bandwidthNeeded() throws InterruptedException {
  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void bandwidthNotNeeded() throws InterruptedException {
  }

  /**
   * This method gets called when any of the parameters this controller
   * listens to have changed values.
   *
   * From the com.valsalor.servlink.parameter.ParameterValueChangedListener interface.
   */
  public boolean parameterChangedNotification() throws InterruptedException {

    //
    // Make sure that necessary registers have been read
    //
    if (_disableScheduleSwitchingParam.isValued() &&
        _enable4_20InScheduleAParam.isValued() &&
        _enable4_20InScheduleBParam.isValued() &&
        _enable0_5InScheduleAParam.isValued() &&
        _enable0_5InScheduleBParam.isValued() &&
        _enableSpeedCurveInAParam.isValued() &&
        _enableSpeedCurveInBParam.isValued() &&
        _scheduleBActiveParam.isValued()) {

      //
      // Display the global timing related parameters.
      //
      SwingUtilities.invokeLater(new Runnable() {
        // Runs later on the event thread, possibly after parametersUnavailable has cleared the
        // fields, so the guard below rechecks every field.
        public void run() {
          try {
            if (_disableScheduleSwitchingParam == null ||
                _enable4_20InScheduleAParam == null ||
                _enable4_20InScheduleBParam == null ||
                _enable0_5InScheduleAParam == null ||
                _enable0_5InScheduleBParam == null ||
                _enableSpeedCurveInAParam == null ||
                _enableSpeedCurveInBParam == null ||
                _scheduleBActiveParam == null) {
              // parameters are no longer available; nothing to show
              return;
            }

            // Old row models are disposed and dropped here on the event thread before the rebuild.
            // Without the clear, each rebuild would append another full set of rows.
            for (Iterator i = _rowModels.iterator(); i.hasNext(); ) {
              final ReadOnlyTimingTableRowModel rowModel = (ReadOnlyTimingTableRowModel)i.next();
              rowModel.dispose();
            }
            _rowModels.clear();

            // Fetched once and passed to each helper for this rebuild.
            final LiveParameterGroupManager liveParamGroupMgr =
              Application.getSingleton().getLiveParamGroupMgr();

            //
            // Manual timing position row
            //
            _rowModels.add(new ReadOnlyTimingTableRowModel("POT_TIMING",
                                                           "Manual Timing:",
                                                           ""));
            // Example: SCHEDA equal to 0 with SCHED_B_ACTIVE true gives Manual Timing, the enabled
            // schedule B input rows, and then Total Timing. A nonzero SCHEDA or a false flag falls
            // through to the schedule A rows.
            if (_disableScheduleSwitchingParam.value().equals(FALSE_AS_CHARACTER) &&
                _scheduleBActiveParam.value().equals(BooleanDataType.TRUE)) {
              // ******************************************************************
              // *                                                                *
              // *                  Timing Schedule B Enabled                     *
              // *                                                                *
              // ******************************************************************
              //
              // The rows shown depend on the timing schedule that is currently
              // active.
              //
              addSchedBAnalogInputTimingRow(liveParamGroupMgr);

              // Must follow the analog rows so that the table order stays Manual, analog, speed
              // curve, Total.
              addSchedBSpeedCurveTimingRow(liveParamGroupMgr);

              // Total Timing
              _rowModels.add(new ReadOnlyTimingTableRowModel("TOT_TIMG",
                                                             "Total Timing:",
                                                             ""));
            } else {
              // ******************************************************************
              // *                                                                *
              // *                  Timing Schedule A Enabled                     *
              // *                                                                *
              // ******************************************************************
              //
              // The rows shown depend on the timing schedule that is currently
              // active.
              //
              addSchedAAnalogInputTimingRow(liveParamGroupMgr);

              // Same ordering rule as the schedule B branch.
              addSchedASpeedCurveTimingRow(liveParamGroupMgr);

              // Total Timing
              _rowModels.add(new ReadOnlyTimingTableRowModel("TOT_TIMG",
                                                             "Total Timing:",
                                                             ""));
            }

            // column alignments: left, right, left
            _globalTimingTable.setColumns(new String[] {"id", "value", "units"},
                                          new int[] {180, 55, 70},
                                          new int[] {2,
                                                     4,
                                                     2});

            //
            // Fresh table model for the rebuilt rows.
            //
            final ParameterTableModel paramTableModel = new ParameterTableModel();
            // A new model replaces the previous one on each rebuild, so rows from the last model
            // are not carried over.
            _globalTimingTable.setModel(paramTableModel);

            // Rows are added in list order, which is the display order built above.
            for (Iterator i = _rowModels.iterator(); i.hasNext(); ) {
              final ReadOnlyTimingTableRowModel rowModel = (ReadOnlyTimingTableRowModel)i.next();
              paramTableModel.addRow(rowModel);
            }
          } catch (InterruptedException ie) {
            // interrupted - stop building the table
          }
        }
      });

      // The rebuild is only queued at this point, so the result is false whether or not a rebuild
      // was scheduled.
      return false;
    }

    return false;
  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
    try {
      // A SCHEDA value of 0 is what allows schedule B to be chosen. Any other value keeps the
      // table on schedule A.
      _disableScheduleSwitchingParam = paramNamespace.parameter("SCHEDA");
      _enable4_20InScheduleAParam = paramNamespace.parameter("A4_20");
      _enable4_20InScheduleBParam = paramNamespace.parameter("B4_20");
      _enable0_5InScheduleAParam = paramNamespace.parameter("A0_5V");
      _enable0_5InScheduleBParam = paramNamespace.parameter("B0_5V");
      _enableSpeedCurveInAParam = paramNamespace.parameter("SPD_INA");
      _enableSpeedCurveInBParam = paramNamespace.parameter("SPD_INB");

      // Listeners are attached before the reads are requested, so the values that come back
      // trigger notifications.
      _disableScheduleSwitchingParam.addValueChangedListener(this);
      _enable4_20InScheduleAParam.addValueChangedListener(this);
      _enable4_20InScheduleBParam.addValueChangedListener(this);
      _enable0_5InScheduleAParam.addValueChangedListener(this);
      _enable0_5InScheduleBParam.addValueChangedListener(this);
      _enableSpeedCurveInAParam.addValueChangedListener(this);
      _enableSpeedCurveInBParam.addValueChangedListener(this);

      // Requests fresh values. The table stays empty until each of these and the schedule B flag
      // report a value.
      _disableScheduleSwitchingParam.updateValue();
      _enable4_20InScheduleAParam.updateValue();
      _enable4_20InScheduleBParam.updateValue();
      _enable0_5InScheduleAParam.updateValue();
      _enable0_5InScheduleBParam.updateValue();
      _enableSpeedCurveInAParam.updateValue();
      _enableSpeedCurveInBParam.updateValue();

      // Unlike the others, this flag is not read once. It is added to the live parameter group
      // with 250 so that its changes keep arriving.
      _scheduleBActiveParam = paramNamespace.parameter("P4_REGISTER.SCHED_B_ACTIVE");
      _scheduleBActiveParam.addValueChangedListener(this);
      Application.getSingleton().getLiveParamGroupMgr().addToGroup(_scheduleBActiveParam,
                                                                         250);
    }
    catch (ParameterNotAvailableException e) {
      // A missing name stops the remaining lookups and registrations. Only the exception message
      // is carried into the RuntimeException.
      throw new RuntimeException(e.getMessage());
    }

  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void parametersUnavailable() throws InterruptedException {
    // Each field is null-checked because parametersAvailable may have stopped part way through or
    // never run. Nulling the fields makes any queued rebuild return without changes.
    if (_disableScheduleSwitchingParam != null) {
      _disableScheduleSwitchingParam.removeValueChangedListener(this);
      _disableScheduleSwitchingParam = null;
    }
    if (_enable4_20InScheduleAParam != null) {
      _enable4_20InScheduleAParam.removeValueChangedListener(this);
      _enable4_20InScheduleAParam = null;
    }
    if (_enable4_20InScheduleBParam != null) {
      _enable4_20InScheduleBParam.removeValueChangedListener(this);
      _enable4_20InScheduleBParam = null;
    }
    if (_enable0_5InScheduleAParam != null) {
      _enable0_5InScheduleAParam.removeValueChangedListener(this);
      _enable0_5InScheduleAParam = null;
    }
    if (_enable0_5InScheduleBParam != null) {
      _enable0_5InScheduleBParam.removeValueChangedListener(this);
      _enable0_5InScheduleBParam = null;
    }
    if (_enableSpeedCurveInAParam != null) {
      _enableSpeedCurveInAParam.removeValueChangedListener(this);
      _enableSpeedCurveInAParam = null;
    }
    if (_enableSpeedCurveInBParam != null) {
      _enableSpeedCurveInBParam.removeValueChangedListener(this);
      _enableSpeedCurveInBParam = null;
    }
    if (_scheduleBActiveParam != null) {
      _scheduleBActiveParam.removeValueChangedListener(this);
      _scheduleBActiveParam = null;
    }
  }

  /**
   * Together with SCHEDA equal to 0, a value equal to BooleanDataType.TRUE selects the schedule B
   * rows.
   */
  private Parameter _scheduleBActiveParam;
  /**
   * Compared against FALSE_AS_CHARACTER. A match means schedule switching is allowed.
   */
  private Parameter _disableScheduleSwitchingParam;
  private Parameter _enable4_20InScheduleAParam,
                    _enable4_20InScheduleBParam,
                    _enable0_5InScheduleAParam,
                    _enable0_5InScheduleBParam,
                    _enableSpeedCurveInAParam,
                    _enableSpeedCurveInBParam;
  /**
   * Receives new columns and a new model on every rebuild.
   */
  private final ParameterTable _globalTimingTable;
  /**
   * Holds ReadOnlyTimingTableRowModel instances. It is read and changed only inside the queued
   * rebuild and the helpers it calls, all on the event thread.
   */
  private final ArrayList _rowModels = new ArrayList();
  /**
   * Character 0, compared with equals against the flag values. Any other value is treated as set.
   */
  private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);
}
