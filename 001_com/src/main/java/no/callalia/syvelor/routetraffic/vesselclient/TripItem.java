package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.NSREntity;
import no.callalia.syvelor.routetraffic.vesselclient.entities.QuayTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.entities.ServiceTemplate;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * One stop of a trip in today's list, under the trip's row: the stop's name, its times and the
 * passengers and cars registered when the vessel left it. A stop the vessel has passed is greyed.
 */
public class TripItem extends JPanel {

    private final TripInformation trip;
    private final TripStopInformation stop;
    private final int index;
    private final boolean otherVessel;
    private final boolean queued;

    private final JLabel nameLabel = new JLabel();
    private final JLabel timeLabel = new JLabel();
    private final JLabel countLabel = new JLabel();

    public TripItem(TripInformation trip, TripStopInformation stop, int index, boolean otherVessel, boolean queued) {
        this.trip = trip;
        this.stop = stop;
        this.index = index;
        this.otherVessel = otherVessel;
        this.queued = queued;
        setOpaque(false);
        setLayout(new GridLayout(1, 3));
        setBorder(BorderFactory.createEmptyBorder(0, StaticFunctions.BTN_HEIGHT, 0, 0));

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        nameLabel.setText(stop.getPublicAreaName());
        String time = index == 0 ? "" : sdf.format(new Date(stop.getArrival()));
        if (index < trip.getTripStops().size() - 1) {
            time += " - " + sdf.format(new Date(stop.getDeparture()));
        }
        timeLabel.setText(time);
        if (stop.getNumberOfPassengersOnBoardToBay() != -1) {
            countLabel.setText(stop.getNumberOfPassengersOnBoardToBay() + " PAX"
                    + (stop.getNumberOfCarsOnboard() != -1 ? ", " + stop.getNumberOfCarsOnboard() + " BILER" : ""));
        }
        add(nameLabel);
        add(timeLabel);
        add(countLabel);
        Color foreground = queued ? UIManager.getColor("Syvelor.queuedForeground") : UIManager.getColor("Syvelor.activeForeground");
        if (stop.isHasLeft() || stop.isPassed() || stop.isCancelled()) {
            foreground = Color.GRAY;
        }
        for (JLabel label : new JLabel[] {nameLabel, timeLabel, countLabel}) {
            label.setForeground(foreground);
        }

        // On this vessel's active trip a tap on a stop registers passengers, cars and crew for the
        // leg from it, and a tap on its name moves it to another quay of the line.
        if (!otherVessel && !queued) {
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent evt) {
                    openTripMeta();
                }
            });
            nameLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent evt) {
                    openQuayChange();
                }
            });
        }
    }

    private void openTripMeta() {
        if (index >= trip.getTripStops().size() - 1) {
            return;
        }
        TripMetaFrame frame = TripMetaFrame.getInstance();
        frame.setPressedButton("" + trip.getAdminCode() + trip.getLineNo() + trip.getDirection() + trip.getRunNo() + trip.getTripNo() + index);
        frame.setHeadings(trip, index);
        frame.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
    }

    /**
     * The quays to choose from are those of the trip's line in the service's template.
     */
    private void openQuayChange() {
        ArrayList<NSREntity> quays = new ArrayList<NSREntity>();
        ServiceTemplate st = ServerConnection.getInstance().getServiceTemplateMap().get(trip.getServiceName());
        if (st != null && st.getLineTemplates().containsKey(trip.getPublicLineNumber())) {
            for (QuayTemplate qt : st.getLineTemplates().get(trip.getPublicLineNumber()).getQuayList()) {
                quays.add(new NSREntity(qt.getId(), qt.getName()));
            }
        }
        Collections.sort(quays);
        QuayChangeFrame frame = QuayChangeFrame.getInstance();
        frame.setEntity(trip, index, quays);
        frame.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
    }

    /**
     * Outlines the stop while the trip may be edited from this vessel.
     */
    public void updateEdit() {
        boolean editable = !otherVessel && SyvelorRouteTrafficVesselClientUI.getInstance().isTripEditable();
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, StaticFunctions.BTN_HEIGHT, 0, 0),
                editable ? BorderFactory.createLineBorder(UIManager.getColor("Syvelor.foreground")) : BorderFactory.createEmptyBorder(1, 1, 1, 1)));
    }

    /**
     * Stops of queued trips are shown smaller than those of the active trip.
     */
    public void updateFonts() {
        for (JLabel label : new JLabel[] {nameLabel, timeLabel, countLabel}) {
            label.setFont(label.getFont().deriveFont(Font.PLAIN, StaticFunctions.BTN_HEIGHT / 5f));
        }
    }
}
