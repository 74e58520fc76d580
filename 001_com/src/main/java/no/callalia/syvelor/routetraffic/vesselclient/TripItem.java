package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;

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
