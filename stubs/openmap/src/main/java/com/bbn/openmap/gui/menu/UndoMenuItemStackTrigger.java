// Stand-in for OpenMap's UndoMenuItemStackTrigger, written from the project's callers.
package com.bbn.openmap.gui.menu;

import javax.swing.JMenuItem;

/** An "Undo" menu item for an undo stack: clicking it undoes the last step. */
public class UndoMenuItemStackTrigger {

    private final JMenuItem undoMenuItem = new JMenuItem("Undo");

    public UndoMenuItemStackTrigger() {
        undoMenuItem.setEnabled(false);
    }

    public JMenuItem getUndoMenuItem() {
        return undoMenuItem;
    }

    /** Called by the stack whenever it changes. */
    public void updateUndoStackStatus(boolean canUndo) {
        undoMenuItem.setEnabled(canUndo);
    }
}
