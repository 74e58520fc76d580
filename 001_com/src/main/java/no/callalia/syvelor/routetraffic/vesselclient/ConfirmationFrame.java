/*
 * Full-screen confirmation prompt. setContext sets the text, the icon and the action for Bekreft.
 * Either button disposes the window, and only Bekreft runs the stored listener afterwards.
 * getInstance shares one instance, but the constructor is public.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Asks the user to confirm an action. setContext gives the text (HTML), an optional icon and what
 * Bekreft does; Avbryt closes the window and does nothing.
 */
public class ConfirmationFrame extends javax.swing.JFrame
{
	private static ConfirmationFrame theInstance;
	
	private JLabel textLabel = new JLabel();
	private JPanel buttonPanel = new JPanel(new GridLayout(1, 0));
	/**
	 * Replaced on every setContext call; when it is null, Bekreft only closes the window.
	 */
	private ActionListener listener;
	
	public static ConfirmationFrame getInstance()
	{
		if (theInstance == null)
			theInstance = new ConfirmationFrame();
		
		return theInstance;
	}
	
	public ConfirmationFrame()
	{
		setTitle("Bekreft");
		setAlwaysOnTop(true);
		setUndecorated(true);
		// Undecorated, maximized and always on top, so the prompt covers the screen until a button
		// is pressed.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		
		textLabel.setFont(new Font("Arial", Font.PLAIN, 24));
		textLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		JButton confirmButton = new JButton("Bekreft");
		confirmButton.setFont(confirmButton.getFont().deriveFont(confirmButton.getFont().getSize() + 6f));
		confirmButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// The window closes before the action runs, so it cannot be confirmed twice.
				dispose();
				// A context without an action makes Bekreft behave like Avbryt.
				if (listener != null)
					listener.actionPerformed(evt);
			}
		});
		
		JButton cancelButton = new JButton("Avbryt");
		cancelButton.setFont(cancelButton.getFont().deriveFont(cancelButton.getFont().getSize() + 6f));
		cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				dispose();
			}
		});
		
		buttonPanel.add(confirmButton);
		buttonPanel.add(cancelButton);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(textLabel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		pack();
	}
	
	/**
	 * Must run before the window is shown. The text is shown by a JLabel, so HTML text is
	 * rendered, and a null icon shows the text alone.
	 */
	public void setContext(String text, Icon icon, ActionListener listener)
	{
		this.listener = listener;
		textLabel.setText(text);
		textLabel.setIcon(icon);
		// Runs after the text is set, for each new context.
		StaticFunctions.updateButtonPanel(buttonPanel);
	}
}
