package no.callalia.syvelor.client.v2.guicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.answerDialog;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.click;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.find;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findAll;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findButton;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.findWhere;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.onEventThread;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.showing;
import static no.callalia.syvelor.client.v2.guicomponents.SwingTestSupport.waitFor;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import net.java.balloontip.BalloonTip;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.substance.api.SubstanceCortex;
import org.pushingpixels.substance.api.skin.BusinessBlueSteelSkin;
import org.json.simple.JSONObject;
import org.w3c.dom.Document;

import com.bbn.openmap.MapBean;

import no.callalia.syvelor.client.v2.entities.DistressCodeEntity;
import no.callalia.syvelor.client.v2.entities.MailListEntity;
import no.callalia.syvelor.client.v2.entities.RouteTableEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;
import no.syvelor.client.v2.modules.ModuleInformationFrame;
import no.syvelor.client.v2.modules.XMLExportVesselsInaAreaFrame;
import stubs.servers.netex.NetexStub;
import stubs.servers.syvelor.SyvelorServer;
import stubs.servers.weather.WeatherStub;

/**
 * The contact lists and services that the main window's "Services" task opens, and the area
 * report and add-on information of its "Tools" task, against the stand-in Syvelor server. The tests run in order, as one session.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ListsAndServicesTest {

	/**
	 * Shared by every test in the class and stopped once at the end.
	 */
	private static SyvelorServer server;

	@BeforeAll
	static void startServerAndMainWindow() throws Exception {
		server = new SyvelorServer(0);
		server.start();
		// user.home points at a new empty temporary folder before the main window is built. Any
		// home-folder lookup made during the session therefore finds that folder, not the real
		// one.
		System.setProperty("user.home", Files.createTempDirectory("syvelor-home").toString());
		assertTrue(ServerConnection.login("operator", "syvelor", "localhost:" + server.getPort()));
		ServerConnection.readAll();
		// onEventThread takes a value-returning lambda, so blocks that only act return null.
		onEventThread(() -> {
			if (SubstanceCortex.GlobalScope.getCurrentSkin() == null) {
				SubstanceCortex.GlobalScope.setSkin(new BusinessBlueSteelSkin());
			}
			SyvelorV2.getInstance().setVisible(true);
			SyvelorV2.getInstance().updateContactList();
			return null;
		});
	}

	/** Closes the windows and forgets the main window, so that a later test starts the program afresh. */
	@AfterAll
	static void stop() throws Exception {
		// Windows are disposed on the event thread, since Swing components must not be touched
		// from the test thread.
		onEventThread(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
		// The field is private and static, so reflection with setAccessible is needed, and set
		// ignores its first argument.
		java.lang.reflect.Field mainWindow = SyvelorV2.class.getDeclaredField("theInstance");
		mainWindow.setAccessible(true);
		mainWindow.set(null, null);
		server.stop();
	}

	@Test
	@Order(1)
	void aMailAddressWithoutAtIsRefused() throws Exception {
		AddMailListFrame frame = open("New mail list", AddMailListFrame.class);
		// The address lacks an @, which the frame must refuse.
		fillContact(frame, "Los", "los.havn.example");
		// The click is posted rather than run through onEventThread. A modal message shown during
		// the click would otherwise hold the test thread, and answerDialog could never close it.
		SwingUtilities.invokeLater(() -> findButton(frame, "Add").doClick());
		answerDialog("OK");
		// The contact list is still empty after the refusal.
		assertEquals(0, onEventThread(() -> find(frame, JList.class).getModel().getSize()));
		click(frame, "Cancel");
	}

	@Test
	@Order(2)
	void aMailListIsAddedChangedAndReadBack() throws Exception {
		AddMailListFrame added = open("New mail list", AddMailListFrame.class);
		fillContact(added, "Skipper", "skipper@ferje.example");
		click(added, "Add");
		onEventThread(() -> {
			// Index 2 is the list's name field, per the helper's order of fields.
			textFields(added).get(2).setText("Mannskap");
			findButton(added, "Save").doClick();
			return null;
		});
		// readAll runs after the save, so the check below reads what the server returned rather
		// than what the frame held.
		ServerConnection.readAll();
		MailListEntity stored = mailList("Mannskap");
		assertEquals("[Skipper <skipper@ferje.example>]", stored.getMailList().toString());

		onEventThread(() -> {
			// The contact list is refreshed before the menu is searched, so the list just saved is
			// among the menu's items.
			SyvelorV2.getInstance().updateContactList();
			chooseFromMenu("Change mail list", "Mannskap");
			return null;
		});
		AddMailListFrame changed = waitFor(() -> showing(AddMailListFrame.class));
		fillContact(changed, "Los", "los@havn.example");
		click(changed, "Add");
		SwingUtilities.invokeLater(() -> findButton(changed, "Save").doClick());
		answerDialog("OK");
		// The supplier yields null while the frame is still displayable, so the wait ends only
		// after the frame has been disposed.
		waitFor(() -> changed.isDisplayable() ? null : true);
		ServerConnection.readAll();
		MailListEntity read = mailList("Mannskap");
		// The same id shows that the change updated the stored list in place rather than adding a
		// second one.
		assertEquals(stored.getId(), read.getId());
		assertEquals("[Skipper <skipper@ferje.example>, Los <los@havn.example>]", read.getMailList().toString());
	}

	@Test
	@Order(3)
	void aDistressCodeServiceIsSavedWithItsMailList() throws Exception {
		AddDistressCodeServiceFrame frame = open("Distress code service", AddDistressCodeServiceFrame.class);
		onEventThread(() -> {
			findWhere(frame, JCheckBox.class, box -> "Enable SMS".equals(box.getText())).doClick();
			// Only a combo box that lists the mail list saved in test 2 matches, so this test
			// depends on that one.
			select(comboWith(frame, "Mannskap"), "Mannskap");
			return null;
		});
		// without a name nothing is sent
		click(frame, "Add");
		// With the name field empty, the frame stays open.
		assertTrue(onEventThread(() -> frame.isVisible()));
		onEventThread(() -> {
			find(frame, JTextField.class).setText("Nødalarm");
			findButton(frame, "Add").doClick();
			return null;
		});
		assertFalse(onEventThread(() -> frame.isVisible()));
		ServerConnection.readAll();
		DistressCodeEntity saved = ServerConnection.SAVED_DISTRESS_CODE_SERVICES.get("Nødalarm");
		// No vessel list is chosen in the frame, and the saved service carries "All Vessels".
		assertEquals("All Vessels", saved.getVesselList());
		assertTrue(saved.isMailListEnabled());
		assertEquals("Mannskap", saved.getMailList());
		assertFalse(saved.isSmsListEnabled());
	}

	@Test
	@Order(4)
	void aRouteTrafficServiceIsAddedOnceUnderItsName() throws Exception {
		// The same name is entered twice: the first pass stores it, and the second must be refused
		// with a message while the frame stays open.
		for (int time = 0; time < 2; time++) {
			AddRouteTraffic frame = open("Route traffic service", AddRouteTraffic.class);
			onEventThread(() -> {
				select(comboWith(frame, "Ferger"), "Ferger");
				find(frame, JTextField.class).setText("Brekke-Nesvik sommer");
				return null;
			});
			if (time == 0) {
				click(frame, "Add");
				assertFalse(onEventThread(() -> frame.isDisplayable()));
			} else {
				// the server holds a service of that name now
				SwingUtilities.invokeLater(() -> findButton(frame, "Add").doClick());
				answerDialog("OK");
				assertTrue(onEventThread(() -> frame.isDisplayable()));
				click(frame, "Cancel");
			}
		}
	}

	@Test
	@Order(5)
	void aTrafficTableIsChangedFromTheRegtoppFilesWithEachStopMapped() throws Exception {
		onEventThread(() -> {
			SyvelorV2.getInstance().updateRouteTableList();
			chooseFromMenu("Change traffic table", "Brekke-Nesvik");
			return null;
		});
		ChangeRouteTableWithAreaUpdatesFrame frame = waitFor(() -> showing(ChangeRouteTableWithAreaUpdatesFrame.class));
		SwingUtilities.invokeLater(() -> findButton(frame, "Browse").doClick());
		// The wait yields null until a dialog is showing, then the first file chooser inside it.
		JFileChooser chooser = waitFor(() -> showing(JDialog.class) == null ? null : findAll(showing(JDialog.class), JFileChooser.class).get(0));
		onEventThread(() -> {
			// The path is relative to the working folder, made absolute before it is handed to the
			// chooser.
			chooser.setSelectedFile(new File("001_com/src/test/resources/regtopp").getAbsoluteFile());
			chooser.approveSelection();
			return null;
		});
		// Decoding finishes on its own, so the wait polls the labels until one reads "Decoding
		// OK!".
		waitFor(() -> onEventThread(() -> findAll(frame, JLabel.class).stream().anyMatch(label -> "Decoding OK!".equals(label.getText())) ? true : null));
		click(frame, "Next");
		JTable stops = onEventThread(() -> find(frame, JTable.class));
		// the three stops of the files, then the stop of the old mapping that they lack
		assertEquals("[Nesvik ferjekai, Kvåle ferjekai, Brekke ferjekai, 160100000199]", onEventThread(() -> column(stops, 0)).replaceAll(" +([,\\]])", "$1"));
		// Column 1 holds each stop's area; null marks a stop without one.
		assertEquals("[null, null, Knarvik kai, Bergen havn]", onEventThread(() -> column(stops, 1)));
		// the stop of the old mapping has no bay point to show
		onEventThread(() -> {
			stops.changeSelection(3, 1, false, false);
			findButton(frame, "Info").doClick();
			return null;
		});
		// two stops have no area yet
		SwingUtilities.invokeLater(() -> findButton(frame, "Next").doClick());
		answerDialog("OK");
		// a second change frame, opened before the save, stays open
		ChangeRouteTableWithAreaUpdatesFrame second = onEventThread(() -> {
			// Areas are written through the table model, so the view's sorting and editors are
			// bypassed.
			stops.getModel().setValueAt(ServerConnection.AREA_LIST.get(0), 0, 1);
			stops.getModel().setValueAt(ServerConnection.AREA_LIST.get(1), 1, 1);
			findButton(frame, "Next").doClick();
			// A second change frame is opened from the menu between the two Next clicks on the
			// first frame. The static THE_INSTANCE read afterwards is expected to be that second
			// frame.
			chooseFromMenu("Change traffic table", "Brekke-Nesvik");
			findButton(frame, "Next").doClick();
			return ChangeRouteTableWithAreaUpdatesFrame.THE_INSTANCE;
		});
		waitFor(() -> frame.isDisplayable() ? null : true);
		assertTrue(onEventThread(() -> second != frame && second.isDisplayable()));
		click(second, "Cancel");
		ServerConnection.readAll();
		// Map.of equality ignores order, so only the stop-to-area pairs matter.
		assertEquals(Map.of("160100000101", "Knarvik kai", "160100000102", "Byfjorden", "160100000103", "Bergen havn", "160100000199", "Bergen havn"),
				routeTable("Brekke-Nesvik").getAreaMap());
	}

	@Test
	@Order(6)
	void aNetexTrafficTableIsChangedFromTheLinesOfItsProvider() throws Exception {
		NetexStub netex = new NetexStub(0);
		System.setProperty("syvelor.netex.host", "localhost:" + netex.getPort());
		System.setProperty("javax.net.ssl.trustStore", "stubs/servers/src/main/resources/stubs/servers/vessel/vessel-trust.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "syvelor");
		try {
			onEventThread(() -> {
				chooseFromMenu("Change traffic table", "Skyss Bergen-Knarvik");
				return null;
			});
			ChangeRouteTableWithAreaUpdatesFrame frame = waitFor(() -> showing(ChangeRouteTableWithAreaUpdatesFrame.class));
			// the provider's lines are read, and the table's line chosen
			JList<?> lines = waitFor(() -> onEventThread(() -> findAll(frame, JList.class).stream()
					.filter(list -> "SKY:Line:1".equals(String.valueOf(list.getSelectedValue()))).findFirst().orElse(null)));
			onEventThread(() -> {
				// Indices 0 and 1 select both lines, which the saved table must then list in that
				// order.
				lines.setSelectedIndices(new int[] { 0, 1 });
				findButton(frame, "Next").doClick();
				return null;
			});
			// The frame holds several tables, so the stops table is the one with exactly three
			// rows.
			JTable stops = waitFor(() -> onEventThread(() -> findAll(frame, JTable.class).stream().filter(table -> table.getRowCount() == 3).findFirst().orElse(null)));
			assertEquals("[Bergen Strandkaien, Knarvik kai, Frekhaug kai]", onEventThread(() -> column(stops, 0)));
			// Only the first stop is already mapped; the other two are filled in next.
			assertEquals("[Bergen havn, null, null]", onEventThread(() -> column(stops, 1)));
			onEventThread(() -> {
				stops.getModel().setValueAt(ServerConnection.AREA_LIST.get(2), 1, 1);
				stops.getModel().setValueAt(ServerConnection.AREA_LIST.get(1), 2, 1);
				// Two Next clicks move past the stops page and save, after which the frame closes.
				findButton(frame, "Next").doClick();
				findButton(frame, "Next").doClick();
				return null;
			});
			waitFor(() -> frame.isDisplayable() ? null : true);
		} finally {
			netex.stop();
			System.clearProperty("syvelor.netex.host");
		}
		ServerConnection.readAll();
		RouteTableEntity table = routeTable("Skyss Bergen-Knarvik");
		assertEquals(Map.of("NSR:Quay:101", "Bergen havn", "NSR:Quay:102", "Knarvik kai", "NSR:Quay:103", "Byfjorden"), table.getAreaMap());
		assertEquals(List.of("SKY:Line:1", "SKY:Line:2"), table.getSelectedLines());
		assertEquals(7, table.getNetexProviderId());
	}

	@Test
	@Order(7)
	void aVesselsSettingsAreChangedAndSavedAndAnothersDeleted() throws Exception {
		VesselSettingsFrame frame = open("Vessel settings", VesselSettingsFrame.class);
		JList<?> vessels = onEventThread(() -> find(frame, JList.class));
		onEventThread(() -> {
			// The list entries carry a leading space, and the match compares the whole toString.
			select(vessels, " BERGENSFJORD");
			JTree tree = find(frame, JTree.class);
			// The loop selects the tree row named "Volume", which makes the value field for that
			// setting editable.
			for (int row = 0; row < tree.getRowCount(); row++) {
				if (tree.getPathForRow(row).getLastPathComponent().toString().equals("Volume")) {
					tree.setSelectionRow(row);
				}
			}
			findWhere(frame, JTextField.class, JTextField::isEditable).setText("9");
			findButton(frame, "Update").doClick();
			return null;
		});
		SwingUtilities.invokeLater(() -> findButton(frame, "Save").doClick());
		answerDialog("OK");
		ServerConnection.readAll();
		JSONObject content = (JSONObject) ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.get(257012340).get("content");
		// json-simple reads whole numbers as Long, hence 9L.
		assertEquals(9L, ((JSONObject) content.get("infosystem")).get("volume"));

		onEventThread(() -> {
			select(vessels, " STRILEFJORD");
			return null;
		});
		// Delete is searched only inside the container that holds Save, so a Delete button
		// elsewhere in the frame is not picked.
		AbstractButton delete = onEventThread(() -> findButton(findButton(frame, "Save").getParent(), "Delete"));
		SwingUtilities.invokeLater(() -> delete.doClick());
		// Deleting first asks for confirmation with Yes, then reports the result with OK.
		answerDialog("Yes");
		answerDialog("OK");
		ServerConnection.readAll();
		// Only the vessel changed above keeps its settings; the deleted one's key is gone.
		assertEquals(Set.of(257012340), ServerConnection.PUB_TRANS_VESSSEL_SETTINGS_MAP.keySet());
		assertEquals(1, onEventThread(() -> vessels.getModel().getSize()));
	}

	@Test
	@Order(8)
	void aRouteIsComputedBetweenTwoPortsWithItsDistance() throws Exception {
		WeatherStub weather = new WeatherStub(0);
		System.setProperty("syvelor.weather.host", "localhost:" + weather.getPort());
		System.setProperty("javax.net.ssl.trustStore", "stubs/servers/src/main/resources/stubs/servers/vessel/vessel-trust.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "syvelor");
		onEventThread(() -> {
			findWhere(SyvelorV2.getInstance(), JCommandButton.class, b -> "Route planner".equals(b.getText())).doActionClick();
			return null;
		});
		RoutePlannerPanel planner = RoutePlannerPanel.getInstance();
		assertTrue(onEventThread(() -> planner.getFrame().isShowing()));
		// Each port is chosen in the combo box and confirmed with an Enter key release sent
		// straight to its editor.
		for (String port : List.of("Bergen", "Knarvik")) {
			onEventThread(() -> {
				JComboBox<?> ports = find(planner, JComboBox.class);
				select(ports, port);
				Component editor = ports.getEditor().getEditorComponent();
				editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
				return null;
			});
			// each port added starts a calculation, shown busy until it ends
			waitFor(() -> onEventThread(() -> BusyFrame.getInstance().isVisible() ? null : true));
		}
		JTable itinerary = onEventThread(() -> find(planner, JTable.class));
		// Row 1 holds the second port, and column 6 its distance. The wait yields null until that
		// row exists and the cell no longer reads "NA".
		String total = waitFor(() -> onEventThread(() -> itinerary.getRowCount() < 2 || "NA".equals(itinerary.getValueAt(1, 6)) ? null : itinerary.getValueAt(1, 6).toString()));
		// Knarvik lies about nine nautical miles north of Bergen
		assertEquals(9.0, Double.parseDouble(total.replace(',', '.')), 0.1);
		assertEquals("Knarvik", onEventThread(() -> itinerary.getValueAt(1, 1).toString()));
		// the server's way-points are at most two miles apart
		assertEquals(6, planner.getCurrentRoute().size());
		// the port's balloon shows the forecast of the place nearest it
		MapBean map = onEventThread(() -> find(planner, MapBean.class));
		// The port's latitude and longitude are projected to map pixels, and a click there is sent
		// with matching screen coordinates. The wait repeats the click until a visible balloon
		// whose text contains "m/s" appears.
		String balloon = waitFor(() -> onEventThread(() -> {
			Point2D at = map.getProjection().forward(60.5470, 5.2840);
			Point screen = map.getLocationOnScreen();
			map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, (int) at.getX(), (int) at.getY(),
					screen.x + (int) at.getX(), screen.y + (int) at.getY(), 1, false, MouseEvent.BUTTON1));
			return findAll(planner.getFrame().getLayeredPane(), BalloonTip.class).stream().filter(BalloonTip::isVisible)
					.map(tip -> ((JLabel) tip.getContents()).getText()).filter(text -> text.contains("m/s")).findFirst().orElse(null);
		}));
		weather.stop();
		System.clearProperty("syvelor.weather.host");
		assertTrue(balloon.contains("Knarvik") && balloon.contains(" °C"), balloon);
	}

	@Test
	@Order(9)
	void theVesselsInAnAreaAreExportedAsXmlAndAsAWorkbook() throws Exception {
		XMLExportVesselsInaAreaFrame frame = open("Area information report", XMLExportVesselsInaAreaFrame.class);
		File folder = Files.createTempDirectory("area-report").toFile();
		onEventThread(() -> {
			JList<?> areas = find(frame, JList.class);
			for (int i = 0; i < areas.getModel().getSize(); i++) {
				// Every area whose name starts with "Ankerplass" is tested, and the last match
				// stays selected.
				if (areas.getModel().getElementAt(i).toString().startsWith("Ankerplass")) {
					areas.setSelectedIndex(i);
				}
			}
			// The folder field is the one plain text field; formatted fields are skipped.
			findWhere(frame, JTextField.class, field -> !(field instanceof JFormattedTextField)).setText(folder.getPath());
			select(find(frame, JComboBox.class), "XML");
			findButton(frame, "Export").doClick();
			return null;
		});
		answerDialog("OK");
		// The export writes area_information.xml into the chosen folder.
		Document report = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, "area_information.xml"));
		assertEquals("Ankerplass", report.getElementsByTagName("name").item(0).getTextContent());
		// NORDKAPP TRADER lies still at the anchorage; the others sail elsewhere
		assertEquals(1, report.getElementsByTagName("vessel").getLength());
		assertTrue(report.getElementsByTagName("vessel").item(0).getTextContent().contains("NORDKAPP TRADER"));

		// the same report as a workbook, through the report factory
		onEventThread(() -> {
			// The same frame object is reused, so it is made visible again before the second
			// export.
			frame.setVisible(true);
			select(find(frame, JComboBox.class), "Excel");
			findButton(frame, "Export").doClick();
			return null;
		});
		answerDialog("OK");
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(new File(folder, "area_information.xls")))) {
			assertEquals("Ankerplass", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
			// The area's name is in row 1, and the sheet has exactly two rows in use, so one row
			// precedes it.
			assertEquals(2, workbook.getSheetAt(0).getPhysicalNumberOfRows());
		}
	}

	@Test
	@Order(10)
	void theAddOnsShowWhetherTheUserSubscribes() throws Exception {
		ModuleInformationFrame frame = open("About add-ons", ModuleInformationFrame.class);
		String portPlan = onEventThread(() -> {
			// Selecting a module's description fills the text area with that module's text, which
			// is read back in the same event-thread call.
			frame.setSelected(ModuleInformation.getModuleInformation().get(ModuleInformation.PORT_PLAN).description);
			return find(frame, JTextArea.class).getText();
		});
		// The text names "operator", the user logged in at the start.
		assertTrue(portPlan.endsWith("Current user (operator) is subscribing to this addon."), portPlan);
		String captainsLog = onEventThread(() -> {
			frame.setSelected(ModuleInformation.getModuleInformation().get(ModuleInformation.CAPTAINS_LOG).description);
			return find(frame, JTextArea.class).getText();
		});
		assertTrue(captainsLog.contains("is not subscribing to this addon"), captainsLog);
	}

	/**
	 * Presses the ribbon button with the given text, then waits for the first showing window of
	 * the given type and returns it.
	 */
	private static <T extends Window> T open(String ribbonButton, Class<T> type) throws Exception {
		onEventThread(() -> {
			findWhere(SyvelorV2.getInstance(), JCommandButton.class, b -> ribbonButton.equals(b.getText())).doActionClick();
			return null;
		});
		return waitFor(() -> showing(type));
	}

	@Test
	@Order(11)
	void aClickOnAnItineraryHeaderKeepsEachLegFromThePortBefore() throws Exception {
		// The planner is the one test 8 filled with Bergen and Knarvik, so this test must run
		// after it.
		RoutePlannerPanel planner = RoutePlannerPanel.getInstance();
		JXTable itinerary = onEventThread(() -> find(planner, JXTable.class));
		onEventThread(() -> {
			// two clicks on the port header would put Knarvik above Bergen
			itinerary.toggleSortOrder(1);
			itinerary.toggleSortOrder(1);
			findButton(planner, "Update").doClick();
			return null;
		});
		// Update starts a recalculation, which is finished once the busy frame is hidden.
		waitFor(() -> onEventThread(() -> BusyFrame.getInstance().isVisible() ? null : true));
		// After the sort and update, Bergen stays in row 0 and Knarvik's leg still measures about
		// nine miles.
		assertEquals("Bergen", onEventThread(() -> itinerary.getValueAt(0, 1).toString()));
		assertEquals(9.0, Double.parseDouble(onEventThread(() -> itinerary.getValueAt(1, 6).toString()).replace(',', '.')), 0.1);
	}

	/**
	 * Runs on the caller's thread, so each caller shown here calls it inside onEventThread. The
	 * popup panel is built from the button's callback and searched without being shown.
	 */
	private static void chooseFromMenu(String ribbonButton, String item) {
		JCommandButton button = findWhere(SyvelorV2.getInstance(), JCommandButton.class, b -> ribbonButton.equals(b.getText()));
		JPopupPanel menu = button.getPopupCallback().getPopupPanel(button);
		findWhere(menu, JCommandButton.class, b -> item.equals(b.getText())).doActionClick();
	}

	/**
	 * Values come from the model by row index, not from the view. Sorting is not applied, and
	 * missing values appear as "null" in the list text.
	 */
	private static String column(JTable table, int column) {
		List<Object> values = new java.util.ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.add(table.getModel().getValueAt(row, column));
		}
		return values.toString();
	}

	private static void fillContact(AddMailListFrame frame, String name, String address) throws Exception {
		onEventThread(() -> {
			textFields(frame).get(0).setText(name);
			textFields(frame).get(1).setText(address);
			return null;
		});
	}

	/** The contact's name and address, then the list's name. */
	private static List<JTextField> textFields(AddMailListFrame frame) {
		return findAll(frame.getContentPane(), JTextField.class);
	}

	/**
	 * Returns the combo box found by findWhere whose items include one with exactly this text.
	 */
	private static JComboBox<?> comboWith(Window window, String item) {
		return findWhere(window, JComboBox.class, box -> {
			for (int i = 0; i < box.getItemCount(); i++) {
				if (box.getItemAt(i).toString().equals(item)) {
					return true;
				}
			}
			return false;
		});
	}

	/**
	 * The last matching item is selected; without a match, the selection is left as it was.
	 */
	private static void select(JComboBox<?> box, String item) {
		for (int i = 0; i < box.getItemCount(); i++) {
			if (box.getItemAt(i).toString().equals(item)) {
				box.setSelectedIndex(i);
			}
		}
	}

	private static void select(JList<?> list, String item) {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (list.getModel().getElementAt(i).toString().equals(item)) {
				list.setSelectedIndex(i);
			}
		}
	}

	/**
	 * An AssertionError fails the calling test with the missing table's name.
	 */
	private static RouteTableEntity routeTable(String name) {
		for (RouteTableEntity table : ServerConnection.ROUTE_TABLE_LIST) {
			if (table.getNameOfRouteTable().equals(name)) {
				return table;
			}
		}
		throw new AssertionError(name + " not among the traffic tables");
	}

	/**
	 * Searches the connection's copy of the mail lists, so the result reflects the last readAll.
	 */
	private static MailListEntity mailList(String name) {
		for (MailListEntity list : ServerConnection.getCopyOfMailLists()) {
			if (list.getNameOfList().equals(name)) {
				return list;
			}
		}
		throw new AssertionError(name + " not among the mail lists");
	}
}
