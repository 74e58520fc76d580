/*
 * A single shared window, built on the first getInstance call, that lists one bay's latest weather
 * report as a two-column table of field and value. setBay sets the heading and empties the table.
 * setData or setDataFromBroker then fills the table from the last element of a report list:
 * setData copies every named field sorted by name, and setDataFromBroker writes six fixed rows.
 * Closing the window only hides it, so the same instance and its bay are there the next time it is
 * shown.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import com.belvera.mqtt.entities.WeatherAtLocation;

/**
 * The latest weather report of one area (bay), as the weather station sent it over UDP or as the
 * broker passed it on; it follows the area's reports while it is shown.
 */
public class WeatherInformationFrame extends JFrame {

    /**
     * The one window, created by getInstance the first time it is asked for and kept from then on.
     */
    private static WeatherInformationFrame theInstance;

    /**
     * The bay whose reports are shown; null until setBay is first called.
     */
    private String bay;
    private final JLabel headingLabel = new JLabel();
    /**
     * The column names are empty strings because the header is removed below, so they never show.
     * Cells refuse edits, so the table only displays what setData or setDataFromBroker put there.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[] {"", ""}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public static WeatherInformationFrame getInstance() {
        if (theInstance == null) {
            theInstance = new WeatherInformationFrame();
        }
        return theInstance;
    }

    private WeatherInformationFrame() {
        setTitle("Vær");
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        // The heading font is 12 points larger than the label's default, for example 12 becomes
        // 24.
        headingLabel.setFont(headingLabel.getFont().deriveFont(headingLabel.getFont().getSize() + 12f));
        JTable table = new JTable(model);
        table.setFont(table.getFont().deriveFont(table.getFont().getSize() + 6f));
        // The row height follows the enlarged font plus 10 pixels, for example an 18-point font
        // gives rows 28 pixels high, so the bigger text is not clipped.
        table.setRowHeight(table.getFont().getSize() + 10);
        table.setTableHeader(null);
        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(headingLabel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(600, 500);
    }

    public String getBay() {
        return bay;
    }

    public void setBay(String bay) {
        this.bay = bay;
        // The leading space keeps the heading text off the window's left edge.
        headingLabel.setText(" " + bay);
        // Emptying the rows here stops the previous bay's values from showing under the new
        // heading until new data arrives.
        model.setRowCount(0);
    }

    /**
     * Shows the fields of the area's last report from the weather station.
     */
    public void setData(LinkedList<HashMap<String, String>> reports) {
        // Each call replaces the whole table; a null or empty list leaves it empty.
        model.setRowCount(0);
        if (reports != null && !reports.isEmpty()) {
            // Only the last element of the list is shown. Copying it into a TreeMap lists the
            // fields in ascending key order, whatever order the HashMap had.
            for (Map.Entry<String, String> field : new TreeMap<String, String>(reports.getLast()).entrySet()) {
                model.addRow(new Object[] {field.getKey(), field.getValue()});
            }
        }
    }

    /**
     * Shows the area's last report from the broker.
     */
    public void setDataFromBroker(LinkedList<WeatherAtLocation> reports) {
        model.setRowCount(0);
        if (reports != null && !reports.isEmpty()) {
            WeatherAtLocation wal = reports.getLast();
            model.addRow(new Object[] {"Stasjon", wal.getAtonName()});
            // The timestamp is read as milliseconds since the epoch and shown in the local time
            // zone, to the second.
            model.addRow(new Object[] {"Tid", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(wal.getTimestamp()))});
            model.addRow(new Object[] {"Vind (m/s)", wal.getAverageWindSpeed()});
            model.addRow(new Object[] {"Vindretning", wal.getWindDirection()});
            model.addRow(new Object[] {"Vindkast (m/s)", wal.getWindGust()});
            model.addRow(new Object[] {"Vindkastretning", wal.getWindGustDirection()});
        }
    }
}
