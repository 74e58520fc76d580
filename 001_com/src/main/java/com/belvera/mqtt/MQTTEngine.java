/*
 * Connects one process to an MQTT 5 broker through the HiveMQ async client, builds the topic
 * strings it publishes and subscribes to, and converts between those topics and typed message
 * objects. The expected call order is setUserAndId, which fills the static topic fields and the
 * per-topic QoS and retain maps, then setConsumer, then configureAndListen, which connects,
 * subscribes and replays queued messages. Incoming messages pass through matches and a MsgParser
 * parse method before reaching one MQTTConsumer callback. Outgoing objects go through sendMsg,
 * which serializes them with MsgParser and publishes each to the given topics using the settings
 * stored in the two maps.
 */
package com.belvera.mqtt;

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
import com.belvera.mqtt.entities.QueueObject;
import com.belvera.mqtt.entities.RefreshVessel;
import com.belvera.mqtt.entities.Response;
import com.belvera.mqtt.entities.SignOff;
import com.belvera.mqtt.entities.SignOn;
import com.belvera.mqtt.entities.SituationElement;
import com.belvera.mqtt.entities.SwapIndexOfTrip;
import com.belvera.mqtt.entities.TelemetrySensor;
import com.belvera.mqtt.entities.WeatherAtLocation;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.Mqtt5ClientBuilder;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PublishResult;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5Subscription;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * There is one shared instance, reached through getInstance. State is split between static topic
 * strings, which setUserAndId fills only where they are still null, and per-instance maps, a queue
 * and connection fields. Because only one instance exists, both kinds in practice last for the
 * whole process. Sending before the first successful connect queues the message. Receiving needs a
 * consumer and needs setUserAndId to have run before configureAndListen.
 */
public class MQTTEngine {

    /**
     * These are the topic names compared against incoming topics in listen's dispatch chain, and
     * the keys of topicQoSMap and topicRetainMap. Each stays null until setUserAndId assigns it,
     * and that method only fills a field that is still null. A value assigned from outside
     * beforehand is therefore kept, and it becomes the key for that topic's QoS and retain
     * settings. All of them start with gc/traffic and the env level. Most also contain the user
     * and mmsi levels, and three contain the + or # wildcard.
     */
    public static String TOPIC_LOCATION;
    public static String TOPIC_DOOR;
    public static String TOPIC_SIGN_ON;
    public static String TOPIC_SIGN_OFF;
    public static String TOPIC_CURRENT_DESTINATION_DISPLAY;
    public static String TOPIC_NOTIFICATION;
    public static String TOPIC_NOTIFICATION_LINE;
    public static String TOPIC_WEATHER_AT_LOCATION;
    public static String TOPIC_ASSIGNMENT_ATTEMPT_REQUEST;
    public static String TOPIC_OMIT_JOURNEY;
    public static String TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST;
    public static String TOPIC_DPI_ARRIVING;
    public static String TOPIC_DPI_ETA;
    public static String TOPIC_DPI_NEXT_STOP;
    public static String TOPIC_DPI_JOURNEY;
    public static String TOPIC_DPI_PA;
    public static String TOPIC_EI_AUDIO;
    public static String TOPIC_EXTERNAL_DISPLAY;
    public static String TOPIC_DEVIATION_INFORMATION;
    public static String TOPIC_SITUATION_ELEMENT;
    public static String TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS;
    public static String TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL;
    public static String TOPIC_APC_SENSOR;
    public static String TOPIC_OPERATING_MODE;
    public static String TOPIC_INTERNAL_SWAP_INDEX;
    public static String TOPIC_INTERNAL_JOURNEY_UPDATE;
    public static String TOPIC_INTERNAL_REFRESH_VESSEL;
    public static String TOPIC_JOURNEY_CANCEL;
    public static String TOPIC_INTERNAL_PLAY_DEPARTURE_SECURITYINFO;
    public static String TOPIC_INTERNAL_PLAY_AUDIO_FILE;
    public static String TOPIC_INTERNAL_PLAY_VIDEO_FILE;
    public static String TOPIC_INTERNAL_SILENCE_PA;
    public static String TOPIC_INTERNAL_SILENCE_DPI;
    public static String TOPIC_INTERNAL_CURRENT_CONNECTION;
    public static String TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE;
    public static String TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE;
    public static String TOPIC_INTERNAL_LEFT_QUAY;
    public static String TOPIC_INTERNAL_VESSEL_STATIC;
    public static String TOPIC_INTERNAL_WARNING_TRASE;
    public static String TOPIC_INTERNAL_WARNING_DANGER_ZONE;
    public static String TOPIC_INTERNAL_TRIP_META;
    public static String TOPIC_INTERNAL_QUAY_CHANGE;
    public static String TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE;
    public static String TOPIC_EXTERNAL_TRIP_META;
    public static String TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING;
    public static String TOPIC_EXTERNAL_TRIP_CANCEL;
    public static String TOPIC_EXTERNAL_STOP_CANCEL;
    public static String TOPIC_RESPONSE;
    public static String TOPIC_INTERNAL_LOCATION;
    public static String TOPIC_INTERNAL_METHYD;
    public static String TOPIC_INTERNAL_STATIC;
    public static String TOPIC_TELEMETRY_SENSOR;
    
    
    
    /**
     * Created lazily by getInstance. The private constructor leaves every instance field at its
     * initializer, so nothing works until setUserAndId and configureAndListen have run.
     */
    private static MQTTEngine theInstance;
    
    /**
     * Receives decoded messages. While this is null, the subscription callback discards every
     * incoming message, empty ones included, without parsing it. It should be set before
     * configureAndListen, or the retained messages the broker sends right after subscribing are
     * lost.
     */
    private MQTTConsumer consumer;
    /**
     * A new client is built on each configureAndListen call. disconnect does nothing while this is
     * null. removeRetainFromTopic and both sendMsg overloads check firstConnection instead of this
     * field.
     */
    private Mqtt5AsyncClient client;
    /**
     * Kept so that listen can read the topic filters once the connection is up.
     */
    private MQTTConfig listenConfig;
    /**
     * Set to true only after the blocking connect in configureAndListen succeeds, and never set
     * back, not even by disconnect. It decides whether sendMsg(Object, String[]) queues or
     * publishes, and whether removeRetainFromTopic and the four-argument sendMsg do anything at
     * all.
     */
    private boolean firstConnection = false;
    
    /**
     * Holds the messages given to sendMsg(Object, String[]) before the first connect, in call
     * order, each with its topic array. Only emptyQueue reads this list; it replays and then
     * clears it.
     */
    private final ArrayList<QueueObject> queueList = new ArrayList<>();
    /**
     * Maps each topic string registered in setUserAndId to its delivery level, matched on the
     * exact string. listen uses it to choose the subscription QoS, and sendMsg(Object, String[])
     * uses it to choose the publish QoS. Looking up a topic that is not a key gives null.
     */
    private final HashMap<String, MqttQos> topicQoSMap = new HashMap<>();
    /**
     * Maps each registered topic to its retain flag, read when publishing through sendMsg(Object,
     * String[]). The publish builder takes a primitive boolean, so the Boolean found here is
     * unboxed. Every topic passed to that method must therefore be a key, except telemetry
     * subtopics, which fall back to the wildcard entry.
     */
    private final HashMap<String, Boolean> topicRetainMap = new HashMap<>();
    
    /**
     * Set at the end of setUserAndId. While it is false, configureAndListen skips listen and
     * emptyQueue, and printTopics prints nothing.
     */
    private boolean topicsSet = false;
    
    /**
     * These hold the values from the last setUserAndId call and are returned by the getters. A
     * second call with different values changes these fields but not the topic strings, which are
     * already non-null by then.
     */
    private String user;
    private String mmsi;
    private String env;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards. The
     * constructor is private, so this is the only way to obtain one.
     */
    public static MQTTEngine getInstance() {
        if (theInstance == null) {
            theInstance = new MQTTEngine();
        }
        return theInstance;
    }

    private MQTTEngine() {
    }

