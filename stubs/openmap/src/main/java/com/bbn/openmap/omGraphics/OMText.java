// Stand-in for OpenMap's OMText, written from the project's callers.
package com.bbn.openmap.omGraphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import com.bbn.openmap.proj.Projection;

/**
 * Text anchored at a lat/lon (decimal degrees). Lines are split at newlines and justified left,
 * centre or right of the anchor. The fill paint fills the text's bounds, the line paint draws the
 * text, and a matted text gets its bounds outlined in the matting paint.
 */
public class OMText extends OMGraphic {

    private static final long serialVersionUID = 1L;

    public static final int JUSTIFY_LEFT = 0;
    public static final int JUSTIFY_CENTER = 1;
    public static final int JUSTIFY_RIGHT = 2;

    /** Where the anchor lies vertically: at the baseline, the middle or the top of the text. */
    public static final int BASELINE_BOTTOM = 0;
    public static final int BASELINE_MIDDLE = 1;
    public static final int BASELINE_TOP = 2;

    /** Which font height spaces the lines. */
    public static final int HEIGHT = 0;
    public static final int ASCENT_DESCENT = 1;
    public static final int ASCENT_LEADING = 2;
    public static final int ASCENT = 3;

    public static final Font DEFAULT_FONT = new Font("SansSerif", Font.PLAIN, 12);

    private static Graphics scratch;

    protected double lat;
    protected double lon;
    protected String data;
    protected Font font = DEFAULT_FONT;
    protected int justify = JUSTIFY_LEFT;
    protected int baseline = BASELINE_BOTTOM;
    /**
     * No method in this stub ever changes fmHeight, so lines are always spaced by the full font
     * height. OpenMap's OMText lets setFMHeight choose among the four spacing constants above.
     */
    protected int fmHeight = HEIGHT;
    protected double rotationAngle;
    protected boolean useMaxWidthForBounds;
    protected transient Point2D pt;
    protected transient FontMetrics fm;
    protected transient Polygon polyBounds;
    protected transient String[] parsedData;
    protected transient int[] widths;
    protected transient Double renderRotationAngle;

    public OMText(double lat, double lon, String text, int justify) {
        this(lat, lon, text, DEFAULT_FONT, justify);
    }

    public OMText(double lat, double lon, String text, Font font, int justify) {
        renderType = RENDERTYPE_LATLON;
        this.lat = lat;
        this.lon = lon;
        this.data = text;
        this.font = font == null ? DEFAULT_FONT : font;
        this.justify = justify;
    }

