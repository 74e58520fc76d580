/*
 * Turns the shared free-drawing registry and the frame's registered ping results into one OpenMap
 * graphic list, then decides at paint time which graphics show. updateContext empties and rebuilds
 * the list, giving every graphic a "resourcetype" attribute. prepare reads that attribute to set
 * visibility from the frame's visible map, then projects the list. Both methods are synchronized
 * on the layer, so a rebuild and a prepare cannot interleave on the list. Distance labels are
 * placed with the projection current at rebuild time, so their position matches the view that
 * existed when updateContext last ran.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMCircle;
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
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.PingResult;
import no.callalia.syvelor.client.v2.guicomponents.FleetHistoryFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/*
 * A layer that visualize fleetHistory data using OMGraphics
 * Also visualizes distance measurement and custom overlays from map
 */

public class FleetHistoryResourceLayer extends OMGraphicHandlerLayer {

    /**
     * Both methods call getList() without a null check, so a list must exist from construction on.
     */
    public FleetHistoryResourceLayer() {
    	// Initiate with an empty list
        setList(new OMGraphicList());
    }

    /**
     * Runs when OpenMap asks the layer for graphics to draw; it only toggles visibility and
     * projects, so nothing is added or removed here.
     */
    @Override
    public synchronized OMGraphicList prepare() {
        for (OMGraphic graphic : getList()) {
        	// Ugly check for pingresult type since it needs to ignore visibility-handling
            String resourceType = graphic.getAttributes().getOrDefault("resourcetype", "notdefined").toString();
        	boolean showGraphics = false;
        	if (resourceType.equals("pingresult")) {
        		showGraphics = true;
        	} else {
        		// A type with no entry in the visible map is hidden; a value that is present must
        		// be a Boolean or the cast throws.
        		showGraphics = (boolean) FleetHistoryFrame.getInstance().getVisibleMap().getOrDefault (resourceType, false);
        	}
            graphic.setVisible (showGraphics);
        }
        // Projects every graphic, hidden ones included, into screen coordinates for the current
        // view; graphics added by updateContext have no screen shape until this runs.
        getList().generate(getProjection());
        return getList();
    }
    
