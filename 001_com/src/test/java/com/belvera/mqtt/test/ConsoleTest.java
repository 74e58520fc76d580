/*
 * Starts a mosquitto broker and runs the console's main against it. It then publishes a door
 * message until the console's text area shows it decoded, and checks the heading and value lines.
 * The finally block disconnects the MQTT engine and disposes the frame even when an assertion
 * fails.
 */
package com.belvera.mqtt.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.belvera.mqtt.MQTTEngine;
import com.belvera.mqtt.Mosquitto;

/**
 * The console started as its users start it, five arguments, against a mosquitto broker.
 */
class ConsoleTest {

    @Test
    void consoleShowsADecodedMessageFromTheBroker() throws Exception {
        try (Mosquitto broker = new Mosquitto()) {
            com.belvera.mqtt.test.Test.main(new String[]{"localhost", String.valueOf(broker.port), "u1", "257000000", "dev"});
            String shown = "";
            // Up to 100 polls 100 ms apart, about ten seconds in all. The loop ends early once the
            // value appears.
            for (int i = 0; i < 100 && !shown.contains("open: true"); i++) {
                // The console's subscriptions stand a moment after it connects: the door state is
                // sent again each second until it shows.
                if (i % 10 == 0) {
                    broker.publish(MQTTEngine.TOPIC_DOOR, "{\"doorOpen\":true,\"atDateTime\":\"2024-05-01T10:00:00Z\"}");
                }
                Thread.sleep(100);
                String[] text = new String[1];
                // The text is read on the event dispatch thread. A one-element array carries it
                // out because a lambda can only capture effectively final locals.
                SwingUtilities.invokeAndWait(() -> text[0] = messages(ConsumerFrame.getInstance()).getText());
                shown = text[0];
            }
            assertTrue(shown.contains("Door (" + MQTTEngine.TOPIC_DOOR + ")"), shown);
            assertTrue(shown.contains("open: true"), shown);
        } finally {
            MQTTEngine.getInstance().disconnect();
            ConsumerFrame.getInstance().dispose();
        }
    }

    /**
     * Depth-first over the component tree; returns the first JTextArea in component order, or null
     * if none is found.
     */
    private static JTextArea messages(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTextArea) {
                return (JTextArea) component;
            }
            if (component instanceof Container) {
                JTextArea found = messages((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
