/*
 * Runs the client end to end as one session: it starts three local test servers and the client's
 * main on a background thread, logs in through the login pane, then works the vessel tables, the
 * map layers, history mode, areas, drawings and the loops. The tests share one running client and
 * the static fields set in startServerAndClient. They run in @Order sequence, not in file order: 1
 * to 11, then 12 and 13, then 20 to 22. Later tests depend on what earlier ones left, such as the
 * logged-in main window, the vessel order by name and the layers that were turned on. Most checks
 * poll with waitFor, because the client's lists change after the test's own calls return.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.answerDialog;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.balloonText;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.find;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findAll;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.onEventThread;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.showing;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.waitFor;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.io.output.TeeOutputStream;
import org.jdesktop.swingx.JXLoginPane;
import org.jdesktop.swingx.JXMonthView;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.pushingpixels.flamingo.api.common.JCommandButton;

import com.bbn.openmap.MapBean;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMPoly;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;

import io.vavr.control.Option;
import no.callalia.syvelor.client.v2.div.ExtendedImageIcon;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISTableModel;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.SyvelorApiClient;
import no.syvelor.client.model.Credentials;
import no.syvelor.client.model.MapResource;
import no.syvelor.client.v2.modules.AreaLoopFrame;
import no.syvelor.client.v2.modules.SetHistoryDatePanel;
import no.syvelor.client.v2.modules.TabbedPaneLoopFrame;
import okhttp3.HttpUrl;
import stubs.servers.rest.SyvelorApiStub;
import stubs.servers.shipinfo.ShipInfoStub;
import stubs.servers.syvelor.SyvelorServer;

/**
 * Starts client v2 from its main against the stand-in Syvelor server, logs in through the login
 * dialog and works the vessel tables. The tests run in order, as one session of the program.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SyvelorV2Test {

	private static SyvelorServer server;
	private static SyvelorApiStub api;
	private static ShipInfoStub shipInfo;
	/** The custom drawing that the REST stand-in keeps for the user. */
	private static int drawingId;
	/**
	 * Found once in the setup; logIn and the first test use it.
	 */
	private static JXLoginPane loginPane;
	/** About when the stand-in started; its voyages are logged before that. */
	private static long serverStarted;

	/**
	 * Each server is created with port 0, and the port it reports is put into the system property
	 * for the client. The REST server then gets, through a separate API client, one four-corner
	 * polygon drawing, whose id test 10 reads back. Its corner at index 2, (5.260 east, 60.425
	 * north), is the one test 10 drags. Main is started only after all of this, on its own thread,
	 * so this thread can wait up to 30 seconds for a showing window that holds a JXLoginPane.
	 */
	@BeforeAll
	static void startServerAndClient() throws Exception {
		// Taken before any server starts, so it is no later than their start; test 21 counts 40
		// minutes back from it.
		serverStarted = System.currentTimeMillis();
		server = new SyvelorServer(0);
		server.start();
		System.setProperty("syvelor.server", "localhost:" + server.getPort());
		api = new SyvelorApiStub(0);
		System.setProperty("syvelor.api.url", "http://localhost:" + api.getPort() + "/api");
		shipInfo = new ShipInfoStub(0);
		System.setProperty("syvelor.shipinfo.host", "localhost:" + shipInfo.getPort());
		System.setProperty("javax.net.ssl.trustStore", "stubs/servers/src/main/resources/stubs/servers/vessel/vessel-trust.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "syvelor");
		// Built from the property set just above, so it talks to the same REST server the client
		// will use.
		SyvelorApiClient client = new SyvelorApiClient(HttpUrl.parse(System.getProperty("syvelor.api.url")));
		client.login(new Credentials("operator", "syvelor"));
		drawingId = client.mapResources.addMapResource(new MapResource(0, 44, "Ankringsfelt", "bay area", MapResource.Geometry.POLYGON,
				new MapResource.Graphic(2, new MapResource.Color(0, 0, 255), 80), io.vavr.collection.HashMap.empty(),
				io.vavr.collection.List.of(new Coordinate(5.250, 60.420), new Coordinate(5.260, 60.420), new Coordinate(5.260, 60.425),
						new Coordinate(5.250, 60.425)), Option.none())).get();
		// user.home points at a new temporary directory before main runs.
		System.setProperty("user.home", Files.createTempDirectory("syvelor-home").toString());
		// Main's exceptions are only printed, so a failed start shows up as the login-pane wait
		// running out of time.
		new Thread(() -> {
			try {
				SyvelorV2.main(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		loginPane = waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing()) {
					JXLoginPane pane = find(window, JXLoginPane.class);
					if (pane != null) {
						return pane;
					}
				}
			}
			return null;
		});
	}

	/** Closes the program's windows, so that the tests after these find only their own. */
	@AfterAll
	static void stopServer() throws Exception {
		// The windows are disposed on the event thread; then all three servers stop, and only the
		// ship-info property is cleared.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
		server.stop();
		api.stop();
		shipInfo.stop();
		System.clearProperty("syvelor.shipinfo.host");
	}

	/**
	 * waitFor needs a non-null answer, so a status other than FAILED is mapped to null and asked
	 * again. After the refusal, the login pane must still show and no displayable main window may
	 * exist.
	 */
	@Test
	@Order(1)
	void aWrongPasswordIsRefused() throws Exception {
		logIn("operator", "wrong");
		waitFor(() -> loginPane.getStatus() == JXLoginPane.Status.FAILED ? true : null);
		assertTrue(loginPane.isShowing());
		assertEquals(null, mainWindow());
	}

	@Test
	@Order(2)
	void logsInAndFillsTheVesselTableFromTheServer() throws Exception {
		// what the start prints on the console, up to the vessels drawn on the first map
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// For the whole start, System.err writes both to the real console and into a buffer. The
		// autoflushing PrintStream keeps the buffer current.
		PrintStream console = System.err;
		System.setErr(new PrintStream(new TeeOutputStream(console, printed), true));
		logIn("operator", "syvelor");
		// A main window that is already displayable but not yet showing gives null, so the wait
		// goes on until it shows.
		SyvelorV2 frame = waitFor(() -> mainWindow() != null && mainWindow().isShowing() ? mainWindow() : null);
		// the first map docks itself above the lists after the window shows
		JTable table = waitFor(() -> onEventThread(() -> allVesselsTable(frame)));
		// Reads the table's model and not its view, so the expected order below is the model's own
		// order.
		List<String> names = onEventThread(() -> {
			List<String> shown = new ArrayList<>();
			for (int row = 0; row < table.getRowCount(); row++) {
				shown.add(table.getModel().getValueAt(row, 0).toString());
			}
			return shown;
		});
		// the four AIS vessels of the stand-in, sorted by name; the planned vessel sends no AIS
		assertEquals(List.of("BERGENSFJORD", "NORDKAPP TRADER", "SOTRA TUG", "STRILEFJORD"), names);
		// Waits for the selected map to be built and then for its vessel layer to hold graphics,
		// so the captured output covers the start up to the first drawn vessels.
		SyvelorMapBean map = waitFor(() -> SyvelorV2.SELECTED_MAP_BEAN != null && SyvelorV2.SELECTED_MAP_BEAN.isInitialized() ? SyvelorV2.SELECTED_MAP_BEAN : null);
		waitFor(() -> onEventThread(() -> map.getVesselLayer().getList() == null || map.getVesselLayer().getList().isEmpty() ? null : true));
		// The console is put back before the assertion, so a failure message is not written into
		// the buffer.
		System.setErr(console);
		// Any "Exception" text in the capture fails the test, and the whole capture is the
		// message.
		assertFalse(printed.toString().contains("Exception"), printed.toString());
	}

	/**
	 * Model columns 7 and 8 of row 0 are joined with a space and compared with later readings,
	 * until a poll changes either of them or 30 seconds pass.
	 */
	@Test
	@Order(3)
	void theVesselTableFollowsTheNextPoll() throws Exception {
		JTable table = allVesselsTable(SyvelorV2.getInstance());
		String before = onEventThread(() -> table.getModel().getValueAt(0, 7) + " " + table.getModel().getValueAt(0, 8));
		String after = waitFor(() -> {
			String now = onEventThread(() -> table.getModel().getValueAt(0, 7) + " " + table.getModel().getValueAt(0, 8));
			return now.equals(before) ? null : now;
		});
		assertFalse(after.equals(before));
	}

	/**
	 * View row 2 is chosen; with the name order from test 2 this is SOTRA TUG. The selection check
	 * follows with no wait, so it expects SELECTED_VESSEL to be set while setRowSelectionInterval
	 * runs.
	 */
	@Test
	@Order(4)
	void selectingAVesselShowsItsData() throws Exception {
		SyvelorV2 frame = SyvelorV2.getInstance();
		JTable table = allVesselsTable(frame);
		onEventThread(() -> {
			table.setRowSelectionInterval(2, 2);
			return null;
		});
		assertEquals("SOTRA TUG", SyvelorV2.SELECTED_VESSEL.getName());
		PropertyPanel panel = find(frame, PropertyPanel.class);
		JTable properties = find(panel, JTable.class);
		// Each row is written as "name=value;" from columns 1 and 2, so a check such as
		// "MMSI=257440000;" matches only the whole pair and not a longer number that starts the
		// same way.
		String shown = onEventThread(() -> {
			StringBuilder text = new StringBuilder();
			for (int row = 0; row < properties.getRowCount(); row++) {
				text.append(properties.getValueAt(row, 1)).append('=').append(properties.getValueAt(row, 2)).append(';');
			}
			return text.toString();
		});
		assertTrue(shown.contains("MMSI=257440000;"), shown);
		assertTrue(shown.contains("Call Sign=LFEK;"), shown);
		assertTrue(shown.contains("Destination=STRAUME;"), shown);
		// the photo site's picture of its call sign, in place of "Please wait..."
		waitFor(() -> onEventThread(() -> findAll(frame, JLabel.class).stream().filter(label -> label.getIcon() instanceof ExtendedImageIcon
				&& ((ExtendedImageIcon) label.getIcon()).getRawImage() != null && label.getText().isEmpty()).findFirst().orElse(null)));
	}

	@Test
	@Order(5)
	void aVesselSelectedAmongTheVesselsInViewIsSelectedInBothTables() throws Exception {
		SyvelorV2 frame = SyvelorV2.getInstance();
		// the map lists the vessels it shows in the table of the vessels in view
		showOnMap(257233000, 50000f);
		// The column count is tested in the loop condition, so any table without 19 columns is
		// skipped without reading a row. The first table showing STRILEFJORD is taken.
		JTable inView = waitFor(() -> onEventThread(() -> {
			for (JTable table : findAll(frame, JTable.class)) {
				for (int r = 0; table.getModel().getColumnCount() == 19 && r < table.getRowCount(); r++) {
					if ("STRILEFJORD".equals(table.getValueAt(r, 0))) {
						return table;
					}
				}
			}
			return null;
		}));
		// Selects the first STRILEFJORD row on the event thread and returns its index, or -1 if
		// the vessel has left the table since the wait.
		int row = onEventThread(() -> {
			for (int r = 0; r < inView.getRowCount(); r++) {
				if ("STRILEFJORD".equals(inView.getValueAt(r, 0))) {
					inView.setRowSelectionInterval(r, r);
					return r;
				}
			}
			return -1;
		});
		assertTrue(row >= 0);
		assertEquals("STRILEFJORD", SyvelorV2.SELECTED_VESSEL.getName());
		// The all-vessels table must select the same vessel without a wait, so the selection is
		// expected to be passed along at once.
		JTable all = allVesselsTable(frame);
		assertEquals("STRILEFJORD", onEventThread(() -> all.getValueAt(all.getSelectedRow(), 0).toString()));
	}

	@Test
	@Order(6)
	void historyModeForAPastTimeShowsTheLoggedPositionsAndBackToLiveRestoresTheLiveList() throws Exception {
		SyvelorV2 frame = SyvelorV2.getInstance();
		JTable table = allVesselsTable(frame);
		// The past time is 20 minutes back, cut down to the whole minute: for example, 12:41:37
		// becomes 12:21:00.
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MINUTE, -20);
		past.set(Calendar.SECOND, 0);
		past.set(Calendar.MILLISECOND, 0);
		searchHistory(past);
		// the stand-in logged BERGENSFJORD's position once a minute before it started
		AISEntity then = waitFor(() -> {
			AISEntity shown = SyvelorV2.MAP_LIST.get(257012340);
			// Accepts a report timed within the minute up to the search time, here after 12:20:00
			// and up to 12:21:00.
			return shown.getTime() <= past.getTimeInMillis() && shown.getTime() > past.getTimeInMillis() - 60000 ? shown : null;
		});
		assertTrue(SyvelorV2.HISTORY_MODE);
		// A fresh model holding only that report gives the text the table should show in row 0,
		// column 7. In the real table, row 0 is BERGENSFJORD, first by name.
		AISTableModel expected = new AISTableModel();
		expected.updateContext(new ArrayList<>(List.of(then)));
		waitFor(() -> onEventThread(() -> table.getValueAt(0, 7).equals(expected.getValueAt(0, 7)) ? true : null));
		// History mode still lists all four AIS vessels.
		assertEquals(4, SyvelorV2.MAP_LIST.size());

		JCommandButton live = commandButton("Live");
		assertTrue(live.isEnabled());
		onEventThread(() -> {
			live.doActionClick();
			return null;
		});
		// A report time within 10 seconds of now means the list is live again.
		waitFor(() -> SyvelorV2.MAP_LIST.get(257012340).getTime() > System.currentTimeMillis() - 10000 ? true : null);
		assertFalse(SyvelorV2.HISTORY_MODE);
		// Live mode is confirmed when row 0 no longer shows the history value.
		waitFor(() -> onEventThread(() -> table.getValueAt(0, 7).equals(expected.getValueAt(0, 7)) ? null : true));
	}

	@Test
	@Order(7)
	void theMapShowsTheVesselsWhereTheyAreAndMovesThemOnTheNextPoll() throws Exception {
		SyvelorMapBean map = showOnMap(257012340, 5000f);
		// BERGENSFJORD sails at 12.5 knots: at this scale about 20 pixels a poll
		Rectangle before = waitFor(() -> vesselShapeAtItsPosition(map, 257012340));
		// Centres the map at scale 5000 on BERGENSFJORD and reads its hull bounds, waiting until
		// the hull is drawn over the vessel's current position.
		Rectangle after = waitFor(() -> {
			Rectangle now = vesselShapeAtItsPosition(map, 257012340);
			// The move must be more than 5 pixels, counting x and y shifts together: for example,
			// 3 across and 4 up gives 7. Smaller changes are taken as redrawing at the same place.
			return now != null && Math.abs(now.getCenterX() - before.getCenterX()) + Math.abs(now.getCenterY() - before.getCenterY()) > 5 ? now : null;
		});
		// north-west
		assertTrue(after.getCenterX() < before.getCenterX() && after.getCenterY() < before.getCenterY(), before + " " + after);
	}

	/**
	 * The map is centred on NORDKAPP TRADER, and a pixel of its hull away from the position dot is
	 * clicked. The table selection is then checked with no wait.
	 */
	@Test
	@Order(8)
	void clickingAVesselOnTheMapSelectsItInTheTables() throws Exception {
		SyvelorMapBean map = showOnMap(258111000, 5000f);
		// The hull must cover the vessel's present position before a pixel is picked from it, or
		// the pixel could belong to an older drawing.
		waitFor(() -> vesselShapeAtItsPosition(map, 258111000));
		Point2D hull = pixelOfHull(map, 258111000);
		click(map, (int) hull.getX(), (int) hull.getY(), 0);
		assertEquals("NORDKAPP TRADER", SyvelorV2.SELECTED_VESSEL.getName());
		JTable all = allVesselsTable(SyvelorV2.getInstance());
		assertEquals("NORDKAPP TRADER", onEventThread(() -> all.getValueAt(all.getSelectedRow(), 0).toString()));
		// a vessel near the map's top edge is in view, and one just below the bottom is not
		LatLonPoint top = onEventThread(() -> map.getMapBean().getProjection().inverse(map.getMapBean().getWidth() / 2, 20));
		// A point 20 pixels below the bottom edge lies off the map and must not count as in view.
		LatLonPoint below = onEventThread(() -> map.getMapBean().getProjection().inverse(map.getMapBean().getWidth() / 2, map.getMapBean().getHeight() + 20));
		assertTrue(map.getVesselLayer().isInCurrentMapProjection(top.getLatitude(), top.getLongitude()));
		assertFalse(map.getVesselLayer().isInCurrentMapProjection(below.getLatitude(), below.getLongitude()));
	}

	/**
	 * Turns the area layer on and clicks a point inside the harbour area. The information frame,
	 * shown as a single instance, must name that area and show its group in row 1, column 2.
	 */
	@Test
	@Order(9)
	void clickingAnAreaOpensItsInformation() throws Exception {
		SyvelorMapBean map = showOnMap(60.3975, 5.3150, 20000f);
		JCommandButton areas = commandButton("Areas");
		onEventThread(() -> {
			areas.doActionClick();
			return null;
		});
		// The projection turns the latitude and longitude into the pixel to click.
		Point2D inside = onEventThread(() -> map.getMapBean().getProjection().forward(60.392, 5.327));
		// getContains gives a graphic, or null, for the graphic under the pixel, so the wait ends
		// once the area is drawn there.
		waitFor(() -> map.getAreaLayer().getList().getContains(inside.getX(), inside.getY()));
		click(map, (int) inside.getX(), (int) inside.getY(), 0);
		AreaInformationFrame frame = waitFor(() -> AreaInformationFrame.getInstance().isShowing() ? AreaInformationFrame.getInstance() : null);
		assertEquals("Bergen havn", frame.getTitle());
		String shown = onEventThread(() -> find(frame, JTable.class).getValueAt(1, 2).toString());
		assertEquals("Havner", shown);
	}

	/**
	 * Ctrl-click opens the drawing's editor, a drag moves its north-east corner, and Save stores
	 * the drawing. A separate API client then reads the stored corner back. The client's own copy
	 * is checked through its OMPoly, whose latitude and longitude array is in radians in lat, lon
	 * pairs, so index 4 is the latitude of corner 2.
	 */
	@Test
	@Order(10)
	void aCustomDrawingMovedAndSavedIsReadBack() throws Exception {
		SyvelorMapBean map = showOnMap(60.4225, 5.2550, 10000f);
		JCommandButton drawings = commandButton("Drawings");
		onEventThread(() -> {
			drawings.doActionClick();
			return null;
		});
		Point2D inside = onEventThread(() -> map.getMapBean().getProjection().forward(60.421, 5.252));
		waitFor(() -> map.getResourceLayer().getList().getContains(inside.getX(), inside.getY()));
		click(map, (int) inside.getX(), (int) inside.getY(), InputEvent.CTRL_DOWN_MASK);
		CustomMapObjectFrame frame = waitFor(() -> CustomMapObjectFrame.getInstance().isShowing() ? CustomMapObjectFrame.getInstance() : null);

		// drag the north-east corner north-east, then click beside the drawing to end the edit
		Point2D corner = onEventThread(() -> map.getMapBean().getProjection().forward(60.425, 5.260));
		// Pixels for the new corner spot and for a point south-west of the drawing are taken
		// before the drag, from the same projection.
		Point2D moved = onEventThread(() -> map.getMapBean().getProjection().forward(60.427, 5.264));
		Point2D beside = onEventThread(() -> map.getMapBean().getProjection().forward(60.415, 5.245));
		// Press at the corner, one drag with button 1 held, and release at the new spot, all sent
		// in one event-thread call so that no other event comes between them.
		onEventThread(() -> {
			MapBean bean = map.getMapBean();
			bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, (int) corner.getX(), (int) corner.getY(), 1, false, MouseEvent.BUTTON1));
			bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, (int) moved.getX(), (int) moved.getY(), 1, false, MouseEvent.BUTTON1));
			bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, (int) moved.getX(), (int) moved.getY(), 1, false, MouseEvent.BUTTON1));
			return null;
		});
		// A plain click beside the drawing ends the edit; Save must be enabled after it.
		click(map, (int) beside.getX(), (int) beside.getY(), 0);
		JButton save = onEventThread(() -> {
			for (JButton button : findAll(frame, JButton.class)) {
				if ("Save".equals(button.getText())) {
					return button;
				}
			}
			return null;
		});
		assertTrue(onEventThread(() -> save.isEnabled()));
		onEventThread(() -> {
			save.doClick();
			return null;
		});

		SyvelorApiClient client = new SyvelorApiClient(HttpUrl.parse(System.getProperty("syvelor.api.url")));
		client.login(new Credentials("operator", "syvelor"));
		// Polls the REST server until the stored corner 2 lies north of 60.426, between its old
		// 60.425 and the target 60.427.
		MapResource saved = waitFor(() -> {
			MapResource stored = client.mapResources.getMapResource(drawingId).get().get();
			return stored.coordinates.get(2).y > 60.426 ? stored : null;
		});
		// The stored corner must be within 0.0005 degrees of the target, and corner 0 must keep
		// its 60.420 latitude.
		assertEquals(5.264, saved.coordinates.get(2).x, 0.0005);
		assertEquals(60.427, saved.coordinates.get(2).y, 0.0005);
		assertEquals(60.420, saved.coordinates.get(0).y, 0.0005);
		// and the map reads it back
		waitFor(() -> ((OMPoly) ServerConnection.CUSTOM_MAP_GRAPHICS_LIST.get((long) drawingId).getGraphic()).getLatLonArray()[4] > Math.toRadians(60.426) ? true : null);
	}

	/**
	 * Turns the units layer on, waits until a graphic is drawn under the unit's pixel and clicks
	 * it. The selection is read at once.
	 */
	@Test
	@Order(11)
	void anExternalUnitShownOnTheMapIsSelectedByAClick() throws Exception {
		SyvelorMapBean map = showOnMap(60.3870, 5.3100, 10000f);
		JCommandButton units = commandButton("Units");
		onEventThread(() -> {
			units.doActionClick();
			return null;
		});
		Point2D at = onEventThread(() -> map.getMapBean().getProjection().forward(60.3870, 5.3100));
		waitFor(() -> map.getExternalGraphicsLayer().getList().getContains(at.getX(), at.getY()));
		click(map, (int) at.getX(), (int) at.getY(), 0);
		assertEquals("ABX-1002", SyvelorV2.SELECTED_EXTERNAL_RESOURCE);
	}

	/**
	 * Draws, names, links to an event, renames and deletes one area in a single run, because each
	 * step needs the area left by the step before.
	 */
	@Test
	@Order(20)
	void anAreaDrawnAndNamedIsFoundInTheAreaListGetsAnEventAndIsRenamedAndDeleted() throws Exception {
		SyvelorMapBean map = showOnMap(60.3500, 5.3300, 20000f);
		JCommandButton addArea = commandButton("Add area");
		onEventThread(() -> {
			addArea.doActionClick();
			return null;
		});
		AreaNameFrame naming = waitFor(() -> showing(AreaNameFrame.class));
		// Save starts disabled, because no polygon has been drawn yet.
		JButton save = onEventThread(() -> button(naming, "Save"));
		assertFalse(onEventThread(() -> save.isEnabled()));
		// Lat, lon pairs of a rectangle from 60.345 to 60.355 north and from 5.320 to 5.340 east,
		// clicked in turn.
		double[][] corners = { { 60.345, 5.320 }, { 60.355, 5.320 }, { 60.355, 5.340 }, { 60.345, 5.340 } };
		for (double[] corner : corners) {
			Point2D at = onEventThread(() -> map.getMapBean().getProjection().forward(corner[0], corner[1]));
			click(map, (int) at.getX(), (int) at.getY(), 0);
		}
		// a double click on the last corner ends the polygon
		Point2D last = onEventThread(() -> map.getMapBean().getProjection().forward(60.345, 5.340));
		// Click count 2 makes this the double click that closes the polygon; after it, Save is
		// enabled.
		onEventThread(() -> {
			MapBean bean = map.getMapBean();
			bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, (int) last.getX(), (int) last.getY(), 2, false, MouseEvent.BUTTON1));
			return null;
		});
		assertTrue(onEventThread(() -> save.isEnabled()));

		// a name with a forbidden character is refused
		nameArea(naming, "Sandviken & Co", "Havner");
		// The refused name leaves a balloon tip, which balloonText reads and closes before the
		// second try.
		assertEquals("Invalid characters", balloonText(naming));
		nameArea(naming, "Sandviken", "Havner");
		// The area appears in AREA_LIST only after saving, so it is polled for. After that the
		// naming frame is no longer displayable.
		AreaEntity drawn = waitFor(() -> area("Sandviken"));
		assertFalse(naming.isDisplayable());
		// 5.330 lies between the 5.320 and 5.340 edges; 5.345 lies east of the polygon.
		assertTrue(drawn.isInArea(new LatLonPoint.Double(60.350, 5.330)));
		assertFalse(drawn.isInArea(new LatLonPoint.Double(60.350, 5.345)));
		assertEquals("Havner", drawn.getGroup());

		// an event watches it
		JCommandButton events = commandButton("Events");
		// Opens the event window, fills in its name field and area choice, saves, and hides the
		// window.
		onEventThread(() -> {
			events.doActionClick();
			return null;
		});
		AddEventFrame eventWindow = waitFor(() -> showing(AddEventFrame.class));
		onEventThread(() -> {
			// The event's name goes into the text field with 20 columns; other fields are left as
			// they are.
			for (JTextField field : findAll(eventWindow, JTextField.class)) {
				if (field.getColumns() == 20) {
					field.setText("Sandviken anløp");
				}
			}
			for (JComboBox<?> box : findAll(eventWindow, JComboBox.class)) {
				for (int i = 0; i < box.getItemCount(); i++) {
					if ("Sandviken".equals(box.getItemAt(i).toString())) {
						box.setSelectedIndex(i);
					}
				}
			}
			button(eventWindow, "Save").doClick();
			eventWindow.setVisible(false);
			return null;
		});
		// The saved event must refer to the area by its name.
		assertEquals("Sandviken", ServerConnection.EVENT_LIST.stream().filter(event -> event.getNameOfEvent().equals("Sandviken anløp"))
				.findFirst().get().getArea().getName());

		// Ctrl-click on the area changes it: end the edit beside it, rename and confirm
		if (!map.isAreaLayerVisible()) {
			// Pressed only when the area layer is not already visible, so that the Ctrl-click
			// below lands on a drawn area.
			JCommandButton areas = commandButton("Areas");
			onEventThread(() -> {
				areas.doActionClick();
				return null;
			});
		}
		Point2D inside = onEventThread(() -> map.getMapBean().getProjection().forward(60.350, 5.330));
		waitFor(() -> map.getAreaLayer().getList().getContains(inside.getX(), inside.getY()));
		click(map, (int) inside.getX(), (int) inside.getY(), InputEvent.CTRL_DOWN_MASK);
		AreaNameFrame editing = waitFor(() -> showing(AreaNameFrame.class));
		Point2D beside = onEventThread(() -> map.getMapBean().getProjection().forward(60.340, 5.310));
		// A plain click beside the area ends the shape edit; the wait below holds until Save is
		// enabled.
		click(map, (int) beside.getX(), (int) beside.getY(), 0);
		JButton change = onEventThread(() -> button(editing, "Save"));
		waitFor(() -> onEventThread(() -> change.isEnabled() ? true : null));
		onEventThread(() -> {
			for (JTextField field : findAll(editing, JTextField.class)) {
				// Only the field that holds the current name is changed.
				if ("Sandviken".equals(field.getText())) {
					field.setText("Sandviken kai");
				}
			}
			return null;
		});
		// Queued with invokeLater rather than run through onEventThread, so this thread goes on to
		// answerDialog while the click, and the dialog it opens, run on the event thread.
		SwingUtilities.invokeLater(() -> change.doClick());
		answerDialog("OK");
		AreaEntity renamed = waitFor(() -> area("Sandviken kai"));
		// The renamed area keeps its id, and the old name is gone.
		assertEquals(drawn.getIdOfArea(), renamed.getIdOfArea());
		assertEquals(null, area("Sandviken"));

		// Delete area
		JCommandButton delete = commandButton("Delete area");
		// Queued the same way, so the area-choice dialog can be worked from this thread.
		SwingUtilities.invokeLater(() -> delete.doActionClick());
		JDialog choice = waitFor(() -> showing(JDialog.class));
		onEventThread(() -> {
			// The first combo box in the dialog holds the area names.
			JComboBox<?> areas = find(choice, JComboBox.class);
			for (int i = 0; i < areas.getItemCount(); i++) {
				if ("Sandviken kai".equals(areas.getItemAt(i).toString())) {
					areas.setSelectedIndex(i);
				}
			}
			return null;
		});
		answerDialog("OK");
		waitFor(() -> area("Sandviken kai") == null ? true : null);
		// Deleting must leave the other area in place.
		assertNotNull(area("Bergen havn"));
	}

	/**
	 * Puts the client in history mode at a time when two vessels lay in the harbour area, runs the
	 * area loop over that area, and checks that it selects the two vessels one after the other.
	 */
	@Test
	@Order(21)
	void theAreaLoopSelectsTheVesselsInsideTheChosenAreaInTurn() throws Exception {
		// 40 minutes before the stand-in started, BERGENSFJORD and STRILEFJORD lay in Bergen havn
		Calendar past = Calendar.getInstance();
		// 40 minutes is 40 × 60000 ms before the time saved as serverStarted.
		past.setTimeInMillis(serverStarted - 40 * 60000);
		searchHistory(past);
		// The search has taken effect once the vessel's report time is no later than the search
		// time.
		waitFor(() -> SyvelorV2.MAP_LIST.get(257233000).getTime() <= past.getTimeInMillis() ? true : null);
		JCommandButton areaLoop = commandButton("Area loop");
		onEventThread(() -> {
			areaLoop.doActionClick();
			return null;
		});
		AreaLoopFrame loop = waitFor(() -> showing(AreaLoopFrame.class));
		onEventThread(() -> {
			// Cleared before Start, so the first name seen is one the loop chose.
			SyvelorV2.SELECTED_VESSEL = null;
			for (JComboBox<?> areas : findAll(loop, JComboBox.class)) {
				for (int i = 0; i < areas.getItemCount(); i++) {
					if (areas.getItemAt(i).toString().equals("Bergen havn")) {
						areas.setSelectedIndex(i);
					}
				}
			}
			button(loop, "Start").doClick();
			return null;
		});
		// the selected vessel, once the all-vessels table shows it selected
		JTable all = allVesselsTable(SyvelorV2.getInstance());
		// Gives a name only when SELECTED_VESSEL is the vessel in the all-vessels table's selected
		// row; otherwise it gives null and the wait goes on.
		Callable<String> selected = () -> onEventThread(() -> SyvelorV2.SELECTED_VESSEL != null && all.getSelectedRow() >= 0
				&& SyvelorV2.SELECTED_VESSEL.getName().equals(all.getValueAt(all.getSelectedRow(), 0).toString()) ? SyvelorV2.SELECTED_VESSEL.getName() : null);
		String first = waitFor(selected);
		// Waits for a name other than the first, which shows that the loop has moved on.
		String second = waitFor(() -> {
			String now = selected.call();
			return first.equals(now) ? null : now;
		});
		onEventThread(() -> {
			button(loop, "Stop").doClick();
			loop.dispose();
			return null;
		});
		// The two names must be the two vessels in the area, in either order.
		assertEquals(Set.of("BERGENSFJORD", "STRILEFJORD"), Set.of(first, second));
	}

	/**
	 * Opens a second map, starts the map loop with the value 1 in its spinner, and waits until
	 * each map is selected in turn.
	 */
	@Test
	@Order(22)
	void theMapLoopShowsTheNextMapTab() throws Exception {
		SyvelorMapBean first = SyvelorV2.SELECTED_MAP_BEAN;
		JCommandButton newMap = commandButton("New map");
		onEventThread(() -> {
			newMap.doActionClick();
			return null;
		});
		// A bean that differs from the first one and is built is the new map.
		SyvelorMapBean second = waitFor(() -> SyvelorV2.SELECTED_MAP_BEAN != first && SyvelorV2.SELECTED_MAP_BEAN.isInitialized() ? SyvelorV2.SELECTED_MAP_BEAN : null);
		JCommandButton mapLoop = commandButton("Map loop");
		onEventThread(() -> {
			mapLoop.doActionClick();
			return null;
		});
		TabbedPaneLoopFrame loop = waitFor(() -> showing(TabbedPaneLoopFrame.class));
		onEventThread(() -> {
			find(loop, JSpinner.class).setValue(1);
			button(loop, "Start").doClick();
			return null;
		});
		// Seeing the first map and then the second shows that the loop switches between the tabs.
		waitFor(() -> SyvelorV2.SELECTED_MAP_BEAN == first ? true : null);
		waitFor(() -> SyvelorV2.SELECTED_MAP_BEAN == second ? true : null);
		onEventThread(() -> {
			// This frame's stop button reads "Stopp", not "Stop".
			button(loop, "Stopp").doClick();
			loop.dispose();
			return null;
		});
	}

	/** Shows the vessels where the server logged them at the time (whole minutes). */
	private static void searchHistory(Calendar time) throws Exception {
		// Sets the date in the month view and the time in the spinner, then clicks every button
		// labelled "Search". It does not wait, so callers poll MAP_LIST for the result.
		SetHistoryDatePanel panel = SetHistoryDatePanel.getInstance();
		onEventThread(() -> {
			find(panel, JXMonthView.class).setSelectionDate(time.getTime());
			find(panel, JSpinner.class).setValue(time.getTime());
			for (JButton button : findAll(panel, JButton.class)) {
				if ("Search".equals(button.getText())) {
					button.doClick();
				}
			}
			return null;
		});
	}

	/**
	 * Puts the name in every text field except an editable combo box's editor, whose parent is the
	 * combo box, and picks the group as an item of the first combo box.
	 */
	private static void nameArea(AreaNameFrame frame, String name, String group) throws Exception {
		onEventThread(() -> {
			for (JTextField field : findAll(frame, JTextField.class)) {
				if (!(field.getParent() instanceof JComboBox)) {
					field.setText(name);
				}
			}
			find(frame, JComboBox.class).setSelectedItem(group);
			button(frame, "Save").doClick();
			return null;
		});
	}

	/**
	 * Returns null when no area has the name; the tests use that to check renaming and deleting.
	 */
	private static AreaEntity area(String name) {
		for (AreaEntity area : ServerConnection.AREA_LIST) {
			if (area.getName().equals(name)) {
				return area;
			}
		}
		return null;
	}

	/**
	 * Returns null when no button has the text, unlike findButton, which throws.
	 */
	private static JButton button(Container container, String text) {
		for (JButton button : findAll(container, JButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Runs as order 12, after test 11. Selects BERGENSFJORD, which is first by name, turns its
	 * track on and clicks a point of the track, which must switch the client to history at that
	 * point's logged time.
	 */
	@Test
	@Order(12)
	void clickingAPointOfTheSelectedVesselsTrackShowsTheHistoryOfThatTime() throws Exception {
		JTable all = allVesselsTable(SyvelorV2.getInstance());
		onEventThread(() -> {
			all.setRowSelectionInterval(0, 0);
			return null;
		});
		assertEquals("BERGENSFJORD", SyvelorV2.SELECTED_VESSEL.getName());
		JCommandButton track = commandButton("Track");
		onEventThread(() -> {
			track.doActionClick();
			return null;
		});
		// the stand-in logged BERGENSFJORD's track from an hour before it started; a point ten
		// minutes back lies well behind the vessel
		SyvelorMapBean map = showOnMap(257012340, 50000f);
		// From the graphics with a "timelinelogged" time, picks the newest one logged more than
		// 600000 ms (ten minutes) ago. For example, with points 9, 11 and 12 minutes back, the
		// 11-minute point is chosen.
		OMGraphic point = waitFor(() -> onEventThread(() -> {
			OMGraphic found = null;
			for (OMGraphic graphic : map.getVesselLayer().getList()) {
				Object logged = graphic.getAttributes() == null ? null : graphic.getAttributes().get("timelinelogged");
				if (logged != null && (Long) logged < System.currentTimeMillis() - 600000 && (found == null || (Long) logged > (Long) found.getAttributes().get("timelinelogged"))) {
					found = graphic;
				}
			}
			return found;
		}));
		long logged = (Long) point.getAttributes().get("timelinelogged");
		Rectangle bounds = onEventThread(() -> point.getShape().getBounds());
		click(map, (int) bounds.getCenterX(), (int) bounds.getCenterY(), 0);
		// The vessel's shown time must equal the point's logged time exactly.
		waitFor(() -> SyvelorV2.MAP_LIST.get(257012340).getTime() == logged ? true : null);
		assertTrue(SyvelorV2.HISTORY_MODE);
		JCommandButton live = commandButton("Live");
		onEventThread(() -> {
			live.doActionClick();
			return null;
		});
		// Back to live once history mode is off.
		waitFor(() -> SyvelorV2.HISTORY_MODE ? null : true);
	}

	/**
	 * Runs as order 13. Checks that preparing the vessel layer does not move the vessel to the
	 * latitude of its port plan.
	 */
	@Test
	@Order(13)
	void aPlanDrawnOnTheMapLeavesItsVesselWhereItIs() throws Exception {
		SyvelorMapBean map = showOnMap(257012340, 50000f);
		// The plan's latitude is in degrees.
		double planned = ServerConnection.getInstance().getMapOfPortPlans().values().stream().filter(p -> p.getMmsi() == 257012340).findFirst().get().getLat();
		map.getVesselLayer().prepare();
		// Degrees × 600000, cut to int, gives the unit of the stored latitude: 60.4 becomes
		// 36240000.
		assertNotEquals((int) (planned * 600000.0), ServerConnection.KNOWN_VESSELS.get(257012340).getLatitude());
	}

	/** The selected map, once built, centred on the vessel where it is now at about the scale. */
	private static SyvelorMapBean showOnMap(int mmsi, float scale) throws Exception {
		// The stored latitude and longitude divided by 600000 give degrees; 36240000 becomes 60.4.
		AISEntity ais = SyvelorV2.MAP_LIST.get(mmsi);
		return showOnMap(ais.getLatitude() / 600000.0, ais.getLongitude() / 600000.0, scale);
	}

	/** The selected map, once built, centred on the point at about the scale. */
	private static SyvelorMapBean showOnMap(double lat, double lon, float scale) throws Exception {
		// Waits until a selected map exists and is built, then centres and scales it on the event
		// thread. It does not wait for the map to repaint.
		SyvelorMapBean map = waitFor(() -> SyvelorV2.SELECTED_MAP_BEAN != null && SyvelorV2.SELECTED_MAP_BEAN.isInitialized() ? SyvelorV2.SELECTED_MAP_BEAN : null);
		onEventThread(() -> {
			map.centerAndScaleProjection(new LatLonPoint.Double(lat, lon), scale);
			return null;
		});
		return map;
	}

	/**
	 * The bounds of the vessel's hull on the map, if the hull covers the pixel of the vessel's
	 * position in MAP_LIST.
	 */
	private static Rectangle vesselShapeAtItsPosition(SyvelorMapBean map, int mmsi) throws Exception {
		// The latitude check keeps only a graphic drawn from the same report as MAP_LIST, so an
		// older drawing of the vessel is ignored. Null makes a surrounding waitFor ask again.
		return onEventThread(() -> {
			AISEntity ais = SyvelorV2.MAP_LIST.get(mmsi);
			Point2D at = map.getMapBean().getProjection().forward(ais.getLatitude() / 600000.0, ais.getLongitude() / 600000.0);
			for (OMGraphic graphic : map.getVesselLayer().getList()) {
				Object shown = graphic.getAttributes() == null ? null : graphic.getAttributes().get("vessel");
				if (shown instanceof AISEntity && ((AISEntity) shown).getUserID() == mmsi && ((AISEntity) shown).getLatitude() == ais.getLatitude()
						&& graphic.getShape() != null && graphic.getShape().contains(at)) {
					return graphic.getShape().getBounds();
				}
			}
			return null;
		});
	}

	/** A pixel of the vessel's hull away from its position's dot, where a click finds the hull. */
	private static Point2D pixelOfHull(SyvelorMapBean map, int mmsi) throws Exception {
		// Scans the hull's bounds column by column and returns the first pixel inside the shape
		// that is more than 10 pixels from the position. It returns null if no such pixel exists.
		return onEventThread(() -> {
			AISEntity ais = SyvelorV2.MAP_LIST.get(mmsi);
			Point2D at = map.getMapBean().getProjection().forward(ais.getLatitude() / 600000.0, ais.getLongitude() / 600000.0);
			for (OMGraphic graphic : map.getVesselLayer().getList()) {
				Object shown = graphic.getAttributes() == null ? null : graphic.getAttributes().get("vessel");
				if (shown instanceof AISEntity && ((AISEntity) shown).getUserID() == mmsi && graphic.getShape() != null) {
					Rectangle bounds = graphic.getShape().getBounds();
					for (int x = bounds.x; x < bounds.x + bounds.width; x++) {
						for (int y = bounds.y; y < bounds.y + bounds.height; y++) {
							if (graphic.getShape().contains(x, y) && at.distance(x, y) > 10) {
								return new Point2D.Double(x, y);
							}
						}
					}
				}
			}
			return null;
		});
	}

	/**
	 * Sends only a MOUSE_CLICKED event with button 1 and a click count of 1, without press or
	 * release. Modifiers such as CTRL_DOWN_MASK make it a Ctrl-click.
	 */
	private static void click(SyvelorMapBean map, int x, int y, int modifiers) throws Exception {
		onEventThread(() -> {
			MapBean bean = map.getMapBean();
			bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/**
	 * Searches the main window for a command button with the exact text and returns null if there
	 * is none.
	 */
	private static JCommandButton commandButton(String text) throws Exception {
		return onEventThread(() -> {
			for (JCommandButton button : findAll(SyvelorV2.getInstance(), JCommandButton.class)) {
				if (text.equals(button.getText())) {
					return button;
				}
			}
			return null;
		});
	}

	/**
	 * Fills in the pane and runs its login action from the action map, rather than pressing a
	 * button.
	 */
	private static void logIn(String user, String password) throws Exception {
		onEventThread(() -> {
			loginPane.setUserName(user);
			loginPane.setPassword(password.toCharArray());
			loginPane.getActionMap().get(JXLoginPane.LOGIN_ACTION_COMMAND)
					.actionPerformed(new ActionEvent(loginPane, ActionEvent.ACTION_PERFORMED, JXLoginPane.LOGIN_ACTION_COMMAND));
			return null;
		});
	}

	/**
	 * Displayable and not showing, so a window that is built but not yet on screen still counts.
	 */
	private static SyvelorV2 mainWindow() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof SyvelorV2 && frame.isDisplayable()) {
				return (SyvelorV2) frame;
			}
		}
		return null;
	}

	/**
	 * The first table in depth-first order whose model is an AISTableModel, or null if there is
	 * none.
	 */
	private static JTable allVesselsTable(Container container) {
		for (JTable table : findAll(container, JTable.class)) {
			if (table.getModel() instanceof AISTableModel) {
				return table;
			}
		}
		return null;
	}
}
