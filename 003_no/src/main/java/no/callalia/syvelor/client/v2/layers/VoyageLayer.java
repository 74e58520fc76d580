/*
 * Draws the current voyage on an OpenMap map: each waypoint becomes a small red filled circle that
 * carries its WayPoint in its attributes, and one dotted red anti-aliased line joins the waypoints
 * in list order. updateContext builds the graphics in a temporary list, moves them into the
 * layer's own list and calls doPrepare, and prepare then projects that list for the current view.
 */
package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import no.callalia.syvelor.client.v2.entities.WayPoint;
import no.callalia.syvelor.client.v2.network.ServerConnection;

// The layer that shows the current voyage
public class VoyageLayer extends OMGraphicHandlerLayer{

	public VoyageLayer(){
		// The list must exist before doPrepare, because prepare generates whatever getList
		// returns.
		setList(new com.bbn.openmap.omGraphics.OMGraphicList());
		doPrepare(); 
	}
	
	public String getName() { return "VoyageLayer"; }

	public synchronized OMGraphicList prepare() {
		OMGraphicList list = getList();

		// Set up all the graphics that are in the list...
		list.generate(getProjection());

		return list;
	}
	
	public void updateContext(ArrayList<WayPoint> list){
		
		OMGraphicList tempList = new OMGraphicList();
		
		// Coordinates are packed as latitude, longitude pairs, so n waypoints need 2n slots; three
		// waypoints fill indices 0 to 5.
		double [] ps = new double[list.size()*2];
		int count = 0;

		for(int m = 0;m<list.size();m++){
			LatLonPoint llp = list.get(m).getPoint();
			
			ps[count] = llp.getLatitude();
			
			count++;
			ps[count] = llp.getLongitude();
			
			count++;
		
			// Add the way points as OMPoint
			com.bbn.openmap.omGraphics.OMPoint aBay = new com.bbn.openmap.omGraphics.OMPoint(llp.getLatitude(), llp.getLongitude());
			aBay.setAttributes(new HashMap<String, Object>());
			// Stores the WayPoint under "object" so it can be recovered from the drawn graphic.
			aBay.getAttributes().put("object", list.get(m));
			aBay.setRadius(ServerConnection.DEFAULT_FONT_SIZE/4);
			aBay.setOval(true);
			aBay.setFillPaint(Color.RED);
			tempList.add(aBay);
		}
		
		
		// Add the route (the lines)
		OMPoly routePoly = new com.bbn.openmap.omGraphics.OMPoly(ps, 0, 1){

			// Overridden to be able to show anti aliased (smooth) lines
			public void render(Graphics g)
			{
				// Adds anti-aliasing to the graphics context before the normal line drawing runs.
				Map map = new HashMap();
			 	map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			  	((Graphics2D)g).addRenderingHints( map );
			  	super.render(g);
			}


		};
		
		routePoly.setIsPolygon(false);
		routePoly.setLinePaint(Color.RED);
		
		// A 2-pixel line, dashed 10 on and 5 off, starting at phase 0.
		Stroke dotted = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 5, new float[]{10,5}, 0);

		routePoly.setStroke(dotted);
		
		routePoly.setLineType(1);

		routePoly.setVisible(true);

		tempList.add(routePoly);
		
		
		// Update now
		this.getList().clear();
		this.getList().addAll(tempList);
		doPrepare();

	}

}
