/*
 * Fetches a map image for a selected area and shows it in a label with the area outline drawn on
 * top. The constructor takes the area's flat latitude/longitude array and at once starts a thread
 * on this object. The run method finds the bounding box of the points, builds an OpenMap LLXY
 * projection sized to the label, asks the WMS endpoint for an image of that projection's extent,
 * and draws the projected polygon over it. A failure anywhere in run ends in the outer catch,
 * which clears the label and selects the first list entry.
 */
package no.callalia.syvelor.client.v2.div;

import com.bbn.openmap.proj.LLXY;
import com.bbn.openmap.proj.ProjMath;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

/**
 * Gets a static map image of an area in a background thread and draws the area on it
 *
 */
public class RetriveImageThread implements Runnable {

	private JLabel to_place_icon;
	/**
	 * Holds alternating latitude and longitude values. The run method reads even indexes as
	 * latitudes and odd ones as longitudes.
	 */
	private double[] pol;
	private DecimalFormat df;
	private JList jlist;
	
	/**
	 * True fills and outlines a closed polygon; false draws an open polyline through the points.
	 */
	private boolean isArea = true;
	
	public RetriveImageThread(JLabel to_place_icon, Object selected, JList jlist) {
	
		this.to_place_icon = to_place_icon;
		this.jlist = jlist;
		df = new DecimalFormat("0");

		try {
			
			// Anything other than an AreaEntity leaves pol null, so run fails at pol.length and
			// falls into its fallback.
			if(selected instanceof AreaEntity)
			{
				pol = ((AreaEntity)selected).getCoordinates();
			}
			// Starts only after the label, list and coordinates are assigned, so run sees all of
			// them.
			Thread t = new Thread(this);
			t.start();
			
		} catch (Exception e) {
		}		
		
		
		
	}

