/*
 * Adapts a list of trips to a SwingX tree table. The root's children are the TripInformation
 * objects in tripList, and each trip has its stop list, its ADR list when that list is not empty,
 * and its TripMeta node as children. getChildCount, getChild and getIndexOfChild must agree on
 * this layout: slot 0 is the stops, slot 1 is the ADR list or the meta node, and slot 2 is the
 * meta node. getValueAt returns container nodes unchanged and turns each stop into one text or
 * Date value per column, with " --" for missing data and the "COLORORANGE#" and "COLORRED"
 * markers.
 */
package no.syvelor.tablemodels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.ADREntity;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripMeta;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Table model representing a set of TripInformation objects
 *
 */
public class TripTreeTableModel extends AbstractTreeTableModel {

    /**
     * The model owns this list; updateContext copies entries into it, so later changes to the
     * caller's list do not change the rows.
     */
    private ArrayList<TripInformation> tripList;

    private boolean includePublicLine;

    // Names of the columns.
    private String[] columns = {
            "Area",
            "Scheduled arrival",
            "Arrival",
            "Source",
            "Delay",
            "Arrival delay reason",
            "Scheduled departure",
            "Departure",
            "Source",
            "Delay",
            "Cancelled",
            "Cancelled reason",
            "Early departure reason",
            "Passengers",
            "Crew",
            "Vehicles onboard",
            "Vehicles left at bay",
            "Comment"
    };

    private SimpleDateFormat sdf;
    /**
     * Prints a Period as hours:minutes:seconds, each padded to two digits even when zero; 90500 ms
     * prints as "00:01:30", and the milliseconds are dropped.
     */
    private PeriodFormatter fmt;

