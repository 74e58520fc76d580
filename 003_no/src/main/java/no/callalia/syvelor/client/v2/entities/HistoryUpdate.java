/*
 * Read-only record of a double-precision latitude/longitude position and two separate long
 * timestamps. The constructor fixes all three values, and they are read only through getters.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.coords.LatLonPoint;

public class HistoryUpdate {
	
	private long timeStamp;
	private long loggedTimeStamp;
	private LatLonPoint.Double position;

	
	public HistoryUpdate(long timeStamp,long loggedTimeStamp,LatLonPoint.Double position) {
		this.timeStamp = timeStamp;
		this.loggedTimeStamp = loggedTimeStamp;
		this.position = position;
	}

	public long getTimeStamp() {
		return this.timeStamp;		
	}
	
	public long getLoggedTimeStamp() {
		return this.loggedTimeStamp;
	}
	
	public LatLonPoint.Double getPosition() {
		return this.position;
	}

}
