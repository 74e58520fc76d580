// Stand-in for OpenMap's StandardImagePreparer, written from the project's callers.
package com.bbn.openmap.dataAccess.mapTile;

import java.awt.Image;
import java.awt.image.BufferedImage;

import com.bbn.openmap.image.BufferedImageHelper;

/** Turns each fetched tile into the image that is drawn; this one copies it into ARGB. */
public class StandardImagePreparer {

    public StandardImagePreparer() {
    }

    public BufferedImage preprocessImage(Image origImage, int imageWidth, int imageHeight) throws InterruptedException {
        if (origImage instanceof BufferedImage) {
            return (BufferedImage) origImage;
        }
        return BufferedImageHelper.getBufferedImage(origImage, 0, 0, imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
    }

    /** Called when a tile cannot be had. */
    public void prepareForEmptyTile(MapTileFactory factory) {
    }
}
