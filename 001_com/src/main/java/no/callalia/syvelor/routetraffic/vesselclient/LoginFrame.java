/*
 * One shared login window with user name and password fields, a message line, and login and cancel
 * buttons. Pressing Enter in the password field and pressing the login button both run logIn,
 * which asks ServerConnection to check the credentials. On success the window clears the password,
 * hides, and tells the main window to show the current user. On failure it stays open and shows an
 * error line. Cancel only hides the window, leaving any typed text in place.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

/**
 * Signs the user on board in with user name and password. The server checks them; the main
 * window then shows the user's name beside the vessel's.
 */
public class LoginFrame extends javax.swing.JFrame
{
	private static LoginFrame theInstance;
	
	private JTextField userNameField = new JTextField(20);
	private JPasswordField passwordField = new JPasswordField(20);
	/**
	 * A single space keeps the label's height, so the packed window does not change size when the
	 * error text appears.
	 */
	private JLabel messageLabel = new JLabel(" ");
	
	public static LoginFrame getInstance()
	{
		if (theInstance == null)
			theInstance = new LoginFrame();
		
		return theInstance;
	}
	
	public LoginFrame()
	{
		setTitle("Logg inn");
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		Font font = new Font("Arial", Font.PLAIN, 24);
		JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 10, 10));
		fieldPanel.add(new JLabel("Brukernavn"));
		fieldPanel.add(userNameField);
		fieldPanel.add(new JLabel("Passord"));
		fieldPanel.add(passwordField);
		for (java.awt.Component c : fieldPanel.getComponents())
			c.setFont(font);
		messageLabel.setFont(font);
		
		JButton loginButton = new JButton("Logg inn");
		loginButton.setFont(font);
		loginButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				logIn();
			}
		});
		// Reuses the login button's listener, which at this point is the only one added to it, so
		// Enter in the password field logs in the same way.
		passwordField.addActionListener(loginButton.getActionListeners()[0]);
		
		JButton cancelButton = new JButton("Avbryt");
		cancelButton.setFont(font);
		cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				setVisible(false);
			}
		});
		
		JPanel buttonPanel = new JPanel(new GridLayout(1, 0));
		buttonPanel.add(loginButton);
		buttonPanel.add(cancelButton);
		
		JPanel panel = new JPanel(new BorderLayout(10, 10));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.BLACK, 2), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		panel.add(fieldPanel, BorderLayout.NORTH);
		panel.add(messageLabel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		StaticFunctions.updateButtonPanel(buttonPanel);
		pack();
		// Centred once when it is built; later shows do not recentre it.
		setLocationRelativeTo(null);
	}
	
	private void logIn()
	{
		// The user name is trimmed, but the password is passed exactly as typed.
		if (ServerConnection.getInstance().logIn(userNameField.getText().trim(), new String(passwordField.getPassword())))
		{
			messageLabel.setText(" ");
			// Only the password is cleared, so the user name is still filled in the next time the
			// window opens.
			passwordField.setText("");
			setVisible(false);
			SyvelorRouteTrafficVesselClientUI.getInstance().setCurrentUser();
		}
		else
		{
			messageLabel.setText("Feil brukernavn eller passord");
		}
	}
}
