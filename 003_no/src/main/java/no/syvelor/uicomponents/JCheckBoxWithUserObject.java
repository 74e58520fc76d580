/*
 * A check box that carries an arbitrary object and an int index for callers; both are plain
 * fields, null and 0 until set.
 */
package no.syvelor.uicomponents;

import javax.swing.JCheckBox;

public class JCheckBoxWithUserObject extends JCheckBox {
    
    private Object userObject;
    private int index;
    
    public JCheckBoxWithUserObject() {
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
