// Stand-in for OpenMap's GridBagToolBar, written from the project's callers.
package com.bbn.openmap.gui;

import java.awt.GridBagLayout;

import javax.swing.JToolBar;

/** A tool bar that lays its buttons out with a GridBagLayout. */
public class GridBagToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    public GridBagToolBar() {
        setLayout(new GridBagLayout());
        setFloatable(false);
    }
}
