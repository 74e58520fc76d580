/*
 * Builds the column-control button for a trip table, replacing the default popup with one that
 * lists the column visibility checkboxes and then adds two Excel export entries. Both entries pass
 * frame.allTripsForVessel to StaticHelpFunctions.exportTripListToExcel, labelled with one vessel's
 * name or number when exactly one vessel is selected. The open entry writes to a timestamped file
 * under the user's home folder and launches it at once. The save entry asks for a location,
 * remembers that folder on ServerConnection, confirms any overwrite, exports, and then offers to
 * open the file.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import no.callalia.syvelor.client.v2.div.ExtensionFileFilter;
import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

class VesselTripColumnControlButton extends ColumnControlButton {

		/**
		 * Read only when a menu item is clicked, so each export uses the frame's selection and
		 * trip list as they stand at that moment.
		 */
		final TrafficHistoryAndStatistiscsFrame frame;

		VesselTripColumnControlButton(TrafficHistoryAndStatistiscsFrame frame, JXTable markTable) {
			super(markTable);
			this.frame = frame;
		}

		/**
		 * The base ColumnControlButton calls this factory to build its popup, which is how the
		 * Excel entries get into the menu.
		 */
		protected ColumnControlPopup createColumnControlPopup() {
			return new NFColumnControlPopup();
		}

		class NFColumnControlPopup extends DefaultColumnControlPopup {

			@Override
			public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {
				// Each action gets a checkbox that uses the action as its model and as its item
				// listener, so ticking the box updates the action. With an empty list nothing is
				// added, not even the Excel entries.
				for (int i = 0; i < actions.size(); i++) {
					final AbstractActionExt action = (AbstractActionExt) actions.get(i);

					final JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
					// The checkbox starts out matching the action's current selected state.
					chk.setSelected(action.isSelected());
					chk.addItemListener(action);

					super.addItem(chk);
					// The Excel entries are added once, after the last column checkbox.
					if (i == actions.size() - 1) {

						JMenuItem excelOpen = new JMenuItem(
								"Open Report as Excel Woorkbook",
								new ImageIcon(getClass().getResource(
										"/images/xls.jpg")));
						excelOpen.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
									try {

										// The folder and any missing parent folders are created
										// before the file path is built.
										File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
										if (!dir.exists()) {
											dir.mkdirs();
										}
										// The millisecond timestamp gives each click its own file,
										// such as triplist_<millis>.xls, so earlier reports are
										// not overwritten.
										File f = new File(System.getProperty("user.home") + "/syvelor/temp/triplist_" + System.currentTimeMillis() + ".xls");

										String vessel = "Multiple vessels";
										// With one selected vessel whose key is 257123000, the
										// label is "257123000", or the vessel's name if
										// KNOWN_VESSELS holds that key. A missing name is only
										// logged. No selection or several selections keep
										// "Multiple vessels".
										if (frame.selectedDetailsVessel.size() == 1) {
											// The key must be an Integer. Any other key type
											// throws, and the catch below shows the error dialog.
											int mmsi = (Integer) frame.selectedDetailsVessel.keySet().toArray()[0];
											vessel = mmsi + "";
											if (ServerConnection.KNOWN_VESSELS.containsKey(mmsi)) {
												vessel = ServerConnection.KNOWN_VESSELS.get(mmsi).getName();
											} else {
												System.out.println("Unable to find vessel with mmsi = " + mmsi);
											}
										}

										// The export reports success as a boolean. Only a true
										// result moves on to launching the file.
										if (StaticHelpFunctions.exportTripListToExcel(frame.allTripsForVessel, f, false, 0, false, vessel, false, 0)) {
											// The OS name is lowercased so that "Windows ..." and
											// "Mac OS X" match the substring checks.
											String os = System.getProperty("os.name").toLowerCase();

											if (os.contains("win")) {
												Desktop.getDesktop().open(f);
											} else if (os.contains("mac")) {
												// The path is passed as its own array element, so a
												// path containing spaces is not split apart.
												Runtime.getRuntime().exec(new String[]{"/usr/bin/open", f.getAbsolutePath()});
											} else {
												JOptionPane.showMessageDialog(SyvelorV2.getInstance(),
														"File launch is not implemented for current OS (" + os + "). Please run program manually",
														"Unable to launch report",
														JOptionPane.ERROR_MESSAGE);
											}
										} else {
											JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
										}

									} catch (Exception ex ) {
										// Any exception, including a failed launch, is printed and
										// shown as the same generic error.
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
									JFileChooser jfc = new JFileChooser();

									ExtensionFileFilter filter0 = new ExtensionFileFilter(
											"Excel Workbook 97-2003 (*.xls)",
											"xls");
									jfc.addChoosableFileFilter(filter0);
									jfc.setAcceptAllFileFilterUsed(false);

									jfc.setDialogTitle("Select location");
									jfc.setApproveButtonText("Select");
									// The chooser starts in the last used folder when one has been
									// stored.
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
										// The folder is remembered only when the chosen file's
										// parent is an existing directory.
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
											// Strips a trailing ".xls" from the path and re-adds it once,
											// so the saved name always ends in the extension of
											// the chosen filter.
											if (path.endsWith(".xls")) {
												// For example, "trips.xls" becomes "trips" and then
												// "trips.xls", and "trips" also becomes "trips.xls".
												path = path.substring(0, path.length() - 4);
											}
											f = new File(path + ".xls");
										} else {
											// For example, "report.xlsx" becomes "report" and then
											// "report.xlsx".
											path = path.replace(".xlsx", "");
											f = new File(path + ".xlsx");
										}

										// The check uses the adjusted name, so it tests the file
										// that will actually be written.
										if (f.exists()) {
											int value = JOptionPane
													.showConfirmDialog(
															SyvelorV2
																	.getInstance(),
															"File already exists. Overwrite?",
															"File exists",
															JOptionPane.YES_NO_OPTION);
											// Anything but Yes stops, so closing the dialog
											// keeps the existing file.
											if (value != JOptionPane.YES_OPTION) {
												return;
											}
										}
										// pass vesselname
										String vessel = "Multiple vessels";
										// Same label rule as the open entry, except that an
										// unknown number is kept without logging.
										if (frame.selectedDetailsVessel.size() == 1) {
											int mmsi = (Integer) frame.selectedDetailsVessel.keySet().toArray()[0];
											vessel = mmsi + "";
											if (ServerConnection.KNOWN_VESSELS.containsKey(mmsi)) {
												vessel = ServerConnection.KNOWN_VESSELS.get(mmsi).getName();
											}
										}

										// check errors
										if (!StaticHelpFunctions.exportTripListToExcel(frame.allTripsForVessel, f, false, 0, false, vessel, false, 0)) {
											JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
											return;
										}
										// ask for open report
										int value = JOptionPane
												.showConfirmDialog(
														SyvelorV2
																.getInstance(),
														"Report created successfully. Open file with default program?",
														"Report created",
														JOptionPane.YES_NO_OPTION);
										// Closing the dialog is treated as Yes and the file is
										// opened.
										if (value == JOptionPane.NO_OPTION) {
											// no opening - break
											return;
										}

										// Open report

										String os = System.getProperty("os.name").toLowerCase();

										// Same launch rule as the open entry: Windows uses
										// Desktop, macOS runs /usr/bin/open, and any other OS gets
										// a message.
										if (os.contains("win")) {
											Desktop.getDesktop().open(f);
										} else if (os.contains("mac")) {
											Runtime.getRuntime().exec(new String[]{"/usr/bin/open", f.getAbsolutePath()});
										} else {
											JOptionPane.showMessageDialog(SyvelorV2.getInstance(),
													"File launch is not implemented for current OS (" + os + "). Please run program manually",
													"Unable to launch report",
													JOptionPane.ERROR_MESSAGE);
										}
									}
								} catch (Exception ex) {
									ex.printStackTrace();
									// Errors from the chooser, the export or the launch all end in
									// this dialog.
									JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
								}
							}
						});

						// The separator keeps the export entries apart from the column checkboxes,
						// and the open entry comes before the save entry.
						super.addSeparator();
						super.addItem(excelOpen);
						super.addItem(excel);
					}
				}
			}
		}
	}
