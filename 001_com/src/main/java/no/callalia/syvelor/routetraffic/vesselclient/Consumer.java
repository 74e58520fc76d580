/*
 * Receives parsed broker messages for the vessel client and turns the few it handles into state
 * changes and UI refreshes, while most callbacks are left empty. Journey and expected-call
 * messages are matched to today's active trips whose mmsi equals the registry value "vesselmmsi".
 * They are applied to both the planned stop list and the real-time stop list, and a refresh of the
 * route list is then queued on the Swing event thread. Sign-on, sign-off, quay change and refresh
 * messages start a background thread that runs a full client update, but only when API_POLLING is
 * false. Weather reports are kept per area and pruned by a cleanup thread started once, sensor
 * passenger counts are carried forward to the next stop, and the latest silence, operating mode,
 * next stop, sensor and trip meta messages are retained for other frames to read through getters.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import com.belvera.mqtt.MQTTConsumer;
import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.MsgParser;
import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.AssignmentAttemptRequest;
import com.belvera.mqtt.entities.AssignmentAttemptRequestSignOff;
import com.belvera.mqtt.entities.CurrentDestinationDisplay;
import com.belvera.mqtt.entities.CurrentVehicleJourneyDetails;
import com.belvera.mqtt.entities.CurrentVehicleJourneyExpectedCall;
import com.belvera.mqtt.entities.DPIArriving;
import com.belvera.mqtt.entities.DPIETA;
import com.belvera.mqtt.entities.DPIJourney;
import com.belvera.mqtt.entities.DPINextStop;
import com.belvera.mqtt.entities.DPIPA;
import com.belvera.mqtt.entities.DeviationInformation;
import com.belvera.mqtt.entities.Door;
import com.belvera.mqtt.entities.ExternalDisplay;
import com.belvera.mqtt.entities.ExternalSequenceCallBooking;
import com.belvera.mqtt.entities.ExternalStopCancel;
import com.belvera.mqtt.entities.ExternalTripCancel;
import com.belvera.mqtt.entities.ExternalTripMeta;
import com.belvera.mqtt.entities.InternalCurrentConnection;
import com.belvera.mqtt.entities.InternalLastVisitedManueverZone;
import com.belvera.mqtt.entities.InternalLastVisitedPassengerZone;
import com.belvera.mqtt.entities.InternalLeftQuay;
import com.belvera.mqtt.entities.InternalLocation;
import com.belvera.mqtt.entities.InternalMetHyd;
import com.belvera.mqtt.entities.InternalPlayAudio;
import com.belvera.mqtt.entities.InternalPlayVideo;
import com.belvera.mqtt.entities.InternalQuayChange;
import com.belvera.mqtt.entities.InternalRunningTotalDistance;
import com.belvera.mqtt.entities.InternalSilenceDPI;
import com.belvera.mqtt.entities.InternalSilencePA;
import com.belvera.mqtt.entities.InternalStatic;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.entities.InternalVesselStatic;
import com.belvera.mqtt.entities.InternalWarningDangerZone;
import com.belvera.mqtt.entities.InternalWarningTrase;
import com.belvera.mqtt.entities.JourneyCancel;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.entities.Location;
import com.belvera.mqtt.entities.Notification;
import com.belvera.mqtt.entities.NotificationLine;
import com.belvera.mqtt.entities.OmitJourney;
import com.belvera.mqtt.entities.OperatingMode;
import com.belvera.mqtt.entities.PEAudio;
import com.belvera.mqtt.entities.RefreshVessel;
import com.belvera.mqtt.entities.Response;
import com.belvera.mqtt.entities.SignOff;
import com.belvera.mqtt.entities.SignOn;
import com.belvera.mqtt.entities.SituationElement;
import com.belvera.mqtt.entities.SwapIndexOfTrip;
import com.belvera.mqtt.entities.TelemetrySensor;
import com.belvera.mqtt.entities.WeatherAtLocation;
import com.belvera.mqtt.objects.Call;
import com.belvera.mqtt.objects.LaterCall;
import com.belvera.mqtt.objects.OmitCall;
import com.belvera.mqtt.objects.OmitTrip;
import com.belvera.mqtt.objects.PreviousCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.AtonListElement;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.API_POLLING;
import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.INITIALIZED;
import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.checkIfVesselIsActiveOrLoggedOn;
import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.fireCustomAudioFileInfo;
import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.x;
import static no.callalia.syvelor.routetraffic.vesselclient.StartRouteTrafficVesselClient.y;

public class Consumer implements MQTTConsumer {

    /**
     * The single shared instance, built lazily by getInstance; the private constructor leaves that
     * method as the only way to obtain one.
     */
    private static Consumer theInstance;

    /**
     * Creates the instance on the first call and returns the same object on every later call, so
     * every caller shares the retained state and weather maps.
     */
    public static Consumer getInstance() {
        if (theInstance == null) {
            theInstance = new Consumer();
        }
        return theInstance;
    }

    /**
     * Gate state handling and internal-topic handling are both off unless the registry turns them
     * on in the constructor.
     */
    private boolean enableReadGateState = false, enableReadInternal = false;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private Consumer() {
        // A missing key leaves the flag false, and Boolean.parseBoolean yields true only for
        // "true" in any letter case, so a stored "1" or "yes" also leaves the feature off.
        if (Registry.isKeyStoredInRegistry("brokerreadgatestate")) {
            enableReadGateState = Boolean.parseBoolean(Registry.getValueFromRegistry("brokerreadgatestate"));
        }
        if (Registry.isKeyStoredInRegistry("brokerreadcurrentconnection")) {
            enableReadInternal = Boolean.parseBoolean(Registry.getValueFromRegistry("brokerreadcurrentconnection"));
        }
    }

    @Override
    public void locationReceived(Location lctn, String topic) {
    }

    @Override
    public void doorStateReceived(Door door) {
        if (enableReadGateState) {
            // An open door is passed to the UI as 0 and a closed one as 1.
            SyvelorRouteTrafficVesselClientUI.getInstance().setGateState(door.isOpen() ? 0 : 1);
        }
    }

    @Override
    public void currentDestinationDisplayReceived(CurrentDestinationDisplay cdd) {
    }

    /**
     * Connection names joined by "#", or "NA" when none were reported or internal reading is
     * disabled; the value is replaced whole on each accepted message.
     */
    private String currentConnections = "NA";

    @Override
    public void currentConnectionReceived(InternalCurrentConnection icc) {
        if (enableReadInternal) {
            StringBuilder sb = new StringBuilder();
            // Only map entries whose list holds exactly two elements contribute, and the second
            // element is taken as the name. For example {a:[p,"Q1"], b:[q,"Q2"], c:[r]} gives
            // "Q1#Q2" or "Q2#Q1", depending on key order, and c is skipped.
            for (String s : icc.getConnections().keySet()) {
                ArrayList<Object> l = icc.getConnections().get(s);
                if (l.size() == 2) {
                    if (sb.length() != 0) {
                        sb.append("#");
                    }
                    sb.append((String) l.get(1));
                }
            }
            currentConnections = sb.toString();
            // An empty join falls back to "NA" so callers of getCurrentConnections never receive
            // an empty string.
            if (currentConnections.isEmpty()) {
                currentConnections = "NA";
            }
        }
    }

    @Override
    public void lastVisitedManueverZoneReceived(InternalLastVisitedManueverZone ilvq) {
    }

    public String getCurrentConnections() {
        return currentConnections;
    }

    @Override
    public void lastVisitedPassengerZoneReceived(InternalLastVisitedPassengerZone ilvpz) {
    }

    /**
     * Each retained field holds the last message of its kind and is null until the first one
     * arrives, so the getters can return null.
     */
    private InternalSilencePA retainedSilencePA;
    private InternalSilenceDPI retainedSilenceDPI;
    private OperatingMode retainedOperatingMode;
    private APCSensor retainedAPCSensor;
    private InternalTripMeta retainedTripMeta;

    @Override
    public void silencePAReceived(InternalSilencePA ispa) {
        // Without enableReadInternal the message is dropped and the silence frame is not told to
        // update.
        if (enableReadInternal) {
            retainedSilencePA = ispa;
            ExitSystemFrame.getInstance().updateSilencePA();
        }
    }

    public InternalSilencePA getRetainedSilencePA() {
        return retainedSilencePA;
    }

    public InternalSilenceDPI getRetainedSilenceDPI() {
        return retainedSilenceDPI;
    }

    public OperatingMode getRetainedOperatingMode() {
        return retainedOperatingMode;
    }

    @Override
    public void playAudioReceived(InternalPlayAudio ipa) {
    }

    public void checkPAXForActiveTrip() {
        // The whole check runs only when the registry key "playsoundonmissingpax" exists and
        // parses as true.
        if (Registry.isKeyStoredInRegistry("playsoundonmissingpax") && Boolean.parseBoolean(Registry.getValueFromRegistry("playsoundonmissingpax"))) {
            for (RealTimeRouteInformation rri : ServerConnection.getInstance().getTodaysActiveTripList()) {
                // The registry mmsi is parsed again for every trip; a missing or non-numeric value
                // makes Integer.parseInt throw NumberFormatException.
                if (rri.getMmsi() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                    TripInformation ti = rri.getTrip();
                    // currentTripUpdate is filled by the expected-call callback, so before the
                    // first such message nothing is checked.
                    if (currentTripUpdate != null) {
                        int index = currentTripUpdate.getCallSequenceNumber();
                        // The call sequence number indexes the trip's stop list directly and the
                        // previous stop is read at index - 1; a sequence number of 0 has no
                        // previous stop, and an index past the last stop is skipped.
                        if (index >= ti.getTripStops().size()) {
                            continue;
                        }
                        TripStopInformation currentNext = ti.getTripStops().get(index), prev = index > 0 ? ti.getTripStops().get(index - 1) : null;
                        // A passenger count of -1 marks a stop with no registration yet, which is
                        // the only case that can lead to the audio warning.
                        if (currentNext.getNumberOfPassengersOnBoardToBay() == -1) {
                            // With no previous stop, or a cancelled previous stop, the missing
                            // count is only logged and no audio thread is started.
                            if (prev == null || prev.isCancelled()) {
                                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Missing pax, but stop is cancelled. Will not play audio.");
                            } else {
                                String sFile = Registry.getValueFromRegistry("soundfileonmissingpax");
                                Runnable r = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delay defaults to 5 minutes; the registry key
                                        // "playsoundonmissingpaxmindelay" overrides it and must
                                        // hold an integer, or parseInt throws inside this thread.
                                        int min = 5;
                                        if (Registry.isKeyStoredInRegistry("playsoundonmissingpaxmindelay")) {
                                            min = Integer.parseInt(Registry.getValueFromRegistry("playsoundonmissingpaxmindelay"));
                                        }
                                        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Will play file " + sFile + " in " + min + " minutes...");
                                        // The long literals make the product long, so a large
                                        // minute value cannot overflow int; 5 minutes gives 5 * 60
                                        // * 1000 = 300000 ms.
                                        long sleep = min * 60l * 1000l;
                                        try {
                                            // An interrupted sleep is logged, and the file is then
                                            // played at once instead of after the full delay.
                                            Thread.sleep(sleep);
                                        } catch (InterruptedException ex) {
                                            Logger.getLogger(Consumer.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Playing file " + sFile + " due to missing pax registration to " + currentNext.getAreaName() + ".");
                                        fireCustomAudioFileInfo(sFile);
                                    }
                                };
                                // Each qualifying trip starts its own thread, so repeated
                                // left-quay messages can queue several pending plays of the same
                                // file.
                                new Thread(r).start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void leftQuayReceived(InternalLeftQuay ilq) {
        // The vessel status check runs before the passenger check, on the broker callback thread.
        checkIfVesselIsActiveOrLoggedOn();
        checkPAXForActiveTrip();
    }

    /**
     * Starts an endless background thread that, once a minute, drops areas whose newest report is
     * older than ten minutes and then refreshes the station list.
     */
    private void startCleanUpThread() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // An interrupted sleep is printed and the loop simply continues with the
                        // pass.
                        Thread.sleep(60 * 1000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    Iterator it = weatherReports.keySet().iterator();
                    ArrayList<String> removeList = new ArrayList<>();
                    while (it.hasNext()) {
                        String area = (String) it.next();
                        LinkedList<WeatherAtLocation> list = weatherReports.get(area);
                        // Each list is created holding one report and is only appended to in this
                        // class, so its last element is the newest report for the area.
                        WeatherAtLocation lastUpdate = list.getLast();
                        long time = lastUpdate.getTimestamp();
                        long delta = System.currentTimeMillis() - time;
                        // 1000 * 60 * 10 = 600000 ms, ten minutes since the newest report was
                        // stamped.
                        if (delta > 1000 * 60 * 10) {
                            removeList.add(area);
                        }
                    }

                    for (String remove : removeList) {
                        // The age is tested again inside computeIfPresent, so an area that
                        // received a fresh report after the scan keeps its list; returning null
                        // removes the entry.
                        weatherReports.computeIfPresent(remove, (k, l) -> System.currentTimeMillis() - l.getLast().getTimestamp() > 1000 * 60 * 10 ? null : l);
                    }

                    // The station list is refreshed on the Swing event thread whenever any area
                    // was marked stale, even if the second check kept it.
                    if (!removeList.isEmpty()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                AvailableWeatherStationsFrame.getInstance().updateList();
                            }
                        });
                    }
                }
            }
        };
        Thread t = new Thread(run);
        t.start();
    }

    /**
     * Reports per area, oldest first; the cleanup thread removes an area when its newest report is
     * more than ten minutes old.
     */
    private ConcurrentHashMap<String, LinkedList<WeatherAtLocation>> weatherReports = new ConcurrentHashMap<>();
    /**
     * Maps an area to the list element built from the first name seen for it; entries are never
     * removed here.
     */
    private ConcurrentHashMap<String, AtonListElement> atonMapper = new ConcurrentHashMap<>();
    private boolean firstWeatherUpdateReceived = false;
    /**
     * Latest expected-call message, kept even in polling mode so checkPAXForActiveTrip can read
     * the current sequence number.
     */
    private CurrentVehicleJourneyExpectedCall currentTripUpdate;

    @Override
    public void weatherAtLocationReceived(WeatherAtLocation wal) {
        // The flag makes the cleanup thread start only once, on the first weather report.
        if (firstWeatherUpdateReceived == false) {
            firstWeatherUpdateReceived = true;
            startCleanUpThread();
        }
        boolean updateAvailableStationList = false;
        String value = wal.getArea();
        long time = System.currentTimeMillis();
        // The report's timestamp is overwritten with the receive time, so the cleanup age counts
        // from arrival here and not from any time carried in the message.
        wal.setTimestamp(time);
        long delta = System.currentTimeMillis() - time;
        if (delta < 1000 * 60 * 10) {

            // Only the first name received for an area is kept; later reports with another name do
            // not change it.
            if (!atonMapper.containsKey(value)) {
                atonMapper.put(value, new AtonListElement(wal.getAtonName(), value));
            }

            // computeIfPresent appends to an existing list and returns null only when the area is
            // new; then a fresh one-element list is stored and the station list is flagged for
            // refresh.
            if (weatherReports.computeIfPresent(value, (k, reports) -> {
                reports.add(wal);
                return reports;
            }) == null) {
                LinkedList l = new LinkedList();
                l.add(wal);
                weatherReports.put(value, l);
                updateAvailableStationList = true;
            }
            // The weather frame is refreshed only when it is showing this same area, and it reads
            // the list from the map at the time the event thread runs.
            if (WeatherInformationFrame.getInstance().getBay() != null) {
                if (value.equals(WeatherInformationFrame.getInstance().getBay())) {
                    SwingUtilities.invokeLater(() -> {
                        WeatherInformationFrame.getInstance().setDataFromBroker(weatherReports.get(WeatherInformationFrame.getInstance().getBay()));
                    });
                }
            }
            if (updateAvailableStationList) {
                SwingUtilities.invokeLater(() -> {
                    AvailableWeatherStationsFrame.getInstance().updateList();
                });
            }
        }
    }

    public ConcurrentHashMap<String, AtonListElement> getAtonMapper() {
        return atonMapper;
    }

    public ConcurrentHashMap<String, LinkedList<WeatherAtLocation>> getWeatherReports() {
        return weatherReports;
    }

    @Override
    public void notificationReceived(final Notification ntfctn) {
        // Notifications more than one hour old are dropped; for example one stamped 3,700,000 ms
        // ago exceeds the 3,600,000 ms limit.
        long timeStamp = ntfctn.getTimestamp();
        long diff = System.currentTimeMillis() - timeStamp;
        long maxDiff = 1000 * 60 * 60;//maxOneHourOld
        if (diff > maxDiff) {
            return;
        }
        // Before INITIALIZED is set notifications are discarded, not queued.
        if (INITIALIZED) {
            try {
                // invokeAndWait blocks the broker callback until the frame is placed at x, y,
                // filled, maximized and shown; any exception is only printed.
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        MADTMessageFrame.getInstance().setLocation((int) x, (int) y);
                        MADTMessageFrame.getInstance().setNotification(ntfctn);
                        MADTMessageFrame.getInstance().setExtendedState(MADTMessageFrame.MAXIMIZED_BOTH);
                        MADTMessageFrame.getInstance().setVisible(true);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void signOnReceived(SignOn signon) {
        // In push mode a sign-on starts a background thread for the full update, so the broker
        // callback returns without waiting.
        if (API_POLLING == false) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Updating based on signOn");
                    StartRouteTrafficVesselClient.getInstance().update();
                }
            };
            new Thread(run).start();
        }
    }

    @Override
    public void signOffReceived(SignOff so) {
        // The delay frame is updated before the polling test, so this happens in both polling and
        // push mode.
        DelayFrame.getInstance().update();
        if (API_POLLING == false) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Updating based on signOff");
                    StartRouteTrafficVesselClient.getInstance().update();
                }
            };
            new Thread(run).start();
        }

    }

    @Override
    public void playVideoReceived(InternalPlayVideo ipv) {
    }

    @Override
    public void vesselStaticReceived(InternalVesselStatic ivs) {
    }

    @Override
    public void externalTripMetaReceived(ExternalTripMeta etm) {
    }

    @Override
    public void dpiArriving(DPIArriving dpia) {
    }

    @Override
    public void eiAudio(PEAudio eia, String topic) {
    }

    @Override
    public void dpiETA(DPIETA dpieta) {
    }

    @Override
    public void dpiJourney(DPIJourney dpij) {
    }

    /**
     * Last next-stop message, cleared to null when the next-stop topic delivers an empty payload.
     */
    private DPINextStop retainedNextStop = null;

    @Override
    public void dpiNextStop(DPINextStop dpins) {
        retainedNextStop = dpins;
    }

    public DPINextStop getNextStop() {
        return retainedNextStop;
    }

    @Override
    public void dpiPA(DPIPA dpipa) {
    }

    @Override
    public void externalDisplay(ExternalDisplay ed) {
    }

    @Override
    public void deviationInformation(DeviationInformation di) {
    }

    @Override
    public void currentVehicleJourneyDetails(CurrentVehicleJourneyDetails cvjd, String topic) {
        // In polling mode journey details from the broker are ignored entirely.
        if (API_POLLING) {
            return;
        }
        for (RealTimeRouteInformation rri : ServerConnection.getInstance().getTodaysActiveTripList()) {
            if (rri.getMmsi() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                TripInformation ti = rri.getTrip();
                // Only the trip whose journey ref equals the message's ref is changed, and the UI
                // refresh is queued once per matching trip.
                if (cvjd.getVehicleJourneyRef().equals(ti.getJourneyRef())) {
                    updateActiveObject(rri, cvjd);
                    refreshLiveUI();
                }
            }
        }
    }

    /**
     * A refresh message whose trace id equals this value is skipped by refreshVessel; it is public
     * and static, so other code can change it, and it starts as "NA".
     */
    public static String ID_LAST_SENT_REFRESH = "NA";

    @Override
    public void emptyPayloadReceived(String topic) {
        // Of the listed topics only the next-stop and sensor topics act, clearing their retained
        // value to null; the other branches do nothing.
        if (topic.equals(MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS)) {

        } else if (topic.equals(MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL)) {

        } else if (topic.equals(MQTTEngine.TOPIC_DEVIATION_INFORMATION)) {

        } else if (topic.equals(MQTTEngine.TOPIC_DPI_NEXT_STOP)) {
            retainedNextStop = null;
        } else if (topic.equals(MQTTEngine.TOPIC_DPI_ETA)) {
        } else if (topic.equals(MQTTEngine.TOPIC_DPI_JOURNEY)) {

        } else if (topic.equals(MQTTEngine.TOPIC_APC_SENSOR)) {
            retainedAPCSensor = null;
        }
    }

    /**
     * Applies an omit message to the queued trips: matching stops, or the whole trip, get the omit
     * flag, which can also clear an earlier cancellation.
     */
    private void updateOmitQueued(OmitJourney omit, ArrayList<TripInformation> queued) {
        // A null queue means there is nothing to update.
        if (queued == null) {
            return;
        }
        for (TripInformation ti : queued) {
            ArrayList<OmitTrip> list = omit.getJourneys();
            for (OmitTrip ot : list) {
                // Trips are matched on the service journey id of each omitted journey against the
                // trip's journey ref.
                if (ti.getJourneyRef().equals(ot.getServiceJourneyId().get())) {
                    if (ot.getCalls().isPresent()) {
                        for (OmitCall oc : ot.getCalls().get()) {
                            for (TripStopInformation stop : ti.getTripStops()) {
                                // Stops are picked by departure equal to the omitted call's time,
                                // and every stop with that departure receives the flag and the
                                // remark if one is present.
                                if (stop.getDeparture() == oc.getTime()) {
                                    stop.setCancelled(omit.getOmit());
                                    if (oc.getRemark().isPresent()) {
                                        stop.setRemark(oc.getRemark().get());
                                    }
                                }
                            }
                        }
                    } else {
                        // Without a call list the omit applies to the whole trip rather than to
                        // single stops.
                        ti.setCanceledByUser(omit.getOmit());
                    }
                }
            }
        }
    }

    private void updateActiveObject(RealTimeRouteInformation rri, CurrentVehicleJourneyDetails cvjec) {
        TripInformation ti = rri.getTrip();
        for (Call c : cvjec.getCalls()) {
            // The call's sequence number is used directly as the index into the planned stop list.
            TripStopInformation stop = ti.getTripStops().get(c.getSequenceNumber());
            // A call without a cancellation flag leaves the stop's current state untouched.
            if (c.getIsCancelledCall().isPresent()) {
                boolean cancelled = c.getIsCancelledCall().get();
                stop.setCancelled(cancelled);
            }
        }
    }

    /**
     * Copies observed and estimated times from an expected-call message onto both the planned
     * stops and the real-time stops, both indexed by call sequence number.
     */
    private void updateActiveObject(RealTimeRouteInformation rri, CurrentVehicleJourneyExpectedCall cvjec) {
        TripInformation ti = rri.getTrip();
        if (cvjec.getPreviousCall().isPresent()) {
            PreviousCall pc = cvjec.getPreviousCall().get();
            TripStopInformation pc_ = ti.getTripStops().get(pc.getCallSequenceNumber());
            TripStopInformation pc_a = rri.getRealTimeStopInformation().get(pc.getCallSequenceNumber());
            // Observed times are written only to the planned stop, while the arrived and left
            // flags are set on both lists.
            if (pc.getObservedTimeOfArrival().isPresent()) {
                pc_.setActualArrival(pc.getObservedTimeOfArrival().get());
                pc_.setHasArrived(true);
                pc_a.setHasArrived(true);
            }
            if (pc.getObservedTimeOfDeparture().isPresent()) {
                pc_.setActualDeparture(pc.getObservedTimeOfDeparture().get());
                pc_.setHasLeft(true);
                pc_a.setHasLeft(true);
            }
        }
        if (cvjec.getEstimatedTimeOfArrival().isPresent()) {
            TripStopInformation pc_ = ti.getTripStops().get(cvjec.getCallSequenceNumber());
            TripStopInformation pc_a = rri.getRealTimeStopInformation().get(cvjec.getCallSequenceNumber());
            pc_.setEstimatedArrival(cvjec.getEstimatedTimeOfArrival().get());
            pc_a.setEstimatedArrival(cvjec.getEstimatedTimeOfArrival().get());
            // ETA in whole minutes, truncated toward zero: 150000 ms ahead gives 150000 / 1000 /
            // 60 = 2, and a time already past gives zero or a negative value.
            int eta = (int) (((cvjec.getEstimatedTimeOfArrival().get() - System.currentTimeMillis() ) / 1000 / 60));
            pc_a.setEta(eta);
        }
        if (cvjec.getEstimatedTimeOfDeparture().isPresent()) {
            TripStopInformation pc_ = ti.getTripStops().get(cvjec.getCallSequenceNumber());
            TripStopInformation pc_a = rri.getRealTimeStopInformation().get(cvjec.getCallSequenceNumber());
            pc_.setEstimatedDeparture(cvjec.getEstimatedTimeOfDeparture().get());
            pc_a.setEstimatedDeparture(cvjec.getEstimatedTimeOfDeparture().get());
        }
        // Being at the stop marks it as arrived on both lists even when no observed arrival time
        // was sent.
        if (cvjec.isAtStop()) {
            TripStopInformation pc_ = ti.getTripStops().get(cvjec.getCallSequenceNumber());
            TripStopInformation pc_a = rri.getRealTimeStopInformation().get(cvjec.getCallSequenceNumber());
            pc_.setHasArrived(true);
            pc_a.setHasArrived(true);
        }
        // Later calls only carry estimates; each one updates its own stop on both lists and
        // refreshes the real-time ETA in the same way.
        if (cvjec.getLaterCalls().isPresent()) {
            for (LaterCall lc : cvjec.getLaterCalls().get()) {
                TripStopInformation pc = ti.getTripStops().get(lc.getCallSequenceNumber());
                TripStopInformation pc_a = rri.getRealTimeStopInformation().get(lc.getCallSequenceNumber());
                if (lc.getEstimatedTimeOfArrival().isPresent()) {
                    pc.setEstimatedArrival(lc.getEstimatedTimeOfArrival().get());
                    pc_a.setEstimatedArrival(lc.getEstimatedTimeOfArrival().get());
                    int eta = (int) (((lc.getEstimatedTimeOfArrival().get() - System.currentTimeMillis() ) / 1000 / 60));
                    pc_a.setEta(eta);
                }
                if (lc.getEstimatedTimeOfDeparture().isPresent()) {
                    pc.setEstimatedDeparture(lc.getEstimatedTimeOfDeparture().get());
                    pc_a.setEstimatedDeparture(lc.getEstimatedTimeOfDeparture().get());
                }
            }
        }
    }

    private void refreshLiveUI() {
        // The route list is rebuilt on the Swing event thread, and any exception there is logged
        // instead of propagating.
        SwingUtilities.invokeLater(() -> {
            try {
                SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
            } catch (Exception ex) {
                Logger.getLogger(Consumer.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
    }

    @Override
    public void CurrentVehicleJourneyExpectedCall(CurrentVehicleJourneyExpectedCall cvjec, String topic) {
        // The message is stored before the polling test, so the passenger check sees the latest
        // call even when API_POLLING is true.
        currentTripUpdate = cvjec;
        if (API_POLLING) {
            return;
        }
        for (RealTimeRouteInformation rri : ServerConnection.getInstance().getTodaysActiveTripList()) {
            if (rri.getMmsi() == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi"))) {
                TripInformation ti = rri.getTrip();
                if (cvjec.getVehicleJourneyRef().equals(ti.getJourneyRef())) {
                    updateActiveObject(rri, cvjec);
                    refreshLiveUI();
                }
            }
        }
    }

    @Override
    public void warningTrase(InternalWarningTrase iwt) {
    }

    @Override
    public void warningDangerZone(InternalWarningDangerZone iwdz) {
    }

    @Override
    public void apcSensor(APCSensor apcs) {
        
        
        
        // Readings tagged with the door ref "syvelor-apc" are this client's own and are only
        // retained; all others are treated as external sensor data and reported onward.
        if (apcs.getDoorRef().equals("syvelor-apc"))
            retainedAPCSensor = apcs;
        else {
            String apcPayLoad=MsgParser.getInstance().fromAPCSensor(apcs);
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " External APC sensor data received:" +apcPayLoad);
            
            // A message without journey ref or call sequence number ends the method here, so
            // neither the API report nor the stop propagation below happens.
            if (!apcs.getJourneyRef().isPresent()){
                System.out.print("missing journey ref in apc sensor message");
                return;
            }
            if (!apcs.getCallSequenceNumber().isPresent()){
                System.out.print("missing call sequence in apc sensor message");
                return;
            }     
            //write current apc state to API
            if (TripPanelToday.getInstance().getActiveTrip() != null) {
                RealTimeRouteInformation rri = TripPanelToday.getInstance().getActiveTrip();
                TripInformation currentTrip = rri.getTrip();
                if (currentTrip.getJourneyRef().equals(apcs.getJourneyRef().get())) {
                    int currentStopNumber = apcs.getCallSequenceNumber().get();
                    int alightingAdult = apcs.getAlightingCount();
                    int boardingAdult = apcs.getBoardingCount();
                    // diff is the net change at this stop; for example 5 boarding and 2 alighting
                    // gives 3.
                    int diff = boardingAdult - alightingAdult;
                    int numberOfPassengers = 0;
                    boolean foundPrevPax = false;
                    if (currentStopNumber != 0) {
                        // Scans backward for the latest stop at or before the current one with a
                        // known count. For example counts [10, -1, -1] at stop 2 with diff 3 skip
                        // stops 2 and 1 and give 10 + 3 = 13.
                        for (int i = (currentTrip.getTripStops().size() - 1); i >= 0; i--) {
                            TripStopInformation tsi = currentTrip.getTripStops().get(i);
                            if (i <= currentStopNumber) {
                                if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
                                    numberOfPassengers = tsi.getNumberOfPassengersOnBoardToBay() + diff;
                                    foundPrevPax = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        // At the first stop there is no earlier count, so the net change is the
                        // whole load.
                        numberOfPassengers = diff;
                        foundPrevPax = true;
                    }

                    // If every earlier stop is unregistered, the count starts from zero plus the
                    // net change.
                    if (foundPrevPax == false) {
                        numberOfPassengers = diff;
                    }
                    // Cars, cars left at the bay and rest passengers are unknown to a passenger
                    // sensor and are sent as -1; crew comes from the trip meta frame.
                    int numberOfCars = -1;
                    int numberOfCarsLeftAtBay = -1;
                    int numberOfRestPassengers = -1;
                    int numberOfCrew = TripMetaFrame.getInstance().getCrewCount();

                    Utils.sendApcData(currentTrip, currentStopNumber, alightingAdult, numberOfPassengers, boardingAdult, numberOfCars, numberOfCarsLeftAtBay, numberOfRestPassengers, numberOfCrew);
                }
            }
        }
        

        // Own sensor readings from the first branch also reach this point, so both kinds update
        // the stop counts below.
        String apc = MsgParser.getInstance().fromAPCSensor(apcs);

        if (apcs.getJourneyRef().isPresent() && apcs.getCallSequenceNumber().isPresent()) {
            for (TripInformation ti : SyvelorRouteTrafficVesselClientUI.getInstance().getTripList()) {
                if (ti.getJourneyRef().equals(apcs.getJourneyRef().get())) {
                    // The count after this call belongs to the next stop. For example sequence 1
                    // with counts [12, 15, ...], 4 boarding and 6 alighting gives 15 + 4 - 6 = 13,
                    // written to stop 2.
                    int index = apcs.getCallSequenceNumber().get()+1;
                    // A reading at the last stop has no following stop to carry the count to, so
                    // that trip is skipped.
                    if (index >= ti.getTripStops().size()) {
                        continue;
                    }
                    int total = 0;
                    int crew = -1;
                    // Keeps the last known passenger and crew counts among stops up to and
                    // including the current one; unknown values of -1 are passed over.
                    for (int i = 0; i < index; i++) {
                        TripStopInformation tsi = ti.getTripStops().get(i);
                        if (tsi.getNumberOfPassengersOnBoardToBay() != -1) {
                            total = tsi.getNumberOfPassengersOnBoardToBay();
                        }
                        if (tsi.getNumberOfCrew() != -1) {
                            crew = tsi.getNumberOfCrew();
                        }
                    }
                    //add the last information
                    int pax = (total + apcs.getBoardingCount() - apcs.getAlightingCount());
                    ti.getTripStops().get(index).setNumberOfPassengersOnBoardToBay(pax);
                                        
                    // The crew count is copied forward only when some earlier stop had one.
                    if (crew != -1) {
                        ti.getTripStops().get(index).setNumberOfCrew(crew);
                    }
                }
            }
        }
        // The route list is refreshed only when the parsed message differs from Utils.lastAPC,
        // through a new thread that just queues the work on the Swing event thread.
        if (!apc.equals(Utils.lastAPC)) {
            Runnable update = new Runnable() {
                @Override
                public void run() {
                    try {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                            } catch (Exception ex) {
                                Logger.getLogger(Consumer.class
                                        .getName()).log(Level.SEVERE, null, ex);
                            }
                        });
                    } catch (Exception ex) {
                        Logger.getLogger(Consumer.class
                                .getName()).log(Level.SEVERE, null, ex);
                    }
                }
            };
            new Thread(update).start();
        }
    }

    public APCSensor getRetainedAPCSensor() {
        return retainedAPCSensor;
    }

    @Override
    public void internalTripMetaReceived(InternalTripMeta itm) {
    }

    @Override
    public void cancelJourney(JourneyCancel jc) {
    }

    @Override
    public void internalQuayChange(InternalQuayChange iqc) {
        if (API_POLLING == false) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Updating based on quay change");
                    StartRouteTrafficVesselClient.getInstance().update();
                }
            };
            new Thread(run).start();
        }
    }

    @Override
    public void situationElementReceived(SituationElement se, String string) {
    }

    @Override
    public void externalSequenceCallBookingReceived(ExternalSequenceCallBooking escb) {
    }

    /**
     * Broker version text, "unknown" until the version topic delivers a payload.
     */
    private String brokerInfo = "unknown";
    /**
     * True only after the bridge state topic delivers "1"; any other payload sets it false.
     */
    private boolean brokerConnectionUp = false;

    public boolean isBrokerConnectionUp() {
        return brokerConnectionUp;
    }

    public String getBrokerInfo() {
        return brokerInfo;
    }

    @Override
    public void unknownPayloadReceived(String payload, String topic) {
        // Internal sensor payloads on this topic are parsed as trip meta and retained; this topic
        // comparison is case-sensitive, unlike the two below.
        if (topic.equals("sensors/apc_sensors/syvelor_apc_sensor_internal")) {
            InternalTripMeta itm = MsgParser.getInstance().parseInternalTripMeta(payload);
            retainedTripMeta = itm;
        } else if (topic.equalsIgnoreCase("$SYS/broker/version")) {
            brokerInfo = payload;
        } else if (topic.equalsIgnoreCase("$SYS/broker/connection/" + MQTTEngine.getInstance().getMmsi() + "_" + MQTTEngine.getInstance().getEnv() + "/state")) {
            brokerConnectionUp = payload.equals("1");
        }
    }

    @Override
    public void runningTotalDistanceReceived(InternalRunningTotalDistance irtd) {
    }

    public InternalTripMeta getRetainedTripMeta() {
        return retainedTripMeta;
    }

    @Override
    public void notificationLineReceived(NotificationLine nl, String string) {
    }

    @Override
    public void assignmentAttemptRequestReceived(AssignmentAttemptRequest aar) {
    }

    @Override
    public void assignmentAttemptRequestSignOffReceived(AssignmentAttemptRequestSignOff aarso) {
    }

    @Override
    public void omitJourneyReceived(OmitJourney oj) {
        // In polling mode omit messages are ignored.
        if (API_POLLING) {
            return;
        }
        // Only the queued trip list is updated, and the route list refresh is queued afterwards.
        updateOmitQueued(oj, TripPanelToday.getInstance().getQueuedTripList());
        refreshLiveUI();
    }

    @Override
    public void silenceDPIReceived(InternalSilenceDPI isdpi) {
        // Like silence PA, this is stored and shown only when internal reading is enabled.
        if (enableReadInternal) {
            retainedSilenceDPI = isdpi;
            ExitSystemFrame.getInstance().updateSilenceDPI();
        }
    }

    @Override
    public void operatingModeReceived(OperatingMode om, String topic) {
        retainedOperatingMode = om;
        String opMode = retainedOperatingMode.getOperatingMode();

        // Moored and repair set away mode, while production, charter, reserve and transit clear
        // it; any other mode string leaves the previous value.
        switch (opMode) {
            case "production":
                awayMode = false;
                break;
            case "charter":
                awayMode = false;
                break;
            case "moored":
                awayMode =  true;
                break;
            case "repair":
                awayMode =  true;
                break;
            case "reserve":
                awayMode = false;
                break;
            case "transit":
                awayMode = false;
                break;
        }

        // The exit frame is notified after every operating mode message, whether or not the mode
        // was recognised.
        ExitSystemFrame.getInstance().updateOperatingMode();
    }

    
    
    /**
     * False until an operating mode message sets it to true.
     */
    private boolean awayMode = false;    
    public boolean isAwayMode() {
        return awayMode ;
    }

    
    
    @Override
    public void telemetrySensorReceived(TelemetrySensor ts) {
    }

    @Override
    public void internalLocationReceived(InternalLocation il) {
    }

    @Override
    public void internalMethydReceived(InternalMetHyd imh) {
    }

    @Override
    public void internalStaticReceived(InternalStatic is) {
    }

    @Override
    public void swapIndexOfTrip(SwapIndexOfTrip siot) {
    }

    @Override
    public void externalTripCancelReceived(ExternalTripCancel etc, String string) {
    }

    @Override
    public void externalStopCancelReceived(ExternalStopCancel esc, String string) {
    }

    @Override
    public void responseReceived(Response rspns, String string) {
    }

    @Override
    public void journeyUpdate(JourneyUpdate ju) {
    }

    @Override
    public void refreshVessel(RefreshVessel rv) {
        // Only live-UI refresh messages are handled; other refresh types are ignored.
        if (rv.getType() == RefreshVessel.REFRESH_LIVE_UI) {
            // In push mode the update runs on a new thread, unless the message's trace id equals
            // ID_LAST_SENT_REFRESH.
            if (API_POLLING == false && rv.getTraceId().equals(ID_LAST_SENT_REFRESH) == false) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Updating based on refresh");
                        StartRouteTrafficVesselClient.getInstance().update();
                    }
                };
                new Thread(run).start();
            }
        }
    }
}