    /**
     * Returns true if both topics have the same number of levels (split by "/") and every level
     * of currentTopic is either "+" or equal to the same level of topic.
     * e.g. currentTopic = "a/b/+/d", topic = "a/b/c/d" returns true; currentTopic = "a/c/+/d" returns false.
     * A trailing "#" level in currentTopic matches its parent level and any number of levels below it.
     */
    public boolean matches(String currentTopic, String topic) {
        // A null filter or topic is logged and counted as no match. The dispatch chain in listen
        // then moves on to its next branch instead of throwing.
        if (currentTopic == null || topic == null) {
            System.out.println("current topic="+currentTopic+", topic="+topic);
            return false;
        }
        // Exact equality is tested first, so a plain topic with no wildcards is accepted without
        // splitting either string.
        if (currentTopic.equals(topic)) {
            return true;
        }
        // Apart from a trailing "#", topics with different depths can never match. For example,
        // "a/+" against "a/b/c" gives 2 levels against 3, so the result is false.
        if (currentTopic.endsWith("/#") ? topic.split("/").length < currentTopic.split("/").length - 1 : currentTopic.split("/").length != topic.split("/").length) {
            return false;
        }
        // String.split drops trailing empty strings. For example, "a/b/" splits into the same two
        // levels as "a/b", so after the depth check the two match level by level.
        String d1[] = currentTopic.split("/");
        String d2[] = topic.split("/");
        boolean matches = true;
        // The loop walks only the filter's levels, and it checks for "#" before reading the topic
        // at that index. A topic one level shorter than a "/#" filter therefore never reads past
        // its array. For example, filter "x/y/#" against topic "x/y" gives d1 of length 3 and d2
        // of length 2; at i = 2 the loop sees "#" and breaks with matches still true.
        for (int i = 0; i < d1.length; i++) {
            if (d1[i].equals("#")) {
                break;
            }
            // The comparison uses String.equals, so it is case-sensitive. A "+" accepts any value
            // at its level, including an empty one, as in "a/+/c" against "a//c".
            if (!d1[i].equals("+") && !d1[i].equals(d2[i])) {
                matches = false;
                break;
            }
        }
        return matches;
    }

