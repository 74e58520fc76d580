/*
 * Builds one shared options window on the first getInstance call. It has a column of status lines
 * above a row of six buttons: the build version, then three lines fed from messages the Consumer
 * has retained. Each update method reads its retained message again and overwrites its label only
 * when one exists, so the "ingen melding" placeholders stay until the first message arrives. The
 * constructor runs all three so that messages received before the window existed appear at once.
 * The weather, fuel and oil buttons hide this window before opening their own shared window.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.belvera.mqtt.entities.InternalSilenceDPI;
import com.belvera.mqtt.entities.InternalSilencePA;
import com.belvera.mqtt.entities.OperatingMode;

/**
 * The options window: ends or restarts the client, and shows what the vehicle network last said
 * about silenced announcements (PA), the passenger displays (DPI) and the vessel's operating mode.
 */
public class ExitSystemFrame extends javax.swing.JFrame
{
	private static ExitSystemFrame theInstance;
	
	/**
	 * Shows hours and minutes only, so the silence times carry no date. The one formatter is
	 * shared by the update methods, and SimpleDateFormat is not thread-safe.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	
	private JLabel silencePALabel = new JLabel("H\u00f8yttaler: ingen melding");
	private JLabel silenceDPILabel = new JLabel("Skjermer: ingen melding");
	private JLabel operatingModeLabel = new JLabel("Driftsmodus: ingen melding");
	
	public static ExitSystemFrame getInstance()
	{
		if (theInstance == null)
			theInstance = new ExitSystemFrame();
		
		return theInstance;
	}
	
	public ExitSystemFrame()
	{
		setTitle("Valg");
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		Font font = new Font("Arial", Font.PLAIN, 24);
		// Zero rows and one column, so each added label becomes a new full-width row.
		JPanel statePanel = new JPanel(new GridLayout(0, 1));
		statePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel versionLabel = new JLabel("Versjon " + StartRouteTrafficVesselClient.BUILD_VERSION);
		for (JLabel l : new JLabel[] { versionLabel, silencePALabel, silenceDPILabel, operatingModeLabel })
		{
			l.setFont(font);
			statePanel.add(l);
		}
		
		JButton exitButton = new JButton("Avslutt");
		exitButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// WebView is shut down only if it was ever created, so exiting does not build one
				// just to close it. The JVM then ends with status 0.
				if (WebView.hasInstance())
					WebView.getInstance().shutDown();
				System.exit(0);
			}
		});
		
		JButton restartButton = new JButton("Start p\u00e5 nytt");
		restartButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				try 
				{
					// A failed restart is only printed; the window stays open and the client keeps
					// running.
					StaticFunctions.restartApplication(0L);
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		});
		
		JButton closeButton = new JButton("Lukk");
		closeButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				setVisible(false);
			}
		});
		
		JButton weatherButton = new JButton("V\u00e6r");
		weatherButton.addActionListener(evt -> {
			setVisible(false);
			AvailableWeatherStationsFrame.getInstance().setVisible(true);
		});
		JButton fuelButton = new JButton("Drivstoff");
		fuelButton.addActionListener(evt -> {
			setVisible(false);
			BunkeringFuelFrame.getInstance().setVisible(true);
		});
		JButton oilButton = new JButton("Sm\u00f8reolje");
		oilButton.addActionListener(evt -> {
			setVisible(false);
			BunkeringLubricatingOilFrame.getInstance().setVisible(true);
		});
		
		// One row with as many columns as there are buttons, so all six share the width equally.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 0));
		for (JButton b : new JButton[] { weatherButton, fuelButton, oilButton, exitButton, restartButton, closeButton })
		{
			b.setFont(font);
			buttonPanel.add(b);
		}
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(statePanel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		// Runs before pack, so its changes to the button panel are already in place when pack
		// sizes the window.
		StaticFunctions.updateButtonPanel(buttonPanel);
		pack();
		
		updateSilencePA();
		updateSilenceDPI();
		updateOperatingMode();
	}
	
	public void updateSilencePA()
	{
		// Null until this message has arrived, and then the label keeps its current text. getFrom
		// and getTo are epoch milliseconds; for example, a silence from 14:05 to 14:35 shows as
		// "Høyttaler dempet 14:05 - 14:35".
		InternalSilencePA spa = Consumer.getInstance().getRetainedSilencePA();
		if (spa != null)
			silencePALabel.setText("H\u00f8yttaler dempet " + sdf.format(new Date(spa.getFrom())) + " - " + sdf.format(new Date(spa.getTo())));
	}
	
	public void updateSilenceDPI()
	{
		InternalSilenceDPI sdpi = Consumer.getInstance().getRetainedSilenceDPI();
		// isEnableDpi picks "på" or "av", and the time is when that state took effect, for example
		// "Skjermer av fra 22:00".
		if (sdpi != null)
			silenceDPILabel.setText("Skjermer " + (sdpi.isEnableDpi() ? "p\u00e5" : "av") + " fra " + sdf.format(new Date(sdpi.getAtDateTime())));
	}
	
	public void updateOperatingMode()
	{
		OperatingMode om = Consumer.getInstance().getRetainedOperatingMode();
		// Shows the mode exactly as getOperatingMode returns it, with no mapping to other text.
		if (om != null)
			operatingModeLabel.setText("Driftsmodus: " + om.getOperatingMode());
	}
}
