/*
 * Offers the trip deviations that ServerConnection holds as radio buttons, filtered by vessel type
 * and by the constructor's two flags, and sends the chosen one for the stored trips. setData must
 * run before the frame is shown: it stores the mmsi and trips and rebuilds the heading and
 * buttons. confirm reads the chosen button's name as the reason number and passes the server call
 * to runOnServer. runOnServer runs it on a new thread behind WaitFrame and reloads today's trips
 * when it succeeds.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.TripDeviationEntity;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Registers a deviation on trips: one radio button per deviation the server offers to this vessel
 * type (registry "messagesettings", 1 when not set), and Bekreft sends the chosen one. The shared
 * frame offers every deviation for one trip (the new deviation schema); LongWaitTimeFrame and
 * ReducedCapacityFrame offer only theirs.
 */
public class DeviationTripFrame extends javax.swing.JFrame
{
	private static DeviationTripFrame theInstance;
	
	/**
	 * When true, only deviations marked as long wait are offered. When false, this filter keeps
	 * all of them.
	 */
	private final boolean longWaitOnly;
	/**
	 * When true, only deviations marked as reduced capacity are offered.
	 */
	private final boolean reducedCapacityOnly;
	
	private int mmsi;
	private Vector<TripInformation> trips;
	/**
	 * The buttons of the current choices, rebuilt by each setData and read by confirm.
	 */
	private ArrayList<JRadioButton> rButtons = new ArrayList<JRadioButton>();
	
	private JLabel headingLabel = new JLabel();
	private JPanel reasonPanel = new JPanel();
	private JPanel buttonPanel = new JPanel(new GridLayout(1, 0));
	
	public static DeviationTripFrame getInstance()
	{
		if (theInstance == null)
			theInstance = new DeviationTripFrame("Registrer avvik for tur", false, false);
		
		return theInstance;
	}
	