    /**
     * Builds every topic string from env, user and mmsi, and stores a QoS and a retain flag for
     * each. A topic field is assigned only when it is null, but both map entries are written on
     * every call, so a repeat call stores the same settings again under the strings already fixed.
     * This method must run before configureAndListen, or that method neither subscribes nor
     * flushes the queue. Example: env e, user u and mmsi m give TOPIC_DOOR =
     * gc/traffic/e/u/m/public/door with QoS 1 and retain true.
     */
    public void setUserAndId(String user, String mmsi, String env) {
        this.user = user;
        this.mmsi = mmsi;
        this.env = env;
        
        if (TOPIC_LOCATION == null) {
            TOPIC_LOCATION = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/location";
        }
        // QoS 0 (AT_MOST_ONCE) means the message is sent once without acknowledgement and may be
        // lost. Retain false means the broker keeps no copy for clients that subscribe later.
        topicQoSMap.put(TOPIC_LOCATION, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_LOCATION, false);
        
        if (TOPIC_INTERNAL_LOCATION == null) {
            // This filter has no user or mmsi level. The + matches any single level between vessel
            // and location, so one subscription receives the location topics of every entry under
            // common/vessel. With env e it matches gc/traffic/e/common/vessel/42/location but not
            // gc/traffic/e/common/vessel/42/x/location, which has one level more.
            TOPIC_INTERNAL_LOCATION = "gc/traffic/" + env + "/common/vessel/+/location";
        }
        topicQoSMap.put(TOPIC_INTERNAL_LOCATION, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_LOCATION, false);
        
        if (TOPIC_INTERNAL_METHYD == null) {
            // Built from env alone, so every user and mmsi in that environment publishes to and
            // reads from this same topic.
            TOPIC_INTERNAL_METHYD = "gc/traffic/" + env + "/common/methyd";
        }
        topicQoSMap.put(TOPIC_INTERNAL_METHYD, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_METHYD, false);
        
        if (TOPIC_INTERNAL_STATIC == null) {
            // Same + form as the common location filter: it matches one level between vessel and
            // static.
            TOPIC_INTERNAL_STATIC = "gc/traffic/" + env + "/common/vessel/+/static";
        }
        topicQoSMap.put(TOPIC_INTERNAL_STATIC, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_STATIC, false);

        if (TOPIC_TELEMETRY_SENSOR == null) {
            // This filter ends in the multi-level wildcard "#". matches() treats a trailing "#"
            // as any number of remaining levels.
            TOPIC_TELEMETRY_SENSOR = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/telemetry/#";
        }
        // This filter is registered with QoS 0 and retain true. The broker therefore keeps the
        // last message on each concrete telemetry subtopic, even though delivery is not
        // acknowledged. The entry is stored under the wildcard string itself, and the
        // TelemetrySensor branch of sendMsg reaches it through getOrDefault when publishing to a
        // concrete subtopic.
        topicQoSMap.put(TOPIC_TELEMETRY_SENSOR, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_TELEMETRY_SENSOR, true);

        if (TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE == null) {
            // Sits under the internal level, unlike the public ones around it, but is built the
            // same way. It is retained, so a new subscriber gets the last total stored on the
            // broker at once.
            TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/runningtotal/distance";
        }
        topicQoSMap.put(TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE, true);
        
        
        if (TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS == null) {
            TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/current_vehicle_journey_details";
        }
        // QoS 1 (AT_LEAST_ONCE), used by most topics from here on, is acknowledged by the broker
        // but may be delivered more than once. Consumers of these messages can therefore see
        // duplicates.
        topicQoSMap.put(TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS, true);
        if (TOPIC_APC_SENSOR == null) {
            TOPIC_APC_SENSOR = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/apc_sensor";
        }
        topicQoSMap.put(TOPIC_APC_SENSOR, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_APC_SENSOR, true);

        if (TOPIC_OPERATING_MODE == null) {
            TOPIC_OPERATING_MODE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/operating_mode";
        }
        topicQoSMap.put(TOPIC_OPERATING_MODE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_OPERATING_MODE, true);
        
        // INTERNAL COMMON
        if (TOPIC_INTERNAL_SWAP_INDEX == null) {
            // These common topics contain user but not mmsi, so every client configured with the
            // same env and user shares them. Neither swap_index nor journey_update is retained, so
            // a subscriber that connects later misses updates sent before it.
            TOPIC_INTERNAL_SWAP_INDEX = "gc/traffic/" + env + "/" + user + "/common/swap_index";
        }
        topicQoSMap.put(TOPIC_INTERNAL_SWAP_INDEX, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_SWAP_INDEX, false);

        if (TOPIC_INTERNAL_JOURNEY_UPDATE == null) {
            TOPIC_INTERNAL_JOURNEY_UPDATE = "gc/traffic/" + env + "/" + user + "/common/journey_update";
        }
        topicQoSMap.put(TOPIC_INTERNAL_JOURNEY_UPDATE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_JOURNEY_UPDATE, false);

        if (TOPIC_SITUATION_ELEMENT == null) {
            // Unlike the two common topics before it, this one is retained, so the broker sends
            // the last situation element to each new subscription.
            TOPIC_SITUATION_ELEMENT = "gc/traffic/" + env + "/" + user + "/common/situation_element";
        }
        topicQoSMap.put(TOPIC_SITUATION_ELEMENT, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_SITUATION_ELEMENT, true);

        if (TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL == null) {
            TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/current_vehicle_journey_expected_call";
        }
        topicQoSMap.put(TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL, true);
        if (TOPIC_DPI_ARRIVING == null) {
            // Not retained, like dpi_eta and deviation_information further down, while
            // dpi_next_stop, dpi_journey, dpi_pa and external_display are retained. A client that
            // subscribes late therefore gets the last messages of the retained group at once, but
            // nothing on the others until the next publish.
            TOPIC_DPI_ARRIVING = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/dpi_arriving";
        }
        topicQoSMap.put(TOPIC_DPI_ARRIVING, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DPI_ARRIVING, false);

        if (TOPIC_EXTERNAL_DISPLAY == null) {
            TOPIC_EXTERNAL_DISPLAY = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/external_display";
        }
        topicQoSMap.put(TOPIC_EXTERNAL_DISPLAY, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EXTERNAL_DISPLAY, true);

        if (TOPIC_DEVIATION_INFORMATION == null) {
            TOPIC_DEVIATION_INFORMATION = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/deviation_information";
        }
        topicQoSMap.put(TOPIC_DEVIATION_INFORMATION, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DEVIATION_INFORMATION, false);

        if (TOPIC_DPI_NEXT_STOP == null) {
            TOPIC_DPI_NEXT_STOP = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/dpi_next_stop";
        }
        topicQoSMap.put(TOPIC_DPI_NEXT_STOP, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DPI_NEXT_STOP, true);

        if (TOPIC_DPI_PA == null) {
            TOPIC_DPI_PA = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/dpi_pa";
        }
        topicQoSMap.put(TOPIC_DPI_PA, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DPI_PA, true);

        if (TOPIC_DPI_ETA == null) {
            TOPIC_DPI_ETA = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/dpi_eta";
        }
        topicQoSMap.put(TOPIC_DPI_ETA, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DPI_ETA, false);

        if (TOPIC_DPI_JOURNEY == null) {
            TOPIC_DPI_JOURNEY = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/dpi_journey";
        }
        topicQoSMap.put(TOPIC_DPI_JOURNEY, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DPI_JOURNEY, true);

        if (TOPIC_EI_AUDIO == null) {
            // The field is named EI_AUDIO but the last level is ei_sound; matching and publishing
            // use the string. The topic is not retained, so only clients subscribed at that moment
            // receive the message.
            TOPIC_EI_AUDIO = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/ei_sound";
        }
        topicQoSMap.put(TOPIC_EI_AUDIO, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EI_AUDIO, false);

        if (TOPIC_DOOR == null) {
            TOPIC_DOOR = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/door";
        }
        topicQoSMap.put(TOPIC_DOOR, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_DOOR, true);

        if (TOPIC_INTERNAL_REFRESH_VESSEL == null) {
            // Not retained, so a refresh message reaches only the clients subscribed when it is
            // published and is never replayed.
            TOPIC_INTERNAL_REFRESH_VESSEL = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/refresh_vessel";
        }
        topicQoSMap.put(TOPIC_INTERNAL_REFRESH_VESSEL, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_REFRESH_VESSEL, false);

        if (TOPIC_SIGN_ON == null) {
            // sign_on and sign_off are both retained, so the broker keeps the latest message of
            // each separately. removeRetainFromTopic can clear either of them.
            TOPIC_SIGN_ON = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/sign_on";
        }
        topicQoSMap.put(TOPIC_SIGN_ON, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_SIGN_ON, true);

        if (TOPIC_SIGN_OFF == null) {
            TOPIC_SIGN_OFF = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/sign_off";
        }
        topicQoSMap.put(TOPIC_SIGN_OFF, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_SIGN_OFF, true);

        if (TOPIC_CURRENT_DESTINATION_DISPLAY == null) {
            TOPIC_CURRENT_DESTINATION_DISPLAY = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/current_destination_display";
        }
        topicQoSMap.put(TOPIC_CURRENT_DESTINATION_DISPLAY, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_CURRENT_DESTINATION_DISPLAY, true);

        if (TOPIC_WEATHER_AT_LOCATION == null) {
            // Another QoS 0 topic without retain, like the location and common topics at the top
            // of this method.
            TOPIC_WEATHER_AT_LOCATION = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/weather_at_location";
        }
        topicQoSMap.put(TOPIC_WEATHER_AT_LOCATION, MqttQos.AT_MOST_ONCE);
        topicRetainMap.put(TOPIC_WEATHER_AT_LOCATION, false);

        if (TOPIC_NOTIFICATION == null) {
            TOPIC_NOTIFICATION = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/notification";
        }
        topicQoSMap.put(TOPIC_NOTIFICATION, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_NOTIFICATION, true);

        if (TOPIC_NOTIFICATION_LINE == null) {
            // A common topic with user but no mmsi that is still retained. In listen, the consumer
            // receives both the parsed object and the concrete topic for it.
            TOPIC_NOTIFICATION_LINE = "gc/traffic/" + env + "/" + user + "/common/notification_line";
        }
        topicQoSMap.put(TOPIC_NOTIFICATION_LINE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_NOTIFICATION_LINE, true);

        if (TOPIC_ASSIGNMENT_ATTEMPT_REQUEST == null) {
            // The request topics here are not retained, so a request published while nobody is
            // subscribed is not delivered later.
            TOPIC_ASSIGNMENT_ATTEMPT_REQUEST = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/assignment_attempt_request";
        }
        topicQoSMap.put(TOPIC_ASSIGNMENT_ATTEMPT_REQUEST, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_ASSIGNMENT_ATTEMPT_REQUEST, false);

        if (TOPIC_OMIT_JOURNEY == null) {
            TOPIC_OMIT_JOURNEY = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/omit_journey";
        }
        topicQoSMap.put(TOPIC_OMIT_JOURNEY, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_OMIT_JOURNEY, false);

        if (TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST == null) {
            TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/public/assignment_attempt_signoff_request";
        }
        topicQoSMap.put(TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST, false);

        if (TOPIC_INTERNAL_PLAY_DEPARTURE_SECURITYINFO == null) {
            // Has its own QoS and retain entry, but no branch in listen's dispatch chain. A
            // message received on it therefore goes to unknownPayloadReceived.
            TOPIC_INTERNAL_PLAY_DEPARTURE_SECURITYINFO = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/playaudio_departure";
        }
        topicQoSMap.put(TOPIC_INTERNAL_PLAY_DEPARTURE_SECURITYINFO, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_PLAY_DEPARTURE_SECURITYINFO, false);

        if (TOPIC_INTERNAL_PLAY_AUDIO_FILE == null) {
            TOPIC_INTERNAL_PLAY_AUDIO_FILE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/play_audio";
        }
        topicQoSMap.put(TOPIC_INTERNAL_PLAY_AUDIO_FILE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_PLAY_AUDIO_FILE, false);

        if (TOPIC_INTERNAL_PLAY_VIDEO_FILE == null) {
            TOPIC_INTERNAL_PLAY_VIDEO_FILE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/play_video";
        }
        topicQoSMap.put(TOPIC_INTERNAL_PLAY_VIDEO_FILE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_PLAY_VIDEO_FILE, false);

        if (TOPIC_INTERNAL_SILENCE_PA == null) {
            // The silence topics are retained, so a client that reconnects gets the last silence
            // message for each of them straight away.
            TOPIC_INTERNAL_SILENCE_PA = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/silence_pa";
        }
        topicQoSMap.put(TOPIC_INTERNAL_SILENCE_PA, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_SILENCE_PA, true);

        if (TOPIC_INTERNAL_SILENCE_DPI == null) {
            TOPIC_INTERNAL_SILENCE_DPI = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/silence_dpi";
        }
        topicQoSMap.put(TOPIC_INTERNAL_SILENCE_DPI, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_SILENCE_DPI, true);

        if (TOPIC_INTERNAL_CURRENT_CONNECTION == null) {
            // Retained, as are vessel_static and the two last-visited zone topics below. The
            // broker holds the latest message for each.
            TOPIC_INTERNAL_CURRENT_CONNECTION = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/current_connection";
        }
        topicQoSMap.put(TOPIC_INTERNAL_CURRENT_CONNECTION, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_CURRENT_CONNECTION, true);

        if (TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE == null) {
            TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/last_visited_manuever_zone";
        }
        topicQoSMap.put(TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE, true);

        if (TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE == null) {
            TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/last_visited_passenger_zone";
        }
        topicQoSMap.put(TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE, true);

        if (TOPIC_INTERNAL_LEFT_QUAY == null) {
            TOPIC_INTERNAL_LEFT_QUAY = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/left_quay";
        }
        topicQoSMap.put(TOPIC_INTERNAL_LEFT_QUAY, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_LEFT_QUAY, false);

        if (TOPIC_INTERNAL_VESSEL_STATIC == null) {
            TOPIC_INTERNAL_VESSEL_STATIC = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/vessel_static";
        }
        topicQoSMap.put(TOPIC_INTERNAL_VESSEL_STATIC, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_VESSEL_STATIC, true);

        if (TOPIC_INTERNAL_WARNING_TRASE == null) {
            // The two warning topics are not retained, so a warning reaches only clients
            // subscribed when it is published.
            TOPIC_INTERNAL_WARNING_TRASE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/warning_trase";
        }
        topicQoSMap.put(TOPIC_INTERNAL_WARNING_TRASE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_WARNING_TRASE, false);

        if (TOPIC_INTERNAL_WARNING_DANGER_ZONE == null) {
            TOPIC_INTERNAL_WARNING_DANGER_ZONE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/warning_danger_zone";
        }
        topicQoSMap.put(TOPIC_INTERNAL_WARNING_DANGER_ZONE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_WARNING_DANGER_ZONE, false);

        if (TOPIC_INTERNAL_TRIP_META == null) {
            TOPIC_INTERNAL_TRIP_META = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/trip_meta";
        }
        topicQoSMap.put(TOPIC_INTERNAL_TRIP_META, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_TRIP_META, false);

        if (TOPIC_JOURNEY_CANCEL == null) {
            // Lives under the internal level like the trip_meta and quay_change topics around it,
            // and none of the three is retained.
            TOPIC_JOURNEY_CANCEL = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/journey_cancel";
        }
        topicQoSMap.put(TOPIC_JOURNEY_CANCEL, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_JOURNEY_CANCEL, false);

        if (TOPIC_INTERNAL_QUAY_CHANGE == null) {
            TOPIC_INTERNAL_QUAY_CHANGE = "gc/traffic/" + env + "/" + user + "/" + mmsi + "/internal/quay_change";
        }
        topicQoSMap.put(TOPIC_INTERNAL_QUAY_CHANGE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_INTERNAL_QUAY_CHANGE, false);

        if (TOPIC_EXTERNAL_TRIP_META == null) {
            // The external topics contain user but not mmsi, sit under an external level, and are
            // not retained. An ExternalTripMeta cannot be sent through sendMsg(Object, String[]);
            // callers must publish a built payload with the four-argument sendMsg.
            TOPIC_EXTERNAL_TRIP_META = "gc/traffic/" + env + "/" + user + "/external/external_trip_meta";
        }
        topicQoSMap.put(TOPIC_EXTERNAL_TRIP_META, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EXTERNAL_TRIP_META, false);

        if (TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING == null) {
            TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING = "gc/traffic/" + env + "/" + user + "/external/external_sequence_call_booking";
        }
        topicQoSMap.put(TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING, false);

        if (TOPIC_EXTERNAL_TRIP_CANCEL == null) {
            TOPIC_EXTERNAL_TRIP_CANCEL = "gc/traffic/" + env + "/" + user + "/external/external_trip_cancel";
        }
        topicQoSMap.put(TOPIC_EXTERNAL_TRIP_CANCEL, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EXTERNAL_TRIP_CANCEL, false);

        if (TOPIC_RESPONSE == null) {
            // In listen, the consumer receives responses together with the concrete topic.
            TOPIC_RESPONSE = "gc/traffic/" + env + "/" + user + "/external/response";
        }
        topicQoSMap.put(TOPIC_RESPONSE, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_RESPONSE, false);

        if (TOPIC_EXTERNAL_STOP_CANCEL == null) {
            TOPIC_EXTERNAL_STOP_CANCEL = "gc/traffic/" + env + "/" + user + "/external/external_stop_cancel";
        }
        topicQoSMap.put(TOPIC_EXTERNAL_STOP_CANCEL, MqttQos.AT_LEAST_ONCE);
        topicRetainMap.put(TOPIC_EXTERNAL_STOP_CANCEL, false);
        
        // Set only after every topic field and map entry exists. configureAndListen relies on that
        // when it subscribes and dispatches.
        topicsSet = true;
    }
    
