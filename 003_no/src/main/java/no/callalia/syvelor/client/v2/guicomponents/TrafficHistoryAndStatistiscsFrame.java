package no.callalia.syvelor.client.v2.guicomponents;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JSlider;

import no.callalia.syvelor.client.v2.entities.ADREntity;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;

import org.jdesktop.swingx.JXTable;

/**
 * Traffic history and statistics: the trips run in a period, per connection and per vessel, and the
 * quay approach (speed) and fairway warnings of the period.
 */
public class TrafficHistoryAndStatistiscsFrame extends JFrame {

	private static TrafficHistoryAndStatistiscsFrame instance;

	/** Trips of the selected connection, as exported from the trip list. */
	ArrayList<HistoryRepresentationObject> allTripsForConnection = new ArrayList<HistoryRepresentationObject>();
	/** Trips of the vessels selected in selectedDetailsVessel. */
	ArrayList<HistoryRepresentationObject> allTripsForVessel = new ArrayList<HistoryRepresentationObject>();
	/** The vessels whose trips are shown, by MMSI. */
	Map<Integer, AISEntity> selectedDetailsVessel = new HashMap<Integer, AISEntity>();

	JXTable hazTable = new JXTable();
	JXTable jTable9 = new JXTable();
	JXTable jTable10 = new JXTable();

	/** Allowed speed in knots in the zones 0.5, 1 and 2 vessel lengths from the bay. */
	JSlider zoneZeroSlider = new JSlider(0, 20, 3);
	JSlider zoneOneSlider = new JSlider(0, 20, 5);
	JSlider zoneTwoSlider = new JSlider(0, 20, 8);

	JFrame tripExportOptionsFrame = new JFrame("Excel Report Export Settings");

	public static TrafficHistoryAndStatistiscsFrame getInstance() {
		if (instance == null) {
			instance = new TrafficHistoryAndStatistiscsFrame();
		}
		return instance;
	}

	private TrafficHistoryAndStatistiscsFrame() {
		super("Traffic history and statistics");
	}

	/**
	 * One trip as the history tables and the trip list export show it: the day, the vessel that ran
	 * it, its stops in order and its dangerous goods.
	 */
	public static class HistoryRepresentationObject {

		private Date date;
		private String runBy;
		private LinkedList<TripStopInformation> list;
		private Vector<ADREntity> dg;

		public HistoryRepresentationObject(TripInformation trip, String runBy) {
			this.date = trip.getDay();
			this.runBy = runBy;
			this.list = trip.getTripStops();
			this.dg = trip.getAdrList();
		}

		public Date getDate() {
			return date;
		}

		public String getRunBy() {
			return runBy;
		}

		public LinkedList<TripStopInformation> getList() {
			return list;
		}

		public Vector<ADREntity> getDg() {
			return dg;
		}
	}
}
