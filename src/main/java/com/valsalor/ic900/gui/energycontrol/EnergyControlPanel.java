/*
 * Builds a Swing panel that shows ignition energy readings: a block of labels for the energy
 * control value, the spark duration setpoint and averages, and the even and odd energy maximums,
 * plus two coil tables and an edit button. Each child component comes from a private lazy getter
 * that creates it on the first call, stores it in its ivj field and returns that same object on
 * later calls, so getters can call one another in any order. The constructor runs initialize,
 * which builds the border layout and then registers controllers against parameter names through
 * the superclass addController. parametersAvailable and parametersUnavailable pass each notice
 * first to the superclass and then to a separate controller that holds only the edit button.
 */
package com.valsalor.ic900.gui.energycontrol;

import com.valsalor.application.ActionCommandDispatcher;
import com.valsalor.gui.PanelWithControllers;
import com.valsalor.gui.controllers.JComponentController;
import com.valsalor.gui.controllers.LabelController;
import com.valsalor.osspecific.OSAdjustment;
import com.valsalor.servlink.parameternamespace.ParameterNamespace;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;

/**
 * 
 * Displays the engine's energy controls (setpoint, spark durations, and energies).
 * 
 * 
 */
public class EnergyControlPanel extends PanelWithControllers {
    // Controller used to enable/disable JComponents based on parameter availability
    private JComponentController _componentController;

    /**
     * Each of these cached children stays null until its getter first runs. During construction,
     * initialize walks the whole layout tree through the getters, so every field is assigned
     * before the constructor returns unless a getter threw. Read them through the getters, which
     * build on demand, rather than through the fields.
     */
    private JPanel ivjCenterPanel = null;
    private JButton ivjEditEnergyControlButton = null;
    private JLabel ivjEvenEnergyIdLabel = null;
    private JLabel ivjEvenEnergyLabel = null;
    private JLabel ivjEvenEnergyUnitsLabel = null;
    private JLabel ivjOddEnergyIdLabel = null;
    private JLabel ivjOddEnergyLabel = null;
    private JLabel ivjOddEnergyUnitsLabel = null;
    private JPanel ivjSouthPanel = null;
    private JLabel ivjSparkDurationIdLabel = null;
    private JLabel ivjSparkDurationLabel = null;
    private JLabel ivjEnergyControlIdLabel = null;
    private JLabel ivjEnergyControlLabel = null;
    private JLabel ivjSparkDurationAvgEvenIdLabel = null;
    private JLabel ivjSparkDurationAvgEvenLabel = null;
    private JLabel ivjSparkDurationAvgOddIdLabel = null;
    private JLabel ivjSparkDurationAvgOddLabel = null;
    private JPanel ivjButtonPanel = null;
    private JPanel ivjInnerNorthPanel = null;
    private JSeparator ivjJSeparator1 = null;
    private JPanel ivjNorthPanel = null;
    private JPanel ivjTablePanel = null;
    private JPanel ivjWestPanel = null;
    private JLabel ivjSparkDurationAvgEvenUnitsLabel = null;
    private JLabel ivjSparkDurationAvgOddUnitsLabel = null;
    private JLabel ivjSparkDurationUnitsLabel = null;

    /**
     * The table and its scroll pane are built through getters that call each other; each getter
     * stores its own field before making that call, which is what stops the two from recursing
     * forever.
     */
    private JTable ivjCoil13to24Table = null;
    private JScrollPane ivjCoil13to24TableScrollPane = null;

    /**
     * The left pair is built the same way as the pair above and differs only in its name, position
     * and preferred size.
     */
    private JTable ivjCoil1to12Table = null;
    private JScrollPane ivjCoil1to12TableScrollPane = null;
    /**
     * East, west and north are empty margin panels; south holds the separator and the button.
     */
    private JPanel ivjEastPanel = null;

    /**
     * All building happens here rather than on first display: initialize runs every getter and
     * registers every controller before the constructor returns.
     */
    public EnergyControlPanel() {
        super();
        initialize();
    }

