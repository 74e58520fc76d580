/*
 * Builds one reusable window that loads the trips and warnings of a chosen period from
 * ServerConnection and spreads them over five tabs: trips by connection, trips of selected
 * vessels, quay approach (speed) warnings, fairway warnings and dangerous goods. search stores the
 * period's trips in a shared vector and rebuilds the connection box, vessel list and hazard table
 * from it. showTrips then filters that vector into a fresh tree model and keeps a matching list of
 * HistoryRepresentationObject for export. The nested column control buttons extend each table's
 * column menu with printing or Excel export, reading the current trip list, the sliders and the
 * export settings back from the frame.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.RowFilter;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import no.callalia.syvelor.client.v2.div.ExtensionFileFilter;
import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.ADREntity;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.client.v2.entities.TripStopInformation;
import no.callalia.syvelor.client.v2.entities.WarningMessage;
import no.callalia.syvelor.client.v2.entities.WarningMessageSpeed;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.tablemodels.FairwayWarningTableModel;
import no.syvelor.tablemodels.SpeedWarningTableModel;
import no.syvelor.tablemodels.TripTreeTableModel;
import no.syvelor.tablerenderers.TripTreeRenderer;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

/**
 * Traffic history and statistics: the trips run in a period, per connection and per vessel, the
 * dangerous goods they carried, and the quay approach (speed) and fairway warnings of the period.
 */
public class TrafficHistoryAndStatistiscsFrame extends JFrame {

	/**
	 * First entry of the connection box; when it is selected, the connection filter lets every
	 * trip through. It is matched with equals, so a connection whose from-to text were exactly
	 * this string would be treated the same way.
	 */
	private static final String ALL_CONNECTIONS = "All connections";

	/**
	 * Set by the first getInstance call and returned by every later one, so all callers share one
	 * frame with its period, tables and settings.
	 */
	private static TrafficHistoryAndStatistiscsFrame instance;

	/** Trips of the selected connection, as exported from the trip list. */
	ArrayList<HistoryRepresentationObject> allTripsForConnection = new ArrayList<HistoryRepresentationObject>();
	/** Trips of the vessels selected in selectedDetailsVessel. */
	ArrayList<HistoryRepresentationObject> allTripsForVessel = new ArrayList<HistoryRepresentationObject>();
	/** The vessels whose trips are shown, by MMSI. */
	Map<Integer, AISEntity> selectedDetailsVessel = new HashMap<Integer, AISEntity>();

	/** Dangerous goods carried on the trips of the period. */
	JXTable hazTable;
	/** Quay approach (speed) warnings. */
	JXTable jTable9;
	/** Fairway warnings. */
	JXTable jTable10;

	/** Lowest percentage above the allowed speed shown in the zones 0.5, 1 and 2 vessel lengths from the bay. */
	JSlider zoneZeroSlider = new JSlider(0, 100, 0);
	JSlider zoneOneSlider = new JSlider(0, 100, 0);
	JSlider zoneTwoSlider = new JSlider(0, 100, 0);

	/**
	 * Separate window holding the delay filters used by the trip list export; it is built in the
	 * constructor but only shown from the trip table's column menu, and closing it with OK only
	 * hides it, so the choices persist between exports.
	 */
	JFrame tripExportOptionsFrame = new JFrame("Excel Report Export Settings");

	/**
	 * Both pickers start at the current day, so an immediate search covers just today.
	 */
	private JXDatePicker fromPicker = new JXDatePicker(new Date());
	private JXDatePicker toPicker = new JXDatePicker(new Date());
	private JComboBox<String> connectionBox = new JComboBox<String>();
	JList<AISEntity> vesselList = new JList<AISEntity>();
	/**
	 * Both tree tables start with an empty model; showTrips swaps in a new TripTreeTableModel each
	 * time the trips are filtered.
	 */
	private JXTreeTable connectionTripTable = new JXTreeTable(new TripTreeTableModel(false));
	private JXTreeTable vesselTripTable = new JXTreeTable(new TripTreeTableModel(false));
	private SpeedWarningTableModel speedWarningModel = new SpeedWarningTableModel();
	private FairwayWarningTableModel fairwayWarningModel = new FairwayWarningTableModel();
	/**
	 * Row count 0 gives a table with only these six columns; search clears and refills the rows.
	 */
	private DefaultTableModel hazModel = new DefaultTableModel(new String[] { "Date", "Vessel", "Connection", "UN number", "Class", "Amount" }, 0);

