// Stand-in for OpenMap's DeclutterMatrix, written from the project's callers.
package com.bbn.openmap.layer;

import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Keeps track of the taken pixels of a view so that labels can be placed where they do not
 * overlap: setNextOpen finds the free spot nearest the wanted one and takes it.
 */
public class DeclutterMatrix {

    private static final int[][] DIRECTIONS = { { 0, -1 }, { 0, 1 }, { 1, 0 }, { -1, 0 }, { 1, -1 }, { -1, -1 },
            { 1, 1 }, { -1, 1 } };

    private static Graphics graphics;

    private final boolean[][] taken;
    private final int width;
    private final int height;

    public DeclutterMatrix(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
        taken = new boolean[this.width][this.height];
    }

    /** A graphics for measuring text. */
    public static synchronized Graphics getGraphics() {
        if (graphics == null) {
            graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        }
        return graphics;
    }

    /**
     * Takes the free box of the size nearest the point (its lower-left corner), trying the point,
     * then up, down, sideways and diagonally at growing distances up to the limit; returns the point used, which is the point itself when
     * nothing within the limit is free.
     */
    public Point2D setNextOpen(Point2D point, int boxWidth, int boxHeight, int limit) {
        if (point == null) {
            return null;
        }
        int px = (int) Math.round(point.getX());
        int py = (int) Math.round(point.getY());
        int step = Math.max(1, limit / 8);
        for (int r = 0; r <= Math.max(0, limit); r += step) {
            for (int[] d : DIRECTIONS) {
                int x = px + d[0] * r;
                int y = py + d[1] * r;
                if (isClear(x, y, boxWidth, boxHeight)) {
                    take(x, y, boxWidth, boxHeight);
                    return new Point2D.Double(x, y);
                }
                if (r == 0) {
                    break;
                }
            }
        }
        take(px, py, boxWidth, boxHeight);
        return point;
    }

    private boolean isClear(int x, int baseY, int w, int h) {
        for (int i = Math.max(0, x); i < Math.min(width, x + w); i++) {
            for (int j = Math.max(0, baseY - h); j < Math.min(height, baseY); j++) {
                if (taken[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    private void take(int x, int baseY, int w, int h) {
        for (int i = Math.max(0, x); i < Math.min(width, x + w); i++) {
            for (int j = Math.max(0, baseY - h); j < Math.min(height, baseY); j++) {
                taken[i][j] = true;
            }
        }
    }
}
