/*
 * Draws a black round badge, a ring border with two filled shapes inside it, as a resizable Swing
 * icon through the Neon icon interface. The static paint method holds the vector drawing and can
 * be called with any Graphics2D, where it covers 0 to 184 units on both axes. paintIcon wraps it:
 * it copies the Graphics, moves to the requested corner and scales uniformly to the current width
 * and height. Those two fields start at the drawing's own size and change only through
 * setDimension, so setDimension must run before painting for a new size to show.
 */
package no.syvelor.resources.svg.transcoded;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.neon.api.icon.NeonIcon;

/**
 * Holds only the target size in width and height; all drawing data lives in the static paint
 * method.
 */
public class Ferryicon implements NeonIcon {

  /**
   * Colour filtering is not supported, so callers that check this should not expect setColorFilter
   * to change the output.
   */
  @Override
  public boolean supportsColorFilter() {
    return false;
  }

  /**
   * Ignores the filter; the fill colour stays black whatever is passed.
   */
  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }


  /**
   * Draws in the graphics' current coordinate space and puts the transform back to what it was on
   * entry; the paint is left set to black.
   */
  public static void paint(Graphics2D g) {


    Shape shape = null;

    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }

    // Transforms are saved on a stack as they are applied, so the two pops at the end restore them
    // in reverse order and the last pop returns the caller's original transform.
    LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();
    transformations.push(g.getTransform());
    // Scales by 4/3; together with the 0.1 step below, one path unit becomes about 0.1333 output
    // units, so path extents of 0 to 1380 map to about 0 to 184, the size reported by getOrigWidth
    // and getOrigHeight.
    g.transform(new AffineTransform(1.3333334f, 0.0f, 0.0f, 1.3333334f, 0.0f, 0.0f));
    transformations.push(g.getTransform());
    // Scales by 0.1 and flips the y axis, adding 138 so path y values of 0 to 1380 land at 138
    // down to 0 before the 4/3 scale; for example (565, 1366) becomes (56.5, 1.4) here and about
    // (75.3, 1.9) after the outer scale, near the top middle.
    g.transform(new AffineTransform(0.1f, 0.0f, 0.0f, -0.1f, 0.0f, 138.0f));
    // The badge's border: an outer closed outline followed by an inner one, filled together as one
    // shape under the path's winding rule.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(565.0,1366.0);
    ((GeneralPath) shape).curveTo(348.0,1324.0,176.0,1192.0,76.0,993.0);
    ((GeneralPath) shape).curveTo(28.0,898.0,7.0,806.0,8.0,690.0);
    ((GeneralPath) shape).curveTo(8.0,483.0,94.0,298.0,255.0,162.0);
    ((GeneralPath) shape).curveTo(316.0,109.0,443.0,46.0,530.0,24.0);
    ((GeneralPath) shape).curveTo(614.0,3.0,766.0,3.0,853.0,24.0);
    ((GeneralPath) shape).curveTo(1094.0,82.0,1291.0,276.0,1357.0,521.0);
    ((GeneralPath) shape).curveTo(1380.0,606.0,1380.0,773.0,1357.0,860.0);
    ((GeneralPath) shape).curveTo(1306.0,1055.0,1174.0,1217.0,995.0,1305.0);
    ((GeneralPath) shape).curveTo(864.0,1369.0,702.0,1392.0,565.0,1366.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(818.0,1335.0);
    ((GeneralPath) shape).curveTo(1077.0,1283.0,1285.0,1073.0,1336.0,811.0);
    ((GeneralPath) shape).curveTo(1375.0,611.0,1313.0,398.0,1174.0,250.0);
    ((GeneralPath) shape).curveTo(1059.0,129.0,932.0,62.0,772.0,40.0);
    ((GeneralPath) shape).curveTo(356.0,-17.0,-17.0,356.0,40.0,772.0);
    ((GeneralPath) shape).curveTo(62.0,932.0,129.0,1059.0,250.0,1174.0);
    ((GeneralPath) shape).curveTo(328.0,1247.0,447.0,1311.0,540.0,1329.0);
    ((GeneralPath) shape).curveTo(570.0,1335.0,604.0,1342.0,615.0,1344.0);
    ((GeneralPath) shape).curveTo(661.0,1353.0,746.0,1349.0,818.0,1335.0);
    ((GeneralPath) shape).closePath();
    // Black is set once and used by all three fills below.
    g.setPaint(Color.BLACK);
    g.fill(shape);

    // Second shape: one larger outline plus three smaller closed subpaths within its bounds, all
    // filled black in a single call.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(811.0,1059.0);
    ((GeneralPath) shape).curveTo(736.0,1033.0,730.0,1026.0,730.0,964.0);
    ((GeneralPath) shape).lineTo(730.0,910.0);
    ((GeneralPath) shape).lineTo(523.0,908.0);
    ((GeneralPath) shape).lineTo(315.0,905.0);
    ((GeneralPath) shape).lineTo(296.0,828.0);
    ((GeneralPath) shape).curveTo(277.0,750.0,277.0,750.0,244.0,750.0);
    ((GeneralPath) shape).curveTo(212.0,750.0,210.0,748.0,190.0,681.0);
    ((GeneralPath) shape).curveTo(179.0,644.0,170.0,607.0,170.0,599.0);
    ((GeneralPath) shape).curveTo(170.0,581.0,265.0,540.0,304.0,540.0);
    ((GeneralPath) shape).curveTo(320.0,540.0,363.0,552.0,399.0,567.0);
    ((GeneralPath) shape).curveTo(489.0,603.0,572.0,603.0,657.0,567.0);
    ((GeneralPath) shape).curveTo(735.0,533.0,773.0,533.0,846.0,567.0);
    ((GeneralPath) shape).curveTo(915.0,598.0,1021.0,603.0,1082.0,576.0);
    ((GeneralPath) shape).curveTo(1103.0,567.0,1124.0,560.0,1129.0,560.0);
    ((GeneralPath) shape).curveTo(1139.0,560.0,1260.0,725.0,1260.0,740.0);
    ((GeneralPath) shape).curveTo(1260.0,746.0,1222.0,750.0,1171.0,750.0);
    ((GeneralPath) shape).lineTo(1082.0,750.0);
    ((GeneralPath) shape).lineTo(1054.0,868.0);
    ((GeneralPath) shape).lineTo(1025.0,985.0);
    ((GeneralPath) shape).lineTo(970.0,990.0);
    ((GeneralPath) shape).lineTo(915.0,995.0);
    ((GeneralPath) shape).lineTo(906.0,1038.0);
    ((GeneralPath) shape).curveTo(896.0,1086.0,890.0,1088.0,811.0,1059.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(508.0,788.0);
    ((GeneralPath) shape).lineTo(511.0,750.0);
    ((GeneralPath) shape).lineTo(420.0,750.0);
    ((GeneralPath) shape).lineTo(328.0,750.0);
    ((GeneralPath) shape).lineTo(335.0,783.0);
    ((GeneralPath) shape).curveTo(339.0,800.0,344.0,819.0,347.0,823.0);
    ((GeneralPath) shape).curveTo(350.0,827.0,386.0,830.0,428.0,828.0);
    ((GeneralPath) shape).lineTo(505.0,825.0);
    ((GeneralPath) shape).lineTo(508.0,788.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(730.0,790.0);
    ((GeneralPath) shape).lineTo(730.0,750.0);
    ((GeneralPath) shape).lineTo(640.0,750.0);
    ((GeneralPath) shape).lineTo(550.0,750.0);
    ((GeneralPath) shape).lineTo(550.0,790.0);
    ((GeneralPath) shape).lineTo(550.0,830.0);
    ((GeneralPath) shape).lineTo(640.0,830.0);
    ((GeneralPath) shape).lineTo(730.0,830.0);
    ((GeneralPath) shape).lineTo(730.0,790.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(953.0,823.0);
    ((GeneralPath) shape).curveTo(956.0,818.0,961.0,800.0,965.0,783.0);
    ((GeneralPath) shape).lineTo(972.0,750.0);
    ((GeneralPath) shape).lineTo(871.0,750.0);
    ((GeneralPath) shape).lineTo(770.0,750.0);
    ((GeneralPath) shape).lineTo(770.0,783.0);
    ((GeneralPath) shape).curveTo(770.0,802.0,773.0,820.0,777.0,823.0);
    ((GeneralPath) shape).curveTo(786.0,833.0,948.0,832.0,953.0,823.0);
    ((GeneralPath) shape).closePath();
    g.fill(shape);

    // Third shape: a single closed wavy band in path y between about 432 and 558, which after the
    // flip lies lower on screen than the second shape.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(415.0,524.0);
    ((GeneralPath) shape).curveTo(338.0,491.0,270.0,490.0,211.0,519.0);
    ((GeneralPath) shape).curveTo(164.0,543.0,140.0,541.0,140.0,512.0);
    ((GeneralPath) shape).curveTo(140.0,499.0,157.0,486.0,192.0,469.0);
    ((GeneralPath) shape).curveTo(264.0,435.0,344.0,436.0,432.0,473.0);
    ((GeneralPath) shape).curveTo(514.0,507.0,544.0,507.0,622.0,474.0);
    ((GeneralPath) shape).curveTo(720.0,433.0,771.0,432.0,864.0,469.0);
    ((GeneralPath) shape).curveTo(948.0,503.0,985.0,506.0,1041.0,486.0);
    ((GeneralPath) shape).curveTo(1074.0,475.0,1078.0,475.0,1089.0,492.0);
    ((GeneralPath) shape).curveTo(1105.0,517.0,1097.0,527.0,1052.0,540.0);
    ((GeneralPath) shape).curveTo(988.0,557.0,920.0,552.0,860.0,524.0);
    ((GeneralPath) shape).curveTo(787.0,490.0,723.0,490.0,643.0,524.0);
    ((GeneralPath) shape).curveTo(562.0,558.0,495.0,558.0,415.0,524.0);
    ((GeneralPath) shape).closePath();
    g.fill(shape);
    // The first pop restores the transform after the 4/3 scale and the second the caller's own;
    // both are needed to leave the graphics as it was found.
    g.setTransform(transformations.pop());
    g.setTransform(transformations.pop());
  }


  /**
   * Top-left corner of the drawing in its 184-unit space; paintIcon does not offset by it, since
   * it is zero.
   */
  public static int getOrigX() {
    return 0;
  }


  public static int getOrigY() {
    return 0;
  }


  public static int getOrigWidth() {
    return 184;
  }


  public static int getOrigHeight() {
    return 184;
  }

  /**
   * Target size in pixels, starting at the drawing's 184 by 184 and replaced by setDimension.
   */
  int width = (int) getOrigWidth();
  int height = (int) getOrigHeight();

  @Override
  public int getIconHeight() {
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  /**
   * Stores the new size for the next paintIcon call; a null dimension throws NullPointerException
   * when its fields are read.
   */
  @Override
  public void setDimension(Dimension dimension) {
    this.width = dimension.width;
    this.height = dimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Draws on a copy from create(), so the hint, transforms and paint set here and in paint do
    // not reach the caller's graphics; dispose releases the copy.
    final Graphics2D g2d = (Graphics2D) g.create();
    // enable anti-aliasing for the icon
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);
    // The double cast matters because getOrigWidth returns int: without it 24 / 184 would be 0 and
    // nothing would show.
    double coef1 = (double) this.width / getOrigWidth();
    double coef2 = (double) this.height / getOrigHeight();
    // Taking the smaller factor keeps the aspect ratio and fits the drawing inside the box; for 24
    // by 32, coef1 is about 0.130 and coef2 about 0.174, so the badge is drawn 24 by 24 at the
    // top-left with 8 pixels left below.
    double coef = Math.min(coef1, coef2);
    g2d.scale(coef, coef);
    paint(g2d);
    g2d.dispose();
  }
}