    /**
     * Prints each registered topic with its QoS code: 0 for AT_MOST_ONCE and 1 for AT_LEAST_ONCE.
     * The order is the HashMap's iteration order, which is unspecified. Retain flags are not
     * printed.
     */
    public void printTopics() {
        if (topicsSet) {
            for (String topic : topicQoSMap.keySet()) {
                MqttQos qos = topicQoSMap.get(topic);
                System.out.println("topic "+topic+" "+qos.getCode());
            }
        }
    }

    /**
     * Blocks the caller until the client finishes disconnecting. An interruption or a failed
     * disconnect is only printed, and the method returns normally either way. Neither client nor
     * firstConnection is cleared.
     */
    public void disconnect() {
        if (client == null) {
            return;
        }
        try {
            CompletableFuture<Void> result = client.disconnect();
            result.get();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the config, builds a new MQTT 5 client from it and connects, waiting for the broker's
     * answer. It returns false only when connecting, subscribing or replaying the queue throws. It
     * returns true after a successful connect even when setUserAndId has not run, and in that case
     * it neither subscribes nor replays the queue.
     */
    public boolean configureAndListen(MQTTConfig config) {
        this.listenConfig = config;
        // Both listeners only log, with a timestamp. Nothing in them subscribes again or flushes
        // the queue after a reconnect.
        MqttClientDisconnectedListener dListener = new MqttClientDisconnectedListener() {
            @Override
            public void onDisconnected(MqttClientDisconnectedContext context) {
                System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Disconnected from broker. Cause is " + context.getCause());
            }
        };
        MqttClientConnectedListener cListener = new MqttClientConnectedListener() {
            @Override
            public void onConnected(MqttClientConnectedContext context) {
                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + ": Connected to broker.");
            }
        };
        
        // The client id comes from config.getId(). Under MQTT rules a broker drops an existing
        // connection when another client connects with the same id. Automatic reconnect waits 1
        // second before the first retry and at most 30 seconds between later ones.
        Mqtt5ClientBuilder builder = MqttClient.builder()
                .identifier(config.getId())
                .serverHost(config.getBrokerAddress())
                .serverPort(config.getBrokerPort())
                .useMqttVersion5()
                .automaticReconnect()
                .initialDelay(1, TimeUnit.SECONDS)
                .maxDelay(30, TimeUnit.SECONDS)
                .applyAutomaticReconnect()
                .addDisconnectedListener(dListener)
                .addConnectedListener(cListener);
        
        String username = config.getUsername();
        String password = config.getPassword();
        // Credentials are added only when both username and password are non-null and non-empty.
        // If either is missing, the client connects with no credentials at all rather than with
        // half of them. The password bytes use the platform default charset.
        if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
            System.out.println("Using auth on connection");
            builder.simpleAuth()
                    .username(username)
                    .password(password.getBytes())
                    .applySimpleAuth();
        } else {
            System.out.println("No authentication used");
        }
        // cleanStart true with session expiry 0 asks the broker to discard any earlier session and
        // keep none after disconnect. Subscriptions and pending QoS 1 messages are therefore not
        // held by the broker between connections. get() blocks until the broker accepts or refuses
        // the connection.
        client = builder.buildAsync();
        try {
            client.connectWith()
                    .cleanStart(true)
                    .sessionExpiryInterval(0)
                    .send()
                    .get();
            // This is set before listen and emptyQueue run. emptyQueue calls sendMsg, and if the
            // flag were still false, sendMsg would add each message back to queueList while the
            // loop iterates it, making the ArrayList iterator throw.
            firstConnection = true;
            // Without setUserAndId, the topic fields and maps are empty, so subscribing and
            // replaying are skipped. The client stays connected and queued messages stay in
            // queueList. Later sendMsg calls publish directly, because firstConnection is already
            // true.
            if (!topicsSet) {
                return true;
            }
            // Subscriptions are made before the queue is replayed, so a replayed message to a
            // topic this client also listens on finds the subscription already in place.
            listen();
            emptyQueue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Subscribes to every configured filter in one SUBSCRIBE and registers a single callback that
     * dispatches all incoming messages. It blocks until the broker acknowledges. A failure
     * propagates to configureAndListen as an exception, and that method then returns false.
     */
    private void listen() throws Exception {
        System.out.println("[INFO] " + new Date() + ": Listening for messages...");
        // An empty filter array ends here without subscribing, so the client stays connected but
        // receives nothing.
        if (listenConfig.getTopicFilter().length == 0) {
            System.out.println("No topics defined, will not listen");
            return;
        }
        ArrayList<Mqtt5Subscription> list = new ArrayList<>();
        for (String topicFilter : listenConfig.getTopicFilter()) {
            // QoS is chosen per filter. A filter equal to a registered topic string uses its
            // stored level, and any other filter uses QoS 1. For example, TOPIC_LOCATION is
            // subscribed at QoS 0, while an unregistered filter such as gc/traffic/e/u/# is
            // subscribed at QoS 1.
            MqttQos qos = MqttQos.AT_LEAST_ONCE;
            if (topicQoSMap.containsKey(topicFilter)) {
                qos = topicQoSMap.get(topicFilter);
            }
            
            // Null entries are skipped with a log line instead of being passed to the subscription
            // builder.
            if (topicFilter != null) {
                // With retainAsPublished false, the broker clears the retain flag on messages it
                // forwards live. SEND_IF_SUBSCRIPTION_DOES_NOT_EXIST sends stored retained
                // messages only for a new subscription. After the clean start in
                // configureAndListen every subscription is new, so the last retained message of
                // each matching topic arrives right after subscribing.
                Mqtt5Subscription subscription = Mqtt5Subscription.builder()
                        .topicFilter(topicFilter)
                        .qos(qos)
                        .retainAsPublished(false)
                        .retainHandling(Mqtt5RetainHandling.SEND_IF_SUBSCRIPTION_DOES_NOT_EXIST)
                        .build();
                list.add(subscription);
            } else {
                System.out.println("topic is null: "+topicFilter);
            }
        }
        
        // The client invokes the callback for each message on its own threads, not on the thread
        // that called listen, so consumer methods run alongside the rest of the program. send()
        // followed by get() blocks until the broker acknowledges the subscription.
        client.toAsync().subscribeWith()
                .addSubscriptions(list)
                .callback((publishMessage) -> {
                    // With no consumer set, messages are dropped here before any decoding.
                    if (consumer != null) {
                        try {
                            // Messages that carry no payload skip the parsers and go to
                            // emptyPayloadReceived with their topic.
                            if (publishMessage.getPayload().isPresent()) {
                                String topic = publishMessage.getTopic().toString();
                                // Payload bytes are decoded as UTF-8, matching the four-argument
                                // sendMsg. sendMsg(Object, String[]) encodes with the platform
                                // default charset instead.
                                String payload = new String(publishMessage.getPayloadAsBytes(), "UTF-8");
                                // Branches are tried from top to bottom, and the first filter that
                                // matches wins. Most filters have literal user and mmsi levels and
                                // match only their own topic; only the + and # filters match
                                // several. Example with user u:
                                // gc/traffic/e/common/vessel/9/location fails every earlier
                                // branch, either on level count or because level 3 is common
                                // instead of u, and reaches the TOPIC_INTERNAL_LOCATION branch.
                                if (matches(TOPIC_LOCATION, topic)) {
                                    Location location = MsgParser.getInstance().parseLocation(payload);
                                    // A parser that returns null drops the message silently:
                                    // neither the matching callback nor unknownPayloadReceived is
                                    // called.
                                    if (location != null) {
                                        // The concrete topic is passed along here and in a few
                                        // other branches, such as operating mode, notification
                                        // line, response and the external cancels. The remaining
                                        // branches pass only the parsed object.
                                        consumer.locationReceived(location, topic);
                                    }
                                } else if (matches(TOPIC_DOOR, topic)) {
                                    Door state = MsgParser.getInstance().parseDoor(payload);
                                    if (state != null) {
                                        consumer.doorStateReceived(state);
                                    }
                                } else if (matches(TOPIC_INTERNAL_REFRESH_VESSEL, topic)) {
                                    // A refresh message is handed over only when parseRefresh
                                    // returns non-null, like every other branch here.
                                    RefreshVessel state = MsgParser.getInstance().parseRefresh(payload);
                                    if (state != null) {
                                        consumer.refreshVessel(state);
                                    }
                                } else if (matches(TOPIC_INTERNAL_SWAP_INDEX, topic)) {
                                    // The common swap_index topic has no mmsi level, so swap
                                    // messages from every client configured with the same user
                                    // arrive here.
                                    SwapIndexOfTrip state = MsgParser.getInstance().parseSwapIndexOfTrip(payload);
                                    if (state != null) {
                                        consumer.swapIndexOfTrip(state);
                                    }
                                } else if (matches(TOPIC_INTERNAL_JOURNEY_UPDATE, topic)) {
                                    JourneyUpdate state = MsgParser.getInstance().parseJourneyUpdate(payload);
                                    if (state != null) {
                                        consumer.journeyUpdate(state);
                                    }
                                } else if (matches(TOPIC_OPERATING_MODE, topic)) {
                                    OperatingMode operatingMode = MsgParser.getInstance().parseOperatingMode(payload);
                                    if (operatingMode != null) {
                                        consumer.operatingModeReceived(operatingMode, topic);
                                    }
                                } else if (matches(TOPIC_INTERNAL_LOCATION, topic)) {
                                    // One of the two + filters: every location under common/vessel
                                    // reaches this branch. The consumer gets only the parsed
                                    // object, so the value at the + level is not passed on.
                                    InternalLocation internalLocation = MsgParser.getInstance().parseInternalLocation(payload);
                                    if (internalLocation != null) {
                                        consumer.internalLocationReceived(internalLocation);
                                    }
                                } else if (matches(TOPIC_INTERNAL_METHYD, topic)) {
                                    InternalMetHyd internalMetHyd = MsgParser.getInstance().parseInternalMetHyd(payload);
                                    if (internalMetHyd != null) {
                                        consumer.internalMethydReceived(internalMetHyd);
                                    }
                                } else if (matches(TOPIC_INTERNAL_STATIC, topic)) {
                                    // The second + filter. As with the common location branch, the
                                    // matched middle level is not handed to the consumer.
                                    InternalStatic internalStatic = MsgParser.getInstance().parseInternalStatic(payload);
                                    if (internalStatic != null) {
                                        consumer.internalStaticReceived(internalStatic);
                                    }
                                } else if (matches(TOPIC_CURRENT_DESTINATION_DISPLAY, topic)) {
                                    CurrentDestinationDisplay currentDestinationDisplay = MsgParser.getInstance().parseCurrentDestinationDisplay(payload);
                                    if (currentDestinationDisplay != null) {
                                        consumer.currentDestinationDisplayReceived(currentDestinationDisplay);
                                    }
                                } else if (matches(TOPIC_INTERNAL_CURRENT_CONNECTION, topic)) {
                                    InternalCurrentConnection state = MsgParser.getInstance().parseCurrentConnection(payload);
                                    if (state != null) {
                                        consumer.currentConnectionReceived(state);
                                    }
                                } else if (matches(TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE, topic)) {
                                    InternalLastVisitedManueverZone lastVisitedManueverZone = MsgParser.getInstance().parseLastVisitedManueverZone(payload);
                                    if (lastVisitedManueverZone != null) {
                                        consumer.lastVisitedManueverZoneReceived(lastVisitedManueverZone);
                                    }
                                } else if (matches(TOPIC_INTERNAL_RUNNING_TOTAL_DISTANCE, topic)) {
                                    // The running-total topic sits under internal but uses QoS 0.
                                    // A message lost in transit is not redelivered, and only the
                                    // broker's retained copy is there for the next subscriber.
                                    InternalRunningTotalDistance runningTotalDistance = MsgParser.getInstance().parseInternalRunningTotalDistance(payload);
                                    if (runningTotalDistance != null) {
                                        consumer.runningTotalDistanceReceived(runningTotalDistance);
                                    }
                                } else if (matches(TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE, topic)) {
                                    InternalLastVisitedPassengerZone lastVisitedPassengerZone = MsgParser.getInstance().parseLastVisitedPassengerZone(payload);
                                    if (lastVisitedPassengerZone != null) {
                                        consumer.lastVisitedPassengerZoneReceived(lastVisitedPassengerZone);
                                    }
                                } else if (matches(TOPIC_INTERNAL_SILENCE_PA, topic)) {
                                    // Because the silence topics are retained, a message that
                                    // arrives here right after subscribing can be the broker's
                                    // stored copy, not a new publish; the callback cannot tell
                                    // these apart.
                                    InternalSilencePA silencePA = MsgParser.getInstance().parseSilencePA(payload);
                                    if (silencePA != null) {
                                        consumer.silencePAReceived(silencePA);
                                    }
                                } else if (matches(TOPIC_INTERNAL_SILENCE_DPI, topic)) {
                                    InternalSilenceDPI silenceDPI = MsgParser.getInstance().parseSilenceDPI(payload);
                                    if (silenceDPI != null) {
                                        consumer.silenceDPIReceived(silenceDPI);
                                    }
                                } else if (matches(TOPIC_INTERNAL_PLAY_AUDIO_FILE, topic)) {
                                    InternalPlayAudio playAudio = MsgParser.getInstance().parsePlayAudio(payload);
                                    if (playAudio != null) {
                                        consumer.playAudioReceived(playAudio);
                                    }
                                } else if (matches(TOPIC_INTERNAL_PLAY_VIDEO_FILE, topic)) {
                                    InternalPlayVideo playVideo = MsgParser.getInstance().parsePlayVideo(payload);
                                    if (playVideo != null) {
                                        consumer.playVideoReceived(playVideo);
                                    }
                                } else if (matches(TOPIC_OMIT_JOURNEY, topic)) {
                                    OmitJourney omitJourney = MsgParser.getInstance().parseOmitJourney(payload);
                                    if (omitJourney != null) {
                                        consumer.omitJourneyReceived(omitJourney);
                                    }
                                } else if (matches(TOPIC_INTERNAL_LEFT_QUAY, topic)) {
                                    InternalLeftQuay leftQuay = MsgParser.getInstance().parseLeftQuay(payload);
                                    if (leftQuay != null) {
                                        consumer.leftQuayReceived(leftQuay);
                                    }
                                } else if (matches(TOPIC_WEATHER_AT_LOCATION, topic)) {
                                    WeatherAtLocation weatherAtLocation = MsgParser.getInstance().parseWeatherAtLocation(payload);
                                    if (weatherAtLocation != null) {
                                        consumer.weatherAtLocationReceived(weatherAtLocation);
                                    }
                                } else if (matches(TOPIC_NOTIFICATION, topic)) {
                                    Notification notification = MsgParser.getInstance().parseNotification(payload);
                                    if (notification != null) {
                                        consumer.notificationReceived(notification);
                                    }
                                } else if (matches(TOPIC_NOTIFICATION_LINE, topic)) {
                                    NotificationLine notificationLine = MsgParser.getInstance().parseNotificationLine(payload);
                                    if (notificationLine != null) {
                                        consumer.notificationLineReceived(notificationLine, topic);
                                    }
                                } else if (matches(TOPIC_SIGN_ON, topic)) {
                                    // Sign-on messages may also come from the broker's retained
                                    // copy when subscribing. Once removeRetainFromTopic has
                                    // cleared that copy, nothing arrives until the next publish.
                                    SignOn signOn = MsgParser.getInstance().parseSignOn(payload);
                                    if (signOn != null) {
                                        consumer.signOnReceived(signOn);
                                    }
                                } else if (matches(TOPIC_SIGN_OFF, topic)) {
                                    SignOff signOff = MsgParser.getInstance().parseSignOff(payload);
                                    if (signOff != null) {
                                        consumer.signOffReceived(signOff);
                                    }
                                } else if (matches(TOPIC_INTERNAL_VESSEL_STATIC, topic)) {
                                    InternalVesselStatic vesselStatic = MsgParser.getInstance().parseVesselStatic(payload);
                                    if (vesselStatic != null) {
                                        consumer.vesselStaticReceived(vesselStatic);
                                    }
                                } else if (matches(TOPIC_ASSIGNMENT_ATTEMPT_REQUEST, topic)) {
                                    AssignmentAttemptRequest assignmentAttemptRequest = MsgParser.getInstance().parseAssignmentAttemptRequest(payload);
                                    if (assignmentAttemptRequest != null) {
                                        consumer.assignmentAttemptRequestReceived(assignmentAttemptRequest);
                                    }
                                } else if (matches(TOPIC_ASSIGNMENT_ATTEMPT_SIGN_OFF_REQUEST, topic)) {
                                    AssignmentAttemptRequestSignOff assignmentAttemptRequestSignOff = MsgParser.getInstance().parseAssignmentAttemptRequestSignOff(payload);
                                    if (assignmentAttemptRequestSignOff != null) {
                                        consumer.assignmentAttemptRequestSignOffReceived(assignmentAttemptRequestSignOff);
                                    }
                                } else if (matches(TOPIC_EXTERNAL_TRIP_META, topic)) {
                                    // Incoming trip meta is parsed like any other message; only
                                    // sending it needs the four-argument sendMsg.
                                    ExternalTripMeta externalTripMeta = MsgParser.getInstance().parseExternalTripMeta(payload);
                                    if (externalTripMeta != null) {
                                        consumer.externalTripMetaReceived(externalTripMeta);
                                    }
                                } else if (matches(TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING, topic)) {
                                    ExternalSequenceCallBooking externalSequenceCallBooking = MsgParser.getInstance().parseExternalSequenceCallBooking(payload);
                                    if (externalSequenceCallBooking != null) {
                                        consumer.externalSequenceCallBookingReceived(externalSequenceCallBooking);
                                    }
                                } else if (matches(TOPIC_EXTERNAL_TRIP_CANCEL, topic)) {
                                    ExternalTripCancel externalTripCancel = MsgParser.getInstance().parseExternalTripCancel(payload);
                                    if (externalTripCancel != null) {
                                        // External cancels are dispatched with their topic. Their
                                        // topics are not retained, so only cancels published while
                                        // this client is subscribed arrive.
                                        consumer.externalTripCancelReceived(externalTripCancel, topic);
                                    }
                                } else if (matches(TOPIC_RESPONSE, topic)) {
                                    Response response = MsgParser.getInstance().parseResponse(payload);
                                    if (response != null) {
                                        consumer.responseReceived(response, topic);
                                    }
                                } else if (matches(TOPIC_EXTERNAL_STOP_CANCEL, topic)) {
                                    ExternalStopCancel externalStopCancel = MsgParser.getInstance().parseExternalStopCancel(payload);
                                    if (externalStopCancel != null) {
                                        consumer.externalStopCancelReceived(externalStopCancel, topic);
                                    }
                                } else if (matches(TOPIC_DPI_ARRIVING, topic)) {
                                    DPIArriving dpiArriving = MsgParser.getInstance().parseDPIArriving(payload);
                                    if (dpiArriving != null) {
                                        consumer.dpiArriving(dpiArriving);
                                    }
                                } else if (matches(TOPIC_EI_AUDIO, topic)) {
                                    PEAudio eiAudio = MsgParser.getInstance().parseEIAudio(payload);
                                    if (eiAudio != null) {
                                        consumer.eiAudio(eiAudio, topic);
                                    }
                                } else if (matches(TOPIC_DPI_ETA, topic)) {
                                    DPIETA dpiEta = MsgParser.getInstance().parseDPIETA(payload);
                                    if (dpiEta != null) {
                                        consumer.dpiETA(dpiEta);
                                    }
                                } else if (matches(TOPIC_DPI_JOURNEY, topic)) {
                                    DPIJourney dpiJourney = MsgParser.getInstance().parseDPIJourney(payload);
                                    if (dpiJourney != null) {
                                        consumer.dpiJourney(dpiJourney);
                                    }
                                } else if (matches(TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS, topic)) {
                                    // Current vehicle journey details are retained and passed on
                                    // with the topic, so the stored copy arriving after
                                    // subscribing can be traced to its exact topic.
                                    CurrentVehicleJourneyDetails currentVehicleJourneyDetails = MsgParser.getInstance().parseCurrentVehicleJourneyDetails(payload);
                                    if (currentVehicleJourneyDetails != null) {
                                        consumer.currentVehicleJourneyDetails(currentVehicleJourneyDetails, topic);
                                    }
                                } else if (matches(TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL, topic)) {
                                    CurrentVehicleJourneyExpectedCall currentVehicleJourneyExpectedCall = MsgParser.getInstance().parseCurrentVehicleJourneyExpectedCall(payload);
                                    if (currentVehicleJourneyExpectedCall != null) {
                                        consumer.CurrentVehicleJourneyExpectedCall(currentVehicleJourneyExpectedCall, topic);
                                    }
                                } else if (matches(TOPIC_DPI_NEXT_STOP, topic)) {
                                    DPINextStop dpiNextStop = MsgParser.getInstance().parseDPINextStop(payload);
                                    if (dpiNextStop != null) {
                                        consumer.dpiNextStop(dpiNextStop);
                                    }
                                } else if (matches(TOPIC_DPI_PA, topic)) {
                                    DPIPA dpiPa = MsgParser.getInstance().parseDPIPA(payload);
                                    if (dpiPa != null) {
                                        consumer.dpiPA(dpiPa);
                                    }
                                } else if (matches(TOPIC_EXTERNAL_DISPLAY, topic)) {
                                    ExternalDisplay externalDisplay = MsgParser.getInstance().parseExternalDisplay(payload);
                                    if (externalDisplay != null) {
                                        consumer.externalDisplay(externalDisplay);
                                    }
                                } else if (matches(TOPIC_DEVIATION_INFORMATION, topic)) {
                                    DeviationInformation deviationInformation = MsgParser.getInstance().parseDeviationInformation(payload);
                                    if (deviationInformation != null) {
                                        consumer.deviationInformation(deviationInformation);
                                    }
                                } else if (matches(TOPIC_INTERNAL_WARNING_TRASE, topic)) {
                                    InternalWarningTrase warningTrase = MsgParser.getInstance().parseInternalWarningTrase(payload);
                                    if (warningTrase != null) {
                                        consumer.warningTrase(warningTrase);
                                    }
                                } else if (matches(TOPIC_INTERNAL_WARNING_DANGER_ZONE, topic)) {
                                    InternalWarningDangerZone warningDangerZone = MsgParser.getInstance().parseInternalWarningDangerZone(payload);
                                    if (warningDangerZone != null) {
                                        consumer.warningDangerZone(warningDangerZone);
                                    }
                                } else if (matches(TOPIC_APC_SENSOR, topic)) {
                                    APCSensor apcSensor = MsgParser.getInstance().parseAPCSensor(payload);
                                    if (apcSensor != null) {
                                        consumer.apcSensor(apcSensor);
                                    }
                                } else if (matches(TOPIC_INTERNAL_TRIP_META, topic)) {
                                    InternalTripMeta internalTripMeta = MsgParser.getInstance().parseInternalTripMeta(payload);
                                    if (internalTripMeta != null) {
                                        consumer.internalTripMetaReceived(internalTripMeta);
                                    }
                                } else if (matches(TOPIC_JOURNEY_CANCEL, topic)) {
                                    JourneyCancel journeyCancel = MsgParser.getInstance().parseCancelJourney(payload);
                                    if (journeyCancel != null) {
                                        consumer.cancelJourney(journeyCancel);
                                    }
                                } else if (matches(TOPIC_INTERNAL_QUAY_CHANGE, topic)) {
                                    InternalQuayChange quayChange = MsgParser.getInstance().parseInternalQuayChange(payload);
                                    if (quayChange != null) {
                                        consumer.internalQuayChange(quayChange);
                                    }
                                } else if (matches(TOPIC_TELEMETRY_SENSOR, topic)) {
                                    // Placed late in the chain but still reachable: a subtopic
                                    // under the telemetry level has more levels than every earlier
                                    // filter, so those fail on depth. The consumer gets the parsed
                                    // object but not the subtopic it came from.
                                    TelemetrySensor telemetrySensor = MsgParser.getInstance().parseTelemetrySensor(payload);
                                    if (telemetrySensor != null) {
                                        consumer.telemetrySensorReceived(telemetrySensor);
                                    }
                                } else if (matches(TOPIC_SITUATION_ELEMENT, topic)) {
                                    SituationElement situationElement = MsgParser.getInstance().parseSituationElement(payload);
                                    if (situationElement != null) {
                                        consumer.situationElementReceived(situationElement, topic);
                                    }
                                } else {
                                    // Any topic no branch matches is handed over unparsed with its
                                    // topic. This happens for messages reached through a broader
                                    // configured filter, and for registered topics without a
                                    // branch here.
                                    consumer.unknownPayloadReceived(payload, topic);
                                }
                            } else {
                                String topic = publishMessage.getTopic().toString();
                                consumer.emptyPayloadReceived(topic);
                            }
                        } catch (Exception e) {
                            // Exceptions from decoding, parsing or a consumer callback are printed
                            // and swallowed, so the callback returns normally and the next message
                            // is still dispatched.
                            e.printStackTrace();
                        }
                    }
                })
                .send()
                .get();
    }
    
    /**
     * Can be called at any time. The callback reads the field on each message, so a new consumer
     * takes effect from the next message, and setting null makes later messages be dropped.
     */
    public void setConsumer(MQTTConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Replays queued messages in their original order, each through sendMsg(Object, String[]) with
     * the topics it was queued with, then clears the list. It relies on firstConnection already
     * being true, so sendMsg publishes instead of queuing again. The list is cleared only after
     * every send, so an exception partway through leaves all entries in place, including those
     * already sent.
     */
    private void emptyQueue() {
        for (QueueObject qo : queueList) {
            sendMsg(qo.getMsg(), qo.getTopics());
        }
        queueList.clear();
    }

    /**
     * Publishes a retained, zero-length message at QoS 1. Under MQTT rules this makes the broker
     * delete the retained message stored for that exact topic. Before the first connect it only
     * logs. The returned future is discarded, so the caller never learns whether the broker
     * accepted the publish.
     */
    public void removeRetainFromTopic(String topic) {
        if (!firstConnection) { System.out.println("Not yet connected"); return; }
        String payload = "";
        client.publishWith()
               .topic(topic)
               .qos(MqttQos.AT_LEAST_ONCE) 
               .payload(payload.getBytes())
               .retain(true)
               .send();
    }
    
    /**
     * Publishes a ready-made payload to one topic with explicit QoS and retain, bypassing both
     * maps and MsgParser. It suits ExternalTripMeta and topics that setUserAndId did not register.
     * Before the first connect it returns null instead of queuing, so callers must check for null.
     * Both send overloads are synchronized on the instance, so their publish sequences do not
     * interleave.
     */
    public synchronized CompletableFuture<Mqtt5PublishResult> sendMsg(String payload, String topic, MqttQos qos, boolean retain) {
        if (!firstConnection) { System.out.println("Not yet connected"); return null; }
        // The default-charset bytes serve only as a fallback if the UTF-8 conversion throws. Java
        // always supports UTF-8, so the UTF-8 bytes are what get sent.
        byte[] pl = payload.getBytes();
        try {
            pl = payload.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return client.publishWith()
               .topic(topic)
               .qos(qos) 
               .payload(pl)
               .retain(retain)
               .send();
    }
    
    /**
     * Serializes msg with the MsgParser method for its class and publishes the same bytes to every
     * topic in topics, using QoS and retain from the maps filled by setUserAndId. Before the first
     * connect, the message is stored as a QueueObject instead. The futures from send() are
     * dropped, so publish failures are not reported. A class with no branch here, such as
     * NotificationLine or Response, falls through and nothing is sent.
     */
    public synchronized void sendMsg(Object msg, String[] topics) {
        if (!firstConnection) {
            System.out.println("Not yet connected, will add msg to queue");
            queueList.add(new QueueObject(msg, topics));
            return;
        }
        if (msg instanceof Location) {
            // Every branch below has this shape: a null from the serializer means no topic gets a
            // publish. Each topic must be a key of topicRetainMap; a missing entry unboxes null
            // into NullPointerException and stops the loop after the earlier topics were sent. An
            // empty topics array sends nothing.
            Location location = (Location) msg;
            String payload = MsgParser.getInstance().fromLocation(location);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof Door) {
            Door state = (Door) msg;
            // Door messages normally go to TOPIC_DOOR, which is retained at QoS 1, so each publish
            // replaces the broker's stored door message.
            String payload = MsgParser.getInstance().fromDoor(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof RefreshVessel) {
            RefreshVessel state = (RefreshVessel) msg;
            String payload = MsgParser.getInstance().fromRefresh(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof SwapIndexOfTrip) {
            SwapIndexOfTrip state = (SwapIndexOfTrip) msg;
            String payload = MsgParser.getInstance().fromSwapIndexOfTrip(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof JourneyUpdate) {
            JourneyUpdate state = (JourneyUpdate) msg;
            String payload = MsgParser.getInstance().fromJourneyUpdate(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof ExternalTripCancel) {
            ExternalTripCancel state = (ExternalTripCancel) msg;
            // A cancel published here to an external cancel topic is not retained, so a cancel
            // sent while nobody is subscribed is lost.
            String payload = MsgParser.getInstance().fromExternalTripCancel(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof ExternalStopCancel) {
            ExternalStopCancel state = (ExternalStopCancel) msg;
            String payload = MsgParser.getInstance().fromExternalStopCancel(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof OperatingMode) {
            OperatingMode state = (OperatingMode) msg;
            // On TOPIC_OPERATING_MODE this publish is retained, so it replaces the previous stored
            // message and reaches later subscribers at once.
            String payload = MsgParser.getInstance().fromOperatingMode(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalCurrentConnection) {
            InternalCurrentConnection state = (InternalCurrentConnection) msg;
            String payload = MsgParser.getInstance().fromCurrentConnection(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof OmitJourney) {
            OmitJourney state = (OmitJourney) msg;
            String payload = MsgParser.getInstance().fromOmitJourney(state);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof CurrentDestinationDisplay) {
            CurrentDestinationDisplay currentDestinationDisplay = (CurrentDestinationDisplay) msg;
            String payload = MsgParser.getInstance().fromCurrentDestinationDisplay(currentDestinationDisplay);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalLastVisitedManueverZone) {
            InternalLastVisitedManueverZone lastVisitedManueverZone = (InternalLastVisitedManueverZone) msg;
            // The last-visited zone topics are retained, so each publish overwrites the broker's
            // stored zone message for that topic.
            String payload = MsgParser.getInstance().fromLastVisitedManueverZone(lastVisitedManueverZone);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalWarningTrase) {
            InternalWarningTrase warningTrase = (InternalWarningTrase) msg;
            // Warning topics are not retained, so the warning reaches only subscribers present at
            // that moment.
            String payload = MsgParser.getInstance().fromWarningTrase(warningTrase);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalWarningDangerZone) {
            InternalWarningDangerZone warningDangerZone = (InternalWarningDangerZone) msg;
            String payload = MsgParser.getInstance().fromWarningDangerZone(warningDangerZone);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalLastVisitedPassengerZone) {
            InternalLastVisitedPassengerZone lastVisitedPassengerZone = (InternalLastVisitedPassengerZone) msg;
            String payload = MsgParser.getInstance().fromLastVisitedPassengerZone(lastVisitedPassengerZone);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalSilencePA) {
            InternalSilencePA silencePA = (InternalSilencePA) msg;
            String payload = MsgParser.getInstance().fromSilencePA(silencePA);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalSilenceDPI) {
            InternalSilenceDPI silenceDPI = (InternalSilenceDPI) msg;
            String payload = MsgParser.getInstance().fromInternalSilenceDPI(silenceDPI);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalPlayAudio) {
            InternalPlayAudio playAudio = (InternalPlayAudio) msg;
            // Play requests go to a non-retained QoS 1 topic: subscribers present may receive them
            // twice, and later ones never.
            String payload = MsgParser.getInstance().fromPlayAudio(playAudio);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalPlayVideo) {
            InternalPlayVideo playVideo = (InternalPlayVideo) msg;
            String payload = MsgParser.getInstance().fromPlayVideo(playVideo);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalLeftQuay) {
            InternalLeftQuay leftQuay = (InternalLeftQuay) msg;
            String payload = MsgParser.getInstance().fromLeftQuay(leftQuay);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof WeatherAtLocation) {
            WeatherAtLocation weatherAtLocation = (WeatherAtLocation) msg;
            String payload = MsgParser.getInstance().fromWeatherAtLocation(weatherAtLocation);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof Notification) {
            Notification notification = (Notification) msg;
            String payload = MsgParser.getInstance().fromNotification(notification);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof TelemetrySensor) {
            TelemetrySensor telemetrySensor = (TelemetrySensor) msg;
            // This is the only branch with a fallback. A topic that is not a key, such as a
            // concrete subtopic below the telemetry # filter, takes the wildcard entry's settings.
            // Example: gc/traffic/e/u/m/public/telemetry/pump has no entry of its own and is
            // published at QoS 0 with retain true.
            String payload = MsgParser.getInstance().fromTelemetrySensor(telemetrySensor);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.getOrDefault(topic, topicQoSMap.get(TOPIC_TELEMETRY_SENSOR)))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.getOrDefault(topic, topicRetainMap.get(TOPIC_TELEMETRY_SENSOR)))
                            .send();
                }
            }
        } else if (msg instanceof SignOn) {
            SignOn signOn = (SignOn) msg;
            // Sign-on and sign-off go to retained topics, and removeRetainFromTopic is the way to
            // clear a stored one.
            String payload = MsgParser.getInstance().fromSignOn(signOn);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof SignOff) {
            SignOff signOff = (SignOff) msg;
            String payload = MsgParser.getInstance().fromSignOff(signOff);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalVesselStatic) {
            InternalVesselStatic vesselStatic = (InternalVesselStatic) msg;
            String payload = MsgParser.getInstance().fromVesselStatic(vesselStatic);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalQuayChange) {
            InternalQuayChange quayChange = (InternalQuayChange) msg;
            String payload = MsgParser.getInstance().fromInternalQuayChange(quayChange);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalRunningTotalDistance) {
            InternalRunningTotalDistance runningTotalDistance = (InternalRunningTotalDistance) msg;
            // Running totals go to a topic registered at QoS 0 with retain true, so the broker
            // keeps the last value even though delivery is not acknowledged.
            String payload = MsgParser.getInstance().fromInternalRunningTotalDistance(runningTotalDistance);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof AssignmentAttemptRequest) {
            AssignmentAttemptRequest assignmentAttemptRequest = (AssignmentAttemptRequest) msg;
            // Assignment requests go to non-retained QoS 1 topics, so a request reaches only the
            // subscribers present and may arrive more than once.
            String payload = MsgParser.getInstance().fromAssignmentAttemptRequest(assignmentAttemptRequest);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof AssignmentAttemptRequestSignOff) {
            AssignmentAttemptRequestSignOff assignmentAttemptRequestSignOff = (AssignmentAttemptRequestSignOff) msg;
            String payload = MsgParser.getInstance().fromAssignmentAttemptRequestSignOff(assignmentAttemptRequestSignOff);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DPIArriving) {
            DPIArriving dpiArriving = (DPIArriving) msg;
            // dpi_arriving and dpi_eta are not retained, while the other display topics published
            // below are retained, so late subscribers see only the retained ones.
            String payload = MsgParser.getInstance().fromDPIArriving(dpiArriving);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DPIETA) {
            DPIETA dpiEta = (DPIETA) msg;
            String payload = MsgParser.getInstance().fromDPIETA(dpiEta);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DPIPA) {
            DPIPA dpiPa = (DPIPA) msg;
            String payload = MsgParser.getInstance().fromDPIPA(dpiPa);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DPIJourney) {
            DPIJourney dpiJourney = (DPIJourney) msg;
            String payload = MsgParser.getInstance().fromDPIJourney(dpiJourney);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof CurrentVehicleJourneyDetails) {
            CurrentVehicleJourneyDetails currentVehicleJourneyDetails = (CurrentVehicleJourneyDetails) msg;
            String payload = MsgParser.getInstance().fromCurrentVehicleJourneyDetails(currentVehicleJourneyDetails);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof CurrentVehicleJourneyExpectedCall) {
            CurrentVehicleJourneyExpectedCall currentVehicleJourneyExpectedCall = (CurrentVehicleJourneyExpectedCall) msg;
            String payload = MsgParser.getInstance().fromCurrentVehicleJourneyExpectedCall(currentVehicleJourneyExpectedCall);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DPINextStop) {
            DPINextStop dpiNextStop = (DPINextStop) msg;
            String payload = MsgParser.getInstance().fromDPINextStop(dpiNextStop);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof PEAudio) {
            PEAudio eiAudio = (PEAudio) msg;
            // PEAudio is serialized with fromEIAudio and normally sent to the ei_sound topic,
            // which is not retained.
            String payload = MsgParser.getInstance().fromEIAudio(eiAudio);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof ExternalDisplay) {
            ExternalDisplay externalDisplay = (ExternalDisplay) msg;
            String payload = MsgParser.getInstance().fromExternalDisplay(externalDisplay);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof DeviationInformation) {
            DeviationInformation deviationInformation = (DeviationInformation) msg;
            String payload = MsgParser.getInstance().fromDeviationInformation(deviationInformation);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof APCSensor) {
            APCSensor apcSensor = (APCSensor) msg;
            String payload = MsgParser.getInstance().fromAPCSensor(apcSensor);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof InternalTripMeta) {
            InternalTripMeta internalTripMeta = (InternalTripMeta) msg;
            String payload = MsgParser.getInstance().fromInternalTripMeta(internalTripMeta);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof JourneyCancel) {
            JourneyCancel journeyCancel = (JourneyCancel) msg;
            String payload = MsgParser.getInstance().fromCancelJourney(journeyCancel);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof SituationElement) {
            SituationElement situationElement = (SituationElement) msg;
            // The situation element topic is common to the user and retained, so a publish here
            // replaces the element that every client with the same env and user receives on
            // subscribing.
            String payload = MsgParser.getInstance().fromSituationElement(situationElement);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof ExternalSequenceCallBooking) {
            ExternalSequenceCallBooking externalSequenceCallBooking = (ExternalSequenceCallBooking) msg;
            String payload = MsgParser.getInstance().fromExternalSequenceCallBooking(externalSequenceCallBooking);
            if (payload != null) {
                for (String topic : topics) {
                    client.publishWith()
                            .topic(topic)
                            .qos(topicQoSMap.get(topic))
                            .payload(payload.getBytes())
                            .retain(topicRetainMap.get(topic))
                            .send();
                }
            }
        } else if (msg instanceof ExternalTripMeta) {
            // This branch only logs; the message is neither serialized nor published. Before the
            // first connect it is still queued, and on replay it reaches this branch and is
            // dropped with the same log line.
            System.out.println("ExternalTripMeta cannot be used by this method, topic and payload must be manually used.");
        }
    }

    /**
     * These getters return the values from the last setUserAndId call, or null before it has run.
     */
    public String getUser() {
        return user;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getEnv() {
        return env;
    }

}
