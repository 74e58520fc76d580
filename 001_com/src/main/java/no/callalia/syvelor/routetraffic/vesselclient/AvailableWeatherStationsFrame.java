/*
 * Lists the weather stations known to two sources, the UDP weather listener and the broker
 * consumer, and opens the weather window for the chosen one. The frame is created once, on the
 * first getInstance call, and is hidden rather than disposed on close. updateList merges both
 * sources into one sorted list. showSelectedStation hands the chosen bay to
 * WeatherInformationFrame and prefers the UDP report over the broker's.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import no.callalia.syvelor.routetraffic.vesselclient.entities.AtonListElement;
import no.callalia.syvelor.routetraffic.vesselclient.network.WeatherInputListener;

/**
 * The weather stations that reported in the last ten minutes, over UDP or through the broker, by
 * their AtoN name; "Vis" shows the weather at the chosen one.
 */
public class AvailableWeatherStationsFrame extends JFrame {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static AvailableWeatherStationsFrame theInstance;

    private final JList<AtonListElement> stationList = new JList<AtonListElement>();

    public static AvailableWeatherStationsFrame getInstance() {
        if (theInstance == null) {
            theInstance = new AvailableWeatherStationsFrame();
        }
        return theInstance;
    }

    private AvailableWeatherStationsFrame() {
        setTitle("Værstasjoner");
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        // Enlarges the list font by 12 points so rows are easy to pick on a touch screen.
        stationList.setFont(stationList.getFont().deriveFont(stationList.getFont().getSize() + 12f));
        JButton showButton = new JButton("Vis");
        showButton.addActionListener(e -> showSelectedStation());
        JButton closeButton = new JButton("Lukk");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(showButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(new JScrollPane(stationList), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(500, 500);
        // Fills the list once at construction; later changes show only after updateList runs
        // again.
        updateList();
    }

    /**
     * Lists the stations the weather listener and the broker's consumer hold, sorted by area.
     */
    public void updateList() {
        // The listener's stations come first; a broker station is added only when its bay name is
        // not already a key there. Example: the listener holds A and B, the broker holds B and C,
        // so the list shows A, the listener's B, and C.
        Vector<AtonListElement> stations = new Vector<AtonListElement>(WeatherInputListener.getInstance().getAtonMapper().values());
        for (AtonListElement station : Consumer.getInstance().getAtonMapper().values()) {
            if (!WeatherInputListener.getInstance().getAtonMapper().containsKey(station.getBayName())) {
                stations.add(station);
            }
        }
        // Sorts by AtonListElement's own ordering.
        Collections.sort(stations);
        stationList.setListData(stations);
    }

    private void showSelectedStation() {
        AtonListElement station = stationList.getSelectedValue();
        // With nothing selected, pressing Vis does nothing.
        if (station != null) {
            WeatherInformationFrame.getInstance().setBay(station.getBayName());
            // The UDP report wins when the listener holds one for this bay; otherwise the broker's
            // report for the same bay is shown.
            if (WeatherInputListener.getInstance().getWeatherReports().containsKey(station.getBayName())) {
                WeatherInformationFrame.getInstance().setData(WeatherInputListener.getInstance().getWeatherReports().get(station.getBayName()));
            } else {
                WeatherInformationFrame.getInstance().setDataFromBroker(Consumer.getInstance().getWeatherReports().get(station.getBayName()));
            }
            WeatherInformationFrame.getInstance().setVisible(true);
        }
    }
}
