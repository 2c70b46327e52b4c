/*
 * Lays out LED icons in three columns of ErrorIconSubPanel under a header row of two column-title
 * labels. add routes each LED to a sub-panel by column index and counts it, and removeAllIcons
 * empties every column and resets the counts. setIconsPerColumn reshapes each column's grid to
 * that many rows. setNoIconsMessage replaces the middle column's contents with a centred message.
 * Header enablement is driven by a JComponentController, which receives parameter availability
 * changes after the superclass. Components are built by lazy getters, and initialize then collects
 * them into the arrays that the public methods index.
 */
package com.valsalor.ic900.gui.misfires;

import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ErrorIconPanel extends PanelWithControllers {

    /**
     * The default of 10 is not applied to the column grids until setIconsPerColumn runs. Until
     * then it only affects the spacer count in setNoIconsMessage.
     */
    private int _iconsPerColumn = 10;
    /**
     * Holds one counter per column, matching the three sub-panels. add increments a counter and
     * removeAllIcons sets them all back to zero.
     */
    private int[] _iconCounters = new int[3];
    private JPanel _invisibleHeaderPanel = new JPanel();
    /**
     * These are the header panel's preferred sizes when shown (height 16) and hidden (height 0),
     * chosen in setHeaderVisibile.
     */
    private Dimension _visibleDimension = OSAdjustment.dim(new Dimension(0, 16));
    private Dimension _invisibleDimension = OSAdjustment.dim(new Dimension(0, 0));
    private JComponentController _componentController;
    private String _noIconsMessage;

    private JPanel ivjCenterLedPanel = null;
    private JPanel ivjHeaderCenterPanel = null;
    private java.awt.GridLayout ivjHeaderCenterPanelGridLayout = null;
    private JPanel ivjHeaderPanel = null;
    private JLabel ivjColumn1Lbl = null;
    private JLabel ivjColumn2Lbl = null;
    private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel ivjIconPanel1 = null;
    private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel ivjIconPanel2 = null;
    private java.awt.GridLayout ivjCenterLedPanelGridLayout = null;

    private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel ivjIconPanel3 = null;
    /**
     * Built at the end of initialize. A sub-panel's index in _subPanels is the column number
     * passed to add.
     */
    private JLabel[] _columnLabels;
    private ErrorIconSubPanel[] _subPanels;

public ErrorIconPanel() {
    super();
    initialize();
}

/**
 * Adds a new led to the specified column.
 * 
 * @param faultParameter
 * @param labelText
 * @param faultIcon
 * @param noFaultIcon
 * @param faultDisabledIcon
 * @param noFaultDisabledIcon
 * @param columnToAddTo
 */
public void add(String faultParameter, String labelText, Icon faultIcon, Icon noFaultIcon, Icon faultDisabledIcon,
        Icon noFaultDisabledIcon, int columnToAddTo) {
    // Only the upper bound is checked here. For example, column 3 gets this message, while column
    // -1 fails on the array access below with the array's own exception.
    if (columnToAddTo >= _subPanels.length) {
        throw new ArrayIndexOutOfBoundsException("No available columns to add the LED to.");
    }
    _subPanels[columnToAddTo].add(faultParameter, labelText, faultIcon, noFaultIcon, faultDisabledIcon,
            noFaultDisabledIcon);
    _iconCounters[columnToAddTo]++;
}

/**
 * Return the CenterLedPanel property value.
 * 
 * @return javax.swing.JPanel
 */
private JPanel getCenterLedPanel() {
    // The getCenterLedPanel() calls inside return the field just assigned, so they do not build a
    // second panel.
    if (ivjCenterLedPanel == null) {
        try {
            ivjCenterLedPanel = new JPanel();
            ivjCenterLedPanel.setName("CenterLedPanel");
            ivjCenterLedPanel.setLayout(getCenterLedPanelGridLayout());
            getCenterLedPanel().add(getIconPanel1(), getIconPanel1().getName());
            getCenterLedPanel().add(getIconPanel2(), getIconPanel2().getName());
            getCenterLedPanel().add(getIconPanel3(), getIconPanel3().getName());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjCenterLedPanel;
}

/**
 * Return the CenterLedPanelGridLayout property value.
 * 
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getCenterLedPanelGridLayout() {
    // A new GridLayout is built on each call. The local variable hides the field of the same name,
    // which is left null.
    java.awt.GridLayout ivjCenterLedPanelGridLayout = null;
    try {
        ivjCenterLedPanelGridLayout = new java.awt.GridLayout();
        // Rows stay at GridLayout's default of 1, and a non-zero row count makes the column
        // setting ignored. So the three sub-panels sit side by side, each a third of the width.
        ivjCenterLedPanelGridLayout.setColumns(3);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjCenterLedPanelGridLayout;
}

/**
 * Return the Column1Lbl property value.
 * 
 * @return javax.swing.JLabel
 */
private JLabel getColumn1Lbl() {
    if (ivjColumn1Lbl == null) {
        try {
            ivjColumn1Lbl = new JLabel();
            ivjColumn1Lbl.setName("Column1Lbl");
            ivjColumn1Lbl.setText("Column 1");
            ivjColumn1Lbl.setVerticalAlignment(SwingConstants.BOTTOM);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjColumn1Lbl;
}

/**
 * Return the Column2Lbl property value.
 * 
 * @return javax.swing.JLabel
 */
private JLabel getColumn2Lbl() {
    if (ivjColumn2Lbl == null) {
        try {
            ivjColumn2Lbl = new JLabel();
            ivjColumn2Lbl.setName("Column2Lbl");
            ivjColumn2Lbl.setText("Column 2");
            ivjColumn2Lbl.setVerticalAlignment(SwingConstants.BOTTOM);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjColumn2Lbl;
}

/**
 * Return the HeaderCenterPanel property value.
 * 
 * @return javax.swing.JPanel
 */
private JPanel getHeaderCenterPanel() {
    if (ivjHeaderCenterPanel == null) {
        try {
            ivjHeaderCenterPanel = new JPanel();
            ivjHeaderCenterPanel.setName("HeaderCenterPanel");
            // The fixed height is 16, and the width of 0 lets the enclosing BorderLayout stretch
            // it across.
            ivjHeaderCenterPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 16)));
            ivjHeaderCenterPanel.setLayout(getHeaderCenterPanelGridLayout());
            ivjHeaderCenterPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 16)));
            ivjHeaderCenterPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(0, 16)));
            getHeaderCenterPanel().add(getColumn1Lbl(), getColumn1Lbl().getName());
            getHeaderCenterPanel().add(getColumn2Lbl(), getColumn2Lbl().getName());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjHeaderCenterPanel;
}

/**
 * Return the HeaderCenterPanelGridLayout property value.
 * 
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getHeaderCenterPanelGridLayout() {
    java.awt.GridLayout ivjHeaderCenterPanelGridLayout = null;
    try {
        ivjHeaderCenterPanelGridLayout = new java.awt.GridLayout();
        // With one row and only two labels added, the header splits into two equal cells, each
        // half the panel's width.
        ivjHeaderCenterPanelGridLayout.setColumns(3);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ivjHeaderCenterPanelGridLayout;
}

/**
 * Returns a String array for the column headers.
 * 
 * @return java.lang.String[]
 */
public String[] getHeaderColumnTitles() {
    String titles[] = new String[this._columnLabels.length];
    for (int i = 0; i < this._columnLabels.length; i++) {
        titles[i] = this._columnLabels[i].getText();
    }
    return titles;
}

/**
 * Return the HeaderPanel property value.
 * 
 * @return javax.swing.JPanel
 */
private JPanel getHeaderPanel() {
    if (ivjHeaderPanel == null) {
        try {
            ivjHeaderPanel = new JPanel();
            ivjHeaderPanel.setName("HeaderPanel");
            // This preferred height of 5 lasts only until setHeaderVisibile replaces it with 16 or
            // 0.
            ivjHeaderPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 5)));
            ivjHeaderPanel.setLayout(new java.awt.BorderLayout());
            ivjHeaderPanel.setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 28)));
            ivjHeaderPanel.setMaximumSize(OSAdjustment.dim(new java.awt.Dimension(Integer.MAX_VALUE, 28)));
            getHeaderPanel().add(getHeaderCenterPanel(), "North");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjHeaderPanel;
}

