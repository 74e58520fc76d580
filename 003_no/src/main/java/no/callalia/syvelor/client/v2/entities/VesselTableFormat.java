/*
 * Adapts rows of vessel data, each a HashMap keyed by field name, to a GlazedLists table with 19
 * fixed columns. getColumnName gives the header for an index. getColumnValue reads the matching
 * map key and replaces N/A with Not available in every column except the name. No cell can be
 * changed: isEditable always returns false, and setColumnValue ignores its input and returns null.
 */
package no.callalia.syvelor.client.v2.entities;

import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.gui.WritableTableFormat;

import java.util.HashMap;

public class VesselTableFormat implements WritableTableFormat {
    private FilterList list;
    /**
     * Header positions must match the case numbers in getColumnValue. Some headers differ from the
     * keys they read: Draught reads Max draught, Updated reads Last updated, Call Sign reads
     * Callsign, Type reads Type of vessel and Beam reads Width.
     */
    private String columnNames[] = {"Name", "Source", "Destination", "Status", "ETA", "Latitude", "Longitude", "Speed", "Heading", "Draught", "COG", "Updated", "Call Sign", "MMSI", "IMO", "Type", "Length", "Beam", "GT"};

    public VesselTableFormat(FilterList list) {
        this.list = list;
    }

    @Override
    public boolean isEditable(Object row, int column) {
        return false;
    }

    @Override
    public Object setColumnValue(Object row, Object value, int column) {
        return null;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        // There is no bounds check, so an index outside 0 to 18 throws
        // ArrayIndexOutOfBoundsException.
        return columnNames[column];
    }

    @Override
    public Object getColumnValue(Object row, int column) {
        // Stays null for rows that are not a HashMap and for column numbers outside 0 to 18.
        Object result = null;
        if (row instanceof java.util.HashMap) {
            // Lookups below use these exact key strings; a key that differs in case or spelling
            // returns null.
            HashMap<String, Object> dataMap = (HashMap<String, Object>) row;
            switch (column) {
                case 0:
                    // The name is returned as stored, with no toString call and no N/A
                    // replacement, so an N/A name shows unchanged.
                    result = dataMap.get("Name");
                    break;
                case 1:
                    // From here on each key must be present with a non-null value, since toString
                    // is called on it. replace swaps every N/A substring, including one inside
                    // longer text.
                    result = dataMap.get("Source").toString().replace("N/A", "Not available");
                    break;
                case 2:
                    result = dataMap.get("Destination").toString().replace("N/A", "Not available");
                    break;
                case 3:
                    result = dataMap.get("Status").toString().replace("N/A", "Not available");
                    break;
                case 4:
                    result = dataMap.get("ETA").toString().replace("N/A", "Not available");
                    break;
                case 5:
                    result = dataMap.get("Latitude").toString().replace("N/A", "Not available");
                    break;
                case 6:
                    result = dataMap.get("Longitude").toString().replace("N/A", "Not available");
                    break;
                case 7:
                    result = dataMap.get("Speed").toString().replace("N/A", "Not available");
                    break;
                case 8:
                    result = dataMap.get("Heading").toString().replace("N/A", "Not available");
                    break;
                case 9:
                    result = dataMap.get("Max draught").toString().replace("N/A", "Not available");
                    break;
                case 10:
                    result = dataMap.get("COG").toString().replace("N/A", "Not available");
                    break;
                case 11:
                    result = dataMap.get("Last updated").toString().replace("N/A", "Not available");
                    break;
                case 12:
                    result = dataMap.get("Callsign").toString().replace("N/A", "Not available");
                    break;
                case 13:
                    result = dataMap.get("MMSI").toString().replace("N/A", "Not available");
                    break;
                case 14:
                    result = dataMap.get("IMO").toString().replace("N/A", "Not available");
                    break;
                case 15:
                    result = dataMap.get("Type of vessel").toString().replace("N/A", "Not available");
                    break;
                case 16:
                    result = dataMap.get("Length").toString().replace("N/A", "Not available");
                    break;
                case 17:
                    result = dataMap.get("Width").toString().replace("N/A", "Not available");
                    break;
                case 18:
                    result = dataMap.get("GT").toString().replace("N/A", "Not available");
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
