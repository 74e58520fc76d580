/*
 * Draws a fixed, multi-colour vector logo and offers it as a resizable icon. The static paint
 * method saves the graphics transform and adds a uniform scale. It then builds seven GeneralPath
 * outlines one after another and fills each with its own solid colour, so later fills cover
 * earlier ones where they overlap, and finally restores the saved transform. Each instance keeps a
 * requested width and height, which setDimension overwrites and getIconWidth and getIconHeight
 * report. paintIcon works on a copy of the caller's Graphics: it moves to the icon position,
 * scales by the smaller of the two ratios against the getOrig box, shifts by the getOrig offset
 * and calls paint.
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
 * Each instance holds only its two size fields; all shapes and colours live in the static paint
 * method, so every instance draws the same logo and instances differ only in the size paintIcon
 * scales it to. paint can also be called directly with any Graphics2D, bypassing the size fields
 * entirely, in which case the caller's own transform decides the size and position.
 */
public class SyvelorLogo implements NeonIcon {
  /**
   * Returns false so callers of the icon contract know the colours cannot be changed through a
   * filter: every colour is a constant written into paint, and nothing in the class reads or
   * stores a filter.
   */
  public boolean supportsColorFilter() {
    return false;
  }

  /**
   * Keeps nothing from the argument: there is no field to hold it and paint never looks one up, so
   * the rendered colours are the same whatever is passed here, null included. Any recolouring
   * would have to reach the seven setPaint calls in paint, since those are the only places a
   * colour is chosen.
   */
  public void setColorFilter(ColorFilter colorFilter) {

  }

  /**
   * Paints the transcoded SVG image on the specified graphics context. You can
   * install a custom transformation on the graphics context to scale the image.
   *
   * @param g
   *          Graphics context.
   */
  public static void paint(Graphics2D g) {
    // Holds the current layer's outline. It is declared as Shape, but each of the seven layers
    // assigns a fresh GeneralPath to it, which is why every path call casts back to GeneralPath.
    // Once a layer is filled, its path is no longer referenced, so no segment from one layer can
    // carry into the next.
    Shape shape = null;
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite =
          (AlphaComposite) origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }
    // Stack of saved transforms, used last in, first out through push and pop. This method pushes
    // exactly one entry and pops exactly one, so the stack is empty again on a normal return; any
    // further nested transform change added here would need its own matching push and pop to keep
    // that balance.
    LinkedList<AffineTransform> transformations =
        new LinkedList<AffineTransform>();

    // Saves the transform the caller handed in before the next line alters it. When called from
    // paintIcon, that transform already contains the icon translation, the size scale and the
    // getOrig offset shift. Without this save, the scale below would stay on the Graphics2D after
    // return, and anything drawn later on the same context would be enlarged by it.
    transformations.push(g.getTransform());
    // Concatenates, rather than replaces, a uniform scale of about 3.78 with a tiny vertical
    // shift, so path units are multiplied onto whatever transform is already in place. Example:
    // the first outline point (97.279, 208.4) becomes about (367.66, 787.65) here. In paintIcon at
    // the default size, coef is 1 and the offset (9, 8) is subtracted, so it lands near (358.66,
    // 779.65) pixels from the icon corner. The vertical shift of about 0.00006 units moves points
    // by far less than a pixel.
    g.transform(new AffineTransform(3.7795277f, 0.0f, 0.0f, 3.7795277f, 0.0f,
        5.7671015E-5f));

