package no.callalia.syvelor.routetraffic.vesselclient.network;

import java.util.Vector;

/**
 * The dangerous-goods packets not yet accepted by the server. Each packet sends itself on its own
 * thread and leaves the queue when it is sent or given up.
 */
public class DataDangerousGoodsContext
{

    private static DataDangerousGoodsContext theInstance;

    private final Vector<DataPacketDangerousGoods> queue = new Vector<DataPacketDangerousGoods>();

    public static synchronized DataDangerousGoodsContext getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new DataDangerousGoodsContext();
        }
        return theInstance;
    }

    public DataDangerousGoodsContext()
    {
    }

    public void addDataPacketToQueue(DataPacketDangerousGoods packet)
    {
        queue.add(packet);
        new Thread(packet).start();
    }

    public void removeDataPacketFromQueue(DataPacketDangerousGoods packet)
    {
        queue.remove(packet);
    }
}
