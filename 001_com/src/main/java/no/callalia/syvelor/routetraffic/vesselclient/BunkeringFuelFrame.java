/*
 * Fuel bunkering window, one instance, built on BunkeringFrame with an extra Type row. register
 * queues a DataPacketBunkeringFuel that carries the selected type's index. loadHistory turns the
 * locally stored fuel registrations into lines using the shared time format and the type names.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.Vector;

import javax.swing.JComboBox;

import no.callalia.syvelor.routetraffic.vesselclient.network.DataBunkeringFuelUpdateContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketBunkeringFuel;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Bunkering of fuel, by fuel type (the type is its index in FUEL_TYPES).
 */
public class BunkeringFuelFrame extends BunkeringFrame {

    /**
     * The position in this array is the type that is sent and stored, and history maps stored
     * types back through it. Reordering or removing entries therefore changes the meaning of types
     * already stored.
     */
    public static final String[] FUEL_TYPES = {"Diesel", "Biodiesel", "HVO", "LNG", "Biogass", "Bensin", "Urea"};

    private static BunkeringFuelFrame theInstance;

    private final JComboBox<String> typeBox = new JComboBox<String>(FUEL_TYPES);

    public static BunkeringFuelFrame getInstance() {
        if (theInstance == null) {
            theInstance = new BunkeringFuelFrame();
        }
        return theInstance;
    }

    private BunkeringFuelFrame() {
        super("Bunkring av drivstoff");
        // Added after the base constructor's rows, so Type appears below the time field.
        addField("Type", typeBox);
    }

    @Override
    protected void register(int amount, long date, long regDate) {
        DataBunkeringFuelUpdateContext.getInstance().addDataPacketToQueue(new DataPacketBunkeringFuel(amount, typeBox.getSelectedIndex(), date, regDate));
    }

    @Override
    public void loadHistory() {
        Vector<String> lines = new Vector<String>();
        for (FuelRegistration reg : ServerConnection.getInstance().readBunkeringFuelFromLocalFile()) {
            // A line reads as time, two spaces, type name, colon and litres, such as "<time>  HVO:
            // 1500 l".
            lines.add(timeFormat.format(reg.getDate()) + "  " + FUEL_TYPES[reg.getType()] + ": " + reg.getAmount() + " l");
        }
        setHistory(lines);
    }
}
