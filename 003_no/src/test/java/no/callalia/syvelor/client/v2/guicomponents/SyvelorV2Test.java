package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLoginPane;
import org.jdesktop.swingx.JXMonthView;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.pushingpixels.flamingo.api.common.JCommandButton;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISTableModel;
import no.syvelor.client.v2.modules.SetHistoryDatePanel;
import stubs.servers.syvelor.SyvelorServer;

/**
 * Starts client v2 from its main against the stand-in Syvelor server, logs in through the login
 * dialog and works the vessel tables. The tests run in order, as one session of the program.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SyvelorV2Test {

	private static SyvelorServer server;
	private static JXLoginPane loginPane;

	@BeforeAll
	static void startServerAndClient() throws Exception {
		server = new SyvelorServer(0);
		server.start();
		System.setProperty("syvelor.server", "localhost:" + server.getPort());
		System.setProperty("user.home", Files.createTempDirectory("syvelor-home").toString());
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

	@AfterAll
	static void stopServer() throws Exception {
		server.stop();
	}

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
		logIn("operator", "syvelor");
		SyvelorV2 frame = waitFor(() -> mainWindow() != null && mainWindow().isShowing() ? mainWindow() : null);
		JTable table = allVesselsTable(frame);
		List<String> names = onEventThread(() -> {
			List<String> shown = new ArrayList<>();
			for (int row = 0; row < table.getRowCount(); row++) {
				shown.add(table.getModel().getValueAt(row, 0).toString());
			}
			return shown;
		});
		// the four AIS vessels of the stand-in, sorted by name; the planned vessel sends no AIS
		assertEquals(List.of("BERGENSFJORD", "NORDKAPP TRADER", "SOTRA TUG", "STRILEFJORD"), names);
	}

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
	}

	@Test
	@Order(5)
	void aVesselSelectedAmongTheVesselsInViewIsSelectedInBothTables() throws Exception {
		SyvelorV2 frame = SyvelorV2.getInstance();
		frame.updateVesselsInMap(new ArrayList<>(SyvelorV2.MAP_LIST.values()));
		JTable inView = waitFor(() -> onEventThread(() -> {
			for (JTable table : findAll(frame, JTable.class)) {
				if (table.getModel().getColumnCount() == 19 && table.getRowCount() == 4) {
					return table;
				}
			}
			return null;
		}));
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
		JTable all = allVesselsTable(frame);
		assertEquals("STRILEFJORD", onEventThread(() -> all.getValueAt(all.getSelectedRow(), 0).toString()));
	}

	@Test
	@Order(6)
	void historyModeForAPastTimeShowsTheLoggedPositionsAndBackToLiveRestoresTheLiveList() throws Exception {
		SyvelorV2 frame = SyvelorV2.getInstance();
		JTable table = allVesselsTable(frame);
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MINUTE, -20);
		past.set(Calendar.SECOND, 0);
		past.set(Calendar.MILLISECOND, 0);
		SetHistoryDatePanel panel = SetHistoryDatePanel.getInstance();
		onEventThread(() -> {
			find(panel, JXMonthView.class).setSelectionDate(past.getTime());
			find(panel, JSpinner.class).setValue(past.getTime());
			for (JButton button : findAll(panel, JButton.class)) {
				if ("Search".equals(button.getText())) {
					button.doClick();
				}
			}
			return null;
		});
		// the stand-in logged BERGENSFJORD's position once a minute before it started
		AISEntity then = waitFor(() -> {
			AISEntity shown = SyvelorV2.MAP_LIST.get(257012340);
			return shown.getTime() <= past.getTimeInMillis() && shown.getTime() > past.getTimeInMillis() - 60000 ? shown : null;
		});
		assertTrue(SyvelorV2.HISTORY_MODE);
		AISTableModel expected = new AISTableModel();
		expected.updateContext(new ArrayList<>(List.of(then)));
		waitFor(() -> onEventThread(() -> table.getValueAt(0, 7).equals(expected.getValueAt(0, 7)) ? true : null));
		assertEquals(4, SyvelorV2.MAP_LIST.size());

		onEventThread(() -> {
			for (JCommandButton button : findAll(frame, JCommandButton.class)) {
				if ("Live".equals(button.getText())) {
					assertTrue(button.isEnabled());
					button.doActionClick();
				}
			}
			return null;
		});
		waitFor(() -> SyvelorV2.MAP_LIST.get(257012340).getTime() > System.currentTimeMillis() - 10000 ? true : null);
		assertFalse(SyvelorV2.HISTORY_MODE);
		waitFor(() -> onEventThread(() -> table.getValueAt(0, 7).equals(expected.getValueAt(0, 7)) ? null : true));
	}

	private static void logIn(String user, String password) throws Exception {
		onEventThread(() -> {
			loginPane.setUserName(user);
			loginPane.setPassword(password.toCharArray());
			loginPane.getActionMap().get(JXLoginPane.LOGIN_ACTION_COMMAND)
					.actionPerformed(new ActionEvent(loginPane, ActionEvent.ACTION_PERFORMED, JXLoginPane.LOGIN_ACTION_COMMAND));
			return null;
		});
	}

	private static SyvelorV2 mainWindow() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof SyvelorV2 && frame.isDisplayable()) {
				return (SyvelorV2) frame;
			}
		}
		return null;
	}

	private static JTable allVesselsTable(Container container) {
		for (JTable table : findAll(container, JTable.class)) {
			if (table.getModel() instanceof AISTableModel) {
				return table;
			}
		}
		return null;
	}

	private static <T> T find(Container container, Class<T> type) {
		List<T> found = findAll(container, type);
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T> List<T> findAll(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(findAll((Container) component, type));
			}
		}
		return found;
	}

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

	/** Asks until the answer is not null, for at most 30 seconds. */
	private static <T> T waitFor(Callable<T> answer) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			T value = answer.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("waited 30 seconds in vain");
	}
}
