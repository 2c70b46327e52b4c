package com.valsalor.ic900.gui.timingoffsets;

import com.valsalor.application.Application;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.BooleanDataType;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shows on a label which timing schedule is active, or that timing is adjusted only over CAN.
 */
public class IC920v2ActiveTimingScheduleLabelController
  implements ParameterCommunicationStatusListener,
             ParameterValueChangedListener {

  public IC920v2ActiveTimingScheduleLabelController(final JLabel activeTimingScheduleLbl)
    throws InterruptedException {
    _activeTimingScheduleLbl = activeTimingScheduleLbl;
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
    // Make sure that necessary registers have been read, including CANOP.
    //
    if ((_canopParam != null) && _canopParam.isValued() &&
        (_disableScheduleSwitchingParam != null) && _disableScheduleSwitchingParam.isValued() &&
        (_scheduleBActiveParam != null) && _scheduleBActiveParam.isValued()) {

      // This is reached only when all three parameters exist and have values; until then the label
      // keeps its previous text.
      final Parameter canopParam = _canopParam;
      final Parameter disableScheduleSwitchingParam = _disableScheduleSwitchingParam;
      final Parameter scheduleBActiveParam = _scheduleBActiveParam;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // CANOP's value must be a CharacterDataType for this cast. The parameters are those
          // held when the notification arrived.
          final CharacterDataType canEnabled = (CharacterDataType)canopParam.value();

          // CAN takes precedence: when CANOP is 1 the schedule state is not shown at all. Any
          // other CANOP value falls through to the schedule checks.
          if (canEnabled.getValue() == 1) {
            // CAN enabled; timing not adjustable via display
            _activeTimingScheduleLbl.setText("CAN enabled, Timing only adjusted via CAN bus.");
          }
          else if (disableScheduleSwitchingParam.value().equals(FALSE_AS_CHARACTER) &&
              scheduleBActiveParam.value().equals(BooleanDataType.TRUE)) {
            //
            // Timing schedule switching has been enabled and timing schedule B is currently active.
            //
            _activeTimingScheduleLbl.setText("Timing schedule B is active.");
          } else {
            //
            // Timing schedule switching has been disabled
            // .. OR ..
            // timing schedule switching has been enabled and timing schedule A is currently active.
            //
            _activeTimingScheduleLbl.setText("Timing schedule A is active.");
          }
        }
      });

      return false;
    }

    return false;
  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
    try {
      _canopParam = paramNamespace.parameter("CANOP");
      _canopParam.addValueChangedListener(this);
      _canopParam.updateValue();

      _disableScheduleSwitchingParam = paramNamespace.parameter("SCHEDA");
      _disableScheduleSwitchingParam.addValueChangedListener(this);
      _disableScheduleSwitchingParam.updateValue();

      // SCHED_B_ACTIVE joins the live parameter group instead of a one-off updateValue, so its
      // changes keep arriving after this call.
      _scheduleBActiveParam = paramNamespace.parameter("P4_REGISTER.SCHED_B_ACTIVE");
      Application.getSingleton().getLiveParamGroupMgr().addToGroup(_scheduleBActiveParam,
                                                                         250);
      _scheduleBActiveParam.addValueChangedListener(this);
    }
    catch (ParameterNotAvailableException e) {
      throw new RuntimeException(e.getMessage());
    }

    // The label is enabled only after all three parameters were found; an exception skips this and
    // leaves it as it was.
    _activeTimingScheduleLbl.setEnabled(true);
  }

  /**
   * From the ParameterCommunicationStatusListener interface.
   */
  public void parametersUnavailable() throws InterruptedException {
    if (_canopParam != null) {
      _canopParam.removeValueChangedListener(this);
      _canopParam = null;
    }

    if (_disableScheduleSwitchingParam != null) {
      _disableScheduleSwitchingParam.removeValueChangedListener(this);
      _disableScheduleSwitchingParam = null;
    }

    if (_scheduleBActiveParam != null) {
      _scheduleBActiveParam.removeValueChangedListener(this);
      _scheduleBActiveParam = null;
    }

    // The label is disabled when the parameters go away, but its text keeps its last value.
    _activeTimingScheduleLbl.setEnabled(false);
  }

  private Parameter _canopParam;
  private Parameter _scheduleBActiveParam;
  private Parameter _disableScheduleSwitchingParam;
  private final JLabel _activeTimingScheduleLbl;

  /**
   * Only a SCHEDA value of character 0 lets the schedule B check proceed.
   */
  private static final CharacterDataType FALSE_AS_CHARACTER = new CharacterDataType((short)0);
}
