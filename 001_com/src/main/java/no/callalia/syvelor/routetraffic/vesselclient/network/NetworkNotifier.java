package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;

/**
 * Creates a new thread, tries to connect to ip:port and exits after sending a message to the socket
 * 
 * 
 */
public class NetworkNotifier {
    
    
    /**
     * Creates a new thread, tries to connect to ip:port and exits after sending a message to the socket
     * @param ip
     * @param port
     * @param message
     * 
     */
    public NetworkNotifier(final String ip, final int port, final String message)
    {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Sending " + message + " to " + ip + ":" + port);
                    Socket socket = new Socket(ip, port);
                    try {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "ISO-8859-1"));
                        writer.write(message);
                        writer.close();
                    } finally {
                        socket.close();
                    }
                } 
                catch (Exception e) {
                    System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to send packet to " + ip + ":" + port);
                }
            }
        };
        
        Thread t = new Thread(run);
        t.start();
    }
}
