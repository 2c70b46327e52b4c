/*
 * Wraps a list of CoilType objects and answers lookups by scanning the list in order. Single
 * lookups return the first match or null, while lookups by number or vendor return every match, in
 * list order, as an Object array that is empty when nothing matches.
 */
package com.valsalor.ic900.gui.configuration.coiltypes;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stores a collection of CoilType entries.
 * 
 */
public class CoilTypes {

    private final ArrayList _coilTypes;

    public CoilTypes(ArrayList coilTypes) {
        // The list is kept as given, so later changes by the caller show here. Every element must
        // be a CoilType, or the casts below throw ClassCastException.
        _coilTypes = coilTypes;
    }

    public CoilType getCoilType(int coilTypeNumber, int[] constants) {
        Iterator iter = _coilTypes.iterator();
        CoilType coilType;

        while (iter.hasNext()) {
            coilType = (CoilType) iter.next();
            // When several entries share a number and constants, the one earliest in the list
            // wins.
            if (coilType.equals(coilTypeNumber, constants)) {
                return coilType;
            }
        }

        return null;
    }

    public CoilType getCoilType(String vendor, String description) {
        Iterator iter = _coilTypes.iterator();
        CoilType coilType;

        while (iter.hasNext()) {
            coilType = (CoilType) iter.next();
            // Matches on vendor and description only, which is how entries chosen in the combo
            // boxes are found.
            if (coilType.equals(vendor, description)) {
                return coilType;
            }
        }

        return null;
    }

    public Object[] getCoilTypes(int coilTypeNumber) {
        ArrayList coilTypeCoils = new ArrayList();
        Iterator iter = _coilTypes.iterator();
        CoilType coilType;

        while (iter.hasNext()) {
            coilType = (CoilType) iter.next();

            if (coilType.getCoilTypeNumber() == coilTypeNumber) {
                coilTypeCoils.add(coilType);
            }
        }

        // The array type is Object[], so callers cast each element to CoilType.
        return coilTypeCoils.toArray();
    }

    public Object[] getCoilTypes(String vendor) {
        ArrayList vendorCoils = new ArrayList();

        Iterator iter = _coilTypes.iterator();
        CoilType coilType;

        while (iter.hasNext()) {
            coilType = (CoilType) iter.next();

            if (coilType.getVendor().equals(vendor)) {
                vendorCoils.add(coilType);
            }
        }

        return vendorCoils.toArray();
    }

    public Iterator iterator() {
        return _coilTypes.iterator();
    }

}
