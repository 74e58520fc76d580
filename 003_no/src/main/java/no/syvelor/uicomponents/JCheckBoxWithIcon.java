/*
 * Builds a panel with an icon label on the west edge and a check box filling the centre, and
 * orders panels by the check box text. The constructor first creates the components, then widens
 * the label in proportion to the shared table row height. Text calls pass through to the check
 * box, and getCheckBox hands it out so callers can read or change its state.
 */
package no.syvelor.uicomponents;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import no.callalia.syvelor.client.v2.network.ServerConnection;

public class JCheckBoxWithIcon extends JPanel implements Comparable<JCheckBoxWithIcon> {

    public JCheckBoxWithIcon() {
        initComponents();
        double height = ServerConnection.DEFAULT_TABLE_ROW_HEIGHT;
        // For example, a row height of 26 gives 39.988, which the int cast cuts to 39.
        double width = height * 1.538;
        // This must come after initComponents, which creates jLabel1, and it replaces the 20 by 0
        // placeholder size set there.
        jLabel1.setPreferredSize(new Dimension((int)(width), (int)(height)));
    }

    public void setIcon(ImageIcon image) {
        jLabel1.setIcon(image);
    }

    public void setText(String text) {
        jCheckBox1.setText(text);
    }

    public String getText() {
        return jCheckBox1.getText();
    }

    public JCheckBox getCheckBox() {
        return jCheckBox1;
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jCheckBox1 = new JCheckBox();

        setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setPreferredSize(new Dimension(20, 0));
        add(jLabel1, BorderLayout.WEST);

        jCheckBox1.setText("jCheckBox1");
        add(jCheckBox1, BorderLayout.CENTER);
    }
    @Override
    public int compareTo(JCheckBoxWithIcon o) {
        // The String comparison is case-sensitive, so "Zeta" sorts before "alpha".
        return jCheckBox1.getText().compareTo(o.getCheckBox().getText());
    }
    // Variables declaration - do not modify
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    // End of variables declaration
    // </editor-fold>
}
