package com.valsalor.ic900.gui.currentconfig;

import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilType;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypes;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesFileException;
import com.valsalor.ic900.gui.configuration.coiltypes.CoilTypesFileParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 The CoilTypeController is responsible for looking up a coil type in the TIS910CoilTypes.csv file
 (inside TIS910.CoilTypes) and returning its vendor or description.
 */
public class CoilTypeController
{
   /**
    * The CSV is parsed once in the constructor. Later lookups never reread the file.
    */
   private final CoilTypes _coilTypes;

   /**
    * "TIS910.CoilTypes" is a relative path, so it resolves against the process working directory.
    */
   public CoilTypeController()
      throws CoilTypesFileException
   {
      ZipFile zip = null;
      try
      {
         //open zip file
         zip = new ZipFile(new File("TIS910.CoilTypes"));

         //load csv file
         ZipEntry entry = zip.getEntry("TIS910CoilTypes.csv");

         //make sure the entry exists
         if( entry == null )
         {
            // Showing this dialog neither returns nor throws. The constructor then throws
            // CoilTypesFileException for the missing entry.
            Application.showErrorDialog(Application.getSingleton().getMainWindow(),
                                        "The " + Application.getSingleton().getServiceToolName() +
                                        " installation is corrupt." + ".  " +
                                        "\nReinstall the " + Application.getSingleton().getServiceToolName() +
                                        " to correct the problem.");
            throw new CoilTypesFileException("Error opening file.");
         }

         //the zip input stream
         InputStream entryInputStream = zip.getInputStream(entry);

         //read and parse file
         _coilTypes = new CoilTypes(new CoilTypesFileParser().parse(entryInputStream));

         //close zip file
         zip.close();
      }
      catch( IOException ioe )
      {
         // Any IOException while opening or reading becomes this exception with a fixed message,
         // and the original cause is not kept.
         throw new CoilTypesFileException("Error opening file.");
      }
      finally
      {
         if( zip != null )
         {
            try
            {
               zip.close();
            }
            catch( IOException ignored )
            {
            }
         }
      }
   }

   /**
    * constants must hold at least four elements, because all four are printed when no coil type
    * matches. In that case "Unknown" is returned after the dialog.
    */
   public String getManufacturer(int coilTypeEnumNumber, int[] constants)
   {
      CoilType ct = _coilTypes.getCoilType(coilTypeEnumNumber, constants);

      //make sure the coil type exists
      if( ct == null )
      {
         Application.showErrorDialog(Application.getSingleton().getMainWindow(),
                                     "Error in coil type conversion: coil type:"+coilTypeEnumNumber + ", constants: " + constants[0]+", "+constants[1]+", "+constants[2]+", "+constants[3]);
         return "Unknown";
      }

      return ct.getVendor();
   }

   /**
    * This does the same lookup as getManufacturer but returns the description.
    */
   public String getModel(int coilTypeEnumNumber, int[] constants)
   {
      CoilType ct = _coilTypes.getCoilType(coilTypeEnumNumber, constants);

      //make sure the coil type exists
      if( ct == null )
      {
         Application.showErrorDialog(Application.getSingleton().getMainWindow(),
                                     "Error in coil type conversion: coil type:"+coilTypeEnumNumber + ", constants: " + constants[0]+", "+constants[1]+", "+constants[2]+", "+constants[3]);
         return "Unknown";
      }

      return ct.getDescription();
   }

}
