/*
 * Shows an undecorated, always-on-top window where the user picks one reason for cancelling a set
 * of trips, then sends the cancellation to the server on a background thread. The constructor
 * keeps only the server's cancel reasons that match the vessel type stored in the registry, sorts
 * them, and lays them out as a grid of radio buttons whose names hold the numeric reason code.
 * updateRadioButtons keeps exactly one button selected, and confirm reads the code back from the
 * selected button's name. Dragging on a button or turning the wheel over the grid slides it
 * vertically inside jPanel2, clamped to the panel's edges. The isTomorrow flag chooses between
 * today's and tomorrow's server call and the panel that is refreshed afterwards.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.entities.TripCancelEntity;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

public class CancelTripFrame extends javax.swing.JFrame implements MouseMotionListener, MouseListener, MouseWheelListener
{
	/**
	 * Set by mousePressed and cleared by mouseReleased; drag scrolling only moves the grid while
	 * it is true.
	 */
	private boolean				mousePressed	= false;
	private boolean				mouseDragged	= false;
	
	private Point				pointWhenPressed;
	private Point				pointWhenReleased;
	/**
	 * Screen position of the previous drag event. It is reset to null on release, so the first
	 * drag event of a new gesture only records a position and does not move the grid.
	 */
	private Point prevLocation = null;
	
	private Long released = null;
	
	/**
	 * Sent to the server unchanged when the user confirms.
	 */
	private Vector<TripInformation>	tripsToCancel;
	
	/**
	 * One button per entry of cancelOptionList, in the same sorted order; each button's name holds
	 * its reason code as decimal text.
	 */
	private ArrayList<JRadioButton> rButtons			= new ArrayList<JRadioButton>();
	
	/**
	 * Read once when the class loads, while updateRadioButtons reads the background key again each
	 * time it clears the selection.
	 */
	public 	static Color			selectableBackground	= UIManager.getColor("Syvelor.defaultSelectableBackground");
	public 	static Color			selectableForeground	= UIManager.getColor("Syvelor.defaultSelectableForeground");
	
	/**
	 * True routes the cancellation through the tomorrow call and refreshes TripPanelTomorrow;
	 * false uses today's call, which also passes the active trip.
	 */
	private boolean				isTomorrow;
	
	/**
	 * Reasons offered for this vessel type, filled and sorted in the constructor; its size sets
	 * the row count both here and in formComponentResized.
	 */
	ArrayList<TripCancelEntity> cancelOptionList = new ArrayList<TripCancelEntity>();
	
	/**
	 * initComponents must run first, because the rest of the constructor uses tripsPanel and
	 * jPanel2, which it creates.
	 */
	public CancelTripFrame(int mmsi, Vector<TripInformation> tripsToCancel, boolean isTomorrow)
	{
		initComponents();
		
		this.isTomorrow = isTomorrow;
		this.tripsToCancel = tripsToCancel;

		// The vessel-type key defaults to 1 when the registry has no messagesettings entry. A
		// stored value that is not an integer makes parseInt throw, and the frame is not built.
		int mOption = 1;
		if(Registry.isKeyStoredInRegistry("messagesettings"))
			mOption = Integer.parseInt(Registry.getValueFromRegistry("messagesettings"));
		
		HashMap<Integer, TripCancelEntity> tripCancelMap = ServerConnection.getInstance().getTripCancelMap();
		for(TripCancelEntity tce : tripCancelMap.values())
		{
			// A reason is offered only if its vessel-type map contains the chosen key.
			if(tce.getVesselType().containsKey(mOption))
				cancelOptionList.add(tce);
		}
		
		// Sort the cancel options
		Collections.sort(cancelOptionList);
		
		// Each row gets a fifth of jPanel2's current height. formComponentResized recomputes this
		// on first show, once the panels have their real size.
		int h = jPanel2.getHeight() / 5;
		
		// Make a GridLayout
		int columns = StartRouteTrafficVesselClient.COLUMNS;
		// Rows round up. For example, with 7 options and 3 columns, 7 / 3 gives 2, and the
		// remainder of 1 adds a row, so there are 3 rows. An empty list gives 0 rows, which
		// GridLayout accepts as long as the column count is not 0.
		int rest = cancelOptionList.size() % columns;
		int rows = cancelOptionList.size() / columns + (rest > 0 ? 1 : 0);
		
		// Replaces the GroupLayout that initComponents set, so the buttons fill the grid row by
		// row in sorted order.
		tripsPanel.setLayout(new GridLayout(rows, columns));
		int height = cancelOptionList.size() * h;
		// These are provisional bounds; they are replaced below by the grid's preferred height
		// once the buttons have been added.
		tripsPanel.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, height);
		jPanel2.add(tripsPanel);
		
		for (TripCancelEntity tce : cancelOptionList) 
		{
			final JRadioButton button = new JRadioButton();
			button.setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width / columns, StaticFunctions.BTN_HEIGHT));
			// The name carries the reason code so that getSelectedCode can parse it back.
			button.setName("" + tce.getCancelReason());
			button.setText(tce.getCancelTextInternal());
			// The buttons cover the grid and receive the mouse presses, so they also need these
			// listeners for drag scrolling to work when the user presses on a button.
			button.addMouseListener(this);
			button.addMouseMotionListener(this);
			button.setFont(new Font("Arial", Font.PLAIN, 24));
			button.setForeground(selectableForeground);
			button.setBackground(selectableBackground);
			button.setOpaque(true);
			// There is no ButtonGroup. Both a click and the doClick below go through
			// updateRadioButtons, which deselects every other button.
			button.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent evt) 
				{
					updateRadioButtons(button);
				}
			});
			rButtons.add(button);
			tripsPanel.add(button);
		}
		
		// Wheel events over a button bubble up to the nearest ancestor with a wheel listener, so
		// one listener on the grid covers all the buttons.
		tripsPanel.addMouseWheelListener(this);
		
		
		tripsPanel.validate();
		tripsPanel.repaint();

		// After validation, GridLayout reports its row count times the tallest button's preferred
		// height as the height the grid needs.
		int prefHeight = tripsPanel.getPreferredSize().height;
		tripsPanel.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, prefHeight);
		
		// Preselects the first sorted reason, so confirm finds a code whenever at least one reason
		// exists.
		if (!rButtons.isEmpty()) 
			rButtons.get(0).doClick();
	}

	/**
	 * Returns the code parsed from the first selected button's name, or -1 when no button is
	 * selected.
	 */
	private int getSelectedCode() 
	{
		for (JRadioButton b : rButtons) 
			if (b.isSelected()) 
				return Integer.parseInt(b.getName());
		
		return -1;
	}

	/**
	 * Builds the frame: the heading in jPanel3 at the top, jPanel2 in the center where the reason
	 * grid goes, and the confirm and cancel buttons in jPanel6 at the bottom. Resizing the frame
	 * calls formComponentResized.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() 
	{
		tripsPanel = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		jPanel5 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		jLabel2 = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		jPanel6 = new javax.swing.JPanel();
		jButton1 = new javax.swing.JButton();
		jButton2 = new javax.swing.JButton();

		GroupLayout tripsPanelLayout = new GroupLayout(tripsPanel);
		tripsPanel.setLayout(tripsPanelLayout);
		tripsPanelLayout.setHorizontalGroup(
				tripsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 100, Short.MAX_VALUE));
		tripsPanelLayout.setVerticalGroup(
				tripsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 100, Short.MAX_VALUE));

		setTitle("Deaktiver tur");
		setAlwaysOnTop(true);
		setUndecorated(true);
		addComponentListener(new java.awt.event.ComponentAdapter() 
		{
			public void componentResized(java.awt.event.ComponentEvent evt) 
			{
				formComponentResized(evt);
			}
		});

		jPanel1.setBackground(new java.awt.Color(255, 255, 255));
		jPanel1.setOpaque(false);

		jPanel5.setLayout(new java.awt.GridLayout(1, 0));

		jPanel4.setLayout(new java.awt.BorderLayout());

		jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getSize() + 12f));
		jLabel2.setText("Oppgi \u00e5rsak til innstilling av turer");

		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
				jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		jPanel3Layout.setVerticalGroup(
				jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel2)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		jPanel4.add(jPanel3, java.awt.BorderLayout.NORTH);

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 362, Short.MAX_VALUE));
		jPanel2Layout.setVerticalGroup(
				jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE));

		jPanel4.add(jPanel2, java.awt.BorderLayout.CENTER);

		jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getSize() + 6f));
		jButton1.setText("Avbryt");
		jButton1.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jButton1ActionPerformed(evt);
			}
		});

		jButton2.setFont(jButton2.getFont().deriveFont(jButton2.getFont().getSize() + 6f));
		jButton2.setText("Bekreft");
		jButton2.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jButton2ActionPerformed(evt);
			}
		});

		GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
		jPanel6.setLayout(jPanel6Layout);
		jPanel6Layout.setHorizontalGroup(
				jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
						.addGap(0, 181, Short.MAX_VALUE)
						.addComponent(jButton2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton1)
						.addContainerGap()));
		jPanel6Layout.setVerticalGroup(
				jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel6Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap()));

		jPanel4.add(jPanel6, java.awt.BorderLayout.SOUTH);

		jPanel5.add(jPanel4);

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
	{
		confirm();
	}
	
	/**
	 * Does nothing when no reason is selected. Otherwise it closes this frame, shows the shared
	 * WaitFrame with its button disabled, and runs the server work on a new thread so that the
	 * network calls do not block the Swing event thread.
	 */
	private void confirm()
	{
		int code = getSelectedCode();
		if (code == -1)
			return;
		
		dispose();
		
		final int reason = code;
		final WaitFrame wf = WaitFrame.getInstance();
		
		// The wait frame is placed at the stored start position first, so it has a location even
		// if the centering below fails.
		wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
		wf.enableButton(false);
		
		try 
		{
			// getLocationOnScreen throws when the frame is not showing; the catch turns that into
			// a printed warning.
			int x = getLocationOnScreen().x + (getWidth() / 2);
			int y = getLocationOnScreen().y + (getHeight() / 2);
			wf.setLocation(x - (wf.getWidth() / 2), y - (wf.getHeight() / 2));
		} 
		catch (Exception e) 
		{
			System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
		}

		wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
		wf.setVisible(true);
		
		if (!isTomorrow) 
		{
			Runnable run = new Runnable() 
			{
				public void run() 
				{
					// Tracks whether the finally block still owes a disconnect. It is cleared just
					// before the normal disconnect, so the finally block only disconnects when
					// that normal path was not reached.
					boolean connected = false;
					try
					{
						wf.setMessage("Vennligst vent...");
						
						if (ServerConnection.getInstance().connect()) 
						{
							connected = true;
							// The selection is cleared before the server call, so it is gone
							// whether or not the cancellation succeeds.
							TripPanelToday.getInstance().getSelectedTrips().clear();
							
							// Stays null when no trip is active; it is passed to the server
							// together with the trips to cancel.
							RealTimeRouteInformation activeTrip = null;
							if (TripPanelToday.getInstance().getActiveTrip() != null)
								activeTrip = TripPanelToday.getInstance().getActiveTrip();
							
							if (ServerConnection.getInstance().
									deactivateRouteTrafficTrip(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), reason, tripsToCancel, activeTrip)) 
							{
								try 
								{
									// After a successful cancellation the client reloads today's
									// trips and refreshes the list; the value returned by the
									// reload becomes the global connected flag.
									StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
									TripPanelToday.getInstance().setReleased(null);
									SyvelorRouteTrafficVesselClientUI.getInstance(). updateTodaysRouteTrafficList();
																	
									connected = false;
									if (ServerConnection.getInstance().disconnect())
									{
										wf.setMessage("Operasjon ferdig");
										System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Trip cancelled");
									}
									else
									{
										wf.setMessage("Operasjon ferdig");
										System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to disconnect from server");
									}
								}
								catch (Exception e) 
								{
									// A failure while refreshing still shows completion, because
									// the cancellation call itself has already succeeded.
									wf.setMessage("Operasjon ferdig");
								}
							}
							else
							{
								System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to deactivate vessel");
								wf.setMessage("Operasjon feilet");
							}
						} 
						else
						{
							System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to connect to server");
							wf.setMessage("Operasjon feilet");
						}
						
						// The wait frame's button is enabled, and the frame closes by itself after
						// five seconds.
						wf.enableButton(true);
						Thread.sleep(5000);
						
						wf.dispose();
					}
					catch (Exception e) 
					{
						// On an exception, dispose is skipped, so the wait frame stays open with
						// the failure text until the user closes it with its button.
						System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during deacivation");
						e.printStackTrace();
						wf.setMessage("Innstilling feilet");
						wf.enableButton(true);
					}
					finally
					{
						if (connected)
						{
							try
							{
								ServerConnection.getInstance().disconnect();
							}
							catch (Exception e)
							{
								System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to disconnect from server");
							}
						}
					}
				}
			};
			
			Thread t = new Thread(run);
			t.start();
		}
		else 
		{
			// This path makes no connect or disconnect calls of its own; it calls the tomorrow
			// method directly and then refreshes TripPanelTomorrow.
			Runnable run = new Runnable() 
			{
				public void run() 
				{
					try 
					{
						wf.setMessage("Vennligst vent...");
						TripPanelTomorrow.getInstance().getSelectedTrips().clear();
						
						if (ServerConnection.getInstance().
									deactivateRouteTrafficTripsForTomorrow(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")),
										reason, tripsToCancel)) 
						{	
							TripPanelTomorrow.getInstance().update();
							wf.setMessage("Operasjon ferdig");
							System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Trip cancelled for tomorrow");
						}
						else
						{
							System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to deactivate vessel");
							wf.setMessage("Operasjon feilet");
						}
						
						wf.enableButton(true);
						Thread.sleep(5000);
						
						wf.dispose();
					}
					catch (Exception e) 
					{
						System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during deacivation");
						e.printStackTrace();
						wf.setMessage("Innstilling feilet");
						wf.enableButton(true);
					}
				}
			};
			
			Thread t = new Thread(run);
			t.start();
		}
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Clears today's selection, even when the frame was opened for tomorrow, and closes
		// without contacting the server.
		TripPanelToday.getInstance().clearSelectedTrips();
		dispose();
	}
	
	/**
	 * Clears every button, resetting its background, then selects the given button and gives it
	 * the selection color, so exactly one button is highlighted.
	 */
	private void updateRadioButtons(JRadioButton button) 
	{
		for (JRadioButton b : rButtons) 
		{
			b.setSelected(false);
			b.setBackground(UIManager.getColor("Syvelor.defaultSelectableBackground"));
		}
		
		button.setSelected(true);
		button.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
		validate();
		repaint();
	}

	/**
	 * Resizes the grid from jPanel2's height. For example, if jPanel2 is 600 pixels high, h is
	 * 120, so two rows make the grid 240 high and every button 120 high. The event argument is not
	 * read, which is why setVisible can pass null.
	 */
	private void formComponentResized(java.awt.event.ComponentEvent evt) 
	{
		StaticFunctions.updateButtonPanel(jPanel6);
		StaticFunctions.updateTopPanel(jPanel3);
		
		int h = jPanel2.getHeight() / 5;
		
		if( h < 0)
			return;
		
		int columns = StartRouteTrafficVesselClient.COLUMNS;
		int rest = cancelOptionList.size() % columns;
		int rows = cancelOptionList.size() / columns + (rest > 0 ? 1 : 0);
		
		int height = rows * h;
		tripsPanel.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, height);
		
		for (JRadioButton b : rButtons) 
			b.setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width / columns, h));
		
		validate();
		repaint();
	}
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton	jButton1;
	private javax.swing.JButton	jButton2;
	private javax.swing.JLabel	jLabel2;
	private javax.swing.JPanel	jPanel1;
	private javax.swing.JPanel	jPanel2;
	private javax.swing.JPanel	jPanel3;
	private javax.swing.JPanel	jPanel4;
	private javax.swing.JPanel	jPanel5;
	private javax.swing.JPanel	jPanel6;
	private javax.swing.JPanel	tripsPanel;

	// End of variables declaration//GEN-END:variables
	
	private boolean firstRun = true;
	
	/**
	 * On the first show it runs the resize logic before the frame appears, so the grid is sized
	 * from the laid-out panels. Later calls go straight to the superclass.
	 */
	public void setVisible(boolean b)
	{
		if (b && firstRun)
		{
			firstRun = false;
			formComponentResized(null);
		}
		
		super.setVisible(b);
	}

	@Override
	public void mouseDragged(MouseEvent e) 
	{
		tripsPanelDragged(e);
		
		mouseDragged = true;
	}

	@Override
	public void mouseMoved(MouseEvent e) {   }

	@Override
	public void mouseClicked(MouseEvent e) { }

	@Override
	public void mousePressed(MouseEvent e) 
	{
		mousePressed = true;
		// Marks the start of a drag gesture.
		pointWhenPressed = tripsPanel.getLocation();
	}
	
	@Override
	public void mouseReleased(MouseEvent evt) 
	{
		// Ends the gesture: clearing prevLocation makes the next drag start fresh instead of
		// jumping by the distance moved between gestures.
		released = System.currentTimeMillis();
		mousePressed = false;
		prevLocation = null;
		pointWhenReleased = tripsPanel.getLocation();
		
		if (mouseDragged) 
		{
			mouseDragged = false;	
		}
	}
	@Override
	public void mouseEntered(MouseEvent e) {   }

	@Override
	public void mouseExited(MouseEvent e) {    }

	/**
	 * Moves the grid by the vertical screen distance since the previous drag event, clamped
	 * between 0 (grid top at jPanel2's top) and jPanel2's height minus the grid's height (bottom
	 * edges aligned). For example, with jPanel2 500 high and the grid 800 high, the limits are 0
	 * and -300; from y = -250, an upward drag of 100 (delta -100) gives -350, which is clamped to
	 * -300.
	 */
	private void tripsPanelDragged(MouseEvent evt) 
	{
		if (mousePressed)
		{
			if(prevLocation != null)
			{

				int prevYOnScreen = prevLocation.y;
				int currentYOnScreen = evt.getLocationOnScreen().y;

				// When the grid fits inside jPanel2 there is nothing to scroll, and the position
				// is left unchanged.
				if(jPanel2.getHeight() >= tripsPanel.getHeight())
					return;

				int delta = currentYOnScreen - prevYOnScreen;

				int currentPanelY = tripsPanel.getLocation().y;
				int newPanelY = currentPanelY + delta;

				int upperLimit = 0;
				int lowerLimit = jPanel2.getHeight() - tripsPanel.getHeight();

				if(newPanelY > upperLimit)
					newPanelY = upperLimit;
				if(newPanelY < lowerLimit)
					newPanelY =lowerLimit;

				tripsPanel.setLocation(new Point(2, newPanelY));

				tripsPanel.validate();
				tripsPanel.repaint();
			}

			// Recorded on every drag event while the mouse is pressed, so the next event measures
			// only its own step.
			prevLocation = evt.getLocationOnScreen();
		}
	}

	/**
	 * Each wheel unit moves the grid 10 pixels, and positive units move it up. For example, 3
	 * units shift it 30 pixels up, within the same limits as dragging. Nothing happens when the
	 * grid fits inside jPanel2.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) 
	{
		if(tripsPanel.getHeight() <= jPanel2.getHeight())
			return;

		int scrollAmount = e.getUnitsToScroll() * 10;
		Point currentLocation = tripsPanel.getLocation();
		
		int newY = currentLocation.y - scrollAmount;
		
		int upperLimit = 0;
		int lowerLimit = jPanel2.getHeight() - tripsPanel.getHeight();

		if(newY > upperLimit)
			newY = upperLimit;
		if(newY < lowerLimit)
			newY =lowerLimit;

		tripsPanel.setLocation(new Point(2, newY));
		tripsPanel.revalidate();
		tripsPanel.repaint();
	}
}
