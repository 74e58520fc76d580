/*
 * Builds a column-control button for a SwingX table whose popup lists the usual column visibility
 * checkboxes and then, after the last one, a separator and two Excel export entries. Both entries
 * pass the frame's jTable10, a target file and the text "Fairway Warnings" to
 * StaticHelpFunctions.exportFairwayWarningTableToExcel. The first entry writes to a timestamped
 * file under the user's home directory and opens it at once. The second asks for a save location,
 * keeps the chosen folder in the shared ServerConnection instance, and offers to open the result.
 * Opening uses Desktop on Windows, /usr/bin/open on macOS, and an error dialog on other systems.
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

class FairwayWarningColumnControlButton extends ColumnControlButton {

	/**
	 * Owning frame; its jTable10 is the table that both export entries write out.
	 */
	final private TrafficHistoryAndStatistiscsFrame frame;

	 FairwayWarningColumnControlButton(TrafficHistoryAndStatistiscsFrame frame, JXTable table) {
		super(table);
		this.frame = frame;
	}

	@Override
	protected ColumnControlPopup createColumnControlPopup() {
		// Swaps in the popup below so that the Excel entries are added whenever the column menu is
		// built.
		return new NFColumnControlPopup();
	}

	class NFColumnControlPopup extends DefaultColumnControlPopup {

		NFColumnControlPopup() {
			super();
		}

		@Override
		public void addVisibilityActionItems(
				List<? extends AbstractActionExt> actions) {
			// The export items hang off the last column entry, so an empty action list yields a
			// popup with no Excel items at all.
			for (int i = 0; i < actions.size(); i++) {
				AbstractActionExt action = actions.get(i);
				// Each checkbox is both driven by its action and reports item changes back to it,
				// keeping column visibility and the tick mark in step.
				JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
				chk.setSelected(action.isSelected());
				chk.addItemListener(action);
				super.addItem(chk);

				// append the Excel export items after the last column entry
				if (i == actions.size() - 1) {
					JMenuItem excelOpen = new JMenuItem(
							"Open Excel Woorkbook",
							new ImageIcon(this.getClass().getResource(
									"/images/xls.jpg")));
					excelOpen.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							try {

								// Exports share one temp folder in the user's home, which is
								// created on first use.
								File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
								if (!dir.exists()) {
									dir.mkdirs();
								}
								
								// The millisecond timestamp gives each quick export its own file
								// name, so earlier reports in the temp folder are not overwritten.
								File f = new File(System.getProperty("user.home") + "/syvelor/temp/traseWarnings_" + System.currentTimeMillis() + ".xls");

								if (StaticHelpFunctions
										.exportFairwayWarningTableToExcel(
												frame.jTable10, f, 
												"Fairway Warnings")) {
									// Launch is chosen by substring of the lowercased OS name, for
									// example "windows 10" matches "win" and "mac os x" matches
									// "mac".
									String os = System.getProperty("os.name").toLowerCase();
									if (os.contains("win")) {
										// Opens the file with whatever program the desktop
										// associates with .xls.
										Desktop.getDesktop().open(f);
									} else if (os.contains("mac")) {
										Runtime.getRuntime().exec(
												new String[] { "/usr/bin/open",
														f.getAbsolutePath() });
									} else {
										JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "File launch is not implemented for current OS ("+os+"). Please run program manually", "Unable to launch report", JOptionPane.ERROR_MESSAGE);
									}
								} else {
									JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);

								}

							} catch (Exception ex) {
								// Errors from the export or the launch are printed and shown in a
								// dialog.
								ex.printStackTrace();
								JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
							}

						}
					});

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
								// With the accept-all filter removed, the .xls filter is the only
								// choice, which the cast to ExtensionFileFilter below relies on.
								jfc.setAcceptAllFileFilterUsed(false);
								jfc.setDialogTitle("Select location");
								jfc.setApproveButtonText("Select");

								// Starts in the folder remembered from the last save, held on the
								// ServerConnection singleton and shared with other dialogs that
								// use it.
								if (ServerConnection.getInstance()
										.getLastUsedDirectory() != null) {
									jfc.setCurrentDirectory(ServerConnection
											.getInstance()
											.getLastUsedDirectory());

								}

								// in response to a button click:
								int returnVal = jfc.showSaveDialog(SyvelorV2
										.getInstance());
								// Cancel or a closed dialog ends the action without exporting.
								if (returnVal != JFileChooser.APPROVE_OPTION) {
									return;
								}
								File f = jfc.getSelectedFile();
								// Only a real existing parent folder is remembered as the next
								// starting directory.
								if (f != null && f.getParentFile() != null
										&& f.getParentFile().isDirectory()) {
									ServerConnection.getInstance()
											.setLastUsedDirectory(
													f.getParentFile());

								}
								// Check extension
								String path = f.getAbsolutePath();
								if (((ExtensionFileFilter) jfc.getFileFilter())
										.getDescription().equals(
												"Excel Workbook 97-2003 (*.xls)")) {
									// Strips an existing extension before adding it back, so
									// "report.xls" becomes "report" and then "report.xls", and a
									// plain "report" also ends as "report.xls", never
									// "report.xls.xls".
									if (path.endsWith(".xls")) {
										path = path.substring(0, path.length() - 4);
									}
									f = new File(path + ".xls");
								} else {
									// Save as Excel Workbook (.xlsx)
									if (path.endsWith(".xlsx")) {
										path = path.substring(0, path.length() - 5);
									}
									f = new File(path + ".xlsx");
								}
								
								// The existence check runs on the final name with its extension,
								// after it has been normalised.
								if (f.exists()) {
									int value = JOptionPane.showConfirmDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "File already exists. Overwrite?", "File exists", JOptionPane.YES_NO_OPTION);
									// Only an explicit Yes continues and overwrites the file; No or
									// closing the prompt cancels.
									if (value != JOptionPane.YES_OPTION) {
										return;
									} 
								}

								if (StaticHelpFunctions
										.exportFairwayWarningTableToExcel(
												frame.jTable10, f, 
												"Fairway Warnings")) {
									int value = JOptionPane.showConfirmDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Report created successfully. Open file with default program?", "Report created", JOptionPane.YES_NO_OPTION);
									// Anything but an explicit No, including closing the prompt,
									// goes on to open the report.
									if (value != JOptionPane.NO_OPTION) {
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
								// Exceptions are printed to the console and shown in a dialog.
								ex.printStackTrace();
								JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
							}

						}
					});
					// The separator keeps the export entries apart from the column checkboxes
					// above.
					super.addSeparator();
					super.addItem(excelOpen);
					super.addItem(excel);
				}
			}
		}

	}
}
