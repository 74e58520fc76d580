/*
 * Drives the events window against a local SyvelorServer, logging in through ServerConnection
 * before the window is built on the event thread. The tests run in order and share the window and
 * the server's data, so each starts where the one before left off. The name typed at the start of
 * test 3 and the events made in test 4 are still there for later steps. Swing work goes through
 * onEventThread. Actions that open a modal dialog start with invokeLater, which leaves the test
 * thread free to answer the dialog or wait for a window. Assertions read ServerConnection's static
 * lists after readAll is called.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.answerDialog;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.balloonText;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.click;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.find;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findAll;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findButton;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findWhere;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.onEventThread;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.showing;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.waitFor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import no.callalia.syvelor.client.v2.entities.AISEventEntity;
import no.callalia.syvelor.client.v2.entities.VesselMailEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.AddMailMalFrame;
import no.syvelor.client.v2.modules.XMLEventWriterThread;
import stubs.servers.syvelor.SyvelorServer;

/**
 * The events window against the stand-in Syvelor server: events added, changed and removed, mail
 * templates, the port activities of an event with a vessel's arrival flow, and their XML export.
 * The tests run in order, as one session.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AddEventFrameTest {

	private static SyvelorServer server;
	private static AddEventFrame frame;

	@BeforeAll
	static void startServerAndWindow() throws Exception {
		// Port 0 lets the server pick a free port; getPort then gives the chosen port for the
		// login address.
		server = new SyvelorServer(0);
		server.start();
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
		ServerConnection.readAll();
		// fillUp runs before the window is shown, and the window is returned from the event thread
		// for all tests to share.
		frame = onEventThread(() -> {
			AddEventFrame events = new AddEventFrame();
			events.fillUp();
			events.setVisible(true);
			return events;
		});
	}

	@AfterAll
	static void stop() throws Exception {
		onEventThread(() -> {
			for (Window window : Window.getWindows()) {
				// Only event windows and mail template windows are disposed; any other open window
				// is left alone.
				if (window instanceof AddEventFrame || window instanceof AddMailMalFrame) {
					window.dispose();
				}
			}
			return null;
		});
		server.stop();
	}

	@Test
	@Order(1)
	void anEmptyNameOrAForbiddenCharacterIsRefused() throws Exception {
		fill("", "Bergen havn");
		click(frame, "Save");
		// The empty name is refused with one message, and "Kai <1>" with another.
		assertEquals("Type the name of the event", balloonText(frame));
		fill("Kai <1>", "Bergen havn");
		click(frame, "Save");
		assertEquals("Invalid characters", balloonText(frame));
		ServerConnection.readAll();
		// Only the starting event is listed, so neither refused save added anything.
		assertEquals(List.of("Ferger i Byfjorden"), eventNames());
	}

	@Test
	@Order(2)
	void anEventIsAddedToAnAreaChangedAndRemoved() throws Exception {
		click(frame, "New");
		fill("Kai 1", "Bergen havn");
		click(frame, "Save");
		ServerConnection.readAll();
		AISEventEntity added = event("Kai 1");
		assertEquals("Bergen havn", added.getArea().getName());
		assertEquals("Bergen havn", ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get("Kai 1"));
		// Saved without touching the check boxes: arrival on, departure off.
		assertTrue(added.isEnableArrival());
		assertFalse(added.isEnableDeparture());

		onEventThread(() -> {
			checkBox("Departure").setSelected(true);
			checkBox("SMS on departure").setSelected(true);
			// The combo boxes are told apart by their first item: the phone list starting with
			// "Vakttelefon" and the mail list starting with "Havnevakt".
			findWhere(frame, JComboBox.class, box -> box.getItemCount() > 0 && "Vakttelefon".equals(box.getItemAt(0).toString())).setSelectedIndex(0);
			findWhere(frame, JComboBox.class, box -> box.getItemCount() > 0 && "Havnevakt".equals(box.getItemAt(0).toString())).setSelectedIndex(0);
			// The first spinner found; 120 is expected back from getMinSecWithinArea.
			find(frame, JSpinner.class).setValue(120);
			return null;
		});
		click(frame, "Save");
		ServerConnection.readAll();
		AISEventEntity changed = event("Kai 1");
		// The same id shows the second save changed the event instead of adding another.
		assertEquals(added.getIdOfEvent(), changed.getIdOfEvent());
		assertTrue(changed.isEnableDeparture());
		assertEquals(120, changed.getMinSecWithinArea());
		assertTrue(changed.isEnableSMSOnDeparture());
		assertEquals("Vakttelefon", changed.getTelePhoneListEntity().toString());
		assertEquals("Havnevakt", changed.getMailListEntity().getNameOfList());

		// Delete opens a modal confirmation that would block a call made with onEventThread.
		// invokeLater lets this thread press OK instead. The waitFor lambda gives null while "Kai
		// 1" is still in EVENT_LIST and true once it is gone.
		SwingUtilities.invokeLater(() -> findButton(frame, "Delete").doClick());
		answerDialog("OK");
		waitFor(() -> eventNames().contains("Kai 1") ? null : true);
		ServerConnection.readAll();
		assertEquals(List.of("Ferger i Byfjorden"), eventNames());
	}

	@Test
	@Order(3)
	void aMailTemplateIsAddedAndUpdated() throws Exception {
		// written while a new event is being set up, which the new list of templates leaves as it is
		fill("Avgang kai 2", "Bergen havn");
		click(frame, "New mail template");
		// The template editor is its own window, so the test waits until it is showing.
		AddMailMalFrame added = waitFor(() -> showing(AddMailMalFrame.class));
		onEventThread(() -> {
			find(added, JTextField.class).setText("Avgang");
			find(added, JEditorPane.class).setText("<html><body>Klar for avgang</body></html>");
			findButton(added, "Save").doClick();
			return null;
		});
		VesselMailEntity mail = template("Avgang");
		assertTrue(mail.getContent().contains("Klar for avgang"), mail.getContent());

		// a second template with the same subject is refused, and its frame stays open
		click(frame, "New mail template");
		AddMailMalFrame twin = waitFor(() -> showing(AddMailMalFrame.class));
		SwingUtilities.invokeLater(() -> {
			find(twin, JTextField.class).setText("Avgang");
			findButton(twin, "Save").doClick();
		});
		// A duplicate subject brings up a message dialog. After OK, the editor must still be
		// displayable, and it is then disposed by hand.
		answerDialog("OK");
		assertTrue(onEventThread(() -> twin.isDisplayable()));
		onEventThread(() -> {
			twin.dispose();
			return null;
		});
		// The list still holds two templates, so the refused duplicate added none.
		assertEquals(2, ServerConnection.MAIL_MAL_LIST.size());

		onEventThread(() -> {
			frame.fillUp();
			// Calling fillUp again keeps the name typed at the start of this test.
			assertEquals("Avgang kai 2", findWhere(frame, JTextField.class, field -> field.getColumns() == 20).getText());
			// The template combo is the one whose items are VesselMailEntity; "Avgang" is picked
			// by its toString from MAIL_MAL_LIST.
			findWhere(frame, JComboBox.class, box -> box.getItemCount() > 0 && box.getItemAt(0) instanceof VesselMailEntity).setSelectedItem(byName(ServerConnection.MAIL_MAL_LIST, "Avgang"));
			findButton(frame, "Edit mail template").doClick();
			return null;
		});
		AddMailMalFrame edited = waitFor(() -> showing(AddMailMalFrame.class));
		onEventThread(() -> {
			find(edited, JEditorPane.class).setText("<html><body>Avgang utsatt</body></html>");
			findButton(edited, "Save").doClick();
			return null;
		});
		VesselMailEntity updated = template("Avgang");
		// The same id and the same list size show the edit changed the template in place.
		assertEquals(mail.getId(), updated.getId());
		assertTrue(updated.getContent().contains("Avgang utsatt"), updated.getContent());
		assertEquals(2, ServerConnection.MAIL_MAL_LIST.size());
	}

	@Test
	@Order(4)
	void thePortActivitiesOfAnEventShowAVesselsArrivalFlow() throws Exception {
		// NORDKAPP TRADER lies still at the anchorage: both events have seen it stay there
		for (String name : List.of("Ankring", "Ankring lang")) {
			click(frame, "New");
			fill(name, "Ankerplass");
			click(frame, "Save");
		}
		onEventThread(() -> {
			find(frame, JList.class).setSelectedValue(event("Ankring"), false);
			// The combo whose second item is "Last day"; index 1 picks that period before the
			// activities are fetched.
			findWhere(frame, JComboBox.class, box -> "Last day".equals(box.getItemAt(1))).setSelectedIndex(1);
			findButton(frame, "Show port activities").doClick();
			return null;
		});
		JTable table = find(frame, JTable.class);
		// One row: the "Ankring" event with the vessel it saw.
		assertEquals(1, onEventThread(() -> table.getRowCount()));
		assertEquals("Ankring", onEventThread(() -> table.getValueAt(0, 0)));
		assertEquals("NORDKAPP TRADER", onEventThread(() -> table.getValueAt(0, 1)));

		ArrivalVisulizerPanel diagram = find(frame, ArrivalVisulizerPanel.class);
		// Painted before and after a row is selected, because selecting the row is what gives the
		// diagram data to draw.
		BufferedImage before = paint(diagram);
		onEventThread(() -> {
			table.setRowSelectionInterval(0, 0);
			return null;
		});
		BufferedImage after = paint(diagram);
		// the second stay is a grey box right of the entry arrow, where "NO DATA" left the panel empty
		int grey = new Color(209, 209, 209).getRGB();
		// A single pixel of the 400x300 render is checked: not grey before the selection, grey
		// after it.
		assertNotEquals(grey, before.getRGB(125, 110));
		assertEquals(grey, after.getRGB(125, 110));
	}

	@Test
	@Order(5)
	void thePortActivitiesAreExportedAsXML() throws Exception {
		File folder = Files.createTempDirectory("syvelor-events").toFile();
		// The export button opens a modal file chooser, so it is clicked via invokeLater. The
		// chooser is then taken from the first showing JDialog once it appears.
		SwingUtilities.invokeLater(() -> findButton(frame, "Start XML export...").doClick());
		JFileChooser chooser = waitFor(() -> {
			JDialog dialog = showing(JDialog.class);
			return dialog == null ? null : find(dialog, JFileChooser.class);
		});
		onEventThread(() -> {
			// Choosing the folder and approving stands in for the user's click on the chooser's
			// button.
			chooser.setSelectedFile(folder);
			chooser.approveSelection();
			return null;
		});
		File[] written = waitFor(() -> {
			// Polls the folder until the export has written at least one file ending in
			// "_event_xml.xml".
			File[] files = folder.listFiles((dir, name) -> name.endsWith("_event_xml.xml"));
			return files.length > 0 ? files : null;
		});
		String xml = Files.readString(written[0].toPath(), StandardCharsets.UTF_8);
		// The exported activity of "Ankring lang" must name the vessel and its MMSI in this
		// element order.
		assertTrue(xml.contains("<eventName>Ankring lang</eventName><vesselName>NORDKAPP TRADER</vesselName><vesselMmsi>258111000</vesselMmsi>"), xml);
		click(frame, "Stop XML export");
		// Stopping the export must clear the XMLEventWriterThread.AUTOMAIC_ENABLED flag.
		assertFalse(XMLEventWriterThread.AUTOMAIC_ENABLED);
	}

	/** Types the event's name and chooses its area. */
	private static void fill(String name, String area) throws Exception {
		onEventThread(() -> {
			// The name field is the text field with 20 columns, and the area box is the combo
			// whose first item is "Ankerplass".
			findWhere(frame, JTextField.class, field -> field.getColumns() == 20).setText(name);
			JComboBox<?> areas = findWhere(frame, JComboBox.class, box -> box.getItemCount() > 0 && "Ankerplass".equals(box.getItemAt(0).toString()));
			// If no item matches, the previous selection stays; if several match, the last one is
			// selected.
			for (int i = 0; i < areas.getItemCount(); i++) {
				if (areas.getItemAt(i).toString().equals(area)) {
					areas.setSelectedIndex(i);
				}
			}
			return null;
		});
	}

	private static AbstractButton checkBox(String text) {
		// Check boxes are AbstractButtons, so findButton finds them by their text.
		return findButton(frame, text);
	}

	private static List<String> eventNames() {
		List<String> names = new ArrayList<>();
		for (AISEventEntity event : ServerConnection.EVENT_LIST) {
			names.add(event.getNameOfEvent());
		}
		return names;
	}

	private static AISEventEntity event(String name) {
		return byName(ServerConnection.EVENT_LIST, name);
	}

	private static VesselMailEntity template(String subject) throws Exception {
		// Reloads the mail templates from the server before the lookup, so saves made in a
		// template window are seen.
		ServerConnection.updateVesselMailEntities();
		return byName(ServerConnection.MAIL_MAL_LIST, subject);
	}

	/**
	 * Returns the first item whose toString equals the name exactly. If none does, it throws
	 * AssertionError listing the whole list, so the test fails with its contents.
	 */
	private static <T> T byName(List<T> list, String name) {
		for (T item : list) {
			if (item.toString().equals(name)) {
				return item;
			}
		}
		throw new AssertionError(name + " not in " + list);
	}

	private static BufferedImage paint(Component component) throws Exception {
		return onEventThread(() -> {
			// The panel gets a fixed 400x300 size and is painted off screen, so pixel positions
			// are the same between calls.
			component.setSize(400, 300);
			BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			component.paint(g);
			g.dispose();
			return image;
		});
	}
}