    /**
     * Only the styled copies built here go into the list, never the registry's own graphics.
     * Drawings that match none of the cases below, such as an OMLine whose type is not "Distance",
     * add nothing.
     */
    public synchronized void updateContext() {
    	// Three steps. Clear the current list, then check custom drawings, then ping results
    	getList().clear();

    	Iterator<Long> customDrawingGraphicsIterator = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();
    	while(customDrawingGraphicsIterator.hasNext()){
    		FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(customDrawingGraphicsIterator.next());
    		OMGraphic drawing = fde.getGraphic();

    		// Special treatment for Distance custom drawing (show metrics etc)
    		if (fde.getType().equals("Distance") && drawing instanceof OMLine) {
    			OMLine poly = (OMLine) drawing;
				// The OMLine's lat/lon array holds the start latitude and longitude at indices 0
				// and 1, and the end at 2 and 3.
				LatLonPoint startllp = new LatLonPoint.Double(poly.getLL()[0], poly.getLL()[1]);
				LatLonPoint endllp = new LatLonPoint.Double(poly.getLL()[2], poly.getLL()[3]);

    			Point2D start = getProjection().forward(poly.getLL()[0], poly.getLL()[1]);
    			Point2D end = getProjection().forward(poly.getLL()[2], poly.getLL()[3]);
    			
    			OMLine theLine = new OMLine(
    					startllp.getLatitude(), startllp.getLongitude(), 
    					endllp.getLatitude(), endllp.getLongitude(), OMLine.LINETYPE_STRAIGHT);
                theLine.setAttributes (new HashMap<>());		
    			theLine.getAttributes().put("resourcetype", "Distance");
                theLine.setLinePaint (Color.RED);
				Length metersLength = Length.METER;
				// distance gives the great-circle angle in radians, and fromRadians turns it into
				// meters. The int cast truncates, so 1234.9 m is shown as "1234 m".
				int meters = (int) (metersLength.fromRadians (startllp.distance (endllp)));
				String scaleText = meters + " m";
				// The midpoint is taken in screen pixels and mapped back to lat/lon, so the label
				// sits at the visual middle of the line. The sum is truncated before halving: x
				// values 100.6 and 301.2 give 401 / 2 = 200.
				int pointX = ((int) (start.getX () + end.getX ())) / 2;
				int pointY = ((int) (start.getY () + end.getY ())) / 2;
				LatLonPoint centerOfLineLatLon = getProjection ().inverse(new Point(pointX, pointY));

				// Rendering the text at the center of the line as well
				OMText text = new OMText (centerOfLineLatLon.getLatitude (), centerOfLineLatLon.getLongitude (), scaleText,
						OMText.JUSTIFY_LEFT) {
					public void render(Graphics g) {
						((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
								RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
						super.render(g);
					};
				};
			    // A due-east line (azimuth 90°) gives angle 0, a horizontal label. A due-west line
			    // (azimuth -90°) gives -180, which the next line lifts to 0, so the text still
			    // reads left to right.
			    int angle = (int) Math.toDegrees(startllp.azimuth (endllp)) - 90; // point upwards and rotate to fit
			    if (angle < -90) angle += 180; // ...but don't end up upside down
				
				OMPoint firstPoint = new OMPoint (startllp.getLatitude (), startllp.getLongitude (), 2);
				firstPoint.setFillPaint (Color.RED);
				firstPoint.setLinePaint (Color.RED);
				OMPoint secondPoint = new OMPoint (endllp.getLatitude (), endllp.getLongitude (), 2);
				secondPoint.setFillPaint (Color.RED);
				secondPoint.setLinePaint (Color.RED);

				firstPoint.setAttributes(new HashMap<>());
				secondPoint.setAttributes(new HashMap<>());
				firstPoint.getAttributes().put("resourcetype", "Distance");
				secondPoint.getAttributes().put("resourcetype", "Distance");

		        getList().add (firstPoint);							
				getList().add (secondPoint);
				text.setLinePaint (Color.BLACK);
				text.setFont (ServerConnection.FONT);
				text.setRotationAngle(Math.toRadians(angle));
				text.setAttributes(new HashMap<>());
				text.getAttributes().put("resourcetype", "Distance");
				// Dash pattern is 10 pixels drawn and 5 skipped, starting at phase 0; the same
				// pattern is used for every dashed outline in this layer.
				Stroke thestroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] {10, 5}, 0);
				getList().add (text);
				theLine.setStroke(thestroke);
				getList().add (theLine);
    		}
    		
    		// Special treatment for individually configured multi-point polys, with or without filled color
    		if (drawing instanceof OMPoly) {
    			OMPoly poly = (OMPoly) drawing;
    			// The copy's array has the same length as the source's interleaved lat/lon pairs.
    			// Each value is converted from radians to degrees before it is handed to the new
    			// OMPoly.
    			double[] latLons = new double[poly.getLatLonArray().length];

    			// Converting from radians to degrees
    			for (int k = 0; k < poly.getLatLonArray().length; k++) {
    		        latLons[k] = Math.toDegrees(poly.getLatLonArray()[k]);
    			}
        		// new Color(r, g, b) drops the alpha channel, so this colour is opaque. It is
        		// applied only to open polylines, where the line colour replaces the fill colour.
        		// Closed polygons take the original fill paint, alpha included, further down.
        		Color fillPaint = new Color (drawing.getFillColor().getRed(), drawing.getFillColor().getGreen(), drawing.getFillColor().getBlue());
    			if (!poly.isPolygon ()) {
        			fillPaint = new Color (drawing.getLineColor().getRed(), drawing.getLineColor().getGreen(), drawing.getLineColor().getBlue());
    			}
    			OMPoly graphic = new OMPoly(latLons, 0, OMPoly.LINETYPE_STRAIGHT) {
    				public void render(Graphics g) {
    					Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
    					map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    					((Graphics2D) g).addRenderingHints(map);
    					super.render(g);
    				}
    			};
    			graphic.setAttributes (new HashMap<>());
    			graphic.getAttributes ().put("resourcetype", fde.getType ());
    			graphic.setIsPolygon (poly.isPolygon());

    			if (!poly.isPolygon ()) {
                	graphic.setLinePaint(fillPaint);
    			} else {
    				graphic.setFillPaint(drawing.getFillPaint ());
    			}
    			// Keeps the source stroke's width but makes it dashed; the source stroke must be a
    			// BasicStroke or the cast throws.
    			Stroke thestroke = new BasicStroke(((BasicStroke) (poly.getStroke ())).getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] {10, 5}, 0);
    			graphic.setStroke(thestroke);
    			getList().add(graphic);
    			// Skips the point and rectangle checks below, since this drawing has been handled.
    			continue;
    		}

    		// Special treatment for individually configured image-drawings only one point
    		if (drawing instanceof OMPoint) {
    			OMPoint point = (OMPoint) drawing;
    			// A drawing with an image shows that image; otherwise the marker is a green oval
    			// of radius 5 drawn with the source point's stroke.
    			OMPoint.Image graphic = new OMPoint.Image(point.getLat (), point.getLon (), 5);
    			if (fde.getImage () != null) {
    				BufferedImage bi = fde.getImage ();
    				graphic.setImage (bi);
    			} else {
    				graphic.setOval(true);
    				graphic.setStroke(point.getStroke ());
    				graphic.setFillPaint (Color.GREEN);
    			}
    			graphic.setAttributes (new HashMap<>());
    			graphic.getAttributes ().put("resourcetype", fde.getType ());
    			getList().add(graphic);

    			// Special case - waypoints that connected to individual baysplits
    			if (fde.getType ().equalsIgnoreCase ("Bay Point") 
    					|| fde.getType ().equalsIgnoreCase ("Bay Point HSV")) {
    				AISEntity mal = FleetHistoryFrame.getInstance().getOwnVessel();
        			if (mal != null) {        				
        				if (FleetHistoryFrame.getInstance().isWarningZones()) {
        					// The sum of getA and getB is used as the vessel length in meters for
        					// every zone radius below.
        					float lengthOfVessel = mal.getA() +mal.getB();

    	    				// With a length of 100 and a multiplier of 2: zone0 = 100 * 2 / 2 =
    	    				// 100, zone1 = 100 + 50 = 150, and zone2 = 100 + 100 + 50 = 250
    	    				// meters.
    	    				float zone0 = lengthOfVessel * FleetHistoryFrame.getInstance().getCrewZoneMultiplier() / 2.0f; // distance meters from bay point
    	    				float zone1 = zone0 + lengthOfVessel / 2.0f;
    	    				float zone2 = zone0 + lengthOfVessel + lengthOfVessel / 2.0f;
        			        // Any property whose key contains "Baysplit" holds an "&"-separated
        			        // list of "lat-lon" entries. Each valid entry gets its own zones, a
        			        // yellow "BP" marker and a line back to the base point.
        			        Iterator<String> it = fde.getProperties().keySet().iterator();
        			         
        			        boolean foundASplit = false;
        			        while ( it.hasNext() ) {						
        			        	String key = it.next();
        			        	if (key.contains ("Baysplit")) {
        			        		foundASplit = true;
        			        		String splitValue = fde.getProperties ().get (key);
        			        		String[] splitData = splitValue.split ("&");
        			        		for (String aBay : splitData) {
        			        			// Only a '-' following a character other than '-' splits, so a
        			        			// minus sign stays with its number. Entries that do not split
        			        			// into exactly two numbers are skipped.
        			        			if (aBay.contains ("-")) {
        			        				// "59.92--10.70" splits into "59.92" and "-10.70",
        			        				// because the second '-' follows a '-'. "-59.9-10.7"
        			        				// splits into "-59.9" and "10.7", because a leading
        			        				// '-' has no character before it.
        			        				String[] ll = aBay.split ("(?<=[^-])-");
        			        				if (ll.length == 2) {
        			        					// For split bays, the warning zones are placed on the split point
        			        					double bLat;
        			        					double bLon;
        			        					try {
        			        						bLat = Double.parseDouble (ll[0]);
        			        						bLon = Double.parseDouble (ll[1]);
        			        					} catch (NumberFormatException e) {
        			        						// Moves on to the next "&" entry and leaves the
        			        						// graphics already added in place.
        			        						continue;
        			        					}
        			        					addWarningZonesToPoint (bLat, bLon, zone0, zone1, zone2, fde.getType ());
        			        					OMPoint.Image sBayPoint = new OMPoint.Image(bLat, bLon);
    		    		        				sBayPoint.setImage (ServerConnection.createImageForResource ("BP", Color.YELLOW));
    		    		        				sBayPoint.setAttributes (new HashMap<>());
    		    		        				sBayPoint.getAttributes ().put("resourcetype", fde.getType ());
    		    		        				getList().add(sBayPoint);
    		    		        				// From the base bay point to the split point
        			        					OMLine fromToLine = new OMLine(point.getLat (), point.getLon (), bLat, bLon, OMLine.LINETYPE_STRAIGHT);
        			        					fromToLine.setAttributes (new HashMap<>());
        			        					fromToLine.getAttributes().put("resourcetype", fde.getType ());
        			        					getList().add (fromToLine);
        			        				}
        			        			}
        			        		}
        			        	}
        			        }
        			        // foundASplit is set by the key alone. A Baysplit property whose
        			        // entries all fail to parse still counts, and then no warning zones
        			        // are drawn at all.
        			        if (!foundASplit) {
        			        	// If we found no split, add warning zones on the point itself
        			        	addWarningZonesToPoint (point.getLat(), point.getLon(), zone0, zone1, zone2, fde.getType ());
        			        }
        				}

    					// Crew maneuvering zone
        				if (FleetHistoryFrame.getInstance().isCrewManuever()) {
    	    				// Radius is in nautical miles, unlike the meter-based warning zones.
    	    				// This circle is centred on the base point even when the bay has
    	    				// splits, and its toggle is independent of the warning-zone toggle.
    	    				OMCircle circle1 = new OMCircle(point.getLat(), point.getLon(), FleetHistoryFrame.getInstance().getCrewManeuverDistance(), Length.NM) {
    	    					public void render(Graphics g) {
    	    						Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
    	    						map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	    						((Graphics2D) g).addRenderingHints(map);
    	    						super.render(g);
    	    					}
    	    				};
    	    				circle1.setLinePaint(Color.BLACK);

    	    				Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT,
    	    						BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
    	    				circle1.setStroke(dotted);
    	    				circle1.setAttributes (new HashMap<>());
    	    				circle1.getAttributes ().put("resourcetype", fde.getType()); 						
    	    				getList().add(circle1);
        				}

    					// Passenger arrival zone
        				if (FleetHistoryFrame.getInstance().isPassengerArrival()) {
    	    				// Same construction as the crew circle, but with the passenger arrival
    	    				// distance as its radius in nautical miles and a separate toggle.
    	    				OMCircle circle1 = new OMCircle(point.getLat(), point.getLon(), FleetHistoryFrame.getInstance().getPassengerArrivalDistance(), Length.NM) {
    	    					public void render(Graphics g) {
    	    						Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
    	    						map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	    						((Graphics2D) g).addRenderingHints(map);
    	    						super.render(g);
    	    					}
    	    				};
    	    				circle1.setLinePaint(Color.BLACK);
    	    				Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT,
    	    						BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
    	    				circle1.setStroke(dotted);
    	    				circle1.setAttributes (new HashMap<>());
    	    				circle1.getAttributes ().put("resourcetype", fde.getType()); 						
    	    				getList().add(circle1);
        				}
        			}
    			}
    			continue;
    		}
    		
			// Special treatment for individually configured rectangles
    		if (drawing instanceof OMRect) {
    			OMRect rectangle = (OMRect) drawing;
    			// Copies the corner latitudes and longitudes of the source rectangle into a new
    			// straight-edged rectangle.
    			OMRect graphic = new OMRect(rectangle.getNorthLat(), rectangle.getWestLon(), rectangle.getSouthLat(), rectangle.getEastLon(), OMRect.LINETYPE_STRAIGHT);

    			graphic.setStroke (rectangle.getStroke ());
    			graphic.setFillPaint (rectangle.getFillColor ());
    			graphic.setAttributes (new HashMap<>());
    			graphic.getAttributes ().put("resourcetype", fde.getType());
        		// The stroke set above is replaced here, so the copy ends up dashed and keeps the
        		// source width; the source stroke must be a BasicStroke.
        		Stroke thestroke = new BasicStroke(((BasicStroke) (rectangle.getStroke ())).getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[] {10, 5}, 0);

    			graphic.setStroke(thestroke);
    			getList().add(graphic);
    			continue;
    		}    		
    	} // Finished going through fde-objects
    	
