/*
 * Accepts TCP connections on a chosen port from a single background thread and passes each
 * accepted socket to an InputHandler, whose constructor starts its own thread, so the accept loop
 * never waits on a request. The one shared instance comes from getInstance, and start launches the
 * listening thread only while no loop is running.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InputListener implements Runnable {

    private int port;
    private static InputListener theInstance;
    private boolean isListening = false;
    private ServerSocket server;

    public static InputListener getInstance() {
        if (theInstance == null) {
            theInstance = new InputListener();
        }
        return theInstance;
    }

    private InputListener() {

    }

    public void start(int port) {
        if (!isListening) {
            this.port = port;
            Thread t = new Thread(this);
            t.start();
        } else {
            System.out.println("InputListener already running");
        }
    }

    @Override
    public void run() {
        isListening = true;
        try {
            server = new ServerSocket(port);

            while (isListening) {
                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Waiting for requests....");
                Socket client = server.accept();
                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Got request, starting handler...");
                new InputHandler(client);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Reached after any I/O failure, including a port that cannot be bound; the server socket
        // is closed and isListening cleared so start can launch a new listener.
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(InputListener.class.getName()).log(Level.SEVERE, null, ex);
        }

        isListening = false;
    }

}
