/*
 * Drives the client's port planner end to end. One setup starts a SyvelorServer, a REST API stub
 * and an SSN stub, points the client at them through system properties, logs in, opens the main
 * window and clicks its Port Plan button. Tests then change plans through PortPlanConfigureFrame,
 * the calendar and the ribbon, and check the results by rereading the server's plans with
 * readPlans. Swing work goes through onEventThread, which hands back a value or a failure from the
 * event thread, and waitFor polls for changes that arrive later. All tests share one server, so
 * they find their plans by description, vessel or id.
 */
package no.syvelor.portplan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.ws.Endpoint;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.substance.api.SubstanceCortex;
import org.pushingpixels.substance.api.skin.BusinessBlueSteelSkin;

import com.miginfocom.calendar.activity.Activity;
import com.miginfocom.calendar.activity.ActivityDepository;
import com.miginfocom.calendar.activity.ActivityList;
import com.miginfocom.calendar.datearea.ActivityDragResizeEvent;
import com.miginfocom.util.dates.ImmutableDateRange;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.entities.PortActivity;
import no.callalia.syvelor.client.v2.entities.PortPlanEntity;
import no.callalia.syvelor.client.v2.guicomponents.PortPlanTable;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.ssn.entities.QuayRequest;
import no.syvelor.tablemodels.SSNPlannedTableModel;
import stubs.servers.rest.SyvelorApiStub;
import stubs.servers.ssn.SsnHavnStub;
import stubs.servers.syvelor.SyvelorServer;

/**
 * The port planner of client v2 against the stand-ins of the Syvelor server, the REST API (files
 * of plans) and SafeSeaNet, opened from the main window's ribbon.
 */
class PortPlannerTest {

	private static SyvelorServer server;
	private static SyvelorApiStub api;
	/**
	 * The endpoint published by SsnHavnStub.start; it stays null until a start succeeds, and that
	 * ends the loop below.
	 */
	private static Endpoint ssn;

