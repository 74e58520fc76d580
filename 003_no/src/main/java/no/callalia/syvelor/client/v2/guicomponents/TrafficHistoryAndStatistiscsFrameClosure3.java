package no.callalia.syvelor.client.v2.guicomponents;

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
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

/**
 * Column control button for the trip list table; its popup adds the Excel open, save and settings
 * entries after the column toggles.
 */
class TrafficHistoryAndStatistiscsFrameClosure3 extends ColumnControlButton {

		final TrafficHistoryAndStatistiscsFrame frame;

		TrafficHistoryAndStatistiscsFrameClosure3(TrafficHistoryAndStatistiscsFrame frame, JXTable markTable) {
			super(markTable);
			this.frame = frame;
		}

		protected ColumnControlPopup createColumnControlPopup() {
			return new NFColumnControlPopup();
		}

		class NFColumnControlPopup extends DefaultColumnControlPopup {

			@Override
			public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {
				// The Excel entries are built inside the loop on the last index, so an empty
				// action list gives no Excel entries at all.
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
										File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
										if (!dir.exists()) {
											dir.mkdirs();
										}
										// A millisecond timestamp keeps each temporary export
										// under a fresh name in the syvelor temp folder.
										File f = new File(System.getProperty("user.home") + "/syvelor/temp/triplist_" + System.currentTimeMillis() + ".xls");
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
									JFileChooser jfc = new JFileChooser();

									ExtensionFileFilter filter0 = new ExtensionFileFilter(
											"Excel Workbook 97-2003 (*.xls)",
											"xls");
									// Only the .xls filter is registered and the accept-all filter
									// is removed, so the else branch below for .xlsx is reached
									// only if another filter is selected.
									jfc.addChoosableFileFilter(filter0);
									jfc.setAcceptAllFileFilterUsed(false);

									jfc.setDialogTitle("Select location");
									jfc.setApproveButtonText("Select");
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
										// The cast holds because every registered filter is an
										// ExtensionFileFilter.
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
										// Always exported as "Trip List" from
										// allTripsForConnection, with the same final argument as
										// the open action.
										frame.fireExport(frame.allTripsForConnection, f, "Trip List", false);
									}
								} catch (Exception ex) {
									ex.printStackTrace();
									JOptionPane.showMessageDialog(SyvelorV2.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
								}
							}
						});


						JMenuItem exportSettings = new JMenuItem("Excel Report Export Settings", new ImageIcon( getClass().getResource("/images/toolbar/options.png")));
						exportSettings.addActionListener(new ActionListener() {

							@Override
							public void actionPerformed(ActionEvent e) {
								frame.tripExportOptionsFrame.pack();
								frame.tripExportOptionsFrame.setLocationRelativeTo(TrafficHistoryAndStatistiscsFrame.getInstance());
								frame.tripExportOptionsFrame.setVisible(true);
							}

						});


						super.addSeparator();
						super.addItem(excelOpen);
						super.addItem(excel);
						super.addItem(exportSettings);
					}
				}
			}
		}
	}
