/*
 * Collects weather station reports that arrive as UDP datagrams and keeps, per area, a list of
 * recent reports for the weather frames. getInstance creates the single instance, whose
 * constructor starts a cleanup thread that runs forever; startListener then starts the receive
 * loop in run. When the socket cannot be created or a receive fails, run closes the socket and
 * calls reconnect, which starts a fresh run after ten seconds, so listening resumes on its own.
 * The receive loop and the cleanup thread share weatherReports and the date parser, and both
 * refresh the Swing frames through invokeLater.
 */
package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.routetraffic.vesselclient.AvailableWeatherStationsFrame;
import no.callalia.syvelor.routetraffic.vesselclient.WeatherInformationFrame;
import no.callalia.syvelor.routetraffic.vesselclient.entities.AtonListElement;

public class WeatherInputListener implements Runnable {

    private static WeatherInputListener theInstance;

    public static final int TYPE_UDP = 1;
    public static final int TYPE_SERIAL = 2;
    public static int NMEA_BAUD_RATE = 38400;
    /**
     * The UDP port the weather station sends to, from the system property syvelor.weatherport.
     */
    private int currentPort = Integer.getInteger("syvelor.weatherport", 21799);
    private boolean listen;
    /**
     * Maps an area name to its reports in arrival order; the last element is the newest and is the
     * one the cleanup thread checks for age.
     */
    private ConcurrentHashMap<String, LinkedList<HashMap<String, String>>> weatherReports = new ConcurrentHashMap<>();
    /**
     * Maps an area name to the aton it was first seen with; later packets for the same area keep
     * that first entry.
     */
    private ConcurrentHashMap<String, AtonListElement> atonMapper = new ConcurrentHashMap<>();
    /**
     * Shared by the receive loop and the cleanup thread; SimpleDateFormat is not thread-safe, so
     * every parse is done inside a synchronized block on it. Times are read in the local time
     * zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Used to get the instance of the weather listener (singleton)
     *
     * @return WeatherInputListener
     */
    public static WeatherInputListener getInstance() {
        if (theInstance == null) {
            theInstance = new WeatherInputListener();
        }

        return theInstance;
    }

    private WeatherInputListener() {
        // The cleanup thread starts with the instance, before any listener, and is never stopped.
        startCleanUpThread();
    }

