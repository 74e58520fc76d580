// Stand-in for OpenMap's OMGraphicList, written from the project's callers.
package com.bbn.openmap.omGraphics;

/** The list of graphics a layer holds and draws. */
public class OMGraphicList extends OMList<OMGraphic> {

    private static final long serialVersionUID = 1L;

    public OMGraphicList() {
    }

    @Override
    protected OMList<OMGraphic> create() {
        return new OMGraphicList();
    }

    public OMGraphic getOMGraphicAt(int index) {
        return get(index);
    }
}