	@Override
	public void run() {
	
		try
		{
			ImageIcon empty  = new ImageIcon();
			to_place_icon.setIcon(empty);
			to_place_icon.setText("  Downloading...");
			
			
			// Each bound starts at its opposite extreme so the first point replaces all four.
			double south = 90;
			double north = -90;
			double west = 180;
			double east = -180;
			
			for(int i=0;i<pol.length;i++)
			{
				double current_lat = pol[i];
				if(current_lat>north)
				{
					north = current_lat;
				}
				if(current_lat<south)
				{
					south = current_lat;
				}
				// Together with the loop's own increment, this steps two entries per point. An
				// odd-length array overruns here and ends in the outer catch.
				i++;
				double current_lon = pol[i];
				if(current_lon>east)
				{
					east = current_lon;
				}
				if(current_lon<west)
				{
					west = current_lon;
				}
			}
			
			// These are the midpoint and half-extent of the box. For example, latitudes 58 to 62
			// give a centre of 60 and a delta of 2.
			double center_lat = south + ((north-south)/2.0) ;
			double center_lon = west + ((east-west)/2.0 );
			
			double delta_latitude = (north-south)/2.0 ;
			double delta_longitude = (east-west)/2.0 ;
			
			
			int Xs[] = new int[pol.length/2];
			int Ys[] = new int[pol.length/2];
			
			ArrayList<Point2D> aList = new ArrayList<Point2D>();
			
			
			LLXY proj = new LLXY( new LatLonPoint.Double(center_lat,center_lon),1000f*1000f,to_place_icon.getWidth(),to_place_icon.getHeight());
			
			
			// Fits the scale to the box grown by its half-extent on each side, so 58 to 62 becomes
			// 56 to 64 and the area fills roughly the middle half of the image.
			float scale = ProjMath.getScale( new LatLonPoint.Double(north+delta_latitude,west-delta_longitude), new LatLonPoint.Double(south-delta_latitude,east+delta_longitude),proj);
			
			
			proj.setScale(scale);
			
			// The corners are read after setScale so they describe the rescaled view.
			LatLonPoint lr = proj.getLowerRight();
			LatLonPoint ul = proj.getUpperLeft();
			
			
			String bbox = Double.toString(ul.getX())+","+Double.toString(lr.getY())+","+Double.toString(lr.getX())+","+Double.toString(ul.getY());
			
			
			
			// The order is south, west, north, east, because WMS 1.3.0 with EPSG:4326 expects
			// latitude before longitude and OpenMap's getY is latitude.
			bbox = Double.toString(lr.getY())+","+Double.toString(ul.getX())+","+Double.toString(ul.getY())+","+Double.toString(lr.getX());
			
			for(int j=0;j<pol.length;j++)
			{
				double current_lat = pol[j];
				j++;
				double current_lon = pol[j];
				// forward turns each point into label pixel coordinates under the same projection
				// that defined the box.
				aList.add(proj.forward(current_lat,current_lon));
			}

			for(int j=0;j<aList.size();j++)
			{
				Point2D p = aList.get(j);
				Xs[j] = (int)p.getX();
				Ys[j] = (int)p.getY();
			}
			
			
			// The requested width and height equal the label size so the image pixels line up with
			// the projected polygon pixels.
			String image_url = "http://"+ServerConnection.MAP_SERVER_URL+"/MapService/wms.axd/Day?SERVICE=WMS&VERSION=1.3.0&REQUEST=GetMap&CRS=EPSG:4326&BBOX="+bbox+"&FORMAT=image/png&width="+to_place_icon.getWidth()+"&height="+to_place_icon.getHeight()+"&STYLES=&LAYERS=CMap";
			
			URL url = new URL(image_url);
			Image image = new ImageIcon(url,"NO IMAGE").getImage();
			
			
			// The plain map is set first so it still shows if drawing fails below.
			ExtendedImageIcon im  = new ExtendedImageIcon();
			
			im.setRawImage(image);
			im.setImage(image);
			
			try
			{
				
				
				BufferedImage bi = ServerConnection.toBufferedImage(image);
				
				Graphics2D g2d	 = bi.createGraphics();
			
				// An alpha of 70 out of 255 lets the map show through the fill.
				g2d.setPaint(new Color(255,0,0,70));
				
				
				if(isArea)
				{
					g2d.fillPolygon(Xs, Ys, Xs.length);
					g2d.setPaint(Color.RED);
					
					Polygon area_pol = new Polygon(Xs,Ys,Xs.length);
					g2d.setStroke(new BasicStroke(2f));			
					g2d.drawPolygon(area_pol);
				}
				else
				{
					g2d.setPaint(Color.RED);
					g2d.setStroke(new BasicStroke(2f));
					g2d.drawPolyline(Xs,Ys,Xs.length);
				}
				im.setRawImage(bi);
				im.setImage(bi);
			}
			catch (Exception e) {
				System.out.println("Error setting area image -> "+ image_url);
			}
	
			
			to_place_icon.setText("");
			to_place_icon.setIcon(im);
		}
		catch (Exception npe) {
			
			System.out.println("Error getting area image -> "+ npe);
			to_place_icon.setText("");
			// Resets the list to its first entry. If that throws, the label shows a Norwegian
			// message saying no areas are available.
			try {
				jlist.setSelectedIndex(0);
			} catch (Exception e) {
				
				to_place_icon.setText("Ingen områder tilgjengelig.");
				
			}
			
		}

		
	}
	
    
    /**
     * Computes the spherical Mercator northing in metres. The factor 3189068.5 is half of 6378137,
     * the radius used in lon2x, and 0.0174532… converts degrees to radians; latitude 0 gives 0.
     */
    private double lat2y(double aLat) {
        return 3189068.5 * Math.log((1 + Math.sin(aLat * 0.017453292519943295)) / (1 - Math.sin(aLat * 0.017453292519943295)));
    }

    /**
     * Computes the Mercator easting as the radius times longitude in radians, so 180 degrees gives
     * about 20037508.
     */
    private double lon2x(double aLon) {
        return 6378137 * (aLon * 0.017453292519943295);
    }
}
