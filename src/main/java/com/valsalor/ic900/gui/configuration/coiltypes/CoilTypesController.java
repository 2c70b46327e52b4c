/*
 * Keeps a vendor combo box and a description combo box in step with the COIL_TYPE parameter and
 * its four constant parameters. When the parameters become available, the controller subscribes to
 * them and asks for their values. Once all five hold values, it looks up the matching entry and
 * selects its vendor and description, or clears both lists and shows an error. A user selection
 * goes the other way: a vendor change refills the descriptions, and a description change writes
 * the chosen entry's number and constants to the parameters. The _isUserChange flag keeps
 * selections made during setVendors and parameterChangedNotification from being written back.
 */
package com.valsalor.ic900.gui.configuration.coiltypes;

import com.valsalor.application.Application;
import com.valsalor.gui.controllers.ControllerValueChangeListener;
import com.valsalor.parametercommunication.ParameterCommunicationStatusListener;
import com.valsalor.servlink.datatype.CharacterDataType;
import com.valsalor.servlink.datatype.UnsignedShortDataType;
import com.valsalor.servlink.parameter.Parameter;
import com.valsalor.servlink.parameter.ParameterValueChangedListener;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Controls updates to the coil type drop down lists.
 * 
 */
public class CoilTypesController implements ParameterCommunicationStatusListener, ParameterValueChangedListener {
    class VendorActionListener implements ActionListener {
        /**
         * Refilling descriptions re-selects a description, which fires DescriptionActionListener
         * and writes the new entry before these listeners are notified.
         */
        public void actionPerformed(ActionEvent e) {
            if (_isUserChange) {
                setDescriptions();
                notifyValueChangeListeners();
            }
        }
    };

