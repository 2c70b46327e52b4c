package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.DataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import javax.swing.JTextArea;

/**
 * Controller class to manage JTextArea which shows the IC920v2CANopen configuration summary.
 * Information is refreshed by listeners listening to data changes from the following parameters
 * <BR>MODBUS_CONTROL_ADDRESS
 * <BR>MODBUS_MODE_ENABLE
 * <BR>MODBUS_WRITE_ENABLE
 * <BR>CanProtocolEE
 * <BR>NodeId
 */
public class IC920v2CANopenConfigurationSummaryTextAreaController extends IC9XXConfigurationSummaryTextAreaController
{
   /**
    * Set in parametersAvailable before the parent's method runs, and cleared in
    * parametersUnavailable.
    */
   private Parameter _modbusAddress;
   private Parameter _modbusModeEnable;
   private Parameter _modbusWriteEnable;
   private Parameter _canProtocolEE;
   private Parameter _nodeId;

   public IC920v2CANopenConfigurationSummaryTextAreaController(final JTextArea textArea)
   {
      super(textArea);
   }
   
   /**
    * Add listeners for the current configuration IC920v2CANOpen
    * @throws InterruptedException
    */
   protected void addListeners() throws InterruptedException
   {
      super.addListeners();
      // These listeners are attached only when all five parameters were found. If any is null,
      // none of them is attached.
      if(_modbusAddress!=null && _modbusModeEnable!= null && _modbusWriteEnable!=null && _nodeId!=null && _canProtocolEE!=null)
      {
         _modbusAddress.addValueChangedListener(this);
         _modbusModeEnable.addValueChangedListener(this);
         _modbusWriteEnable.addValueChangedListener(this);
         _canProtocolEE.addValueChangedListener(this);
         _nodeId.addValueChangedListener(this);

         // Values are requested only after the listeners are attached.
         _modbusAddress.updateValue();
         _modbusModeEnable.updateValue();
         _modbusWriteEnable.updateValue();
         _canProtocolEE.updateValue();
         _nodeId.updateValue();
      }
   }

   /**
    * When all parameters are valued, call parent's method for Configuration Summary text
    * (Common for the family of IC9XX controllers)
    * @return the parent's result, or false if any parameter is not valued.
    * @throws InterruptedException
    */
   public boolean parameterChangedNotification() throws InterruptedException
   {
      boolean result;

      // The summary is rebuilt only when all five are valued. Otherwise the parent is not called
      // and false is returned.
      if (_modbusAddress.isValued() && _modbusModeEnable.isValued() && _modbusWriteEnable.isValued() && _nodeId.isValued() && _canProtocolEE.isValued())
      {
         result = super.parameterChangedNotification();  //common function for the whole family of IC9xx
      }
      else
      {
         result = false;
      }

      return result;
   }

   /**
    * Getting MODBUS and CAN parameters to display in the summary
    * 1.  Get the parameters from the namespace
    * 2.  Use/call parent's parametersAvailable (Common for the family of IC9XX controllers)
    * @param paramNamespace to retrieve the following parameters:
    * <BR>MODBUS_CONTROL_ADDRESS
    * <BR>MODBUS_MODE_ENABLE
    * <BR>MODBUS_WRITE_ENABLE
    * <BR>CanProtocolEE
    * <BR>NodeId
    * @throws InterruptedException
    */
   public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException
   {
      try
      {
         //get the parameters from the namespace
         _modbusAddress = paramNamespace.parameter("MODBUS_CONTROL_ADDRESS");
         _modbusModeEnable = paramNamespace.parameter("MODBUS_MODE_ENABLE");
         _modbusWriteEnable = paramNamespace.parameter("MODBUS_WRITE_ENABLE");
         _canProtocolEE = paramNamespace.parameter("CanProtocolEE");
         _nodeId = paramNamespace.parameter("NodeId");
      }
      catch( ParameterNotAvailableException e )
      {
         throw new RuntimeException(e.getMessage());
      }

      super.parametersAvailable(paramNamespace);  //common function for the whole family of IC9xx
   }

