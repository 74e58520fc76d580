/*
 * Extends OpenMap's labeled polygon so that on each render its label is hidden unless the label
 * outline fits inside the polygon, and shrinks the label font to fit a given box. The check needs
 * the screen-point constructor followed by a call to createPolygon. render then draws once into a
 * private off-screen image to obtain the label shape, compares that shape with the JTS polygon,
 * and finally draws on the real graphics.
 */
package no.callalia.syvelor.client.v2.layers;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class LabeledOMPoly extends com.bbn.openmap.omGraphics.labeled.LabeledOMPoly {

    /**
     * Off-screen 500 by 500 graphics for the measuring render, so that render never reaches the
     * map.
     */
    private final Graphics2D graphics2D;
    private final GeometryFactory factory = new GeometryFactory();
    /**
     * Every constructor sets this to true. While it is true and a polygon has been created, render
     * runs the coverage check; disableText sets it.
     */
    private boolean disable;
    private Polygon polygon;
    private boolean polygonCreated = false;
    /**
     * Only the int[] constructor stores this. The others leave it null, so createPolygon builds
     * nothing and the check never runs for them.
     */
    private int[] xypoints;
    private boolean hiddenByClip = false;

    public LabeledOMPoly() {
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
        graphics2D = image.createGraphics();

        disable = true;
    }

    public LabeledOMPoly(int[] xypoints) {
        super(xypoints);
        this.xypoints = xypoints;
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
        graphics2D = image.createGraphics();

        disable = true;
    }

    public LabeledOMPoly(double[] latLonPoints, int units, int lineType) {
        super(latLonPoints, units, lineType);
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
        graphics2D = image.createGraphics();

        disable = true;
    }

    /**
     * Method for creating polygon out of xy-points int array.
     */
    public void createPolygon() {
        if (xypoints != null) {
            // JTS needs a closed ring of at least four points, so xypoints must already end with
            // its first pair repeated, or polygon creation throws.
            polygon = factory.createPolygon(convertToPointList(xypoints));
            polygonCreated = true;
        }
    }

    public Polygon getPolygon() {
        return polygon;
    }

    /**
     * Method ensuring the font size is correct.
     */
    public void setText(String label, int maxLength, int maxHeight) {
        // The text is fitted into three quarters of the width and half the height; for example,
        // 200 by 40 becomes 150 by 20. The fitted size stays on the label font, since the return
        // value is not read.
        maxLength = (int) (maxLength * 3.0) / 4;
        maxHeight = ((int) ((double) maxHeight) / 2);

        computeOptimalFontSize(label, maxLength, maxHeight);
        super.setText(label);

    }

    /**
     * Method for decreasing the font size until the text fits within the given width and height, down to size 8.
     */
    private int computeOptimalFontSize(final String text, int maxLength, int maxHeight) {

        // Recursive: each call measures the text with the default toolkit metrics and lowers the
        // font by one point, until the text is strictly narrower and shorter than the limits or
        // the size is 8. With size 14 and text 160 px wide against a limit of 150, it drops to 13
        // and measures again.
        int fontSize = getFont().getSize();

        FontMetrics fMetrics = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
        double temp = fMetrics.stringWidth(text);
        double height = fMetrics.getHeight();

        if (maxLength > temp && maxHeight > height) {
            return fontSize;
        } else if (fontSize == 8) {
            return fontSize;
        }

        --fontSize;
        setFont(new Font(getFont().getFamily(), getFont().getStyle(), fontSize));
        computeOptimalFontSize(text, maxLength, maxHeight);

        return fontSize;
    }

    /**
     * Method for converting xy-points to a Coordinate[].
     */
    private Coordinate[] convertToPointList(int[] xy) {
        // Reads x, y pairs, two entries per pass, so the array must have an even length.
        Coordinate[] list = new Coordinate[xy.length / 2];
        int count = 0;
        for (int i = 0; i < xy.length; i++) {
            int x = xy[i];
            int y = xy[++i];
            list[count] = new Coordinate(x, y);
            count++;
        }
        return list;
    }

    /**
     * Method for disabling text if toggled.
     */
    public void disableText(boolean disable) {
        this.disable = disable;
    }

    /**
     * Method for rendering the polygon, hiding the label if it is not covered by the polygon.
     */
    @Override
    public void render(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        if (hiddenByClip) {
            label.setVisible(true);
            hiddenByClip = false;
        }

        if (disable && polygonCreated) {
            // Rendering into the off-screen graphics gives the label a shape to measure without
            // drawing on the map.
            super.render(graphics2D);
            ArrayList<Coordinate> bow = new ArrayList<>();
            if (label.getShape() != null) {

                // Takes the first point of each path segment. Close segments leave the fresh
                // zeroed buffer, so (0,0) points are dropped, which also drops a real corner at
                // the origin. The first point is then repeated to close the ring.
                PathIterator pi = label.getShape().getPathIterator(null);
                while (!pi.isDone()) {
                    float[] xy = new float[6];
                    pi.currentSegment(xy);

                    int x = ((int) xy[0]);
                    int y = ((int) xy[1]);
                    if (x != 0 || y != 0) {
                        bow.add(new Coordinate(x, y));
                    }

                    pi.next();
                }

                Coordinate[] labelCoordinate = new Coordinate[bow.size() + 1];
                for (int i = 0; i < bow.size(); i++) {
                    labelCoordinate[i] = bow.get(i);
                }

                labelCoordinate[bow.size()] = labelCoordinate[0];
                Polygon labelPolygon = factory.createPolygon(labelCoordinate);
                // A label hidden here is made visible again at the start of the next render.
                if (!polygon.covers(labelPolygon)) {
                    label.setVisible(false);
                    hiddenByClip = true;
                }
            }
        }

        super.render(g);
    }
}
