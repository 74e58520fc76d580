// Stand-in for OpenMap's EsriPointList, written from the project's callers.
package com.bbn.openmap.dataAccess.shape;

import com.bbn.openmap.omGraphics.OMGraphicList;

/** The points of one multi-point shape file record. */
public class EsriPointList extends OMGraphicList {

    private static final long serialVersionUID = 1L;

    public EsriPointList() {
    }
}
