package no.callalia.syvelor.routetraffic.vesselclient;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.LayerUI;

/**
 * This form dynamically updates all its elements.
 */

public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener
{	
    private final Vector<TripInformation> tripList = new Vector<>();
    
    /*
     * Trips queued by other vessels, keyed by vessel MMSI.
     */
    private final HashMap<Integer, Vector<TripInformation>> tripListOther = new HashMap<>();
    
    private final HashMap<String, String> bufferedList = new HashMap<>();
    
    private int y = 0;
    private final Border b = BorderFactory.createEmptyBorder((int)scale, (int)scale, (int)scale, (int)scale);
    private final Border bSelect = BorderFactory.createEmptyBorder((int)scale, (int)scale, (int)scale, (int)scale);

	/**
	 * Re-applies the current look and feel to these buttons, for example after UIManager colours
	 * change.
	 */
	public void updateButtonUIs()
	{
		optionsButton.updateUI();
		signOnButton.updateUI();
		cancelTripButton.updateUI();
		filterButton.updateUI();
		tripTemplateButton.updateUI();
		tripDevButton.updateUI();
		longWaitButton.updateUI();
		reduceCapacityButton.updateUI();
		adrButton.updateUI();
		signOnOffButton.updateUI();
		createJourneyButton.updateUI();
		infoButton.updateUI();
	}

    /**
     * Null means this vessel's own trips are shown. Otherwise it holds the MMSI of another vessel
     * from tripListOther.
     */
    private Integer selectedVessel = null;
    private JButton adrButton;
    private JPanel awayPanel;
    private JPanel backgroundPanel;
    private JButton cancelTomorrowButton;
    private JButton cancelTripButton;
    private JButton createJourneyButton;
    private JButton createTripTemplateButton;
    private JButton deleteTemplateButton;
    private JButton deviationMessageButton;
    private JPanel dynamicButtonPanel;
    private JButton editTripButton;
    private JButton filterButton;
    private JFrame filterFrame;
    private JPanel filterPanel;
    private JButton gateStateButton;
    private JButton infoButton;
    private JButton jButton10;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JButton jButton39;
    private JButton jButton40;
    private JButton jButton41;
    private JButton jButton42;
    private JButton jButton43;
    private JButton jButton44;
    private JButton jButton45;
    private JButton jButton46;
    private JButton jButton47;
    private JButton jButton48;
    private JButton jButton49;
    private JButton jButton5;
    private JButton jButton50;
    private JButton jButton51;
    private JButton jButton52;
    private JButton jButton53;
    private JButton jButton54;
    private JButton jButton55;
    private JButton jButton56;
    private JButton jButton57;
    private JButton jButton6;
    private JButton jButton62;
    private JButton jButton63;
    private JButton jButton64;
    private JButton jButton65;
    private JButton jButton66;
    private JButton jButton67;
    private JButton jButton7;
    private JButton jButton74;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JList jList1;
    private JList jList2;
    private JList jList3;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel30;
    private JPanel jPanel31;
    private JPanel jPanel32;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane5;
    private JTextField jTextField1;
    private JLabel lastPaxLabel;
    private JButton longWaitButton;
    private JButton mainVesselButton;
    private JFrame malFrame;
    private JFrame malNameFrame;
    private JButton optionTomorrowButton;
    private JButton optionsButton;
    private JButton reduceCapacityButton;
    private JButton revokeTomorrowButton;
    private JPanel servicePanel;
    private JButton signOnButton;
    private JButton signOnOffButton;
    private JLabel timeLabel;
    private JPanel todaysPanel;
    private JPanel tomorrowPanel;
    private JButton tripDevButton;
    private JPanel tripPanel;
    private JTabbedPane tripTabbedPane;
    private JButton tripTemplateButton;
    private JButton updateTomorrowTripsButton;
    private JButton userButton;

    private boolean isVesselActive;
    /**
     * Whether this vessel has trips among the queued trips.
     */
    private boolean isVesselInQueuedTrips=false;
    
    
	/**
	 * Rebuilds the row of vessel buttons from tripListOther and refills today's trip list for the
	 * selected vessel.
	 */
	private void updateTodaysPanel ()
	{
		// A missing "remotecontrol" key means the vessel buttons are not rebuilt.
		boolean controlEnabled = false;
		if (Registry.isKeyStoredInRegistry("remotecontrol"))
		{
			controlEnabled = Boolean.parseBoolean(Registry.getValueFromRegistry("remotecontrol"));
		}
		if (controlEnabled)
		{
			// Remove every vessel button except the first component
			for (int i=jPanel31.getComponentCount()-1;i>=1;--i)
			{
				jPanel31.remove(i);
			}
			if (!tripListOther.isEmpty())
			{
				for (final Integer i : tripListOther.keySet())
				{
					// The label comes from the first queued trip, so each vector in tripListOther
					// must be non-empty. An empty vector would throw here.
					final JButton button = new JButton(tripListOther.get(i).get(0).getQueuedByName());
					button.setFocusable(false);
					button.setForeground(UIManager.getColor("Syvelor.foreground"));
					// A button is highlighted only if its MMSI equals the current selection; all
					// others get the plain border and the default background.
					if (selectedVessel != null)
					{
						if (selectedVessel.equals(i))
						{
							button.setBorder(bSelect);
							button.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
						}
						else
						{
							button.setBorder(b);
							button.setBackground(null);
						}
					}
					else
					{
						button.setBorder(b);
						button.setBackground(null);
					}
					
					button.addActionListener(new ActionListener()
					{
						@Override
						public void actionPerformed(final ActionEvent e)
						{
							Integer mmsi_ = i;
							// Clicking the button for this vessel's own MMSI maps to null, the
							// same value selectedVessel holds while this vessel's own trips are
							// shown. parseInt throws if "vesselmmsi" is missing or not numeric.
							if (mmsi_ == Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")))
							{
								mmsi_ = null;
							}
							// A final copy is needed so the inner listener below can capture the
							// resolved value.
							final Integer mmsi = mmsi_;
							// Clicking the vessel that is already selected does nothing, so no
							// confirmation is shown for it.
							if (selectedVessel == null || ! selectedVessel.equals(mmsi))
							{
								// The selection and the list refresh are deferred to this
								// listener, which runs only after the user confirms the override
								// in ConfirmationFrame.
								final ActionListener listener = new ActionListener()
								{
									@Override
									public void actionPerformed(ActionEvent e)
									{
										selectedVessel = mmsi;
										boolean showTomorrow = false;
										if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
										{
											showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
										}
										if (showTomorrow)
										{
											// Tomorrow's tab is disabled while another vessel is
											// selected, so the view moves to today's tab first to
											// avoid leaving a disabled tab selected.
											if (tripTabbedPane.getSelectedIndex() == 1)
											{
												tripTabbedPane.setSelectedIndex(0);
											}
											tripTabbedPane.setEnabledAt(1, false);
										}
										
										// Every component in jPanel31 is cast to JButton, so the
										// panel must hold only buttons, including the first
										// component that is kept during rebuilds.
										for (int i=0;i<jPanel31.getComponentCount();++i)
										{
											((JButton)jPanel31.getComponent(i)).setBackground(null);
											((JButton)jPanel31.getComponent(i)).setBorder(b);
										}
										button.setBorder(bSelect);
										button.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
										// Selections are cleared without a refresh because
										// fillUpList on the next line repaints the list anyway.
										TripPanelToday.getInstance().clearSelectedTripsWithoutRefresh();
										TripPanelToday.getInstance().fillUpList(tripList,bufferedList,isVesselInQueuedTrips, tripListOther, mmsi);
										updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
									}
								};
								final String text = "<html><body><h1><center>Overstyring</center></h1>" +
										        "<h3>Du er i ferd med å overstyre turer for et annet fartøy. Vennligst bekreft.</h3></body></html>";
								ConfirmationFrame.getInstance().setLocation((int)StartRouteTrafficVesselClient.x, (int)StartRouteTrafficVesselClient.y);
								ConfirmationFrame.getInstance().setContext(text, null, listener);
								ConfirmationFrame.getInstance().setVisible(true);
				            }
						}
					});
					
					// Each vessel button's font is 12 points larger than the default.
					button.setFont(button.getFont().deriveFont(button.getFont().getSize()+12f));
					jPanel31.add(button);
				}
			}
			// After adding and removing children, validate() recomputes the layout and repaint()
			// redraws the panel.
			jPanel31.validate();
			jPanel31.repaint();
			// With no other vessels queued, the selection falls back to this vessel and tomorrow's
			// tab is enabled again if that setting is on.
			if (tripListOther.isEmpty())
			{
				selectedVessel = null;
				mainVesselButton.setBorder(bSelect);
				mainVesselButton.setBackground(null);
				mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
				
				boolean showTomorrow = false;
				if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
				{
					showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
				}
				if (showTomorrow)
				{
					if (!tripTabbedPane.isEnabledAt(1))
					{
						tripTabbedPane.setEnabledAt(1, true);
					}
				}
			}
			else
			{
				if (selectedVessel != null)
				{
					// If the selected vessel no longer has queued trips, the view falls back to
					// this vessel's own trips.
					if (!tripListOther.containsKey(selectedVessel))
					{
						selectedVessel = null;
						boolean showTomorrow = false;
						if (Registry.isKeyStoredInRegistry("showtripsfortomorrow"))
						{
							showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));
						}
						if (showTomorrow)
						{
							if (!tripTabbedPane.isEnabledAt(1))
							{
								tripTabbedPane.setEnabledAt(1, true);
							}
						}
					}
				}
			}
			// The main vessel button is highlighted only while other vessels exist and this
			// vessel's own trips are shown.
			if (!tripListOther.isEmpty() && selectedVessel == null)
			{
				mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
			}
		}
		// This runs whether or not remote control is enabled. A null selectedVessel shows this
		// vessel's own trips.
		TripPanelToday.getInstance().fillUpList(tripList,bufferedList,isVesselInQueuedTrips, tripListOther, selectedVessel);
	}
	

	
	/**
	 * Paints a label in the top-right corner of the tabbed pane without adding the label to the
	 * component tree.
	 */
	class TopRightCornerLabelLayerUI extends LayerUI<JComponent> 
	{
		private JLabel l;
		/**
		 * Used as the container that SwingUtilities.paintComponent requires, so the label can be
		 * painted without a real parent.
		 */
		private JPanel rubberStamp;
		private JTabbedPane pane;
		
		public TopRightCornerLabelLayerUI(JTabbedPane pane, JLabel label) 
		{
			super();
			this.pane = pane;
			this.l = label;
			rubberStamp = new JPanel();
		}
		@Override
		public void paint(Graphics g, JComponent c) 
		{
			super.paint(g, c);
			Dimension d = l.getPreferredSize();
			// Vertically centres the label on the first tab. For example, a tab 40 px high and a
			// label 16 px high give y = 20 - 8 = 12.
			int height = (pane.getBoundsAt(0).height)/2 - d.height/2;
			// Leaves a 5 px margin between the label and the right edge.
			int x = (c.getWidth() - d.width - 5);
			SwingUtilities.paintComponent(g, l, rubberStamp, x, height, d.width, d.height);
		}
	}
}