    /**
     * Return the ButtonPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getButtonPanel() {
        // A GridBagLayout holding a single cell at (0,0) with default weights and anchor centres
        // the button in this panel, with a 4-pixel inset on each side.
        if (ivjButtonPanel == null) {
            try {
                ivjButtonPanel = new javax.swing.JPanel();
                ivjButtonPanel.setName("ButtonPanel");
                ivjButtonPanel.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsEditEnergyControlButton = new java.awt.GridBagConstraints();
                constraintsEditEnergyControlButton.gridx = 0;
                constraintsEditEnergyControlButton.gridy = 0;
                constraintsEditEnergyControlButton.insets = new java.awt.Insets(4, 4, 4, 4);
                // getButtonPanel() re-enters this method, which now returns the field assigned a
                // few lines up instead of creating a second panel. Assigning the field before this
                // call is what keeps the re-entry from looping; the same pattern appears in every
                // container getter below.
                getButtonPanel().add(getEditEnergyControlButton(), constraintsEditEnergyControlButton);

            } catch (java.lang.Throwable ivjExc) {
                // handleException discards the Throwable, so the method still returns the field,
                // which may be set but only partly configured.
                handleException(ivjExc);
            }
        }
        return ivjButtonPanel;
    }

    /**
     * Return the CenterPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getCenterPanel() {
        // The center region gets its own BorderLayout: the fixed-position label block sits on top
        // at its preferred height, and the table block fills whatever height is left.
        if (ivjCenterPanel == null) {
            try {
                ivjCenterPanel = new javax.swing.JPanel();
                ivjCenterPanel.setName("CenterPanel");
                ivjCenterPanel.setLayout(new java.awt.BorderLayout());
                getCenterPanel().add(getInnerNorthPanel(), "North");
                getCenterPanel().add(getTablePanel(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCenterPanel;
    }

    /**
     * Return the Coil13to24Table property value.
     * 
     * @return javax.swing.JTable
     */
    private javax.swing.JTable getCoil13to24Table() {
        // In the order initialize produces, this getter is first reached from inside
        // getCoil13to24TableScrollPane. Its call back to that getter then returns the pane already
        // stored in the field, so the table attaches its header to the same pane that is holding
        // it.
        if (ivjCoil13to24Table == null) {
            try {
                ivjCoil13to24Table = new javax.swing.JTable();
                ivjCoil13to24Table.setName("Coil13to24Table");
                // The table header is set as the scroll pane's column header view, which places
                // the column titles in the pane's header row above the viewport instead of inside
                // the scrolled area.
                getCoil13to24TableScrollPane().setColumnHeaderView(ivjCoil13to24Table.getTableHeader());
                // Puts the viewport into backing-store scroll mode; this is a viewport setting and
                // does not change the table itself.
                getCoil13to24TableScrollPane().getViewport().setBackingStoreEnabled(true);
                // AUTO_RESIZE_NEXT_COLUMN lets only the neighbouring column absorb the change when
                // a column edge is dragged. The table's total width therefore stays at the width
                // set below.
                ivjCoil13to24Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
                ivjCoil13to24Table.setBackground(java.awt.SystemColor.control);
                // Columns are re-created from whatever model is later installed, so no columns are
                // defined here; until then the table has JTable's default empty model.
                ivjCoil13to24Table.setAutoCreateColumnsFromModel(true);
                // Preferred size and bounds are both 276 by 224, 4 pixels smaller in each
                // direction than the 280 by 228 scroll pane. Both values pass through OSAdjustment
                // before use.
                ivjCoil13to24Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(276, 224)));
                ivjCoil13to24Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 276, 224)));
                // With row selection and focus requests off, a click neither highlights a row nor
                // pulls keyboard focus into the table.
                ivjCoil13to24Table.setRowSelectionAllowed(false);
                ivjCoil13to24Table.setRequestFocusEnabled(false);

            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCoil13to24Table;
    }

    /**
     * Return the Coil13to24TableScrollPane property value.
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getCoil13to24TableScrollPane() {
        // The table panel has a null layout, so this pane sits exactly where setBounds puts it. At
        // x=293 it lines up under the right label column, whose captions also start at x=293.
        if (ivjCoil13to24TableScrollPane == null) {
            try {
                ivjCoil13to24TableScrollPane = new javax.swing.JScrollPane();
                ivjCoil13to24TableScrollPane.setName("Coil13to24TableScrollPane");
                // Both scroll bars are disabled, so the user cannot scroll this table. Content
                // beyond the viewport is clipped.
                ivjCoil13to24TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                ivjCoil13to24TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                ivjCoil13to24TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(293, 0, 280, 228)));
                // setViewportView needs the table, so getCoil13to24Table() runs here. Its call
                // back into this getter returns the pane already stored above, and the table ends
                // up as both the viewport view and the source of this pane's column header.
                getCoil13to24TableScrollPane().setViewportView(getCoil13to24Table());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCoil13to24TableScrollPane;
    }

    /**
     * Return the Coil1to12Table property value.
     * 
     * @return javax.swing.JTable
     */
    private javax.swing.JTable getCoil1to12Table() {
        // Same setup as the right-hand table: 276 by 224, next-column resizing, no row selection
        // and no focus on click. Only the name and the scroll pane it reports its header to are
        // different.
        if (ivjCoil1to12Table == null) {
            try {
                ivjCoil1to12Table = new javax.swing.JTable();
                ivjCoil1to12Table.setName("Coil1to12Table");
                getCoil1to12TableScrollPane().setColumnHeaderView(ivjCoil1to12Table.getTableHeader());
                getCoil1to12TableScrollPane().getViewport().setBackingStoreEnabled(true);
                ivjCoil1to12Table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
                ivjCoil1to12Table.setBackground(java.awt.SystemColor.control);
                ivjCoil1to12Table.setAutoCreateColumnsFromModel(true);
                ivjCoil1to12Table.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(276, 224)));
                ivjCoil1to12Table.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 276, 224)));
                ivjCoil1to12Table.setRowSelectionAllowed(false);
                ivjCoil1to12Table.setRequestFocusEnabled(false);

            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCoil1to12Table;
    }

    /**
     * Return the Coil1to12TableScrollPane property value.
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getCoil1to12TableScrollPane() {
        // The left pane sits at the origin of the table panel, under the left label column that
        // starts at x=0.
        if (ivjCoil1to12TableScrollPane == null) {
            try {
                ivjCoil1to12TableScrollPane = new javax.swing.JScrollPane();
                ivjCoil1to12TableScrollPane.setName("Coil1to12TableScrollPane");
                ivjCoil1to12TableScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                ivjCoil1to12TableScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                // The table panel lays out nothing itself (null layout), so this pane's position
                // and size come from the setBounds call that follows, 280 by 228 at (0,0). The 420
                // by 260 preferred size does not place or size it there.
                ivjCoil1to12TableScrollPane.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(420, 260)));
                ivjCoil1to12TableScrollPane.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 280, 228)));
                getCoil1to12TableScrollPane().setViewportView(getCoil1to12Table());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCoil1to12TableScrollPane;
    }

    /**
     * Return the EastPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getEastPanel() {
        // An empty 12-pixel strip that forms the right margin. In the East region of a
        // BorderLayout only the preferred width is used; the height stretches to fill the space
        // between north and south.
        if (ivjEastPanel == null) {
            try {
                ivjEastPanel = new javax.swing.JPanel();
                ivjEastPanel.setName("EastPanel");
                ivjEastPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                ivjEastPanel.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEastPanel;
    }

    /**
     * Return the EditEnergyControlButton property value.
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getEditEnergyControlButton() {
        // The button starts disabled, and this class never enables it itself; initialize passes it
        // to _componentController. Each click sends an event with the command string
        // "createEnergyControlDialog" to the ActionCommandDispatcher singleton, and
        // initActionCommandDispatcher registers a listener with that same dispatcher for this
        // button.
        if (ivjEditEnergyControlButton == null) {
            try {
                ivjEditEnergyControlButton = new javax.swing.JButton();
                ivjEditEnergyControlButton.setName("EditEnergyControlButton");
                ivjEditEnergyControlButton.setText("Edit Energy Control...");
                ivjEditEnergyControlButton.setEnabled(false);
                ivjEditEnergyControlButton.setActionCommand("createEnergyControlDialog");
                ivjEditEnergyControlButton.addActionListener(ActionCommandDispatcher.getSingleton());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEditEnergyControlButton;
    }

    /**
     * Return the EnergyControlIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getEnergyControlIdLabel() {
        // This is the top row (y=0) of the left column. The caption spans x 0 to 133, the value x
        // 190 to 235 and any units label from x 240, and the even and odd energy rows below use
        // the same three x positions.
        if (ivjEnergyControlIdLabel == null) {
            try {
                ivjEnergyControlIdLabel = new javax.swing.JLabel();
                ivjEnergyControlIdLabel.setName("EnergyControlIdLabel");
                ivjEnergyControlIdLabel.setText("Energy Control:");
                ivjEnergyControlIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 0, 133, 16)));
                ivjEnergyControlIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEnergyControlIdLabel;
    }

    /**
     * Return the EnergyControlLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getEnergyControlLabel() {
        // The value starts as "?" and disabled. Outside this class it goes only to the inner north
        // panel and to the EnergyControlLabelController that initialize registers under AUTO_E. It
        // is right-aligned within its 45-pixel box so the number ends at x=235.
        if (ivjEnergyControlLabel == null) {
            try {
                ivjEnergyControlLabel = new javax.swing.JLabel();
                ivjEnergyControlLabel.setName("EnergyControlLabel");
                ivjEnergyControlLabel.setText("?");
                ivjEnergyControlLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(190, 0, 45, 16)));
                ivjEnergyControlLabel.setEnabled(false);
                ivjEnergyControlLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEnergyControlLabel;
    }

    /**
     * Return the EvenEnergyIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getEvenEnergyIdLabel() {
        // This is the second row of the left column, at y=25; even comes above odd here, while the
        // right column puts odd above even.
        if (ivjEvenEnergyIdLabel == null) {
            try {
                ivjEvenEnergyIdLabel = new javax.swing.JLabel();
                ivjEvenEnergyIdLabel.setName("EvenEnergyIdLabel");
                ivjEvenEnergyIdLabel.setText("Even Energy Maximum:");
                ivjEvenEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 25, 133, 16)));
                ivjEvenEnergyIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEvenEnergyIdLabel;
    }

    /**
     * Return the EvenEnergyLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getEvenEnergyLabel() {
        // Right alignment puts the value's last character at x=235, and the "%" units label starts
        // at x=240, leaving a 5-pixel gap at every value width. The label starts as "?" and
        // disabled.
        if (ivjEvenEnergyLabel == null) {
            try {
                ivjEvenEnergyLabel = new javax.swing.JLabel();
                ivjEvenEnergyLabel.setName("EvenEnergyLabel");
                ivjEvenEnergyLabel.setText("?");
                ivjEvenEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(190, 25, 45, 16)));
                ivjEvenEnergyLabel.setEnabled(false);
                ivjEvenEnergyLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
                ivjEvenEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEvenEnergyLabel;
    }

    /**
     * Return the EvenEnergyUnitsLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getEvenEnergyUnitsLabel() {
        // A fixed "%" units label, 20 pixels wide from x=240; its text never changes in this
        // class.
        if (ivjEvenEnergyUnitsLabel == null) {
            try {
                ivjEvenEnergyUnitsLabel = new javax.swing.JLabel();
                ivjEvenEnergyUnitsLabel.setName("EvenEnergyUnitsLabel");
                ivjEvenEnergyUnitsLabel.setText("%");
                ivjEvenEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(240, 25, 20, 16)));
                ivjEvenEnergyUnitsLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEvenEnergyUnitsLabel;
    }

    /**
     * Return the InnerNorthPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getInnerNorthPanel() {
        // Holds all 17 labels at absolute positions in two columns: the left one has 8 labels, the
        // right one 9. The rows sit at y 0, 25 and 50 and are each 16 high, so the last row ends
        // at 66, inside the 70-pixel preferred height that BorderLayout gives this block. With a
        // null layout, the name passed with each add is not used for placement.
        if (ivjInnerNorthPanel == null) {
            try {
                ivjInnerNorthPanel = new javax.swing.JPanel();
                ivjInnerNorthPanel.setName("InnerNorthPanel");
                ivjInnerNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 70)));
                ivjInnerNorthPanel.setLayout(null);
                getInnerNorthPanel().add(getEnergyControlIdLabel(), getEnergyControlIdLabel().getName());
                getInnerNorthPanel().add(getEnergyControlLabel(), getEnergyControlLabel().getName());
                getInnerNorthPanel().add(getEvenEnergyIdLabel(), getEvenEnergyIdLabel().getName());
                getInnerNorthPanel().add(getEvenEnergyLabel(), getEvenEnergyLabel().getName());
                getInnerNorthPanel().add(getEvenEnergyUnitsLabel(), getEvenEnergyUnitsLabel().getName());
                getInnerNorthPanel().add(getOddEnergyIdLabel(), getOddEnergyIdLabel().getName());
                getInnerNorthPanel().add(getOddEnergyLabel(), getOddEnergyLabel().getName());
                getInnerNorthPanel().add(getOddEnergyUnitsLabel(), getOddEnergyUnitsLabel().getName());
                getInnerNorthPanel().add(getSparkDurationIdLabel(), getSparkDurationIdLabel().getName());
                getInnerNorthPanel().add(getSparkDurationLabel(), getSparkDurationLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgOddLabel(), getSparkDurationAvgOddLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgEvenLabel(), getSparkDurationAvgEvenLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgEvenIdLabel(), getSparkDurationAvgEvenIdLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgOddIdLabel(), getSparkDurationAvgOddIdLabel().getName());
                getInnerNorthPanel().add(getSparkDurationUnitsLabel(), getSparkDurationUnitsLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgOddUnitsLabel(), getSparkDurationAvgOddUnitsLabel().getName());
                getInnerNorthPanel().add(getSparkDurationAvgEvenUnitsLabel(), getSparkDurationAvgEvenUnitsLabel().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjInnerNorthPanel;
    }

    /**
     * Return the JSeparator1 property value.
     * 
     * @return javax.swing.JSeparator
     */
    private javax.swing.JSeparator getJSeparator1() {
        // The separator runs along the top of the south area and divides the labels and tables
        // from the button below.
        if (ivjJSeparator1 == null) {
            try {
                ivjJSeparator1 = new javax.swing.JSeparator();
                ivjJSeparator1.setName("JSeparator1");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator1;
    }

    /**
     * Return the NorthPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getNorthPanel() {
        // An empty 12-pixel-high strip that gives the top margin; in the North region only its
        // preferred height is used.
        if (ivjNorthPanel == null) {
            try {
                ivjNorthPanel = new javax.swing.JPanel();
                ivjNorthPanel.setName("NorthPanel");
                ivjNorthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 12)));
                ivjNorthPanel.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjNorthPanel;
    }

    /**
     * Return the OddEnergyIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getOddEnergyIdLabel() {
        // This is the third row of the left column, at y=50, below the even energy row.
        if (ivjOddEnergyIdLabel == null) {
            try {
                ivjOddEnergyIdLabel = new javax.swing.JLabel();
                ivjOddEnergyIdLabel.setName("OddEnergyIdLabel");
                ivjOddEnergyIdLabel.setText("Odd Energy Maximum:");
                ivjOddEnergyIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(0, 50, 133, 16)));
                ivjOddEnergyIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOddEnergyIdLabel;
    }

    /**
     * Return the OddEnergyLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getOddEnergyLabel() {
        // Same layout as the even energy value, one row lower: it is right-aligned to end at
        // x=235, starts as "?" and is disabled.
        if (ivjOddEnergyLabel == null) {
            try {
                ivjOddEnergyLabel = new javax.swing.JLabel();
                ivjOddEnergyLabel.setName("OddEnergyLabel");
                ivjOddEnergyLabel.setText("?");
                ivjOddEnergyLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(190, 50, 45, 16)));
                ivjOddEnergyLabel.setEnabled(false);
                ivjOddEnergyLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
                ivjOddEnergyLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOddEnergyLabel;
    }

    /**
     * Return the OddEnergyUnitsLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getOddEnergyUnitsLabel() {
        // Same fixed "%" text and x position as the even units label, at y=50.
        if (ivjOddEnergyUnitsLabel == null) {
            try {
                ivjOddEnergyUnitsLabel = new javax.swing.JLabel();
                ivjOddEnergyUnitsLabel.setName("OddEnergyUnitsLabel");
                ivjOddEnergyUnitsLabel.setText("%");
                ivjOddEnergyUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(240, 50, 20, 16)));
                ivjOddEnergyUnitsLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOddEnergyUnitsLabel;
    }

    /**
     * Return the SouthPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getSouthPanel() {
        // The south strip is 40 pixels high: the separator takes its preferred height at the top,
        // and the button panel fills the rest with the button centred.
        if (ivjSouthPanel == null) {
            try {
                ivjSouthPanel = new javax.swing.JPanel();
                ivjSouthPanel.setName("SouthPanel");
                ivjSouthPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 40)));
                ivjSouthPanel.setLayout(new java.awt.BorderLayout());
                getSouthPanel().add(getJSeparator1(), "North");
                getSouthPanel().add(getButtonPanel(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSouthPanel;
    }

    /**
     * Return the SparkDurationAvgEvenIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgEvenIdLabel() {
        // This is the third row of the right column, at y=50. The caption is 170 pixels wide, from
        // x 293 to 463, which leaves 20 pixels before the value column at x=483.
        if (ivjSparkDurationAvgEvenIdLabel == null) {
            try {
                ivjSparkDurationAvgEvenIdLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgEvenIdLabel.setName("SparkDurationAvgEvenIdLabel");
                ivjSparkDurationAvgEvenIdLabel.setText("Spark Duration Average Even:");
                ivjSparkDurationAvgEvenIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(293, 50, 170, 16)));
                ivjSparkDurationAvgEvenIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgEvenIdLabel;
    }

    /**
     * Return the SparkDurationAvgEvenLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgEvenLabel() {
        // Right-aligned within x 483 to 528, so every right-column value ends 5 pixels before its
        // units label at x=533. It starts as "?" and is disabled.
        if (ivjSparkDurationAvgEvenLabel == null) {
            try {
                ivjSparkDurationAvgEvenLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgEvenLabel.setName("SparkDurationAvgEvenLabel");
                ivjSparkDurationAvgEvenLabel.setText("?");
                ivjSparkDurationAvgEvenLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(483, 50, 45, 16)));
                ivjSparkDurationAvgEvenLabel.setEnabled(false);
                ivjSparkDurationAvgEvenLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
                ivjSparkDurationAvgEvenLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgEvenLabel;
    }

    /**
     * Return the SparkDurationAvgEvenUnitsLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgEvenUnitsLabel() {
        if (ivjSparkDurationAvgEvenUnitsLabel == null) {
            try {
                ivjSparkDurationAvgEvenUnitsLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgEvenUnitsLabel.setName("SparkDurationAvgEvenUnitsLabel");
                ivjSparkDurationAvgEvenUnitsLabel.setText("\u00B5s");
                ivjSparkDurationAvgEvenUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(533, 50, 19, 16)));
                ivjSparkDurationAvgEvenUnitsLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgEvenUnitsLabel;
    }

    /**
     * Return the SparkDurationAvgOddIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgOddIdLabel() {
        // This is the second row of the right column, at y=25, above the even average, which is
        // the reverse of the even-above-odd order in the left column.
        if (ivjSparkDurationAvgOddIdLabel == null) {
            try {
                ivjSparkDurationAvgOddIdLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgOddIdLabel.setName("SparkDurationAvgOddIdLabel");
                ivjSparkDurationAvgOddIdLabel.setText("Spark Duration Average Odd:");
                ivjSparkDurationAvgOddIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(293, 25, 170, 16)));
                ivjSparkDurationAvgOddIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgOddIdLabel;
    }

    /**
     * Return the SparkDurationAvgOddLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgOddLabel() {
        // Right-aligned value at y=25, from x 483 to 528. It starts as "?" and is disabled, and
        // its controller is the one registered with true under ODD_AVG.
        if (ivjSparkDurationAvgOddLabel == null) {
            try {
                ivjSparkDurationAvgOddLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgOddLabel.setName("SparkDurationAvgOddLabel");
                ivjSparkDurationAvgOddLabel.setText("?");
                ivjSparkDurationAvgOddLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(483, 25, 45, 16)));
                ivjSparkDurationAvgOddLabel.setEnabled(false);
                ivjSparkDurationAvgOddLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
                ivjSparkDurationAvgOddLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgOddLabel;
    }

    /**
     * Return the SparkDurationAvgOddUnitsLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationAvgOddUnitsLabel() {
        // The same microsecond units text as the other two spark duration rows, at x=533, y=25.
        if (ivjSparkDurationAvgOddUnitsLabel == null) {
            try {
                ivjSparkDurationAvgOddUnitsLabel = new javax.swing.JLabel();
                ivjSparkDurationAvgOddUnitsLabel.setName("SparkDurationAvgOddUnitsLabel");
                ivjSparkDurationAvgOddUnitsLabel.setText("\u00B5s");
                ivjSparkDurationAvgOddUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(533, 25, 19, 16)));
                ivjSparkDurationAvgOddUnitsLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationAvgOddUnitsLabel;
    }

    /**
     * Return the SparkDurationIdLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationIdLabel() {
        // This is the top row of the right column, at y=0; its caption box is 136 pixels wide,
        // narrower than the 170 used by the two average captions below.
        if (ivjSparkDurationIdLabel == null) {
            try {
                ivjSparkDurationIdLabel = new javax.swing.JLabel();
                ivjSparkDurationIdLabel.setName("SparkDurationIdLabel");
                ivjSparkDurationIdLabel.setText("Spark Duration Setpoint:");
                ivjSparkDurationIdLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(293, 0, 136, 16)));
                ivjSparkDurationIdLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationIdLabel;
    }

    /**
     * Return the SparkDurationLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationLabel() {
        // The setpoint value, right-aligned to end at x=528 on the top row. It starts as "?" and
        // is disabled until E_SETPOINT's controller acts on it.
        if (ivjSparkDurationLabel == null) {
            try {
                ivjSparkDurationLabel = new javax.swing.JLabel();
                ivjSparkDurationLabel.setName("SparkDurationLabel");
                ivjSparkDurationLabel.setText("?");
                ivjSparkDurationLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(483, 0, 45, 16)));
                ivjSparkDurationLabel.setEnabled(false);
                ivjSparkDurationLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
                ivjSparkDurationLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationLabel;
    }

    /**
     * Return the SparkDurationUnitsLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getSparkDurationUnitsLabel() {
        // Units for the setpoint row, placed at x=533 like the two average rows below it.
        if (ivjSparkDurationUnitsLabel == null) {
            try {
                ivjSparkDurationUnitsLabel = new javax.swing.JLabel();
                ivjSparkDurationUnitsLabel.setName("SparkDurationUnitsLabel");
                ivjSparkDurationUnitsLabel.setText("\u00B5s");
                ivjSparkDurationUnitsLabel.setBounds(OSAdjustment.rect(new java.awt.Rectangle(533, 0, 19, 16)));
                ivjSparkDurationUnitsLabel.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSparkDurationUnitsLabel;
    }

    /**
     * Return the TablePanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getTablePanel() {
        // The two scroll panes are placed by their own bounds, because this panel has no layout
        // manager. The left pane covers x 0 to 280 and the right one starts at 293, leaving a
        // 13-pixel gap that matches the two label columns above.
        if (ivjTablePanel == null) {
            try {
                ivjTablePanel = new javax.swing.JPanel();
                ivjTablePanel.setName("TablePanel");
                ivjTablePanel.setLayout(null);
                getTablePanel().add(getCoil1to12TableScrollPane(), getCoil1to12TableScrollPane().getName());
                getTablePanel().add(getCoil13to24TableScrollPane(), getCoil13to24TableScrollPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTablePanel;
    }

    /**
     * Return the WestPanel property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getWestPanel() {
        // An empty 12-pixel strip that forms the left margin, matching the east panel's width.
        if (ivjWestPanel == null) {
            try {
                ivjWestPanel = new javax.swing.JPanel();
                ivjWestPanel.setName("WestPanel");
                ivjWestPanel.setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(12, 0)));
                ivjWestPanel.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWestPanel;
    }

    /**
     * Receives every Throwable caught by the getters and by initialize, and does nothing with it.
     * Construction therefore continues, and a getter that threw returns its field as it stands.
     */
    private void handleException(Throwable exception) {}

    /**
     * The edit button is the only component this panel passes to the dispatcher here. The button
     * was already wired to send its events to the same singleton in getEditEnergyControlButton, so
     * this call only adds the given listener for that button.
     */
    public void initActionCommandDispatcher(Object listener) {
        ActionCommandDispatcher acd = ActionCommandDispatcher.getSingleton();

        acd.addActionCommandListener(listener, getEditEnergyControlButton());
    }

    /**
     * Called once, from the constructor. The layout is built inside the try block and the
     * controllers are registered after it.
     */
    private void initialize() {
        try {
            setName("EnergyControlPanel");
            // Preferred and minimum sizes are 0 by 0, while setSize gives an initial 600 by 401; a
            // layout manager that later sizes this panel replaces that initial size.
            setPreferredSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
            setLayout(new java.awt.BorderLayout());
            setSize(OSAdjustment.dim(new java.awt.Dimension(600, 401)));
            setMinimumSize(OSAdjustment.dim(new java.awt.Dimension(0, 0)));
            // The five BorderLayout regions hold a 40-pixel button strip in the south, 12-pixel
            // margins in the west, north and east, and the label and table block in the center.
            // Adding the center panel builds both tables and all 17 labels through the getters.
            add(getSouthPanel(), "South");
            add(getWestPanel(), "West");
            add(getNorthPanel(), "North");
            add(getEastPanel(), "East");
            add(getCenterPanel(), "Center");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Controller registration sits outside the try block, so it runs even if building the
        // layout threw; the getters here return the components already built rather than new ones.
        // AUTO_E is registered twice: this controller gets the energy control value and caption,
        // and a later one gets the even and odd energy captions.
        addController(new EnergyControlLabelController(getEnergyControlLabel(), getEnergyControlIdLabel()), "AUTO_E", false);
        // Each LabelController gets one parameter's value, caption and units labels, in that
        // order. Across all the addController calls in this method, the last argument is true only
        // for ODD_AVG and EVEN_AVG.
        addController(new LabelController(getSparkDurationLabel(), getSparkDurationIdLabel(), getSparkDurationUnitsLabel()), "E_SETPOINT",
                        false);
        // The odd average row at y=25 is wired here, and the even average row at y=50 is wired
        // next.
        addController(new LabelController(getSparkDurationAvgOddLabel(), getSparkDurationAvgOddIdLabel(), getSparkDurationAvgOddUnitsLabel()),
                        "ODD_AVG", true);
        // The two measured averages are read live; the settings here change only through the
        // tool.
        addController(new LabelController(getSparkDurationAvgEvenLabel(), getSparkDurationAvgEvenIdLabel(), getSparkDurationAvgEvenUnitsLabel()),
                        "EVEN_AVG", true);
        // ODD_ENERGY drives the y=50 row of the left column and EVEN_ENERGY drives the y=25 row,
        // matching the bounds set in their getters.
        addController(new LabelController(getOddEnergyLabel(), getOddEnergyIdLabel(), getOddEnergyUnitsLabel()), "ODD_ENERGY", false);
        addController(new LabelController(getEvenEnergyLabel(), getEvenEnergyIdLabel(), getEvenEnergyUnitsLabel()), "EVEN_ENERGY", false);
        // This is the only registration that involves the tables; one controller keyed on
        // NUMBER_OF_CYLINDERS receives both of them.
        addController(new EnergyTableController(getCoil1to12Table(), getCoil13to24Table()), 
                        "NUMBER_OF_CYLINDERS", false);
        // This second AUTO_E controller receives the even and odd energy caption labels. The
        // ODD_ENERGY and EVEN_ENERGY LabelControllers above already hold those same captions, so
        // two controllers share each of them.
        addController(new EnergyLabelController(getEvenEnergyIdLabel(), getOddEnergyIdLabel()), "AUTO_E", false);
        // This controller is created after every addController call, around the edit button alone,
        // and is not registered through addController. The two overrides below therefore forward
        // each parameter notice to it by hand.
        _componentController = new JComponentController(new JComponent[] {getEditEnergyControlButton()});
    }

    /**
     * The superclass is notified first and the edit button's controller second;
     * parametersUnavailable keeps the same order.
     */
    @Override
    public void parametersAvailable(ParameterNamespace paramNamespace) {
        super.parametersAvailable(paramNamespace);
        // _componentController is assigned at the end of initialize, which runs inside the
        // constructor, so it is set before any caller holding this panel can reach this line.
        _componentController.parametersAvailable(paramNamespace);
    }

    /**
     * The unavailable path mirrors the available one.
     */
    @Override
    public void parametersUnavailable() {
        super.parametersUnavailable();
        // This forwards the loss of parameters to the controller that holds only the edit button.
        _componentController.parametersUnavailable();
    }
}
