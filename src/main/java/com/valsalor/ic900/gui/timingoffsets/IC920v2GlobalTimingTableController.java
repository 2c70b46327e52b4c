/*
 * Keeps a read-only global timing table in step with nine device parameters. parametersAvailable
 * looks the parameters up by name, subscribes this controller to their value changes and requests
 * their values. Once all nine hold a value, each change notification schedules a rebuild on the
 * Swing event dispatch thread. The rebuild disposes the previous row models, then either hides the
 * table when the CANOP value is 1, or shows it with a Manual Timing row, the enabled rows of
 * schedule A or B, and a Total Timing row. parametersUnavailable unsubscribes and nulls the fields
 * under the same lock the rebuild holds.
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

public class IC920v2GlobalTimingTableController implements ParameterCommunicationStatusListener, ParameterValueChangedListener {

    /**
     * Parameter handles are null until parametersAvailable assigns them and become null again
     * after parametersUnavailable; allParametersPresent requires every one of them.
     */
    private Parameter _scheduleBActiveParam;
    private Parameter _disableScheduleSwitchingParam;
    private Parameter _canopParam;
    private Parameter _enable4_20InScheduleAParam;
    private Parameter _enable4_20InScheduleBParam;
    private Parameter _enable0_5InScheduleAParam;
    private Parameter _enable0_5InScheduleBParam;
    private Parameter _enableSpeedCurveInAParam;
    private Parameter _enableSpeedCurveInBParam;

    private final ParameterTable _globalTimingTable;
    /**
     * Row models currently shown, in display order; they are disposed, cleared and refilled only
     * inside the rebuild while it holds the controller's monitor.
     */
    private final ArrayList _rowModels = new ArrayList();

    /**
     * Flag parameters are compared against this zero character value: equal means the feature is
     * off, and any other value counts as on.
     */
    private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);

    public IC920v2GlobalTimingTableController(ParameterTable globalTimingTable) {
        _globalTimingTable = globalTimingTable;
    }

    /**
     * Lets the rebuild, which runs later on the event dispatch thread, detect that
     * parametersUnavailable nulled fields after the rebuild was scheduled.
     */
    private boolean allParametersPresent() {
        return _canopParam != null && _disableScheduleSwitchingParam != null && _enable4_20InScheduleAParam != null && _enable4_20InScheduleBParam != null &&
                _enable0_5InScheduleAParam != null && _enable0_5InScheduleBParam != null && _enableSpeedCurveInAParam != null && _enableSpeedCurveInBParam != null && _scheduleBActiveParam != null;
    }

    /**
     * Adds up to two schedule A rows, 0-5 Vdc before 4-20 mA, each only when its flag differs from
     * the zero character; with both flags off nothing is added.
     */
    private void addSchedAAnalogInputTimingRow(LiveParameterGroupManager liveParamGroupMgr) throws InterruptedException {
        //Analog Input 0-5 Volt Timing
        if (!_enable0_5InScheduleAParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_05", "0 - 5 Vdc Analog Input Timing:", ""));
        }

        //Analog Input 4-20 Milliamp Timing
        if (!_enable4_20InScheduleAParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_420", "4 - 20 mA Analog Input Timing:", ""));
        }
    }

    /**
     * Adds the schedule A speed curve row after the analog input rows, only when its flag differs
     * from the zero character.
     */
    private void addSchedASpeedCurveTimingRow(LiveParameterGroupManager liveParamGroupMgr) throws InterruptedException {
        //Speed Curve Timing
        if (!_enableSpeedCurveInAParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_SC", "Speed Curve Timing:", ""));
        }
    }

    /**
     * Schedule B counterpart of addSchedAAnalogInputTimingRow: it reads the B flags but produces
     * the same row ids and labels, so the table looks alike whichever schedule feeds it.
     */
    private void addSchedBAnalogInputTimingRow(LiveParameterGroupManager liveParamGroupMgr) throws InterruptedException {
        //Analog Input 0-5 Volt Timing
        if (!_enable0_5InScheduleBParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_05", "0 - 5 Vdc Analog Input Timing:", ""));
        }

        //Analog Input 4-20 Milliamp Timing
        if (!_enable4_20InScheduleBParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_420", "4 - 20 mA Analog Input Timing:", ""));
        }
    }

    /**
     * Schedule B speed curve row, added under the same rule as for schedule A.
     */
    private void addSchedBSpeedCurveTimingRow(LiveParameterGroupManager liveParamGroupMgr) throws InterruptedException {
        //Speed Curve Timing
        if (!_enableSpeedCurveInBParam.value().equals(FALSE_AS_CHARACTER)) {
            _rowModels.add(new ReadOnlyTimingTableRowModel("COMP_SC", "Speed Curve Timing:", ""));
        }
    }

    /**
     * Bandwidth callbacks take no action; rebuilds are driven only by value-change notifications.
     */
    @Override
    public void bandwidthNeeded() throws InterruptedException {
    }

    @Override
    public void bandwidthNotNeeded() throws InterruptedException {
    }

    /**
     * Reacts to a change in any subscribed parameter. Notifications that arrive before all nine
     * parameters hold a value are ignored. The rebuild is deferred to the event dispatch thread
     * because it touches Swing components. The method returns false whether or not a rebuild was
     * scheduled.
     */
    @Override
    public boolean parameterChangedNotification() throws InterruptedException {

        //Disable the Global Timing Table if application is CANopen
        if (_canopParam.isValued() && _disableScheduleSwitchingParam.isValued() && _enable4_20InScheduleAParam.isValued() && _enable4_20InScheduleBParam.isValued() &&
                _enable0_5InScheduleAParam.isValued() && _enable0_5InScheduleBParam.isValued() && _enableSpeedCurveInAParam.isValued() && _enableSpeedCurveInBParam.isValued() && _scheduleBActiveParam.isValued()) {
            //Add model rows inside of the event dispatch thread
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                  // Uses the same monitor as the synchronized parametersUnavailable, so the fields
                  // cannot be nulled halfway through a rebuild.
                  synchronized (IC920v2GlobalTimingTableController.this) {
                    //Dispose all existing row models before recreating them
                    for(Iterator i = _rowModels.iterator(); i.hasNext(); ) {
                        ((ReadOnlyTimingTableRowModel)i.next()).dispose();
                    }
                    // The old rows are disposed and cleared on the event dispatch thread, just
                    // before the new rows are added.
                    _rowModels.clear();

                    // If the parameters went away between scheduling and running, the row list
                    // stays empty and the table's visibility is left unchanged.
                    if (!allParametersPresent()) {
                        return;
                    }
                    // A CANOP character value of 1 hides the table; any other value shows the
                    // table and rebuilds it.
                    if (((CharacterDataType)_canopParam.value()).getValue() != 1) {
                        _globalTimingTable.setVisible(true);

                        try {
                            LiveParameterGroupManager liveParamGroupMgr = Application.getSingleton().getLiveParamGroupMgr();

                            // Manual Timing always comes first and Total Timing last, with the
                            // schedule rows in between.
                            _rowModels.add(new ReadOnlyTimingTableRowModel("POT_TIMING", "Manual Timing:", ""));

                            // Schedule B rows are used only when SCHEDA equals the zero character
                            // and SCHED_B_ACTIVE is true; every other combination falls back to
                            // schedule A. For example, a nonzero SCHEDA with schedule B active
                            // still shows the schedule A rows.
                            if (_disableScheduleSwitchingParam.value().equals(FALSE_AS_CHARACTER) && _scheduleBActiveParam.value().equals(BooleanDataType.TRUE)) {
                                addSchedBAnalogInputTimingRow(liveParamGroupMgr);
                                addSchedBSpeedCurveTimingRow(liveParamGroupMgr);

                                _rowModels.add(new ReadOnlyTimingTableRowModel("TOT_TIMG", "Total Timing:", ""));
                            } else {
                                addSchedAAnalogInputTimingRow(liveParamGroupMgr);
                                addSchedASpeedCurveTimingRow(liveParamGroupMgr);

                                _rowModels.add(new ReadOnlyTimingTableRowModel("TOT_TIMG", "Total Timing:", ""));
                            }

                            // Sets three columns, id, value and units, with widths 180, 55 and 70
                            // together with the second integer array, before the fresh model is
                            // attached.
                            _globalTimingTable.setColumns(new String[] {
                                    "id", "value", "units" }, new int[] {
                                            180, 55, 70 }, new int[] {
                                                    2, 4, 2 });

                            //Add table model to JTable
                            ParameterTableModel paramTableModel = new ParameterTableModel();
                            // A new model replaces the previous one on each rebuild, so rows are
                            // never appended to an earlier set.
                            _globalTimingTable.setModel(paramTableModel);

                            // Rows enter the model in list order. For example, schedule A with
                            // only 4-20 mA enabled gives three rows: POT_TIMING, COMP_420 and
                            // TOT_TIMG.
                            for(Iterator i = _rowModels.iterator(); i.hasNext(); ) {
                                paramTableModel.addRow((ReadOnlyTimingTableRowModel)i.next());
                            }
                        } catch (InterruptedException ie) {}
                    } else {
                        // The table is hidden, but its existing model is not replaced.
                        _globalTimingTable.setVisible(false);
                    }
                  }
                }
            });

            return false;
        }

        return false;
    }
    /**
     * Resolves the parameters by name and subscribes to each one. A missing name aborts with a
     * RuntimeException carrying only the exception's message, and any fields assigned before it
     * stay set for parametersUnavailable to clean up.
     */
    @Override
    public void parametersAvailable(ParameterNamespace paramNamespace) throws InterruptedException {
        try {
            _canopParam = paramNamespace.parameter("CANOP");
            _canopParam.addValueChangedListener(this);

            _disableScheduleSwitchingParam = paramNamespace.parameter("SCHEDA");
            _enable4_20InScheduleAParam = paramNamespace.parameter("A4_20");
            _enable4_20InScheduleBParam = paramNamespace.parameter("B4_20");
            _enable0_5InScheduleAParam = paramNamespace.parameter("A0_5V");
            _enable0_5InScheduleBParam = paramNamespace.parameter("B0_5V");
            _enableSpeedCurveInAParam = paramNamespace.parameter("SPD_INA");
            _enableSpeedCurveInBParam = paramNamespace.parameter("SPD_INB");

            _disableScheduleSwitchingParam.addValueChangedListener(this);
            _enable4_20InScheduleAParam.addValueChangedListener(this);
            _enable4_20InScheduleBParam.addValueChangedListener(this);
            _enable0_5InScheduleAParam.addValueChangedListener(this);
            _enable0_5InScheduleBParam.addValueChangedListener(this);
            _enableSpeedCurveInAParam.addValueChangedListener(this);
            _enableSpeedCurveInBParam.addValueChangedListener(this);

            _scheduleBActiveParam = paramNamespace.parameter("P4_REGISTER.SCHED_B_ACTIVE");
            _scheduleBActiveParam.addValueChangedListener(this);

            // Listeners are attached before these reads, so value changes caused by the reads
            // reach parameterChangedNotification.
            _canopParam.updateValue();
            _disableScheduleSwitchingParam.updateValue();
            _enable4_20InScheduleAParam.updateValue();
            _enable4_20InScheduleBParam.updateValue();
            _enable0_5InScheduleAParam.updateValue();
            _enable0_5InScheduleBParam.updateValue();
            _enableSpeedCurveInAParam.updateValue();
            _enableSpeedCurveInBParam.updateValue();

            // SCHED_B_ACTIVE is the only parameter not read with updateValue; it is added to the
            // live parameter group manager with 250 instead, while the other eight rely on the
            // single reads above and on later change notifications.
            Application.getSingleton().getLiveParamGroupMgr().addToGroup(_scheduleBActiveParam, 250);
        } catch (ParameterNotAvailableException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
    /**
     * Unsubscribes and nulls each field on its own, so it copes with parameters that were never
     * resolved or only partly resolved. It holds the same monitor as the rebuild, which then finds
     * allParametersPresent false and leaves the row list empty.
     */
    @Override
    public synchronized void parametersUnavailable() throws InterruptedException {
        if (_canopParam != null) {
            _canopParam.removeValueChangedListener(this);
            _canopParam = null;
        }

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
}
