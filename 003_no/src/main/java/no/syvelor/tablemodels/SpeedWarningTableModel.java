/*
 * Backs a Swing table of speed warnings, with one row per entry of a Vector whose elements
 * getValueAt casts to WarningMessageSpeed. Each cell is built on request: the vessel is a fresh
 * AISEntity holding only MMSI and name, and connection and bay names are matched to drawn map
 * graphics. The location is given as a point that prints in degrees, minutes and seconds through
 * convert. updateContext copies the given warnings into the model's own Vector.
 */
package no.syvelor.tablemodels;

import com.bbn.openmap.proj.coords.DMSLatLonPoint;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.CrewUser;
import no.callalia.syvelor.client.v2.entities.FreeDrawingEntity;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.entities.WarningMessageSpeed;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class SpeedWarningTableModel extends AbstractTableModel {
	private String[] columnNames;
	private Vector<WarningMessage> listOfPlans;

	/**
	 * Method to update the context of the table model, keeping the same list instance
	 *
	 * @param listOfPlans new list of warnings
	 */
	public void updateContext(Vector<WarningMessage> listOfPlans) {
		// The same Vector is kept and refilled, so the argument itself is never stored.
		this.listOfPlans.clear();
		this.listOfPlans.addAll(listOfPlans);
	}

	public SpeedWarningTableModel() {
		listOfPlans = new Vector<>();

		ArrayList<String> list = new ArrayList<>();
		list.add("Timestamp");
		list.add("Vessel");
		list.add("Connection");
		list.add("Bay");
		list.add("Zone");
		list.add("Recorded Speed");
		list.add("Allowed Speed");
		list.add("Location");
		list.add("%");
		list.add("Employee");
		list.add("Reason");

		columnNames = new String[list.size()];
		for (int i=0;i<list.size();i++) {
			columnNames[i] = list.get(i);
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Class<?> getColumnClass(int columnIndex) {
		// Declaring Date for column 0 lets a JTable pick its date renderer and sort by time rather
		// than by text.
		if (columnIndex==0) return Date.class;
		return super.getColumnClass(columnIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result = null;
		// Every element must be a WarningMessageSpeed, because any other WarningMessage subtype
		// would fail this cast.
		WarningMessageSpeed wm = (WarningMessageSpeed) listOfPlans.get(rowIndex);

        // Built anew on each call with only MMSI and name, so it carries no other vessel data.
        AISEntity ais = new AISEntity(wm.getMmsiOfVessel());
        ais.setName(wm.getVesselName());
        int zone = wm.getZone();
        String zoneAsString = "NA";
        // Zones 0, 1 and 2 mean 0.5, 1 and 2 vessel lengths from the bay; any other value shows as
        // "NA".
        if (zone==0) {
            zoneAsString = "0.5X length from bay";
        } else if (zone==1) {
            zoneAsString = "1X length from bay";
        } else if (zone==2) {
            zoneAsString = "2X length from bay";
        }

		switch (columnIndex) {
			case 0:
				result = new Date(wm.getTimeStampOfMessage());
				break;
			case 1:
                result = ais;
				break;
            case 2:
                result = wm.getSamband();
                // The loop has no break, so if several "trase" graphics share the connection's
                // name, the last one found wins. With no match, the raw name stays in the cell.
                for (Iterator it = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();it.hasNext();) {
                    Object otherKey = it.next();
                    FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(otherKey);
                    if (fde.getType().equalsIgnoreCase("trase")) {
                        if (fde.getName().equalsIgnoreCase(wm.getSamband())) {
                            result = fde;
                        }
                    }
                }
                break;
            case 3:
                result = wm.getBay();
                for (Iterator iter = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.keySet().iterator();iter.hasNext();) {
                    Object otherKey = iter.next();
                    FreeDrawingEntity fde = ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get(otherKey);
                    // The bay is matched the same way against "bay area" graphics, ignoring case.
                    if (fde.getType().equalsIgnoreCase("bay area")) {
                        if (fde.getName().equalsIgnoreCase(wm.getBay())) {
                            result = fde;
                        }
                    }
                }
                break;
			case 4:
				result = zoneAsString;
				break;
			case 5:
				result = wm.getSpeed();
				break;
			case 6:
				result = wm.getAlowedSpeed();
				break;
			case 7:
				// Dividing by 600000 (60 minutes × 10000) turns ten-thousandths of a minute into
				// degrees; for example, 35400000 becomes 59.0. The anonymous subclass makes the
				// cell print through convert.
				result = new LatLonPoint.Double(wm.getLat()/600000.0, wm.getLon()/600000.0) {
					@Override
					public String toString() {
						return convert(this);
					}
				};
				break;
			case 8:
				// Gives how far the recorded speed is above the allowed speed, as a percentage;
				// for example, 20 against 10 gives 100. It is negative when the vessel was under
				// the limit.
				result = Math.round((wm.getSpeed()/wm.getAlowedSpeed())*100f-100f);
				break;
			case 9:
                // The crew user is looked up by the warning's timestamp and vessel; if none is
                // found, the cell shows " -- ".
                CrewUser user = ServerConnection.getUserForTimeStampOnVessel(wm.getTimeStampOfMessage(),wm.getMmsiOfVessel());
                result = " -- ";
                if (user!=null) {
                    result = user.getFullName();
                }
				break;
			case 10:
				result = " -- ";
				if (wm.getReason()!=null){
					result = wm.getReason();
				}
				break;

			default:
				break;
		}

		return result;
	}
    /**
     * Builds degrees, minutes and seconds text with N/S and E/W taken from the sign flags, and
     * seconds to two decimals.
     */
    private String convert(LatLonPoint llp) {
        DMSLatLonPoint dms = new DMSLatLonPoint(llp);
        DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");

        String degreesLatitude = "\u00B0 N";
        if (dms.lat_isnegative)  {
            degreesLatitude = "\u00B0 S";
        }

        String degreesLongitude = "\u00B0 E";
        if (dms.lon_isnegative)  {
            degreesLongitude = "\u00B0 W";
        }


        // Seconds are below 60, so the grouping separator never appears. Replacing "," only turns
        // a locale decimal comma into a dot, for example "12,50" becoming "12.50".
        String degreeRepresentation = dms.lat_degrees+degreesLatitude+" "+dms.lat_minutes+"' "+twoDecimals.format(dms.lat_seconds).replace(",",".")+"'', "+dms.lon_degrees+degreesLongitude+" "+dms.lon_minutes+"' "+twoDecimals.format(dms.lon_seconds).replace(",",".")+"''";

        return degreeRepresentation;
    }


	public int getRowCount() {
		return listOfPlans.size();
	}
}
