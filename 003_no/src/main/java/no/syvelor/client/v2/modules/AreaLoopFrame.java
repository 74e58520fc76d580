/*
 * Swing window that starts and stops an automatic cycle through the vessels of one area. The
 * constructor builds the widgets, centres the window on the main window and loads
 * ServerConnection.AREA_LIST into the first combo box. Start turns the chosen interval label into
 * milliseconds and creates an AreaSpinThread, whose constructor launches its own thread. Stop
 * clears that thread's should_spin flag, and Close only hides the window. The Start and Stop
 * buttons are toggled so that exactly one of them is enabled at a time.
 */
package no.syvelor.client.v2.modules;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.swingx.JXHeader;

public class AreaLoopFrame extends JFrame {
	/**
	 * The main window, fetched once when the frame is created; it is the reference for centring
	 * and is handed to each new AreaSpinThread.
	 */
	private SyvelorV2 parent = SyvelorV2.getInstance();
	/**
	 * The most recently started cycle; it is null until the first Start, and until then Stop does
	 * nothing. Each Start replaces it.
	 */
	private AreaSpinThread ast;
	private JPanel backgroundPanel;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JSeparator jSeparator1;
	private JXHeader jXHeader1;

	public AreaLoopFrame() {
		initComponents();
		// Centring relies on the size set by pack() at the end of initComponents, so it must come
		// after that call.
		this.setLocationRelativeTo(parent);
		// Needs jComboBox1, which exists only once initComponents has run.
		fillUpAreas();
		StaticHelpFunctions.setDefaultFrameImages(this);
	}
	// GEN-BEGIN:initComponents
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		jPanel2 = new JPanel();
		jSeparator1 = new JSeparator();
		jPanel3 = new JPanel();
		jXHeader1 = new JXHeader();
		backgroundPanel = new JPanel();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jComboBox1 = new JComboBox<>();
		jComboBox2 = new JComboBox<>();

		jPanel2.setLayout(new BorderLayout());

		jPanel2.add(jSeparator1, BorderLayout.SOUTH);

		jXHeader1
				.setDescription("When this service is enabled, Syvelor will select one by one all vessels in selected area based on a fixed time interval.");
		jXHeader1.setIcon(new ImageIcon(getClass().getResource(
				"/images/ribbonbar/rotate.png")));
		jXHeader1.setPreferredSize(new Dimension(160, 55));
		jXHeader1.setTitle("Enable automatic selection of vessels");
		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(
				GroupLayout.LEADING).add(jXHeader1, GroupLayout.DEFAULT_SIZE,
				539, Short.MAX_VALUE));
		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(
				GroupLayout.LEADING).add(jXHeader1, GroupLayout.DEFAULT_SIZE, 91,
				Short.MAX_VALUE));

		jPanel2.add(jPanel3, BorderLayout.NORTH);

		setTitle("Switch Vessels");
		backgroundPanel.setBorder(BorderFactory
				.createLineBorder(new Color(102, 102, 102)));
		backgroundPanel.setLayout(new BorderLayout());

		jLabel1.setText("Choose Area:");

		jLabel2.setText("Interval:");

		jButton1.setText("Start");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jButton2.setText("Stop");
		// Stop is disabled until a cycle has been started.
		jButton2.setEnabled(false);
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		jButton3.setText("Close");
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		// These labels must match the strings tested in jButton1ActionPerformed exactly; a label
		// with no match would yield an interval of 0 ms.
		jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "10 sec",
				"30 sec", "1 min", "2 min", "5 min", "10 min" }));

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPanel1Layout
								.createSequentialGroup()
								.addContainerGap()
								.add(jPanel1Layout
										.createParallelGroup(GroupLayout.LEADING)
										.add(GroupLayout.TRAILING,
												jPanel1Layout
														.createSequentialGroup()
														.add(jButton1)
														.addPreferredGap(
																LayoutStyle.RELATED)
														.add(jButton2)
														.addPreferredGap(
																LayoutStyle.RELATED)
														.add(jButton3))
										.add(jLabel2, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(jComboBox2,
												0,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(GroupLayout.TRAILING, jComboBox1,
												0,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(jLabel1,
												GroupLayout.DEFAULT_SIZE, 519,
												Short.MAX_VALUE))
								.addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.LEADING).add(
				jPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(jLabel1)
						.add(9, 9, 9)
						.add(jComboBox1, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel2)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(jComboBox2, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.BASELINE)
								.add(jButton1).add(jButton2).add(jButton3))
						.addContainerGap()));

		backgroundPanel.add(jPanel1, BorderLayout.CENTER);

		this.getContentPane().add(jPanel2, BorderLayout.NORTH);

		this.getContentPane().add(backgroundPanel, BorderLayout.CENTER);

		this.pack();
	}// </editor-fold>
	// GEN-END:initComponents

	private void jButton3ActionPerformed(ActionEvent evt) {
		// Hides without disposing, so the same frame can be shown again; a running cycle is not
		// stopped here and continues until Stop.
		this.setVisible(false);
	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		// Stop only sets the flag; the thread sees it at its next check, which may come after it
		// finishes a sleep of up to one interval.
		if (ast != null) {
			ast.should_spin = false;
			jButton1.setEnabled(true);
			jButton2.setEnabled(false);
		}
	}

	/**
	 * Fills the area combo box with the areas known by the server connection.
	 */
	public void fillUpAreas() {
		// Clearing first means repeated calls rebuild the list rather than append to it; an empty
		// AREA_LIST leaves the box empty, and Start then does nothing.
		jComboBox1.removeAllItems();
		for (int i = 0; i < ServerConnection.AREA_LIST.size(); i++) {
			jComboBox1.addItem(ServerConnection.AREA_LIST.get(i));
		}
	}

	/**
	 * Starts cycling through the vessels in the selected area using the
	 * selected interval.
	 */

	private void jButton1ActionPerformed(ActionEvent evt) {

		String interval = jComboBox2.getSelectedItem().toString();
		// Stays 0 if the selected label matches none of the cases below.
		long interval_value = 0;

		if (interval.equals("10 sec")) {
			interval_value = 10000;
		}

		if (interval.equals("30 sec")) {
			interval_value = 30000;
		}

		if (interval.equals("1 min")) {
			interval_value = 60000;
		}

		// Each label maps to milliseconds; for example "2 min" gives 60000 * 2 = 120000.
		if (interval.equals("2 min")) {
			interval_value = 60000 * 2;
		}

		if (interval.equals("5 min")) {
			interval_value = 60000 * 5;
		}

		if (interval.equals("10 min")) {
			interval_value = 60000 * 10;
		}

		// instanceof is false for null, so with no areas loaded nothing starts and the buttons
		// stay as they are.
		if (jComboBox1.getSelectedItem() instanceof AreaEntity) {
			AreaEntity loc = (AreaEntity) jComboBox1.getSelectedItem();
			// Start is disabled before the thread is created, so this frame cannot launch a second
			// cycle while one is running.
			jButton1.setEnabled(false);
			jButton2.setEnabled(true);

			// Creating the AreaSpinThread starts it immediately; no separate start call is needed.
			ast = new AreaSpinThread(parent, interval_value, loc);
			if (SyvelorV2.FULLSCREEN) {
				parent.vesselInformationFullscreenFrame.pack();
				parent.vesselInformationFullscreenFrame.setVisible(true);
			}
		}
	}
}