    // Starts the first and largest layer. It is a closed outer outline spanning roughly x 2.2 to
    // 209 and y 1.9 to 208.8 in path units, followed by many small closed subpaths inside it. A
    // no-argument GeneralPath uses the non-zero winding rule, so an inner subpath becomes a hole
    // only if it winds opposite to the outline around it; otherwise it is simply filled along with
    // the outline. Reversing the order of a subpath's points can therefore change what shows.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(97.279, 208.4);
    ((GeneralPath) shape).curveTo(67.891, 205.88919, 42.125, 191.866,
        23.800003, 168.40799);
    ((GeneralPath) shape).curveTo(17.489304, 160.32968, 11.467003, 149.28499,
        8.277003, 139.93599);
    ((GeneralPath) shape).curveTo(7.583463, 137.90388, 7.5790133, 137.91339,
        9.713803, 136.88058);
    ((GeneralPath) shape).curveTo(10.498973, 136.50075, 11.141403, 136.0606,
        11.141403, 135.90248);
    ((GeneralPath) shape).curveTo(11.141403, 135.34706, 9.870803, 133.22458,
        9.5405035, 133.22829);
    ((GeneralPath) shape).curveTo(9.3607435, 133.23029, 8.719693, 133.50424,
        8.115904, 133.83704);
    ((GeneralPath) shape).curveTo(7.5121536, 134.16982, 6.898304, 134.44211,
        6.751904, 134.44211);
    ((GeneralPath) shape).curveTo(6.600724, 134.44211, 6.345014, 133.93777,
        6.160344, 133.27531);
    ((GeneralPath) shape).curveTo(5.9814444, 132.63359, 5.754504, 131.83461,
        5.656034, 131.49982);
    ((GeneralPath) shape).curveTo(5.207234, 129.97382, 4.235434, 125.331215,
        3.7658339, 122.47002);
    ((GeneralPath) shape).curveTo(2.972684, 117.637115, 2.935644, 117.215614,
        3.292064, 117.07882);
    ((GeneralPath) shape).curveTo(3.459934, 117.01442, 5.041664, 117.33782,
        6.807164, 117.79754);
    ((GeneralPath) shape).curveTo(9.657965, 118.53988, 10.042765, 118.59814,
        10.247364, 118.31838);
    ((GeneralPath) shape).curveTo(10.529104, 117.93308, 11.041184, 115.60588,
        10.879754, 115.44448);
    ((GeneralPath) shape).curveTo(10.815794, 115.38048, 9.011854, 114.88848,
        6.871154, 114.35108);
    ((GeneralPath) shape).curveTo(4.730354, 113.813675, 2.888954, 113.28418,
        2.779254, 113.174385);
    ((GeneralPath) shape).curveTo(2.4568238, 112.85195, 2.243294, 105.65549,
        2.428294, 101.34638);
    ((GeneralPath) shape).curveTo(2.9568338, 89.03438, 5.018094, 79.29038,
        9.656794, 67.175385);
    ((GeneralPath) shape).curveTo(10.792494, 64.20938, 14.249294, 57.030384,
        16.007593, 53.985386);
    ((GeneralPath) shape).curveTo(29.534594, 30.564386, 51.38359, 13.400387,
        77.08959, 5.999386);
    ((GeneralPath) shape).curveTo(83.56069, 4.136286, 91.24959, 2.750686,
        97.81559, 2.2644858);
    ((GeneralPath) shape).lineTo(99.36649, 2.1496558);
    ((GeneralPath) shape).lineTo(103.18599, 4.7994556);
    ((GeneralPath) shape).curveTo(105.28669, 6.2568555, 107.16679, 7.535656,
        107.36399, 7.6411557);
    ((GeneralPath) shape).curveTo(107.66051, 7.7998557, 107.88093, 7.617786,
        108.63909, 6.5879555);
    ((GeneralPath) shape).curveTo(109.14321, 5.9031453, 109.55568, 5.2203555,
        109.55568, 5.0706553);
    ((GeneralPath) shape).curveTo(109.55568, 4.920955, 108.8098, 4.2684855,
        107.89818, 3.6207552);
    ((GeneralPath) shape).curveTo(106.98656, 2.9730551, 106.20278, 2.3294551,
        106.15648, 2.190555);
    ((GeneralPath) shape).curveTo(106.05097, 1.8739951, 106.84412, 1.8683251,
        111.45288, 2.152676);
    ((GeneralPath) shape).curveTo(125.488884, 3.018696, 138.05888, 6.285976,
        150.51588, 12.3056755);
    ((GeneralPath) shape).curveTo(162.94289, 18.311375, 174.39389, 27.060677,
        183.2909, 37.346676);
    ((GeneralPath) shape).curveTo(186.4748, 41.027878, 186.93709, 41.640675,
        186.79999, 41.998177);
    ((GeneralPath) shape).curveTo(186.73468, 42.168358, 185.03009, 43.13418,
        183.012, 44.144375);
    ((GeneralPath) shape).curveTo(180.9939, 45.154575, 179.28549, 46.130276,
        179.21559, 46.312576);
    ((GeneralPath) shape).curveTo(179.05746, 46.724648, 180.3696, 49.216675,
        180.74489, 49.217075);
    ((GeneralPath) shape).curveTo(180.893, 49.217224, 182.81248, 48.286427,
        185.01039, 47.148674);
    ((GeneralPath) shape).curveTo(187.5799, 45.818474, 189.12839, 45.126774,
        189.34789, 45.210976);
    ((GeneralPath) shape).curveTo(189.74397, 45.362965, 193.31978, 50.729874,
        195.19438, 53.985977);
    ((GeneralPath) shape).curveTo(198.04198, 58.932076, 201.02138, 65.49898,
        203.12527, 71.46698);
    ((GeneralPath) shape).curveTo(203.82986, 73.465576, 203.8934, 73.79338,
        203.67084, 74.28178);
    ((GeneralPath) shape).curveTo(203.44095, 74.78634, 203.46704, 74.872986,
        203.96964, 75.273735);
    ((GeneralPath) shape).curveTo(204.59738, 75.77428, 205.08723, 77.28073,
        206.22453, 82.208336);
    ((GeneralPath) shape).curveTo(207.32004, 86.954834, 207.94673, 90.81084,
        208.47133, 96.03333);
    ((GeneralPath) shape).curveTo(209.01367, 101.43203, 208.92137, 110.76933,
        208.26813, 116.586334);
    ((GeneralPath) shape).curveTo(205.61333, 140.22833, 195.29913, 161.68834,
        178.52913, 178.45734);
    ((GeneralPath) shape).curveTo(160.71713, 196.26933, 138.09912, 206.57933,
        112.61013, 208.50433);
    ((GeneralPath) shape).curveTo(108.98653, 208.778, 101.06713, 208.72467,
        97.28013, 208.40112);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(187.855, 163.305);
    ((GeneralPath) shape).curveTo(187.95999, 163.10881, 188.18196, 162.42725,
        188.34827, 161.79039);
    ((GeneralPath) shape).curveTo(188.57787, 160.91115, 188.59346, 160.58508,
        188.41307, 160.4354);
    ((GeneralPath) shape).curveTo(188.01678, 160.10649, 178.45908, 157.7853,
        178.27107, 157.97229);
    ((GeneralPath) shape).curveTo(178.17517, 158.06789, 177.9313, 158.74266,
        177.7291, 159.4719);
    ((GeneralPath) shape).curveTo(177.45123, 160.474, 177.41946, 160.84529,
        177.59904, 160.9926);
    ((GeneralPath) shape).curveTo(177.8084, 161.16422, 186.78384, 163.5844,
        187.41725, 163.64);
    ((GeneralPath) shape).curveTo(187.55283, 163.6519, 187.74966, 163.50114,
        187.85464, 163.30496);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(147.818, 158.5936);
    ((GeneralPath) shape).curveTo(152.61009, 156.2526, 156.6984, 154.23819,
        156.903, 154.1171);
    ((GeneralPath) shape).curveTo(157.11273, 153.99303, 157.22504, 153.76657,
        157.16039, 153.5981);
    ((GeneralPath) shape).curveTo(157.09729, 153.43372, 154.49489, 149.71649,
        151.37729, 145.3376);
    ((GeneralPath) shape).lineTo(145.7089, 137.376);
    ((GeneralPath) shape).lineTo(118.48889, 130.51021);
    ((GeneralPath) shape).curveTo(103.51789, 126.73401, 91.22489, 123.68821,
        91.17089, 123.741806);
    ((GeneralPath) shape).curveTo(90.98822, 123.92448, 84.58389, 148.5298,
        84.64129, 148.8278);
    ((GeneralPath) shape).curveTo(84.6829, 149.04387, 92.064186, 150.99341,
        111.68629, 155.97081);
    ((GeneralPath) shape).curveTo(126.52929, 159.73601, 138.77129, 162.82411,
        138.88928, 162.83331);
    ((GeneralPath) shape).curveTo(139.00774, 162.84232, 143.02548, 160.93462,
        147.81758, 158.59361);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(170.49199, 157.59804);
    ((GeneralPath) shape).curveTo(170.71805, 156.75595, 170.81151, 156.04874,
        170.70995, 155.94873);
    ((GeneralPath) shape).curveTo(170.46411, 155.70663, 160.70694, 153.27904,
        160.49794, 153.40804);
    ((GeneralPath) shape).curveTo(160.25533, 153.55797, 159.6005, 156.34843,
        159.768, 156.51843);
    ((GeneralPath) shape).curveTo(159.93796, 156.69093, 169.64151, 159.17563,
        169.908, 159.11493);
    ((GeneralPath) shape).curveTo(170.01134, 159.09143, 170.27399, 158.40878,
        170.49165, 157.59793);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.51699, 135.74504);
    ((GeneralPath) shape).curveTo(81.66447, 135.30717, 81.80144, 134.58813,
        81.82136, 134.14714);
    ((GeneralPath) shape).lineTo(81.85759, 133.34538);
    ((GeneralPath) shape).lineTo(76.88619, 132.06958);
    ((GeneralPath) shape).curveTo(72.567795, 130.96138, 71.884995, 130.83359,
        71.68859, 131.09705);
    ((GeneralPath) shape).curveTo(71.38326, 131.50642, 70.90725, 133.80574,
        71.08966, 133.99005);
    ((GeneralPath) shape).curveTo(71.275024, 134.1774, 80.773964, 136.65955,
        81.04596, 136.59175);
    ((GeneralPath) shape).curveTo(81.15756, 136.56395, 81.36954, 136.1829,
        81.51702, 135.74503);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(22.92899, 130.12964);
    ((GeneralPath) shape).curveTo(25.370289, 128.87415, 27.36929, 127.73004,
        27.37139, 127.58744);
    ((GeneralPath) shape).curveTo(27.37349, 127.44476, 27.09693, 126.77695,
        26.756939, 126.10344);
    ((GeneralPath) shape).curveTo(26.31679, 125.2315, 26.039219, 124.89714,
        25.793089, 124.94244);
    ((GeneralPath) shape).curveTo(25.122028, 125.06592, 16.801388, 129.39304,
        16.693289, 129.67474);
    ((GeneralPath) shape).curveTo(16.547508, 130.05466, 17.85459, 132.41245,
        18.210989, 132.41245);
    ((GeneralPath) shape).curveTo(18.364618, 132.41245, 20.48769, 131.38515,
        22.92899, 130.12964);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(63.96599, 130.51062);
    ((GeneralPath) shape).curveTo(64.17039, 129.74364, 64.262054, 129.04172,
        64.1697, 128.95082);
    ((GeneralPath) shape).curveTo(64.07734, 128.85992, 61.7727, 128.22755,
        59.0483, 127.545525);
    ((GeneralPath) shape).curveTo(55.288902, 126.60435, 54.057503, 126.36592,
        53.9397, 126.556496);
    ((GeneralPath) shape).curveTo(53.71781, 126.91553, 53.110912, 129.40149,
        53.21881, 129.5094);
    ((GeneralPath) shape).curveTo(53.43648, 129.72707, 62.43911, 131.9635,
        62.986313, 131.9358);
    ((GeneralPath) shape).curveTo(63.56045, 131.9068, 63.614933, 131.82753,
        63.965893, 130.5106);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.038986, 126.78152);
    ((GeneralPath) shape).curveTo(46.158268, 126.363, 46.310097, 125.64592,
        46.376385, 125.18812);
    ((GeneralPath) shape).lineTo(46.496906, 124.3556);
    ((GeneralPath) shape).lineTo(42.973106, 123.48492);
    ((GeneralPath) shape).curveTo(39.048607, 122.51524, 38.614605, 122.356415,
        38.912205, 121.99892);
    ((GeneralPath) shape).curveTo(39.021843, 121.867195, 40.123505, 121.26051,
        41.360306, 120.65072);
    ((GeneralPath) shape).curveTo(42.597107, 120.04095, 43.609104, 119.42202,
        43.609104, 119.275215);
    ((GeneralPath) shape).curveTo(43.609104, 118.85301, 42.407604, 116.585014,
        42.183903, 116.585014);
    ((GeneralPath) shape).curveTo(41.929363, 116.585014, 33.6957, 120.712616,
        33.191704, 121.09291);
    ((GeneralPath) shape).curveTo(32.834892, 121.362114, 32.848145, 121.43425,
        33.495403, 122.74681);
    ((GeneralPath) shape).curveTo(34.15864, 124.09181, 34.185402, 124.11681,
        34.832302, 123.99541);
    ((GeneralPath) shape).curveTo(35.459084, 123.87783, 35.49245, 123.90261,
        35.49245, 124.485634);
    ((GeneralPath) shape).curveTo(35.49245, 124.98602, 35.59577, 125.12586,
        36.050472, 125.24095);
    ((GeneralPath) shape).curveTo(36.357384, 125.31865, 38.480373, 125.859955,
        40.768272, 126.443855);
    ((GeneralPath) shape).curveTo(43.05617, 127.02776, 45.129173, 127.513855,
        45.375072, 127.52396);
    ((GeneralPath) shape).curveTo(45.723984, 127.53835, 45.869694, 127.375404,
        46.03897, 126.78148);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.441986, 121.58321);
    ((GeneralPath) shape).curveTo(28.693096, 120.681335, 28.760447, 120.12012,
        28.632856, 119.992516);
    ((GeneralPath) shape).curveTo(28.392517, 119.752174, 18.889856, 117.350815,
        18.583857, 117.45292);
    ((GeneralPath) shape).curveTo(18.314716, 117.54262, 17.601587, 120.28602,
        17.798597, 120.47372);
    ((GeneralPath) shape).curveTo(18.022306, 120.68689, 27.229298, 123.058815,
        27.664799, 123.01552);
    ((GeneralPath) shape).curveTo(27.963638, 122.98582, 28.144798, 122.65211,
        28.44242, 121.58322);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.32599, 113.503914);
    ((GeneralPath) shape).curveTo(57.75469, 112.255714, 59.804688, 111.140816,
        59.881588, 111.026215);
    ((GeneralPath) shape).curveTo(60.03233, 110.801636, 58.77279, 108.41592,
        58.445988, 108.307014);
    ((GeneralPath) shape).curveTo(58.243786, 108.23962, 50.10389, 112.275314,
        49.42159, 112.78131);
    ((GeneralPath) shape).curveTo(49.0578, 113.05105, 49.06413, 113.10074,
        49.59784, 114.16361);
    ((GeneralPath) shape).curveTo(50.22298, 115.408516, 50.48061, 115.773415,
        50.73454, 115.773415);
    ((GeneralPath) shape).curveTo(50.83119, 115.773415, 52.89734, 114.75221,
        55.32604, 113.50401);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.708984, 105.10291);
    ((GeneralPath) shape).curveTo(74.222984, 103.80991, 76.279884, 102.71591,
        76.279884, 102.671715);
    ((GeneralPath) shape).curveTo(76.279884, 102.40787, 74.943184, 99.94351,
        74.76238, 99.874115);
    ((GeneralPath) shape).curveTo(74.55431, 99.794266, 65.82788, 104.22912,
        65.450485, 104.606514);
    ((GeneralPath) shape).curveTo(65.250984, 104.806015, 66.64578, 107.45371,
        66.950386, 107.45371);
    ((GeneralPath) shape).curveTo(67.05362, 107.45371, 69.194984, 106.39581,
        71.708984, 105.10281);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(87.82899, 96.88011);
    ((GeneralPath) shape).curveTo(90.237885, 95.64041, 92.297485, 94.54281,
        92.405685, 94.44111);
    ((GeneralPath) shape).curveTo(92.576515, 94.28057, 91.59361, 92.129906,
        91.08919, 91.56061);
    ((GeneralPath) shape).curveTo(90.93962, 91.391785, 81.86309, 95.960205,
        81.64419, 96.31451);
    ((GeneralPath) shape).curveTo(81.48964, 96.56457, 82.928085, 99.13421,
        83.22259, 99.13421);
    ((GeneralPath) shape).curveTo(83.34717, 99.13421, 85.42009, 98.11991,
        87.82899, 96.88011);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(104.13399, 88.531815);
    ((GeneralPath) shape).curveTo(106.58778, 87.27631, 108.63549, 86.14442,
        108.684586, 86.01652);
    ((GeneralPath) shape).curveTo(108.78477, 85.75547, 107.65269, 83.40702,
        107.33079, 83.208115);
    ((GeneralPath) shape).curveTo(107.11941, 83.07748, 98.097885, 87.63841,
        97.88449, 87.98382);
    ((GeneralPath) shape).curveTo(97.734634, 88.226295, 99.17389, 90.81462,
        99.45859, 90.81462);
    ((GeneralPath) shape).curveTo(99.57632, 90.81462, 101.68029, 89.78732,
        104.13399, 88.53182);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(120.33499, 80.24741);
    ((GeneralPath) shape).curveTo(122.791794, 79.011215, 124.85379, 77.864716,
        124.91709, 77.699615);
    ((GeneralPath) shape).curveTo(125.03013, 77.40503, 124.16218, 75.56212,
        123.65119, 75.01172);
    ((GeneralPath) shape).curveTo(123.43309, 74.7768, 122.67981, 75.09788,
        118.96069, 77.01102);
    ((GeneralPath) shape).curveTo(116.523796, 78.26462, 114.410095, 79.404015,
        114.2634, 79.54311);
    ((GeneralPath) shape).curveTo(114.044815, 79.7505, 114.13041, 80.03912,
        114.73858, 81.145515);
    ((GeneralPath) shape).curveTo(115.14656, 81.88773, 115.56759, 82.49502,
        115.6742, 82.49502);
    ((GeneralPath) shape).curveTo(115.78082, 82.49502, 117.878204, 81.48362,
        120.335, 80.24742);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(136.41399, 72.02091);
    ((GeneralPath) shape).curveTo(138.77489, 70.835915, 140.86559, 69.726715,
        141.05989, 69.556114);
    ((GeneralPath) shape).curveTo(141.39246, 69.26409, 141.36914, 69.164375,
        140.66208, 67.855316);
    ((GeneralPath) shape).curveTo(140.24898, 67.090485, 139.82408, 66.464714,
        139.71785, 66.464714);
    ((GeneralPath) shape).curveTo(139.49326, 66.464714, 130.88416, 70.86691,
        130.51704, 71.16952);
    ((GeneralPath) shape).curveTo(130.32901, 71.3245, 130.43805, 71.705635,
        130.97615, 72.774216);
    ((GeneralPath) shape).curveTo(131.3643, 73.54498, 131.78078, 74.17561,
        131.90166, 74.17561);
    ((GeneralPath) shape).curveTo(132.02254, 74.17561, 134.05305, 73.20605,
        136.41396, 72.02101);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(198.32498, 69.07171);
    ((GeneralPath) shape).curveTo(198.82457, 68.38512, 199.18755, 67.749306,
        199.13158, 67.65871);
    ((GeneralPath) shape).curveTo(199.01022, 67.46236, 190.94778, 61.792507,
        190.60037, 61.659107);
    ((GeneralPath) shape).curveTo(190.46796, 61.608295, 189.9268, 62.173267,
        189.39777, 62.914608);
    ((GeneralPath) shape).curveTo(188.5823, 64.05741, 188.47887, 64.30361,
        188.71808, 64.53271);
    ((GeneralPath) shape).curveTo(189.33502, 65.12362, 196.91058, 70.32001,
        197.15508, 70.32001);
    ((GeneralPath) shape).curveTo(197.29887, 70.32001, 197.8253, 69.75825,
        198.32487, 69.07161);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(153.04599, 63.50871);
    ((GeneralPath) shape).curveTo(155.5783, 62.217808, 157.65019, 61.11971,
        157.65019, 61.068607);
    ((GeneralPath) shape).curveTo(157.65019, 60.759186, 156.1872, 58.145008,
        156.01399, 58.145008);
    ((GeneralPath) shape).curveTo(155.77426, 58.145008, 148.15709, 61.972507,
        147.1462, 62.600906);
    ((GeneralPath) shape).lineTo(146.48361, 63.012794);
    ((GeneralPath) shape).lineTo(147.19948, 64.434296);
    ((GeneralPath) shape).curveTo(147.5932, 65.216125, 148.0338, 65.8558,
        148.17859, 65.8558);
    ((GeneralPath) shape).curveTo(148.32338, 65.8558, 150.51369, 64.7996,
        153.04599, 63.5086);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(183.32599, 58.72261);
    ((GeneralPath) shape).curveTo(183.83156, 58.03584, 184.2129, 57.37381,
        184.17343, 57.25151);
    ((GeneralPath) shape).curveTo(184.07903, 56.95875, 175.92503, 51.24591,
        175.60153, 51.24591);
    ((GeneralPath) shape).curveTo(175.46428, 51.24591, 175.10822, 51.565502,
        174.81029, 51.95612);
    ((GeneralPath) shape).curveTo(174.51236, 52.34673, 174.20476, 52.665718,
        174.12672, 52.66497);
    ((GeneralPath) shape).curveTo(174.04872, 52.664158, 173.6371, 52.02504,
        173.21205, 51.24457);
    ((GeneralPath) shape).curveTo(172.78699, 50.464092, 172.34413, 49.82547,
        172.22792, 49.82547);
    ((GeneralPath) shape).curveTo(171.94487, 49.82547, 163.99013, 53.83137,
        163.27832, 54.33237);
    ((GeneralPath) shape).lineTo(162.71753, 54.72707);
    ((GeneralPath) shape).lineTo(163.45564, 56.131668);
    ((GeneralPath) shape).curveTo(163.8616, 56.90421, 164.31384, 57.536266,
        164.46065, 57.536266);
    ((GeneralPath) shape).curveTo(164.60745, 57.536266, 166.68144, 56.531868,
        169.06964, 55.304165);
    ((GeneralPath) shape).curveTo(171.45784, 54.07646, 173.46614, 53.072063,
        173.53264, 53.072063);
    ((GeneralPath) shape).curveTo(173.59914, 53.072063, 173.68243, 53.316853,
        173.71774, 53.616043);
    ((GeneralPath) shape).curveTo(173.77124, 54.069393, 174.475, 54.644043,
        177.94174, 57.065342);
    ((GeneralPath) shape).curveTo(180.22964, 58.66334, 182.17014, 59.97084,
        182.25414, 59.970943);
    ((GeneralPath) shape).curveTo(182.33803, 59.97107, 182.82039, 59.409264,
        183.32593, 58.72254);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(168.398, 48.31261);
    ((GeneralPath) shape).curveTo(168.84793, 47.703552, 169.21606, 47.06981,
        169.21606, 46.90441);
    ((GeneralPath) shape).curveTo(169.21606, 46.642193, 161.57756, 41.06831,
        160.81967, 40.777412);
    ((GeneralPath) shape).curveTo(160.39119, 40.61299, 158.53937, 43.088814,
        158.79167, 43.48881);
    ((GeneralPath) shape).curveTo(159.08484, 43.95357, 166.83307, 49.38301,
        167.23128, 49.40271);
    ((GeneralPath) shape).curveTo(167.43025, 49.41261, 167.93124, 48.94449,
        168.39807, 48.31261);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(153.497, 37.82261);
    ((GeneralPath) shape).curveTo(154.00256, 37.135838, 154.38321, 36.47381,
        154.3429, 36.35151);
    ((GeneralPath) shape).curveTo(154.22725, 36.000668, 145.8385, 30.171309,
        145.59329, 30.271408);
    ((GeneralPath) shape).curveTo(145.19939, 30.432129, 143.6543, 32.763107,
        143.76529, 33.02931);
    ((GeneralPath) shape).curveTo(143.88316, 33.31199, 152.11569, 39.071407,
        152.40189, 39.071407);
    ((GeneralPath) shape).curveTo(152.49858, 39.071407, 152.99141, 38.509506,
        153.49698, 37.82271);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(138.47699, 27.50161);
    ((GeneralPath) shape).curveTo(138.99358, 26.83026, 139.387, 26.130909,
        139.35124, 25.947609);
    ((GeneralPath) shape).curveTo(139.28384, 25.602, 131.16864, 19.794008,
        130.75314, 19.794008);
    ((GeneralPath) shape).curveTo(130.42824, 19.794008, 128.79204, 22.166609,
        128.87234, 22.521208);
    ((GeneralPath) shape).curveTo(128.92195, 22.740097, 137.23055, 28.722307,
        137.48494, 28.722307);
    ((GeneralPath) shape).curveTo(137.51395, 28.722307, 137.96036, 28.173018,
        138.47696, 27.501707);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(123.66199, 16.90961);
    ((GeneralPath) shape).curveTo(124.166756, 16.21591, 124.55003, 15.553911,
        124.51372, 15.438511);
    ((GeneralPath) shape).curveTo(124.44392, 15.216651, 116.052216, 9.243811,
        115.80922, 9.243111);
    ((GeneralPath) shape).curveTo(115.5783, 9.24238, 113.779816, 11.86001,
        113.85542, 12.086811);
    ((GeneralPath) shape).curveTo(113.948326, 12.365511, 122.17282, 18.150112,
        122.49282, 18.161812);
    ((GeneralPath) shape).curveTo(122.63104, 18.166912, 123.15713, 17.603432,
        123.66192, 16.909712);
    ((GeneralPath) shape).closePath();
    // Sets the first layer's colour. The java.awt.Color(int) constructor reads the low 24 bits as
    // packed red, green and blue and makes the colour fully opaque, so editing this integer
    // changes the hue but cannot add transparency; that takes a constructor with an alpha
    // argument. The paint stays set until the next setPaint call, which is why each of the seven
    // layers sets its own colour right before filling.
    g.setPaint(new Color(8964326));
    // Fills the first layer through the current transform and whatever composite the Graphics2D
    // already carries, since this method never changes the composite. Six later fills are drawn on
    // top of this one, so this colour mostly remains visible above the second layer's straight top
    // edge, plus wherever the later outlines leave gaps or holes.
    g.fill(shape);

    // Starts the second layer. It is traced close to the first outline along the bottom and sides,
    // but closed off by a nearly straight run at about y 42 in path units, from around x 24 to x
    // 185, so the top of the first layer stays uncovered. y 42 becomes about 158.7 after this
    // method's scale, or about 150.7 pixels below the icon's top edge at the default size once
    // paintIcon's offset of 8 is subtracted. Many of its small subpaths repeat those of the first
    // layer at nearly the same coordinates.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(97.076, 207.99);
    ((GeneralPath) shape).curveTo(72.891, 205.9329, 50.573997, 195.67401,
        33.382996, 178.711);
    ((GeneralPath) shape).curveTo(22.822994, 168.291, 14.966995, 156.399,
        9.631996, 142.756);
    ((GeneralPath) shape).curveTo(8.263697, 139.2572, 8.035796, 138.5441,
        8.172096, 138.1888);
    ((GeneralPath) shape).curveTo(8.23314, 138.02972, 9.017616, 137.53024,
        9.915396, 137.0789);
    ((GeneralPath) shape).curveTo(10.813156, 136.62752, 11.546495, 136.14508,
        11.544996, 136.0068);
    ((GeneralPath) shape).curveTo(11.541396, 135.66971, 9.949596, 132.8132,
        9.765296, 132.81311);
    ((GeneralPath) shape).curveTo(9.685381, 132.81306, 9.059246, 133.10059,
        8.373896, 133.45206);
    ((GeneralPath) shape).curveTo(7.6885357, 133.80351, 6.994896, 134.04007,
        6.8323956, 133.97772);
    ((GeneralPath) shape).curveTo(6.1147056, 133.70232, 2.8671956, 117.93772,
        3.4065955, 117.347725);
    ((GeneralPath) shape).curveTo(3.4798236, 117.267624, 5.0208955, 117.5837,
        6.8310957, 118.05016);
    ((GeneralPath) shape).curveTo(9.075096, 118.6284, 10.188496, 118.83221,
        10.330095, 118.69064);
    ((GeneralPath) shape).curveTo(10.678716, 118.342026, 11.383395, 115.52314,
        11.174166, 115.31394);
    ((GeneralPath) shape).curveTo(11.070056, 115.20983, 9.229265, 114.68392,
        7.0834656, 114.14524);
    ((GeneralPath) shape).curveTo(4.9376655, 113.60658, 3.0782657, 113.06204,
        2.9514656, 112.93524);
    ((GeneralPath) shape).curveTo(2.6110857, 112.5949, 2.5155656, 102.42224,
        2.8142257, 98.318245);
    ((GeneralPath) shape).curveTo(3.2566457, 92.23875, 3.9255257, 87.94924,
        5.361126, 81.983246);
    ((GeneralPath) shape).curveTo(8.188326, 70.235245, 12.730825, 59.610245,
        19.136126, 49.761246);
    ((GeneralPath) shape).curveTo(20.799625, 47.203644, 24.065525, 42.775948,
        24.630226, 42.312744);
    ((GeneralPath) shape).curveTo(25.080927, 41.943024, 29.290226, 41.762054,
        29.501226, 42.103333);
    ((GeneralPath) shape).curveTo(29.580717, 42.231953, 29.764677, 42.24541,
        29.974117, 42.13795);
    ((GeneralPath) shape).curveTo(30.415798, 41.91132, 43.56212, 41.90544,
        44.16612, 42.13155);
    ((GeneralPath) shape).curveTo(44.42112, 42.227108, 44.622677, 42.2246,
        44.622677, 42.12585);
    ((GeneralPath) shape).curveTo(44.622677, 42.02863, 45.672775, 41.9404,
        46.956177, 41.92979);
    ((GeneralPath) shape).curveTo(48.687477, 41.91546, 49.290478, 41.97548,
        49.292778, 42.16231);
    ((GeneralPath) shape).curveTo(49.29508, 42.34838, 49.33505, 42.35258,
        49.44587, 42.178383);
    ((GeneralPath) shape).curveTo(49.61821, 41.90753, 53.55087, 41.892273,
        53.55087, 42.16247);
    ((GeneralPath) shape).curveTo(53.55087, 42.25294, 53.72749, 42.232433,
        53.94336, 42.1169);
    ((GeneralPath) shape).curveTo(54.4531, 41.8441, 55.17416, 41.84693,
        55.17416, 42.1217);
    ((GeneralPath) shape).curveTo(55.17416, 42.24589, 55.28122, 42.2673,
        55.4278, 42.172432);
    ((GeneralPath) shape).curveTo(55.76859, 41.951862, 75.6688, 41.94297,
        75.6688, 42.163433);
    ((GeneralPath) shape).curveTo(75.6688, 42.258694, 75.78294, 42.265404,
        75.92244, 42.178345);
    ((GeneralPath) shape).curveTo(76.24951, 41.974224, 108.68844, 41.909744,
        110.164444, 42.110275);
    ((GeneralPath) shape).curveTo(110.77827, 42.193676, 111.32614, 42.194496,
        111.38194, 42.112076);
    ((GeneralPath) shape).curveTo(111.510284, 41.922554, 125.85994, 42.017426,
        127.56494, 42.219055);
    ((GeneralPath) shape).curveTo(128.4661, 42.325626, 128.83315, 42.302147,
        128.83315, 42.137924);
    ((GeneralPath) shape).curveTo(128.83315, 41.866776, 131.91034, 41.862823,
        132.63785, 42.133022);
    ((GeneralPath) shape).curveTo(132.88896, 42.22629, 133.09442, 42.22644,
        133.09442, 42.133427);
    ((GeneralPath) shape).curveTo(133.09442, 42.040325, 135.42293, 41.958096,
        138.26881, 41.950687);
    ((GeneralPath) shape).curveTo(141.11472, 41.943287, 143.4432, 42.009926,
        143.4432, 42.098778);
    ((GeneralPath) shape).curveTo(143.4432, 42.187637, 143.83128, 42.188896,
        144.3056, 42.101578);
    ((GeneralPath) shape).curveTo(144.99228, 41.975166, 155.89261, 42.009586,
        157.54561, 42.143387);
    ((GeneralPath) shape).curveTo(157.76881, 42.161446, 158.12045, 42.102318,
        158.32704, 42.011986);
    ((GeneralPath) shape).curveTo(158.68463, 41.855625, 158.68706, 41.877884,
        158.37775, 42.475994);
    ((GeneralPath) shape).curveTo(157.85205, 43.492596, 157.96164, 43.835194,
        159.0321, 44.522095);
    ((GeneralPath) shape).curveTo(159.5707, 44.867706, 161.5983, 46.246895,
        163.53781, 47.586994);
    ((GeneralPath) shape).curveTo(165.47742, 48.926994, 167.20772, 50.023396,
        167.38312, 50.023396);
    ((GeneralPath) shape).curveTo(167.78453, 50.023396, 169.82202, 47.326996,
        169.82202, 46.795795);
    ((GeneralPath) shape).curveTo(169.82202, 46.521614, 168.94165, 45.762997,
        166.93571, 44.308796);
    ((GeneralPath) shape).lineTo(164.04941, 42.216297);
    ((GeneralPath) shape).lineTo(164.8558, 42.085148);
    ((GeneralPath) shape).curveTo(165.9441, 41.90815, 179.35881, 41.938637,
        179.35881, 42.11812);
    ((GeneralPath) shape).curveTo(179.35881, 42.19626, 179.78693, 42.180218,
        180.31017, 42.08247);
    ((GeneralPath) shape).curveTo(181.68466, 41.82569, 185.78137, 41.91897,
        185.38786, 42.19808);
    ((GeneralPath) shape).curveTo(185.22037, 42.316868, 183.61406, 43.19021,
        181.81827, 44.138878);
    ((GeneralPath) shape).curveTo(179.48067, 45.373676, 178.55237, 45.96618,
        178.55017, 46.22458);
    ((GeneralPath) shape).curveTo(178.54617, 46.66475, 179.56517, 48.71878,
        180.13268, 49.41538);
    ((GeneralPath) shape).lineTo(180.54547, 49.92205);
    ((GeneralPath) shape).lineTo(184.80557, 47.80355);
    ((GeneralPath) shape).curveTo(188.46057, 45.98595, 189.11157, 45.72325,
        189.38947, 45.95385);
    ((GeneralPath) shape).curveTo(189.90623, 46.38273, 193.39116, 51.74385,
        195.08226, 54.711548);
    ((GeneralPath) shape).curveTo(198.08685, 59.98425, 200.94505, 66.22155,
        202.78026, 71.50955);
    ((GeneralPath) shape).curveTo(203.43077, 73.384254, 203.48509, 73.69125,
        203.27098, 74.283356);
    ((GeneralPath) shape).curveTo(203.045, 74.9083, 203.0679, 74.98087,
        203.6442, 75.46576);
    ((GeneralPath) shape).curveTo(204.12926, 75.87391, 204.36954, 76.37794,
        204.78859, 77.86626);
    ((GeneralPath) shape).curveTo(207.42859, 87.243256, 208.57098, 95.535255,
        208.57619, 105.357254);
    ((GeneralPath) shape).curveTo(208.58018, 112.42205, 208.00372, 118.563255,
        206.73318, 125.00025);
    ((GeneralPath) shape).curveTo(201.37079, 152.17026, 185.62419, 175.73225,
        162.51918, 191.15625);
    ((GeneralPath) shape).curveTo(149.71017, 199.70715, 135.20818, 205.19824,
        119.667175, 207.38225);
    ((GeneralPath) shape).curveTo(113.27678, 208.28024, 103.56718, 208.54095,
        97.07617, 207.98889);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(188.413, 162.69301);
    ((GeneralPath) shape).curveTo(188.60039, 162.05128, 188.76274, 161.2066,
        188.77376, 160.81601);
    ((GeneralPath) shape).lineTo(188.79385, 160.1058);
    ((GeneralPath) shape).lineTo(183.92386, 158.8553);
    ((GeneralPath) shape).curveTo(181.24536, 158.16753, 178.80525, 157.5968,
        178.50156, 157.5871);
    ((GeneralPath) shape).curveTo(177.99965, 157.571, 177.91809, 157.6759,
        177.60849, 158.7361);
    ((GeneralPath) shape).curveTo(177.4211, 159.37782, 177.25874, 160.2224,
        177.24773, 160.613);
    ((GeneralPath) shape).lineTo(177.22763, 161.32314);
    ((GeneralPath) shape).lineTo(181.99612, 162.57724);
    ((GeneralPath) shape).curveTo(184.61882, 163.26701, 187.05882, 163.83774,
        187.41843, 163.84554);
    ((GeneralPath) shape).curveTo(188.0428, 163.85904, 188.08757, 163.80713,
        188.41295, 162.69293);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(148.44199, 158.60641);
    ((GeneralPath) shape).curveTo(154.7098, 155.54811, 157.54529, 154.06511,
        157.54529, 153.84511);
    ((GeneralPath) shape).curveTo(157.54529, 153.28575, 146.0333, 137.3081,
        145.47128, 137.0881);
    ((GeneralPath) shape).curveTo(144.69704, 136.78429, 91.719284, 123.4801,
        91.28328, 123.4801);
    ((GeneralPath) shape).curveTo(91.01425, 123.4801, 90.84259, 123.70384,
        90.69945, 124.24104);
    ((GeneralPath) shape).curveTo(85.46825, 143.87305, 84.19655, 148.93704,
        84.43815, 149.17404);
    ((GeneralPath) shape).curveTo(84.71756, 149.44775, 137.91214, 163.00905,
        138.80315, 163.03404);
    ((GeneralPath) shape).curveTo(139.11128, 163.04204, 143.20114, 161.16394,
        148.44165, 158.60704);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(170.77798, 157.67702);
    ((GeneralPath) shape).curveTo(171.16835, 156.31091, 171.19711, 156.01682,
        170.96324, 155.78291);
    ((GeneralPath) shape).curveTo(170.68396, 155.50363, 161.57895, 153.1204,
        160.75323, 153.11052);
    ((GeneralPath) shape).curveTo(160.19055, 153.10352, 160.1105, 153.24202,
        159.65764, 155.00272);
    ((GeneralPath) shape).curveTo(159.41722, 155.9374, 159.35504, 156.52121,
        159.48178, 156.65392);
    ((GeneralPath) shape).curveTo(159.76279, 156.94814, 168.99318, 159.35492,
        169.71378, 159.32181);
    ((GeneralPath) shape).curveTo(170.28693, 159.2955, 170.33806, 159.21645,
        170.77797, 157.677);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.498985, 136.61801);
    ((GeneralPath) shape).curveTo(81.885574, 136.12312, 82.39462, 133.60071,
        82.163994, 133.32281);
    ((GeneralPath) shape).curveTo(81.84853, 132.94272, 71.83499, 130.47902,
        71.591995, 130.72171);
    ((GeneralPath) shape).curveTo(71.4843, 130.8294, 71.208015, 131.58247,
        70.97801, 132.3952);
    ((GeneralPath) shape).curveTo(70.674225, 133.4687, 70.62056, 133.9361,
        70.781815, 134.104);
    ((GeneralPath) shape).curveTo(71.00304, 134.33441, 80.048615, 136.7914,
        80.86881, 136.84401);
    ((GeneralPath) shape).curveTo(81.106255, 136.8592, 81.389694, 136.7575,
        81.498665, 136.61803);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(22.794987, 130.47182);
    ((GeneralPath) shape).curveTo(25.294188, 129.18391, 27.447887, 127.99892,
        27.581087, 127.83842);
    ((GeneralPath) shape).curveTo(27.774958, 127.60482, 27.672808, 127.27238,
        27.069168, 126.17242);
    ((GeneralPath) shape).curveTo(26.654408, 125.4166, 26.215218, 124.73562,
        26.093208, 124.65902);
    ((GeneralPath) shape).curveTo(25.867928, 124.51763, 17.395208, 128.69592,
        16.59771, 129.34161);
    ((GeneralPath) shape).lineTo(16.16276, 129.69382);
    ((GeneralPath) shape).lineTo(17.01882, 131.25362);
    ((GeneralPath) shape).curveTo(17.48965, 132.1115, 17.959509, 132.81342,
        18.06292, 132.81342);
    ((GeneralPath) shape).curveTo(18.16633, 132.81342, 20.29572, 131.75972,
        22.79492, 130.47182);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(64.10699, 130.97426);
    ((GeneralPath) shape).curveTo(64.8183, 128.58586, 65.17088, 128.84605,
        59.175087, 127.334656);
    ((GeneralPath) shape).curveTo(54.671387, 126.199356, 53.916286, 126.05805,
        53.75329, 126.32005);
    ((GeneralPath) shape).curveTo(53.476288, 126.765396, 52.84868, 129.54025,
        52.992428, 129.68405);
    ((GeneralPath) shape).curveTo(53.13994, 129.83156, 62.83893, 132.37234,
        63.333427, 132.39305);
    ((GeneralPath) shape).curveTo(63.591087, 132.40385, 63.789387, 132.04005,
        64.10679, 130.97426);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.25699, 126.85726);
    ((GeneralPath) shape).curveTo(46.37695, 126.394424, 46.555088, 125.71216,
        46.652847, 125.34116);
    ((GeneralPath) shape).curveTo(46.750607, 124.97012, 46.784237, 124.54573,
        46.727566, 124.39806);
    ((GeneralPath) shape).curveTo(46.667885, 124.24253, 45.121067, 123.754715,
        43.050766, 123.238464);
    ((GeneralPath) shape).curveTo(41.085167, 122.74837, 39.446568, 122.25616,
        39.409466, 122.14466);
    ((GeneralPath) shape).curveTo(39.372364, 122.033165, 40.162876, 121.53957,
        41.166267, 121.04776);
    ((GeneralPath) shape).curveTo(42.16966, 120.55595, 43.234367, 119.95916,
        43.53227, 119.72166);
    ((GeneralPath) shape).lineTo(44.0739, 119.28978);
    ((GeneralPath) shape).lineTo(43.316597, 117.84868);
    ((GeneralPath) shape).curveTo(42.900078, 117.056046, 42.44391, 116.36328,
        42.3029, 116.30918);
    ((GeneralPath) shape).curveTo(41.93456, 116.16783, 32.764797, 120.93868,
        32.689796, 121.310684);
    ((GeneralPath) shape).curveTo(32.622917, 121.642334, 33.523815, 123.569984,
        33.997997, 124.10979);
    ((GeneralPath) shape).curveTo(34.174156, 124.31035, 34.478706, 124.39863,
        34.789455, 124.339226);
    ((GeneralPath) shape).curveTo(35.157017, 124.26893, 35.266724, 124.31833,
        35.192314, 124.52052);
    ((GeneralPath) shape).curveTo(35.136074, 124.67334, 35.167873, 124.92044,
        35.262974, 125.06963);
    ((GeneralPath) shape).curveTo(35.453236, 125.3681, 45.382973, 127.93394,
        45.786972, 127.78903);
    ((GeneralPath) shape).curveTo(45.925262, 127.73943, 46.136562, 127.320206,
        46.256523, 126.85736);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.686989, 121.60526);
    ((GeneralPath) shape).curveTo(28.97773, 120.46056, 29.025028, 119.97506,
        28.861698, 119.81166);
    ((GeneralPath) shape).curveTo(28.618448, 119.56841, 19.442497, 117.20286,
        18.708698, 117.19416);
    ((GeneralPath) shape).curveTo(18.343267, 117.19016, 18.203209, 117.38007,
        17.953968, 118.21936);
    ((GeneralPath) shape).curveTo(17.392618, 120.10966, 17.349869, 120.61936,
        17.740168, 120.76916);
    ((GeneralPath) shape).curveTo(18.891468, 121.21096, 27.174469, 123.249855,
        27.679867, 123.21586);
    ((GeneralPath) shape).curveTo(28.261976, 123.17666, 28.306057, 123.10622,
        28.687267, 121.605255);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.15699, 113.844864);
    ((GeneralPath) shape).curveTo(57.48009, 112.67526, 59.58859, 111.550064,
        59.84269, 111.34426);
    ((GeneralPath) shape).lineTo(60.30461, 110.97022);
    ((GeneralPath) shape).lineTo(59.515133, 109.46323);
    ((GeneralPath) shape).curveTo(58.999023, 108.47803, 58.610973, 107.96463,
        58.394432, 107.98042);
    ((GeneralPath) shape).curveTo(57.71582, 108.03002, 48.88423, 112.746025,
        48.88423, 113.05882);
    ((GeneralPath) shape).curveTo(48.88423, 113.582924, 50.321133, 115.97142,
        50.636433, 115.97142);
    ((GeneralPath) shape).curveTo(50.7997, 115.97142, 52.83393, 115.01448,
        55.157032, 113.84492);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.828995, 105.30167);
    ((GeneralPath) shape).curveTo(74.66129, 103.87067, 76.48049, 102.83697,
        76.48049, 102.65867);
    ((GeneralPath) shape).curveTo(76.48049, 102.07383, 75.05709, 99.53517,
        74.729095, 99.53517);
    ((GeneralPath) shape).curveTo(74.225235, 99.53517, 65.117195, 104.41687,
        65.117195, 104.686874);
    ((GeneralPath) shape).curveTo(65.117195, 105.18414, 66.576996, 107.65177,
        66.87109, 107.65177);
    ((GeneralPath) shape).curveTo(67.039604, 107.65177, 69.27069, 106.59417,
        71.828995, 105.301674);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(87.826, 97.18767);
    ((GeneralPath) shape).curveTo(90.3471, 95.89657, 92.5364, 94.71667,
        92.69109, 94.56567);
    ((GeneralPath) shape).curveTo(92.93, 94.332466, 92.84943, 94.0675,
        92.15538, 92.80417);
    ((GeneralPath) shape).curveTo(91.70608, 91.98629, 91.1919, 91.28767,
        91.01278, 91.25167);
    ((GeneralPath) shape).curveTo(90.5791, 91.16456, 81.55928, 95.83557,
        81.40998, 96.22457);
    ((GeneralPath) shape).curveTo(81.24498, 96.65454, 82.724884, 99.53527,
        83.11078, 99.53527);
    ((GeneralPath) shape).curveTo(83.18305, 99.53527, 85.30488, 98.478874,
        87.82608, 97.18777);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(104.037994, 88.90187);
    ((GeneralPath) shape).curveTo(106.58119, 87.62937, 108.783195, 86.44217,
        108.9313, 86.26377);
    ((GeneralPath) shape).curveTo(109.16077, 85.98728, 109.087074, 85.72212,
        108.43236, 84.46847);
    ((GeneralPath) shape).curveTo(108.009865, 83.659454, 107.57303, 82.93747,
        107.46161, 82.86397);
    ((GeneralPath) shape).curveTo(107.196655, 82.689255, 107.32149, 82.63215,
        102.09751, 85.31787);
    ((GeneralPath) shape).curveTo(97.24471, 87.812775, 97.271614, 87.78877,
        97.91911, 89.04437);
    ((GeneralPath) shape).curveTo(98.399796, 89.9765, 99.19541, 91.215675,
        99.31321, 91.215675);
    ((GeneralPath) shape).curveTo(99.36854, 91.215675, 101.494606, 90.17448,
        104.03791, 88.90198);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(120.635994, 80.44607);
    ((GeneralPath) shape).curveTo(123.52429, 78.955666, 125.3838, 77.88077,
        125.3838, 77.70167);
    ((GeneralPath) shape).curveTo(125.3838, 77.2313, 123.97749, 74.56917,
        123.665794, 74.44957);
    ((GeneralPath) shape).curveTo(123.3497, 74.32828, 114.26199, 78.92337,
        113.87789, 79.39867);
    ((GeneralPath) shape).curveTo(113.68244, 79.64053, 113.73813, 79.907715,
        114.15756, 80.740364);
    ((GeneralPath) shape).curveTo(114.82543, 82.06616, 115.410965, 82.896065,
        115.67836, 82.896065);
    ((GeneralPath) shape).curveTo(115.79378, 82.896065, 118.02476, 81.793564,
        120.63596, 80.44607);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(136.707, 72.26277);
    ((GeneralPath) shape).curveTo(139.2502, 70.99027, 141.4481, 69.808075,
        141.5912, 69.63567);
    ((GeneralPath) shape).curveTo(141.80887, 69.373405, 141.71262, 69.055725,
        141.00113, 67.68817);
    ((GeneralPath) shape).curveTo(140.46336, 66.65457, 140.0288, 66.05417,
        139.81844, 66.054474);
    ((GeneralPath) shape).curveTo(139.43927, 66.05488, 130.49664, 70.60918,
        130.08504, 71.011475);
    ((GeneralPath) shape).curveTo(129.8614, 71.23004, 129.95712, 71.557076,
        130.64532, 72.92587);
    ((GeneralPath) shape).curveTo(131.12856, 73.88697, 131.60223, 74.576675,
        131.77913, 74.576675);
    ((GeneralPath) shape).curveTo(131.94621, 74.576675, 134.16373, 73.53548,
        136.70703, 72.26298);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(198.619, 69.28597);
    ((GeneralPath) shape).curveTo(199.17332, 68.49665, 199.57843, 67.72467,
        199.51926, 67.57047);
    ((GeneralPath) shape).curveTo(199.37834, 67.20326, 190.82045, 61.184074,
        190.43925, 61.184074);
    ((GeneralPath) shape).curveTo(190.05693, 61.184074, 188.04135, 63.956974,
        188.12315, 64.37028);
    ((GeneralPath) shape).curveTo(188.20316, 64.77415, 196.73915, 70.72108,
        197.23895, 70.72108);
    ((GeneralPath) shape).curveTo(197.46986, 70.72108, 197.99376, 70.176285,
        198.61905, 69.28598);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(153.3, 63.80567);
    ((GeneralPath) shape).curveTo(156.639, 62.08377, 158.0526, 61.25357,
        158.0508, 61.01557);
    ((GeneralPath) shape).curveTo(158.04979, 60.829243, 157.68097, 60.01477,
        157.23225, 59.205673);
    ((GeneralPath) shape).curveTo(156.59537, 58.057274, 156.31775, 57.736275,
        155.96675, 57.742374);
    ((GeneralPath) shape).curveTo(155.4031, 57.752174, 146.48476, 62.393074,
        146.23116, 62.808575);
    ((GeneralPath) shape).curveTo(145.94943, 63.270134, 147.60565, 66.25707,
        148.14336, 66.25707);
    ((GeneralPath) shape).curveTo(148.36517, 66.25707, 150.68565, 65.15397,
        153.30005, 63.80577);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(183.623, 59.011772);
    ((GeneralPath) shape).curveTo(184.24232, 58.193653, 184.6294, 57.485973,
        184.59366, 57.237072);
    ((GeneralPath) shape).curveTo(184.52896, 56.786102, 176.09006, 50.632473,
        175.53625, 50.632473);
    ((GeneralPath) shape).curveTo(175.36765, 50.632473, 174.9883, 50.921623,
        174.69327, 51.275024);
    ((GeneralPath) shape).lineTo(174.15685, 51.917576);
    ((GeneralPath) shape).lineTo(173.40033, 50.564777);
    ((GeneralPath) shape).curveTo(172.9155, 49.697807, 172.51987, 49.216778,
        172.29863, 49.225178);
    ((GeneralPath) shape).curveTo(171.66072, 49.249588, 162.41953, 54.199978,
        162.35094, 54.553978);
    ((GeneralPath) shape).curveTo(162.31494, 54.739777, 162.66377, 55.57708,
        163.12608, 56.414577);
    ((GeneralPath) shape).curveTo(163.72375, 57.497276, 164.0804, 57.937378,
        164.36018, 57.937378);
    ((GeneralPath) shape).curveTo(164.57663, 57.937378, 166.59218, 57.017258,
        168.83928, 55.892677);
    ((GeneralPath) shape).curveTo(171.39398, 54.614178, 172.97488, 53.92888,
        173.05827, 54.063976);
    ((GeneralPath) shape).curveTo(173.30501, 54.463207, 181.89227, 60.349678,
        182.24457, 60.361076);
    ((GeneralPath) shape).curveTo(182.44426, 60.367577, 183.03236, 59.791786,
        183.62286, 59.011677);
    ((GeneralPath) shape).closePath();
    // Sets the second layer's opaque colour. Fills happen in code order, so the stacking of
    // colours is exactly the order of these setPaint and fill pairs; moving a whole block changes
    // which colour ends up on top wherever outlines overlap.
    g.setPaint(new Color(8110818));
    // Fills the second layer over the first. A small mark that appears in several layers shows the
    // colour of the last layer that actually paints that spot, not the first one that drew it.
    g.fill(shape);

    // Starts the third layer, whose top edge lies near y 65.4 in path units, from about x 11 to x
    // 200. The edge is built from many short segments that stay within a fraction of a unit of
    // that height, apart from a dip to about y 66.6 between roughly x 147 and x 153. y 65.4
    // becomes about 247.2 after the scale here, or about 239.2 pixels from the icon's top at the
    // default size. The bottom and sides again follow the logo edge down to about y 208.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(102.55, 208.16);
    ((GeneralPath) shape).curveTo(80.512, 207.50734, 59.297005, 199.8157,
        41.980003, 186.20001);
    ((GeneralPath) shape).curveTo(29.711002, 176.55402, 19.661003, 164.07701,
        12.950003, 150.16202);
    ((GeneralPath) shape).curveTo(10.791002, 145.68532, 8.093102, 139.07301,
        8.093102, 138.25801);
    ((GeneralPath) shape).curveTo(8.093102, 138.1672, 8.827633, 137.72359,
        9.725403, 137.2722);
    ((GeneralPath) shape).curveTo(10.623163, 136.82082, 11.413703, 136.30547,
        11.482203, 136.127);
    ((GeneralPath) shape).curveTo(11.552592, 135.94357, 11.315932, 135.2628,
        10.937873, 134.5612);
    ((GeneralPath) shape).curveTo(9.877172, 132.5928, 9.946963, 132.6227,
        8.287673, 133.4254);
    ((GeneralPath) shape).curveTo(7.126073, 133.98734, 6.820273, 134.06602,
        6.679973, 133.83908);
    ((GeneralPath) shape).curveTo(6.105593, 132.9097, 3.8369732, 122.137085,
        3.5047731, 118.76108);
    ((GeneralPath) shape).curveTo(3.340733, 117.09428, 3.149703, 117.13218,
        6.823473, 118.10225);
    ((GeneralPath) shape).curveTo(10.364273, 119.037186, 10.454573, 119.03366,
        10.737473, 117.94942);
    ((GeneralPath) shape).curveTo(10.861253, 117.4751, 11.062733, 116.741714,
        11.185192, 116.31962);
    ((GeneralPath) shape).curveTo(11.354062, 115.73758, 11.348242, 115.49247,
        11.161102, 115.305016);
    ((GeneralPath) shape).curveTo(11.025393, 115.1691, 9.115302, 114.601326,
        6.9165025, 114.04331);
    ((GeneralPath) shape).lineTo(2.9187024, 113.02871);
    ((GeneralPath) shape).lineTo(2.7880023, 111.20251);
    ((GeneralPath) shape).curveTo(2.3015823, 104.40591, 2.9005823, 94.46151,
        4.224202, 87.359505);
    ((GeneralPath) shape).curveTo(5.3494024, 81.32201, 7.776002, 73.17451,
        10.159702, 67.4315);
    ((GeneralPath) shape).lineTo(10.993962, 65.4213);
    ((GeneralPath) shape).lineTo(13.297862, 65.48381);
    ((GeneralPath) shape).curveTo(14.565062, 65.51819, 15.6015625, 65.472374,
        15.601362, 65.382);
    ((GeneralPath) shape).curveTo(15.601138, 65.29163, 16.536913, 65.2747,
        17.680862, 65.344376);
    ((GeneralPath) shape).curveTo(18.824812, 65.414055, 20.673862, 65.454384,
        21.789864, 65.434006);
    ((GeneralPath) shape).curveTo(22.905863, 65.41363, 26.923664, 65.417305,
        30.718163, 65.44221);
    ((GeneralPath) shape).curveTo(34.51266, 65.46709, 37.891262, 65.4788,
        38.226063, 65.46822);
    ((GeneralPath) shape).curveTo(41.946163, 65.35081, 63.895065, 65.384476,
        63.895065, 65.50759);
    ((GeneralPath) shape).curveTo(63.89507, 65.59788, 64.00922, 65.60087,
        64.14871, 65.51429);
    ((GeneralPath) shape).curveTo(64.52432, 65.28103, 75.00971, 65.24111,
        76.05271, 65.46897);
    ((GeneralPath) shape).curveTo(76.59799, 65.58804, 76.9951, 65.591354,
        77.067314, 65.47737);
    ((GeneralPath) shape).curveTo(77.209145, 65.253494, 87.66531, 65.3139,
        88.03232, 65.54071);
    ((GeneralPath) shape).curveTo(88.169815, 65.62569, 88.839096, 65.57707,
        89.519615, 65.43266);
    ((GeneralPath) shape).curveTo(90.287895, 65.26962, 90.781715, 65.244484,
        90.82231, 65.366325);
    ((GeneralPath) shape).curveTo(90.86338, 65.489525, 91.54754, 65.501465,
        92.660515, 65.39842);
    ((GeneralPath) shape).curveTo(93.63557, 65.30815, 95.52911, 65.29167,
        96.86832, 65.36181);
    ((GeneralPath) shape).curveTo(98.20752, 65.431946, 99.50871, 65.47445,
        99.75992, 65.456245);
    ((GeneralPath) shape).curveTo(100.676476, 65.389824, 102.41852, 65.393654,
        105.644516, 65.46916);
    ((GeneralPath) shape).curveTo(107.458115, 65.51161, 108.94192, 65.48844,
        108.94192, 65.41765);
    ((GeneralPath) shape).curveTo(108.94192, 65.346855, 109.90063, 65.30121,
        111.07242, 65.316185);
    ((GeneralPath) shape).curveTo(112.24422, 65.331154, 113.20302, 65.417305,
        113.20302, 65.50759);
    ((GeneralPath) shape).curveTo(113.203026, 65.59788, 113.29172, 65.61696,
        113.40004, 65.55);
    ((GeneralPath) shape).curveTo(113.75965, 65.32775, 118.68174, 65.251625,
        118.68174, 65.468315);
    ((GeneralPath) shape).curveTo(118.68174, 65.580215, 118.78314, 65.60909,
        118.90708, 65.53249);
    ((GeneralPath) shape).curveTo(119.03102, 65.455894, 125.366486, 65.374275,
        132.98608, 65.351105);
    ((GeneralPath) shape).lineTo(146.83908, 65.30898);
    ((GeneralPath) shape).lineTo(147.1789, 65.88423);
    ((GeneralPath) shape).curveTo(147.61992, 66.63082, 148.15613, 66.62412,
        149.8618, 65.85073);
    ((GeneralPath) shape).curveTo(151.32451, 65.18753, 151.9487, 65.1059,
        152.5776, 65.49563);
    ((GeneralPath) shape).curveTo(152.91066, 65.70205, 153.01933, 65.69713,
        153.16116, 65.46923);
    ((GeneralPath) shape).curveTo(153.28761, 65.26604, 153.57831, 65.22394,
        154.22026, 65.315834);
    ((GeneralPath) shape).curveTo(154.70691, 65.38548, 157.43356, 65.43486,
        160.27946, 65.425545);
    ((GeneralPath) shape).curveTo(163.12537, 65.416245, 165.81906, 65.41142,
        166.26547, 65.414856);
    ((GeneralPath) shape).curveTo(166.7119, 65.41826, 168.21857, 65.418655,
        169.61357, 65.415665);
    ((GeneralPath) shape).curveTo(171.00858, 65.41267, 175.43727, 65.41807,
        179.45497, 65.427795);
    ((GeneralPath) shape).curveTo(183.47267, 65.43749, 187.19527, 65.440636,
        187.72737, 65.4348);
    ((GeneralPath) shape).curveTo(188.78987, 65.42307, 189.72298, 65.95806,
        194.51257, 69.325195);
    ((GeneralPath) shape).curveTo(196.82237, 70.9491, 197.53317, 71.2056,
        197.95818, 70.568695);
    ((GeneralPath) shape).curveTo(198.0885, 70.37338, 198.56703, 69.67622,
        199.02158, 69.019394);
    ((GeneralPath) shape).curveTo(199.47612, 68.36262, 199.84802, 67.71639,
        199.84802, 67.5834);
    ((GeneralPath) shape).curveTo(199.84802, 67.45039, 199.30014, 66.94468,
        198.63052, 66.459595);
    ((GeneralPath) shape).curveTo(197.9609, 65.97451, 197.41302, 65.51048,
        197.41302, 65.4285);
    ((GeneralPath) shape).curveTo(197.41302, 65.34649, 198.02675, 65.299385,
        198.77682, 65.32383);
    ((GeneralPath) shape).lineTo(200.14062, 65.36828);
    ((GeneralPath) shape).lineTo(200.89386, 67.11288);
    ((GeneralPath) shape).curveTo(201.30814, 68.07242, 202.02666, 69.930176,
        202.49046, 71.24118);
    ((GeneralPath) shape).curveTo(203.18959, 73.21708, 203.29605, 73.70788,
        203.11278, 74.11008);
    ((GeneralPath) shape).curveTo(202.7715, 74.85911, 202.84283, 75.13318,
        203.47644, 75.50748);
    ((GeneralPath) shape).curveTo(203.97466, 75.80179, 204.15381, 76.171326,
        204.68704, 78.00468);
    ((GeneralPath) shape).curveTo(206.22115, 83.27968, 207.10944, 87.50988,
        207.75934, 92.63567);
    ((GeneralPath) shape).curveTo(212.27734, 128.27267, 197.63535, 163.80667,
        169.20734, 186.19766);
    ((GeneralPath) shape).curveTo(154.10434, 198.09366, 135.98633, 205.48666,
        116.78233, 207.59166);
    ((GeneralPath) shape).curveTo(114.185135, 207.87627, 105.71633, 208.34325,
        104.78233, 208.25336);
    ((GeneralPath) shape).curveTo(104.55912, 208.23186, 103.55473, 208.18996,
        102.55023, 208.16026);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(188.03601, 163.808);
    ((GeneralPath) shape).curveTo(188.29584, 163.49359, 188.89066, 161.2369,
        188.89066, 160.5656);
    ((GeneralPath) shape).curveTo(188.89066, 160.08798, 188.70245, 160.02203,
        183.59436, 158.7101);
    ((GeneralPath) shape).curveTo(179.73315, 157.71837, 178.22746, 157.4084,
        178.03746, 157.5661);
    ((GeneralPath) shape).curveTo(177.89412, 157.68506, 177.63188, 158.35953,
        177.4547, 159.0649);
    ((GeneralPath) shape).curveTo(177.27751, 159.77025, 177.08537, 160.4755,
        177.02771, 160.63199);
    ((GeneralPath) shape).curveTo(176.97002, 160.78851, 177.00072, 161.03864,
        177.09581, 161.18784);
    ((GeneralPath) shape).curveTo(177.23233, 161.40201, 186.6719, 163.96864,
        187.59781, 164.04333);
    ((GeneralPath) shape).curveTo(187.72365, 164.05353, 187.92094, 163.94763,
        188.03622, 163.80815);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(148.225, 158.7946);
    ((GeneralPath) shape).curveTo(158.18031, 153.9228, 157.64151, 154.2073,
        157.64151, 153.82181);
    ((GeneralPath) shape).curveTo(157.64151, 153.3641, 146.05551, 137.2568,
        145.5825, 137.0578);
    ((GeneralPath) shape).curveTo(144.85492, 136.7506, 91.886505, 123.4788,
        91.387505, 123.4788);
    ((GeneralPath) shape).curveTo(91.03101, 123.4788, 90.860344, 123.642746,
        90.70101, 124.138275);
    ((GeneralPath) shape).curveTo(90.26133, 125.50568, 84.18531, 148.63327,
        84.18531, 148.93927);
    ((GeneralPath) shape).curveTo(84.18531, 149.11539, 84.39076, 149.33621,
        84.64187, 149.42998);
    ((GeneralPath) shape).curveTo(84.892975, 149.52377, 96.37587, 152.45297,
        110.15887, 155.93948);
    ((GeneralPath) shape).curveTo(123.941864, 159.42589, 135.99487, 162.49239,
        136.94386, 162.75389);
    ((GeneralPath) shape).curveTo(137.89285, 163.0154, 138.85986, 163.19029,
        139.09357, 163.14261);
    ((GeneralPath) shape).curveTo(139.32726, 163.09491, 143.43626, 161.13861,
        148.22476, 158.7953);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(170.26501, 159.32268);
    ((GeneralPath) shape).curveTo(170.65207, 158.93562, 171.33052, 155.95767,
        171.08714, 155.71428);
    ((GeneralPath) shape).curveTo(170.98096, 155.6081, 168.53674, 154.91891,
        165.65555, 154.18268);
    ((GeneralPath) shape).curveTo(161.01814, 152.99777, 160.39055, 152.88037,
        160.18645, 153.15948);
    ((GeneralPath) shape).curveTo(159.83894, 153.6347, 159.19537, 156.56589,
        159.3951, 156.76369);
    ((GeneralPath) shape).curveTo(159.53044, 156.89772, 169.2609, 159.52109,
        169.8521, 159.58308);
    ((GeneralPath) shape).curveTo(169.9278, 159.59108, 170.11345, 159.47386,
        170.26459, 159.32271);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.877014, 135.70367);
    ((GeneralPath) shape).curveTo(82.06441, 135.06195, 82.22675, 134.21727,
        82.237785, 133.82668);
    ((GeneralPath) shape).lineTo(82.25786, 133.11647);
    ((GeneralPath) shape).lineTo(77.387856, 131.86597);
    ((GeneralPath) shape).curveTo(74.70936, 131.17819, 72.270256, 130.60747,
        71.96766, 130.59776);
    ((GeneralPath) shape).curveTo(71.48562, 130.58226, 71.38994, 130.68686,
        71.19531, 131.44243);
    ((GeneralPath) shape).curveTo(71.073135, 131.91673, 70.88015, 132.60083,
        70.766464, 132.96263);
    ((GeneralPath) shape).curveTo(70.358185, 134.26202, 70.302444, 134.23093,
        75.46246, 135.58102);
    ((GeneralPath) shape).curveTo(78.08386, 136.2669, 80.522964, 136.83763,
        80.88256, 136.84923);
    ((GeneralPath) shape).curveTo(81.50849, 136.86943, 81.55089, 136.82063,
        81.87708, 135.70363);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(22.958015, 130.42947);
    ((GeneralPath) shape).curveTo(25.523315, 129.11897, 27.667114, 127.92967,
        27.722015, 127.786575);
    ((GeneralPath) shape).curveTo(27.838976, 127.48177, 26.510015, 124.878075,
        26.106915, 124.62228);
    ((GeneralPath) shape).curveTo(25.804874, 124.4306, 16.208414, 129.24548,
        16.208414, 129.58868);
    ((GeneralPath) shape).curveTo(16.208414, 129.81636, 17.385014, 132.19498,
        17.677414, 132.55849);
    ((GeneralPath) shape).curveTo(17.789635, 132.698, 17.974243, 132.81213,
        18.087645, 132.81213);
    ((GeneralPath) shape).curveTo(18.201046, 132.81213, 20.392744, 131.73993,
        22.958044, 130.42943);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(64.24101, 130.68767);
    ((GeneralPath) shape).curveTo(64.631485, 129.32137, 64.660225, 129.02747,
        64.42624, 128.79356);
    ((GeneralPath) shape).curveTo(64.09864, 128.46596, 54.68564, 126.06876,
        54.07224, 126.15686);
    ((GeneralPath) shape).curveTo(53.74102, 126.20446, 53.57345, 126.49993,
        53.28996, 127.53636);
    ((GeneralPath) shape).curveTo(52.64315, 129.90106, 52.33378, 129.66125,
        57.90736, 131.11507);
    ((GeneralPath) shape).curveTo(60.58586, 131.8137, 63.00256, 132.36726,
        63.27796, 132.34517);
    ((GeneralPath) shape).curveTo(63.72106, 132.30957, 63.83158, 132.11931,
        64.2407, 130.68777);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(45.985012, 127.68857);
    ((GeneralPath) shape).curveTo(46.347992, 127.22832, 46.917522, 124.47977,
        46.695843, 124.25807);
    ((GeneralPath) shape).curveTo(46.583374, 124.1456, 45.225044, 123.73664,
        43.677242, 123.34928);
    ((GeneralPath) shape).curveTo(39.381443, 122.27408, 39.32064, 122.25528,
        39.452442, 122.04188);
    ((GeneralPath) shape).curveTo(39.52032, 121.932045, 40.573143, 121.34202,
        41.79214, 120.730675);
    ((GeneralPath) shape).curveTo(43.08944, 120.080055, 44.008343, 119.496574,
        44.008343, 119.32347);
    ((GeneralPath) shape).curveTo(44.008343, 118.91925, 42.587444, 116.36297,
        42.30184, 116.25337);
    ((GeneralPath) shape).curveTo(42.02882, 116.14861, 33.002743, 120.71337,
        32.65544, 121.131874);
    ((GeneralPath) shape).curveTo(32.46492, 121.361435, 32.5899, 121.737144,
        33.26747, 122.97167);
    ((GeneralPath) shape).curveTo(34.027573, 124.356575, 34.17047, 124.51007,
        34.599472, 124.40247);
    ((GeneralPath) shape).curveTo(34.982513, 124.30637, 35.080032, 124.36257,
        35.080032, 124.67958);
    ((GeneralPath) shape).curveTo(35.080032, 124.89832, 35.19417, 125.15117,
        35.33367, 125.24146);
    ((GeneralPath) shape).curveTo(35.569813, 125.3943, 45.05117, 127.88166,
        45.55567, 127.92326);
    ((GeneralPath) shape).curveTo(45.68151, 127.93366, 45.874493, 127.827965,
        45.984512, 127.68845);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.135012, 123.224365);
    ((GeneralPath) shape).curveTo(28.4276, 122.86594, 28.992231, 120.875465,
        28.992231, 120.20236);
    ((GeneralPath) shape).curveTo(28.992231, 119.72144, 28.880022, 119.60869,
        28.23129, 119.4377);
    ((GeneralPath) shape).curveTo(22.551191, 117.9406, 18.52069, 117.036995,
        18.30849, 117.213);
    ((GeneralPath) shape).curveTo(17.923431, 117.53258, 17.306591, 120.395996,
        17.566721, 120.6562);
    ((GeneralPath) shape).curveTo(17.728512, 120.81798, 27.06862, 123.380196,
        27.80072, 123.46349);
    ((GeneralPath) shape).curveTo(27.87076, 123.4715, 28.02124, 123.36389,
        28.13512, 123.22435);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.488014, 113.72176);
    ((GeneralPath) shape).curveTo(58.638016, 112.09737, 60.241413, 111.162766,
        60.241413, 110.951164);
    ((GeneralPath) shape).curveTo(60.241413, 110.52795, 58.85211, 108.05527,
        58.550213, 107.94116);
    ((GeneralPath) shape).curveTo(58.21786, 107.815575, 49.079914, 112.490364,
        48.938812, 112.85826);
    ((GeneralPath) shape).curveTo(48.757812, 113.32994, 50.210712, 116.173164,
        50.632812, 116.173164);
    ((GeneralPath) shape).curveTo(50.688812, 116.173164, 52.87371, 115.07006,
        55.488113, 113.72186);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.723015, 105.40556);
    ((GeneralPath) shape).curveTo(74.332115, 104.059166, 76.52081, 102.87026,
        76.586815, 102.76337);
    ((GeneralPath) shape).curveTo(76.65283, 102.65655, 76.35179, 101.909035,
        75.91783, 101.102264);
    ((GeneralPath) shape).curveTo(75.27098, 99.899666, 75.03984, 99.63536,
        74.63503, 99.63536);
    ((GeneralPath) shape).curveTo(74.01882, 99.63536, 65.32933, 104.12866,
        65.176834, 104.52626);
    ((GeneralPath) shape).curveTo(65.11546, 104.6862, 65.17764, 105.08818,
        65.314804, 105.41954);
    ((GeneralPath) shape).curveTo(65.63236, 106.18621, 66.68571, 107.85354,
        66.8525, 107.85354);
    ((GeneralPath) shape).curveTo(66.92218, 107.85354, 69.1139, 106.75194,
        71.723, 105.40564);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(88.15801, 97.082565);
    ((GeneralPath) shape).curveTo(90.772415, 95.73437, 92.913414, 94.52447,
        92.91591, 94.39397);
    ((GeneralPath) shape).curveTo(92.92321, 94.002106, 91.40991, 91.23077,
        91.12851, 91.12067);
    ((GeneralPath) shape).curveTo(90.80634, 90.994576, 81.35151, 95.83197,
        81.21261, 96.19397);
    ((GeneralPath) shape).curveTo(81.06803, 96.57075, 82.745605, 99.533966,
        83.10351, 99.533966);
    ((GeneralPath) shape).curveTo(83.26913, 99.533966, 85.54371, 98.43086,
        88.15811, 97.082664);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(104.306015, 88.85616);
    ((GeneralPath) shape).curveTo(106.87302, 87.559166, 109.02751, 86.356766,
        109.09381, 86.18407);
    ((GeneralPath) shape).curveTo(109.24915, 85.779274, 107.71891, 82.81036,
        107.31841, 82.739365);
    ((GeneralPath) shape).curveTo(106.935356, 82.67152, 97.75542, 87.41077,
        97.50691, 87.804665);
    ((GeneralPath) shape).curveTo(97.27218, 88.176796, 98.90261, 91.214264,
        99.33711, 91.214264);
    ((GeneralPath) shape).curveTo(99.503006, 91.214264, 101.73901, 90.15306,
        104.306015, 88.85616);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(120.764015, 80.51046);
    ((GeneralPath) shape).curveTo(123.32612, 79.19916, 125.47252, 77.99966,
        125.53381, 77.84496);
    ((GeneralPath) shape).curveTo(125.65705, 77.533775, 124.28331, 74.72696,
        123.81931, 74.341866);
    ((GeneralPath) shape).curveTo(123.509155, 74.08446, 123.5231, 74.07796,
        116.500114, 77.75726);
    ((GeneralPath) shape).curveTo(114.79272, 78.65176, 113.60851, 79.39346,
        113.60851, 79.56826);
    ((GeneralPath) shape).curveTo(113.60851, 79.87138, 114.44344, 81.61896,
        114.97971, 82.43806);
    ((GeneralPath) shape).curveTo(115.14408, 82.68916, 115.46466, 82.894615,
        115.692116, 82.894615);
    ((GeneralPath) shape).curveTo(115.91957, 82.894615, 118.20192, 81.82172,
        120.764015, 80.510315);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(136.91902, 72.35556);
    ((GeneralPath) shape).curveTo(139.58202, 71.02316, 141.81242, 69.79866,
        141.87543, 69.63456);
    ((GeneralPath) shape).curveTo(141.93843, 69.47041, 141.61476, 68.55166,
        141.1562, 67.59296);
    ((GeneralPath) shape).curveTo(140.44781, 66.111855, 140.24841, 65.84985,
        139.83, 65.84985);
    ((GeneralPath) shape).curveTo(139.40094, 65.84985, 130.2552, 70.46986,
        129.756, 70.93875);
    ((GeneralPath) shape).curveTo(129.4281, 71.24677, 131.2907, 74.77815,
        131.7811, 74.77815);
    ((GeneralPath) shape).curveTo(131.94392, 74.77815, 134.256, 73.68795,
        136.91899, 72.35555);
    ((GeneralPath) shape).closePath();
    // Sets the third layer's opaque colour. Like the other layers, it must be set immediately
    // before its fill, because the Graphics2D paint is whatever the most recent setPaint left.
    g.setPaint(new Color(7519714));
    // Fills the third layer over the first two. This leaves the second colour visible only in the
    // band between roughly y 42 and y 65.4 in path units, apart from gaps and holes in this
    // outline.
    g.fill(shape);

    // Starts the fourth layer, the first one closed at the bottom as well as the top. Its top runs
    // straight at about y 81.08 from x 5.87 to x 205.3, except for a short detour down to about y
    // 83.1 between x 113.9 and x 120.2. Its bottom sits near y 181 and is made of many tiny
    // wiggles. At the default size, the top maps to about 298.4 pixels from the icon's top and the
    // bottom to about 677. Its first closed subpath starts on that bottom edge at (42.046,
    // 180.97).
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(42.046, 180.97);
    ((GeneralPath) shape).curveTo(41.863712, 180.69444, 41.759872, 180.66476,
        41.6311, 180.8514);
    ((GeneralPath) shape).curveTo(41.45415, 181.10785, 38.1292, 181.18373,
        38.1295, 180.93129);
    ((GeneralPath) shape).curveTo(38.12957, 180.86198, 37.682583, 180.8364,
        37.1362, 180.87419);
    ((GeneralPath) shape).lineTo(36.14277, 180.94308);
    ((GeneralPath) shape).lineTo(34.34597, 179.25089);
    ((GeneralPath) shape).curveTo(25.66777, 171.07788, 18.36997, 161.11288,
        13.045971, 150.16489);
    ((GeneralPath) shape).curveTo(11.243971, 146.45969, 9.5842705, 142.54669,
        8.5969715, 139.67589);
    ((GeneralPath) shape).curveTo(8.063831, 138.1256, 7.9660616, 138.29709,
        10.025572, 137.16888);
    ((GeneralPath) shape).curveTo(10.806802, 136.74094, 11.508972, 136.29756,
        11.586072, 136.1836);
    ((GeneralPath) shape).curveTo(11.663102, 136.06964, 11.356162, 135.26529,
        10.903982, 134.3962);
    ((GeneralPath) shape).curveTo(10.312812, 133.25989, 9.972552, 132.81589,
        9.692883, 132.81589);
    ((GeneralPath) shape).curveTo(9.478932, 132.81589, 8.749363, 133.0958,
        8.071683, 133.43791);
    ((GeneralPath) shape).curveTo(7.393953, 133.78003, 6.8025827, 134.02306,
        6.757483, 133.97797);
    ((GeneralPath) shape).curveTo(6.561243, 133.78172, 4.839983, 126.57677,
        4.3710833, 123.98907);
    ((GeneralPath) shape).curveTo(3.7213333, 120.40297, 3.3535833, 117.606964,
        3.5109532, 117.44957);
    ((GeneralPath) shape).curveTo(3.5778203, 117.38267, 5.105953, 117.7093,
        6.9067535, 118.17536);
    ((GeneralPath) shape).curveTo(9.148554, 118.75553, 10.257753, 118.958984,
        10.424454, 118.820595);
    ((GeneralPath) shape).curveTo(10.5584135, 118.70941, 10.836834, 117.879265,
        11.043183, 116.97579);
    ((GeneralPath) shape).curveTo(11.358163, 115.596695, 11.373544, 115.30549,
        11.139043, 115.16049);
    ((GeneralPath) shape).curveTo(10.985423, 115.06559, 9.145343, 114.560326,
        7.049943, 114.03779);
    ((GeneralPath) shape).curveTo(4.951543, 113.51449, 3.126743, 112.95099,
        2.9876428, 112.783485);
    ((GeneralPath) shape).curveTo(2.6376328, 112.36176, 2.6348329, 100.56949,
        2.9838972, 97.00149);
    ((GeneralPath) shape).curveTo(3.502757, 91.696785, 4.356097, 86.23749,
        4.9660974, 84.31949);
    ((GeneralPath) shape).curveTo(5.1258273, 83.81727, 5.3956375, 82.88319,
        5.565677, 82.24369);
    ((GeneralPath) shape).lineTo(5.874837, 81.08109);
    ((GeneralPath) shape).lineTo(59.906837, 81.08048);
    ((GeneralPath) shape).lineTo(113.93884, 81.07987);
    ((GeneralPath) shape).lineTo(114.52929, 82.09087);
    ((GeneralPath) shape).curveTo(114.95051, 82.812096, 115.246086, 83.101875,
        115.560486, 83.101875);
    ((GeneralPath) shape).curveTo(115.8029, 83.101875, 116.94798, 82.646645,
        118.10509, 82.09028);
    ((GeneralPath) shape).lineTo(120.208885, 81.07868);
    ((GeneralPath) shape).lineTo(162.76788, 81.08508);
    ((GeneralPath) shape).lineTo(205.32687, 81.091484);
    ((GeneralPath) shape).lineTo(205.64923, 82.248985);
    ((GeneralPath) shape).curveTo(205.82652, 82.8856, 206.09766, 83.81738,
        206.25172, 84.31959);
    ((GeneralPath) shape).curveTo(206.40582, 84.82181, 206.7141, 86.23719,
        206.93677, 87.46479);
    ((GeneralPath) shape).curveTo(209.48737, 101.526794, 208.96907, 116.34479,
        205.43907, 130.27979);
    ((GeneralPath) shape).curveTo(202.10847, 143.42778, 196.16017, 155.91078,
        188.13208, 166.60178);
    ((GeneralPath) shape).curveTo(185.13979, 170.58638, 183.13577, 172.89008,
        179.26617, 176.79378);
    ((GeneralPath) shape).curveTo(176.45477, 179.62997, 175.44667, 180.52318,
        174.94327, 180.62378);
    ((GeneralPath) shape).curveTo(174.5822, 180.69598, 174.28677, 180.88065,
        174.28677, 181.03409);
    ((GeneralPath) shape).curveTo(174.28677, 181.51122, 173.33446, 181.37024,
        173.20467, 180.8739);
    ((GeneralPath) shape).curveTo(173.11526, 180.5322, 173.02905, 180.48514,
        172.81609, 180.66187);
    ((GeneralPath) shape).curveTo(172.66554, 180.78682, 172.15338, 180.87352,
        171.67798, 180.85457);
    ((GeneralPath) shape).curveTo(171.20256, 180.83557, 170.74991, 180.92307,
        170.67207, 181.04901);
    ((GeneralPath) shape).curveTo(170.52266, 181.29079, 166.36157, 181.324,
        166.17007, 181.085);
    ((GeneralPath) shape).curveTo(166.11427, 181.0153, 165.77185, 180.89392,
        165.40913, 180.81523);
    ((GeneralPath) shape).curveTo(164.88307, 180.7011, 164.74965, 180.73703,
        164.74965, 180.99265);
    ((GeneralPath) shape).curveTo(164.74965, 181.17342, 164.57983, 181.31325,
        164.36041, 181.31325);
    ((GeneralPath) shape).curveTo(163.74174, 181.31325, 163.32921, 181.09216,
        163.32921, 180.76057);
    ((GeneralPath) shape).curveTo(163.32921, 180.53574, 163.20776, 180.49234,
        162.87265, 180.59749);
    ((GeneralPath) shape).curveTo(161.64545, 180.98251, 159.84634, 181.08641,
        156.25285, 180.97975);
    ((GeneralPath) shape).curveTo(153.19855, 180.88914, 152.28625, 180.92046,
        152.16286, 181.12001);
    ((GeneralPath) shape).curveTo(152.03984, 181.31906, 151.75983, 181.32935,
        150.91966, 181.16571);
    ((GeneralPath) shape).curveTo(150.32326, 181.04951, 149.30026, 181.00166,
        148.64647, 181.05936);
    ((GeneralPath) shape).curveTo(147.76549, 181.13705, 147.41158, 181.09155,
        147.27988, 180.88365);
    ((GeneralPath) shape).curveTo(147.14313, 180.66772, 147.10144, 180.66367,
        147.09906, 180.86606);
    ((GeneralPath) shape).curveTo(147.09706, 181.04184, 146.80997, 181.1246,
        146.23357, 181.11562);
    ((GeneralPath) shape).curveTo(145.75925, 181.10861, 145.07437, 181.16002,
        144.71167, 181.23074);
    ((GeneralPath) shape).curveTo(144.2855, 181.31384, 144.05219, 181.27945,
        144.05219, 181.13335);
    ((GeneralPath) shape).curveTo(144.05219, 181.00908, 143.77824, 180.9074,
        143.44344, 180.9074);
    ((GeneralPath) shape).curveTo(143.03761, 180.9074, 142.83469, 180.80594,
        142.83469, 180.60303);
    ((GeneralPath) shape).curveTo(142.83469, 180.43393, 142.65431, 180.29865,
        142.42886, 180.29865);
    ((GeneralPath) shape).curveTo(142.20566, 180.29865, 142.02304, 180.37685,
        142.02304, 180.47238);
    ((GeneralPath) shape).curveTo(142.02304, 180.56798, 141.29295, 180.70702,
        140.40063, 180.78143);
    ((GeneralPath) shape).curveTo(139.5083, 180.85583, 138.54364, 181.00594,
        138.25684, 181.11499);
    ((GeneralPath) shape).curveTo(137.97003, 181.22404, 137.10214, 181.31325,
        136.32823, 181.31325);
    ((GeneralPath) shape).curveTo(135.20483, 181.31325, 134.92104, 181.25105,
        134.92104, 181.005);
    ((GeneralPath) shape).curveTo(134.92104, 180.78671, 134.7878, 180.73015,
        134.46448, 180.8112);
    ((GeneralPath) shape).curveTo(133.7368, 180.9936, 130.00447, 181.02422,
        129.39157, 180.8528);
    ((GeneralPath) shape).curveTo(128.95923, 180.73189, 128.83356, 180.7662,
        128.83356, 181.00499);
    ((GeneralPath) shape).curveTo(128.83356, 181.37569, 128.73347, 181.37964,
        127.07676, 181.07439);
    ((GeneralPath) shape).curveTo(126.08257, 180.89119, 125.72486, 180.89119,
        125.54166, 181.07439);
    ((GeneralPath) shape).curveTo(125.1498, 181.46623, 124.44996, 181.3517,
        124.21126, 180.85667);
    ((GeneralPath) shape).curveTo(124.04874, 180.51968, 123.987465, 180.4883,
        123.97734, 180.7368);
    ((GeneralPath) shape).curveTo(123.96604, 181.0131, 123.69978, 181.08295,
        122.49244, 181.12627);
    ((GeneralPath) shape).curveTo(120.10134, 181.21207, 119.03984, 181.14877,
        118.89334, 180.91173);
    ((GeneralPath) shape).curveTo(118.80204, 180.76398, 118.59008, 180.7507,
        118.26508, 180.87233);
    ((GeneralPath) shape).curveTo(117.48925, 181.16277, 115.441086, 181.36636,
        115.441086, 181.15305);
    ((GeneralPath) shape).curveTo(115.441086, 181.0392, 115.070755, 181.04843,
        114.51253, 181.17615);
    ((GeneralPath) shape).curveTo(113.758026, 181.3488, 113.54882, 181.33401,
        113.39653, 181.09724);
    ((GeneralPath) shape).curveTo(113.239914, 180.85382, 113.1798, 180.85126,
        113.03125, 181.08165);
    ((GeneralPath) shape).curveTo(112.89882, 181.287, 112.62693, 181.3176,
        111.96595, 181.20152);
    ((GeneralPath) shape).curveTo(111.47782, 181.11583, 110.78885, 181.0626,
        110.43485, 181.08327);
    ((GeneralPath) shape).curveTo(109.96874, 181.11047, 109.7654, 181.02147,
        109.69746, 180.76047);
    ((GeneralPath) shape).curveTo(109.62896, 180.49748, 109.597275, 180.53064,
        109.58011, 180.8832);
    ((GeneralPath) shape).curveTo(109.55831, 181.33049, 109.50011, 181.35521,
        108.79563, 181.21669);
    ((GeneralPath) shape).curveTo(108.37712, 181.13438, 105.75193, 181.05295,
        102.96183, 181.03569);
    ((GeneralPath) shape).curveTo(100.17173, 181.01839, 97.77483, 180.93146,
        97.63533, 180.8424);
    ((GeneralPath) shape).curveTo(97.48458, 180.7462, 97.38169, 180.77701,
        97.38169, 180.91841);
    ((GeneralPath) shape).curveTo(97.38169, 181.15164, 97.06853, 181.128,
        95.68609, 180.7904);
    ((GeneralPath) shape).curveTo(95.29032, 180.6938, 95.05247, 180.73631,
        94.93618, 180.92442);
    ((GeneralPath) shape).curveTo(94.80061, 181.14378, 94.59807, 181.1552,
        93.943184, 180.98042);
    ((GeneralPath) shape).curveTo(93.49071, 180.85965, 93.12049, 180.83679,
        93.12049, 180.92963);
    ((GeneralPath) shape).curveTo(93.12049, 181.02243, 92.50413, 181.08888,
        91.75079, 181.07722);
    ((GeneralPath) shape).curveTo(90.99747, 181.06563, 89.37669, 181.09813,
        88.148994, 181.14972);
    ((GeneralPath) shape).curveTo(86.921394, 181.20122, 85.6477, 181.16891,
        85.318596, 181.07802);
    ((GeneralPath) shape).curveTo(84.92319, 180.96873, 84.67155, 180.99142,
        84.57674, 181.14482);
    ((GeneralPath) shape).curveTo(84.399124, 181.43219, 82.162735, 181.03235,
        81.94093, 180.67358);
    ((GeneralPath) shape).curveTo(81.76952, 180.39624, 80.27354, 180.58969,
        80.169235, 180.90268);
    ((GeneralPath) shape).curveTo(80.07577, 181.18309, 79.11923, 181.16882,
        79.11923, 180.88708);
    ((GeneralPath) shape).curveTo(79.11923, 180.73819, 78.79799, 180.70586,
        78.15538, 180.79008);
    ((GeneralPath) shape).curveTo(76.32238, 181.03038, 72.62588, 181.10513,
        72.62588, 180.9019);
    ((GeneralPath) shape).curveTo(72.62588, 180.79337, 72.26063, 180.70457,
        71.81422, 180.70457);
    ((GeneralPath) shape).curveTo(71.20264, 180.70457, 71.002556, 180.78528,
        71.002556, 181.03197);
    ((GeneralPath) shape).curveTo(71.002556, 181.29048, 70.86377, 181.33434,
        70.34308, 181.24043);
    ((GeneralPath) shape).curveTo(69.191475, 181.03271, 64.91508, 180.98096,
        64.91508, 181.17473);
    ((GeneralPath) shape).curveTo(64.91508, 181.45897, 63.034378, 181.11333,
        62.793076, 180.78474);
    ((GeneralPath) shape).curveTo(62.615055, 180.54228, 62.412487, 180.53679,
        61.516174, 180.75005);
    ((GeneralPath) shape).curveTo(60.930256, 180.88947, 60.450874, 181.07324,
        60.450874, 181.15843);
    ((GeneralPath) shape).curveTo(60.450874, 181.24364, 60.222595, 181.31334,
        59.943584, 181.31334);
    ((GeneralPath) shape).curveTo(59.627934, 181.31334, 59.436295, 181.19835,
        59.436295, 181.00896);
    ((GeneralPath) shape).curveTo(59.436295, 180.83987, 59.255924, 180.70459,
        59.030464, 180.70459);
    ((GeneralPath) shape).curveTo(58.805004, 180.70459, 58.624634, 180.83987,
        58.624634, 181.00896);
    ((GeneralPath) shape).curveTo(58.624634, 181.23892, 58.376625, 181.31334,
        57.610035, 181.31334);
    ((GeneralPath) shape).curveTo(56.865074, 181.31334, 56.595436, 181.23615,
        56.595436, 181.02289);
    ((GeneralPath) shape).curveTo(56.595436, 180.5968, 52.837837, 180.47444,
        52.147335, 180.87805);
    ((GeneralPath) shape).curveTo(51.877174, 181.03596, 51.283646, 181.16443,
        50.828335, 181.16351);
    ((GeneralPath) shape).curveTo(48.849533, 181.15952, 47.871536, 181.07422,
        47.761333, 180.89586);
    ((GeneralPath) shape).curveTo(47.597954, 180.6315, 46.855415, 180.6545,
        46.855415, 180.92386);
    ((GeneralPath) shape).curveTo(46.855415, 181.06592, 46.265755, 181.13159,
        45.181316, 181.11034);
    ((GeneralPath) shape).curveTo(44.260586, 181.09224, 43.233315, 181.13614,
        42.898518, 181.20784);
    ((GeneralPath) shape).curveTo(42.43797, 181.30644, 42.23058, 181.24873,
        42.046627, 180.97063);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(188.25601, 163.71);
    ((GeneralPath) shape).curveTo(188.35623, 163.51471, 188.59949, 162.6851,
        188.79655, 161.86641);
    ((GeneralPath) shape).curveTo(189.10056, 160.60352, 189.11247, 160.3383,
        188.87515, 160.11661);
    ((GeneralPath) shape).curveTo(188.42906, 159.70001, 178.19415, 157.23871,
        177.94516, 157.488);
    ((GeneralPath) shape).curveTo(177.70302, 157.73013, 176.92796, 160.4142,
        176.92796, 161.0106);
    ((GeneralPath) shape).curveTo(176.92796, 161.48145, 176.84366, 161.45323,
        182.71106, 162.9449);
    ((GeneralPath) shape).curveTo(187.46536, 164.1535, 187.99146, 164.2261,
        188.25626, 163.70999);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(148.44, 158.78761);
    ((GeneralPath) shape).curveTo(153.4409, 156.3314, 157.6132, 154.24101,
        157.7119, 154.14232);
    ((GeneralPath) shape).curveTo(157.81583, 154.03839, 157.7939, 153.78088,
        157.6597, 153.53023);
    ((GeneralPath) shape).curveTo(157.06897, 152.42642, 146.0227, 137.16122,
        145.7187, 137.02823);
    ((GeneralPath) shape).curveTo(145.52928, 136.94553, 139.1651, 135.31903,
        131.5757, 133.41383);
    ((GeneralPath) shape).curveTo(123.9866, 131.50864, 111.803696, 128.44524,
        104.5017, 126.60643);
    ((GeneralPath) shape).curveTo(93.7027, 123.88693, 91.1787, 123.31193,
        90.9717, 123.52463);
    ((GeneralPath) shape).curveTo(90.671715, 123.83311, 84.1936, 148.08263,
        84.1945, 148.89363);
    ((GeneralPath) shape).curveTo(84.19491, 149.32895, 84.314804, 149.47758,
        84.75315, 149.58678);
    ((GeneralPath) shape).curveTo(85.06006, 149.66318, 97.22715, 152.75978,
        111.79215, 156.46797);
    ((GeneralPath) shape).curveTo(126.356155, 160.17618, 138.51416, 163.21997,
        138.81015, 163.23196);
    ((GeneralPath) shape).curveTo(139.13326, 163.24507, 142.97585, 161.47186,
        148.44025, 158.78796);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(170.741, 158.53569);
    ((GeneralPath) shape).curveTo(170.91824, 157.94977, 171.11584, 157.04749,
        171.1801, 156.53069);
    ((GeneralPath) shape).curveTo(171.29507, 155.60576, 171.2861, 155.5875,
        170.61203, 155.37178);
    ((GeneralPath) shape).curveTo(169.31332, 154.95618, 160.91003, 152.90479,
        160.50603, 152.90479);
    ((GeneralPath) shape).curveTo(160.19395, 152.90479, 160.02748, 153.14874,
        159.77899, 153.9701);
    ((GeneralPath) shape).curveTo(159.60175, 154.55602, 159.40343, 155.46439,
        159.3383, 155.98859);
    ((GeneralPath) shape).curveTo(159.22403, 156.90846, 159.2403, 156.94687,
        159.80492, 157.08699);
    ((GeneralPath) shape).curveTo(160.12668, 157.16689, 162.39882, 157.75816,
        164.85411, 158.4011);
    ((GeneralPath) shape).curveTo(167.30942, 159.04396, 169.56581, 159.57689,
        169.86841, 159.5855);
    ((GeneralPath) shape).curveTo(170.35992, 159.5994, 170.45291, 159.48749,
        170.74086, 158.53569);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.69199, 136.4657);
    ((GeneralPath) shape).curveTo(82.12717, 135.54707, 82.47289, 133.4471,
        82.229095, 133.2033);
    ((GeneralPath) shape).curveTo(82.10745, 133.08165, 79.69219, 132.4012,
        76.862, 131.6912);
    ((GeneralPath) shape).curveTo(72.8928, 130.69545, 71.6647, 130.456,
        71.4915, 130.64409);
    ((GeneralPath) shape).curveTo(71.2309, 130.92719, 70.59995, 133.1471,
        70.59995, 133.78088);
    ((GeneralPath) shape).curveTo(70.59995, 134.01808, 70.70068, 134.27441,
        70.8238, 134.3505);
    ((GeneralPath) shape).curveTo(71.18466, 134.57352, 80.8176, 137.05539,
        81.149796, 137.011);
    ((GeneralPath) shape).curveTo(81.31635, 136.9888, 81.560234, 136.7434,
        81.691765, 136.46574);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(23.053993, 130.4604);
    ((GeneralPath) shape).curveTo(25.560493, 129.16501, 27.666693, 127.9604,
        27.734592, 127.7836);
    ((GeneralPath) shape).curveTo(27.891903, 127.37366, 26.385693, 124.4962,
        26.013792, 124.4962);
    ((GeneralPath) shape).curveTo(25.501133, 124.4962, 16.398392, 129.1902,
        16.271893, 129.5198);
    ((GeneralPath) shape).curveTo(16.080873, 130.01761, 17.647192, 132.81581,
        18.116892, 132.81581);
    ((GeneralPath) shape).curveTo(18.325861, 132.81581, 20.547592, 131.7559,
        23.054092, 130.46051);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(64.286995, 130.82349);
    ((GeneralPath) shape).curveTo(64.78266, 128.98648, 64.796326, 128.83159,
        64.479866, 128.63599);
    ((GeneralPath) shape).curveTo(64.05428, 128.37297, 54.113865, 125.94819,
        53.860867, 126.045586);
    ((GeneralPath) shape).curveTo(53.724518, 126.097885, 53.410557, 126.87924,
        53.163185, 127.78188);
    ((GeneralPath) shape).curveTo(52.785706, 129.15929, 52.757423, 129.46709,
        52.987225, 129.69688);
    ((GeneralPath) shape).curveTo(53.300823, 130.01048, 62.257725, 132.37128,
        63.222225, 132.39449);
    ((GeneralPath) shape).curveTo(63.848534, 132.40959, 63.866825, 132.38258,
        64.28752, 130.82338);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.347996, 126.880486);
    ((GeneralPath) shape).curveTo(46.852707, 125.18529, 46.932095, 124.40279,
        46.623947, 124.160484);
    ((GeneralPath) shape).curveTo(46.473778, 124.042404, 44.775745, 123.55662,
        42.850647, 123.080986);
    ((GeneralPath) shape).curveTo(40.92555, 122.605354, 39.350346, 122.185036,
        39.350346, 122.147026);
    ((GeneralPath) shape).curveTo(39.350346, 122.109024, 40.362045, 121.56042,
        41.598644, 120.927925);
    ((GeneralPath) shape).curveTo(42.835243, 120.2954, 43.901146, 119.63663,
        43.967346, 119.46403);
    ((GeneralPath) shape).curveTo(44.142006, 119.008865, 42.636246, 116.17593,
        42.221947, 116.18023);
    ((GeneralPath) shape).curveTo(41.684677, 116.186226, 32.557446, 120.97513,
        32.505646, 121.278625);
    ((GeneralPath) shape).curveTo(32.479797, 121.430084, 32.799385, 122.193184,
        33.215855, 122.97443);
    ((GeneralPath) shape).curveTo(33.875633, 124.21203, 34.044853, 124.39383,
        34.531055, 124.386826);
    ((GeneralPath) shape).curveTo(34.976784, 124.38083, 35.089077, 124.47063,
        35.089077, 124.835236);
    ((GeneralPath) shape).curveTo(35.089077, 125.18755, 35.262627, 125.342735,
        35.850018, 125.515625);
    ((GeneralPath) shape).curveTo(37.96792, 126.13904, 45.00132, 127.893326,
        45.480618, 127.91782);
    ((GeneralPath) shape).curveTo(45.97593, 127.94302, 46.062397, 127.83962,
        46.347958, 126.88052);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.773996, 121.671486);
    ((GeneralPath) shape).curveTo(29.220526, 120.089584, 29.231216, 119.94449,
        28.918106, 119.715485);
    ((GeneralPath) shape).curveTo(28.394615, 119.3327, 18.450106, 116.906586,
        18.249107, 117.112785);
    ((GeneralPath) shape).curveTo(17.961468, 117.40859, 17.272448, 120.37739,
        17.431658, 120.63499);
    ((GeneralPath) shape).curveTo(17.599318, 120.906265, 27.264158, 123.481186,
        27.885658, 123.42009);
    ((GeneralPath) shape).curveTo(28.212059, 123.38799, 28.385899, 123.04572,
        28.773798, 121.67149);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.420998, 113.809685);
    ((GeneralPath) shape).curveTo(57.987, 112.50788, 60.1377, 111.30908,
        60.2003, 111.14588);
    ((GeneralPath) shape).curveTo(60.370148, 110.703255, 58.901897, 107.85718,
        58.5037, 107.85718);
    ((GeneralPath) shape).curveTo(58.02201, 107.85718, 48.9178, 112.57748,
        48.7933, 112.89178);
    ((GeneralPath) shape).curveTo(48.667522, 113.20923, 50.2546, 116.176674,
        50.550102, 116.176674);
    ((GeneralPath) shape).curveTo(50.663094, 116.176674, 52.855003, 115.11157,
        55.420902, 113.80968);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.392, 105.63019);
    ((GeneralPath) shape).curveTo(73.826195, 104.40539, 76.0362, 103.22459,
        76.3032, 103.00619);
    ((GeneralPath) shape).lineTo(76.78861, 102.60917);
    ((GeneralPath) shape).lineTo(75.97695, 101.05467);
    ((GeneralPath) shape).curveTo(75.53053, 100.1997, 75.061455, 99.45707,
        74.934555, 99.40447);
    ((GeneralPath) shape).curveTo(74.63416, 99.279854, 65.90816, 103.74487,
        65.17285, 104.399475);
    ((GeneralPath) shape).curveTo(64.97509, 104.57554, 65.09645, 104.97436,
        65.73313, 106.24068);
    ((GeneralPath) shape).curveTo(66.18013, 107.12973, 66.64045, 107.85708,
        66.756035, 107.85708);
    ((GeneralPath) shape).curveTo(66.87164, 107.85708, 68.95783, 106.85498,
        71.39204, 105.63018);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(88.153, 97.179184);
    ((GeneralPath) shape).curveTo(90.6812, 95.88209, 92.8039, 94.67958,
        92.8701, 94.50708);
    ((GeneralPath) shape).curveTo(93.03256, 94.08371, 91.486305, 91.13268,
        91.060905, 91.054184);
    ((GeneralPath) shape).curveTo(90.874954, 91.019905, 88.569305, 92.10758,
        85.9373, 93.47118);
    ((GeneralPath) shape).curveTo(82.5197, 95.24178, 81.1518, 96.04988,
        81.1518, 96.29808);
    ((GeneralPath) shape).curveTo(81.1518, 96.61252, 81.7733, 97.89158,
        82.504005, 99.08098);
    ((GeneralPath) shape).curveTo(82.65827, 99.332085, 82.95817, 99.53754,
        83.170425, 99.53754);
    ((GeneralPath) shape).curveTo(83.38268, 99.53754, 85.62492, 98.476234,
        88.15312, 97.17924);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(104.294, 88.98099);
    ((GeneralPath) shape).curveTo(106.9762, 87.638985, 109.227, 86.39429,
        109.2958, 86.21489);
    ((GeneralPath) shape).curveTo(109.48586, 85.7196, 107.8218, 82.49259,
        107.3763, 82.49259);
    ((GeneralPath) shape).curveTo(107.1781, 82.49259, 104.871796, 83.62079,
        102.2512, 84.99959);
    ((GeneralPath) shape).curveTo(98.5543, 86.944786, 97.4721, 87.60279,
        97.42239, 87.93579);
    ((GeneralPath) shape).curveTo(97.3337, 88.53007, 98.9304, 91.39189,
        99.36499, 91.417694);
    ((GeneralPath) shape).curveTo(99.39378, 91.4193, 101.61179, 90.32279,
        104.29399, 88.980896);
    ((GeneralPath) shape).closePath();
    // Sets the fourth layer's opaque colour, again read from the low 24 bits of the integer with
    // full alpha.
    g.setPaint(new Color(6797538));
    // Fills the fourth band over the earlier layers. Below about y 181 in path units, the third
    // layer's colour stays visible down to the logo's bottom edge.
    g.fill(shape);

    // Starts the fifth layer. It shares the fourth layer's top at about y 81.08 but stops near y
    // 152.5, about 568 pixels from the icon's top at the default size, so the fourth colour
    // remains as a strip from about y 152.5 to y 181. Its bottom edge detours: from about (158.8,
    // 152.2) it climbs to (146.1, 137.2), runs to (90.96, 123.5) and drops to (84.0, 149.1). That
    // leaves a slanted region roughly between x 84 and x 158 uncovered by the outline, so lower
    // layers show there.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(14.301, 152.24);
    ((GeneralPath) shape).curveTo(13.158899, 150.49611, 8.688999, 140.28401,
        8.3703, 138.69);
    ((GeneralPath) shape).curveTo(8.27024, 138.1897, 8.380967, 138.08951,
        9.917601, 137.29001);
    ((GeneralPath) shape).curveTo(10.827901, 136.81642, 11.620901, 136.3032,
        11.679901, 136.1495);
    ((GeneralPath) shape).curveTo(11.738872, 135.99585, 11.407082, 135.18167,
        10.942601, 134.34021);
    ((GeneralPath) shape).curveTo(9.964491, 132.56831, 9.853901, 132.53241,
        8.102101, 133.41669);
    ((GeneralPath) shape).curveTo(7.4414415, 133.7502, 6.863201, 133.95564,
        6.8171015, 133.87326);
    ((GeneralPath) shape).curveTo(5.9270515, 132.28146, 3.0361016, 117.91826,
        3.5103016, 117.44426);
    ((GeneralPath) shape).curveTo(3.5771687, 117.37736, 5.105302, 117.70399,
        6.9061017, 118.17005);
    ((GeneralPath) shape).curveTo(9.147902, 118.75022, 10.257102, 118.953674,
        10.423801, 118.815285);
    ((GeneralPath) shape).curveTo(10.557761, 118.7041, 10.836182, 117.873955,
        11.042531, 116.97048);
    ((GeneralPath) shape).curveTo(11.357511, 115.591385, 11.372891, 115.30018,
        11.138391, 115.15518);
    ((GeneralPath) shape).curveTo(10.984771, 115.06028, 9.1446905, 114.555016,
        7.0492907, 114.03248);
    ((GeneralPath) shape).curveTo(4.9508905, 113.50918, 3.1260908, 112.94568,
        2.9869905, 112.778175);
    ((GeneralPath) shape).curveTo(2.6369805, 112.35644, 2.6341805, 100.56418,
        2.983245, 96.99618);
    ((GeneralPath) shape).curveTo(3.5021048, 91.691475, 4.355445, 86.23218,
        4.965445, 84.31418);
    ((GeneralPath) shape).curveTo(5.125175, 83.81196, 5.394985, 82.87788,
        5.565025, 82.23838);
    ((GeneralPath) shape).lineTo(5.8741846, 81.07578);
    ((GeneralPath) shape).lineTo(59.906185, 81.07517);
    ((GeneralPath) shape).lineTo(113.93819, 81.07456);
    ((GeneralPath) shape).lineTo(114.52863, 82.08556);
    ((GeneralPath) shape).curveTo(114.94985, 82.806786, 115.24543, 83.096565,
        115.55983, 83.096565);
    ((GeneralPath) shape).curveTo(115.802246, 83.096565, 116.94733, 82.641335,
        118.10443, 82.08497);
    ((GeneralPath) shape).lineTo(120.20823, 81.07337);
    ((GeneralPath) shape).lineTo(162.76723, 81.07977);
    ((GeneralPath) shape).lineTo(205.32623, 81.086174);
    ((GeneralPath) shape).lineTo(205.64859, 82.243675);
    ((GeneralPath) shape).curveTo(205.82588, 82.88029, 206.09702, 83.81207,
        206.25108, 84.31428);
    ((GeneralPath) shape).curveTo(206.85146, 86.27108, 207.74239, 92.03158,
        208.16548, 96.692276);
    ((GeneralPath) shape).curveTo(209.77078, 114.375275, 206.24748, 133.50928,
        198.54958, 148.91129);
    ((GeneralPath) shape).lineTo(196.91107, 152.18979);
    ((GeneralPath) shape).lineTo(196.04868, 152.17229);
    ((GeneralPath) shape).curveTo(195.57436, 152.1623, 195.18628, 152.23119,
        195.18628, 152.32446);
    ((GeneralPath) shape).curveTo(195.18628, 152.41777, 194.958, 152.49416,
        194.67899, 152.49416);
    ((GeneralPath) shape).curveTo(194.39998, 152.49416, 194.17169, 152.40985,
        194.17169, 152.30678);
    ((GeneralPath) shape).curveTo(194.17169, 152.05183, 186.795, 152.26788,
        183.67068, 152.61426);
    ((GeneralPath) shape).curveTo(182.57268, 152.73602, 182.40248, 152.71016,
        182.40248, 152.4216);
    ((GeneralPath) shape).curveTo(182.40248, 152.02455, 182.16045, 152.01082,
        180.77959, 152.3296);
    ((GeneralPath) shape).curveTo(179.9879, 152.51234, 179.69919, 152.51376,
        179.58899, 152.3356);
    ((GeneralPath) shape).curveTo(179.44135, 152.09671, 177.9383, 152.21921,
        177.93839, 152.47014);
    ((GeneralPath) shape).curveTo(177.9384, 152.53925, 176.77429, 152.59578,
        175.35138, 152.59578);
    ((GeneralPath) shape).curveTo(173.09589, 152.59578, 172.71577, 152.54718,
        172.38518, 152.21674);
    ((GeneralPath) shape).curveTo(172.11642, 151.94809, 171.96347, 151.90639,
        171.86017, 152.07355);
    ((GeneralPath) shape).curveTo(171.73132, 152.28201, 168.34326, 152.33865,
        162.63147, 152.22784);
    ((GeneralPath) shape).curveTo(162.18011, 152.21884, 161.79785, 152.31775,
        161.75217, 152.4548);
    ((GeneralPath) shape).curveTo(161.6459, 152.77359, 160.54536, 152.76877,
        160.43877, 152.4488);
    ((GeneralPath) shape).curveTo(160.38147, 152.277, 159.88838, 152.21455,
        158.83656, 152.24591);
    ((GeneralPath) shape).curveTo(156.87517, 152.30441, 157.71857, 153.22653,
        150.24707, 142.8556);
    ((GeneralPath) shape).curveTo(148.15657, 139.9539, 146.29547, 137.42621,
        146.11127, 137.23851);
    ((GeneralPath) shape).curveTo(145.88881, 137.01189, 136.61186, 134.6092,
        118.49226, 130.08531);
    ((GeneralPath) shape).curveTo(96.75826, 124.65901, 91.158264, 123.32501,
        90.964264, 123.52741);
    ((GeneralPath) shape).curveTo(90.83041, 123.66716, 89.520164, 128.21011,
        88.05257, 133.62341);
    ((GeneralPath) shape).curveTo(86.58497, 139.03621, 85.06467, 144.6354,
        84.674164, 146.06541);
    ((GeneralPath) shape).curveTo(84.28365, 147.49591, 83.992516, 148.86562,
        84.02718, 149.1092);
    ((GeneralPath) shape).curveTo(84.08371, 149.50629, 84.54039, 149.66899,
        88.45288, 150.68611);
    ((GeneralPath) shape).curveTo(90.85238, 151.30986, 93.13518, 151.92311,
        93.52578, 152.04881);
    ((GeneralPath) shape).curveTo(94.22571, 152.27411, 94.21984, 152.27704,
        93.11995, 152.25137);
    ((GeneralPath) shape).curveTo(92.50613, 152.23708, 91.83725, 152.29828,
        91.63355, 152.38737);
    ((GeneralPath) shape).curveTo(91.42796, 152.47737, 90.92101, 152.44687,
        90.49395, 152.31897);
    ((GeneralPath) shape).curveTo(89.31545, 151.96587, 88.04705, 152.01613,
        88.04705, 152.41586);
    ((GeneralPath) shape).curveTo(88.04705, 152.69144, 87.89443, 152.72043,
        87.0832, 152.59903);
    ((GeneralPath) shape).curveTo(86.55308, 152.51973, 86.036995, 152.40405,
        85.9364, 152.34207);
    ((GeneralPath) shape).curveTo(85.56426, 152.11285, 84.3943, 152.18987,
        84.3945, 152.44356);
    ((GeneralPath) shape).curveTo(84.39457, 152.58307, 84.16634, 152.6972,
        83.88733, 152.6972);
    ((GeneralPath) shape).curveTo(83.60832, 152.6972, 83.380035, 152.6165,
        83.380035, 152.51794);
    ((GeneralPath) shape).curveTo(83.380035, 152.41934, 83.15176, 152.29504,
        82.87274, 152.2417);
    ((GeneralPath) shape).curveTo(82.517105, 152.1737, 82.36545, 152.2337,
        82.36545, 152.444);
    ((GeneralPath) shape).curveTo(82.36545, 152.6864, 82.18226, 152.71532,
        81.401596, 152.5962);
    ((GeneralPath) shape).curveTo(80.871475, 152.5153, 79.87209, 152.46028,
        79.18079, 152.4739);
    ((GeneralPath) shape).curveTo(78.1786, 152.49371, 77.881195, 152.4263,
        77.713394, 152.14139);
    ((GeneralPath) shape).curveTo(77.54383, 151.85359, 77.46791, 151.83716,
        77.323135, 152.05688);
    ((GeneralPath) shape).curveTo(77.21562, 152.22008, 76.68321, 152.3501,
        75.99824, 152.38045);
    ((GeneralPath) shape).curveTo(75.36838, 152.40834, 74.79314, 152.49101,
        74.72004, 152.56416);
    ((GeneralPath) shape).curveTo(74.52568, 152.75853, 73.68534, 152.72675,
        73.60624, 152.52206);
    ((GeneralPath) shape).curveTo(73.56849, 152.42436, 72.86746, 152.42836,
        72.01974, 152.53107);
    ((GeneralPath) shape).curveTo(70.96513, 152.65898, 70.47874, 152.64876,
        70.42834, 152.49757);
    ((GeneralPath) shape).curveTo(70.38332, 152.36255, 70.08482, 152.33072,
        69.64215, 152.41377);
    ((GeneralPath) shape).curveTo(69.20831, 152.49518, 68.875565, 152.46198,
        68.793434, 152.32907);
    ((GeneralPath) shape).curveTo(68.70798, 152.1908, 68.399284, 152.16678,
        67.95326, 152.26367);
    ((GeneralPath) shape).curveTo(67.56546, 152.34798, 66.19806, 152.37907,
        64.914665, 152.33287);
    ((GeneralPath) shape).curveTo(61.374165, 152.20541, 60.776966, 152.22495,
        60.694965, 152.4709);
    ((GeneralPath) shape).curveTo(60.611835, 152.72028, 59.638866, 152.78844,
        59.638866, 152.5449);
    ((GeneralPath) shape).curveTo(59.638866, 152.46121, 59.342106, 152.39093,
        58.979385, 152.38873);
    ((GeneralPath) shape).curveTo(58.616676, 152.38673, 57.977486, 152.31393,
        57.558987, 152.22736);
    ((GeneralPath) shape).curveTo(56.940056, 152.09933, 56.798046, 152.12845,
        56.798046, 152.38353);
    ((GeneralPath) shape).curveTo(56.798046, 152.72844, 55.993996, 152.82076,
        55.671844, 152.51283);
    ((GeneralPath) shape).curveTo(55.436886, 152.28824, 51.927944, 152.12811,
        51.928043, 152.342);
    ((GeneralPath) shape).curveTo(51.92806, 152.42569, 51.654133, 152.49417,
        51.319324, 152.49417);
    ((GeneralPath) shape).curveTo(50.827374, 152.49417, 50.707943, 152.40657,
        50.696846, 152.03761);
    ((GeneralPath) shape).lineTo(50.683105, 151.58105);
    ((GeneralPath) shape).lineTo(50.469627, 152.02258);
    ((GeneralPath) shape).curveTo(50.287697, 152.39885, 50.042328, 152.4784,
        48.809326, 152.5608);
    ((GeneralPath) shape).curveTo(46.056828, 152.74477, 45.637726, 152.72614,
        45.637726, 152.41983);
    ((GeneralPath) shape).curveTo(45.637726, 152.10258, 44.264225, 151.84831,
        44.088226, 152.133);
    ((GeneralPath) shape).curveTo(44.030796, 152.22589, 43.693928, 152.30005,
        43.339607, 152.29774);
    ((GeneralPath) shape).curveTo(42.9853, 152.29575, 42.30731, 152.34834,
        41.833008, 152.41519);
    ((GeneralPath) shape).curveTo(41.275677, 152.49379, 40.97062, 152.45929,
        40.97062, 152.31769);
    ((GeneralPath) shape).curveTo(40.97062, 152.18082, 40.73436, 152.14578,
        40.341328, 152.22438);
    ((GeneralPath) shape).curveTo(39.9185, 152.30898, 39.656536, 152.26038,
        39.54286, 152.0765);
    ((GeneralPath) shape).curveTo(39.40246, 151.84935, 39.289097, 151.84804,
        38.876568, 152.06851);
    ((GeneralPath) shape).curveTo(38.518578, 152.2601, 37.83447, 152.3034,
        36.432266, 152.22324);
    ((GeneralPath) shape).curveTo(35.361267, 152.16203, 33.644665, 152.19884,
        32.617565, 152.30513);
    ((GeneralPath) shape).curveTo(31.590466, 152.4114, 30.698364, 152.4222,
        30.635265, 152.32913);
    ((GeneralPath) shape).curveTo(30.414656, 152.00398, 29.810255, 151.8878,
        29.810255, 152.17053);
    ((GeneralPath) shape).curveTo(29.810255, 152.38425, 29.261946, 152.44318,
        27.273855, 152.44318);
    ((GeneralPath) shape).curveTo(25.508755, 152.44318, 24.737455, 152.37277,
        24.737455, 152.2116);
    ((GeneralPath) shape).curveTo(24.737455, 152.04419, 24.166164, 152.01839,
        22.676355, 152.1185);
    ((GeneralPath) shape).curveTo(20.723555, 152.2497, 20.595955, 152.23389,
        20.248156, 151.81743);
    ((GeneralPath) shape).curveTo(19.929396, 151.43578, 19.880177, 151.42465,
        19.874306, 151.73303);
    ((GeneralPath) shape).curveTo(19.869705, 151.97473, 19.705545, 152.08813,
        19.360266, 152.08813);
    ((GeneralPath) shape).curveTo(19.081255, 152.08813, 18.852976, 152.17943,
        18.852976, 152.29106);
    ((GeneralPath) shape).curveTo(18.852976, 152.40266, 18.579037, 152.49397,
        18.244226, 152.49397);
    ((GeneralPath) shape).curveTo(17.894167, 152.49397, 17.634157, 152.3862,
        17.632366, 152.24033);
    ((GeneralPath) shape).curveTo(17.630167, 152.05716, 17.579916, 152.06459,
        17.451666, 152.26703);
    ((GeneralPath) shape).curveTo(17.324976, 152.46706, 17.064146, 152.50804,
        16.541645, 152.41002);
    ((GeneralPath) shape).curveTo(16.079845, 152.32343, 15.809216, 152.35101,
        15.809216, 152.48473);
    ((GeneralPath) shape).curveTo(15.809216, 152.90674, 14.611316, 152.71245,
        14.302115, 152.24028);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.756004, 136.615);
    ((GeneralPath) shape).curveTo(82.145065, 135.70093, 82.57848, 133.3488,
        82.392204, 133.16261);
    ((GeneralPath) shape).curveTo(82.28996, 133.06038, 79.85271, 132.38696,
        76.976105, 131.6661);
    ((GeneralPath) shape).curveTo(72.70721, 130.5964, 71.69971, 130.404,
        71.494606, 130.61911);
    ((GeneralPath) shape).curveTo(71.156006, 130.97421, 70.387405, 133.77821,
        70.528175, 134.14491);
    ((GeneralPath) shape).curveTo(70.58986, 134.30565, 70.83569, 134.48868,
        71.07449, 134.55165);
    ((GeneralPath) shape).curveTo(71.31329, 134.61465, 73.517494, 135.19598,
        75.97279, 135.84355);
    ((GeneralPath) shape).curveTo(81.1403, 137.20645, 81.484695, 137.25246,
        81.756, 136.61496);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(23.186005, 130.4207);
    ((GeneralPath) shape).curveTo(26.651804, 128.624, 27.775505, 127.9498,
        27.777704, 127.6657);
    ((GeneralPath) shape).curveTo(27.779305, 127.458824, 27.447195, 126.655106,
        27.039715, 125.8797);
    ((GeneralPath) shape).curveTo(26.442234, 124.7427, 26.216415, 124.4817,
        25.872915, 124.5311);
    ((GeneralPath) shape).curveTo(25.141575, 124.63628, 16.407314, 129.1506,
        16.276714, 129.49089);
    ((GeneralPath) shape).curveTo(16.208574, 129.66846, 16.402464, 130.32822,
        16.707584, 130.95699);
    ((GeneralPath) shape).curveTo(17.570654, 132.73558, 17.813484, 133.04839,
        18.228683, 132.91658);
    ((GeneralPath) shape).curveTo(18.431324, 132.85228, 20.662083, 131.72919,
        23.185984, 130.42078);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(63.740005, 132.3326);
    ((GeneralPath) shape).curveTo(64.13898, 131.93362, 64.805405, 128.9675,
        64.55287, 128.71489);
    ((GeneralPath) shape).curveTo(64.28228, 128.44429, 54.173874, 125.91849,
        53.85387, 126.04139);
    ((GeneralPath) shape).curveTo(53.51871, 126.170006, 52.62127, 129.52849,
        52.86058, 129.75848);
    ((GeneralPath) shape).curveTo(53.00171, 129.8941, 62.68948, 132.51588,
        63.32758, 132.59108);
    ((GeneralPath) shape).curveTo(63.40331, 132.60008, 63.58893, 132.48367,
        63.74007, 132.33253);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.348007, 126.87499);
    ((GeneralPath) shape).curveTo(46.52392, 126.28907, 46.721577, 125.42819,
        46.787266, 124.96199);
    ((GeneralPath) shape).curveTo(46.924847, 123.98551, 47.461746, 124.23306,
        42.528664, 122.99849);
    ((GeneralPath) shape).curveTo(39.886963, 122.33735, 39.365063, 122.15824,
        39.567463, 121.98229);
    ((GeneralPath) shape).curveTo(39.613964, 121.941895, 40.595562, 121.42727,
        41.748863, 120.83869);
    ((GeneralPath) shape).curveTo(42.90206, 120.25015, 43.899563, 119.62819,
        43.96546, 119.45659);
    ((GeneralPath) shape).curveTo(44.13961, 119.00277, 42.63266, 116.17039,
        42.21936, 116.17459);
    ((GeneralPath) shape).curveTo(41.68209, 116.18059, 32.55486, 120.96949,
        32.50306, 121.272995);
    ((GeneralPath) shape).curveTo(32.47721, 121.42445, 32.7968, 122.18755,
        33.21327, 122.968796);
    ((GeneralPath) shape).curveTo(33.873047, 124.2064, 34.042267, 124.3882,
        34.52847, 124.381195);
    ((GeneralPath) shape).curveTo(34.974197, 124.3752, 35.08649, 124.465,
        35.08649, 124.829605);
    ((GeneralPath) shape).curveTo(35.08649, 125.35739, 34.77759, 125.2494,
        40.76809, 126.816);
    ((GeneralPath) shape).curveTo(43.05599, 127.414314, 45.17549, 127.912,
        45.47799, 127.922005);
    ((GeneralPath) shape).curveTo(45.97049, 127.9383, 46.06167, 127.828606,
        46.34797, 126.87491);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.389008, 123.01959);
    ((GeneralPath) shape).curveTo(28.495197, 122.768486, 28.728868, 121.973595,
        28.908258, 121.253296);
    ((GeneralPath) shape).curveTo(29.208569, 120.04749, 29.208359, 119.9245,
        28.905659, 119.70319);
    ((GeneralPath) shape).curveTo(28.38864, 119.325134, 18.444658, 116.903496,
        18.246658, 117.10739);
    ((GeneralPath) shape).curveTo(17.959019, 117.4032, 17.269999, 120.371994,
        17.429209, 120.62959);
    ((GeneralPath) shape).curveTo(17.566248, 120.85133, 27.040709, 123.429596,
        27.836208, 123.46169);
    ((GeneralPath) shape).curveTo(28.033909, 123.469696, 28.282549, 123.270744,
        28.388739, 123.01963);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.418007, 113.80419);
    ((GeneralPath) shape).curveTo(57.98401, 112.50239, 60.13471, 111.30359,
        60.197308, 111.14039);
    ((GeneralPath) shape).curveTo(60.367157, 110.69776, 58.898907, 107.851685,
        58.50071, 107.851685);
    ((GeneralPath) shape).curveTo(58.01902, 107.851685, 48.91481, 112.57198,
        48.79031, 112.886284);
    ((GeneralPath) shape).curveTo(48.66453, 113.203735, 50.25161, 116.17118,
        50.54711, 116.17118);
    ((GeneralPath) shape).curveTo(50.660103, 116.17118, 52.852013, 115.10608,
        55.41791, 113.804184);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.38901, 105.624695);
    ((GeneralPath) shape).curveTo(73.823204, 104.399895, 76.03321, 103.21909,
        76.30021, 103.000694);
    ((GeneralPath) shape).lineTo(76.78562, 102.603676);
    ((GeneralPath) shape).lineTo(75.97396, 101.04918);
    ((GeneralPath) shape).curveTo(75.52754, 100.19421, 75.058464, 99.45158,
        74.931564, 99.39898);
    ((GeneralPath) shape).curveTo(74.63117, 99.27436, 65.90517, 103.73938,
        65.16986, 104.39398);
    ((GeneralPath) shape).curveTo(64.9721, 104.570045, 65.09346, 104.968864,
        65.73014, 106.23518);
    ((GeneralPath) shape).curveTo(66.17714, 107.12424, 66.63746, 107.851585,
        66.753044, 107.851585);
    ((GeneralPath) shape).curveTo(66.86865, 107.851585, 68.95484, 106.84949,
        71.389046, 105.62469);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(88.15001, 97.17369);
    ((GeneralPath) shape).curveTo(90.67821, 95.876595, 92.80091, 94.67409,
        92.86711, 94.50159);
    ((GeneralPath) shape).curveTo(93.02957, 94.07822, 91.483315, 91.12719,
        91.057915, 91.04869);
    ((GeneralPath) shape).curveTo(90.87196, 91.01441, 88.566315, 92.10209,
        85.93431, 93.46569);
    ((GeneralPath) shape).curveTo(82.51671, 95.23629, 81.14881, 96.04439,
        81.14881, 96.29259);
    ((GeneralPath) shape).curveTo(81.14881, 96.607025, 81.77031, 97.886086,
        82.501015, 99.075485);
    ((GeneralPath) shape).curveTo(82.65528, 99.32659, 82.95518, 99.53204,
        83.167435, 99.53204);
    ((GeneralPath) shape).curveTo(83.37969, 99.53204, 85.62193, 98.47074,
        88.15013, 97.173744);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(104.29101, 88.975494);
    ((GeneralPath) shape).curveTo(106.973206, 87.63349, 109.22401, 86.388794,
        109.29281, 86.2094);
    ((GeneralPath) shape).curveTo(109.48287, 85.7141, 107.81881, 82.4871,
        107.37331, 82.4871);
    ((GeneralPath) shape).curveTo(107.17511, 82.4871, 104.868805, 83.615295,
        102.24821, 84.994095);
    ((GeneralPath) shape).curveTo(98.55131, 86.93929, 97.46911, 87.5973,
        97.4194, 87.9303);
    ((GeneralPath) shape).curveTo(97.33071, 88.524574, 98.92741, 91.3864,
        99.362, 91.4122);
    ((GeneralPath) shape).curveTo(99.39079, 91.4138, 101.6088, 90.3173,
        104.291, 88.9754);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(94.503105, 152.35449);
    ((GeneralPath) shape).curveTo(94.64958, 152.2959, 94.82461, 152.30309,
        94.89203, 152.3705);
    ((GeneralPath) shape).curveTo(94.95946, 152.4379, 94.83961, 152.48589,
        94.6257, 152.47707);
    ((GeneralPath) shape).curveTo(94.38931, 152.46707, 94.34123, 152.41927,
        94.503105, 152.35448);
    ((GeneralPath) shape).closePath();
    // Sets the fifth layer's opaque colour.
    g.setPaint(new Color(6797277));
    // Fills the fifth layer. Inside the slanted region its outline leaves open, the colour comes
    // from the earlier layers' closed subpaths drawn around x 84 to x 158 and y 123 to y 163.
    g.fill(shape);

    // Starts the sixth layer, whose bottom and slanted detour repeat the fifth layer's points
    // almost exactly, both starting at (14.301, 152.24). Its top differs. The sides rise only to
    // about y 84.8, near x 4.9 and x 206.3, and across the middle the edge lies near y 93.2, from
    // about x 22 to x 189, with a notch around x 81 to x 93. At the default size, y 93.2 maps to
    // about 344 pixels from the top, so the fifth colour stays visible as a strip from about y 81
    // to y 93.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(14.301, 152.24);
    ((GeneralPath) shape).curveTo(12.9368, 150.158, 7.9728, 138.49, 8.3305,
        138.207);
    ((GeneralPath) shape).curveTo(8.369772, 138.1759, 9.15523, 137.7533,
        10.075999, 137.26794);
    ((GeneralPath) shape).curveTo(10.996729, 136.78258, 11.750099, 136.26384,
        11.750099, 136.11514);
    ((GeneralPath) shape).curveTo(11.750099, 135.70192, 10.408299, 133.12904,
        10.028299, 132.81364);
    ((GeneralPath) shape).curveTo(9.737919, 132.57265, 9.51623, 132.6221,
        8.383999, 133.18042);
    ((GeneralPath) shape).curveTo(6.825299, 133.94904, 6.754399, 133.95663,
        6.620399, 133.36919);
    ((GeneralPath) shape).curveTo(6.56313, 133.11807, 6.148419, 131.45158,
        5.698809, 129.66599);
    ((GeneralPath) shape).curveTo(4.6266093, 125.40739, 3.241609, 117.71399,
        3.500709, 117.45499);
    ((GeneralPath) shape).curveTo(3.54185, 117.41389, 5.008709, 117.75338,
        6.760309, 118.2095);
    ((GeneralPath) shape).curveTo(8.5119095, 118.665634, 10.091909, 119.01022,
        10.271309, 118.975266);
    ((GeneralPath) shape).curveTo(10.660319, 118.89947, 11.379509, 116.57937,
        11.297509, 115.66506);
    ((GeneralPath) shape).lineTo(11.242879, 115.05631);
    ((GeneralPath) shape).lineTo(7.190179, 114.02871);
    ((GeneralPath) shape).lineTo(3.1374788, 113.00111);
    ((GeneralPath) shape).lineTo(2.979179, 112.303894);
    ((GeneralPath) shape).curveTo(2.724799, 111.183495, 2.749409, 100.706894,
        3.013706, 97.605896);
    ((GeneralPath) shape).curveTo(3.379016, 93.319595, 4.589106, 85.1029,
        4.897806, 84.8129);
    ((GeneralPath) shape).curveTo(4.927844, 84.78464, 5.728576, 85.351036,
        6.677206, 86.071495);
    ((GeneralPath) shape).curveTo(9.468706, 88.191696, 16.910206, 91.662094,
        20.272205, 92.4118);
    ((GeneralPath) shape).curveTo(20.774426, 92.52377, 21.558805, 92.74753,
        22.015205, 92.90903);
    ((GeneralPath) shape).curveTo(22.725826, 93.16047, 27.341406, 93.20211,
        54.136204, 93.19881);
    ((GeneralPath) shape).curveTo(71.34621, 93.19671, 85.46921, 93.23717,
        85.5212, 93.28876);
    ((GeneralPath) shape).curveTo(85.57279, 93.34035, 84.60025, 93.922,
        83.36, 94.58126);
    ((GeneralPath) shape).curveTo(82.1197, 95.24057, 81.0522, 95.91206,
        80.9876, 96.07346);
    ((GeneralPath) shape).curveTo(80.80081, 96.540596, 82.5645, 99.73686,
        83.0091, 99.73686);
    ((GeneralPath) shape).curveTo(83.21447, 99.73686, 85.5848, 98.634964,
        88.2766, 97.28816);
    ((GeneralPath) shape).lineTo(93.1707, 94.83946);
    ((GeneralPath) shape).lineTo(93.05438, 93.990746);
    ((GeneralPath) shape).lineTo(92.938065, 93.14203);
    ((GeneralPath) shape).lineTo(127.16907, 93.1869);
    ((GeneralPath) shape).curveTo(145.99606, 93.21158, 162.35907, 93.22916,
        163.53107, 93.225975);
    ((GeneralPath) shape).curveTo(165.36766, 93.22098, 168.99597, 93.243,
        170.63316, 93.26909);
    ((GeneralPath) shape).curveTo(170.91217, 93.27349, 174.88426, 93.27089,
        179.45996, 93.26339);
    ((GeneralPath) shape).curveTo(187.28876, 93.25038, 187.87526, 93.22401,
        189.40286, 92.816246);
    ((GeneralPath) shape).curveTo(195.46587, 91.197845, 201.85387, 88.265144,
        205.10686, 85.60595);
    ((GeneralPath) shape).curveTo(205.70877, 85.11404, 206.23636, 84.74666,
        206.27925, 84.789566);
    ((GeneralPath) shape).curveTo(206.32214, 84.832466, 206.54163, 85.81617,
        206.76698, 86.97566);
    ((GeneralPath) shape).curveTo(208.62299, 96.524765, 208.95508, 108.38966,
        207.64685, 118.40466);
    ((GeneralPath) shape).curveTo(206.24115, 129.16766, 202.99385, 140.00667,
        198.44815, 149.11066);
    ((GeneralPath) shape).lineTo(196.91035, 152.19035);
    ((GeneralPath) shape).lineTo(196.04796, 152.17285);
    ((GeneralPath) shape).curveTo(195.57364, 152.16286, 195.18556, 152.23175,
        195.18556, 152.32503);
    ((GeneralPath) shape).curveTo(195.18556, 152.41833, 194.95728, 152.49472,
        194.67827, 152.49472);
    ((GeneralPath) shape).curveTo(194.39926, 152.49472, 194.17097, 152.41042,
        194.17097, 152.30734);
    ((GeneralPath) shape).curveTo(194.17097, 152.0524, 186.79428, 152.26845,
        183.66997, 152.61482);
    ((GeneralPath) shape).curveTo(182.57196, 152.73659, 182.40176, 152.71072,
        182.40176, 152.42216);
    ((GeneralPath) shape).curveTo(182.40176, 152.02512, 182.15973, 152.01138,
        180.77887, 152.33017);
    ((GeneralPath) shape).curveTo(179.98718, 152.51291, 179.69847, 152.51433,
        179.58827, 152.33617);
    ((GeneralPath) shape).curveTo(179.44063, 152.09727, 177.93758, 152.21977,
        177.93767, 152.4707);
    ((GeneralPath) shape).curveTo(177.93768, 152.53981, 176.77357, 152.59634,
        175.35066, 152.59634);
    ((GeneralPath) shape).curveTo(173.09517, 152.59634, 172.71506, 152.54774,
        172.38446, 152.2173);
    ((GeneralPath) shape).curveTo(172.1157, 151.94865, 171.96275, 151.90695,
        171.85945, 152.07411);
    ((GeneralPath) shape).curveTo(171.7306, 152.28258, 168.34254, 152.33922,
        162.63075, 152.22841);
    ((GeneralPath) shape).curveTo(162.1794, 152.2194, 161.79713, 152.31831,
        161.75145, 152.45537);
    ((GeneralPath) shape).curveTo(161.64519, 152.77415, 160.54465, 152.76933,
        160.43805, 152.44937);
    ((GeneralPath) shape).curveTo(160.38065, 152.27724, 159.88452, 152.2152,
        158.81924, 152.24696);
    ((GeneralPath) shape).curveTo(157.31485, 152.29187, 157.27124, 152.27916,
        156.70375, 151.63013);
    ((GeneralPath) shape).curveTo(156.38503, 151.26569, 153.91275, 147.90042,
        151.20975, 144.15173);
    ((GeneralPath) shape).curveTo(148.50674, 140.40305, 146.17825, 137.23923,
        146.03535, 137.12114);
    ((GeneralPath) shape).curveTo(145.56216, 136.72993, 91.12936, 123.15714,
        90.91435, 123.37614);
    ((GeneralPath) shape).curveTo(90.61823, 123.67812, 83.950554, 148.57513,
        84.02535, 149.09914);
    ((GeneralPath) shape).curveTo(84.08348, 149.50691, 84.54061, 149.66827,
        88.858055, 150.80504);
    ((GeneralPath) shape).curveTo(94.67445, 152.33644, 94.48155, 152.27124,
        93.119255, 152.24603);
    ((GeneralPath) shape).curveTo(92.50543, 152.23473, 91.836555, 152.29834,
        91.63286, 152.38744);
    ((GeneralPath) shape).curveTo(91.42727, 152.47743, 90.92032, 152.44693,
        90.493256, 152.31903);
    ((GeneralPath) shape).curveTo(89.31476, 151.96593, 88.04636, 152.01617,
        88.04636, 152.41592);
    ((GeneralPath) shape).curveTo(88.04636, 152.6915, 87.89374, 152.72049,
        87.082504, 152.59909);
    ((GeneralPath) shape).curveTo(86.55238, 152.51979, 86.0363, 152.40411,
        85.93571, 152.34213);
    ((GeneralPath) shape).curveTo(85.56357, 152.11292, 84.39361, 152.18993,
        84.39381, 152.44362);
    ((GeneralPath) shape).curveTo(84.393875, 152.58313, 84.16565, 152.69727,
        83.886635, 152.69727);
    ((GeneralPath) shape).curveTo(83.60763, 152.69727, 83.37934, 152.61656,
        83.37934, 152.518);
    ((GeneralPath) shape).curveTo(83.37934, 152.4194, 83.15106, 152.2951,
        82.87205, 152.24176);
    ((GeneralPath) shape).curveTo(82.51641, 152.17377, 82.36475, 152.23376,
        82.36475, 152.44406);
    ((GeneralPath) shape).curveTo(82.36475, 152.68646, 82.181564, 152.71538,
        81.4009, 152.59627);
    ((GeneralPath) shape).curveTo(80.87078, 152.51537, 79.8714, 152.46034,
        79.1801, 152.47397);
    ((GeneralPath) shape).curveTo(78.1779, 152.49377, 77.8805, 152.42636,
        77.7127, 152.14145);
    ((GeneralPath) shape).curveTo(77.54314, 151.85365, 77.46722, 151.83722,
        77.32244, 152.05695);
    ((GeneralPath) shape).curveTo(77.21493, 152.22014, 76.68252, 152.35016,
        75.99754, 152.38051);
    ((GeneralPath) shape).curveTo(75.36768, 152.4084, 74.79244, 152.49107,
        74.719345, 152.56422);
    ((GeneralPath) shape).curveTo(74.52499, 152.75859, 73.68465, 152.7268,
        73.605545, 152.52213);
    ((GeneralPath) shape).curveTo(73.567795, 152.42442, 72.86677, 152.42842,
        72.01904, 152.53113);
    ((GeneralPath) shape).curveTo(70.96444, 152.65904, 70.47804, 152.64882,
        70.42764, 152.49763);
    ((GeneralPath) shape).curveTo(70.38263, 152.36261, 70.08413, 152.33078,
        69.64146, 152.41383);
    ((GeneralPath) shape).curveTo(69.20762, 152.49524, 68.87487, 152.46204,
        68.79274, 152.32913);
    ((GeneralPath) shape).curveTo(68.70728, 152.19086, 68.39859, 152.16684,
        67.95257, 152.26373);
    ((GeneralPath) shape).curveTo(67.564766, 152.34804, 66.197365, 152.37914,
        64.91397, 152.33293);
    ((GeneralPath) shape).curveTo(61.37347, 152.20547, 60.77627, 152.225,
        60.69427, 152.47096);
    ((GeneralPath) shape).curveTo(60.61114, 152.72034, 59.638172, 152.7885,
        59.638172, 152.54497);
    ((GeneralPath) shape).curveTo(59.638172, 152.46127, 59.34141, 152.39099,
        58.97869, 152.3888);
    ((GeneralPath) shape).curveTo(58.615982, 152.3868, 57.97679, 152.314,
        57.558292, 152.22742);
    ((GeneralPath) shape).curveTo(56.93936, 152.0994, 56.79735, 152.12851,
        56.79735, 152.38359);
    ((GeneralPath) shape).curveTo(56.79735, 152.7285, 55.9933, 152.82082,
        55.67115, 152.5129);
    ((GeneralPath) shape).curveTo(55.43619, 152.2883, 51.92725, 152.12817,
        51.92735, 152.34206);
    ((GeneralPath) shape).curveTo(51.927364, 152.42575, 51.65344, 152.49423,
        51.31863, 152.49423);
    ((GeneralPath) shape).curveTo(50.82668, 152.49423, 50.70725, 152.40663,
        50.69615, 152.03767);
    ((GeneralPath) shape).lineTo(50.68241, 151.58112);
    ((GeneralPath) shape).lineTo(50.468933, 152.02264);
    ((GeneralPath) shape).curveTo(50.287003, 152.39891, 50.041634, 152.47845,
        48.80863, 152.56087);
    ((GeneralPath) shape).curveTo(46.056133, 152.74483, 45.63703, 152.7262,
        45.63703, 152.41989);
    ((GeneralPath) shape).curveTo(45.63703, 152.10265, 44.26353, 151.84837,
        44.087532, 152.13306);
    ((GeneralPath) shape).curveTo(44.0301, 152.22595, 43.693233, 152.30011,
        43.338913, 152.2978);
    ((GeneralPath) shape).curveTo(42.984604, 152.2958, 42.306614, 152.3484,
        41.832314, 152.41525);
    ((GeneralPath) shape).curveTo(41.274982, 152.49385, 40.969925, 152.45935,
        40.969925, 152.31775);
    ((GeneralPath) shape).curveTo(40.969925, 152.18088, 40.733665, 152.14584,
        40.340633, 152.22444);
    ((GeneralPath) shape).curveTo(39.917805, 152.30904, 39.65584, 152.26044,
        39.542164, 152.07657);
    ((GeneralPath) shape).curveTo(39.401764, 151.84941, 39.288403, 151.8481,
        38.875874, 152.06857);
    ((GeneralPath) shape).curveTo(38.517883, 152.26016, 37.833775, 152.30347,
        36.431572, 152.2233);
    ((GeneralPath) shape).curveTo(35.360573, 152.1621, 33.64397, 152.1989,
        32.61687, 152.30519);
    ((GeneralPath) shape).curveTo(31.589771, 152.41147, 30.69767, 152.42226,
        30.634571, 152.3292);
    ((GeneralPath) shape).curveTo(30.413961, 152.00404, 29.80956, 151.88786,
        29.80956, 152.1706);
    ((GeneralPath) shape).curveTo(29.80956, 152.38431, 29.261251, 152.44324,
        27.27316, 152.44324);
    ((GeneralPath) shape).curveTo(25.50806, 152.44324, 24.736761, 152.37283,
        24.736761, 152.21165);
    ((GeneralPath) shape).curveTo(24.736761, 152.04425, 24.16547, 152.01845,
        22.675661, 152.11856);
    ((GeneralPath) shape).curveTo(20.72286, 152.24976, 20.59526, 152.23395,
        20.247461, 151.81749);
    ((GeneralPath) shape).curveTo(19.928701, 151.43584, 19.879482, 151.42471,
        19.873611, 151.7331);
    ((GeneralPath) shape).curveTo(19.86901, 151.9748, 19.704851, 152.0882,
        19.359571, 152.0882);
    ((GeneralPath) shape).curveTo(19.08056, 152.0882, 18.852282, 152.17949,
        18.852282, 152.29112);
    ((GeneralPath) shape).curveTo(18.852282, 152.40273, 18.578342, 152.49403,
        18.243532, 152.49403);
    ((GeneralPath) shape).curveTo(17.893473, 152.49403, 17.633463, 152.38626,
        17.631672, 152.24039);
    ((GeneralPath) shape).curveTo(17.629473, 152.05722, 17.579222, 152.06465,
        17.450972, 152.26709);
    ((GeneralPath) shape).curveTo(17.324282, 152.46712, 17.063452, 152.5081,
        16.54095, 152.41008);
    ((GeneralPath) shape).curveTo(16.079151, 152.32349, 15.808521, 152.35107,
        15.808521, 152.48479);
    ((GeneralPath) shape).curveTo(15.808521, 152.90683, 14.610621, 152.7125,
        14.301221, 152.24025);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(81.721, 136.71701);
    ((GeneralPath) shape).curveTo(81.82122, 136.52171, 82.06446, 135.69211,
        82.26154, 134.87341);
    ((GeneralPath) shape).curveTo(82.56552, 133.61061, 82.577446, 133.34541,
        82.34011, 133.12462);
    ((GeneralPath) shape).curveTo(81.99207, 132.80086, 71.92311, 130.29012,
        71.54911, 130.43372);
    ((GeneralPath) shape).curveTo(71.14035, 130.59058, 70.28261, 133.99951,
        70.57772, 134.29462);
    ((GeneralPath) shape).curveTo(70.84432, 134.56122, 80.15592, 137.03102,
        80.98772, 137.05571);
    ((GeneralPath) shape).curveTo(81.32005, 137.0657, 81.610886, 136.93123,
        81.72082, 136.717);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(23.043, 130.55441);
    ((GeneralPath) shape).curveTo(25.6661, 129.2017, 27.8591, 127.97261,
        27.9165, 127.82301);
    ((GeneralPath) shape).curveTo(27.97389, 127.67346, 27.64081, 126.862656,
        27.17633, 126.02121);
    ((GeneralPath) shape).curveTo(26.547411, 124.88191, 26.22466, 124.49131,
        25.912031, 124.49131);
    ((GeneralPath) shape).curveTo(25.36079, 124.49131, 16.264631, 129.14072,
        16.13013, 129.4913);
    ((GeneralPath) shape).curveTo(16.073092, 129.63994, 16.35251, 130.37917,
        16.75105, 131.134);
    ((GeneralPath) shape).curveTo(17.56771, 132.6808, 17.803251, 133.01381,
        18.08065, 133.01381);
    ((GeneralPath) shape).curveTo(18.18689, 133.01381, 20.41995, 131.9071,
        23.04295, 130.55441);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(63.844997, 132.35442);
    ((GeneralPath) shape).curveTo(64.07397, 132.06131, 64.711136, 129.57462,
        64.711136, 128.97412);
    ((GeneralPath) shape).curveTo(64.711136, 128.68819, 64.51688, 128.517,
        64.05166, 128.39291);
    ((GeneralPath) shape).curveTo(63.68895, 128.29622, 61.262558, 127.67554,
        58.65976, 127.01372);
    ((GeneralPath) shape).curveTo(53.17946, 125.62022, 53.61386, 125.539116,
        53.01776, 128.06761);
    ((GeneralPath) shape).curveTo(52.77547, 129.0953, 52.7294, 129.63582,
        52.871933, 129.7783);
    ((GeneralPath) shape).curveTo(53.0721, 129.97847, 62.63893, 132.5542,
        63.316933, 132.59041);
    ((GeneralPath) shape).curveTo(63.498573, 132.6004, 63.73635, 132.49391,
        63.84532, 132.3544);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.631996, 126.097916);
    ((GeneralPath) shape).curveTo(47.008797, 124.723015, 47.041267, 124.39132,
        46.819195, 124.18511);
    ((GeneralPath) shape).curveTo(46.671436, 124.04792, 44.975395, 123.5477,
        43.050194, 123.07351);
    ((GeneralPath) shape).curveTo(41.124992, 122.59932, 39.549892, 122.18197,
        39.549892, 122.14605);
    ((GeneralPath) shape).curveTo(39.549892, 122.11015, 40.55229, 121.55023,
        41.777493, 120.90185);
    ((GeneralPath) shape).curveTo(43.002693, 120.253456, 44.05369, 119.598946,
        44.11309, 119.44735);
    ((GeneralPath) shape).curveTo(44.1725, 119.295746, 43.84853, 118.49677,
        43.39315, 117.67185);
    ((GeneralPath) shape).curveTo(42.80384, 116.604256, 42.45132, 116.17195,
        42.17005, 116.17195);
    ((GeneralPath) shape).curveTo(41.5937, 116.17195, 32.64025, 120.83315,
        32.496353, 121.20805);
    ((GeneralPath) shape).curveTo(32.35871, 121.56674, 33.822655, 124.47865,
        34.158752, 124.514854);
    ((GeneralPath) shape).curveTo(34.27793, 124.52766, 34.545223, 124.51985,
        34.75273, 124.49835);
    ((GeneralPath) shape).curveTo(34.960243, 124.476456, 35.0773, 124.543755,
        35.01287, 124.64801);
    ((GeneralPath) shape).curveTo(34.68787, 125.17386, 35.64386, 125.549324,
        40.46297, 126.78851);
    ((GeneralPath) shape).curveTo(43.66547, 127.612015, 45.65387, 128.03181,
        45.855972, 127.92712);
    ((GeneralPath) shape).curveTo(46.035843, 127.833916, 46.375763, 127.032646,
        46.631924, 126.097916);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.339996, 123.22321);
    ((GeneralPath) shape).curveTo(28.451706, 123.0837, 28.709337, 122.255684,
        28.912487, 121.38311);
    ((GeneralPath) shape).curveTo(29.227266, 120.03121, 29.239576, 119.77061,
        28.995777, 119.61991);
    ((GeneralPath) shape).curveTo(28.838427, 119.52261, 26.402678, 118.86923,
        23.583076, 118.16781);
    ((GeneralPath) shape).curveTo(19.990576, 117.27416, 18.392477, 116.956505,
        18.242577, 117.10641);
    ((GeneralPath) shape).curveTo(18.124956, 117.224014, 17.836397, 118.02779,
        17.601326, 118.89261);
    ((GeneralPath) shape).curveTo(17.237255, 120.23191, 17.215607, 120.50601,
        17.455175, 120.74201);
    ((GeneralPath) shape).curveTo(17.726406, 121.00929, 26.825874, 123.420815,
        27.705175, 123.45841);
    ((GeneralPath) shape).curveTo(27.942616, 123.46861, 28.228296, 123.36271,
        28.340006, 123.22323);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.602997, 113.78761);
    ((GeneralPath) shape).curveTo(58.152298, 112.47631, 60.287296, 111.27782,
        60.347397, 111.12451);
    ((GeneralPath) shape).curveTo(60.524, 110.67408, 58.968597, 107.96341,
        58.493298, 107.89341);
    ((GeneralPath) shape).curveTo(58.017647, 107.82341, 48.900997, 112.44141,
        48.7529, 112.82741);
    ((GeneralPath) shape).curveTo(48.660667, 113.067764, 49.691418, 115.348206,
        50.1499, 115.918205);
    ((GeneralPath) shape).curveTo(50.26212, 116.05772, 50.49205, 116.17185,
        50.660847, 116.17185);
    ((GeneralPath) shape).curveTo(50.829643, 116.17185, 53.053547, 115.09895,
        55.602848, 113.78755);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(71.795, 105.49781);
    ((GeneralPath) shape).curveTo(74.315994, 104.20281, 76.4881, 103.00461,
        76.622, 102.83511);
    ((GeneralPath) shape).curveTo(76.818954, 102.585785, 76.71444, 102.22665,
        76.0747, 100.954216);
    ((GeneralPath) shape).curveTo(75.6398, 100.08923, 75.13881, 99.32581,
        74.9614, 99.25771);
    ((GeneralPath) shape).curveTo(74.662926, 99.14317, 70.2067, 101.311714,
        68.97211, 102.17231);
    ((GeneralPath) shape).curveTo(68.6931, 102.3668, 67.707405, 102.9056,
        66.78181, 103.36961);
    ((GeneralPath) shape).curveTo(65.85615, 103.833664, 65.05101, 104.337746,
        64.99271, 104.489815);
    ((GeneralPath) shape).curveTo(64.93436, 104.64186, 65.177345, 105.34648,
        65.532684, 106.05562);
    ((GeneralPath) shape).curveTo(66.313385, 107.613716, 66.49484, 107.85232,
        66.899086, 107.85232);
    ((GeneralPath) shape).curveTo(67.07084, 107.85232, 69.27399, 106.79272,
        71.79498, 105.49772);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(94.502, 152.35481);
    ((GeneralPath) shape).curveTo(94.648476, 152.29622, 94.8235, 152.3034,
        94.89092, 152.37082);
    ((GeneralPath) shape).curveTo(94.95835, 152.43822, 94.8385, 152.4862,
        94.624596, 152.47739);
    ((GeneralPath) shape).curveTo(94.38821, 152.46739, 94.340126, 152.41959,
        94.502, 152.3548);
    ((GeneralPath) shape).closePath();
    // Sets the sixth layer's opaque colour.
    g.setPaint(new Color(6075101));
    // Fills the sixth layer over the fifth. Because their bottom edges nearly coincide, the fifth
    // colour shows mainly along the top strip and at the curved sides between y 81 and y 93.
    g.fill(shape);

    // Starts the seventh and topmost layer. Its bottom is nearly straight near y 130, from about x
    // 6 to x 205. Its top is highest at the sides, near y 89.5, and sags to about y 104 in the
    // middle, passing points such as (62.3, 101.5) and (119.5, 103.8). At the default size, y 130
    // maps to about 483 pixels and y 104 to about 385 pixels from the icon's top. Like the others,
    // the outline is followed by separate small closed subpaths.
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(6.0659, 129.97);
    ((GeneralPath) shape).curveTo(5.53096, 129.63948, 3.2527997, 117.594,
        3.7252, 117.594);
    ((GeneralPath) shape).curveTo(3.85616, 117.594, 9.3158, 118.9421, 9.9531,
        119.131805);
    ((GeneralPath) shape).curveTo(10.506431, 119.29651, 10.84157, 118.741615,
        11.238501, 117.0035);
    ((GeneralPath) shape).curveTo(11.5038805, 115.8416, 11.552391, 115.2861,
        11.40167, 115.1354);
    ((GeneralPath) shape).curveTo(11.28369, 115.01742, 9.43157, 114.48018,
        7.2857704, 113.9415);
    ((GeneralPath) shape).curveTo(5.1399703, 113.40284, 3.2805705, 112.8583,
        3.1537704, 112.7315);
    ((GeneralPath) shape).curveTo(2.7543404, 112.3321, 2.8625004, 99.9005,
        3.3003604, 95.8825);
    ((GeneralPath) shape).curveTo(3.8469806, 90.8656, 4.1002803, 89.477,
        4.4535604, 89.561);
    ((GeneralPath) shape).curveTo(4.6162605, 89.599686, 6.1315603, 89.62307,
        7.8208604, 89.61296);
    ((GeneralPath) shape).lineTo(10.892361, 89.59458);
    ((GeneralPath) shape).lineTo(14.415661, 90.99198);
    ((GeneralPath) shape).curveTo(26.19566, 95.66428, 42.19866, 99.16378,
        62.27566, 101.45798);
    ((GeneralPath) shape).curveTo(64.78676, 101.744934, 67.25216, 102.04725,
        67.754364, 102.129776);
    ((GeneralPath) shape).lineTo(68.66748, 102.27982);
    ((GeneralPath) shape).lineTo(66.79048, 103.25037);
    ((GeneralPath) shape).curveTo(65.38288, 103.97819, 64.91348, 104.321266,
        64.91348, 104.62227);
    ((GeneralPath) shape).curveTo(64.91348, 105.179756, 66.283585, 107.84777,
        66.64008, 107.984566);
    ((GeneralPath) shape).curveTo(66.80067, 108.046165, 69.19438, 106.937065,
        71.95948, 105.51977);
    ((GeneralPath) shape).lineTo(76.986984, 102.94297);
    ((GeneralPath) shape).lineTo(81.85699, 103.26716);
    ((GeneralPath) shape).curveTo(94.52499, 104.11045, 109.46599, 104.33256,
        119.497986, 103.82674);
    ((GeneralPath) shape).curveTo(139.23999, 102.83136, 158.03499, 100.65314,
        173.16899, 97.606636);
    ((GeneralPath) shape).curveTo(182.8115, 95.665634, 190.18199, 93.57993,
        196.70699, 90.94563);
    ((GeneralPath) shape).lineTo(199.75069, 89.716934);
    ((GeneralPath) shape).lineTo(201.93199, 89.71443);
    ((GeneralPath) shape).curveTo(203.13179, 89.71303, 204.11339, 89.6364,
        204.11339, 89.54405);
    ((GeneralPath) shape).curveTo(204.11339, 89.36815, 205.12459, 89.35797,
        206.36699, 89.521355);
    ((GeneralPath) shape).lineTo(207.09868, 89.61758);
    ((GeneralPath) shape).lineTo(207.43188, 92.09038);
    ((GeneralPath) shape).curveTo(209.05948, 104.16938, 208.43709, 117.39038,
        205.73329, 128.16937);
    ((GeneralPath) shape).lineTo(205.29474, 129.91777);
    ((GeneralPath) shape).lineTo(203.53734, 130.00517);
    ((GeneralPath) shape).curveTo(202.57077, 130.05327, 196.62083, 130.07397,
        190.31534, 130.05118);
    ((GeneralPath) shape).curveTo(174.37634, 129.99358, 174.39334, 129.99358,
        155.05833, 130.03967);
    ((GeneralPath) shape).curveTo(145.54413, 130.06238, 137.75934, 130.03368,
        137.76033, 129.97577);
    ((GeneralPath) shape).curveTo(137.7604, 129.91786, 137.05273, 129.89937,
        136.18773, 129.93457);
    ((GeneralPath) shape).curveTo(135.32271, 129.96967, 131.41902, 130.02617,
        127.51293, 130.05994);
    ((GeneralPath) shape).curveTo(121.281334, 130.11383, 120.17463, 130.07553,
        118.48313, 129.74774);
    ((GeneralPath) shape).curveTo(117.42293, 129.54224, 110.848434, 127.95054,
        103.87313, 126.21074);
    ((GeneralPath) shape).curveTo(95.92553, 124.22834, 91.08713, 123.11124,
        90.91213, 123.21854);
    ((GeneralPath) shape).curveTo(90.75862, 123.31274, 90.239204, 124.78904,
        89.757835, 126.49934);
    ((GeneralPath) shape).curveTo(89.27647, 128.20963, 88.83074, 129.66084,
        88.76726, 129.72433);
    ((GeneralPath) shape).curveTo(88.548485, 129.9431, 87.50746, 129.9721,
        78.05226, 130.02275);
    ((GeneralPath) shape).curveTo(72.74916, 130.05115, 68.56596, 129.99545,
        68.56596, 129.89653);
    ((GeneralPath) shape).curveTo(68.565956, 129.79913, 68.43743, 129.82613,
        68.28036, 129.95653);
    ((GeneralPath) shape).curveTo(68.10328, 130.10349, 67.428604, 130.17076,
        66.50486, 130.13356);
    ((GeneralPath) shape).lineTo(65.01496, 130.07356);
    ((GeneralPath) shape).lineTo(64.953415, 129.2284);
    ((GeneralPath) shape).lineTo(64.89187, 128.38324);
    ((GeneralPath) shape).lineTo(59.384068, 127.04344);
    ((GeneralPath) shape).curveTo(54.955967, 125.96634, 53.82797, 125.75414,
        53.62967, 125.960945);
    ((GeneralPath) shape).curveTo(53.33947, 126.26369, 52.535667, 128.90215,
        52.535667, 129.55194);
    ((GeneralPath) shape).curveTo(52.535667, 129.89348, 52.426228, 129.99228,
        52.07911, 129.96416);
    ((GeneralPath) shape).curveTo(51.828, 129.94386, 51.53124, 129.95146,
        51.41963, 129.98116);
    ((GeneralPath) shape).curveTo(51.037228, 130.08284, 34.27363, 130.07365,
        34.27363, 129.97215);
    ((GeneralPath) shape).curveTo(34.273624, 129.91615, 33.20073, 129.92836,
        31.889328, 129.99925);
    ((GeneralPath) shape).curveTo(30.577927, 130.07014, 28.500628, 130.06955,
        27.273027, 129.99825);
    ((GeneralPath) shape).lineTo(25.040928, 129.86803);
    ((GeneralPath) shape).lineTo(26.613527, 128.98895);
    ((GeneralPath) shape).curveTo(27.605137, 128.43466, 28.183628, 127.98545,
        28.179428, 127.773155);
    ((GeneralPath) shape).curveTo(28.167938, 127.19359, 26.466028, 124.399155,
        26.079227, 124.32465);
    ((GeneralPath) shape).curveTo(25.878077, 124.28596, 23.484827, 125.36526,
        20.760828, 126.72325);
    ((GeneralPath) shape).curveTo(16.865128, 128.66545, 15.808228, 129.27565,
        15.808228, 129.58266);
    ((GeneralPath) shape).curveTo(15.808228, 130.02493, 16.033747, 130.00726,
        9.853628, 130.04959);
    ((GeneralPath) shape).curveTo(7.862028, 130.06319, 6.157528, 130.02798,
        6.0658283, 129.97139);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(46.6749, 126.522);
    ((GeneralPath) shape).curveTo(47.13828, 124.592705, 47.143, 124.1452,
        46.70236, 123.9189);
    ((GeneralPath) shape).curveTo(46.50705, 123.81857, 44.909058, 123.3846,
        43.15136, 122.95454);
    ((GeneralPath) shape).curveTo(41.39366, 122.524475, 39.95586, 122.12397,
        39.95636, 122.064514);
    ((GeneralPath) shape).curveTo(39.956764, 122.00511, 40.91564, 121.47019,
        42.08696, 120.875916);
    ((GeneralPath) shape).curveTo(43.81156, 120.000916, 44.21616, 119.71142,
        44.21396, 119.35402);
    ((GeneralPath) shape).curveTo(44.209858, 118.68077, 42.635357, 115.97042,
        42.24826, 115.97042);
    ((GeneralPath) shape).curveTo(41.86114, 115.97042, 32.89426, 120.54102,
        32.45356, 120.96292);
    ((GeneralPath) shape).curveTo(32.19238, 121.213, 32.26161, 121.462944,
        33.0101, 122.97212);
    ((GeneralPath) shape).curveTo(33.74276, 124.449425, 33.93764, 124.695724,
        34.373703, 124.695724);
    ((GeneralPath) shape).curveTo(34.749283, 124.695724, 34.882473, 124.80328,
        34.882473, 125.10662);
    ((GeneralPath) shape).curveTo(34.882473, 125.39078, 35.054604, 125.554214,
        35.440495, 125.63643);
    ((GeneralPath) shape).curveTo(35.747406, 125.70183, 37.961693, 126.2836,
        40.361195, 126.92923);
    ((GeneralPath) shape).curveTo(42.760696, 127.57486, 45.080593, 128.08983,
        45.516594, 128.07343);
    ((GeneralPath) shape).lineTo(46.309315, 128.04373);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(28.7029, 122.514404);
    ((GeneralPath) shape).curveTo(28.8818, 121.87268, 29.11512, 121.064804,
        29.22138, 120.7191);
    ((GeneralPath) shape).curveTo(29.32764, 120.3734, 29.3619, 119.95332,
        29.29752, 119.78554);
    ((GeneralPath) shape).curveTo(29.218239, 119.578926, 27.44332, 119.03624,
        23.79722, 118.10374);
    ((GeneralPath) shape).curveTo(19.23962, 116.93813, 18.37392, 116.770134,
        18.15232, 117.00814);
    ((GeneralPath) shape).curveTo(18.00838, 117.16275, 17.69728, 118.01774,
        17.460972, 118.90814);
    ((GeneralPath) shape).curveTo(17.106112, 120.24524, 17.077732, 120.57344,
        17.297932, 120.79364);
    ((GeneralPath) shape).curveTo(17.566853, 121.06256, 27.089432, 123.63504,
        27.926931, 123.66494);
    ((GeneralPath) shape).curveTo(28.306921, 123.67854, 28.428972, 123.4976,
        28.703102, 122.51434);
    ((GeneralPath) shape).closePath();
    ((GeneralPath) shape).moveTo(55.6109, 113.8915);
    ((GeneralPath) shape).curveTo(59.5038, 111.8926, 60.4491, 111.3273,
        60.4466, 110.9999);
    ((GeneralPath) shape).curveTo(60.442, 110.39791, 58.95, 107.7623, 58.5726,
        107.6895);
    ((GeneralPath) shape).curveTo(58.1576, 107.6094, 48.7536, 112.443596,
        48.613403, 112.8091);
    ((GeneralPath) shape).curveTo(48.44319, 113.252655, 50.132603, 116.3761,
        50.5427, 116.3761);
    ((GeneralPath) shape).curveTo(50.66888, 116.3761, 52.9496, 115.257996,
        55.6109, 113.891396);
    ((GeneralPath) shape).closePath();
    // Sets the last colour. The paint is left set to it after this method returns, because only
    // the transform is restored below; paintIcon is unaffected because it paints on a copy.
    g.setPaint(new Color(4892887));
    // Fills the seventh layer last, so it covers every earlier layer wherever it paints. Along its
    // bottom near y 130 it skirts around a point at (88.8, 129.7), leaving the slanted region from
    // the earlier layers partly visible.
    g.fill(shape);

    // Puts back the transform saved at entry, dropping this method's scale so the caller's context
    // keeps the transform it had before. This has to be the last step: any fill after it would be
    // drawn in unscaled path units, at roughly a quarter of the intended size.
    g.setTransform(transformations.pop());
  }

  /**
   * Returns the X of the bounding box of the original SVG image.
   *
   * @return The X of the bounding box of the original SVG image.
   */
  public static int getOrigX() {
    // The offset of the original image. paintIcon shifts back by it after scaling.
    return 9;
  }

  /**
   * Returns the Y of the bounding box of the original SVG image.
   *
   * @return The Y of the bounding box of the original SVG image.
   */
  public static int getOrigY() {
    // Vertical counterpart of the offset above. paintIcon translates by minus this value after its
    // own scale but before paint's internal scale, so each unit here becomes coef pixels; at coef
    // 0.5, the upward shift is 4 pixels.
    return 8;
  }

  /**
   * Returns the width of the bounding box of the original SVG image.
   *
   * @return The width of the bounding box of the original SVG image.
   */
  public static int getOrigWidth() {
    // Reference width that paintIcon divides the requested width by; it is also the width field's
    // starting value. Example: a requested width of 393 gives coefX = 393 / 786 = 0.5.
    return 786;
  }

  /**
   * Returns the height of the bounding box of the original SVG image.
   *
   * @return The height of the bounding box of the original SVG image.
   */
  public static int getOrigHeight() {
    // Reference height for coefY and the height field's starting value. With both defaults, the
    // ratios are exactly 1, so only paint's internal scale and the offset shift apply. A requested
    // 393 by 393 gives coefY = 393 / 783 ≈ 0.502, larger than coefX, so the width ratio decides.
    return 783;
  }

  /** The current width of this resizable icon. */
  int width = getOrigWidth();

  /** The current height of this resizable icon. */
  int height = getOrigHeight();

  /**
   * Reports the requested height: the getOrigHeight value until setDimension changes it. This is
   * not necessarily the painted height, because paintIcon keeps the aspect ratio. At 393 by 393,
   * coef is 0.5, so the 783-unit reference box covers about 391.5 of the 393 reported pixels, and
   * the remaining sliver at the bottom is left unpainted.
   */
  @Override
  public int getIconHeight() {
    // Returns the field exactly as setDimension stored it, with no copy or check, so a stored zero
    // or negative height is reported unchanged.
    return height;
  }

  /**
   * Reports the requested width, 786 until setDimension changes it. After setDimension(new
   * Dimension(393, 393)) it returns 393, and there the painted reference box spans that full
   * width, because coefX is the smaller ratio.
   */
  @Override
  public int getIconWidth() {
    // Returns the width field unchanged; paintIcon reads the same field, so reported and requested
    // width always agree.
    return width;
  }

  /**
   * Overwrites both size fields for the next paintIcon call; nothing is drawn here, and the old
   * size is discarded. A null argument fails with a NullPointerException on the first field read,
   * before either field changes.
   */
  @Override
  public void setDimension(Dimension newDimension) {
    // Stored with no clamping. A width of 0 makes coefX 0, so coef is 0 and paintIcon scales
    // everything down to nothing visible.
    this.width = newDimension.width;
    // A negative height makes coefY negative, so the minimum is negative. Scaling by a negative
    // coef turns the drawing half a turn around (x, y), so it extends up and to the left of the
    // icon position instead of down and right.
    this.height = newDimension.height;
  }

  /**
   * Transforms compose so that the last one applied here acts first on each point. A point from
   * paint is shifted by minus the getOrig offset, multiplied by coef, then moved to (x, y).
   * Example at 393 by 393: coef is 0.5, so the point that paint scales to (367.66, 787.65) lands
   * at (x + 179.33, y + 389.83). The logo keeps its proportions and is aligned to the top-left
   * corner, with any spare space on the longer axis left empty.
   */
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Works on a copy, so the antialiasing hint, the translations, the scale and the paint colour
    // that paint leaves behind all stay off the caller's Graphics. The cast throws
    // ClassCastException if the supplied Graphics is not a Graphics2D.
    Graphics2D g2d = (Graphics2D) g.create();
    // Turns on antialiasing for the copy only, so the many curved edges are drawn smoothly instead
    // of with stair-stepped pixels; the caller's own hints stay as they were.
    g2d
        .setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
    // Moves the origin to the icon position first, so that the scale that follows grows the logo
    // away from (x, y) rather than away from the component's corner.
    g2d.translate(x, y);
    // Casts to double before dividing; integer division would truncate, so any width below 786
    // would give 0 and nothing would be drawn. Example: 393 / 786 is 0 in ints but 0.5 here.
    double coefX = (double) width / getOrigWidth();
    // Same double division for the height. Example: 393 / 783 ≈ 0.502; with int division this
    // would also truncate to 0 for any height below 783.
    double coefY = (double) height / getOrigHeight();
    // Taking the smaller ratio keeps the aspect ratio and makes the reference box fit inside the
    // requested size along both axes. Example: at 786 by 391.5 worth of request, that is 786 by
    // 391, coefX is 1 and coefY ≈ 0.4994, so coef ≈ 0.4994 and the logo is about 392.5 pixels
    // wide, with the rest of the width left empty.
    double coef = Math.min(coefX, coefY);
    // Applies one factor to both axes, so circles in the logo stay round regardless of how the
    // requested width and height differ.
    g2d.scale(coef, coef);
    // Comes after the scale, so the offset is taken in unscaled units and shrinks with the icon.
    // At coef 0.5 the logo moves 4.5 pixels left and 4 pixels up. Placing it before the scale
    // would shift by the full 9 and 8 pixels at every size.
    g2d.translate(-getOrigX(), -getOrigY());
    // Draws the seven layers through the combined transform; paint adds its own scale on top and
    // removes it again before returning.
    paint(g2d);
    // Releases the copy once drawing is done. It must follow paint, since drawing on a disposed
    // context has no effect, and the caller's Graphics keeps its own transform, hints and paint
    // throughout.
    g2d.dispose();
  }
}