	@BeforeAll
	static void startServersAndPlanner() throws Exception {
		server = new SyvelorServer(0);
		server.start();
		api = new SyvelorApiStub(0);
		// The endpoint needs an explicit port, so one is found by opening and closing a
		// ServerSocket on port 0; another program can take it in between, so up to six attempts
		// are made before the error is rethrown.
		int ssnPort = 0;
		for (int attempt = 0; ssn == null; attempt++) {
			try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
				ssnPort = s.getLocalPort();
			}
			try {
				ssn = SsnHavnStub.start(ssnPort);
			} catch (javax.xml.ws.WebServiceException taken) {
				// another program took the free port meanwhile
				if (attempt == 5) {
					throw taken;
				}
			}
		}
		// The client reads these properties for the SSN and API addresses, and user.home points at
		// a new temporary folder, so anything the session writes under the home goes there.
		System.setProperty("syvelor.ssn.url", "http://localhost:" + ssnPort + "/SSNHavn");
		System.setProperty("syvelor.api.url", "http://localhost:" + api.getPort() + "/api");
		System.setProperty("user.home", Files.createTempDirectory("syvelor-home").toString());
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
		ServerConnection.readAll();
		// The Substance skin is set only if none is set yet, before the main window is shown; the
		// ribbon's Port Plan button is found by its text and clicked as a user would.
		SwingUtilities.invokeAndWait(() -> {
			if (SubstanceCortex.GlobalScope.getCurrentSkin() == null) {
				SubstanceCortex.GlobalScope.setSkin(new BusinessBlueSteelSkin());
			}
			SyvelorV2.getInstance().setVisible(true);
			find(SyvelorV2.getInstance(), JCommandButton.class, b -> "Port Plan".equals(b.getText())).doActionClick();
		});
		// isShowing is true only once the planner frame is on screen.
		assertTrue(PortPlannerFrame.getInstance().isShowing());
		// the calendar shows the stand-in's plans at once
		for (PortPlanEntity plan : ServerConnection.getInstance().getMapOfPortPlans().values()) {
			// Each plan read from the server must have an activity in the calendar; its
			// description serves as the failure message.
			assertNotNull(onEventThread(() -> activityOf(plan.getIdOfPlan())), plan.getDescription());
		}
	}

	/**
	 * Closes the windows of this session, and forgets its main window, so that a later test starts
	 * the program afresh in this JVM.
	 */
	@AfterAll
	static void stopServers() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				try {
					window.dispose();
				} catch (RuntimeException e) {
					// a look-and-feel animation that was never started
				}
			}
		});
		// Clears the main window's singleton field theInstance by reflection, so the next
		// getInstance makes a new window.
		java.lang.reflect.Field mainWindow = SyvelorV2.class.getDeclaredField("theInstance");
		mainWindow.setAccessible(true);
		mainWindow.set(null, null);
		server.stop();
		api.stop();
		ssn.stop();
		System.clearProperty("syvelor.ssn.url");
	}

	@Test
	void aPlanAddedIsStoredAndShownInTheCalendar() throws Exception {
		PortPlanEntity plan = onEventThread(() -> {
			// A new plan with vessel id -1 and an empty description, in the first area, 50 whole
			// hours from now and 60 minutes long; setMarkForSave marks it for the editor's save.
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), -1, ServerConnection.AREA_LIST.get(0), hoursFromNow(50), 60, "");
			p.setMarkForSave(true);
			openEditor(p);
			select(258111000);
			find(PortPlanConfigureFrame.getInstance(), JTextArea.class).setText("Discharging");
			save();
			// The editor's current plan is returned, because its id is the one stored on the
			// server.
			return PortPlanConfigureFrame.getCurrentPlan();
		});

		// readPlans rereads from the server, so this checks what was stored rather than the
		// editor's copy.
		PortPlanEntity stored = readPlans().get(plan.getIdOfPlan());
		assertEquals(258111000, stored.getMmsi());
		assertEquals("Discharging", stored.getDescription());
		assertTrue(onEventThread(() -> activityOf(plan.getIdOfPlan()) != null));
	}

	@Test
	void aPlanEditedIsStoredAndTheOldTimeIsForgotten() throws Exception {
		PortPlanEntity original = readPlans().values().stream().filter(p -> p.getDescription().equals("Bunkering")).findFirst().get();
		long oldStart = original.getStart();
		onEventThread(() -> {
			openEditor(original);
			find(PortPlanConfigureFrame.getInstance(), JTextArea.class).setText("Bunkering and water");
			// The first spinner is the start; moving it one hour later changes the plan's
			// vessel-and-start key.
			spinners().get(0).setValue(new java.util.Date(oldStart + 3600000L));
			save();
			return null;
		});

		PortPlanEntity stored = readPlans().get(original.getIdOfPlan());
		assertEquals("Bunkering and water", stored.getDescription());
		assertEquals(oldStart + 3600000L, stored.getStart());
		// That key is the vessel id, '#' and the start, so the entry with the old start must be
		// gone.
		assertFalse(ServerConnection.getInstance().getMapOfPortPlansVesselAndStartDate().containsKey(original.getMmsi() + "#" + oldStart));
	}

	@Test
	void aCopiedPlanChangesApartFromTheOriginal() throws Exception {
		PortPlanEntity original = readPlans().values().iterator().next();
		original.getProperties().put("Pilot", "Ordered");

		// The copy's properties, start and eid are changed only after copying, and the original
		// must not see any of it; id and bay are carried over.
		PortPlanEntity copy = PortPlanConfigureFrame.getInstance().createCopyOfPlan(original);
		copy.getProperties().put("Pilot", "Confirmed");
		copy.setStart(copy.getStart() + 60000);
		copy.setEid("123481");

		assertEquals("Ordered", original.getProperties().get("Pilot"));
		assertEquals("NOID", original.getEid());
		assertEquals(original.getIdOfPlan(), copy.getIdOfPlan());
		assertEquals(original.getBay(), copy.getBay());
	}

	@Test
	void aPlanDrawnInTheEditorLeavesItsVesselWhereItIs() throws Exception {
		PortPlanEntity plan = readPlans().values().stream().filter(p -> p.getMmsi() == 257012340).findFirst().get();
		AISEntity vessel = ServerConnection.KNOWN_VESSELS.get(plan.getMmsi());
		int latitude = vessel.getLatitude();
		onEventThread(() -> {
			openEditor(plan);
			return null;
		});
		// Waits until the editor's map layer has a projection, so that prepare can draw the plan;
		// drawing must leave the known vessel's latitude unchanged.
		waitFor(() -> PortPlanLayer.getInstance().getProjection());
		PortPlanLayer.getInstance().prepare();
		assertEquals(latitude, vessel.getLatitude());
		onEventThread(() -> {
			// Cancel closes the editor without saving; the other tests open it afresh.
			button("Cancel").doClick();
			return null;
		});
	}

	@Test
	void aPlanDraggedInTheCalendarGetsItsNewTime() throws Exception {
		PortPlanEntity plan = readPlans().values().stream().filter(p -> p.getDescription().equals("Loading")).findFirst().get();
		// Two hours later and 180 × 60000 ms long, which is stored as duration 180.
		long newStart = plan.getStart() + 2 * 3600000L;
		onEventThread(() -> {
			PortActivity activity = activityOf(plan.getIdOfPlan());
			activity.setDateRange(new ImmutableDateRange(newStart, newStart + 180 * 60000L));
			ActivityList dragged = new ActivityList();
			dragged.add(activity);
			// Calls the calendar's drag-resize handler directly with the moved activity, as a
			// mouse drag would, and the handler stores the new range.
			PortPlanCalendarPanel.getInstance().activityDragResized(new ActivityDragResizeEvent(dragged));
			return null;
		});

		PortPlanEntity stored = readPlans().get(plan.getIdOfPlan());
		assertEquals(newStart, stored.getStart());
		assertEquals(180, stored.getDuration());
	}

	@Test
	void aPlanRemovedLeavesServerAndCalendar() throws Exception {
		PortPlanEntity plan = onEventThread(() -> {
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), 257440000, ServerConnection.AREA_LIST.get(0), hoursFromNow(70), 30, "Towing");
			p.setMarkForSave(true);
			openEditor(p);
			save();
			return PortPlanConfigureFrame.getCurrentPlan();
		});
		assertNotNull(readPlans().get(plan.getIdOfPlan()));

		onEventThread(() -> {
			// Removes the plan through ServerConnection, outside the planner, and the calendar
			// must drop its activity as well.
			ServerConnection.getInstance().removePortPlan(plan, true, false);
			return null;
		});

		assertNull(readPlans().get(plan.getIdOfPlan()));
		assertNull(onEventThread(() -> activityOf(plan.getIdOfPlan())));
	}

	@Test
	void aPlanRemovedInThePlannerIsNoLongerSelected() throws Exception {
		PortActivity selected = onEventThread(() -> {
			// The start is one hour into the calendar's visible range, so the new activity can be
			// shown and selected there.
			long start = PortPlanCalendarPanel.getInstance().getCurrentCalendar().getDateArea().getVisibleDateRange().getStartMillis() + 3600000L;
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), 257440000, ServerConnection.AREA_LIST.get(0), start, 30, "Mooring");
			p.setMarkForSave(true);
			openEditor(p);
			save();
			PortActivity activity = activityOf(PortPlanConfigureFrame.getCurrentPlan().getIdOfPlan());
			// Marks the activity selected and repaints; the panel's selection is read back through
			// waitFor because it changes later.
			activity.getStates().setStates(Activity.STATE_SELECTED, true);
			PortPlanCalendarPanel.getInstance().repaint();
			return activity;
		});
		waitFor(() -> onEventThread(() -> PortPlanCalendarPanel.getInstance().getSelectedPortActivity() == selected ? true : null));

		onEventThread(() -> {
			// The ribbon's Remove acts on the selected activity; afterwards nothing is selected
			// and Edit is disabled.
			find(PortPlannerFrame.getInstance(), JCommandButton.class, b -> "Remove".equals(b.getText())).doActionClick();
			return null;
		});

		assertNull(readPlans().get(selected.getPlan().getIdOfPlan()));
		assertNull(onEventThread(() -> PortPlanCalendarPanel.getInstance().getSelectedPortActivity()));
		assertFalse(onEventThread(() -> find(PortPlannerFrame.getInstance(), JCommandButton.class, b -> "Edit".equals(b.getText())).getActionModel().isEnabled()));
	}

	@Test
	void aRecurringPlanIsRepeatedAndKnownAsRecurring() throws Exception {
		PortPlanEntity plan = onEventThread(() -> {
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), 257233000, ServerConnection.AREA_LIST.get(1), hoursFromNow(30), 45, "Weekly call");
			p.setMarkForSave(true);
			openEditor(p);
			// Recurrence is switched on, then the fourth and fifth spinners set the interval to 7
			// and the count to 3.
			PortPlanConfigureFrame.getInstance().setRecurrenceOptionOn();
			button("Recurring plan").setSelected(true);
			spinners().get(3).setValue(7);
			spinners().get(4).setValue(3);
			save();
			return PortPlanConfigureFrame.getCurrentPlan();
		});

		List<PortPlanEntity> repeated = new ArrayList<>();
		for (PortPlanEntity p : readPlans().values()) {
			if (p.getDescription().equals("Weekly call")) {
				repeated.add(p);
				// Each repeat starts a whole number of weeks after the saved plan, and that number
				// is its index among the recurring plans, for example 0, 1 and 2.
				assertEquals(0, (p.getStart() - plan.getStart()) % (7 * 86400000L));
				assertEquals((p.getStart() - plan.getStart()) / (7 * 86400000L),
						ServerConnection.mapOfRecurringPlans.get((int) p.getIdOfPlan()).getIndex());
			}
		}
		// Three plans with this description in all, the saved one included.
		assertEquals(3, repeated.size());
	}

	@Test
	void aFileAttachedToAPlanIsDownloadedAgain() throws Exception {
		File file = File.createTempFile("berth", ".txt");
		Files.write(file.toPath(), "Berth 4, starboard side".getBytes());
		PortPlanEntity original = readPlans().values().iterator().next();
		onEventThread(() -> {
			openEditor(original);
			// An attachment with creation date 1000 and id -1, whose data is the local temporary
			// file; it is keyed 1000 in the plan's file map.
			PortPlanAttachemnt att = new PortPlanAttachemnt(file.getName(), 1000L, -1);
			att.setMarkForSave(true);
			att.setTemporaryData(file);
			PortPlanConfigureFrame.getCurrentPlan().getFileMap().put(1000L, att);
			save();
			return null;
		});

		PortPlanAttachemnt stored = readPlans().get(original.getIdOfPlan()).getFileMap().get(1000L);
		// Once saved, the stored attachment is no longer marked for save.
		assertFalse(stored.isMarkForSave());
		// Downloads by plan id, creation date, attachment id and file name; the bytes must match
		// the file that was uploaded.
		File downloaded = ServerConnection.getInstance().downloadFileAttachemnt(original.getIdOfPlan(), stored.getCreationDate(), stored.getId(), stored.getFileName());
		assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(downloaded.toPath()));
	}

	@Test
	void anSSNCallIsShownAndRejected() throws Exception {
		// Asks the client to fetch SSN calls now; the table fills later, so waitFor polls until it
		// has one row.
		ServerConnection.getInstance().fireSingleSSNCallUpdate();
		JXTable calls = onEventThread(() -> find(PortPlannerFrame.getInstance(), JXTable.class, t -> t.getModel() instanceof SSNPlannedTableModel));
		waitFor(() -> onEventThread(() -> calls.getModel().getRowCount() == 1 ? true : null));
		assertEquals("HAVBRIS", onEventThread(() -> calls.getModel().getValueAt(0, 2).toString()));
		// Column 2 holds the vessel name, and column 14 holds REJECT# followed by the request id.
		assertEquals("REJECT#123481", onEventThread(() -> calls.getModel().getValueAt(0, 14)));

		// After the request is rejected on SSN, the next fetch removes the call from the table,
		// and its status reads REJECTED.
		assertTrue(ServerConnection.getInstance().rejectSSNQuayRequest(123481, "rejected by Syvelor Port", "Quay under repair"));
		ServerConnection.getInstance().fireSingleSSNCallUpdate();
		waitFor(() -> onEventThread(() -> calls.getModel().getRowCount() == 0 ? true : null));
		assertEquals(QuayRequest.Status.REJECTED, ServerConnection.getInstance().getListOfSSNCalls().get(0).getStatus());
	}

	@Test
	void aTableAddedInThePlannerListsThePlans() throws Exception {
		// wide enough for the ribbon to show every band's buttons
		onEventThread(() -> {
			PortPlannerFrame.getInstance().setSize(1600, 800);
			PortPlannerFrame.getInstance().validate();
			return null;
		});
		// invokeLater rather than invokeAndWait, because the dialog this button opens would block
		// the call until it closes; the test thread stays free to find the dialog and fill it in.
		SwingUtilities.invokeLater(() -> find(PortPlannerFrame.getInstance(), JCommandButton.class, b -> "Add Table".equals(b.getText())).doActionClick());
		JDialog input = waitFor(PortPlannerTest::shownDialog);
		onEventThread(() -> {
			find(input, JTextField.class).setText("Arrivals");
			find(input, JButton.class, b -> "OK".equals(b.getText())).doClick();
			return null;
		});

		// The new table is found by its name, every cell is gathered as text, and each stored
		// plan's description must be among them.
		PortPlanTable table = onEventThread(() -> find(PortPlannerFrame.getInstance(), PortPlanTable.class, t -> "Arrivals".equals(t.getTableName())));
		JXTable rows = find(table, JXTable.class);
		List<String> descriptions = onEventThread(() -> {
			List<String> shown = new ArrayList<>();
			for (int row = 0; row < rows.getModel().getRowCount(); row++) {
				for (int column = 0; column < rows.getModel().getColumnCount(); column++) {
					shown.add("" + rows.getModel().getValueAt(row, column));
				}
			}
			return shown;
		});
		for (PortPlanEntity plan : readPlans().values()) {
			assertTrue(descriptions.contains(plan.getDescription()), plan.getDescription());
		}
	}

	@Test
	void formulaPropertiesFollowTheVesselAndTheFieldsTheyRead() throws Exception {
		PortPlanEntity plan = readPlans().values().stream().filter(p -> p.getMmsi() == 257012340).findFirst().get();
		// Sets Tugs to 2 on the plan in memory; Tugs feeds a formula and Pilot does not.
		plan.getProperties().put("Tugs", "2");

		assertTrue(ServerConnection.getInstance().portPlanFieldAffectsOtherFields(plan, "Tugs"));
		assertFalse(ServerConnection.getInstance().portPlanFieldAffectsOtherFields(plan, "Pilot"));
		ServerConnection.getInstance().updatePortPlanWithFormulas(plan);
		// Port fee: BERGENSFJORD's 120 m at 10 a metre, and 500 a tug
		assertEquals("2200", plan.getProperties().get("Port fee"));
	}

	@Test
	void anSSNCallCopiedIntoAPlanLeavesTheTableAndAChangedOneIsUpdatedOnACopy() throws Exception {
		// viewRejectedCalls is switched on so that call 123481, rejected above, is listed; it is
		// switched off again at the end.
		PortPlannerFrame.getInstance().viewRejectedCalls = true;
		ServerConnection.getInstance().fireSingleSSNCallUpdate();
		JXTable calls = onEventThread(() -> find(PortPlannerFrame.getInstance(), JXTable.class, t -> t.getModel() instanceof SSNPlannedTableModel));
		waitFor(() -> onEventThread(() -> calls.getRowCount() == 1 && calls.getValueAt(0, 0).equals("COPY#123481") ? true : null));

		onEventThread(() -> {
			// A click on the row's first cell opens the call in the editor, and Save makes a plan
			// with the call's eid 123481.
			click(calls, 0, 0);
			save();
			return null;
		});
		PortPlanEntity stored = readPlans().values().stream().filter(p -> p.getEid().equals("123481")).findFirst().get();
		assertEquals(258111000, stored.getMmsi());
		assertEquals(1, stored.getBay().getIdOfArea());
		// Refreshing the list drops the call once a plan holds it.
		onEventThread(() -> {
			SyvelorV2.getInstance().updatePortPlanList();
			return null;
		});
		assertEquals(0, (int) onEventThread(() -> calls.getRowCount()));

		// as if the call was stored with other times than SafeSeaNet gives now
		stored.setEidAll("123481¤1000¤2000¤8¤0");
		// Stores the plan with the changed eidAll, so the call no longer matches the plan and is
		// listed as UPDATE.
		ServerConnection.getInstance().changePortPlan(stored, true);
		PortPlanEntity old = readPlans().get(stored.getIdOfPlan());
		onEventThread(() -> {
			SyvelorV2.getInstance().updatePortPlanList();
			assertEquals("UPDATE#123481", calls.getValueAt(0, 0));
			click(calls, 0, 0);
			return null;
		});
		// Clicking the UPDATE row edits a copy: the editor's eidAll starts with the stored start,
		// while the plan held by the connection keeps the changed eidAll.
		assertTrue(PortPlanConfigureFrame.getCurrentPlan().getEidAll().startsWith("123481¤" + old.getStart()));
		assertEquals("123481¤1000¤2000¤8¤0", ServerConnection.getInstance().getMapOfPortPlans().get(old.getIdOfPlan()).getEidAll());
		onEventThread(() -> {
			button("Cancel").doClick();
			return null;
		});
		// Switched off again for the other tests.
		PortPlannerFrame.getInstance().viewRejectedCalls = false;
	}

	/**
	 * Sends a single MOUSE_CLICKED event at the cell's centre, with no press or release, to the
	 * table's listeners.
	 */
	private static void click(JXTable table, int row, int column) {
		java.awt.Rectangle cell = table.getCellRect(row, column, true);
		table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				(int) cell.getCenterX(), (int) cell.getCenterY(), 1, false));
	}

	@Test
	void aPlanWithoutAVesselIsRefused() throws Exception {
		int before = readPlans().size();
		onEventThread(() -> {
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), -1, ServerConnection.AREA_LIST.get(0), hoursFromNow(80), 60, "");
			p.setMarkForSave(true);
			openEditor(p);
			return null;
		});
		// Save runs later on the event thread because the refusal dialog would block the call;
		// waitFor then finds that dialog.
		SwingUtilities.invokeLater(() -> button("Save").doClick());
		JDialog refusal = waitFor(PortPlannerTest::shownDialog);
		assertEquals("Please select a vessel", onEventThread(() -> find(refusal, JOptionPane.class).getMessage()));
		SwingUtilities.invokeAndWait(() -> refusal.dispose());

		// The editor stays open and no plan is added.
		assertTrue(onEventThread(() -> PortPlanConfigureFrame.getInstance().isVisible()));
		assertEquals(before, readPlans().size());
	}

	@Test
	void aVesselPlacedOutsideABayDrawnOnTheMapCannotBeSavedWhileLockedInside() throws Exception {
		// an area drawn on the map is stored with its corners only, the first not repeated
		assertTrue(ServerConnection.addArea(new AreaEntity("Sandviken", "Havner", new double[] { 60.345, 5.320, 60.355, 5.320, 60.355, 5.340, 60.345, 5.340 }), false));
		AreaEntity drawn = ServerConnection.AREA_LIST.stream().filter(area -> area.getName().equals("Sandviken")).findFirst().get();
		onEventThread(() -> {
			// The plan lies at 60.350, 5.350, east of the square from 60.345 to 60.355 N and 5.320
			// to 5.340 E that was drawn above.
			PortPlanEntity p = new PortPlanEntity(System.currentTimeMillis(), -1, drawn, hoursFromNow(90), 60, "");
			p.setLat(60.350);
			p.setLon(5.350);
			openEditor(p);
			select(258111000);
			// With the plan locked inside the bay, Save must become disabled; waitFor returns once
			// isEnabled is false.
			button("Lock inside bay").doClick();
			return null;
		});
		try {
			waitFor(() -> onEventThread(() -> button("Save").isEnabled() ? null : true));
		} finally {
			// The finally unlocks, hides the editor and removes Sandviken even if the wait times
			// out, so the other tests never see that area.
			onEventThread(() -> {
				button("Lock inside bay").doClick();
				PortPlanConfigureFrame.getInstance().setVisible(false);
				return null;
			});
			ServerConnection.removeArea(drawn);
		}
	}

	/**
	 * Returns the first JDialog on screen, or null so that waitFor keeps polling.
	 */
	private static JDialog shownDialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				return (JDialog) window;
			}
		}
		return null;
	}

	private static long hoursFromNow(int hours) {
		long now = System.currentTimeMillis();
		// Rounds down to the whole hour and adds the hours: at 10:25, 50 hours gives 12:00 two
		// days later.
		return now - now % 3600000L + hours * 3600000L;
	}

	/** Opens the editor as the planner's Add and Edit do. */
	private static void openEditor(PortPlanEntity plan) {
		PortPlanConfigureFrame.getInstance().setIsConfigurePlan(false, "");
		PortPlanConfigureFrame.getInstance().setCurrentPlan(plan, false);
		// Recurrence is switched off here; the recurring test switches it on after opening.
		PortPlanConfigureFrame.getInstance().setRecurrenceOptionOff();
		PortPlanConfigureFrame.getInstance().setVisible(true);
	}

	private static void select(int mmsi) {
		JComboBox<?> vessels = find(PortPlanConfigureFrame.getInstance(), JComboBox.class);
		// Starts at index 1, leaving out the first item; an id that is not found leaves the
		// selection as it was.
		for (int i = 1; i < vessels.getItemCount(); i++) {
			if (((AISEntity) vessels.getItemAt(i)).getUserID() == mmsi) {
				vessels.setSelectedIndex(i);
			}
		}
	}

	private static void save() {
		button("Save").doClick();
	}

	private static AbstractButton button(String text) {
		// Searches only the editor frame and takes the first match in depth-first order.
		return find(PortPlanConfigureFrame.getInstance(), AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** The editor's spinners: start, duration, heading, the recurrence's interval and count, then the properties'. */
	private static List<JSpinner> spinners() {
		List<JSpinner> found = new ArrayList<>();
		collect(PortPlanConfigureFrame.getInstance(), JSpinner.class, s -> true, found);
		return found;
	}

	/** The plans as the server holds them now, read as the polling does. */
	private static java.util.Map<Long, PortPlanEntity> readPlans() throws Exception {
		ServerConnection.readAll();
		return ServerConnection.getInstance().getMapOfPortPlans();
	}

	private static PortActivity activityOf(long idOfPlan) {
		// Scans every activity in the calendar's depository; returns null when no PortActivity has
		// the plan's id.
		for (Activity activity : ActivityDepository.getInstance().getActivities()) {
			if (activity instanceof PortActivity && ((PortActivity) activity).getPlan().getIdOfPlan() == idOfPlan) {
				return (PortActivity) activity;
			}
		}
		return null;
	}

	private static <T> T find(Container container, Class<T> type) {
		return find(container, type, c -> true);
	}

	private static <T> T find(Container container, Class<T> type, java.util.function.Predicate<T> test) {
		List<T> found = new ArrayList<>();
		collect(container, type, test, found);
		// The first match in depth-first component order, or null when nothing matches.
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T> void collect(Container container, Class<T> type, java.util.function.Predicate<T> test, List<T> found) {
		// Depth-first: a match is added before its own children are searched.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				collect((Container) c, type, test, found);
			}
		}
	}

	/**
	 * Runs call on the event thread and waits for it. Any exception it throws is kept and rethrown
	 * on the test thread, while an Error such as AssertionError is not caught here and comes back
	 * from invokeAndWait wrapped in InvocationTargetException.
	 */
	private static <T> T onEventThread(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	private static <T> T waitFor(Callable<T> condition) throws Exception {
		// Polls up to 200 times, 100 ms apart, for about 20 seconds; null means not yet, so
		// conditions return true or null rather than false.
		for (int i = 0; i < 200; i++) {
			T value = condition.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}
}
