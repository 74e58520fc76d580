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

/**
 * Column control button whose popup lists the column toggles followed by two Excel export entries
 * for the quay approach warnings table.
 */
class TrafficHistoryAndStatistiscsFrameClosure6 extends ColumnControlButton {

	final TrafficHistoryAndStatistiscsFrame frame;

	 TrafficHistoryAndStatistiscsFrameClosure6(TrafficHistoryAndStatistiscsFrame frame, JXTable table) {
		super(table);
		this.frame = frame;
	}

	@Override
	protected ColumnControlPopup createColumnControlPopup() {
		return new NFColumnControlPopup();
	}

	/**
	 * Replaces the default popup item building so the export entries can be appended after the
	 * column list.
	 */
	class NFColumnControlPopup extends DefaultColumnControlPopup {

		final TrafficHistoryAndStatistiscsFrameClosure6 button = TrafficHistoryAndStatistiscsFrameClosure6.this;

		NFColumnControlPopup() {
			super();
		}

		@Override
		public void addVisibilityActionItems(
				List<? extends AbstractActionExt> actions) {
			for (int i = 0; i < actions.size(); i++) {
				AbstractActionExt action = actions.get(i);
				JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
				// Every column entry starts with the column's current visibility.
				chk.setSelected(action.isSelected());
				// The action also listens for item changes, so unticking the box hides that
				// column.
				chk.addItemListener(action);
				super.addItem(chk);

				// append the Excel export items after the last column entry
				if (i == actions.size() - 1) {
					JMenuItem excelOpen = new JMenuItem(
							"Open Excel Woorkbook",
							new ImageIcon(this.getClass().getResource(
									"/images/xls.jpg")));
					excelOpen.addActionListener(new TrafficHistoryAndStatistiscsFrameNFColumnControlPopupClosure6x1(this));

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
								// Cancel or an error in the dialog returns before any file is
								// written.
								if (returnVal != JFileChooser.APPROVE_OPTION) {
									return;
								}
								File f = jfc.getSelectedFile();
								// The directory is remembered only if it exists, so the next
								// dialog opens there.
								if (f != null && f.getParentFile() != null
										&& f.getParentFile().isDirectory()) {
									ServerConnection.getInstance()
											.setLastUsedDirectory(
													f.getParentFile());

								}
								// Check extension
								String path = f.getAbsolutePath();
								// The selected filter sets the extension: "report" and
								// "report.xls" both become "report.xls" under the 97-2003 filter;
								// any other filter gives ".xlsx".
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

								// The three slider values are read when the click happens, so the
								// export matches the current slider settings.
								if (StaticHelpFunctions.exportSpeedWarningTableToExcel(
																frame.zoneZeroSlider.getValue(), 
																frame.zoneOneSlider.getValue(), 
																frame.zoneTwoSlider.getValue(), 
																frame.jTable9, f, 
										"Quay approach warnings")) {
									int value = JOptionPane.showConfirmDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Report created successfully. Open file with default program?", "Report created", JOptionPane.YES_NO_OPTION);
									// Any answer except No, including closing the dialog, launches
									// the file.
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
								// Failures are printed to the console and reported in a dialog.
								ex.printStackTrace();
								JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrame.getInstance(), "Error creating report", "Error", JOptionPane.ERROR_MESSAGE);
							}

						}
					});
					// Reached only on the last column, so the separator and both export entries
					// appear once, below all toggles; an empty action list adds no export entries.
					super.addSeparator();
					super.addItem(excelOpen);
					super.addItem(excel);
				}
			}
		}

	}
}
