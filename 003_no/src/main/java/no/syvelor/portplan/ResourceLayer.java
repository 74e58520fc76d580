/*
 * Rebuilds the layer's graphic list from the drawings held in
 * ServerConnection.CUSTOM_MAP_GRAPHICS_LIST, keeping only drawings whose name maps to true in the
 * configure frame's visible map. Each kept drawing is turned into new screen graphics according to
 * its graphic class: Distance lines become dashed red lines with endpoint dots and a rotated metre
 * label, polylines and polygons are reprojected to pixel coordinates, points become plain or image
 * markers, and rectangles become closed labelled outlines. prepare calls updateContext, which
 * clears and refills the shared list, and then generates that list against the current projection.
 * calcRotationAngleInDegrees supplies the label angle along a polyline's longest segment. One
 * layer object is shared through getInstance.
 */
package no.syvelor.portplan;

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
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.layers.LabeledOMPoly;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Layer that draws the drawings made by user. This layer is not dependant
 * on a connection, i.e if no connection was made, drawings are still displayed.
 * Sources drawings from ServerConnection class.
 */
public class ResourceLayer extends OMGraphicHandlerLayer {
	/**
	 * Single shared layer, created on the first getInstance call.
	 */
	private static ResourceLayer theInstance;

	/**
	 * Creates the layer on the first call; later calls return the same object, so every caller
	 * works with one graphic list.
	 */
	public static ResourceLayer getInstance(){
	    if(theInstance==null)theInstance=new ResourceLayer();
	    return theInstance;
	}
	/**
	 * Should only be called by getInstance(). 
	 */
	private ResourceLayer() {
		// The list starts empty and is only filled by updateContext.
		setList(new OMGraphicList());
	}


