/*
 * Keeps one lazily created error window that callers fill with setHeading and setText and then
 * show with setVisible(true). The OK button only hides it, so the same frame and labels are reused
 * for the next error, and they keep the old text until they are set again. The heading sits above
 * the text, and the button is at the right of the bottom row.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A shared, always-on-top window that tells the user what went wrong: a heading, a text and an OK
 * button that hides it again.
 */
public class ErrorDialog extends javax.swing.JFrame
{
	private static ErrorDialog theInstance;
	
	private JLabel headingLabel = new JLabel();
	private JLabel textLabel = new JLabel();
	
	/**
	 * Builds the shared window on the first call and returns that same window on every later call.
	 * Nothing resets it.
	 */
	public static ErrorDialog getInstance()
	{
		if (theInstance == null)
			theInstance = new ErrorDialog();
		
		return theInstance;
	}
	
	public ErrorDialog()
	{
		setTitle("Feil");
		setAlwaysOnTop(true);
		setUndecorated(true);
		
		JPanel panel = new JPanel(new BorderLayout(10, 10));
		// A 2-pixel black line around 10 pixels of padding marks the window's edge, because
		// setUndecorated removes the title bar and frame.
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.BLACK, 2), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		headingLabel.setFont(new Font("Arial", Font.BOLD, 28));
		textLabel.setFont(new Font("Arial", Font.PLAIN, 22));
		// Keeps a short text at the top of the centre area instead of centring it vertically in
		// the 600 by 300 window.
		textLabel.setVerticalAlignment(SwingConstants.TOP);
		
		JButton okButton = new JButton("OK");
		okButton.setFont(new Font("Arial", Font.PLAIN, 24));
		okButton.setPreferredSize(new Dimension(StaticFunctions.BTN_WIDTH, StaticFunctions.BTN_HEIGHT));
		okButton.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				// Hides the frame without disposing it, so getInstance can hand it out again.
				setVisible(false);
			}
		});
		
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(okButton, BorderLayout.EAST);
		panel.add(headingLabel, BorderLayout.NORTH);
		panel.add(textLabel, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		setSize(new Dimension(600, 300));
	}
	
	public void setHeading(String heading)
	{
		headingLabel.setText(heading);
	}
	
	/**
	 * The text wraps inside the window.
	 */
	public void setText(String text)
	{
		// The html wrapper makes the JLabel render the text as HTML, which is what lets long text
		// wrap to the label's width. Any markup inside text is rendered too.
		textLabel.setText("<html>" + text + "</html>");
	}
	
	/**
	 * Shows the window in the middle of the screen.
	 */
	public void setVisible(boolean b)
	{
		if (b)
			setLocationRelativeTo(null);
		
		super.setVisible(b);
	}
}
