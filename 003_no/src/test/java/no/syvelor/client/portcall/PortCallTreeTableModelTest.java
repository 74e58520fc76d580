/*
 * Builds a port call in memory with one haul, two haul operations, a call operation and a summary.
 * It then loads the call into PortCallTreeTableModel and checks the tree's shape and cell values,
 * and finally shows the model in a JXTreeTable and runs PortCallTableRenderer over the cells. The
 * server is started only to log in and read data such as the known vessels, and it is stopped
 * before the model is used.
 */
package no.syvelor.client.portcall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.callalia.syvelor.client.v2.entities.PlanStatusValueEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Plus;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTreeTable;
import org.junit.jupiter.api.Test;

import stubs.servers.syvelor.SyvelorServer;

class PortCallTreeTableModelTest {

    /**
     * As the asserts below show, an operation with a cost flag of true has its amount in column 9,
     * and one with false has it in column 8.
     */
    private static PlanStatusValueEntity formula(boolean cost) {
        PlanStatusValueEntity formula = new PlanStatusValueEntity("price", "formula", null, 0);
        formula.setCost(cost);
        return formula;
    }

    @Test
    void fillsTheTreeWithACallItsHaulsOperationsAndCostSummary() throws Exception {
        SyvelorServer server = new SyvelorServer(0);
        server.start();
        try {
            assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
            ServerConnection.readAll();
        } finally {
            server.stop();
        }
        // Maps the haul's activity name to a bay, which the model shows in column 5 of the call.
        ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.put("Bergen havn arrival", "Bergen havn");
        int mmsi = 257012340;
        long arrival = 1766050000000L;
        // A haul with equal start and end, set as the call's shifting; it is not in the call's
        // list of hauls.
        Haul callShifting = new Haul(arrival, arrival, "H0", "C1", 1, false, mmsi, "Bergen havn arrival");
        Haul haul = new Haul(arrival, arrival + 3600000L, "H1", "C1", 1, false, mmsi, "Bergen havn arrival");
        // One operation is made automatically by the system and one manually by a user; column 3
        // of the manual one reads PORTAUTHORITY.
        haul.getOperations().add(new HaulOperation("H1", "C1", "Mooring", 1500d, formula(true), HaulOperation.SOURCE_TYPE_SYSTEM_AUTOMATICALLY));
        haul.getOperations().add(new HaulOperation("H1", "C1", "Pilots", 3d, formula(false), HaulOperation.SOURCE_TYPE_USER_MANUALLY));
        PortCall call = new PortCall("C1", mmsi, new ArrayList<>(List.of(haul)),
                new ArrayList<>(List.of(new PortCallOperation("C1", "Waste", 500d, formula(true)))));
        call.setPortCallShifting(callShifting);
        // Makes the summary, which becomes the call's third child; its column 9 adds the cost
        // amounts 1500 and 500 to give 2000.
        call.generateSummary();
        PortCallTreeTableModel model = new PortCallTreeTableModel();

        model.updateContext(new ArrayList<>(List.of(call)));

        Object root = model.getRoot();
        assertEquals(1, model.getChildCount(root));
        assertSame(call, model.getChild(root, 0));
        // Column 3 of a call holds the vessel object from KNOWN_VESSELS for the call's id, not its
        // name.
        assertSame(ServerConnection.KNOWN_VESSELS.get(mmsi), model.getValueAt(call, 3));
        assertEquals("BERGENSFJORD", ServerConnection.KNOWN_VESSELS.get(mmsi).getName());
        assertEquals("Bergen havn", model.getValueAt(call, 5));
        // Column 7 is the end: a haul shows its end as a Date, while the call shows the text " --
        // ".
        assertEquals(" -- ", model.getValueAt(call, 7));
        // The call's children are the haul, the call operation and the summary, in that order.
        assertEquals(3, model.getChildCount(call));
        assertSame(haul, model.getChild(call, 0));
        assertEquals(new Date(arrival + 3600000L), model.getValueAt(haul, 7));
        HaulOperation mooring = (HaulOperation) model.getChild(haul, 0);
        assertEquals(1500d, model.getValueAt(mooring, 9));
        assertNull(model.getValueAt(mooring, 8));
        assertEquals(3d, model.getValueAt(model.getChild(haul, 1), 8));
        assertEquals("PORTAUTHORITY", model.getValueAt(model.getChild(haul, 1), 3));
        assertEquals("Waste", model.getValueAt(model.getChild(call, 1), 0));
        PortCallSummary summary = (PortCallSummary) model.getChild(call, 2);
        assertTrue(model.isLeaf(summary));
        assertEquals(2000d, model.getValueAt(summary, 9));

        // Swing components are made on the event thread, as the look and feel of the program requires
        SwingUtilities.invokeAndWait(() -> {
            JXTreeTable table = new JXTreeTable(model);
            table.expandAll();
            PortCallTableRenderer renderer = new PortCallTableRenderer();
            // Expanded, the table has six rows: the call, the haul, its two operations, the Waste
            // operation and the summary.
            assertEquals(6, table.getRowCount());
            for (int row = 0; row < table.getRowCount(); row++) {
                // Column 0 is skipped; every other cell goes through the renderer, so any cell it
                // cannot handle fails the test.
                for (int column = 1; column < table.getColumnCount(); column++) {
                    renderer.getTableCellRendererComponent(table, table.getValueAt(row, column), false, false, row, column);
                }
            }
            // Column 1 of the call row renders as a label with only the Plus icon and no text.
            JLabel add = (JLabel) renderer.getTableCellRendererComponent(table, table.getValueAt(0, 1), false, false, 0, 1);
            assertTrue(add.getIcon() instanceof Plus);
            assertEquals("", add.getText());
            // Row 5 is the summary, and its column 3 renders as operator, the name used to log in.
            Component source = renderer.getTableCellRendererComponent(table, table.getValueAt(5, 3), false, false, 5, 3);
            assertEquals("operator", ((JLabel) source).getText());
        });
    }
}