/**
 * Return the IconPanel1 property value.
 * 
 * @return com.valsalor.ic900.gui.misfires.ErrorIconSubPanel
 */
private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel getIconPanel1() {
    // The new sub-panel is built once, named, and handed to the inherited addSubPanel before being
    // returned.
    if (ivjIconPanel1 == null) {
        try {
            ivjIconPanel1 = new com.valsalor.ic900.gui.misfires.ErrorIconSubPanel();
            ivjIconPanel1.setName("IconPanel1");

            this.addSubPanel(ivjIconPanel1);

        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjIconPanel1;
}

/**
 * Return the IconPanel2 property value.
 * 
 * @return com.valsalor.ic900.gui.misfires.ErrorIconSubPanel
 */
private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel getIconPanel2() {
    if (ivjIconPanel2 == null) {
        try {
            ivjIconPanel2 = new com.valsalor.ic900.gui.misfires.ErrorIconSubPanel();
            ivjIconPanel2.setName("IconPanel2");

            this.addSubPanel(ivjIconPanel2);

        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjIconPanel2;
}

/**
 * Return the IconPanel3 property value.
 * 
 * @return com.valsalor.ic900.gui.misfires.ErrorIconSubPanel
 */
private com.valsalor.ic900.gui.misfires.ErrorIconSubPanel getIconPanel3() {
    if (ivjIconPanel3 == null) {
        try {
            ivjIconPanel3 = new com.valsalor.ic900.gui.misfires.ErrorIconSubPanel();
            ivjIconPanel3.setName("IconPanel3");

            this.addSubPanel(ivjIconPanel3);

        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjIconPanel3;
}

/**
 * Gets the number of icons per column.
 * 
 * @return int
 */
public int getIconsPerColumn() {
    return _iconsPerColumn;
}

/**
 * Returns the message shown when there are no icons.
 * 
 * @return String
 */
public String getNoIconsMessage() {
    return _noIconsMessage;
}

/**
 * Prints the exception's stack trace to standard output.
 * 
 * @param exception
 *            java.lang.Throwable
 */
private void handleException(Throwable exception) {
    // Unlike IdentificationPanel, this handler reports the failure on standard output and lets
    // construction go on.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
}

/**
 * Initialize the class.
 */
private void initialize() {

    try {
        setName("AlarmShutdownLedPanel");
        setOpaque(true);
        setLayout(new java.awt.BorderLayout());
        setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
        // setSize below overrides the height set here, so the panel ends up 640 by 260.
        setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 640, 230)));
        setSize(OSAdjustment.dim(new java.awt.Dimension(640, 260)));
        setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
        // The header goes in the North region and the three columns fill the Center.
        add(getHeaderPanel(), "North");
        add(getCenterLedPanel(), "Center");
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }

    // initialize the component array
    this._columnLabels = new JLabel[] { getColumn1Lbl(), getColumn2Lbl() };

    // initialize the sub-panel array
    this._subPanels = new ErrorIconSubPanel[] { this.getIconPanel1(), this.getIconPanel2(), this.getIconPanel3() };

    // Populate the enablement component controller instance
    this._componentController = new JComponentController(new JComponent[] { this.getColumn1Lbl(),
            this.getColumn2Lbl() });
}

public boolean isHeaderEnable() {

    // Only the first column label is read. setHeaderEnable sets every label to the same value, so
    // it stands for the whole header.
    return this._columnLabels[0].isEnabled();
}

public boolean isHeaderVisibile() {
    return this.getHeaderPanel().isVisible();
}

/**
 * Starts the application.
 * 
 * @param args
 *            an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
        JFrame frame = new javax.swing.JFrame();
        ErrorIconPanel aErrorIconPanel;
        aErrorIconPanel = new com.valsalor.ic900.gui.misfires.ErrorIconPanel();
        frame.setContentPane(aErrorIconPanel);
        frame.setSize(aErrorIconPanel.getSize());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });
        frame.show();
        // The frame is enlarged by the insets known after show, so the content area matches the
        // panel size.
        java.awt.Insets insets = frame.getInsets();
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
        frame.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of com.valsalor.gui.PanelWithControllers");
        exception.printStackTrace(System.out);
    }
}

/**
 * Called when the parameter namespace becomes available; passes it on to the header's component controller.
 * 
 * @param paramNamespace
 *            the available parameter namespace
 */
public void parametersAvailable(ParameterNamespace paramNamespace) {
    // The superclass is notified first, and then the header controller.
    super.parametersAvailable(paramNamespace);
    this._componentController.parametersAvailable(paramNamespace);
}

/**
 * Called when the parameters are no longer available.
 */

public void parametersUnavailable() {
    super.parametersUnavailable();
    this._componentController.parametersUnavailable();
}

/**
 * Removes all icons from every column.
 * 
 * @throws InterruptedException
 */
public void removeAllIcons() throws InterruptedException {

    // Each column is emptied and its counter zeroed in step, using the same index for both arrays.
    for (int i = 0; i < this._subPanels.length; i++) {
        this._subPanels[i].removeAllIcons();
        this._iconCounters[i] = 0;
    }
}

/**
 * Sets the String array for the column headers.
 * 
 * @param titles
 *            java.lang.String[]
 */
public void setHeaderColumnTitles(String[] titles) {
    // The loop stops at the shorter array. For example, three titles set only the two labels and
    // drop the third, and one title changes only the first label.
    for (int i = 0; i < this._columnLabels.length && i < titles.length; i++) {
        this._columnLabels[i].setText(titles[i]);
    }
}

/**
 * Enables or disables all the column labels of the header.
 * 
 * @param isEnabled
 *            boolean
 */
public void setHeaderEnable(boolean isEnabled) {
    for (int i = 0; i < this._columnLabels.length; i++) {
        this._columnLabels[i].setEnabled(isEnabled);
    }
}

public void setHeaderVisibile(boolean isVisible) {
    this.getHeaderPanel().setVisible(isVisible);

    if (isVisible) {
        // A shown header asks for height 16, and a hidden one asks for height 0.
        this.getHeaderPanel().setPreferredSize(this._visibleDimension);
    } else {
        this.getHeaderPanel().setPreferredSize(this._invisibleDimension);
    }
}

/**
 * Sets the number of icons in each column.
 * 
 * @param icons
 *            int
 */
public void setIconsPerColumn(int icons) {
    // Each sub-panel's layout must already be a GridLayout, or the casts throw ClassCastException.
    // With a non-zero row count, the columns follow from the icon count: 12 rows hold 12 icons in
    // one column, and a 13th icon opens a second column.
    this._iconsPerColumn = icons;

    ((GridLayout) this.getIconPanel1().getLayout()).setRows(this._iconsPerColumn);
    ((GridLayout) this.getIconPanel1().getLayout()).setColumns(1);
    this.getIconPanel1().revalidate();

    ((GridLayout) this.getIconPanel2().getLayout()).setRows(this._iconsPerColumn);
    ((GridLayout) this.getIconPanel2().getLayout()).setColumns(1);
    this.getIconPanel2().revalidate();

    ((GridLayout) this.getIconPanel3().getLayout()).setRows(this._iconsPerColumn);
    ((GridLayout) this.getIconPanel3().getLayout()).setColumns(1);
    this.getIconPanel3().revalidate();
}

public void setNoIconsMessage(String message) {
    this._noIconsMessage = message;

    // Everything in the middle column is cleared, including any icons added through add. Its entry
    // in _iconCounters is not changed.
    this.getIconPanel2().removeAll();

    // A null message leaves the middle column empty and refreshes it.
    if (message == null) {
        this.getIconPanel2().revalidate();
        this.getIconPanel2().repaint();
        return;
    }

    // Blank labels are added to push the message down: one fewer than half the row count. For
    // example, 10 rows give 4 blanks with the message in row 5, and 12 rows give 5 blanks with the
    // message in row 6. A value of 0 to 3 adds none.
    for (int i = 1; i < this._iconsPerColumn / 2; i++) {
        this.getIconPanel2().add(new JLabel());
    }

    JLabel messageLbl = new JLabel(this._noIconsMessage);
    messageLbl.setHorizontalAlignment(SwingConstants.CENTER);

    this.getIconPanel2().add(messageLbl);
    this.getIconPanel2().revalidate();
    this.getIconPanel2().repaint();
}

}
