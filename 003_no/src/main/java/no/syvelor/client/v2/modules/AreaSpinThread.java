/*
 * Background worker that runs on its own thread from construction. It walks the keys of
 * SyvelorV2.MAP_LIST over and over, and for each vessel inside the area polygon it sets
 * SELECTED_VESSEL, refreshes the main window, map layer and both vessel tables, then sleeps
 * spin_time milliseconds. Clearing should_spin ends it.
 */
package no.syvelor.client.v2.modules;

import com.bbn.openmap.proj.coords.LatLonPoint;

import java.util.Iterator;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;

public class AreaSpinThread implements Runnable {

	private SyvelorV2 parent;
	private long spin_time;
	/**
	 * volatile so that a false written from the Swing thread is seen by the loop.
	 */
	public volatile boolean should_spin = true;
	private AreaEntity loc;

	public AreaSpinThread(SyvelorV2 parent, long spin_time, AreaEntity loc) {
		this.parent = parent;
		this.spin_time = spin_time;
		this.loc = loc;

		Thread t = new Thread(this);
		t.start();
	}

	@Override
	public void run() {
		while (should_spin) {
			Iterator it = SyvelorV2.MAP_LIST.keySet().iterator();
			while (it.hasNext()) {
				// Any exception in one step, including an interrupt during sleep, is swallowed and
				// the walk moves on to the next key.
				try {
					AISEntity own = SyvelorV2.MAP_LIST.get(it.next());
					if (!should_spin) {
						break;
					}
					if (isInArea(own)) {
						SyvelorV2.SELECTED_VESSEL = own;
						parent.setVesselData();
						SyvelorV2.SELECTED_MAP_BEAN.getVesselLayer().update();
						parent.scrollToSelectedInAllVesselsTable();
						parent.scrollToSelectedInViewableVesselsTable();
						Thread.sleep(spin_time);

					}
				} catch (Exception e) {

				}

			}
		}
	}

	/**
	 * Point-in-polygon test (ray casting) against the area's coordinates,
	 * stored as alternating latitude/longitude values.
	 */
	private boolean isInArea(AISEntity ais) {
		LatLonPoint to_check = new LatLonPoint.Double(ais.getLatitude() / 600000f, ais.getLongitude() / 600000f);

		float y = to_check.getLatitude();
		float x = to_check.getLongitude();
		boolean is_in = false;
		double[] to_count = loc.getCoordinates();
		float[] xy = new float[to_count.length];

		int count = xy.length;
		int current_count = 0;
		int current_pos = 0;

		float[] xp = new float[count / 2];
		float[] yp = new float[count / 2];

		for (int k = 0; k < xy.length; k++) {
			xy[k] = (float) to_count[k];
		}

		// Coordinates alternate latitude, longitude; e.g. {60,5, 61,5, 61,6} gives yp={60,61,61}
		// and xp={5,5,6}. The array length must be even.
		while (current_count < count) {
			yp[current_pos] = xy[current_count];
			current_count++;
			xp[current_pos] = xy[current_count];
			current_count++;
			current_pos++;
		}

		int npol = count / 2;
		int i, j;
		// j trails i, so each vertex pairs with the previous one and the first pairs with the
		// last. The half-open test on y skips horizontal edges, which avoids dividing by zero.
		// With no coordinates the result is false.
		for (i = 0, j = npol - 1; i < npol; j = i++) {
			if (((yp[i] <= y) && (y < yp[j])) || ((yp[j] <= y) && (y < yp[i]))) {
				if (x < (xp[j] - xp[i]) * (y - yp[i]) / (yp[j] - yp[i]) + xp[i]) {
					is_in = !is_in;
				}
			}
		}

		return is_in;
	}

}
