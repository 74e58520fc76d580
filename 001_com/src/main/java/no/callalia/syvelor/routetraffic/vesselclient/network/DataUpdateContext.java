package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Vector;

/**
 * A send queue: the packets of one kind not yet accepted by the server. Each packet sends itself
 * on its own thread, retrying as it is written to, and leaves the queue when it is sent or given
 * up.
 */
public class DataUpdateContext<P extends Runnable>
{

    private final Vector<P> queue = new Vector<P>();

    public void addDataPacketToQueue(P packet)
    {
        queue.add(packet);
        new Thread(packet).start();
    }

    public void removeDataPacketFromQueue(P packet)
    {
        queue.remove(packet);
    }
}
