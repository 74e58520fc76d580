package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;

/**
 * Action for the speed warning popup's open-in-Excel entry; reaches the frame through the popup's
 * button.
 */
class TrafficHistoryAndStatistiscsFrameNFColumnControlPopupClosure6x1 implements ActionListener
						{
							final TrafficHistoryAndStatistiscsFrame.SpeedWarningColumnControlButton.NFColumnControlPopup popup;

							TrafficHistoryAndStatistiscsFrameNFColumnControlPopupClosure6x1(TrafficHistoryAndStatistiscsFrame.SpeedWarningColumnControlButton.NFColumnControlPopup popup) {
								this.popup = popup;
							}

							@Override
							public void actionPerformed(ActionEvent e) {
								try {
									File dir = new File(System.getProperty("user.home") + "/syvelor/temp");
									if (!dir.exists()) {
										dir.mkdirs();
									}
									// Timestamped name so repeated exports never overwrite each
									// other in the temp folder.
									File f = new File(System.getProperty("user.home") + "/syvelor/temp/speedWarnings_" + System.currentTimeMillis() + ".xls");


									// The three zone slider values are read at click time, so the
									// report reflects the current slider positions, not those when
									// jTable9 was filled.
									if (StaticHelpFunctions.exportSpeedWarningTableToExcel(popup.button.frame.zoneZeroSlider.getValue(), popup.button.frame.zoneOneSlider.getValue(), popup.button.frame.zoneTwoSlider.getValue(), popup.button.frame.jTable9, f, "Quay approach warnings")) {

										String os = System.getProperty("os.name").toLowerCase();

										// Same OS test as the trip exports; other systems get a
										// dialog asking the user to open the file manually.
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
