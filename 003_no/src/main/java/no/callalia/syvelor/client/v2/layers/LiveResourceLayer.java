/*
 * Builds this layer's map graphics from the shared custom map graphics held by ServerConnection.
 * It draws an entity only if its type is switched on in visibleMapGraphics, and skips the one
 * whose label matches the "resourcename" attribute of SyvelorV2.CURRENT_FREE_DRAWING.
 * updateContext copies each shown entity's line, polygon or polyline, point or rectangle into a
 * new styled graphic and tags it with attributes naming the resource and its entity. It then swaps
 * the new list in with setList and calls doPrepare, whose prepare generates the list for the
 * current projection. Callers change type visibility through the map from getVisibleMapGraphics,
 * then call updateContext to redraw.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMLine;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.omGraphics.OMRect;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * This is a layer for the custom resource graphics on the map whose types are marked as visible.
 *
 */

public class LiveResourceLayer extends OMGraphicHandlerLayer {

    /**
     * Maps an entity type to whether it is drawn. A type missing from the map counts as hidden.
     * The map object itself is handed out by getVisibleMapGraphics, so changes made there apply on
     * the next updateContext.
     */
    private HashMap<String, Boolean> visibleMapGraphics = new HashMap<String, Boolean>();

    public LiveResourceLayer() {
        // Starts with an empty list so that prepare has a list to generate before the first
        // updateContext.
        setList(new OMGraphicList());
    }

    @Override
    public String getName() {
        return "ResourceLayer";
    }

