/*
 * Lubricating-oil bunkering window, one instance, using only the base amount and time rows.
 * register queues a DataPacketBunkeringLubricationOil with the amount, the entry time and the
 * bunkering time. loadHistory lists the locally stored registrations as time and litres.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import no.callalia.syvelor.routetraffic.vesselclient.network.DataBunkeringLubricationOilUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketBunkeringLubricationOil;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Bunkering of lubricating oil.
 */
public class BunkeringLubricatingOilFrame extends BunkeringFrame {

    private static BunkeringLubricatingOilFrame theInstance;

    public static BunkeringLubricatingOilFrame getInstance() {
        if (theInstance == null) {
            theInstance = new BunkeringLubricatingOilFrame();
        }
        return theInstance;
    }

    private BunkeringLubricatingOilFrame() {
        super("Bunkring av smøreolje");
    }

    @Override
    protected void register(int amount, long date, long regDate) {
        DataBunkeringLubricationOilUpdateContext.getInstance().addDataPacketToQueue(new DataPacketBunkeringLubricationOil(amount, date, regDate));
    }

    @Override
    public void loadHistory() {
        Vector<String> lines = new Vector<String>();
        for (LubricationOilRegistration reg : ServerConnection.getInstance().readBunkeringLubricationOilFromLocalFile()) {
            // A line reads as time, colon and litres, such as "<time>: 1500 l"; it has no type
            // column, unlike the fuel history.
            lines.add(timeFormat.format(reg.getDate()) + ": " + reg.getAmount() + " l");
        }
        setHistory(lines);
    }
}