    /**
     * Does nothing until the configure frame reports it is initialised, since every drawing's
     * visibility is looked up through that frame's instance.
     */
    private void updateContext() {
        if (!PortPlanConfigureFrame.IS_INSTANCE_INITIALISED) return;
        // Clearing first keeps repeated prepare calls from stacking duplicate graphics and drops
        // drawings no longer in the server map.
        getList().clear();
        Iterator customDrawingGraphicsIterator = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();
        //Here we loop over every drawing on this server.
        while (customDrawingGraphicsIterator.hasNext()) {
            FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(customDrawingGraphicsIterator.next());
            // A name missing from the visible map stays hidden; only an explicit true entry shows
            // the drawing.
            boolean shouldDrawObject = false;
            //The config frame has one entry for each unique object name.
            //Here we check if we should show this context
            if (PortPlanConfigureFrame.getInstance().getVisibleMap().containsKey(fde.getName())) {
                shouldDrawObject = PortPlanConfigureFrame.getInstance().getVisibleMap().get(fde.getName());
            }
            if (shouldDrawObject) {
                boolean drawObjectOn = true;
                if (drawObjectOn) {
                    // Apart from the Distance check, the graphic's class alone decides which
                    // branches below build graphics for it.
                    OMGraphic drawing = fde.getGraphic();
                    //DISTANCE
                    if (fde.getType().equals("Distance")) {
                        if (drawing instanceof OMLine) {
                            OMLine poly = (OMLine) drawing;
                            // getLL is read as start latitude, start longitude, end latitude, end
                            // longitude, both here and in the projected points below.
                            LatLonPoint startllp = new LatLonPoint.Double((poly.getLL()[0]), (poly.getLL()[1]));
                            LatLonPoint endllp = new LatLonPoint.Double(poly.getLL()[2], poly.getLL()[3]);
                            Point2D start = getProjection().forward((poly.getLL()[0]), (poly.getLL()[1]));
                            Point2D end = getProjection().forward(poly.getLL()[2], poly.getLL()[3]);
                            // The anonymous subclass turns on antialiasing before the normal line
                            // rendering.
                            OMLine theLine = new OMLine(poly.getLL()[0], poly.getLL()[1], poly.getLL()[2], poly.getLL()[3], 1) {
                                public void render(Graphics g) {
                                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                    super.render(g);
                                }
                            };
                            theLine.setLinePaint(Color.RED);
                            Length metersLength = Length.METER;
                            // The great-circle distance in radians is converted to metres and
                            // truncated; for example 0.0001 radians gives about 637 m.
                            int meters = (int) metersLength.fromRadians(startllp.distance(endllp));
                            String scaleText = meters + " m";
                            // The cast applies to the sum before halving, so with x values 100.6
                            // and 201.2 the sum 301.8 becomes 301 and the midpoint 150.
                            int pointX = ((int) (start.getX() + end.getX()) / 2);
                            int pointY = ((int) (start.getY() + end.getY()) / 2);
                            Point centerOfLine = new Point(pointX, pointY);
                            //convert to lat lon from this point
                            LatLonPoint tllp = getProjection().inverse(centerOfLine.x, centerOfLine.y);
                            OMText text = new OMText(tllp.getLatitude(), tllp.getLongitude(), scaleText, OMText.JUSTIFY_LEFT) {
                                public void render(Graphics g) {
                                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                                    super.render(g);
                                }
                            };
                            // Azimuth runs from start to end; due east (90) gives 0, and an
                            // azimuth of -135 gives -225, which the check below raises to -45.
                            int angle = ((int) Math.toDegrees(startllp.azimuth(endllp)) - 90);
                            //prevent the text from being drawn upside down
                            if (angle < -90) angle += 180;
                            // Small red dots of radius 2 mark both ends of the measured line.
                            OMPoint firstPoint = new OMPoint(poly.getLL()[0], poly.getLL()[1], 2);
                            firstPoint.setFillPaint(Color.RED);
                            firstPoint.setLinePaint(Color.RED);
                            OMPoint secondPoint = new OMPoint(poly.getLL()[2], poly.getLL()[3], 2);
                            secondPoint.setFillPaint(Color.RED);
                            secondPoint.setLinePaint(Color.RED);
                            getList().add(firstPoint);
                            getList().add(secondPoint);
                            text.setLinePaint(Color.BLACK);
                            text.setFont(ServerConnection.FONT);
                            text.setRotationAngle(Math.toRadians(angle));
                            // Dashed stroke of 10 pixels drawn and 5 pixels skipped, width 1.
                            Stroke thestroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10, 5}, 0);
                            getList().add(text);
                            theLine.setStroke(thestroke);
                            getList().add(theLine);
                        }
                    }
                    // The lat/lon array holds alternating latitude and longitude in radians; a
                    // polygon gets two extra slots for the repeated first vertex, so three
                    // vertices give an array of 6 and xys of 8.
                    if (drawing instanceof OMPoly) {
                        OMPoly poly = (OMPoly) drawing;
                        int[] xys = new int[poly.getLatLonArray().length];
                        //if its a polygon, we add an extra node at the end of the array to close the shape
                        if (poly.isPolygon()) {
                            xys = new int[poly.getLatLonArray().length + 2];
                        }
                        //convert these to xys because this is what is expected by OMPoly
                        int pointer = 0;
                        // k advances twice per pass, reading a latitude then its longitude, so the
                        // array is expected to have an even length.
                        for (int k = 0; k < poly.getLatLonArray().length; k++) {
                            float lat = (float) Math.toDegrees(poly.getLatLonArray()[k]);
                            k++;
                            float lon = (float) Math.toDegrees(poly.getLatLonArray()[k]);
                            Point2D point = getProjection().forward(lat, lon);
                            xys[pointer] = (int) point.getX();
                            pointer++;
                            xys[pointer] = (int) point.getY();
                            pointer++;
                        }
                        // After the loop pointer points at the first spare slot; copying x and y
                        // of the first vertex there closes the ring.
                        if (poly.isPolygon()) {
                            //for the polygon
                            xys[pointer] = xys[0];
                            pointer++;
                            xys[pointer] = xys[1];
                        }
                        if (poly.isPolygon()) {
                            // The new shape is built from pixel coordinates of the current
                            // projection, which is why updateContext rebuilds everything on each
                            // prepare instead of keeping earlier graphics.
                            LabeledOMPoly poly2 = new LabeledOMPoly(xys);
                            poly2.setIsPolygon(poly.isPolygon());
                            poly2.createPolygon();

                            Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{5, 5}, 0);
                            poly2.setStroke(dotted);

                            // Fill uses the drawing's fill colour at alpha 60 of 255 so the map
                            // stays visible underneath; the outline uses the same colour fully
                            // opaque.
                            Color fillPaint = new Color(
                                    drawing.getFillColor().getRed(),
                                    drawing.getFillColor().getGreen(),
                                    drawing.getFillColor().getBlue(),
                                    60);
                            poly2.setFillPaint(fillPaint);
                            poly2.setLinePaint(
                                    new Color(
                                            drawing.getFillColor().getRed(),
                                            drawing.getFillColor().getGreen(),
                                            drawing.getFillColor().getBlue()));
                            

                            poly2.setFont(ServerConnection.FONT);

                            poly2.setTextPaint(Color.BLACK);

                            // With icon drawing off the name is still set but painted fully
                            // transparent, so the label is invisible.
                            if (!PortPlanConfigureFrame.showIconDrawing()) {
                                poly2.setTextPaint(new Color(0, 0, 0, 0));
                            }

                            poly2.setText(fde.getName());
                            poly2.setLocateAtCenter(true);
                            
                            poly2.generate(getProjection());
                            getList().add(poly2);

                        } else {

                            // Open polylines only get a name label when icon drawing is on, and
                            // the label is a separate OMText rather than part of the line.
                            if (PortPlanConfigureFrame.showIconDrawing()) {

                                //the text is going to be placed on the longest line of this poly line
                                Point2D temp = null;
                                // Starting at -1 lets the first segment win even if its length is
                                // zero.
                                double currentDistance = -1;
                                Point2D textPoint = null;
                                double angle = 90;
                                // Finds the longest segment in screen pixels. textPoint is that
                                // segment's start point, and angle is its direction less 90
                                // degrees; if the name would be upside down it is turned half way
                                // round and starts from the segment's end, so it lies along it.
                                for (int j = 0; j < xys.length; j++) {
                                    int x = xys[j];
                                    j++;
                                    int y = xys[j];
                                    Point2D p = new Point2D.Double(x, y);
                                    if (temp != null) {
                                        double distance = temp.distance(p);
                                        if (distance > currentDistance) {
                                            currentDistance = distance;
                                            textPoint = temp;
                                            // For a segment from (0,0) to (10,0) the helper
                                            // returns 90, giving angle 0 and horizontal text; from
                                            // (10,0) to (0,0) it returns 270, giving 180, which is
                                            // turned to 0 with the text starting at (0,0).
                                            angle = calcRotationAngleInDegrees(temp, p) - 90;
                                            //prevent the text from being drawn upside down
                                            if (angle > 90 && angle < 270) {
                                                angle -= 180;
                                                textPoint = p;
                                            }
                                        }
                                    }
                                    temp = p;
                                }

                                // The chosen pixel is projected back to latitude and longitude so
                                // the OMText can be placed geographically.
                                LatLonPoint tllp = getProjection().inverse((int) textPoint.getX(), (int) textPoint.getY());
                                OMText text = new OMText(tllp.getLatitude(), tllp.getLongitude(), fde.getName(), OMText.JUSTIFY_LEFT) {
                                    // Turns on both text and shape antialiasing before the normal
                                    // text rendering.
                                    public synchronized void render(Graphics g) {
                                        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                                        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                                        super.render(g);
                                    }
                                };
                                text.setLinePaint(Color.BLACK);
                                text.setFont(ServerConnection.FONT);
                                text.setRotationAngle(Math.toRadians(angle));
                                getList().add(text);
                            }
                            // The open line is drawn dashed in the drawing's line colour, fully
                            // opaque and without fill, unlike the polygon branch, which uses the
                            // fill colour.
                            OMPoly poly2 = new OMPoly(xys);
                            poly2.setIsPolygon(poly.isPolygon());

                            Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{5, 5}, 0);
                            poly2.setStroke(dotted);

                            poly2.setLinePaint(
                                    new Color(
                                            drawing.getLineColor().getRed(),
                                            drawing.getLineColor().getGreen(),
                                            drawing.getLineColor().getBlue()));

                            getList().add(poly2);

                        }

                    }
                    //POINTS
                    if (drawing instanceof OMPoint) {
                        OMPoint point = (OMPoint) drawing;
                        boolean shouldDrawText = true;
                        // Markers are drawn with radius 5 at the original point's position.
                        OMPoint o = new OMPoint(point.getLat(), point.getLon(), 5);
                        BufferedImage bi;
                        // An entity carrying an image is shown as an image marker, and its type
                        // label is then left out.
                        if (fde.getImage() != null) {
                            shouldDrawText = false;
                            o = new OMPoint.Image(point.getLat(), point.getLon(), 5);
                            bi = fde.getImage();
                            ((OMPoint.Image) o).setImage(bi);
                        }
                        //copy the stroke from the original point
                        o.setStroke(point.getStroke());
                        // The label is the entity's type in upper case; it is only added when icon
                        // drawing is on and no image is shown.
                        OMText recText = new OMText(point.getLat(), point.getLon(), fde.getType().toUpperCase(), OMText.JUSTIFY_LEFT);
                        // The marker fill takes the drawing's fill colour with full opacity.
                        Color fillPaint = new Color(
                                    drawing.getFillColor().getRed(),
                                    drawing.getFillColor().getGreen(),
                                    drawing.getFillColor().getBlue());
                        o.setFillPaint(fillPaint);
                        getList().add(o);
                        if (PortPlanConfigureFrame.showIconDrawing() && shouldDrawText) {

                            getList().add(recText);
                        }

                    }
                    if (drawing instanceof OMRect) {
                        OMRect rectangle = (OMRect) drawing;
                        // Ten values hold five corners in pixels: north-west, north-east,
                        // south-east, south-west and north-west again to close the outline.
                        int[] xys = new int[10];
                        xys[0] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getWestLon()).getX();
                        xys[1] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getWestLon()).getY();
                        xys[2] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getEastLon()).getX();
                        xys[3] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getEastLon()).getY();
                        xys[4] = (int) getProjection().forward(rectangle.getSouthLat(), rectangle.getEastLon()).getX();
                        xys[5] = (int) getProjection().forward(rectangle.getSouthLat(), rectangle.getEastLon()).getY();
                        xys[6] = (int) getProjection().forward(rectangle.getSouthLat(), rectangle.getWestLon()).getX();
                        xys[7] = (int) getProjection().forward(rectangle.getSouthLat(), rectangle.getWestLon()).getY();
                        xys[8] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getWestLon()).getX();
                        xys[9] = (int) getProjection().forward(rectangle.getNorthLat(), rectangle.getWestLon()).getY();
                        LabeledOMPoly rectangle2 = new LabeledOMPoly(xys);

                        // Rectangles share the polygon styling: dashed width-2 outline, fill at
                        // alpha 60 and an opaque outline in the same colour.
                        Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{5, 5}, 0);
                        rectangle2.setStroke(dotted);
                        Color fillPaint = new Color(
                                    drawing.getFillColor().getRed(),
                                    drawing.getFillColor().getGreen(),
                                    drawing.getFillColor().getBlue(),
                                    60);
                        rectangle2.setFillPaint(fillPaint);
                        rectangle2.setLinePaint(
                                new Color(
                                            drawing.getFillColor().getRed(),
                                            drawing.getFillColor().getGreen(),
                                            drawing.getFillColor().getBlue()));
                        
                        rectangle2.setFont(ServerConnection.FONT);
                        rectangle2.setTextPaint(Color.BLACK);
                        // As for polygons, the name is hidden by painting it transparent when icon
                        // drawing is off.
                        if (!PortPlanConfigureFrame.showIconDrawing()) {
                            rectangle2.setTextPaint(new Color(0, 0, 0, 0));
                        }
                        rectangle2.setText(fde.getName());
                        // The name label is placed at the centre of the rectangle.
                        rectangle2.setLocateAtCenter(true);
                        rectangle2.generate(getProjection());
                        getList().add(rectangle2);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the drawings and projects them onto the current projection.
     */
    public OMGraphicList prepare() {
        // The list has to be rebuilt before generating, because the pixel-based shapes depend on
        // the projection in use now.
        updateContext();

        // Generating projects every graphic added above, including those placed by latitude and
        // longitude.
        getList().generate(getProjection());
        // The returned list is the layer's own list, which is cleared and refilled on the next
        // prepare.
        return getList();
    }

    /**
     * Calculate the angle between the two points
     *
     * @param centerPt The first point
     * @param targetPt The target point.
     * @return Angle in degrees. This is the angle from centerPt to targetPt.
     */
    public static double calcRotationAngleInDegrees(Point2D centerPt, Point2D targetPt) {
        // calculate the angle theta from the deltaY and deltaX values
        // (atan2 returns radians values from [-PI,PI])
        double theta = Math.atan2(targetPt.getY() - centerPt.getY(), targetPt.getX() - centerPt.getX());
        // rotate the theta angle clockwise by 90 degrees 
        //(this makes 0 point up)
        theta += Math.PI / 2.0;
        // convert the angle to degrees
        double angle = Math.toDegrees(theta);
        // keep angle range between 0 and 360
        if (angle < 0) {
            // Screen y grows downward, so the result runs clockwise from straight up: a target at
            // (10,0) from (0,0) gives 90, and one at (-10,-10) gives -45, raised here to 315.
            angle += 360.0;
        }
        // The value is always at least 0 and below 360; a target straight above the centre gives
        // exactly 0.
        return angle;
    }
}
