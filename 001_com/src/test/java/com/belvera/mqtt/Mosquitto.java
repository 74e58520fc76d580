/*
 * Starts a mosquitto process on a free localhost port and blocks until that port accepts TCP
 * connections. publish opens a single MQTT 5 client the first time it is called and reuses it
 * after that. close disconnects that client, if one was opened, and then stops the process and
 * waits for it to exit.
 */
package com.belvera.mqtt;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.Mqtt5BlockingClient;

/**
 * A mosquitto broker of its own on a free localhost port, with a client that publishes to it.
 */
public final class Mosquitto implements AutoCloseable {

    public final int port;
    private final Process process;
    private Mqtt5BlockingClient publisher;

    public Mosquitto() throws Exception {
        // Binding port 0 lets the operating system pick a free port, and the try block closes the
        // socket so mosquitto can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("mosquitto", "-p", String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        // The port is polled every 50 ms for up to 10 seconds. The last connection failure is
        // rethrown if the process has exited or the deadline has passed, so a broker that fails to
        // start fails the constructor rather than hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket socket = new Socket("localhost", port)) {
                break;
            } catch (IOException e) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    public void publish(String topic, String payload) {
        if (publisher == null) {
            publisher = MqttClient.builder().useMqttVersion5().serverHost("localhost").serverPort(port).buildBlocking();
            publisher.connect();
        }
        // QoS 1 makes the broker acknowledge each message.
        publisher.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE).payload(payload.getBytes()).send();
    }

    @Override
    public void close() throws InterruptedException {
        if (publisher != null) {
            publisher.disconnect();
        }
        process.destroy();
        process.waitFor();
    }
}
