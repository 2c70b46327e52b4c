package com.valsalor.ic900.gui.configuration.coiltypes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Parses coil types from a stream with one comma separated entry per line: vendor, description,
 * coil type number and the coil type constants.
 * 
 */

public class CoilTypesFileParser {

    /**
     * The one-based number of the line being read, used in error messages. It stays 0 if reading
     * fails before the first line.
     */
    private int _lineCount;

    public ArrayList parse(InputStream coilTypesStream) throws CoilTypesFileException {
        BufferedReader reader = null;
        ArrayList coilTypes = new ArrayList();

        try {
            reader = new BufferedReader(new InputStreamReader(coilTypesStream));
            _lineCount = 0;

            while (true) {
                String line;
                
                _lineCount++;
                line = reader.readLine();
                // A null line ends the input.
                if (line == null) {
                    break;
                }
                coilTypes.add(parseCoilType(line));
            }
        }
        catch (IOException e) {
            throw new CoilTypesFileException(e.getMessage(), _lineCount);
        }finally{
        	try {
				reader.close();
			} catch (IOException e) {}
        }

        return coilTypes;
    }

    private CoilType parseCoilType(String fileLine) throws CoilTypesFileException {
        StringTokenizer tokenizer = new StringTokenizer(fileLine, ",");
        String vendor;
        String description;
        int coilTypeNumber;
        int[] constants;

        // Needs at least seven fields: vendor, description, number and four constants. Extra
        // fields are ignored. StringTokenizer skips empty fields, so a blank field shifts the
        // fields after it.
        if (tokenizer.countTokens() < 7) {
            throw new CoilTypesFileException("File format incorrect.", _lineCount);
        }
        
        vendor = tokenizer.nextToken();
        description = tokenizer.nextToken();
        // Fields are not trimmed, so a space after a comma makes parseInt throw
        // NumberFormatException, which is reported as a format error with the line number.
        try {
            coilTypeNumber = Integer.parseInt(tokenizer.nextToken());
            constants = new int[CoilType.COIL_CONSTANTS_ARRAY_SIZE];
            for (int i = 0; i < constants.length; i++) {
                constants[i] = Integer.parseInt(tokenizer.nextToken());
            }
        } catch (NumberFormatException e) {
            throw new CoilTypesFileException("File format incorrect.", _lineCount);
        }

        return new CoilType(vendor, description, coilTypeNumber, constants);
    }

}
