/*
 * Builds a separate window for each trip. The constructor turns the trip into a single HTML label,
 * with a heading and one bullet per flag, message or deviation that applies, and packs the window
 * to fit that label. Close disposes the window rather than hiding it, so nothing is reused between
 * trips.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import no.callalia.syvelor.client.v2.entities.TripInformation;

/**
 * Shows what is registered on a trip, as the info button of its row promises: long wait, reduced
 * capacity, external cancellation, self-created, the messages to passengers and the deviations.
 */
public class MessageFrame extends javax.swing.JFrame
{
	public MessageFrame(TripInformation ti)
	{
		setTitle("Turinformasjon");
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		// Only lines that apply are added, so a trip with no flags, messages or deviations shows
		// its heading over an empty list.
		StringBuilder sb = new StringBuilder("<html><h1>" + ti.toStringWithPublicNameAndArrival() + "</h1><ul>");
		if (ti.isLongWait())
			sb.append("<li>Lang ventetid: ").append(ti.getLongWaitReason()).append("</li>");
		if (ti.isReducedCapacity())
			sb.append("<li>Redusert kapasitet").append(ti.getReducedCapacityReason() == null ? "" : ": " + ti.getReducedCapacityReason()).append("</li>");
		if (ti.isExternalCancel())
			sb.append("<li>Innstilt av trafikkleder</li>");
		if (ti.isSelfCreated())
			sb.append("<li>Opprettet om bord</li>");
		for (String message : ti.getExternalMessages())
			sb.append("<li>").append(message).append("</li>");
		// Each deviation shows as "code: value", in the order the map's keys iterate. Nothing is
		// escaped, so HTML inside messages or codes is rendered.
		for (String code : ti.getDevCodeMap().keySet())
			sb.append("<li>").append(code).append(": ").append(ti.getDevCodeMap().get(code)).append("</li>");
		sb.append("</ul></html>");
		
		JLabel textLabel = new JLabel(sb.toString());
		textLabel.setFont(new Font("Arial", Font.PLAIN, 24));
		textLabel.setVerticalAlignment(SwingConstants.TOP);
		
		JButton closeButton = new JButton("Lukk");
		closeButton.setFont(closeButton.getFont().deriveFont(closeButton.getFont().getSize() + 6f));
		closeButton.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				dispose();
			}
		});
		
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(closeButton, BorderLayout.CENTER);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(textLabel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		StaticFunctions.updateButtonPanel(buttonPanel);
		pack();
	}
}
