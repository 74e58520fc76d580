/*
 * Describes a named map area for a slideshow by its scale, its center and its upper-left and
 * lower-right corners, all held in public fields.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

import com.bbn.openmap.proj.coords.LatLonPoint;

public class SlideshowArea implements Serializable {
	 public String area;
	 public float scale;
	 public LatLonPoint.Double center;
	 
	 public int height;
	 public int width;
	 public LatLonPoint.Double ul;
	 public LatLonPoint.Double lr;
	 public int id;
	 
	public SlideshowArea(String area, float scale, LatLonPoint.Double center, LatLonPoint.Double ul, LatLonPoint.Double lr) {
		this.area = area;
		this.scale = scale;
		this.center = center;
		this.ul = ul;
		this.lr = lr;
		
		// Every new area gets a size of 468 by 468 and id 0, which callers change through the
		// public fields.
		this.height = 468;
		this.width = 468;
		this.id = 0;
	}

	@Override
    public String toString() {
        // The leading space makes area "North" print as " North".
        return " " + area;
    }
}
