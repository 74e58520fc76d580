/*
 * Exercises MQTTEngine against a locally started Mosquitto broker. Setup resets the singleton and
 * installs a proxy consumer that records each callback's arguments in a queue per method name. It
 * then sends a Door message before connecting, and connects with a topic filter. Each test
 * publishes or sends, then waits up to ten seconds on the queue of the callback it expects.
 */
package com.belvera.mqtt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.belvera.mqtt.entities.Door;
import com.belvera.mqtt.entities.InternalLeftQuay;
import com.belvera.mqtt.entities.TelemetrySensor;

/**
 * The engine against a mosquitto broker: routing of subscribed and unknown topics to the consumer,
 * and the queue of messages sent before the first connection.
 */
class MQTTEngineTest {

    /**
     * Listed in the topic filter but expected to reach unknownPayloadReceived rather than a typed
     * callback.
     */
    private static final String UNKNOWN_TOPIC = "sensors/apc_sensors/syvelor_apc_sensor_internal";
    private static final long DOOR_TIME = Instant.parse("2024-05-01T10:00:00Z").toEpochMilli();

    private static Mosquitto broker;
    private static MQTTEngine engine;
    /**
     * Maps a consumer method name to the argument arrays of its calls. The proxy may add entries
     * from a thread other than the polling test thread, hence the concurrent map and blocking
     * queues.
     */
    private static final Map<String, BlockingQueue<Object[]>> calls = new ConcurrentHashMap<>();

    @BeforeAll
    static void connect() throws Exception {
        broker = new Mosquitto();
        // The engine is a process-wide singleton; a fresh one has not connected yet.
        Field instance = MQTTEngine.class.getDeclaredField("theInstance");
        // Clearing the static field forces getInstance to build a new engine, even if an earlier
        // test created one.
        instance.setAccessible(true);
        instance.set(null, null);
        engine = MQTTEngine.getInstance();
        engine.setConsumer((MQTTConsumer) Proxy.newProxyInstance(MQTTConsumer.class.getClassLoader(),
                new Class<?>[]{MQTTConsumer.class}, (proxy, method, args) -> {
                    // The queue is created on the first call to a method. Returning null suits the
                    // void callbacks used here.
                    calls.computeIfAbsent(method.getName(), k -> new LinkedBlockingQueue<>()).add(args);
                    return null;
                }));
        engine.setUserAndId("u1", "257000000", "test");

        Door door = new Door();
        door.setOpen(true);
        door.setTimestamp(DOOR_TIME);
        // Sent before configureAndListen. The Door topic is in the filter, so the first test can
        // check that the engine held the message and delivered it after connecting.
        engine.sendMsg(door, new String[]{MQTTEngine.TOPIC_DOOR});

        MQTTConfig config = new MQTTConfig();
        config.setId("engine-test");
        config.setBrokerAddress("localhost");
        config.setBrokerPort(broker.port);
        config.setTopicFilter(new String[]{MQTTEngine.TOPIC_DOOR, MQTTEngine.TOPIC_INTERNAL_LEFT_QUAY, MQTTEngine.TOPIC_TELEMETRY_SENSOR, UNKNOWN_TOPIC});
        assertTrue(engine.configureAndListen(config));
    }

    @AfterAll
    static void disconnect() throws Exception {
        engine.disconnect();
        broker.close();
    }

    private static Object[] received(String callback) throws InterruptedException {
        // The queue may be created here so a test can wait before any call has arrived. On
        // timeout, poll returns null, which assertNotNull reports.
        Object[] args = calls.computeIfAbsent(callback, k -> new LinkedBlockingQueue<>()).poll(10, TimeUnit.SECONDS);
        assertNotNull(args, callback + " was not called");
        return args;
    }

    @Test
    void messageSentBeforeTheFirstConnectionIsDeliveredOnceConnected() throws Exception {
        // The first argument is the parsed entity.
        Door door = (Door) received("doorStateReceived")[0];
        assertTrue(door.isOpen());
        assertEquals(DOOR_TIME, door.getTimestamp());
    }

    @Test
    void messageOnSubscribedTopicReachesTheConsumerParsed() throws Exception {
        broker.publish(MQTTEngine.TOPIC_INTERNAL_LEFT_QUAY, "{\"quay\":\"Quay 2\",\"atDateTime\":\"2024-05-01T12:30:00+02:00\"}");
        InternalLeftQuay leftQuay = (InternalLeftQuay) received("leftQuayReceived")[0];
        assertEquals("Quay 2", leftQuay.getName());
        // 12:30 at +02:00 is 10:30 UTC, so the parser must keep the offset.
        assertEquals(Instant.parse("2024-05-01T10:30:00Z").toEpochMilli(), leftQuay.getTimeStamp());
    }

    @Test
    void messageOnUnknownTopicReachesUnknownPayloadReceived() throws Exception {
        broker.publish(UNKNOWN_TOPIC, "{\"pax\":12}");
        Object[] args = received("unknownPayloadReceived");
        assertEquals("{\"pax\":12}", args[0]);
        assertEquals(UNKNOWN_TOPIC, args[1]);
    }

    @Test
    void telemetrySentToOneSensorsTopicReachesTheTelemetryHandler() throws Exception {
        // Replacing the "#" wildcard gives a concrete topic that still matches the subscribed
        // filter.
        String topic = MQTTEngine.TOPIC_TELEMETRY_SENSOR.replace("#", "engine_temperature");
        engine.sendMsg(new TelemetrySensor("Engine", "t1", "C", "81.5", DOOR_TIME), new String[]{topic});
        TelemetrySensor sensor = (TelemetrySensor) received("telemetrySensorReceived")[0];
        assertEquals("Engine", sensor.getName());
        assertEquals("81.5", sensor.getValue());
    }
}