    public TripTreeTableModel(boolean includePublicLine) {
        // A plain string serves as the root; getChildCount and getChild send any parent they do
        // not recognise to tripList, so the root lists the trips.
        super(new String("rootobject"));
        sdf = new SimpleDateFormat("yyyy.MM.dd");
        fmt = new PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2).appendHours().appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendSeconds().toFormatter();
        this.includePublicLine = includePublicLine;
        this.tripList = new ArrayList<TripInformation>();
        // Without the passenger-traffic module only twelve columns exist, so getColumnCount stops
        // the table at column 11 and columns 12–17 in getValueAt are never requested.
        if (!ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.TRAFFIC_PASSENGER)) {
            columns = new String[]{
                    "Area",
                    "Scheduled arrival",
                    "Arrival",
                    "Source",
                    "Delay",
                    "Reason",
                    "Scheduled departure",
                    "Departure",
                    "Source",
                    "Delay",
                    "Cancelled",
                    "Reason"
            };
        }
    }

    /**
     * Clears the list and then copies the new trips in; this method fires no model event itself,
     * and a null argument throws from addAll.
     */
    public void updateContext(ArrayList<TripInformation> tripList) {
        this.tripList.clear();
        this.tripList.addAll(tripList);
    }

    // The number of columns.
    @Override
    public int getColumnCount() {
        return columns.length;
    }

    // The column names
    @Override
    public String getColumnName(int column) {
        // A column outside the current array throws ArrayIndexOutOfBoundsException.
        return columns[column];
    }

    @Override
    public boolean isCellEditable(Object node, int column) {
        return false;
    }

    @Override
    public boolean isLeaf(Object node) {
        // Stops, meta objects and ADR entities are leaves; the root, trips, the lists and TripMeta
        // nodes all count as branches.
        if (node instanceof TripStopInformation) {
            return true;
        } else if (node instanceof TripMeta.TripMetaObject) {
            return true;
        } else if (node instanceof ADREntity) {
            return true;
        }
        return false;
    }

    // Container nodes are returned as is; trip stops yield the text or date for the column.
    @Override
    public Object getValueAt(Object node, int column) {
        // Stays null for the root string, for any unrecognised node type and for any column the
        // switch does not handle.
        Object result = null;
        if (node instanceof TripInformation) {
            // Container nodes come back as themselves for every column.
            return node;
        } else if (node instanceof LinkedList<?>) {
            return node;
        } else if (node instanceof Vector<?>) {
            return node;
        } else if (node instanceof ADREntity) {
            return node;
        } else if (node instanceof TripMeta) {
            return node;
        } else if (node instanceof TripMeta.TripMetaObject) {
            return node;
        } else if (node instanceof TripStopInformation) {
            TripStopInformation tsi = (TripStopInformation) node;
            switch (column) {
                case 0:
                    result = tsi;
                    break;
                case 1:
                    // The first stop (index 0) has no arrival, so columns 1–4 show " --" for it.
                    if (tsi.getIndex() == 0) {
                        result = " --";;
                        break;
                    }
                    result = new Date(tsi.getScheduledArrival());
                    break;
                case 2:
                    if (tsi.getIndex() == 0) {
                        result = " --";;
                        break;
                    }
                    // An arrival of 0 or less means no arrival has been recorded yet.
                    if (tsi.getArrival() <= 0) {
                        result = " --";
                        break;
                    }
                    result = new Date(tsi.getArrival());
                    break;
                case 3:
                    if (tsi.getIndex() == 0) {
                        result = " --";;
                        break;
                    }
                    if (tsi.getArrival() > 0) {
                        result = tsi.isSignalArrival() ? " SIGNAL" : " GEOFENCE";
                    } else {
                        result = " --";
                    }
                    break;
                case 4:
                    if (tsi.getIndex() == 0) {
                        result = " --";
                        break;
                    }
                    // Main path: when a real scheduled time and a recorded arrival exist, delay =
                    // arrival − scheduled. For example, 10:00:00 scheduled and 10:03:15 actual
                    // gives " 00:03:15", while an arrival at 09:58:30 gives "-00:01:30"; the
                    // leading space lines up with the minus sign.
                    if (tsi.getScheduledArrival() > 1000 && tsi.getArrival() > 0) {
                        long delta = tsi.getArrival() - tsi.getScheduledArrival();
                        Period period = new Period(Math.abs(delta));
                        if (delta >= 0) {
                            result = " " + fmt.print(period);
                        } else {
                            result = "-" + fmt.print(period);
                        }
                        break;
                    } else {
                        // Fallback uses the stored minute delay; subtracting whole minutes leaves
                        // the second unchanged, so delay 3 with arrival 10:05:42 gives " 3m, 42s".
                        if (tsi.getDelayArrival() >= 0) {
                            if (tsi.getArrival() == -1) {
                                result = " --";
                                break;
                            } else if (tsi.getArrival() > 0) {
                                DateTime departure = new DateTime(new Date(tsi.getArrival()));
                                departure = departure.minusMinutes(tsi.getDelayArrival());
                                int seconds = departure.secondOfMinute().get();
                                result = " " + tsi.getDelayArrival() + "m, " + seconds + "s";
                            } else {
                                result = " --";
                            }
                        } else {
                            // Negative delay: delay −2 and arrival 10:05:20 gives 60 − 20 = 40, so
                            // the result is " -2m, 40s"; an arrival on an exact minute gives 60s.
                            // An arrival of 0 is accepted here, unlike in the branch above.
                            if (tsi.getArrival() >= 0) {
                                DateTime departure = new DateTime(new Date(tsi.getArrival()));
                                departure = departure.plusMinutes(Math.abs(tsi.getDelayArrival()) + 1);
                                int seconds = 60 - departure.secondOfMinute().get();
                                result = " " + tsi.getDelayArrival() + "m, " + seconds + "s";
                            } else {
                                result = " --";
                            }
                        }
                    }
                    break;
                case 5:
                    // "NA" marks that no arrival delay reason was given.
                    if (tsi.getArrivalDelayReason().equals("NA")) {
                        result = " --";
                    } else {
                        result = " " + tsi.getArrivalDelayReason();
                    }
                    break;
                case 6:
                    // Later checks override earlier ones: a −1 schedule or the trip's last stop
                    // both end up as " --".
                    result = new Date(tsi.getScheduledDeparture());
                    if (tsi.getScheduledDeparture() == -1) {
                        result = " --";
                    }
                    // Depends on getIndex matching the stop's position in its parent's stop list,
                    // so that size − 1 is the final stop, which has no departure.
                    if (tsi.getIndex() == tsi.getParent().getTripStops().size() - 1) {
                        result = " --";
                    }
                    break;
                case 7:
                    result = new Date(tsi.getDeparture());
                    // For a generated departure the column shows the parent trip's logged-on time
                    // ("yyyy-MM-dd HH:mm:ss") behind the "COLORORANGE#" marker instead of the
                    // departure time. The check below still replaces it with " --" when the
                    // departure is −1 or 0.
                    if (tsi.isDepartureGenerated()) {
                        result = " " + getStringRepresentationOfDate(tsi.getParent().getLoggedOn());
                        result = "COLORORANGE#" + result;
                    }
                    if (tsi.getDeparture() == -1 || tsi.getDeparture() == 0) {
                        result = " --";
                    }
                    break;
                case 8:
                    // Starts from the signal or geofence source, then blanks it for generated
                    // departures, unrecorded departures and the last stop, in that order.
                    if (tsi.isSignalDeparture()) {
                        result = " SIGNAL";
                    } else {
                        result = " GEOFENCE";
                    }
                    if (tsi.isDepartureGenerated()) {
                        result = " --";
                    }
                    if (tsi.getDeparture() <= 0) {
                        result = " --";
                    }
                    if (tsi.getIndex() == tsi.getParent().getTripStops().size() - 1) {
                        result = " --";
                    }
                    break;
                case 9:
                    // Generated departures have no meaningful delay, so the column is blanked
                    // before any computation.
                    if (tsi.isDepartureGenerated()) {
                        result = " --";
                        break;
                    }
                    if (tsi.getIndex() != tsi.getParent().getTripStops().size() - 1) {
                        // Same hours:minutes:seconds difference as column 4, here applied to
                        // departures.
                        if (tsi.getScheduledDeparture() > 1000 && tsi.getDeparture() > 0) {
                            long delta = tsi.getDeparture() - tsi.getScheduledDeparture();
                            Period period = new Period(Math.abs(delta));
                            if (delta >= 0) {
                                result = " " + fmt.print(period);
                            } else {
                                result = "-" + fmt.print(period);
                            }
                            break;
                        } else {
                            if (tsi.getDelayDeparture() >= 0) {
                                if (tsi.getDeparture() > 0) {
                                    DateTime departure = new DateTime(new Date(tsi.getDeparture()));
                                    departure = departure.minusMinutes(tsi.getDelayDeparture());
                                    int minutes = departure.minuteOfHour().get();
                                    // With zero delay the result depends on the departure minute.
                                    // At 10:05:15 the minute is a multiple of 5, giving " 0m,
                                    // 15s"; at 10:07:15 it is not, so the value is counted back as
                                    // 60 − 15 and shown as " -0m, 45s".
                                    if (tsi.getDelayDeparture() == 0) {
                                        if (minutes % 5 == 0) {
                                            int seconds = departure.secondOfMinute().get();
                                            result = " " + tsi.getDelayDeparture() + "m, " + seconds + "s";
                                        } else {
                                            departure = new DateTime(new Date(tsi.getDeparture()));
                                            departure = departure.plusMinutes(Math.abs(tsi.getDelayDeparture()) + 1);
                                            int seconds = 60 - departure.secondOfMinute().get();
                                            result = " -" + tsi.getDelayDeparture() + "m, " + seconds + "s";
                                        }
                                    } else {
                                        // Positive delay: the seconds part is the departure's
                                        // second of the minute, so delay 4 at 10:09:08 gives " 4m,
                                        // 8s".
                                        int seconds = departure.secondOfMinute().get();
                                        result = " " + tsi.getDelayDeparture() + "m, " + seconds + "s";
                                    }
                                } else {
                                    result = " --";
                                }
                            } else {
                                // Negative delay works as in column 4; delay −1 at 10:04:50 gives
                                // " -1m, 10s".
                                if (tsi.getDeparture() > 0) {
                                    DateTime departure = new DateTime(new Date(tsi.getDeparture()));
                                    departure = departure.plusMinutes(Math.abs(tsi.getDelayDeparture()) + 1);
                                    int seconds = 60 - departure.secondOfMinute().get();
                                    result = " " + tsi.getDelayDeparture() + "m, " + seconds + "s";
                                } else {
                                    result = " --";
                                }
                            }
                        }
                    } else {
                        // The last stop never shows a departure delay.
                        result = " --";
                    }
                    break;
                case 10:
                    result = " --";
                    if (tsi.isCancelled()) {
                        result = " Yes";
                    }
                    break;
                case 11:
                    result = " --";
                    if (tsi.isCancelled()) {
                        // Shows the stop's reason text only when the stop is cancelled.
                        result = " " + tsi.getStopReasonAsString();
                    }
                    break;
                case 12:
                    result = " --";
                    // The early departure reason is returned as given, without the leading space
                    // the other text columns use.
                    if (tsi.getEarlyDepartureReason() != null) {
                        result = tsi.getEarlyDepartureReason();
                    }
                    break;
                case 13:
                    result = " " + tsi.getNumberOfPassengersOnBoardToBay();
                    // −1 means no passenger count. The first stop shows " --", while any later
                    // stop returns the bare "COLORRED" marker.
                    if (tsi.getNumberOfPassengersOnBoardToBay() == -1) {
                        result = " --";
                        if (tsi.getIndex() != 0)
                            result = "COLORRED";
                    }
                    break;
                case 14:
                    // As in the next two columns, −1 stands for an unknown count and is shown as "
                    // --".
                    result = " " + tsi.getNumberOfCrew();
                    if (tsi.getNumberOfCrew() == -1) {
                        result = " --";
                    }
                    break;
                case 15:
                    result = " " + tsi.getNumberOfCarsOnboard();
                    if (tsi.getNumberOfCarsOnboard() == -1) {
                        result = " --";
                    }
                    break;
                case 16:
                    result = " " + tsi.getNumberOfCarsLeftAtBay();
                    if (tsi.getNumberOfCarsLeftAtBay() == -1) {
                        result = " --";
                    }
                    break;
                case 17:
                    result = " --";
                    if (tsi.getComment() != null) {
                        result = tsi.getComment();
                    }
                    break;
                // Columns past 17 leave the result null.
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Uses the default time zone and builds a new formatter on every call; its pattern differs
     * from the one in the sdf field.
     */
    private String getStringRepresentationOfDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        return sdf.format(new Date(millis));
    }

    // Determines the index of a child in the parent node.
    @Override
    public int getIndexOfChild(Object parent, Object child) {
        // Stops and ADR entities report their own stored index without searching. The lists and
        // the meta node map to the fixed slots getChild uses, and the meta node sits in slot 1 or
        // 2 depending on whether the parent trip's ADR list is empty. For a TripMeta child the
        // parent must be a TripInformation, because of the cast.
        if (child instanceof TripStopInformation) {
            TripStopInformation call = (TripStopInformation) child;
            return call.getIndex();
        } else if (child instanceof ADREntity) {
            ADREntity call = (ADREntity) child;
            return call.getIndex();
        } else if (child instanceof LinkedList) {
            return 0;
        } else if (child instanceof Vector) {
            return 1;
        } else if (child instanceof TripMeta) {
            TripInformation p = (TripInformation) parent;
            if (p.getAdrList().isEmpty()) {
                return 1;
            } else {
                return 2;
            }
        }
        // A meta object's index is its position in the parent's object list, or −1 if it is
        // absent.
        if (parent instanceof TripMeta) {
            return ((TripMeta) parent).getObjList().indexOf(child);
        }
        // Trips are found by position in tripList, giving −1 for one that is not loaded.
        return tripList.indexOf(child);
    }

    // Returns the number of children of a node.
    @Override
    public int getChildCount(Object parent) {
        // A trip has 2 children, stops and meta, or 3 when its ADR list is not empty, matching the
        // slots in getChild.
        if (parent instanceof TripInformation) {
            TripInformation call = (TripInformation) parent;
            if (call.getAdrList().isEmpty()) {
                return 2;
            } else {
                return 3;
            }
        } else if (parent instanceof LinkedList) {
            LinkedList lst = (LinkedList) parent;
            return lst.size();
        } else if (parent instanceof Vector) {
            Vector v = (Vector) parent;
            return v.size();
        } else if (parent instanceof TripMeta) {
            TripMeta meta = (TripMeta) parent;
            return meta.getObjList().size();
        } else {
            // The root and any other unrecognised parent report one child per loaded trip.
            return tripList.size();
        }
    }

    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof TripInformation) {
            TripInformation call = (TripInformation) parent;
            switch (index) {
                case 0:
                    return call.getTripStops();
                case 1:
                    // Slot 1 moves: with no ADR entries the meta node takes slot 1, otherwise the
                    // ADR list does and the meta node moves to slot 2.
                    if (call.getAdrList().isEmpty()) {
                        return call.getTripMeta();
                    } else {
                        return call.getAdrList();
                    }
                case 2:
                    return call.getTripMeta();
                default:
                    break;
            }
        } else if (parent instanceof LinkedList) {
            LinkedList lst = (LinkedList) parent;
            return lst.get(index);
        } else if (parent instanceof Vector) {
            Vector v = (Vector) parent;
            return v.get(index);
        } else if (parent instanceof TripMeta) {
            TripMeta meta = (TripMeta) parent;
            return meta.getObjList().get(index);
        } else {
            // Under the root, index i is the i-th trip in tripList.
            return tripList.get(index);
        }
        return tripList.get(index);
    }
}