    class DescriptionActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (_isUserChange) {
                try {
                    setCoilTypeParams();
                    notifyValueChangeListeners();
                }
                catch (InterruptedException ie) {
                    // setCoilTypeParams has already restored the interrupt flag, so this returns
                    // without notifying listeners.
                    return;
                }
            }

        }
    };

    private Parameter _coilTypeParam;
    /**
     * All entries stay null until parametersAvailable fills them and return to null in
     * parametersUnavailable.
     */
    private Parameter[] _constantParams = new Parameter[CoilType.COIL_CONSTANTS_ARRAY_SIZE];

    private final JComboBox _vendorComboBox;
    private final JComboBox _descriptionComboBox;
    private final Component _owner;

    private final CoilTypes _coilTypes;
    /**
     * Starts as an empty entry so that setVendors and setDescriptions can read a description
     * before any parameter value arrives.
     */
    private CoilType _coilType = new CoilType("", "", 0, new int[CoilType.COIL_CONSTANTS_ARRAY_SIZE]); // NON-NLS

    private boolean _isUserChange = true;
    private final ArrayList _valueChangeListeners = new ArrayList();

    /**
     * Constructor
     * 
     * @param coilTypes
     *            list of all available coil types
     * @param vendorComboBox
     *            drop down list for vendors
     * @param descriptionComboBox
     *            drop down list for descriptions
     * @param owner
     *            the graphical component that owns the coil types
     */
    public CoilTypesController(CoilTypes coilTypes, JComboBox vendorComboBox, JComboBox descriptionComboBox, Component owner) {
        _coilTypes = coilTypes;
        _owner = owner;
        _vendorComboBox = vendorComboBox;
        _vendorComboBox.addActionListener(new VendorActionListener());
        _descriptionComboBox = descriptionComboBox;
        _descriptionComboBox.addActionListener(new DescriptionActionListener());

        setVendors();
    }

    public void addControllerValueChangedListener(ControllerValueChangeListener listener) {
        if (listener != null) {
            _valueChangeListeners.add(listener);
        }
    }

    public void bandwidthNeeded() throws InterruptedException {
    }

    public void bandwidthNotNeeded() throws InterruptedException {
    }

    protected void notifyValueChangeListeners() {
        Iterator iter = _valueChangeListeners.iterator();

        while (iter.hasNext()) {
            // An interrupted listener is skipped and the loop goes on with the rest.
            try {
                ((ControllerValueChangeListener) iter.next()).onUserChangeValue();
            }
            catch (InterruptedException e) {
                // Okay do nothing
            }
        }
    }

    /**
     * The coil type has changed. Now notify the view.
     * 
     * @see com.valsalor.servlink.parameter.ParameterValueChangedListener#parameterChangedNotification()
     */
    public boolean parameterChangedNotification() throws InterruptedException {
        int[] constants;
        int coilTypeNumber;
        CoilType coilType;

        // Each of the five parameters sends its own notification; early ones return here until the
        // last value arrives.
        if (!_coilTypeParam.isValued()) {
            return false;
        }

        for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
            if ((_constantParams[i] == null) || !_constantParams[i].isValued()) {
                return false;
            }
        }

        // Selections made below fire the combo box listeners, which see this flag and do not write
        // back.
        _isUserChange = false;

        constants = new int[CoilType.COIL_CONSTANTS_ARRAY_SIZE];
        for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
            constants[i] = ((UnsignedShortDataType) _constantParams[i].value()).getValue();
        }
        coilTypeNumber = ((CharacterDataType) _coilTypeParam.value()).getValue();
        coilType = _coilTypes.getCoilType(coilTypeNumber, constants);

        // Marking all five unvalued means the next lookup waits until all five hold values again.
        unvalue();

        if (coilType == null) {
            selectNoCoilType();

            Application.showErrorDialog(_owner, new StringBuilder("Error in coil type conversion: coil type:").append(coilTypeNumber).append(", constants: ")
                    .append(constants[0]).append(", ").append(constants[1]).append(", ").append(constants[2]).append(", ").append(constants[3]).toString());
        }
        else if (!coilType.equals(_coilType)) {
            _coilType = coilType;
            selectCoilType();
        }

        _isUserChange = true;
        
        return false;
    }

    /**
     * Parameters are available. Get them and register for changes to them
     */
    public void parametersAvailable(final ParameterNamespace paramNamespace) throws InterruptedException {
        try {
            _coilTypeParam = paramNamespace.parameter("COIL_TYPE");

            for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
                // Looks up the constant parameters by index, from COIL_TYPE_CONSTANT[0] to
                // COIL_TYPE_CONSTANT[3].
                _constantParams[i] = paramNamespace.parameter("COIL_TYPE_CONSTANT[" + i + "]");
                _constantParams[i].addValueChangedListener(this);
                _constantParams[i].updateValue();
            }
            _coilTypeParam.addValueChangedListener(this);
            _coilTypeParam.updateValue();
        }
        catch (ParameterNotAvailableException e) {
            // A missing parameter becomes an unchecked exception that keeps only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Clearing the references makes setCoilTypeParams skip writing until parameters are available
     * again.
     */
    public void parametersUnavailable() throws InterruptedException {
        if (_coilTypeParam != null) {
            _coilTypeParam.removeValueChangedListener(this);
            _coilTypeParam = null;
        }

        for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
            if (_constantParams[i] != null) {
                _constantParams[i].removeValueChangedListener(this);
                _constantParams[i] = null;
            }
        }
    }

    /**
     * Selects the current coil type in the drop down lists.
     */
    private void selectCoilType() {
        _vendorComboBox.setSelectedItem(_coilType.getVendor());
        setDescriptions();
        _descriptionComboBox.setSelectedItem(_coilType.getDescription());
    }

    private void selectNoCoilType() {
        _vendorComboBox.setSelectedIndex(-1);
        // A new empty model removes every description, not just the selection.
        _descriptionComboBox.setModel(new DefaultComboBoxModel());
        _descriptionComboBox.setSelectedIndex(-1);
    }

    private void setCoilTypeParams() throws InterruptedException {
        // Without both selections there is no entry to write.
        if ((_descriptionComboBox.getSelectedIndex() == -1) || (_vendorComboBox.getSelectedIndex() == -1)) {
            return;
        }

        // Nothing is written while the parameters are not available.
        if ((_coilTypeParam == null) || (_constantParams[CoilType.COIL_CONSTANTS_ARRAY_SIZE - 1] == null)) {
            return;
        }

        // Looks up by the selected text, so each vendor and description pair is expected to name a
        // single entry; the first listed one is used.
        _coilType = _coilTypes.getCoilType((String) _vendorComboBox.getSelectedItem(), (String) _descriptionComboBox.getSelectedItem());

        if (_coilType == null) {
            Application.showErrorDialog(_owner, new StringBuilder("Error in coil type conversion: Manufacturer:").append((String) _vendorComboBox.getSelectedItem())
                    .append(", description: ").append((String) _descriptionComboBox.getSelectedItem())
                    .toString());
            return;
        }

        try {
            // Unvaluing first makes parameterChangedNotification wait until all five written
            // values are valued again.
            unvalue();
            _coilTypeParam.writeValue(new CharacterDataType((short) _coilType.getCoilTypeNumber()));
            for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
                _constantParams[i].writeValue(new UnsignedShortDataType(_coilType.getConstants()[i]));
            }
        }
        catch (InterruptedException ie) {
            // Restores the interrupt flag before rethrowing, so callers up the stack still see the
            // interrupt.
            Thread.currentThread().interrupt();
            throw ie;
        }
    }

    private void setDescriptions() {
        Object[] vendorCoilTypes = _coilTypes.getCoilTypes((String) _vendorComboBox.getSelectedItem());
        String[] descriptions = new String[vendorCoilTypes.length];

        for (int i = 0; i < vendorCoilTypes.length; i++) {
            descriptions[i] = ((CoilType) vendorCoilTypes[i]).getDescription();
        }

        // Replacing the model drops the previous vendor's descriptions.
        _descriptionComboBox.setModel(new DefaultComboBoxModel(descriptions));
        // Keeps the current type's description when this vendor has it, otherwise falls back to
        // the first entry. The new model already shows the first entry, so it is selected again
        // to reach the description listener.
        _descriptionComboBox.setSelectedItem(_coilType.getDescription());
        if (!_coilType.getDescription().equals(_descriptionComboBox.getSelectedItem())) {
            _descriptionComboBox.setSelectedIndex(0);
        }
    }

    private void setVendors() {
        // Model changes below fire VendorActionListener, which this flag keeps from writing.
        _isUserChange = false;

        ArrayList vendorCoils = new ArrayList();
        Iterator iter = _coilTypes.iterator();

        // Collects each vendor once in first-seen order. For example, entries from vendors A, B, A
        // give the list A, B.
        while (iter.hasNext()) {
            boolean wasFound = false;

            CoilType coilType = (CoilType) iter.next();

            Iterator venIter = vendorCoils.iterator();
            while (venIter.hasNext()) {
                if (coilType.getVendor().equals((String) venIter.next())) {
                    wasFound = true;
                    break;
                }
            }

            if (!wasFound) {
                vendorCoils.add(coilType.getVendor());
            }
        }

        _vendorComboBox.setModel(new DefaultComboBoxModel(vendorCoils.toArray()));
        _vendorComboBox.setSelectedItem(_coilType.getDescription());
        if (_vendorComboBox.getSelectedIndex() == -1) {
            // Falls back to the first vendor when no item was selected.
            _vendorComboBox.setSelectedIndex(0);
        }
        // From here on, combo box selections count as user changes again.
        _isUserChange = true;
    }

    private void unvalue() {
        // Needs all five parameters to be non-null; both callers check this before calling.
        _coilTypeParam.beUnvalued();
        for (int i = 0; i < CoilType.COIL_CONSTANTS_ARRAY_SIZE; i++) {
            _constantParams[i].beUnvalued();
        }
    }
}
