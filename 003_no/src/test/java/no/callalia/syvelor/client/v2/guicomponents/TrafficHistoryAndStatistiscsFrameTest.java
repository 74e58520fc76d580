/*
 * Tests the traffic history frame against a SyvelorServer started on a free port. One setup logs
 * in, reads the server's data and runs a search over the last day on the Swing event thread. The
 * tests then read the trip, speed-warning and fairway-warning tables and export them to .xls files
 * in a temporary folder, reopening each file with POI to check its cells. The frame is one shared
 * instance for all tests, so the tests that change its slider or search period set them back at
 * their end.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import stubs.servers.syvelor.SyvelorServer;

/**
 * The trips and warnings of a period, as the stand-in derives them from its stored voyages: the
 * ferry BERGENSFJORD ran Knarvik kai - Bergen havn and STRILEFJORD Bergen havn - Knarvik kai, both
 * too fast near the quays and off the fairways on the way.
 */
class TrafficHistoryAndStatistiscsFrameTest {

	private static SyvelorServer server;
	private static TrafficHistoryAndStatistiscsFrame frame;
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000.
	 */
	private static final long DAY = 86400000L;

	/**
	 * JUnit gives each test a fresh temporary folder; it is an instance field, so the static setup
	 * cannot use it.
	 */
	@TempDir
	Path dir;

	/**
	 * Runs once before the tests; port 0 lets the server pick a free port, which getPort then
	 * supplies for the login address.
	 */
	@BeforeAll
	static void searchTheLastTwoDays() throws Exception {
		server = new SyvelorServer(0);
		server.start();
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
		// Loads the server's data before the frame is made, so the search below runs over what the
		// server holds.
		ServerConnection.readAll();
		// invokeAndWait blocks until the frame is made and searched on the event thread, so every
		// test starts with filled tables.
		SwingUtilities.invokeAndWait(() -> {
			frame = TrafficHistoryAndStatistiscsFrame.getInstance();
			// The period runs from 24 hours ago up to now.
			frame.search(new Date(System.currentTimeMillis() - DAY), new Date());
		});
	}

	@AfterAll
	static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * Opens an exported file as an old-format .xls workbook; the stream is closed once POI has
	 * read it into memory.
	 */
	private static HSSFWorkbook read(File f) throws Exception {
		try (FileInputStream in = new FileInputStream(f)) {
			return new HSSFWorkbook(in);
		}
	}

	@Test
	void theTripListOfThePeriodIsExportedToExcel() throws Exception {
		File f = dir.resolve("trips.xls").toFile();
		// The export runs on the event thread, as it does when called from the frame itself.
		SwingUtilities.invokeAndWait(() -> frame.fireExport(frame.allTripsForConnection, f, "Trip List", false));

		// The sheet is named "Trips " followed by the title; a last row index of 2 means row 0
		// plus one row for each of the two trips.
		HSSFSheet trips = read(f).getSheet("Trips Trip List");
		assertEquals(2, trips.getLastRowNum());
		// Column 1 holds the vessel, column 2 the start area and column 3 the end area of a trip.
		assertEquals("BERGENSFJORD", trips.getRow(1).getCell(1).getStringCellValue());
		assertEquals("Knarvik kai", trips.getRow(1).getCell(2).getStringCellValue());
		assertEquals("Bergen havn", trips.getRow(1).getCell(3).getStringCellValue());
		assertEquals("STRILEFJORD", trips.getRow(2).getCell(1).getStringCellValue());
	}