	protected DeviationTripFrame(String heading, boolean longWaitOnly, boolean reducedCapacityOnly)
	{
		this.longWaitOnly = longWaitOnly;
		this.reducedCapacityOnly = reducedCapacityOnly;
		
		setTitle(heading);
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		headingLabel.setFont(headingLabel.getFont().deriveFont(headingLabel.getFont().getSize() + 12f));
		headingLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		JButton confirmButton = new JButton("Bekreft");
		confirmButton.setFont(confirmButton.getFont().deriveFont(confirmButton.getFont().getSize() + 6f));
		confirmButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				confirm();
			}
		});
		
		JButton cancelButton = new JButton("Avbryt");
		cancelButton.setFont(cancelButton.getFont().deriveFont(cancelButton.getFont().getSize() + 6f));
		cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				TripPanelToday.getInstance().clearSelectedTrips();
				// dispose releases the window, but the instance stays and can be shown again after
				// another setData.
				dispose();
			}
		});
		
		buttonPanel.add(confirmButton);
		buttonPanel.add(cancelButton);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(headingLabel, BorderLayout.NORTH);
		panel.add(new JScrollPane(reasonPanel), BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		StaticFunctions.updateButtonPanel(buttonPanel);
		pack();
	}
	
	/**
	 * The deviations of one trip, registered for this vessel.
	 */
	public void setData(TripInformation trip)
	{
		Vector<TripInformation> til = new Vector<TripInformation>();
		til.add(trip);
		// The mmsi comes from the registry key "vesselmmsi". If its value is not an integer,
		// parseInt throws.
		setData(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
	}
	
	protected void setData(int mmsi, Vector<TripInformation> trips)
	{
		this.mmsi = mmsi;
		this.trips = trips;
		
		int mOption = 1;
		if (Registry.isKeyStoredInRegistry("messagesettings"))
			mOption = Integer.parseInt(Registry.getValueFromRegistry("messagesettings"));
		
		ArrayList<TripDeviationEntity> options = new ArrayList<TripDeviationEntity>();
		for (TripDeviationEntity tde : ServerConnection.getInstance().getTripDeviationMap().values())
		{
			// A deviation is kept only if its vessel-type map has the setting as a key, and it
			// passes each flag that is on. With setting 2, only deviations whose map contains key
			// 2 appear.
			if (tde.getVesselType().containsKey(mOption) && (!longWaitOnly || tde.isLongWait()) && (!reducedCapacityOnly || tde.isReducedCapacity()))
				options.add(tde);
		}
		// Ordered by TripDeviationEntity's own ordering.
		Collections.sort(options);
		
		// HTML so that the title and each trip appear on their own lines.
		StringBuilder sb = new StringBuilder("<html>" + getTitle() + ":");
		for (TripInformation ti : trips)
			sb.append("<br>").append(ti.toStringWithPublicNameAndArrival());
		headingLabel.setText(sb.append("</html>").toString());
		
		// Old buttons are removed first, so confirm never reads choices from an earlier setData.
		rButtons.clear();
		reasonPanel.removeAll();
		reasonPanel.setLayout(new GridLayout(0, StartRouteTrafficVesselClient.COLUMNS));
		// The group allows at most one button to be selected.
		ButtonGroup group = new ButtonGroup();
		for (TripDeviationEntity tde : options)
		{
			final JRadioButton button = new JRadioButton(tde.getMessageInternal());
			// The reason number is kept as the button's name, and confirm parses it back.
			button.setName("" + tde.getReason());
			button.setFont(new Font("Arial", Font.PLAIN, 24));
			button.setForeground(UIManager.getColor("Syvelor.defaultSelectableForeground"));
			// Each button is a fixed share of the screen width. A 1920-pixel screen with 3 columns
			// gives 640 pixels.
			button.setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width / StartRouteTrafficVesselClient.COLUMNS, StaticFunctions.BTN_HEIGHT));
			group.add(button);
			rButtons.add(button);
			reasonPanel.add(button);
		}
		reasonPanel.validate();
		reasonPanel.repaint();
	}
	
	/**
	 * Nothing is sent without a chosen deviation.
	 */
	private void confirm()
	{
		// -1 means nothing is chosen. Because of the button group, at most one button sets it.
		int reason = -1;
		for (JRadioButton b : rButtons)
			if (b.isSelected())
				reason = Integer.parseInt(b.getName());
		
		if (reason == -1)
			return;
		
		// The frame closes before the server call, and the wait frame shows the progress from here
		// on.
		dispose();
		
		// Final copies for the anonymous class. trips_ keeps the vector that is current now.
		final int reason_ = reason;
		final int mmsi_ = mmsi;
		final Vector<TripInformation> trips_ = trips;
		runOnServer(new Callable<Boolean>() 
		{
			public Boolean call() 
			{
				return ServerConnection.getInstance().setTripDeviation(mmsi_, reason_, trips_);
			}
		});
	}
	
	/**
	 * Shows the wait frame and makes the change on its own thread: connects, clears the selection,
	 * makes the change and, when it succeeds, reads today's trips again into the main window. The
	 * outcome stays for five seconds.
	 */
	static void runOnServer(final Callable<Boolean> change)
	{
		final WaitFrame wf = WaitFrame.getInstance();
		// The wait frame is placed at the client's start point and maximized.
		wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
		// Its button stays disabled until there is an outcome.
		wf.enableButton(false);
		wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
		wf.setVisible(true);
		
		Runnable run = new Runnable() 
		{
			public void run() 
			{
				try
				{
					wf.setMessage("Vennligst vent...");
					if (ServerConnection.getInstance().connect())
					{
						// The trip selection is cleared before the change is made.
						TripPanelToday.getInstance().getSelectedTrips().clear();
						if (change.call())
						{
							// The flag records whether re-reading today's trips worked. The main
							// list is then rebuilt from that read.
							StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
							TripPanelToday.getInstance().setReleased(null);
							SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
							ServerConnection.getInstance().disconnect();
							wf.setMessage("Operasjon ferdig");
						}
						else
						{
							System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": The server did not make the change");
							wf.setMessage("Operasjon feilet");
						}
					}
					else
					{
						System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to connect to server");
						wf.setMessage("Operasjon feilet");
					}
					wf.enableButton(true);
					// The outcome stays on screen for five seconds, with the button already
					// enabled, and then the wait frame is disposed.
					Thread.sleep(5000);
					wf.dispose();
				}
				catch (Exception e)
				{
					// On an exception the wait frame stays open, showing the failure with its
					// button enabled.
					e.printStackTrace();
					wf.setMessage("Operasjon feilet");
					wf.enableButton(true);
				}
			}
		};
		// Every call starts a new thread, and the wait frame and main window are driven from that
		// thread.
		new Thread(run).start();
	}
}
