/*
 * Shows a fixed three-step checklist (Enter Password, Purge Engine, Self Test) as labels placed at
 * set positions in the panel, each built lazily by a private getter. The _labels field initializer
 * creates the labels first, and initialize() later adds those same instances to the panel, so
 * highlightItem changes exactly what is on screen. highlightItem marks the current step with an
 * arrow and bold text and the step just before it with a check mark. A main method shows the panel
 * alone in a frame.
 */
package com.valsalor.ic900.gui.selftest;

import com.valsalor.gui.GuiResources;
import com.valsalor.osspecific.OSAdjustment;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GraphicPanel extends JPanel
{
    /**
     * These null initializers must stay above _labels because instance initializers run in textual
     * order; if they came after it, they would reset the fields the getters had just filled, and
     * initialize() would then add new labels that highlightItem never touches.
     */
    private JLabel ivjPasswordLbl = null;
    private JLabel ivjPurgeLbl = null;
    private JLabel ivjSelfTestLbl = null;

    /**
     * Array order fixes the step indices used by highlightItem: 0 is password, 1 is purge and 2 is
     * self test.
     */
    private final JLabel _labels[] = {getPasswordLbl(), getPurgeLbl(), getSelfTestLbl()};

    //-------------------------------------------------------------------------------------------
    public GraphicPanel()
    {
        super();
        initialize();
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Return the PasswordLbl property value.
     *
     * @return JLabel
     */
    private JLabel getPasswordLbl()
    {
        // The label is built on the first call only, so later calls, such as the two per label in
        // initialize(), return the same instance.
        if (ivjPasswordLbl == null)
        {
            try
            {
                ivjPasswordLbl = new JLabel();
                ivjPasswordLbl.setName("PasswordLbl");
                ivjPasswordLbl.setIconTextGap(6);
                ivjPasswordLbl.setText("Enter Password");
                ivjPasswordLbl.setForeground(Color.black);
                ivjPasswordLbl.setIcon(null);
                // Style 1 is Font.BOLD, and the icon set below is the arrow that highlightItem
                // uses, so Enter Password starts out shown as the current step.
                ivjPasswordLbl.setFont(new java.awt.Font("Arial", 1, 12));
                // All three labels share x 9 and width 116 and sit 57 pixels apart vertically (41,
                // 98, 155), which fits inside the 130-wide panel.
                ivjPasswordLbl.setBounds(OSAdjustment.rect(new Rectangle(9, 41, 116, 16)));
                ivjPasswordLbl.setEnabled(true);
                ivjPasswordLbl.setIcon(GuiResources.RIGHT_ARROW_ICON);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPasswordLbl;
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Return the PurgeLbl property value.
     *
     * @return JLabel
     */
    private JLabel getPurgeLbl()
    {
        if (ivjPurgeLbl == null)
        {
            try
            {
                ivjPurgeLbl = new JLabel();
                ivjPurgeLbl.setName("PurgeLbl");
                ivjPurgeLbl.setIcon(null);
                ivjPurgeLbl.setFont(new java.awt.Font("dialog", 0, 12));
                ivjPurgeLbl.setIconTextGap(6);
                ivjPurgeLbl.setText("Purge Engine");
                ivjPurgeLbl.setBounds(OSAdjustment.rect(new Rectangle(9, 98, 116, 16)));
                ivjPurgeLbl.setIcon(GuiResources.BULLET_ICON);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPurgeLbl;
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Return the SelfTestLbl property value.
     *
     * @return JLabel
     */
    private JLabel getSelfTestLbl()
    {
        if (ivjSelfTestLbl == null)
        {
            try
            {
                ivjSelfTestLbl = new JLabel();
                ivjSelfTestLbl.setName("SelfTestLbl");
                ivjSelfTestLbl.setIcon(null);
                ivjSelfTestLbl.setIconTextGap(6);
                ivjSelfTestLbl.setText("Self Test");
                ivjSelfTestLbl.setBounds(OSAdjustment.rect(new Rectangle(9, 155, 116, 16)));
                ivjSelfTestLbl.setIcon(GuiResources.BULLET_ICON);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSelfTestLbl;
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Callback exception handler.
     *
     * @param exception Exception that occurred
     */
    private void handleException(Throwable exception)
    {
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Highlights the specified item when performing self test.
     *
     * @param index Index of item to highlight
     */
    public void highlightItem(int index)
    {
        // An index of 3 or more, past the last step, leaves every label unchanged.
        if (index < _labels.length)
        {
            _labels[index].setIcon(GuiResources.RIGHT_ARROW_ICON);
            _labels[index].setFont(new Font("Dialog", 1, 12));

            // For example, highlightItem(2) bolds Self Test with the arrow and turns Purge Engine
            // into a plain check mark, while index 0 has no earlier step and only gets the arrow.
            // Only the step just before is marked done, so calling 0 and then 2 leaves Enter
            // Password with its arrow.
            if (index > 0)
            {
                _labels[index - 1].setIcon(GuiResources.CHECK_MARK_ICON);
                _labels[index - 1].setFont(new Font("Dialog", Font.PLAIN, 12));
            }
        }
    }

    //-------------------------------------------------------------------------------------------
    /**
     * Initialize the class.
     */
    private void initialize()
    {
        try
        {
            setName("GraphicPanel");
            // With no layout manager, each label keeps the bounds its getter set, and the name
            // passed to add() as a constraint has no layout effect.
            setLayout(null);
            setSize(OSAdjustment.dim(new Dimension(130, 270)));
            add(getPasswordLbl(), getPasswordLbl().getName());
            add(getPurgeLbl(), getPurgeLbl().getName());
            add(getSelfTestLbl(), getSelfTestLbl().getName());
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    //-------------------------------------------------------------------------------------------
    /**
     * main entrypoint - starts the part when it is run as an application
     *
     * @param args Array of user parameters
     */
    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame();
            GraphicPanel aGraphicPanel;
            aGraphicPanel = new GraphicPanel();
            frame.setContentPane(aGraphicPanel);
            frame.setSize(aGraphicPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // Insets are known only once the frame is shown, and widening by them keeps the
            // content area at the panel's size; for example, a 130 by 270 frame with 4-pixel sides
            // and bottom and a 30-pixel top becomes 138 by 304.
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }
}
