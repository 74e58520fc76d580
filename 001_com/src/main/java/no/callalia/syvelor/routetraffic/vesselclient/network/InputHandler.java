package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.Registry;
import no.callalia.syvelor.routetraffic.vesselclient.SyvelorRouteTrafficVesselClientUI;

public class InputHandler implements Runnable {

    private Socket socket;
    //Static protocol definition for server/client communication
    public static String PROTOCOL_REQUEST_HELLO = "1000";
    public static String PROTOCOL_REQUEST_AUTOMATIC_GATE_OPEN = "6000";
    public static String PROTOCOL_REQUEST_AUTOMATIC_GATE_CLOSED = "7000";
    public static String PROTOCOL_REQUEST_AUTOMATIC_GATE_UNKNOWN = "8000";
    public static String PROTOCOL_REPLY_SUCCESS = "200";
    public static String PROTOCOL_REPLY_FAILURE = "400";
    public static String PROTOCOL_REPLY_NO_TRASE = "NA";
    //Port the reg system connects to, a setting (system property syvelor.gateport)
    public static int PORT = Integer.getInteger("syvelor.gateport", 3503);
    //Variable used to remember if the broker is listening for gate updates
    boolean gateStateViaBroker = false;

    /**
     * Handles a single request on the given socket in its own thread
     *
     * @param socket
     */
    public InputHandler(Socket socket) {
        if (Registry.isKeyStoredInRegistry("brokerenable")) {
            boolean enableBroker = Boolean.parseBoolean(Registry.getValueFromRegistry("brokerenable"));
            if (enableBroker) {
                if (Registry.isKeyStoredInRegistry("brokerreadgatestate")) {
                    gateStateViaBroker = Boolean.parseBoolean(Registry.getValueFromRegistry("brokerreadgatestate"));
                }
            }
        }

        this.socket = socket;
        Thread t = new Thread(this);
        t.start();
    }

    @Override
    public void run() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));

            String s = reader.readLine();
            if (s == null) {
                s = "";
            }
            //Client is "hello!" -> respond success
            if (s.equals(PROTOCOL_REQUEST_HELLO)) {
                writer.write(PROTOCOL_REPLY_SUCCESS);
                writer.newLine();
                writer.flush();
            } //Client is "PROTOCOL_REQUEST_AUTOMATIC_GATE_OPEN" -> respond success!, open gate and ignore if gate state is broker based 
            else if (s.equals(PROTOCOL_REQUEST_AUTOMATIC_GATE_OPEN)) {
                writer.write(PROTOCOL_REPLY_SUCCESS);
                writer.newLine();
                writer.flush();

                //if the gate is traced with the broker, ignore this request, else update gate ui indicator
                if (!gateStateViaBroker) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            SyvelorRouteTrafficVesselClientUI.getInstance().setGateState(0);
                        }
                    });
                }
            } //Client is "PROTOCOL_REQUEST_AUTOMATIC_GATE_CLOSED" -> respond success!, close gate and ignore if gate state is broker based 
            else if (s.equals(PROTOCOL_REQUEST_AUTOMATIC_GATE_CLOSED)) {
                writer.write(PROTOCOL_REPLY_SUCCESS);
                writer.newLine();
                writer.flush();

                //if the gate is traced with the broker, ignore this request, else update gate ui indicator
                if (!gateStateViaBroker) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            SyvelorRouteTrafficVesselClientUI.getInstance().setGateState(1);
                        }
                    });
                }
            } //Client is "PROTOCOL_REQUEST_AUTOMATIC_GATE_UNKNOWN" -> respond success!, set gate to unknown and ignore if gate state is broker based 
            else if (s.equals(PROTOCOL_REQUEST_AUTOMATIC_GATE_UNKNOWN)) {
                writer.write(PROTOCOL_REPLY_SUCCESS);
                writer.newLine();
                writer.flush();

                //if the gate is traced with the broker, ignore this request, else update gate ui indicator
                if (!gateStateViaBroker) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            SyvelorRouteTrafficVesselClientUI.getInstance().setGateState(2);
                        }
                    });
                }
            } //Client is something else -> respond failure
            else {
                writer.write(PROTOCOL_REPLY_FAILURE);
                writer.newLine();
                writer.flush();
            }

            reader.close();
            writer.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
            socket.close();
        } catch (IOException ex) {
            Logger.getLogger(InputHandler.class.getName()).log(Level.SEVERE, null, ex);
        }

        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Handler terminated");

    }

    public static void main(String[] args) {
        try {
            Socket socket = new Socket("localhost", PORT);
            socket.setSoTimeout(3000);

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));

            writer.write(PROTOCOL_REQUEST_AUTOMATIC_GATE_CLOSED);
            writer.newLine();
            writer.flush();

            String reply = reader.readLine();
            if (reply.equals(PROTOCOL_REPLY_SUCCESS)) {
                System.out.println("[INFO] " + new Date((System.currentTimeMillis())).toString() + " Server replied hello!");
            } else {
                System.out.println("[WARNING] " + new Date((System.currentTimeMillis())).toString() + " Server replied failure -> " + reply);
            }

            socket.close();

        } catch (Exception e) {
            System.out.println("[INFO] " + new Date((System.currentTimeMillis())).toString() + " Reg system not detected");
        }
    }
}
