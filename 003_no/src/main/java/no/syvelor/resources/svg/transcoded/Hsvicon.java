/*
 * Draws three black filled vector paths into a Graphics2D and wraps that drawing as a resizable
 * icon. The static paint method draws in a 184-by-184 design space. It stacks two transforms onto
 * whatever transform the caller set, fills the paths, and then restores the caller's transform.
 * paintIcon copies the Graphics, moves to the requested corner, scales the design space to the
 * size last given to setDimension, and calls paint. The width and height fields are the only
 * per-instance state, and both start at the design size.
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

public class Hsvicon implements NeonIcon {
  @Override
public boolean supportsColorFilter() {
    // Color filtering is not offered, and setColorFilter below keeps nothing, so paint always
    // fills with black.
    return false;
  }

  @Override
public void setColorFilter(ColorFilter colorFilter) {
  }

  /**
   * Draws in design units on top of the caller's transform. The transform is restored on return,
   * but the paint is left set to black.
   */
  public static void paint(Graphics2D g) {
    Shape shape = null;
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }
    
    // Used as a stack: each push saves the transform before the next change, so the two pops at
    // the end unwind in reverse order.
    LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

    transformations.push(g.getTransform());
    // Scales by 4/3, so the roughly 0 to 138 unit range produced by the next transform becomes
    // about 0 to 184, the reported original size.
    g.transform(new AffineTransform(1.3333333333333333f, 0.0f, 0.0f, 1.3333333333333333f, 0.0f, 0.0f));
    transformations.push(g.getTransform());
    // Scales path coordinates by a tenth and flips y around 138, so y becomes 138 - 0.1*y. For
    // example, (565, 1366) maps to (56.5, 1.4), then after the 4/3 scale to about (75.3, 1.9),
    // near the top. The point (852, 23) lands at about (113.6, 180.9), near the bottom.
    g.transform(new AffineTransform(0.1f, 0.0f, 0.0f, -0.1f, 0.0f, 138.0f));

    // Holds an outer and an inner closed subpath. Under GeneralPath's default non-zero winding
    // rule, the inner loop leaves an unfilled hole only where it winds opposite to the outer one.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(565.0,1366.0);
    ((GeneralPath) shape).curveTo(208.0,1296.0,-39.0,961.0,10.0,612.0);
    ((GeneralPath) shape).curveTo(25.0,504.0,37.0,465.0,81.0,380.0);
    ((GeneralPath) shape).curveTo(174.0,201.0,334.0,74.0,530.0,23.0);
    ((GeneralPath) shape).curveTo(613.0,2.0,764.0,2.0,852.0,23.0);
    ((GeneralPath) shape).curveTo(1043.0,69.0,1219.0,210.0,1304.0,385.0);
    ((GeneralPath) shape).curveTo(1416.0,614.0,1399.0,869.0,1256.0,1079.0);
    ((GeneralPath) shape).curveTo(1106.0,1299.0,824.0,1416.0,565.0,1366.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(818.0,1334.0);
    ((GeneralPath) shape).curveTo(1067.0,1284.0,1269.0,1089.0,1331.0,840.0);
    ((GeneralPath) shape).curveTo(1367.0,696.0,1339.0,509.0,1263.0,370.0);
    ((GeneralPath) shape).curveTo(1219.0,291.0,1096.0,165.0,1020.0,123.0);
    ((GeneralPath) shape).curveTo(711.0,-51.0,323.0,45.0,135.0,343.0);
    ((GeneralPath) shape).curveTo(-40.0,621.0,19.0,987.0,273.0,1198.0);
    ((GeneralPath) shape).curveTo(341.0,1254.0,467.0,1315.0,555.0,1334.0);
    ((GeneralPath) shape).curveTo(648.0,1353.0,724.0,1353.0,818.0,1334.0);
    ((GeneralPath) shape).closePath();
    g.setPaint(Color.BLACK);
    g.fill(shape);

    // An outline followed by three closed subpaths lying between y 750 and 830. The same winding
    // rule decides whether each of them is cut out or filled.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(311.0,888.0);
    ((GeneralPath) shape).curveTo(306.0,875.0,297.0,839.0,291.0,808.0);
    ((GeneralPath) shape).curveTo(279.0,753.0,278.0,751.0,243.0,748.0);
    ((GeneralPath) shape).curveTo(211.0,745.0,206.0,741.0,195.0,704.0);
    ((GeneralPath) shape).curveTo(168.0,612.0,169.0,593.0,201.0,565.0);
    ((GeneralPath) shape).curveTo(238.0,535.0,271.0,533.0,295.0,560.0);
    ((GeneralPath) shape).curveTo(334.0,603.0,405.0,606.0,450.0,565.0);
    ((GeneralPath) shape).curveTo(487.0,531.0,514.0,530.0,560.0,561.0);
    ((GeneralPath) shape).curveTo(610.0,595.0,657.0,598.0,691.0,571.0);
    ((GeneralPath) shape).curveTo(748.0,527.0,757.0,526.0,807.0,559.0);
    ((GeneralPath) shape).curveTo(866.0,598.0,902.0,598.0,960.0,560.0);
    ((GeneralPath) shape).curveTo(1015.0,524.0,1024.0,523.0,1066.0,555.0);
    ((GeneralPath) shape).curveTo(1084.0,569.0,1113.0,583.0,1130.0,586.0);
    ((GeneralPath) shape).curveTo(1153.0,591.0,1172.0,609.0,1210.0,661.0);
    ((GeneralPath) shape).curveTo(1238.0,699.0,1260.0,734.0,1260.0,740.0);
    ((GeneralPath) shape).curveTo(1260.0,746.0,1224.0,750.0,1170.0,750.0);
    ((GeneralPath) shape).lineTo(1081.0,750.0);
    ((GeneralPath) shape).lineTo(1064.0,830.0);
    ((GeneralPath) shape).lineTo(1047.0,910.0);
    ((GeneralPath) shape).lineTo(683.0,910.0);
    ((GeneralPath) shape).lineTo(320.0,910.0);
    ((GeneralPath) shape).lineTo(311.0,888.0);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(510.0,790.0);
    ((GeneralPath) shape).lineTo(510.0,750.0);
    ((GeneralPath) shape).lineTo(419.0,750.0);
    ((GeneralPath) shape).lineTo(328.0,750.0);
    ((GeneralPath) shape).lineTo(335.0,783.0);
    ((GeneralPath) shape).curveTo(339.0,800.0,344.0,818.0,347.0,823.0);
    ((GeneralPath) shape).curveTo(349.0,827.0,387.0,830.0,431.0,830.0);
    ((GeneralPath) shape).lineTo(510.0,830.0);
    ((GeneralPath) shape).lineTo(510.0,790.0);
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
    ((GeneralPath) shape).lineTo(770.0,790.0);
    ((GeneralPath) shape).lineTo(770.0,830.0);
    ((GeneralPath) shape).lineTo(859.0,830.0);
    ((GeneralPath) shape).curveTo(909.0,830.0,951.0,827.0,953.0,823.0);
    ((GeneralPath) shape).closePath();
    // Still black, because the paint set before the first fill carries over to this fill and the
    // last one.
    g.fill(shape);

    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(312.0,525.0);
    ((GeneralPath) shape).curveTo(276.0,495.0,232.0,493.0,197.0,520.0);
    ((GeneralPath) shape).curveTo(164.0,546.0,158.0,545.0,162.0,513.0);
    ((GeneralPath) shape).curveTo(165.0,482.0,219.0,440.0,255.0,440.0);
    ((GeneralPath) shape).curveTo(267.0,440.0,294.0,454.0,315.0,470.0);
    ((GeneralPath) shape).curveTo(361.0,507.0,389.0,508.0,429.0,474.0);
    ((GeneralPath) shape).curveTo(476.0,435.0,530.0,431.0,573.0,464.0);
    ((GeneralPath) shape).curveTo(616.0,497.0,654.0,497.0,692.0,465.0);
    ((GeneralPath) shape).curveTo(711.0,449.0,734.0,440.0,757.0,440.0);
    ((GeneralPath) shape).curveTo(780.0,440.0,805.0,449.0,826.0,465.0);
    ((GeneralPath) shape).curveTo(866.0,495.0,906.0,497.0,936.0,469.0);
    ((GeneralPath) shape).curveTo(968.0,439.0,1027.0,428.0,1061.0,445.0);
    ((GeneralPath) shape).curveTo(1089.0,460.0,1140.0,515.0,1140.0,531.0);
    ((GeneralPath) shape).curveTo(1140.0,548.0,1108.0,540.0,1078.0,515.0);
    ((GeneralPath) shape).curveTo(1038.0,481.0,995.0,483.0,946.0,520.0);
    ((GeneralPath) shape).curveTo(896.0,558.0,873.0,558.0,822.0,520.0);
    ((GeneralPath) shape).curveTo(799.0,504.0,770.0,490.0,756.0,490.0);
    ((GeneralPath) shape).curveTo(743.0,490.0,716.0,504.0,695.0,520.0);
    ((GeneralPath) shape).curveTo(648.0,558.0,625.0,558.0,568.0,520.0);
    ((GeneralPath) shape).curveTo(515.0,485.0,485.0,487.0,437.0,527.0);
    ((GeneralPath) shape).curveTo(399.0,558.0,350.0,557.0,312.0,525.0);
    ((GeneralPath) shape).closePath();
    g.fill(shape);

    // The first pop yields the transform saved after the 4/3 scale. The second yields the one
    // saved at entry, which is what remains set.
    g.setTransform(transformations.pop());
    g.setTransform(transformations.pop());
  }

  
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
   * Starts at the design size of 184. setDimension replaces it, and paintIcon reads it to work out
   * the scale.
   */
  int width = getOrigWidth();
  
  int height = getOrigHeight();

  @Override
  public int getIconHeight() {
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  @Override
  public void setDimension(Dimension newDimension) {
    // Only stored here; the new size takes effect on the next paintIcon call.
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy, so the hint, translation and scale below don't leak into the caller's
    // Graphics. The dispose call at the end releases the copy.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Translating before scaling keeps x and y in device pixels rather than in scaled design
    // units.
    g2d.translate(x, y);
    double coef1 = (double) this.width / (double) getOrigWidth();
    double coef2 = (double) this.height / (double) getOrigHeight();
    // Taking the smaller ratio keeps the drawing square and inside the requested box. For a size
    // of 92 by 184, coef1 is 0.5 and coef2 is 1.0, so the icon draws 92 by 92 at the top-left of
    // the box. A zero width or height makes coef 0, and nothing visible is drawn.
    double coef = Math.min(coef1, coef2);
    g2d.scale(coef, coef);
    paint(g2d);
    g2d.dispose();
  }
}