   /**
    * Parameters are now unavailable.  Remove listeners and set Parameter to null.
    * @throws InterruptedException
    */
   public void parametersUnavailable() throws InterruptedException
   {
      // Each field is null-checked, so repeating this or running it after a partial lookup does
      // not fail on absent parameters. The parent is cleaned up last.
      if(_modbusAddress!=null)
      {
         _modbusAddress.removeValueChangedListener(this);
         _modbusAddress = null;
      }

      if(_modbusModeEnable != null)
      {
         _modbusModeEnable.removeValueChangedListener(this);
         _modbusModeEnable = null;
      }

      if(_modbusWriteEnable!=null)
      {
         _modbusWriteEnable.removeValueChangedListener(this);
         _modbusWriteEnable = null;
      }

      if(_canProtocolEE!=null)
      {
         _canProtocolEE.removeValueChangedListener(this);
         _canProtocolEE = null;
      }

      if(_nodeId!=null)
      {
         _nodeId.removeValueChangedListener(this);
         _nodeId = null;
      }

      super.parametersUnavailable();
   }

   /**
    * Remove listeners for the current configuration IC920v2CANOpen
    * @throws InterruptedException
    */
   protected void removeListeners() throws InterruptedException
   {
      // No null checks here, so this may only run while all five parameters are set.
      _modbusAddress.removeValueChangedListener(this);
      _modbusModeEnable.removeValueChangedListener(this);
      _modbusWriteEnable.removeValueChangedListener(this);
      _canProtocolEE.removeValueChangedListener(this);
      _nodeId.removeValueChangedListener(this);

      _modbusAddress.updateValue();
      _modbusModeEnable.updateValue();
      _modbusWriteEnable.updateValue();
      _canProtocolEE.updateValue();
      _nodeId.updateValue();

      super.removeListeners();
   }

   /**
    * Set text information for the CAN area
    */
   protected void setCanText()
   {
      _textArea.append("CAN\n");
      // _writeWithCan and _canId come from the parent class.
      final int canProtocolEE = ((CharacterDataType)_canProtocolEE.value()).getValue();
      final int canopValue = ((CharacterDataType)_writeWithCan.value()).getValue();
      // When the CAN write value is 0, only the generic line is shown, whatever the protocol.
      if (canopValue == 0)   // check if CANOP control is desired to be enabled or not
      {
         _textArea.append("\tCAN control:\t\t\t" + toEnabledDisabledString(_writeWithCan.value()) + "\n");
      }
      else
      {
         // Protocol 0 or 2 shows the J1939 lines, 1 or 3 the CANopen lines, and 4 or 6 a generic
         // line. Any other value, such as 5, adds nothing after the "CAN" heading.
         switch (canProtocolEE)
         {
            case (0):
            case (2):
               _textArea.append("\tJ1939 CAN control:\t\t\t" + toEnabledDisabledString(_writeWithCan.value()) + "\n");
               _textArea.append("\tJ1939 Diagnostic Priority:\t\t\t" + _canId.value().displayableString() + "\n");
               break;
            case (1):
            case (3):
               _textArea.append("\tCANopen control: \t\t\t" + toEnabledDisabledString(_writeWithCan.value()) + "\n");
               _textArea.append("\tCANopen Node Id: \t\t\t" + _nodeId.value().displayableString() + "\n");
               break;
            case (4):
            case (6):
               _textArea.append("\tCAN control:\t\t\t" + toEnabledDisabledString(_writeWithCan.value()) + "\n");
               break;
            default:
               break;
         }
      }
   }

   /**
    * Set text information for the Modbus area
    */
   protected void setModbusText()
   {
      _textArea.append("MODBUS\n");
      // The differing tab counts line the values up in the summary text area.
      _textArea.append("\tModbus RTU Slave address: \t" + _modbusAddress.value().displayableString() + "\n");
      _textArea.append("\tModbus Mode Enable:\t\t\t" + toEnabledDisabledString(_modbusModeEnable.value()) + "\n");
      _textArea.append("\tModbus Write Enable: \t\t\t" + toEnabledDisabledString(_modbusWriteEnable.value()) + "\n");

   }

   /**
    * Convert DataTypeValue to a String and following the rule: "0"-"Disabled", "not 0"-"Enabled"
    * @param value DataTypeValue to convert
    * @return "Enabled" or "Disabled"
    */
   private String toEnabledDisabledString(final DataType value)
   {
       // Only a count of 0 reads "Disabled". Any other count, such as 1 or 255, reads "Enabled".
       return DataType.toCounts(value) != 0 ? "Enabled" : "Disabled";
   }
      
}
