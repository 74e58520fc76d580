/*
 * Draws a port plan on an OpenMap layer: the vessel of the plan being edited, the vessels of the
 * other current plans, and the plan's berth area, and decides whether the edited plan may be
 * saved. A projection change stores the projection and calls update, which calls doPrepare; the
 * layer's prepare override then runs updateContext, which builds a fresh graphic list and swaps it
 * in with setList. Each vessel is looked up in the known or virtual vessel maps, copied, sized
 * from metadata, and placed at the plan's position and heading. It is then drawn in screen pixels,
 * either as a fixed-size triangle or as a hull scaled by pixelPerMeter. The same pixel outlines
 * become JTS polygons that test overlap with other plans and containment in the area, and the
 * result enables or disables the save button.
 */
package no.syvelor.portplan;

import static no.callalia.syvelor.client.v2.network.ServerConnection.COLOR_NEIGHBOUR_VESSEL;
import static no.callalia.syvelor.client.v2.network.ServerConnection.KNOWN_VESSELS;
import static no.callalia.syvelor.client.v2.network.ServerConnection.KNOWN_VESSELS_META;
import static no.callalia.syvelor.client.v2.network.ServerConnection.VIRTUAL_VESSELS;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;
import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.util.AffineTransformation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.entities.Property;
import no.callalia.syvelor.client.v2.layers.LabeledOMPoly;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortPlanLayer extends OMGraphicHandlerLayer {

	/**
	 * Refilled on each updateContext with the edited plan first, then every other plan that was
	 * drawn; getListOfVisiblePlans hands out this same list.
	 */
	private final ArrayList<PortPlanEntity> visiblePlans;
	private final GeometryFactory factory;
	/**
	 * Screen pixels per ground meter along the top edge of the map. It stays -1 until
	 * updateContext runs with a current plan, so the scaled shape builders give sensible sizes
	 * only after that.
	 */
	private double pixelPerMeter=-1;

	private static PortPlanLayer theInstance;

	/**
	 * Created on the first call and returned on every later call, so all users share one layer and
	 * one visiblePlans list.
	 */
	public static PortPlanLayer getInstance() {
		if (theInstance == null)
			theInstance = new PortPlanLayer();
		return theInstance;
	}

	private PortPlanLayer() {
		visiblePlans = new ArrayList<PortPlanEntity>();
		factory = new GeometryFactory();
		// Starts with an empty list so getList is never null before the first prepare.
		setList(new OMGraphicList());
	}

	public String getName() {
		return "PORTPLANLAYER";
	}

	/**
	 * The flag is ignored; every call asks for a new prepare pass.
	 */
	public void update(boolean checkIfLayerIsWorking) {
		doPrepare();
	}
	
	private AISEntity copy(AISEntity ais) {
		return ais.clone();
	}

	/**
	 * Returns a copy of the vessel with its dimensions (A, B, C, D) and name replaced by any
	 * "vessel information" metadata for its user ID. Integer.parseInt throws NumberFormatException
	 * if a stored A, B, C or D value is not a whole number.
	 */
	private AISEntity getUpdated(AISEntity ais) {
		if (!KNOWN_VESSELS_META.containsKey(ais.getUserID())) {
			return copy(ais);
		}
		// The setters below and the callers' plan position change the copy, not the instance
		// held in KNOWN_VESSELS or VIRTUAL_VESSELS.
		ais = copy(ais);

		int a = ais.getA();
		int b = ais.getB();
		int c = ais.getC();
		int d = ais.getD();
		String name = ais.getName();

		// Category and key are matched ignoring case, and a later property with the same key
		// overwrites an earlier one, so the last matching entry wins.
		for (Property pro : KNOWN_VESSELS_META.get(ais.getUserID())) {
			if (pro.getCategory().equalsIgnoreCase("vessel information")
					&& pro.getKey().equalsIgnoreCase("a"))
				a = Integer.parseInt(pro.getValue());
			if (pro.getCategory().equalsIgnoreCase("vessel information")
					&& pro.getKey().equalsIgnoreCase("b"))
				b = Integer.parseInt(pro.getValue());
			if (pro.getCategory().equalsIgnoreCase("vessel information")
					&& pro.getKey().equalsIgnoreCase("c"))
				c = Integer.parseInt(pro.getValue());
			if (pro.getCategory().equalsIgnoreCase("vessel information")
					&& pro.getKey().equalsIgnoreCase("d"))
				d = Integer.parseInt(pro.getValue());
			if (pro.getCategory().equalsIgnoreCase("vessel information")
					&& pro.getKey().equalsIgnoreCase("name"))
				name = pro.getValue();
		}

		ais.setABCD(a, b, c, d);
		ais.setName(name);

		return ais;
	}

	/**
	 * Rebuilds every graphic for the current plan and recomputes whether saving is allowed. With
	 * no current plan it shows an empty list and leaves pixelPerMeter and the save button as they
	 * were.
	 */
	public void updateContext() {
		boolean isAllowedToSave = true;
		visiblePlans.clear();
		OMGraphicList temp = new OMGraphicList();
		if (PortPlanConfigureFrame.getCurrentPlan() == null) {
			setList(temp);
			getList().generate(getProjection());
			return;
		}

		// Pixel width divided by the ground length of the top edge, measured from the upper-left
		// corner to the point at the same latitude and the lower-right longitude. Example: 1000 px
		// over a 2000 m edge gives 0.5 px/m, so a 100 m vessel is 50 px long.
		pixelPerMeter = getProjection().getWidth()
				/Length.METER.fromRadians(getProjection().getUpperLeft()
						.distance(new LatLonPoint.Double(getProjection().getUpperLeft().getY(),getProjection().getLowerRight().getX())));

		AISEntity current = null;
		// Fallback when the MMSI is in neither map: a bare entity carrying only the MMSI. The
		// known vessels map is checked before the virtual one.
		current = new AISEntity(
				PortPlanConfigureFrame.getCurrentPlan().getMmsi());
		if (KNOWN_VESSELS.containsKey(PortPlanConfigureFrame.getCurrentPlan().getMmsi())) {
			current = KNOWN_VESSELS.get(PortPlanConfigureFrame.getCurrentPlan().getMmsi());
		} else if (VIRTUAL_VESSELS.containsKey(PortPlanConfigureFrame.getCurrentPlan().getMmsi())) {
			current = VIRTUAL_VESSELS.get(PortPlanConfigureFrame.getCurrentPlan().getMmsi());
		}
		current = getUpdated(current); // Update vessel size etc.
		// Degrees times 600000 gives the AIS unit of 1/10000 minute, truncated by the int cast.
		// Example: 60.4 degrees gives 36240000.
		current.setLatitude((int) (PortPlanConfigureFrame
				.getCurrentPlan().getLat() * 600000));
		current.setLongitude((int) (PortPlanConfigureFrame
				.getCurrentPlan().getLon() * 600000));
		// The plan shows the vessel moored, so speed is forced to zero and the heading comes from
		// the plan, not from live data.
		current.setSpeedOverGround(0);
		current.setHeading((int) PortPlanConfigureFrame.getCurrentPlan()
				.getHeading());

		visiblePlans.add(PortPlanConfigureFrame.getCurrentPlan());
		// True when A+B or C+D is zero. The fixed-size triangle and a name-only label are then
		// used; otherwise the hull is scaled from the four dimensions and HVSC markers may be
		// added.
		boolean lengtAndBeamIsAvailable = current.getA() + current.getB() == 0
				|| current.getC() + current.getD() == 0;
		int[] xys = lengtAndBeamIsAvailable ? getXYPointsOfVesselNonScaled(current) :
			getXYPointsOfPolygonScaled(current);
		if(!lengtAndBeamIsAvailable && KNOWN_VESSELS_META.containsKey(PortPlanConfigureFrame.getCurrentPlan().getMmsi())){
			for (Property p : KNOWN_VESSELS_META
					.get(PortPlanConfigureFrame.getCurrentPlan().getMmsi())) {

				// Unlike the dimension lookup above, this category and these keys are compared
				// case-sensitively.
				if (p.getCategory().equals("Vessel UI")) {
					if (p.getKey().equals("HVSC_S")) {
						int metersFromStern = Integer.parseInt(p.getValue());
						// The straight-cornered outline lists its points as front, front-left,
						// rear-left, rear-right, front-right, then the front repeated. Pairs 4,5
						// and 6,7 are therefore the rear-left and rear-right corners.
						int[] t = getXYCoordinatesScaled(current);
						int heading = current.getHeading();
						// In AIS, heading 511 means not available, so the course over ground, kept
						// in tenths of a degree, is used instead.
						if (heading == 511) {
							heading = current.getCOG() / 10;
						}
						// Angle heading-90 in getPoint moves along the bow direction on screen.
						// Example: heading 0 gives angle -90, cos 0 and sin -1, so the point moves
						// straight up; 30 m at 0.5 px/m moves it 15 px from the corner.
						java.awt.geom.Point2D.Double thePoint = getPoint(new java.awt.geom.Point2D.Double(t[6],t[7]), heading-90, metersFromStern*pixelPerMeter);
						OMPoint pt = new OMPoint((int) thePoint.x, (int) thePoint.y, 5);
						pt.setOval(true);
						pt.setFillPaint(Color.WHITE);
						temp.add(pt);
					}
					if (p.getKey().equals("HVSC_P")) {
						int metersFromStern = Integer.parseInt(p.getValue());
						int[] t = getXYCoordinatesScaled(current);
						int heading = current.getHeading();
						if (heading == 511) {
							heading = current.getCOG() / 10;
						}
						// The P key uses the rear corner on the side built toward negative x
						// before rotation, while the S key uses the opposite one.
						java.awt.geom.Point2D.Double thePoint = getPoint(new java.awt.geom.Point2D.Double(t[4],t[5]), heading-90, metersFromStern*pixelPerMeter);
						OMPoint pt = new OMPoint((int) thePoint.x, (int) thePoint.y, 5);
						pt.setOval(true);
						pt.setFillPaint(Color.WHITE);
						temp.add(pt);
					}
				}
			}
		}
		// With dimensions the label gets a second line holding the length, width and maximum
		// draught separated by "x".
		String textInsideVessel = lengtAndBeamIsAvailable ? current
				.getName()
				: current.getName() + "\n" + current.getLength() + "x"
						+ current.getWidth() + "x"
						+ current.getMaxDraught();
		LabeledOMPoly polygonOfVessel = new LabeledOMPoly(xys);
		polygonOfVessel.createPolygon();
		polygonOfVessel.setAttributes(new Hashtable<>());
		polygonOfVessel.getAttributes().put("id",
				PortPlanConfigureFrame.getCurrentPlan().getIdOfPlan());

		// A pixel-space JTS copy of the drawn outline, used for the overlap and area tests. It
		// needs xys to be a closed ring, which both shape builders provide.
		Polygon planedMath = factory
				.createPolygon(convertToPointList(xys));

		polygonOfVessel.setFont(new Font("SansSerif", Font.PLAIN, 24));
		int[] data = getWidthFromFrontToBack(current);
		// The label box is sized to the vessel's projected length and beam, so the text is laid
		// out within the hull.
		polygonOfVessel.setText(textInsideVessel, data[0], data[1]);
		polygonOfVessel.setTextPaint(Color.BLACK);
		polygonOfVessel.setLocateAtCenter(true);
		// Folds the angle so the text is never drawn upside down. Example: heading 270 gives 180,
		// which the second test turns to 0; heading 350 gives 260, then 80; heading 0 gives -90.
		long angleOfText = current.getHeading();
		angleOfText -= 90;
		if (angleOfText > 180)
			angleOfText -= 180;
		if (angleOfText >= 90 && angleOfText <= 180)
			angleOfText -= 180;
		polygonOfVessel.setRotationAngle(Math.toRadians(angleOfText));

		// In move mode the edited vessel gets a 2 px stroke and a red outline.
		if (PortPlanConfigureFrame.getInstance().readyForMoveVessel())
			polygonOfVessel.setStroke(new BasicStroke(2));
		// Translucent red by default; a failed overlap or area check below replaces it with opaque
		// red.
		polygonOfVessel.setFillPaint(new Color(255, 0, 0, 70));

		if (PortPlanConfigureFrame.getInstance().readyForMoveVessel())
			polygonOfVessel.setLinePaint(Color.RED);

		
		
		polygonOfVessel.generate(getProjection());
	
		// Only when vessel drawing is on are the edited vessel and the other plans drawn. With it
		// off, no overlap check runs, and only the area check can block saving.
		if(PortPlanConfigureFrame.showVesselDrawing()){
			temp.add(polygonOfVessel);	
		}
	
		
		// The label is hidden by painting it fully transparent rather than removing it.
		if (!PortPlanConfigureFrame.showIconDrawing())
			polygonOfVessel.setTextPaint(new Color(0, 0, 0, 0));

		if(PortPlanConfigureFrame.showVesselDrawing()){
		
			Iterator iter = PortPlanConfigureFrame.getInstance()
				.getMapOfCurrentPlans().keySet().iterator();
		while (iter.hasNext()) {
			
			PortPlanEntity ppe = PortPlanConfigureFrame
					.getInstance().getMapOfCurrentPlans().get(iter.next());
			// Skips the edited plan itself, so only other plans are drawn and tested against it.
			if (ppe.getIdOfPlan() != PortPlanConfigureFrame.getCurrentPlan()
					.getIdOfPlan()) {
				AISEntity interract = new AISEntity(ppe.getMmsi());
				if (KNOWN_VESSELS.containsKey(ppe.getMmsi()))
					interract = KNOWN_VESSELS.get(ppe.getMmsi());
				else if (VIRTUAL_VESSELS.containsKey(ppe.getMmsi()))
					interract = VIRTUAL_VESSELS.get(ppe.getMmsi());
				// Each neighbour goes through the same copy, resize and reposition steps as the
				// edited vessel, so both outlines are built in the same way.
				interract = getUpdated(interract); // Update vessel size etc.
				interract.setLatitude((int) (ppe.getLat() * 600000));
				interract.setLongitude((int) (ppe.getLon() * 600000));
				interract.setSpeedOverGround(0);
				interract.setHeading((int) ppe.getHeading());
				boolean lengtAndBeamIsAvailableForIVessel = interract.getA()
						+ interract.getB() == 0
						|| interract.getC() + interract.getD() == 0;
				xys = lengtAndBeamIsAvailableForIVessel ? getXYPointsOfVesselNonScaled(interract) :
					getXYPointsOfPolygonScaled(interract);
				String textInsideInterractVessel = lengtAndBeamIsAvailableForIVessel ? interract
						.getName()
						: interract.getName() + "\n" + interract.getLength()
								+ "x" + interract.getWidth() + "x"
								+ interract.getMaxDraught();
				LabeledOMPoly polygonOfPlannedVessel;
				polygonOfPlannedVessel = new LabeledOMPoly(
						xys);
				polygonOfPlannedVessel
						.setAttributes(new Hashtable<>());
				polygonOfPlannedVessel.getAttributes().put("id",
						ppe.getIdOfPlan());
				
				polygonOfPlannedVessel.createPolygon();
				Polygon planedOtherMath = factory
						.createPolygon(convertToPointList(xys));
				visiblePlans.add(ppe);
				polygonOfPlannedVessel.setFont(new Font("SansSerif",
						Font.PLAIN, 24));
				int[] data2 = getWidthFromFrontToBack(interract);
				polygonOfPlannedVessel.setText(textInsideInterractVessel, data2[0],data2[1]);
				polygonOfPlannedVessel.setTextPaint(Color.BLACK);
				polygonOfPlannedVessel.setLocateAtCenter(true);

				if (!PortPlanConfigureFrame.showIconDrawing())
					polygonOfPlannedVessel.setTextPaint(new Color(0, 0, 0, 0));
				long angleOfTextInterract = interract.getHeading();
				angleOfTextInterract -= 90;
				if (angleOfTextInterract > 180)
					angleOfTextInterract -= 180;
				if (angleOfTextInterract >= 90 && angleOfTextInterract <= 180)
					angleOfTextInterract -= 180;
				polygonOfPlannedVessel.setRotationAngle(Math
						.toRadians(angleOfTextInterract));
				polygonOfPlannedVessel.setFillPaint(COLOR_NEIGHBOUR_VESSEL);
				polygonOfPlannedVessel.setFillPaint(new Color(255, 0, 0, 70));

				polygonOfPlannedVessel.generate(getProjection());

				// JTS intersects is also true when the outlines only touch at the boundary, so
				// touching counts as overlap.
				if (planedOtherMath.intersects(planedMath)) {
					polygonOfVessel.setFillPaint(Color.RED);
					isAllowedToSave = false;
				}

				temp.add(polygonOfPlannedVessel);

			}
			}
		}
		PortPlanConfigureFrame.getCurrentPlan().getBay().getName();
		PortPlanConfigureFrame.getCurrentPlan().getBay().getGroup();
		AreaEntity loc = PortPlanConfigureFrame.getCurrentPlan().getBay();
		// The berth area comes from the plan's bay. Its fill defaults to translucent black and
		// takes its group's colour from the planner's colour map when one is present.
		LabeledOMPoly area = new LabeledOMPoly(loc.getCoordinates(), 0, 1);
		area.setAttributes(new Hashtable<>());

		area.createPolygon();
		area.setFillPaint(new Color(0, 0, 0, 80));

		if (PortPlannerFrame
				.getInstance().getColorMap().containsKey(loc.getGroup())) {
			Color c = PortPlannerFrame.getInstance()
					.getColorMap().get(loc.getGroup());
			area.setFillPaint(new Color(c.getRed(), c.getGreen(), c.getBlue(),
					80));
		}

		area.setLinePaint(Color.BLACK);
		// Dashed outline: 10 px drawn, 5 px gap.
		Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 5, new float[] { 10, 5 }, 0);
		area.setStroke(dotted);
		area.setFont(new Font("SansSerif", Font.BOLD, 16));
		area.setTextPaint(Color.GRAY);

		Polygon areaMathPolygon;
		// Any failure while building or testing the area polygon is printed and skipped. The area
		// is then not drawn, and the containment check cannot block saving.
		try {
			areaMathPolygon = factory.createPolygon(convertToPointList(loc
					.getCoordinates()));

			area.setText(loc.getName());
			area.setLocateAtCenter(true);

			// JTS contains fails if any part of the vessel lies outside the area, but touching the
			// boundary from inside is allowed.
			if (PortPlanConfigureFrame.lockVesselInsideArea()
					&& !areaMathPolygon.contains(planedMath)) {
				polygonOfVessel.setFillPaint(Color.RED);
				isAllowedToSave = false;
			}

			if (!PortPlanConfigureFrame.showIconDrawing())
				area.setTextPaint(new Color(0, 0, 0, 0));

			if(PortPlanConfigureFrame.showPortAreaDrawing()){
				temp.add(area);	
			}
		
		} catch (Exception e) {
			System.out.println("Error with polygon " + loc.getName());
			e.printStackTrace();
		}
		// The anonymous Runnable needs a final copy. updateContext may run away from the event
		// dispatch thread, so the button is set directly only when already on it and is otherwise
		// queued with invokeLater.
		final boolean allowed = isAllowedToSave;
		if(SwingUtilities.isEventDispatchThread()){
			PortPlanConfigureFrame.getInstance().setEnabledSaveButton(allowed);
		}else{
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					PortPlanConfigureFrame.getInstance().setEnabledSaveButton(allowed);
					
				}
			});
		}
		

		// The new list replaces the old one only after every check, so a half-built list is never
		// installed.
		setList(temp);

	}
	
	/**
	 * Prints the ground distance in meters between two hard-coded positions; no layer method calls
	 * it.
	 */
	public static void main(String[] args){
		double dist = new LatLonPoint.Double(60.402732849121094,5.315361976623535).distance(new LatLonPoint.Float(60.4027f,5.31536f));
		Length meters = Length.METER; 
		System.out.println(meters.fromRadians(dist));
	}

	/**
	 * updateContext installs the new list, and generate then projects it with the current
	 * projection before returning it to the layer.
	 */
	public OMGraphicList prepare() {
		updateContext();
		getList().generate(getProjection());
		return getList();
	}
	

	public void projectionChanged(ProjectionEvent pe) {
		// The projection must be stored before update, because pixelPerMeter and every forward
		// call read getProjection.
		setProjection(pe.getProjection());
		update(true);
	}

	/**
	 * Turns x, y pairs into JTS coordinates without adding a closing point, so the caller must
	 * pass a closed ring. An odd-length array throws ArrayIndexOutOfBoundsException on the last
	 * pair.
	 */
	private Coordinate[] convertToPointList(int[] xy) {
		Coordinate[] list = new Coordinate[xy.length / 2];
		int count = 0;
		for (int i = 0; i < xy.length; i++) {
			int x = xy[i];
			i++;
			int y = xy[i];
			list[count] = new Coordinate(x, y);
			count++;
		}
		return list;
	}

	/**
	 * Reads pairs of latitude, longitude values and projects each pair to screen x, y using the
	 * current projection. The first point is repeated at the end to close the ring.
	 */
	private Coordinate[] convertToPointList(double[] ll) {
		// One extra slot holds the copy of the first point. Like the int version, it needs an
		// even-length array.
		Coordinate[] list = new Coordinate[ll.length / 2 + 1];
		int count = 0;
		for (int i = 0; i < ll.length; i++) {
			double lat = ll[i];
			i++;
			double lon = ll[i];
			Point2D point = getProjection().forward(lat, lon);
			list[count] = new Coordinate(point.getX(), point.getY());
			count++;
		}
		list[count] = list[0];
		return list;
	}

	/**
	 * True when any part of the vessel's outline falls on the visible map rectangle, using the
	 * same choice of triangle or scaled hull as updateContext.
	 */
	public boolean isInCurrentMapProjection(AISEntity interract) {

		// The screen rectangle in pixels, closed by repeating the origin as the fifth point.
		Coordinate[] screenCoordinate = new Coordinate[5];
		screenCoordinate[0] = new Coordinate(0, 0);
		screenCoordinate[1] = new Coordinate(getProjection().getWidth(), 0);
		screenCoordinate[2] = new Coordinate(getProjection().getWidth(),
				getProjection().getHeight());
		screenCoordinate[3] = new Coordinate(0, getProjection().getHeight());
		screenCoordinate[4] = new Coordinate(0, 0);
		Polygon screenPolygon = factory.createPolygon(screenCoordinate);
		int[] xy_l = null;
		if (interract.getA() + interract.getB() != 0
				&& interract.getC() + interract.getD() != 0) {
			xy_l = getXYPointsOfPolygonScaled(interract);
		} else {
			int heading = interract.getHeading();
			if (heading == 511) {
				heading = interract.getCOG() / 10;
			}

			xy_l = getXYPointsOfVesselNonScaled(interract);
		}

		Coordinate[] pointPlannedList = convertToPointList(xy_l);
		Polygon planedOtherMath = factory.createPolygon(pointPlannedList);

		if (screenPolygon.contains(planedOtherMath)
				|| planedOtherMath.intersects(screenPolygon))
			return true;
		else
			return false;

	}

	// on-screen length (bow to stern) and width of the vessel, in pixels
	private int[] getWidthFromFrontToBack(AISEntity ais){
		Length lengde = Length.METER;
		// Converts from 1/10000 minute back to degrees, the inverse of the factor 600000 used when
		// the plan position is set.
		float lat = (new Float(ais.getLatitude()) / 10000f) / 60f; //600000
		float lon = (new Float(ais.getLongitude()) / 10000f) / 60f; //600000

		LatLonPoint gps = new LatLonPoint.Double(lat, lon);
		
		int heading = ais.getHeading();
		if(heading==511)
			heading = ais.getCOG()/10;
		
		LatLonPoint gps_center = null;
		// Shifts the reported position sideways to the middle of the beam. Example: C 4 and D 10
		// give width 7 and delta 3, so the point moves 3 m toward heading+90; C 10 and D 4 move it
		// 3 m toward heading-90. (C+D)/2 is integer division, so C 3 and D 10 give delta 3, not
		// 3.5.
		if (ais.getC() < ais.getD()) {
			int width = (ais.getC() + ais.getD()) / 2;
			float delta = width - ais.getC();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading() + 90));
		} else {
			int width = (ais.getC() + ais.getD()) / 2;
			float delta = width - ais.getD();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading() - 90));
		}
		LatLonPoint front_p = gps_center.getPoint(lengde.toRadians(ais.getA()),
				(float) Math.toRadians(heading));
		
		LatLonPoint back = gps_center.getPoint(lengde.toRadians(ais.getB()),
				(float) Math.toRadians(heading - 180));
		
		// Half the beam each way from the centre, again integer-divided before conversion to
		// radians.
		LatLonPoint right = gps_center.getPoint(lengde.toRadians((ais.getC()+ais.getD())/2), (float) Math.toRadians(heading+90));
		LatLonPoint left = gps_center.getPoint(lengde.toRadians((ais.getC()+ais.getD())/2), (float) Math.toRadians(heading-90));
		
		Point2D front_p_ = getProjection().forward(front_p.getLatitude(), front_p.getLongitude());
		Point2D back_ = getProjection().forward(back.getLatitude(),back.getLongitude());
		Point2D r = getProjection().forward(right.getLatitude(), right.getLongitude());
		Point2D l = getProjection().forward(left.getLatitude(), left.getLongitude());
		// Returns length then beam in whole pixels, truncated by the int casts.
		return new int[]{(int)front_p_.distance(back_),(int)r.distance(l)};
	}
	// screen x/y of a fixed-size vessel symbol, rotated to the vessel heading
	private int[] getXYPointsOfVesselNonScaled(AISEntity ais) {

		double scaling = 100;
		// Symbol size follows screen DPI, not the map scale. Example: with SYSTEM_DPI 96, l is 13
		// and w is 5 pixels.
		double l = (int) (14 * (ServerConnection.SYSTEM_DPI/scaling)); // Length
		double w = (int) (6 * (ServerConnection.SYSTEM_DPI/scaling)); // Width
		float lat = ais.getLatitude() / 600000f;
		float lon = ais.getLongitude() / 600000f;
		java.awt.geom.Point2D p = getProjection().forward(lat, lon);
		int x = (int) p.getX();
		int y = (int) p.getY();

		int heading = ais.getHeading();
		if (heading == 511) {
			heading = ais.getCOG() / 10;
		}
		// build the shape pointing north, rotate it afterwards
		int trueHeading = heading;
		// The shape is built pointing north (course 0) and rotated by the real heading afterwards.
		heading = 0;
		double course = Math.toRadians(heading);
		// With course 0, x is unchanged and y moves down by l/2, so the base sits half a length
		// behind the position. Example: l 13 moves y down 6.
		x -= (int) (Math.sin(course) * l / 2);
		y += (int) (Math.cos(course) * l / 2);
		
		// The tip extends w/0.9 past the length. With l 13 and w 5, the tip is 18 px above the
		// base, which is 10 px wide.
		double bow = 0.9;
		int[] points = new int[8];
		points[0] = x + (int) (Math.sin(course) * (l + (w / bow))); // x2
		points[1] = y - (int) (Math.cos(course) * (l + (w / bow))); // y2
		points[2] = x + (int) (Math.sin(course - Math.PI / 2) * w); // x3
		points[3] = y - (int) (Math.cos(course - Math.PI / 2) * w); // y3
		points[4] = x + (int) (Math.sin(course + Math.PI / 2) * w); // x4
		points[5] = y - (int) (Math.cos(course + Math.PI / 2) * w); // y4
		// Repeating the tip closes the ring, so convertToPointList can pass these four points
		// straight to createPolygon.
		points[6] = x + (int) (Math.sin(course) * (l + (w / bow))); // x2
		points[7] = y - (int) (Math.cos(course) * (l + (w / bow))); // y2

		

		// rotate geometry coordinates. define original points and theirs
		// coresponding postions after transformation.
		java.awt.Point[] originalPoints = new java.awt.Point[4];
		originalPoints[0] = new java.awt.Point(points[0], points[1]);
		originalPoints[1] = new java.awt.Point(points[2], points[3]);
		originalPoints[2] = new java.awt.Point(points[4], points[5]);
		originalPoints[3] = new java.awt.Point(points[6], points[7]);
		java.awt.Point[] storePoints = new java.awt.Point[4];
		storePoints[0] = new java.awt.Point(points[0], points[1]);
		storePoints[1] = new java.awt.Point(points[2], points[3]);
		storePoints[2] = new java.awt.Point(points[4], points[5]);
		storePoints[3] = new java.awt.Point(points[6], points[7]);
		// define new affine transformation matrix
		AffineTransform affineTransform = AffineTransform
				.getRotateInstance(Math.toRadians(trueHeading), (int) p.getX(), (int) p.getY());
		// get points after transformation by using original points and output
		// the storePoints.
		affineTransform.transform(originalPoints, 0, storePoints, 0,
				originalPoints.length);

		int count = 0;
		for (int i = 0; i < storePoints.length; i++) {
			java.awt.Point store = storePoints[i];
			points[count] = store.x;
			count++;
			points[count] = store.y;
			count++;
		}

		return points;
	}

	/**
	 * Builds a hull outline in pixels: straight sides, a curved bow and a flattened stern curve,
	 * drawn pointing north around the beam-centred position and then rotated by the heading. Sizes
	 * come from A, B, C, D and getWidth times pixelPerMeter.
	 */
	private int[] getXYPointsOfPolygonScaled(AISEntity ais) {

		Length lengde = Length.METER;
		float lat = (ais.getLatitude() / 10000f) / 60f; //600000
		float lon = (ais.getLongitude() / 10000f) / 60f; //600000

		LatLonPoint gps = new LatLonPoint.Double(lat, lon);
		
		LatLonPoint gps_center = null;
		if(ais.getC()<ais.getD()){
			int width = (ais.getC()+ais.getD())/2;
			float delta = width - ais.getC();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading()+90));
		}else{
			int width = (ais.getC()+ais.getD())/2;
			float delta = width - ais.getD();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading()-90));
		}
		int heading = ais.getHeading();
		if(heading==511)
			heading = ais.getCOG()/10;

		// rotate geometry coordinates. define original points and theirs corresponding postions after transformation.
		int trueHeading = heading;
		heading = 0;
		
		// Depends on pixelPerMeter already set by updateContext.
		double w = ais.getWidth() * pixelPerMeter; // pixel per meter 
		Point2D gpsPoint_ = getProjection().forward(gps_center.getLatitude(), gps_center.getLongitude());
		java.awt.geom.Point2D.Double gpsPoint = 
				new java.awt.geom.Point2D.Double(gpsPoint_.getX(),gpsPoint_.getY());
		
		// Integer division before widening: A+B of 101 gives 50, not 50.5.
		double halflength = (ais.getA()+ais.getB())/2;
		
		double sternSize = (w/8.0);
		
		// With heading 0, getPoint angle -90 points up (bow), -270 points down (stern), -180
		// points left and 0 points right. Example: A 80 and B 20 at 0.5 px/m put the bow tip 40 px
		// above the position and the stern point 10 px below it.
		java.awt.geom.Point2D.Double newFrontPoint = getPoint(gpsPoint, heading-90, ais.getA() * pixelPerMeter);
		java.awt.geom.Point2D.Double newRearPoint = getPoint(gpsPoint, heading-270, ais.getB() * pixelPerMeter);	
		
		// The length midpoint, found by walking back from the bow; with A 80 and B 20 it lies 15
		// px above the position.
		java.awt.geom.Point2D.Double newCenterPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontPoint.x,newFrontPoint.y), heading-270, ((ais.getA()+ais.getB())/2.0) * pixelPerMeter);
		java.awt.geom.Point2D.Double newLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newCenterPoint.x,newCenterPoint.y), heading-180, ((ais.getC()+ais.getD())/2.0) * pixelPerMeter);		
		// The straight side stops two thirds of the half length ahead of the midpoint. With
		// halflength 50 at 0.5 px/m, that is 16.7 px, and the bow curve takes the rest.
		java.awt.geom.Point2D.Double newFrontLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newLeftPoint.x,newLeftPoint.y), heading-90,(halflength - (halflength/3))*pixelPerMeter);
		// The rear corners stop sternSize short of the full half length, leaving room for the
		// stern curve.
		java.awt.geom.Point2D.Double newRearLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newLeftPoint.x,newLeftPoint.y), heading-270,halflength * pixelPerMeter - sternSize);
		
		java.awt.geom.Point2D.Double newFrontRightPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontLeftPoint.x,newFrontLeftPoint.y), heading,w);
		java.awt.geom.Point2D.Double newRightPoint = getPoint(new java.awt.geom.Point2D.Double(newCenterPoint.x,newCenterPoint.y), heading,((ais.getC()+ais.getD())/2.0) * pixelPerMeter);
		java.awt.geom.Point2D.Double newRearRightPoint = getPoint(new java.awt.geom.Point2D.Double(newRightPoint.x,newRightPoint.y), heading-270,halflength * pixelPerMeter - sternSize);

		// Midpoint of the bow's base, between the front-left and front-right corners.
		java.awt.geom.Point2D.Double arcCenterPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontLeftPoint.x,newFrontLeftPoint.y), heading,w/2.0);
    
	    java.awt.geom.Point2D.Double newBackCtrlPoint = getPoint(newRearPoint, heading-270, sternSize);
	    
	    double arcDistance = arcCenterPoint.distance(newFrontPoint);
	    // The control point goes beyond the tip by the tip's distance from the base midpoint. A
	    // quadratic curve passes through (P0+2C+P2)/4, so when the base midpoint lies straight
	    // behind the tip, the curve meets the tip exactly.
	    Point2D.Double newFrontCtrlPoint = getPoint(newFrontPoint, heading-90, arcDistance);
	    
	    ArrayList<Coordinate> coords = new ArrayList<Coordinate>();
	    
	    QuadCurve2D.Double curveBack = new QuadCurve2D.Double(newRearRightPoint.x,newRearRightPoint.y, newBackCtrlPoint.x,newBackCtrlPoint.y,newRearLeftPoint.x,newRearLeftPoint.y);
	    QuadCurve2D.Double curveFront = new QuadCurve2D.Double(newFrontLeftPoint.x,newFrontLeftPoint.y, newFrontCtrlPoint.x,newFrontCtrlPoint.y,newFrontRightPoint.x,newFrontRightPoint.y);
	    
	    // Flattening with a 1.0 px tolerance gives only move and line segments, so the first two
	    // array values hold each point.
	    PathIterator geoPointIterator = curveFront.getPathIterator(null, 1.0);
	    while(!geoPointIterator.isDone()){
			double [] temp = new double[2];
			geoPointIterator.currentSegment(temp);
			coords.add(new Coordinate(temp[0],temp[1]));
			geoPointIterator.next();
		}
		
		// Bow points run front-left to front-right and stern points rear-right to rear-left, so
		// joining them traces one outline without crossing sides.
		geoPointIterator = curveBack.getPathIterator(null, 1.0);
	    while(!geoPointIterator.isDone()){
			double [] temp = new double[2];
			geoPointIterator.currentSegment(temp);
			coords.add(new Coordinate(temp[0],temp[1]));
			geoPointIterator.next();
		}
		
		// JTS needs the ring's last point equal to its first.
		coords.add(coords.get(0)); // close
		Coordinate[] originalPointsGeom = coords.toArray(new Coordinate[coords.size()]);
		GeometryFactory factory = new GeometryFactory();
		
		int count = 0;
		AffineTransformation extractAffineTrans = AffineTransformation.rotationInstance(
				Math.toRadians(trueHeading), (int) gpsPoint_.getX(), (int) gpsPoint_.getY());
		Geometry storePointsGeom = extractAffineTrans
				.transform(factory.createPolygon(originalPointsGeom));
		// Each vertex becomes an x, y pair rounded to the nearest pixel, and the closing point is
		// kept, so the array is a closed ring for convertToPointList.
		int finalPolygon[] = new int[storePointsGeom.getCoordinates().length*2];
		for (Coordinate store : storePointsGeom.getCoordinates()) {
			finalPolygon[count] = (int) Math.round(store.x);
			count++;
			finalPolygon[count] = (int) Math.round(store.y);
			count++;
		}
		return finalPolygon;
	}
	
	/**
	 * Same construction as the scaled hull, but it keeps only the straight corner points, without
	 * curves. updateContext reads the rear corners from it to place the HVSC markers.
	 */
	private int[] getXYCoordinatesScaled(AISEntity ais){
		Length lengde = Length.METER;
		float lat = (ais.getLatitude() / 10000f) / 60f; //600000
		float lon = (ais.getLongitude() / 10000f) / 60f; //600000

		LatLonPoint gps = new LatLonPoint.Double(lat, lon);
		
		LatLonPoint gps_center = null;
		if(ais.getC()<ais.getD()){
			int width = (ais.getC()+ais.getD())/2;
			float delta = width - ais.getC();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading()+90));
		}else{
			int width = (ais.getC()+ais.getD())/2;
			float delta = width - ais.getD();
			gps_center = gps.getPoint(lengde.toRadians(delta),
					(float) Math.toRadians(ais.getHeading()-90));
		}
		int heading = ais.getHeading();
		if(heading==511)
			heading = ais.getCOG()/10;

		// rotate geometry coordinates. define original points and theirs corresponding postions after transformation.
		int trueHeading = heading;
		heading = 0;
		
		double w = ais.getWidth() * pixelPerMeter; // pixel per meter 
		Point2D gpsPoint_ = getProjection().forward(gps_center.getLatitude(), gps_center.getLongitude());
		java.awt.geom.Point2D.Double gpsPoint = 
				new java.awt.geom.Point2D.Double(gpsPoint_.getX(),gpsPoint_.getY());
		
		double halflength = (ais.getA()+ais.getB())/2;
		
		double sternSize = (w/8.0);
		
		java.awt.geom.Point2D.Double newFrontPoint = getPoint(gpsPoint, heading-90, ais.getA() * pixelPerMeter);
		java.awt.geom.Point2D.Double newRearPoint = getPoint(gpsPoint, heading-270, ais.getB() * pixelPerMeter);	
		
		java.awt.geom.Point2D.Double newCenterPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontPoint.x,newFrontPoint.y), heading-270, ((ais.getA()+ais.getB())/2.0) * pixelPerMeter);
		java.awt.geom.Point2D.Double newLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newCenterPoint.x,newCenterPoint.y), heading-180, ((ais.getC()+ais.getD())/2.0) * pixelPerMeter);		
		java.awt.geom.Point2D.Double newFrontLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newLeftPoint.x,newLeftPoint.y), heading-90,(halflength - (halflength/3))*pixelPerMeter);
		java.awt.geom.Point2D.Double newRearLeftPoint = getPoint(new java.awt.geom.Point2D.Double(newLeftPoint.x,newLeftPoint.y), heading-270,halflength * pixelPerMeter - sternSize);
		
		java.awt.geom.Point2D.Double newFrontRightPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontLeftPoint.x,newFrontLeftPoint.y), heading,w);
		java.awt.geom.Point2D.Double newRightPoint = getPoint(new java.awt.geom.Point2D.Double(newCenterPoint.x,newCenterPoint.y), heading,((ais.getC()+ais.getD())/2.0) * pixelPerMeter);
		java.awt.geom.Point2D.Double newRearRightPoint = getPoint(new java.awt.geom.Point2D.Double(newRightPoint.x,newRightPoint.y), heading-270,halflength * pixelPerMeter - sternSize);

		java.awt.geom.Point2D.Double arcCenterPoint = getPoint(new java.awt.geom.Point2D.Double(newFrontLeftPoint.x,newFrontLeftPoint.y), heading,w/2.0);
    
	    java.awt.geom.Point2D.Double newBackCtrlPoint = getPoint(newRearPoint, heading-270, sternSize);
	    
	    double arcDistance = arcCenterPoint.distance(newFrontPoint);
	    Point2D.Double newFrontCtrlPoint = getPoint(newFrontPoint, heading-90, arcDistance);
	    
	    ArrayList<Coordinate> coords = new ArrayList<Coordinate>();
	    
	    coords.add(new Coordinate(newFrontPoint.x,newFrontPoint.y));
	    coords.add(new Coordinate(newFrontLeftPoint.x,newFrontLeftPoint.y));
	    coords.add(new Coordinate(newRearLeftPoint.x,newRearLeftPoint.y));
	    coords.add(new Coordinate(newRearRightPoint.x,newRearRightPoint.y));
	    coords.add(new Coordinate(newFrontRightPoint.x,newFrontRightPoint.y));
		
		// The bow tip is added twice more, so the ring has seven points. Indices 2 and 3 stay the
		// rear-left and rear-right corners whatever the rotation.
		coords.add(new Coordinate(newFrontPoint.x,newFrontPoint.y)); //close	
		coords.add(coords.get(0));
		Coordinate[] originalPointsGeom = coords.toArray(new Coordinate[coords.size()]);
		GeometryFactory factory = new GeometryFactory();
		
		int count = 0;
		AffineTransformation extractAffineTrans = AffineTransformation.rotationInstance(
				Math.toRadians(trueHeading), (int) gpsPoint_.getX(), (int) gpsPoint_.getY());
		Geometry storePointsGeom = extractAffineTrans
				.transform(factory.createPolygon(originalPointsGeom));
		int finalPolygon[] = new int[storePointsGeom.getCoordinates().length*2];
		for (Coordinate store : storePointsGeom.getCoordinates()) {
			finalPolygon[count] = (int) Math.round(store.x);
			count++;
			finalPolygon[count] = (int) Math.round(store.y);
			count++;
		}
		return finalPolygon;
	}
	
	/**
	 * Moves distance pixels from center at an angle in degrees measured from +x toward +y. On
	 * screen, 0 points right, 90 points down and -90 points up. Example: center (100,100), angle
	 * -90 and distance 15 give (100,85).
	 */
	private java.awt.geom.Point2D.Double getPoint(java.awt.geom.Point2D.Double center, double angle, double distance){
        double theta = Math.toRadians(angle);

        java.awt.geom.Point2D.Double p = new java.awt.geom.Point2D.Double();
        p.x = center.x + distance * Math.cos(theta);
        p.y = center.y + distance * Math.sin(theta);

        return p;
	}
	
	/**
	 * Returns the live list, which the next updateContext clears and refills.
	 */
	public ArrayList<PortPlanEntity> getListOfVisiblePlans(){
		return visiblePlans;
	}
}
