package no.syvelor.portplan;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.resources.svg.transcoded.Refresh;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.action.AbstractActionExt;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.ColumnControlPopup;

/**
 * The Class PortPlannerColumnControlButton.
 *
 */
class PortPlannerColumnControlButton extends ColumnControlButton {


	/** The frame. */
	final PortPlannerFrame frame;

	/**
	 * Instantiates a new port planner column control button.
	 *
	 * @param frame the frame
	 * @param table the table
	 */
	PortPlannerColumnControlButton(PortPlannerFrame frame, JXTable table) {
		super(table);
		this.frame = frame;
	}

	/* (non-Javadoc)
	 * @see org.jdesktop.swingx.table.ColumnControlButton#createColumnControlPopup()
	 */
	protected ColumnControlPopup createColumnControlPopup() {
		return new NFColumnControlPopup();
	}

	/**
	 * The Class NFColumnControlPopup.
	 *
	 */
	class NFColumnControlPopup extends ColumnControlButton.DefaultColumnControlPopup {

		/**
		 * Instantiates a new nF column control popup.
		 */
		NFColumnControlPopup() {
			super();
		}

		/* (non-Javadoc)
		 * @see org.jdesktop.swingx.table.ColumnControlButton.DefaultColumnControlPopup#addVisibilityActionItems(java.util.List)
		 */
		public void addVisibilityActionItems(List<? extends AbstractActionExt> actions) {
			// Builds the column menu, with extra entries added after the last column.
			for (int i = 0; i < actions.size(); i++) {
				AbstractActionExt action = actions.get(i);
				JCheckBoxMenuItem chk = new JCheckBoxMenuItem(action);
				// the first two columns are always visible and left out of the menu
				if (i == 0 || i == 1) {
					chk.setEnabled(false);
					chk.setSelected(true);
				} else {
					chk.setSelected(action.isSelected());
				}
				chk.addItemListener(action); // this registers the action as listener for ui change
				// Only columns from the third onward get a menu entry.
				if (!(i == 0 || i == 1)) {
					super.addItem(chk);
				}
				// Extras are added only on the last iteration, so an empty action list produces no
				// Refresh or rejected-calls entries.
				if (i == actions.size() - 1) {
					final Refresh refresh = new Refresh();
					refresh.setDimension(new Dimension(ServerConnection.DEFAULT_FONT_HEIGHT, ServerConnection.DEFAULT_FONT_HEIGHT));

					JMenuItem print = new JMenuItem("Refresh", refresh);
					print.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							ServerConnection.getInstance().fireSingleSSNCallUpdate();
						}
					});

					final JCheckBoxMenuItem viewRejected = new JCheckBoxMenuItem("View rejected calls");
					viewRejected.setSelected(false);
					viewRejected.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							// The flag is set before updateSSNTable runs so that the table rebuild
							// sees the new choice.
							frame.viewRejectedCalls = viewRejected.isSelected();
							frame.updateSSNTable();
						}
					});

					addSeparator();
					addItem(print);
					addItem(viewRejected);
				}
			}
		}
	}
}
