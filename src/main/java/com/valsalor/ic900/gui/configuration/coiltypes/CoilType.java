/*
 * Holds one coil type entry, with a vendor, a description, a coil type number and an array of
 * integer constants, and offers three ways to match it. Matching by number and constants, and full
 * equality, compare only the first COIL_CONSTANTS_ARRAY_SIZE constants, so arrays shorter than
 * that make them throw ArrayIndexOutOfBoundsException.
 */
package com.valsalor.ic900.gui.configuration.coiltypes;

public class CoilType {
    private final int _coilTypeNumber;
    private final String _vendor;
    private final String _description;
    private final int[] _constants;
    /**
     * Length every constants array is expected to have; the parser and the controller both size
     * their arrays with it.
     */
    public final static int COIL_CONSTANTS_ARRAY_SIZE = 4;

    public CoilType(String vendor, String description, int coilTypeNumber, int[] constants) {
        _vendor = vendor;
        _coilTypeNumber = coilTypeNumber;
        _description = description;
        // The array is stored as passed, not copied.
        _constants = constants;
    }

    /**
     * Ignores vendor and description, so two entries that differ only in those both match the same
     * number and constants.
     */
    public boolean equals(int coilTypeNumber, int[] constants) {
        if (coilTypeNumber != _coilTypeNumber) {
            return false;
        }

        for (int i = 0; i < COIL_CONSTANTS_ARRAY_SIZE; i++) {
            if (constants[i] != _constants[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Requires number, vendor, description and every constant to match; any object that is not a
     * CoilType, including null, gives false.
     */
    public boolean equals(Object other) {
        if (!(other instanceof CoilType)) {
            return false;
        }

        if ((((CoilType) other)._coilTypeNumber != _coilTypeNumber) || !((CoilType) other)._vendor.equals(_vendor)
                || !((CoilType) other)._description.equals(_description)) {
            return false;
        }

        for (int i = 0; i < COIL_CONSTANTS_ARRAY_SIZE; i++) {
            if (((CoilType) other)._constants[i] != _constants[i]) {
                return false;
            }
        }

        return true;
    }

    public boolean equals(String vendor, String description) {
        // Vendor and description must be non-null, or equals throws NullPointerException.
        if (!vendor.equals(_vendor) || !description.equals(_description)) {
            return false;
        }

        return true;
    }

    public int getCoilTypeNumber() {
        return _coilTypeNumber;
    }

    public int[] getConstants() {
        // Returns the stored array itself, so changing it changes this entry.
        return _constants;
    }

    public String getDescription() {
        return _description;
    }

    public String getVendor() {
        return _vendor;
    }
}