    	// Then going through ping results
    	HashMap<String, PingResult> pResMap = new HashMap<String, PingResult>(FleetHistoryFrame.getInstance()
				.getRegisteredPingResults());
		Iterator<String> iter = pResMap.keySet().iterator();
		// Coordinates are rounded down to three decimals to snap each ping into a 0.001-degree cell.
		// For example, 59.91372 becomes 59.913.
		DecimalFormat threeDecimals = new DecimalFormat("###0.000");
		threeDecimals.setRoundingMode(RoundingMode.FLOOR);
		while (iter.hasNext()) {

			PingResult pRes = pResMap.get(iter.next());
			// The comma-to-dot replacement covers locales that format with a decimal comma, which
			// Double.parseDouble would reject. FLOOR rounds toward negative infinity, so -10.7535
			// becomes -10.754 and the point still lies inside the cell.
			double latKey = Double.parseDouble(threeDecimals.format(pRes.getLat()).replace(",", "."));
			double lonKey = Double.parseDouble(threeDecimals.format(pRes.getLon()).replace(",", "."));

			// The cell spans from the floored corner to 0.001 degrees north and east, so every
			// ping snapped to the same key draws over the same square.
			OMRect rec = new OMRect(latKey, lonKey, latKey + 0.001d, lonKey + 0.001d, OMRect.LINETYPE_STRAIGHT);

			// A one-pixel black dot marks the exact, unsnapped position inside the cell.
			OMPoint omp = new OMPoint(pRes.getLat(), pRes.getLon(), 1);
			omp.setFillPaint(Color.BLACK);

			// Results 0, 25, 50, 75 and 100 run from red to green at alpha 150 of 255. Any other
			// value gets an opaque blue.
			int alpha = 150;
			if (pRes.getResult() == 0) {
				rec.setFillPaint(new Color(255, 0, 0, alpha));
			} else if (pRes.getResult() == 25) {
				rec.setFillPaint(new Color(255, 128, 64, alpha));
			} else if (pRes.getResult() == 50) {
				rec.setFillPaint(new Color(255, 255, 0, alpha));
			} else if (pRes.getResult() == 75) {
				rec.setFillPaint(new Color((181), (230), 29, alpha));
			} else if (pRes.getResult() == 100) {
				rec.setFillPaint(new Color(0, 255, 0, alpha));
			} else {
				rec.setFillPaint(Color.blue);
			}

        	// Marking ping results with own attribute - important to avoid visibility-handling
			rec.setAttributes (new HashMap<>());
			rec.getAttributes ().put("resourcetype", "pingresult");
        	omp.setAttributes (new HashMap<>());
        	omp.getAttributes ().put("resourcetype", "pingresult");

			getList().add(rec);
			getList().add(omp);
		}
    }

	/**
	 * Adds three concentric circles with radii in meters, filled red, orange and green at alpha
	 * 80. Each circle is tagged with the caller's type so prepare hides or shows them together
	 * with their bay point.
	 */
	private void addWarningZonesToPoint(double lat, double lon, float zone0, float zone1, float zone2, String type) {
		OMCircle circle1 = new OMCircle(lat, lon, zone0, Length.METER) {
			public void render(Graphics g) {
				Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
				map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				((Graphics2D) g).addRenderingHints(map);
				super.render(g);
			}
		};
		circle1.setFillPaint(new Color(255, 0, 0, 80));
		circle1.setLinePaint(Color.BLACK);
		// One dotted stroke object is shared by all three circles.
		Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
		circle1.setStroke(dotted);
		OMCircle circle2 = new OMCircle(lat, lon, zone1, Length.METER) {
			public void render(Graphics g) {
				Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
				map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				((Graphics2D) g).addRenderingHints(map);
				super.render(g);
			}
		};
		circle2.setFillPaint(new Color(255, 128, 0, 80));
		circle2.setLinePaint(Color.BLACK);
		circle2.setStroke(dotted);
		OMCircle circle3 = new OMCircle(lat, lon, zone2, Length.METER) {
			public void render(Graphics g) {
				Map<RenderingHints.Key, Object> map = new HashMap<RenderingHints.Key, Object>();
				map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				((Graphics2D) g).addRenderingHints(map);
				super.render(g);
			}
		};
		circle3.setFillPaint(new Color(0, 255, 0, 80));
		circle3.setLinePaint(Color.BLACK);
		circle3.setStroke(dotted);
		circle1.setAttributes (new HashMap<>());					
		circle2.setAttributes (new HashMap<>());					
		circle3.setAttributes (new HashMap<>());
		circle1.getAttributes ().put("resourcetype", type);
		circle2.getAttributes ().put("resourcetype", type);
		circle3.getAttributes ().put("resourcetype", type);
		getList().add(circle1);
		getList().add(circle2);
		getList().add(circle3);
	}
}