    // ---- location and text

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
        setNeedToRegenerate(true);
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
        setNeedToRegenerate(true);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
        setNeedToRegenerate(true);
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font == null ? DEFAULT_FONT : font;
        fm = null;
        widths = null;
        polyBounds = null;
    }

    public int getJustify() {
        return justify;
    }

    public void setJustify(int justify) {
        this.justify = justify;
        polyBounds = null;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    /** Rotation of the text around its anchor, in radians. */
    public void setRotationAngle(double angle) {
        this.rotationAngle = angle;
        renderRotationAngle = angle == 0 ? null : Double.valueOf(angle);
    }

    public double getRotationAngle() {
        return rotationAngle;
    }

    public void setUseMaxWidthForBounds(boolean value) {
        useMaxWidthForBounds = value;
    }

    /** The pixel anchor found by generate, or the one set by setMapLocation. */
    public Point2D getMapLocation() {
        return pt;
    }

    /** Moves the text to a pixel anchor until the next generate. */
    public void setMapLocation(Point2D point) {
        pt = point;
        if (fm == null) {
            fm = scratchGraphics().getFontMetrics(font);
        }
        polyBounds = computeBounds(null);
    }

    public Polygon getPolyBounds() {
        return polyBounds;
    }

    @Override
    public Shape getShape() {
        return polyBounds;
    }

    // ---- generate and render

    @Override
    public boolean generate(Projection proj) {
        if (proj == null) {
            return false;
        }
        pt = proj.forward(lat, lon);
        parsedData = data == null ? new String[0] : data.split("\n", -1);
        widths = null;
        renderRotationAngle = rotationAngle == 0 ? null : Double.valueOf(rotationAngle);
        if (fm == null) {
            fm = scratchGraphics().getFontMetrics(font);
        }
        setNeedToRegenerate(false);
        polyBounds = computeBounds(null);
        return true;
    }

    /** Measures the text with the graphics' font metrics, so the bounds are known before drawing. */
    public void prepareForRender(Graphics g) {
        fm = g.getFontMetrics(font);
        polyBounds = computeBounds(polyBounds);
    }

    @Override
    public void render(Graphics g) {
        if (getNeedToRegenerate() || pt == null || !isVisible()) {
            return;
        }
        g = g.create();
        g.setFont(getFont());
        if (fm == null) {
            fm = g.getFontMetrics();
        }
        polyBounds = computeBounds(polyBounds);
        Shape s = getShape();
        if (isRenderable(s)) {
            renderFill(g, s);
            if (isMatted()) {
                setGraphicsColor(g, isSelected() ? getSelectPaint() : getMattingPaint());
                draw(g, s);
            }
        }
        if (g instanceof Graphics2D && renderRotationAngle != null) {
            ((Graphics2D) g).rotate(renderRotationAngle.doubleValue(), pt.getX(), pt.getY());
        }
        setGraphicsForEdge(g);
        int height = lineHeight();
        int baselineLocation = baselineLocation();
        computeStringWidths(fm);
        for (int i = 0; i < parsedData.length; i++) {
            renderString(g, parsedData[i], pt.getX() - justifyOffset(widths[i]), baselineLocation + height * i);
        }
        g.dispose();
    }

    protected void renderString(Graphics g, String string, double x, double y) {
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).drawString(string, (float) x, (float) y);
        } else {
            g.drawString(string, (int) x, (int) y);
        }
    }

    protected void computeStringWidths(FontMetrics metrics) {
        if (parsedData == null) {
            parsedData = data == null ? new String[0] : data.split("\n", -1);
        }
        widths = new int[parsedData.length];
        for (int i = 0; i < parsedData.length; i++) {
            widths[i] = metrics.stringWidth(parsedData[i]);
        }
    }

    /**
     * The outline of the text in pixels (rotated with it), from the anchor, the justification and
     * the font metrics; null while either is unknown.
     */
    protected Polygon computeBounds(Polygon current) {
        if (pt == null || fm == null) {
            return current;
        }
        computeStringWidths(fm);
        int maxWidth = 0;
        for (int w : widths) {
            maxWidth = Math.max(maxWidth, w);
        }
        int lines = Math.max(1, parsedData.length);
        int top = baselineLocation() - fm.getAscent();
        int bottom = baselineLocation() + lineHeight() * (lines - 1) + fm.getDescent();
        int left = (int) Math.round(pt.getX() - justifyOffset(maxWidth));
        Rectangle r = new Rectangle(left - 2, top - 1, maxWidth + 4, bottom - top + 2);
        Polygon poly = new Polygon();
        double[] corners = { r.x, r.y, r.x + r.width, r.y, r.x + r.width, r.y + r.height, r.x, r.y + r.height };
        if (renderRotationAngle != null) {
            AffineTransform.getRotateInstance(renderRotationAngle.doubleValue(), pt.getX(), pt.getY())
                    .transform(corners, 0, corners, 0, 4);
        }
        for (int i = 0; i < corners.length; i += 2) {
            poly.addPoint((int) Math.round(corners[i]), (int) Math.round(corners[i + 1]));
        }
        return poly;
    }

    private double justifyOffset(int width) {
        switch (justify) {
        case JUSTIFY_CENTER:
            return width / 2.0;
        case JUSTIFY_RIGHT:
            return width;
        default:
            return 0;
        }
    }

    private int lineHeight() {
        if (fmHeight == HEIGHT) {
            return fm.getHeight();
        } else if (fmHeight == ASCENT_LEADING) {
            return fm.getHeight() - fm.getDescent();
        } else if (fmHeight == ASCENT_DESCENT) {
            return fm.getAscent() + fm.getDescent();
        }
        return fm.getAscent();
    }

    private int baselineLocation() {
        int location = (int) pt.getY();
        if (baseline == BASELINE_MIDDLE) {
            location += (fm.getAscent() - fm.getDescent()) / 2;
        } else if (baseline == BASELINE_TOP) {
            location += fm.getAscent() - fm.getDescent();
        }
        return location;
    }

    @Override
    public boolean contains(double x, double y) {
        return polyBounds != null && polyBounds.contains(x, y);
    }

    @Override
    public float distance(double x, double y) {
        if (polyBounds == null) {
            return Float.POSITIVE_INFINITY;
        }
        return polyBounds.contains(x, y) ? 0f : distanceToEdge(polyBounds, x, y);
    }

    private static synchronized Graphics scratchGraphics() {
        if (scratch == null) {
            scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        }
        return scratch;
    }
}
