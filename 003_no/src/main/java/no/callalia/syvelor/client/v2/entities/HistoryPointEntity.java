/*
 * Holds a latitude/longitude point and a long time value, both public and mutable.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.coords.LatLonPoint;

public class HistoryPointEntity {
	public LatLonPoint llp;
	public long time;
	public HistoryPointEntity(LatLonPoint llp, long time) {		
		this.llp = llp;
		this.time = time;
	}
}