	@Test
	void theTripsOfASelectedVesselAreItsOwn() throws Exception {
		// Selecting the list entry whose user id is 257233000 is what fills allTripsForVessel and
		// selectedDetailsVessel, as the asserts below expect.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < frame.vesselList.getModel().getSize(); i++) {
				if (frame.vesselList.getModel().getElementAt(i).getUserID() == 257233000) {
					frame.vesselList.setSelectedIndex(i);
				}
			}
		});
		assertEquals(1, frame.allTripsForVessel.size());
		assertEquals("STRILEFJORD", frame.allTripsForVessel.get(0).getRunBy());
		// The last area in the trip's list is where the trip ended.
		assertEquals("Knarvik kai", frame.allTripsForVessel.get(0).getList().getLast().getAreaName());
		assertEquals("STRILEFJORD", frame.selectedDetailsVessel.get(257233000).getName());
	}

	@Test
	void speedAndFairwayWarningsAreShownFilteredAndExported() throws Exception {
		// jTable9 lists the speed warnings; jTable10 lists the fairway warnings, with their kind
		// in column 5.
		int all = frame.jTable9.getRowCount();
		assertTrue(all >= 6, "speed warnings: " + all);
		assertEquals(2, frame.jTable10.getRowCount());
		assertEquals("Outside fairway", frame.jTable10.getValueAt(0, 5));

		// Zone two's slider at 20 hides rows: every row still shown whose column 4 starts with 2X
		// must have at least 20 in column 8.
		SwingUtilities.invokeAndWait(() -> frame.zoneTwoSlider.setValue(20));
		int filtered = frame.jTable9.getRowCount();
		assertTrue(filtered < all);
		for (int row = 0; row < filtered; row++) {
			assertTrue(!frame.jTable9.getValueAt(row, 4).toString().startsWith("2X") || ((Integer) frame.jTable9.getValueAt(row, 8)) >= 20);
		}

		File speed = dir.resolve("speed.xls").toFile();
		File fairway = dir.resolve("fairway.xls").toFile();
		// The speed export is given the three slider values as well as the filtered table.
		assertTrue(StaticHelpFunctions.exportSpeedWarningTableToExcel(frame.zoneZeroSlider.getValue(), frame.zoneOneSlider.getValue(),
				frame.zoneTwoSlider.getValue(), frame.jTable9, speed, "Quay approach warnings"));
		assertTrue(StaticHelpFunctions.exportFairwayWarningTableToExcel(frame.jTable10, fairway, "Fairway Warnings"));
		// The Settings sheet records the slider values; row 3, cell 1 holds zone two's 20.
		assertEquals(20, read(speed).getSheet("Settings").getRow(3).getCell(1).getNumericCellValue());
		// The exported sheet's last row index is one more than the filtered table's row count.
		assertEquals(filtered + 1, read(speed).getSheet("Quay approach warnings").getLastRowNum());
		assertEquals("Outside fairway", read(fairway).getSheet("Fairway Warnings").getRow(1).getCell(5).getStringCellValue());
		// Puts the slider back so the other tests see the unfiltered table.
		SwingUtilities.invokeAndWait(() -> frame.zoneTwoSlider.setValue(0));
	}

	@Test
	void aPeriodWithoutTrafficGivesEmptyTables() throws Exception {
		// A one-day period thirty days back, in which the server's data has no voyages, so every
		// table and the vessel list come out empty.
		SwingUtilities.invokeAndWait(() -> frame.search(new Date(System.currentTimeMillis() - 30 * DAY), new Date(System.currentTimeMillis() - 29 * DAY)));
		assertEquals(0, frame.allTripsForConnection.size());
		assertEquals(0, frame.jTable9.getRowCount());
		assertEquals(0, frame.jTable10.getRowCount());
		assertEquals(0, frame.hazTable.getRowCount());
		assertEquals(0, frame.vesselList.getModel().getSize());
		File empty = dir.resolve("empty.xls").toFile();
		// An empty trip list still exports, giving a sheet whose last row index is 0.
		assertTrue(StaticHelpFunctions.exportTripListToExcel(frame.allTripsForConnection, empty, false, 0, false, "Trip List", false, 0));
		assertEquals(0, read(empty).getSheet("Trips Trip List").getLastRowNum());
		// Reruns the last-day search so the shared frame is as the other tests expect.
		SwingUtilities.invokeAndWait(() -> frame.search(new Date(System.currentTimeMillis() - DAY), new Date()));
	}
}