    private void startCleanUpThread()
    {
         //Every minute, drop areas whose last update is missing a time or is older than 10 minutes
         Runnable run = new Runnable() {
            @Override
            public void run() {
                
                while (true)
                {
                    try {
                        // An interrupt is only logged, and the scan then runs at once instead of
                        // ending the thread.
                        Thread.sleep(60*1000);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(WeatherInputListener.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                    Iterator it = weatherReports.keySet().iterator();
                    
                    // Areas are collected first together with the report seen as newest, so the
                    // removal step can later check that nothing arrived in between.
                    HashMap<String, HashMap<String, String>> removeList = new HashMap<>();
                    
                    while (it.hasNext()) {
                        String area = (String) it.next();
                        LinkedList<HashMap<String, String>> list = weatherReports.get(area);
                        
                        HashMap<String, String> lastUpdate = list.getLast();
                        String dateKey = "dateAndTime";
                        
                        if (lastUpdate.containsKey(dateKey))
                        {
                            try {
                                long time;
                                synchronized (dateFormat) {
                                    time = dateFormat.parse(lastUpdate.get(dateKey)).getTime();
                                }
                                long delta = System.currentTimeMillis() - time;
                                
                                // Ten minutes is 600000 ms; a last report stamped 12:00:00 is
                                // marked by a scan at 12:10:30 (delta 630000) but kept by a scan
                                // at 12:09:59.
                                if (delta > (1000*60*10))
                                {
                                    removeList.put(area, lastUpdate);
                                }

                            } catch (Exception e) {
                                // A time that does not parse leaves the area in place.
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            // A last report without a time is marked for removal whatever its age.
                            removeList.put(area, lastUpdate);
                        }

                    }
                    
                    // An area is removed only if no report was added to it since the scan.
                    for (String remove : removeList.keySet()) {
                        // Returning null from computeIfPresent removes the key; the comparison is
                        // by identity, so any report appended by the receive loop after the scan
                        // makes the check fail.
                        weatherReports.computeIfPresent(remove, (k, l) -> l.getLast() == removeList.get(k) ? null : l);
                    }
                    
                    // The station list is refreshed whenever any area was marked, even if
                    // computeIfPresent kept it.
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
    
    public void startListener() {
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * The sleep happens on the thread that is ending, so the new run starts ten seconds later and
     * the old thread exits after starting it.
     */
    private void reconnect() {
        try {
            Thread t = new Thread(this);
            Thread.sleep(10000);
            t.start();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void run() {
        listen = true;
        DatagramSocket udpSocket = null;
        
        try {
            // Binding fails, for example, when another socket holds the port; listen is then
            // false, the loop is skipped and reconnect retries.
            udpSocket = new DatagramSocket(currentPort);
            
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " UDP Weather socket created on port " + currentPort);
        } catch (Exception ex) {
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Unable to create UDP weather socket on port " + currentPort);
            listen = false;
        }

        while (listen) {
            boolean updateAvailableStationList = false;
            
            try {
                // A fresh 4096-byte buffer per datagram; a longer datagram is cut to the buffer
                // length.
                byte[] data = new byte[4096];
                DatagramPacket packet = new DatagramPacket(data, data.length);

                udpSocket.receive(packet);
                
                byte[] b = packet.getData();
                // The whole buffer is decoded with the platform charset, not just the received
                // length; trim strips the trailing zero bytes of a short datagram before the text
                // is split into lines.
                String[] info = new String(b).trim().split("\n");

                HashMap<String, String> packetMap = new HashMap<String, String>();

                //Each line is "field;value"
                for (String l : info) {
                    // For "area;North" the field is area and the value North; parts after the
                    // second are ignored, and a repeated field keeps its last value.
                    String[] temp = l.split(";");
                    if (temp.length < 2) {
                        continue;
                    }
                    String field = temp[0].trim();
                    String value = temp[1].trim();
                    packetMap.put(field, value);
                }

                //If we got an area, an aton and a time, the packet seems to be ok
                if (packetMap.containsKey("aton") && packetMap.containsKey("area") && packetMap.containsKey("dateAndTime")) {
                   // The area name is the key for both atonMapper and weatherReports.
                   String value = packetMap.get("area");
                   
                   long time;
                   synchronized (dateFormat) {
                       time = dateFormat.parse(packetMap.get("dateAndTime")).getTime();
                   }
                   long delta = System.currentTimeMillis() - time;
                    //only register active stations with updates less than 10 minutes old
                   if (delta < (1000 * 60 * 10))
                   {
                        if (!atonMapper.containsKey(value))
                        {
                            atonMapper.put(value, new AtonListElement(packetMap.get("aton"), value));
                        }
                        
                        // computeIfPresent appends under the map's lock for that key, so the
                        // append cannot interleave with the cleanup's identity check and removal.
                        LinkedList<HashMap<String, String>> list = weatherReports.computeIfPresent(value, (k, l) -> {
                            l.add(packetMap);
                            return l;
                        });
                        // Null means the area was not stored; a new list is put, and the
                        // available-stations frame is refreshed only for such newly seen areas.
                        if (list == null) {
                            list = new LinkedList<HashMap<String, String>>();
                            list.add(packetMap);
                            weatherReports.put(value, list);
                            
                            updateAvailableStationList = true;
                        }
                        
                        //The frame shows this area, update it
                        if (WeatherInformationFrame.getInstance().getBay() != null) {
                            // Only the area shown in the information frame gets its report list
                            // pushed; the lambda rereads the bay when it runs on the event thread.
                            if (value.equals(WeatherInformationFrame.getInstance().getBay()))
                            {
                                SwingUtilities.invokeLater(() -> {
                                    WeatherInformationFrame.getInstance().setData(weatherReports.get(WeatherInformationFrame.getInstance().getBay()));
                                });
                            }
                        }
                        
                        if (updateAvailableStationList)
                        {
                            SwingUtilities.invokeLater(() -> {
                                AvailableWeatherStationsFrame.getInstance().updateList();
                            });
                        }
                   }
                }

            } catch (IOException | ParseException ex) {
                //If the connection drops, reconnect
                if (ex instanceof IOException) {
                    // A ParseException from a bad time only drops this packet and keeps the loop
                    // running; an IOException ends the loop so the socket is rebuilt.
                    listen = false;
                }
            }
        }

        try {
            if (udpSocket != null) {
                udpSocket.close();
                udpSocket.disconnect();
            }
        } catch (Exception e1) {
        }

        // Reached whenever the loop ends, so each ended run schedules another one.
        reconnect();
    }

    /**
     * Returns the live map, not a copy, so callers see later additions and removals.
     */
    public ConcurrentHashMap<String, LinkedList<HashMap<String, String>>> getWeatherReports() {
        return weatherReports;
    }
    
    /**
     * Returns the live map, so callers see areas added after the call.
     */
    public ConcurrentHashMap<String, AtonListElement> getAtonMapper()
    {
        return atonMapper;
    }
}
