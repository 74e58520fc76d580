// Stand-in for OpenMap's BufferedImageHelper, written from the project's callers.
package com.bbn.openmap.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/** Image helpers. */
public final class BufferedImageHelper {

    private BufferedImageHelper() {
    }

    /**
     * The part of the image at x,y of the given width and height, drawn into a new image of the
     * given BufferedImage type.
     */
    public static BufferedImage getBufferedImage(Image image, int x, int y, int width, int height, int imageType)
            throws InterruptedException {
        if (width <= 0 || height <= 0) {
            return null;
        }
        BufferedImage copy = new BufferedImage(width, height, imageType);
        Graphics2D g = copy.createGraphics();
        try {
            g.drawImage(image, -x, -y, null);
        } finally {
            g.dispose();
        }
        return copy;
    }
}
