/*
 * Holds a day string together with the vessel's dynamic data records for that day.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.ArrayList;

import no.syvelor.captainslog.VesselDynamicData;

/**
 * The own vessel's positions of one day (yyyy.MM.dd).
 */
public class DayPositions
{
    private String day;
    private ArrayList<VesselDynamicData> positions;

    public DayPositions(String day, ArrayList<VesselDynamicData> positions) {
        this.day = day;
        // Keeps the caller's list itself, not a copy.
        this.positions = positions;
    }
}
