package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

/**
 * Column control button for the table whose popup has no column visibility toggles, only a print
 * entry.
 */
class TrafficHistoryAndStatistiscsFrameClosure16 extends ColumnControlButton {

		final TrafficHistoryAndStatistiscsFrame frame;

		TrafficHistoryAndStatistiscsFrameClosure16(TrafficHistoryAndStatistiscsFrame frame, JXTable markTable) {
			super(markTable);
			this.frame = frame;
		}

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
							// Prints hazTable from the frame, not the table passed to the
							// constructor, so the two can differ.
							frame.hazTable.print();
						} catch (PrinterException ex) {
							ex.printStackTrace();
							JOptionPane.showMessageDialog(TrafficHistoryAndStatistiscsFrameClosure16.this,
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