	private JCheckBox filterDepartureBox = new JCheckBox("Only departures delayed at least (minutes)");
	/**
	 * Delay thresholds in whole minutes from 0 up to 1440, one day, stepping by 1; the value is
	 * read as an Integer when exporting.
	 */
	private JSpinner minDepartureDelaySpinner = new JSpinner(new SpinnerNumberModel(0, 0, 1440, 1));
	private JCheckBox includeEarlyBox = new JCheckBox("Include early departures");
	private JCheckBox filterArrivalBox = new JCheckBox("Only arrivals delayed at least (minutes)");
	private JSpinner minArrivalDelaySpinner = new JSpinner(new SpinnerNumberModel(0, 0, 1440, 1));

	/** The trips of the period searched last. */
	private Vector<TripInformation> trips = new Vector<TripInformation>();

	/**
	 * Builds the frame on first use and afterwards returns the same one.
	 */
	public static TrafficHistoryAndStatistiscsFrame getInstance() {
		if (instance == null) {
			instance = new TrafficHistoryAndStatistiscsFrame();
		}
		return instance;
	}

	/**
	 * Lays out the period bar, the five tabs and the export settings window, and wires every
	 * control to the method that refreshes its tab.
	 */
	private TrafficHistoryAndStatistiscsFrame() {
		super("Traffic history and statistics");
		// Hiding instead of disposing keeps the singleton usable, so reopening the frame shows the
		// last search again.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

		JPanel period = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton search = new JButton("Search");
		// The picker dates are read when the button is pressed, not when the listener is made.
		search.addActionListener(e -> search(fromPicker.getDate(), toPicker.getDate()));
		period.add(new JLabel("From"));
		period.add(fromPicker);
		period.add(new JLabel("To"));
		period.add(toPicker);
		period.add(search);
		JButton lastSixHours = new JButton("Warnings of the last six hours");
		// Fills only the two warning tables; the trip tabs and dangerous goods keep what the last
		// search showed.
		lastSixHours.addActionListener(e -> {
			try {
				showWarnings(ServerConnection.readWarningMessagesLastSixHours());
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(this, "Unable to read the warnings: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		});
		period.add(lastSixHours);

		connectionTripTable.setColumnControl(new ConnectionTripColumnControlButton(this, connectionTripTable));
		connectionTripTable.setColumnControlVisible(true);
		// Every selection change in the box refilters the trip table, including changes made while
		// search refills the box.
		connectionBox.addActionListener(e -> showTripsForConnection());
		JPanel connectionPanel = new JPanel(new BorderLayout());
		connectionPanel.add(connectionBox, BorderLayout.NORTH);
		connectionPanel.add(new JScrollPane(connectionTripTable), BorderLayout.CENTER);

		vesselTripTable.setColumnControl(new VesselTripColumnControlButton(this, vesselTripTable));
		vesselTripTable.setColumnControlVisible(true);
		vesselList.addListSelectionListener(e -> {
			// Skipping adjusting events means a drag selection over several vessels refreshes the
			// table once, when the selection settles.
			if (!e.getValueIsAdjusting()) {
				showTripsForVessels();
			}
		});
		JSplitPane vesselPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(vesselList), new JScrollPane(vesselTripTable));

		jTable9 = new JXTable(speedWarningModel);
		jTable9.setColumnControl(new SpeedWarningColumnControlButton(this, jTable9));
		jTable9.setColumnControlVisible(true);
		JPanel sliders = new JPanel(new GridLayout(1, 6));
		sliders.add(new JLabel("% over 0.5X length"));
		sliders.add(zoneZeroSlider);
		sliders.add(new JLabel("% over 1X length"));
		sliders.add(zoneOneSlider);
		sliders.add(new JLabel("% over 2X length"));
		sliders.add(zoneTwoSlider);
		// All three sliders share the same settings and each change reinstalls the row filter, so
		// moving any one of them refilters the table immediately.
		for (JSlider slider : new JSlider[] { zoneZeroSlider, zoneOneSlider, zoneTwoSlider }) {
			slider.setPaintLabels(true);
			slider.setMajorTickSpacing(50);
			slider.addChangeListener(e -> filterSpeedWarnings());
		}
		JPanel speedPanel = new JPanel(new BorderLayout());
		speedPanel.add(sliders, BorderLayout.NORTH);
		speedPanel.add(new JScrollPane(jTable9), BorderLayout.CENTER);

		jTable10 = new JXTable(fairwayWarningModel);
		jTable10.setColumnControl(new FairwayWarningColumnControlButton(this, jTable10));
		jTable10.setColumnControlVisible(true);

		hazTable = new JXTable(hazModel);
		hazTable.setEditable(false);
		hazTable.setColumnControl(new DangerousGoodsColumnControlButton(this, hazTable));
		hazTable.setColumnControlVisible(true);

		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Trips", connectionPanel);
		tabs.addTab("Trips per vessel", vesselPanel);
		tabs.addTab("Quay approach warnings", speedPanel);
		tabs.addTab("Fairway warnings", new JScrollPane(jTable10));
		tabs.addTab("Dangerous goods", new JScrollPane(hazTable));

		getContentPane().add(period, BorderLayout.NORTH);
		getContentPane().add(tabs, BorderLayout.CENTER);
		setSize(1200, 700);

		// Five grid rows hold four components, so one row stays empty at the bottom of the
		// settings window.
		JPanel options = new JPanel(new GridLayout(5, 1));
		JPanel departure = new JPanel(new FlowLayout(FlowLayout.LEFT));
		departure.add(filterDepartureBox);
		departure.add(minDepartureDelaySpinner);
		JPanel arrival = new JPanel(new FlowLayout(FlowLayout.LEFT));
		arrival.add(filterArrivalBox);
		arrival.add(minArrivalDelaySpinner);
		JButton close = new JButton("OK");
		close.addActionListener(e -> tripExportOptionsFrame.setVisible(false));
		options.add(departure);
		options.add(includeEarlyBox);
		options.add(arrival);
		options.add(close);
		tripExportOptionsFrame.getContentPane().add(options);
	}

	/**
	 * Reads the trips and warnings of the days from and to (both whole) and shows them.
	 */
	public void search(Date from, Date to) {
		// The range is widened to whole days: from goes back to midnight, and to is moved to the
		// next midnight and then back one millisecond. For example from Monday 14:20 and to
		// Wednesday 09:00 query Monday 00:00:00.000 through Wednesday 23:59:59.999.
		Calendar start = startOfDay(from);
		Calendar end = startOfDay(to);
		end.add(Calendar.DAY_OF_MONTH, 1);
		Vector<WarningMessage> warnings;
		Vector<TripInformation> periodTrips;
		// Both reads finish before any state changes, so a failure in either leaves the previous
		// trips and tables untouched.
		try {
			periodTrips = ServerConnection.readTripsForPeriod(start.getTime(), new Date(end.getTimeInMillis() - 1));
			warnings = ServerConnection.readWarningMessages(start.getTime(), new Date(end.getTimeInMillis() - 1));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Unable to read the history: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The field must be replaced before the tables are rebuilt, because showTrips filters this
		// vector.
		trips = periodTrips;
		showWarnings(warnings);

		// Sorted sets give the box and the list a sorted order with each connection and vessel
		// only once, however many trips share them.
		TreeSet<String> connections = new TreeSet<String>();
		TreeSet<AISEntity> vessels = new TreeSet<AISEntity>();
		// One row per dangerous goods entry of each trip; a trip without entries adds none, and a
		// trip with three entries adds three rows, each repeating the trip's day, vessel and
		// connection.
		hazModel.setRowCount(0);
		for (TripInformation trip : trips) {
			connections.add(trip.getFromTo());
			vessels.add(vesselOf(trip));
			for (ADREntity adr : trip.getAdrList()) {
				hazModel.addRow(new Object[] { trip.getDay(), vesselOf(trip).getName(), trip.getFromTo(), adr.getUnNo(), adr.getClassType(), adr.getAmount() });
			}
		}
		// Refilling the box can fire its listener on the way; the explicit calls at the end
		// refresh both trip tables against the new trips in any case.
		connectionBox.removeAllItems();
		connectionBox.addItem(ALL_CONNECTIONS);
		for (String connection : connections) {
			connectionBox.addItem(connection);
		}
		vesselList.setListData(new Vector<AISEntity>(vessels));
		showTripsForConnection();
		showTripsForVessels();
	}

	/** Shows the speed warnings in jTable9, the fairway warnings in jTable10. */
	private void showWarnings(Vector<WarningMessage> warnings) {
		// Every warning that is not a WarningMessageSpeed ends up in the fairway table.
		Vector<WarningMessage> speedWarnings = new Vector<WarningMessage>();
		Vector<WarningMessage> fairwayWarnings = new Vector<WarningMessage>();
		for (WarningMessage warning : warnings) {
			(warning instanceof WarningMessageSpeed ? speedWarnings : fairwayWarnings).add(warning);
		}
		// The models are given their new rows and then told to repaint; a row filter set by the
		// sliders stays on the speed table.
		speedWarningModel.updateContext(speedWarnings);
		speedWarningModel.fireTableDataChanged();
		fairwayWarningModel.updateContext(fairwayWarnings);
		fairwayWarningModel.fireTableDataChanged();
	}

	/**
	 * Returns a new Calendar in the default time zone set to midnight at the start of the given
	 * day.
	 */
	private static Calendar startOfDay(Date date) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day;
	}

	/** The vessel that ran the trip, as the server knows it. */
	private AISEntity vesselOf(TripInformation trip) {
		// Looked up by the trip's runBy number, first among the known vessels, then among the
		// fleet. When neither has it, a new entity is named by the number itself, so runBy
		// 123456789 shows as "123456789".
		AISEntity ais = ServerConnection.KNOWN_VESSELS.get(trip.getRunBy());
		if (ais == null) {
			ais = ServerConnection.FLEET_KNOWN_VESSELS.get(trip.getRunBy());
		}
		if (ais == null) {
			ais = new AISEntity(trip.getRunBy());
			ais.setName("" + trip.getRunBy());
		}
		return ais;
	}

	/**
	 * A null selection, as with an empty box, or the all-connections entry shows every trip;
	 * otherwise only trips whose from-to text equals the selection.
	 */
	private void showTripsForConnection() {
		Object connection = connectionBox.getSelectedItem();
		// The result replaces the list the trip list export reads, so an export always matches the
		// trips the table shows.
		allTripsForConnection = showTrips(connectionTripTable,
				trip -> connection == null || connection.equals(ALL_CONNECTIONS) || connection.equals(trip.getFromTo()));
	}

	private void showTripsForVessels() {
		// The map is rebuilt from the current selection, keyed by user ID; a trip matches when its
		// runBy is one of the keys. With nothing selected the table and allTripsForVessel become
		// empty.
		selectedDetailsVessel = new HashMap<Integer, AISEntity>();
		for (AISEntity ais : vesselList.getSelectedValuesList()) {
			selectedDetailsVessel.put(ais.getUserID(), ais);
		}
		allTripsForVessel = showTrips(vesselTripTable, trip -> selectedDetailsVessel.containsKey(trip.getRunBy()));
	}

	/** Shows the trips of the period that pass the test in the table, and returns them. */
	private ArrayList<HistoryRepresentationObject> showTrips(JXTreeTable table, Predicate<TripInformation> test) {
		ArrayList<TripInformation> shown = new ArrayList<TripInformation>();
		ArrayList<HistoryRepresentationObject> represented = new ArrayList<HistoryRepresentationObject>();
		for (TripInformation trip : trips) {
			if (test.test(trip)) {
				shown.add(trip);
				represented.add(new HistoryRepresentationObject(trip, vesselOf(trip).getName()));
			}
		}
		// A new model and a new renderer are set on every call rather than updating the existing
		// model.
		TripTreeTableModel model = new TripTreeTableModel(false);
		model.updateContext(shown);
		table.setTreeTableModel(model);
		table.setTreeCellRenderer(new TripTreeRenderer(false));
		return represented;
	}

	/** Shows the speed warnings whose percentage over the allowed speed reaches the slider of their zone. */
	private void filterSpeedWarnings() {
		// Column 4 holds the zone text and column 8 the percentage over the allowed speed. A zone
		// starting with "0.5X" is checked against zoneZeroSlider, one starting with "1X" against
		// zoneOneSlider, and any other zone against zoneTwoSlider. A "1X" row at 30 is shown while
		// zoneOneSlider is at 25 or lower and hidden once it is at 31.
		jTable9.setRowFilter(new RowFilter<TableModel, Integer>() {
			@Override
			public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
				String zone = entry.getStringValue(4);
				JSlider slider = zone.startsWith("0.5X") ? zoneZeroSlider : zone.startsWith("1X") ? zoneOneSlider : zoneTwoSlider;
				return ((Number) entry.getValue(8)).intValue() >= slider.getValue();
			}
		});
	}

	/**
	 * Writes the trips to an Excel workbook with the export settings; opens it afterwards when asked.
	 */
	void fireExport(ArrayList<HistoryRepresentationObject> list, File f, String identifier, boolean openAfter) {
		// The filter settings are read from the export settings window at the moment of export, so
		// the report uses whatever was last chosen there. A false return stops before any attempt
		// to open the file.
		if (!StaticHelpFunctions.exportTripListToExcel(list, f, filterDepartureBox.isSelected(), (Integer) minDepartureDelaySpinner.getValue(),
				includeEarlyBox.isSelected(), identifier, filterArrivalBox.isSelected(), (Integer) minArrivalDelaySpinner.getValue())) {
			JOptionPane.showMessageDialog(this, "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (openAfter) {
			try {
				// Desktop.open launches the workbook with the system's default program; any
				// failure there only gives a message, as the report itself was written.
				Desktop.getDesktop().open(f);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, "Unable to open " + f + ". Please open it manually", "Unable to launch report", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * One trip as the history tables and the trip list export show it: the day, the vessel that ran
	 * it, its stops in order and its dangerous goods.
	 */
	public static class HistoryRepresentationObject {

		/**
		 * The day of the trip, the vessel name to show, the stops and the dangerous goods, all
		 * taken from the trip when the object is made.
		 */
		private Date date;
		private String runBy;
		private LinkedList<TripStopInformation> list;
		private Vector<ADREntity> dg;

		/**
		 * runBy is the display name passed in, not the vessel number held by the trip.
		 */
		public HistoryRepresentationObject(TripInformation trip, String runBy) {
			this.date = trip.getDay();
			this.runBy = runBy;
			this.list = trip.getTripStops();
			this.dg = trip.getAdrList();
		}

		public Date getDate() {
			return date;
		}

		public String getRunBy() {
			return runBy;
		}

		public LinkedList<TripStopInformation> getList() {
			return list;
		}

		public Vector<ADREntity> getDg() {
			return dg;
		}
	}

	/**
	 * Column menu of the dangerous goods table, which offers printing of that table.
	 */
	static class DangerousGoodsColumnControlButton extends ColumnControlButton {

		final TrafficHistoryAndStatistiscsFrame frame;

		DangerousGoodsColumnControlButton(TrafficHistoryAndStatistiscsFrame frame, JXTable markTable) {
			super(markTable);
			this.frame = frame;
		}

		/**
		 * Called by ColumnControlButton to build its popup, which lets the nested popup add its
		 * own items.
		 */
		protected ColumnControlPopup createColumnControlPopup() {
			return new NFColumnControlPopup();
		}

		class NFColumnControlPopup extends DefaultColumnControlPopup {

			@Override
			public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {

				JMenuItem print = new JMenuItem("Print table", new ImageIcon(
						getClass().getResource("/images/toolbar/print.gif")));
				print.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Prints the table through JTable printing; a PrinterException is
							// printed to the console and shown in a dialog.
							frame.hazTable.print();
						} catch (PrinterException ex) {
							ex.printStackTrace();
							JOptionPane.showMessageDialog(DangerousGoodsColumnControlButton.this,
									"Printing failed: " + ex.getMessage(), "Print table",
									JOptionPane.ERROR_MESSAGE);
						}
					}
				});

				super.addSeparator();

				super.addItem(print);
			}
		}
	}

	/**
	 * Column menu of the connection trip table: besides the column checkboxes it offers Excel
	 * export of allTripsForConnection and the export settings window.
	 */
	static class ConnectionTripColumnControlButton extends ColumnControlButton {

		final TrafficHistoryAndStatistiscsFrame frame;

		ConnectionTripColumnControlButton(TrafficHistoryAndStatistiscsFrame frame, JXTable markTable) {
			super(markTable);
			this.frame = frame;
		}

		protected ColumnControlPopup createColumnControlPopup() {
			return new NFColumnControlPopup();
		}

		class NFColumnControlPopup extends DefaultColumnControlPopup {

			@Override
			public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {
				// The export items are added only after the last column checkbox, so with an empty
				// action list the menu gets no export items at all.
				for (int i = 0; i < actions.size(); i++) {
					final AbstractActionExt action = (AbstractActionExt) actions.get(i);

					final JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
					// Every checkbox starts with the column's current visibility;
					// the action as item listener then toggles the column.
					chk.setSelected(action.isSelected());
					chk.addItemListener(action);

					super.addItem(chk);
					if (i == actions.size() - 1) {

						JMenuItem excelOpen = new JMenuItem(
								"Open Report as Excel Woorkbook",
								new ImageIcon(getClass().getResource(
										"/images/xls.jpg")));
						excelOpen.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
									try {
										// Exports go to syvelor/temp under the user's home
										// directory, which is created with any missing parents
										// first.
										File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
										if (!dir.exists()) {
											dir.mkdirs();
										}
										// A millisecond timestamp keeps each temporary export
										// under a fresh name in the syvelor temp folder.
										File f = new File(System.getProperty("user.home") + "/syvelor/temp/triplist_" + System.currentTimeMillis() + ".xls");
										// Written with openAfter false, so the workbook is created
										// in the temp folder without being launched.
										frame.fireExport(frame.allTripsForConnection, f, "Trip List", false);
									} catch (Exception ex ) {
										ex.printStackTrace();
										JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
									}
							}
						});


						JMenuItem excel = new JMenuItem(
								"Save Report as Excel Woorkbook",
								new ImageIcon(getClass().getResource(
										"/images/xls.jpg")));
						excel.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								try {
									// The chooser offers only the xls filter because the
									// accept-all filter is switched off.
									JFileChooser jfc = new JFileChooser();

									ExtensionFileFilter filter0 = new ExtensionFileFilter(
											"Excel Workbook 97-2003 (*.xls)",
											"xls");
									jfc.addChoosableFileFilter(filter0);
									jfc.setAcceptAllFileFilterUsed(false);

									jfc.setDialogTitle("Select location");
									jfc.setApproveButtonText("Select");
									// The last used directory is shared through ServerConnection,
									// so the dialog opens where the previous save went.
									if (ServerConnection.getInstance().getLastUsedDirectory() != null) {
										jfc.setCurrentDirectory(ServerConnection
												.getInstance()
												.getLastUsedDirectory());
									}
									int result = jfc
											.showSaveDialog(SyvelorV2
													.getInstance());

									if (result == JFileChooser.APPROVE_OPTION) {
										File f = jfc.getSelectedFile();
										// The directory is remembered only when the chosen file
										// has a parent that is an existing directory.
										if (f != null
												&& f.getParentFile() != null
												&& f.getParentFile()
														.isDirectory()) {
											ServerConnection
													.getInstance()
													.setLastUsedDirectory(
															f.getParentFile());
										}

										// Check if file exists and ask for
										// replace
										String path = f.getAbsolutePath();
										if (((ExtensionFileFilter) jfc
												.getFileFilter())
												.getDescription().equals(
														"Excel Workbook 97-2003 (*.xls)")) {
											// Removes only a trailing ".xls", then appends the
											// extension; "trips.xls" becomes "trips" then
											// "trips.xls".
											if (path.endsWith(".xls")) {
												path = path.substring(0, path.length() - ".xls".length());
											}
											f = new File(path + ".xls");
										} else {
											path = path.replace(".xlsx", "");
											f = new File(path + ".xlsx");
										}

										// The overwrite question is asked after the extension is
										// added, so it checks the name that will actually be
										// written.
										if (f.exists()) {
											int value = JOptionPane
													.showConfirmDialog(
															SyvelorV2
																	.getInstance(),
															"File already exists. Overwrite?",
															"File exists",
															JOptionPane.YES_NO_OPTION);
											// Only an explicit Yes lets the export go ahead;
											// No or closing the dialog aborts.
											if (value != JOptionPane.YES_OPTION) {
												return;
											}
										}
										// The same list as the open item is exported, here to the
										// chosen file and without launching it.
										frame.fireExport(frame.allTripsForConnection, f, "Trip List", false);
									}
								} catch (Exception ex) {
									ex.printStackTrace();
									JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
								}
							}
						});


						// Only shows the settings window; its values take effect at the next
						// export through fireExport.
						JMenuItem exportSettings = new JMenuItem("Excel Report Export Settings", new ImageIcon( getClass().getResource("/images/toolbar/options.png")));
						exportSettings.addActionListener(new ActionListener() {

							@Override
							public void actionPerformed(ActionEvent e) {
								// pack sizes the window to its controls before it is centred over
								// the frame.
								frame.tripExportOptionsFrame.pack();
								frame.tripExportOptionsFrame.setLocationRelativeTo(TrafficHistoryAndStatistiscsFrame.getInstance());
								frame.tripExportOptionsFrame.setVisible(true);
							}

						});


						// The separator sets the export items apart from the column checkboxes.
						super.addSeparator();
						super.addItem(excelOpen);
						super.addItem(excel);
						super.addItem(exportSettings);
					}
				}
			}
		}
	}

	/**
	 * Column menu of the quay approach warning table: besides the column checkboxes it offers
	 * opening or saving the table as an Excel workbook.
	 */
	static class SpeedWarningColumnControlButton extends ColumnControlButton {

		final TrafficHistoryAndStatistiscsFrame frame;

		SpeedWarningColumnControlButton(TrafficHistoryAndStatistiscsFrame frame, JXTable table) {
			super(table);
			this.frame = frame;
		}

		@Override
		protected ColumnControlPopup createColumnControlPopup() {
			return new NFColumnControlPopup();
		}

		class NFColumnControlPopup extends DefaultColumnControlPopup {

			/**
			 * Lets OpenSpeedWarningReportAction reach the frame through this popup's button.
			 */
			final SpeedWarningColumnControlButton button = SpeedWarningColumnControlButton.this;

			NFColumnControlPopup() {
				super();
			}

			@Override
			public void addVisibilityActionItems(
					List<? extends AbstractActionExt> actions) {
				// As in the trip table menu, the Excel items follow the last column checkbox, and
				// none are added when there are no columns.
				for (int i = 0; i < actions.size(); i++) {
					AbstractActionExt action = actions.get(i);
					JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
					// Every column entry starts with the column's current visibility.
					chk.setSelected(action.isSelected());
					chk.addItemListener(action);
					super.addItem(chk);

					// append the Excel export items after the last column entry
					if (i == actions.size() - 1) {
						JMenuItem excelOpen = new JMenuItem(
								"Open Excel Woorkbook",
								new ImageIcon(this.getClass().getResource(
										"/images/xls.jpg")));
						// Opening is handled by a separate listener that exports to a temporary
						// file and launches it.
						excelOpen.addActionListener(new OpenSpeedWarningReportAction(this));

						JMenuItem excel = new JMenuItem("Save as Excel Woorkbook",
								new ImageIcon(this.getClass().getResource(
										"/images/xls.jpg")));
						excel.addActionListener(new ActionListener() {

							public void actionPerformed(ActionEvent e) {
								try {
									// create a file chooser
									final JFileChooser jfc = new JFileChooser();
									ExtensionFileFilter filter0 = new ExtensionFileFilter(
											"Excel Workbook 97-2003 (*.xls)", "xls");

									jfc.addChoosableFileFilter(filter0);
									jfc.setAcceptAllFileFilterUsed(false);
									jfc.setDialogTitle("Select location");
									jfc.setApproveButtonText("Select");

									if (ServerConnection.getInstance()
											.getLastUsedDirectory() != null) {
										jfc.setCurrentDirectory(ServerConnection
												.getInstance()
												.getLastUsedDirectory());

									}

									// in response to a button click:
									int returnVal = jfc.showSaveDialog(SyvelorV2
											.getInstance());
									// Cancelling or closing the dialog ends the action before
									// anything is written.
									if (returnVal != JFileChooser.APPROVE_OPTION) {
										return;
									}
									File f = jfc.getSelectedFile();
									if (f != null && f.getParentFile() != null
											&& f.getParentFile().isDirectory()) {
										ServerConnection.getInstance()
												.setLastUsedDirectory(
														f.getParentFile());

									}
									// Check extension
									String path = f.getAbsolutePath();
									// The extension is normalised as in the trip list export, so
									// "warnings.xls" and "warnings" both end up as "warnings.xls".
									if (((ExtensionFileFilter) jfc.getFileFilter())
											.getDescription().equals(
													"Excel Workbook 97-2003 (*.xls)")) {
										if (path.endsWith(".xls")) {
											path = path.substring(0, path.length() - ".xls".length());
										}
										f = new File(path + ".xls");
									} else {
										// Save as Excel Workbook (.xlsx)
										if (path.endsWith(".xlsx")) {
											path = path.substring(0, path.length() - ".xlsx".length());
										}
										f = new File(path + ".xlsx");
									}
								
									if (f.exists()) {
										int value = JOptionPane.showConfirmDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "File already exists. Overwrite?", "File exists", JOptionPane.YES_NO_OPTION);
										// Only an explicit Yes goes on and overwrites the file; No or
										// closing the dialog aborts.
										if (value != JOptionPane.YES_OPTION) {
											return;
										} 
									}

									// The three slider values are passed along with the table, so
									// the export applies the same zone thresholds as the visible
									// filter.
									if (StaticHelpFunctions.exportSpeedWarningTableToExcel(
																	frame.zoneZeroSlider.getValue(), 
																	frame.zoneOneSlider.getValue(), 
																	frame.zoneTwoSlider.getValue(), 
																	frame.jTable9, f, 
											"Quay approach warnings")) {
										int value = JOptionPane.showConfirmDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Report created successfully. Open file with default program?", "Report created", JOptionPane.YES_NO_OPTION);
										if (value != JOptionPane.NO_OPTION) {
											// The OS name decides how the file is opened: names
											// containing "win" use Desktop.open, names containing
											// "mac" run /usr/bin/open, and any other system gets a
											// message asking to open the file by hand.
											String os = System.getProperty("os.name").toLowerCase();
											if (os.contains("win")) {
												Desktop.getDesktop().open(f);
											} else if (os.contains("mac")) {
												Runtime.getRuntime().exec(
														new String[] {
																"/usr/bin/open",
																f.getAbsolutePath() });
											} else {
												JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "File launch is not implemented for current OS ("+os+"). Please run program manually", "Unable to launch report", JOptionPane.ERROR_MESSAGE);
											}
										}
									} else {
										JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);

									}

								} catch (Exception ex) {
									// Failures are printed to the console and reported in a dialog.
									ex.printStackTrace();
									JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
								}

							}
						});
						super.addSeparator();
						super.addItem(excelOpen);
						super.addItem(excel);
					}
				}
			}

		}

		/**
		 * Exports the speed warnings to a new temporary workbook and opens it at once, without a
		 * file dialog or confirmation.
		 */
		static class OpenSpeedWarningReportAction implements ActionListener
		{
			final NFColumnControlPopup popup;

			OpenSpeedWarningReportAction(NFColumnControlPopup popup) {
				this.popup = popup;
			}

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// Same temp folder as the trip list export; the timestamp in the name gives
					// each export its own file.
					File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
					if (!dir.exists()) {
						dir.mkdirs();
					}
					File f = new File(System.getProperty("user.home") + "/syvelor/temp/speedWarnings_" + System.currentTimeMillis() + ".xls");


					// Frame state is reached through popup, button and frame, so the thresholds
					// come from the sliders as they stand when the item is chosen.
					if (StaticHelpFunctions.exportSpeedWarningTableToExcel(popup.button.frame.zoneZeroSlider.getValue(), popup.button.frame.zoneOneSlider.getValue(), popup.button.frame.zoneTwoSlider.getValue(), popup.button.frame.jTable9, f, "Quay approach warnings")) {

						String os = System.getProperty("os.name").toLowerCase();

						// The same OS check as in the save item: Desktop.open on Windows,
						// /usr/bin/open on a Mac, otherwise a message.
						if (os.contains("win")) {
							Desktop.getDesktop().open(f);
						} else if (os.contains("mac")) {
							Runtime.getRuntime().exec(new String[]{"/usr/bin/open", f.getAbsolutePath()});
						} else {
							JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(),
									"File launch is not implemented for current OS (" + os + "). Please run program manually",
									"Unable to launch report",
									JOptionPane.ERROR_MESSAGE);
						}
					} else {
						// A false return from the export means no file to open, so only the error
						// dialog is shown.
						JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
					}

				} catch (Exception ex) {
					// Any failure, including a missing Desktop or a failed launch,
					// is printed and reported to the user in a dialog.
					ex.printStackTrace();
					JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
}
