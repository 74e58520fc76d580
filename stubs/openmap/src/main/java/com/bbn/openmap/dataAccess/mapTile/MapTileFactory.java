// Stand-in for OpenMap's MapTileFactory, written from the project's callers.
package com.bbn.openmap.dataAccess.mapTile;

import java.awt.image.BufferedImage;

/** Supplies the image of the z/x/y tile, or null when there is none. */
public interface MapTileFactory {

    BufferedImage getTile(int x, int y, int zoom);

    void reset();
}
