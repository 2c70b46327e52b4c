package com.valsalor.ic900.gui.misfires;

import com.valsalor.ic900.application.Application;
import com.valsalor.ic900.application.WarningErrorListChangedListener;
import com.valsalor.ic900.application.WarningErrorSet;
import com.valsalor.ic900.gui.GuiResources;
import com.valsalor.servlink.parameternamespace.ParameterNotAvailableException;

/**
 * Rebuilds the error panel from the WarningErrorSet each time its contents change.
 */
public class ErrorIconPanelController implements WarningErrorListChangedListener {
    private ErrorIconPanel _errorIconPanel;
    /**
     * Three columns of 12 hold entries 0 to 35. A 37th entry maps to column 3, and the panel's add
     * rejects it.
     */
    private static final int ICONS_PER_COLUMN = 12;
    private final WarningErrorSet _warningErrorSet;

    public ErrorIconPanelController(final WarningErrorSet warningErrorSet) {
        this._warningErrorSet = warningErrorSet;
    }

    /**
     * A change has occured in the contents of the {@link com.valsalor.ic900.application.WarningErrorSet} The panel
     * should be cleared and repopulated.
     * 
     * @throws ParameterNotAvailableException
     * @throws InterruptedException
     */
    public void contentsChanged() throws InterruptedException, ParameterNotAvailableException {
        // remove all the panel's icons
        this._errorIconPanel.removeAllIcons();

        // Parallel arrays: entry i's parameter and display text share index i. The display array
        // must be at least as long.
        Object[] errorParameterStrings = this._warningErrorSet.getErrorParameters();
        Object[] errorDisplayableStrings = this._warningErrorSet.getErrorDisplayableStrings();

        // remove the error panel from listening to parameters for updates, since we are going to fill it
        // with a whole bunch of new parameters.
        Application.getSingleton().removeParameterCommunicationStatusListener(this._errorIconPanel);

        // Column is i / 12: entries 0–11 go to column 0, 12–23 to column 1, 24–35 to column 2.
        for (int i = 0; i < errorParameterStrings.length; i++) {
            this._errorIconPanel.add((String) errorParameterStrings[i],
                    (String) errorDisplayableStrings[i],
                    GuiResources.ERROR_ICON,
                    GuiResources.ERROR_DISABLED_ICON,
                    GuiResources.ERROR_DISABLED_ICON,
                    GuiResources.ERROR_DISABLED_ICON,
                    i / ICONS_PER_COLUMN);
        }

        // now re-enable the error panels listening to get the updates
        Application.getSingleton().addParameterCommunicationStatusChangedListener(this._errorIconPanel);
    }

    /**
     * Sets the error icon panel for operations.
     */
    public void setErrorIconPanel(ErrorIconPanel errorIconPanel) {
        // set the error panel for the controller
        this._errorIconPanel = errorIconPanel;

        // register with the error set to listen for errors changes
        try {
            this._warningErrorSet.addListDataListener(this);
        } catch (InterruptedException e) {
            // ignored
        }

        // set the icons per column to be 12
        this._errorIconPanel.setIconsPerColumn(ICONS_PER_COLUMN);
    }
}
