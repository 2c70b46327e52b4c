package com.valsalor.ic900.gui.currentconfig;

import javax.swing.JTextArea;

/**
* Controller class to manage JTextArea which shows the IC920v1 configuration summary.
*/
public class IC920v1ConfigurationSummaryTextAreaController extends IC9XXConfigurationSummaryTextAreaController
{
  /**
   * Adds nothing and shows the shared IC9XX summary unchanged.
   */
  public IC920v1ConfigurationSummaryTextAreaController(final JTextArea textArea)
  {
      super(textArea);
  }
}