    /**
     * Rebuilds the layer from the custom map graphics whose types are visible, skipping the drawing currently being
     * edited.
     */
    public void updateContext() {
        // With no projection yet, nothing is rebuilt and the current list stays as it is.
        if (getProjection() == null) {
            return;
        }

        // New graphics are collected here and swapped in only at the end, so the layer never holds
        // a half-built set.
        OMGraphicList tempList = new OMGraphicList();

        Iterator customDrawingGraphicsIterator = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();
        while (customDrawingGraphicsIterator.hasNext()) {
            FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(customDrawingGraphicsIterator.next());
            boolean shouldDrawObject = false;
            if(visibleMapGraphics.containsKey(fde.getType())){
                shouldDrawObject = visibleMapGraphics.get(fde.getType());
            }

            if (shouldDrawObject) {
                // This label is compared with the edited drawing's "resourcename" attribute. For
                // example, name "Quay" and type "Polygon" give "Quay [Polygon]".
                String nameOfObject = fde.getName() + " [" + fde.getType() + "]";
                boolean drawObjectOnScreen = true;
                if (SyvelorV2.CURRENT_FREE_DRAWING != null && SyvelorV2.CURRENT_FREE_DRAWING.getAttributes() != null) {
                    if (SyvelorV2.CURRENT_FREE_DRAWING.getAttributes().containsKey("resourcename")) {
                        // When the current free drawing names this entity, the entity is left out,
                        // so the layer does not draw it alongside that drawing.
                        if (SyvelorV2.CURRENT_FREE_DRAWING.getAttributes().get("resourcename").equals(nameOfObject)) {
                            drawObjectOnScreen = false;
                        }
                    }
                }

                if (drawObjectOnScreen) {
                    OMGraphic drawing = fde.getGraphic();
                    // A "Distance" entity whose graphic is a line becomes a dashed red line. It
                    // gets a red dot at each end and a label with its length in metres at the
                    // midpoint. getLL holds lat1, lon1, lat2, lon2 in degrees.
                    if (fde.getType().equals("Distance") && drawing instanceof OMLine) {
                        OMLine poly = (OMLine) drawing;

                        LatLonPoint startllp = new LatLonPoint.Double(poly.getLL()[0], poly.getLL()[1]);
                        LatLonPoint endllp = new LatLonPoint.Double(poly.getLL()[2], poly.getLL()[3]);
                        OMLine theLine = new OMLine(startllp.getLatitude(), startllp.getLongitude(),
                                endllp.getLatitude(), endllp.getLongitude(), OMGraphic.LINETYPE_STRAIGHT);

                        Hashtable<Object, Object> map = new Hashtable<Object, Object>();
                        // The "distance" key marks this graphic as a distance line. Its value is
                        // empty.
                        map.put("distance", "");
                        map.put("resourcename", nameOfObject);
                        map.put("fde", fde);
                        map.put("fdegraphics", theLine);
                        theLine.setAttributes(map);
                        theLine.setLinePaint(Color.RED);

                        Length metersLength = Length.METER;
                        // distance gives the great-circle distance in radians, and fromRadians
                        // turns it into metres. The int cast drops the fraction, so 0.0001 rad,
                        // about 637.8 m, shows as "637 m".
                        int meters = (int) metersLength.fromRadians(startllp.distance(endllp));
                        String scaleText = meters + " m";
                        // The label position is the plain average of the two endpoints' degrees.
                        double pointX = (startllp.getLongitude() + endllp.getLongitude()) / 2;
                        double pointY = (startllp.getLatitude() + endllp.getLatitude()) / 2;
                        LatLonPoint centerOfLine = new LatLonPoint.Double(pointY, pointX);
                        // The anonymous subclass switches on text antialiasing before the normal
                        // render.
                        OMText text = new OMText(centerOfLine.getLatitude(), centerOfLine.getLongitude(), scaleText, OMText.JUSTIFY_LEFT) {
                            @Override
                            public void render(Graphics g) {
                                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                                super.render(g);
                            }
                        };

                        // azimuth is in radians from north in the range -π to π. Negative degrees
                        // get 180 added, so the text angle ends up between 0 and 180. For example,
                        // -30° becomes 150°, which turns the label along the same line.
                        int angle = (int) Math.toDegrees(startllp.azimuth(endllp));
                        if (angle < 0) {
                            angle += 180;
                        }


                        OMPoint firstPoint = new OMPoint(poly.getLL()[0], poly.getLL()[1], 2);
                        firstPoint.setFillPaint(Color.RED);
                        firstPoint.setLinePaint(Color.RED);
                        OMPoint secondPoint = new OMPoint(poly.getLL()[2], poly.getLL()[3], 2);
                        secondPoint.setFillPaint(Color.RED);
                        secondPoint.setLinePaint(Color.RED);
                        tempList.add(firstPoint);
                        tempList.add(secondPoint);

                        text.setLinePaint(Color.BLACK);
                        text.setFont(ServerConnection.FONT);
                        text.setRotationAngle(Math.toRadians(angle));
                        // The stroke keeps the original width and draws 10 pixels on and 5 off.
                        // The cast requires the source graphic to use a BasicStroke. Polygons and
                        // rectangles below use the same pattern.
                        Stroke thestroke = new BasicStroke(((BasicStroke) poly.getStroke()).getLineWidth(), BasicStroke
                                .CAP_BUTT, BasicStroke.JOIN_BEVEL, 5.0f, new float[]{10, 5}, 0.0f);

                        tempList.add(text);

                        theLine.setStroke(thestroke);
                        tempList.add(theLine);
                    } else if (drawing instanceof OMPoly) {
                        OMPoly poly = (OMPoly) drawing;

                        Point2D prevPoint = null;
                        Vector<Point2D[]> aPointList = new Vector<Point2D[]>();
                        int count = 0;
                        double lat, lon;
                        double[] ll = new double[poly.getLatLonArray().length];
                        int pointer = 0;
                        for (int k = 0; k < poly.getLatLonArray().length; k++) {
                            lat = Math.toDegrees(poly.getLatLonArray()[k]);
                            k++;
                            lon = Math.toDegrees(poly.getLatLonArray()[k]);
                            Point2D p = getProjection().forward(lat, lon);
                            ll[pointer] = lat;
                            pointer++;
                            ll[pointer] = lon;
                            pointer++;

                            if (count != 0) {
                                aPointList.add(new Point2D[]{prevPoint, p});
                            }

                            prevPoint = p;
                            count++;
                        }
                        // new Color(r, g, b) is opaque, so any alpha in the source color is
                        // dropped. For a polyline the line color is used instead and applied as
                        // line paint below, while a polygon keeps the source's fill paint.
                        Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(),
                                drawing.getFillColor().getBlue());
                        if (!poly.isPolygon()) {
                            fillPaint = new Color(drawing.getLineColor().getRed(), drawing.getLineColor().getGreen(),
                                    drawing.getLineColor().getBlue());
                        }
                        // The copy keeps the points and the polygon flag of the source but uses
                        // the dashed stroke.
                        OMPoly poly2 = new OMPoly(ll, OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
                        Hashtable<Object, Object> map = new Hashtable<Object, Object>();
                        map.put("resourcename", nameOfObject);
                        map.put("fde", fde);
                        map.put("fdegraphics", poly2);
                        poly2.setAttributes(map);

                        poly2.setIsPolygon(poly.isPolygon());
                        Stroke dotted = new BasicStroke(((BasicStroke) poly.getStroke()).getLineWidth(), BasicStroke
                                .CAP_BUTT, BasicStroke.JOIN_BEVEL, 5.0f, new float[]{10, 5}, 0.0f);
                        poly2.setStroke(dotted);
                        if (!poly.isPolygon()) {
                            poly2.setLinePaint(fillPaint);
                        } else {
                            poly2.setFillPaint(drawing.getFillPaint());
                        }
                        tempList.add(poly2);
                    } else if (drawing instanceof OMPoint) {
                        OMPoint point = (OMPoint) drawing;
                        // A point becomes an image marker at the same position with radius 5.
                        OMPoint.Image point2 = new OMPoint.Image(point.getLat(), point.getLon(), 5);
                        Hashtable<Object, Object> map = new Hashtable<Object, Object>();
                        map.put("resourcename", nameOfObject);
                        point2.setAttributes(map);
                        // The entity's own image is used when present. Otherwise a fallback icon
                        // is loaded from the classpath, which must exist at that path or loading
                        // fails.
                        if (fde.getImage() != null) {
                            BufferedImage bi = fde.getImage();

                            point2.setImage(bi);

                        } else {
                            String file = "/images/resourceicons/unknown.png";
                            point2.setImage(new ImageIcon(this.getClass().getResource(file)).getImage());

                        }
                        point2.setStroke(point.getStroke());
                        AISEntity dummyRectangleText = new AISEntity(11);
                        dummyRectangleText.setName(fde.getName().toUpperCase() + " [" + fde.getType().toUpperCase() + "]");
                        dummyRectangleText.setLatitude(((int) (point.getLat() * (60 * 10000))));
                        dummyRectangleText.setLongitude(((int) (point.getLon() * (60 * 10000))));
                        Color fillPaint = new Color(drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(),
                                drawing.getFillColor().getBlue());
                        point2.setFillPaint(fillPaint);

                        tempList.add(point2);
                        if (point2.getAttributes() == null) {
                            point2.setAttributes(new Hashtable<Object, Object>());
                        }

                        // These entries are added after the marker is already in tempList. That is
                        // fine because the list holds the same object.
                        point2.getAttributes().put("fde", fde);
                        point2.getAttributes().put("fdegraphics", point2);

                        // For a "bay point" entity, matched ignoring case, every property whose
                        // key contains "Baysplit" lists bays. Each valid bay adds a yellow "BP"
                        // marker and a straight line from the point to that bay. These extra
                        // graphics carry no attributes.
                        if (fde.getType().equalsIgnoreCase("bay point")) {
                            Iterator it = fde.getProperties().keySet().iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                if (key.contains("Baysplit")) {
                                    String splitValue = fde.getProperties().get(key);

                                    // Bays are separated by '&', and each is written "lat-lon".
                                    // For example, "60.1-5.3&60.2--5.4" yields (60.1, 5.3) and
                                    // (60.2, -5.4): in the second bay the split falls on the first
                                    // '-', and the next '-' stays as the sign.
                                    String[] splitData = splitValue.split("&");

                                    for (String aBay : splitData) {
                                        if (aBay.contains("-")) {
                                            String[] ll = aBay.split("(?<=[^-])-");
                                            // Only a '-' following a character other than '-' splits,
                                            // so a minus sign on either coordinate stays with its
                                            // number; anything not splitting into exactly two parts,
                                            // or with a part that is not a number, is skipped.
                                            if (ll.length == 2) {
                                                double bLat;
                                                double bLon;
                                                try {
                                                    bLat = Double.parseDouble(ll[0]);
                                                    bLon = Double.parseDouble(ll[1]);
                                                } catch (NumberFormatException e) {
                                                    continue;
                                                }

                                                // This constructor sets no radius, unlike the main
                                                // marker's radius of 5.
                                                OMPoint.Image sBayPoint = new OMPoint.Image(bLat, bLon);
                                                sBayPoint.setImage(ServerConnection.createImageForResource("BP",
                                                        Color.YELLOW));
                                                tempList.add(sBayPoint);
                                                OMLine fromToLine = new OMLine(point.getLat(), point.getLon(), bLat,
                                                        bLon, OMGraphic.LINETYPE_STRAIGHT);
                                                tempList.add(fromToLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (drawing instanceof OMRect) {
                        // The rectangle copy keeps the corners and fill color of the source and
                        // gets the dashed stroke.
                        OMRect rectangle = (OMRect) drawing;
                        OMRect rectangle2 = new OMRect(rectangle.getNorthLat(), rectangle.getWestLon(), rectangle
                                .getSouthLat(), rectangle.getEastLon(), OMGraphic.LINETYPE_STRAIGHT);
                        Hashtable<Object, Object> map = new Hashtable<Object, Object>();
                        map.put("resourcename", nameOfObject);
                        map.put("fde", fde);
                        map.put("fdegraphics", rectangle2);
                        rectangle2.setAttributes(map);
                        rectangle2.setFillPaint(rectangle.getFillColor());
                        Stroke dotted = new BasicStroke(((BasicStroke) rectangle.getStroke()).getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5.0f, new float[]{10, 5}, 0.0f);
                        rectangle2.setStroke(dotted);

                        tempList.add(rectangle2);
                    }
                }
            }
        }
        // Replaces the whole list, so graphics for hidden types or removed entities disappear.
        setList(tempList);

        // The new list still has to be projected, and doPrepare leads to prepare doing that.
        doPrepare();
    }

    /**
     * Projects every graphic in the current list with the layer's projection and returns that same
     * list for rendering. OMGraphicHandlerLayer calls this through doPrepare.
     */
    public OMGraphicList prepare() {
        getList().generate(getProjection());
        return getList();

    }

    /**
     * Returns the map itself, not a copy, so callers edit visibility directly. A change shows only
     * after updateContext runs again.
     */
    public HashMap<String, Boolean> getVisibleMapGraphics() {
        return visibleMapGraphics;
    }
}
