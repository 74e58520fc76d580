/*
 * Lets the crew edit the dangerous-goods list for one or more trips and queue it for the server.
 * setData loads the first trip's entries into the working vector and clears the input fields. Legg
 * til and Fjern change that vector and show it again. Lagre sends each stored trip its own copy
 * through the dangerous-goods send queue, then hides the frame, clears the trip selection and
 * refreshes today's list. setData has to run before Lagre, because save walks the trips that
 * setData stored.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataDangerousGoodsContext;
import no.callalia.syvelor.routetraffic.vesselclient.network.DataPacketDangerousGoods;

/**
 * The dangerous goods on board for a trip: the list registered so far, fields to add an entry (UN
 * number, class, amount, reduced capacity) and Lagre, which queues the list for the server. The
 * trip in today's list gets the list at once.
 */
public class DangerousGoodsFrame extends javax.swing.JFrame
{
	/**
	 * The shared frame, created on the first getInstance call and reused after that.
	 */
	private static DangerousGoodsFrame theInstance;
	
	/**
	 * Set by setData and walked by save, so setData must run before Lagre is pressed.
	 */
	private Vector<TripInformation> trips;
	/**
	 * The working list that goodsList shows. After each change setListData is called again so that
	 * the JList repaints.
	 */
	private Vector<DangerousGoods> goods = new Vector<DangerousGoods>();
	
	private JLabel headingLabel = new JLabel();
	private JList<DangerousGoods> goodsList = new JList<DangerousGoods>();
	private JTextField unNoField = new JTextField(6);
	private JTextField classField = new JTextField(4);
	private JTextField amountField = new JTextField(4);
	private JCheckBox reducedBox = new JCheckBox("Redusert kapasitet");
	private JPanel buttonPanel = new JPanel(new GridLayout(1, 0));
	
	public static DangerousGoodsFrame getInstance()
	{
		if (theInstance == null)
			theInstance = new DangerousGoodsFrame();
		
		return theInstance;
	}
	
	public DangerousGoodsFrame()
	{
		setTitle("Farlig last");
		setAlwaysOnTop(true);
		setUndecorated(true);
		// Together with the undecorated, always-on-top settings, this makes the frame cover the
		// whole screen.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		
		Font font = new Font("Arial", Font.PLAIN, 24);
		headingLabel.setFont(font.deriveFont(30f));
		goodsList.setFont(font);
		
		JPanel entryPanel = new JPanel();
		entryPanel.add(new JLabel("UN-nr"));
		entryPanel.add(unNoField);
		entryPanel.add(new JLabel("Klasse"));
		entryPanel.add(classField);
		entryPanel.add(new JLabel("Mengde"));
		entryPanel.add(amountField);
		entryPanel.add(reducedBox);
		// Gives the 24-point font to every label, field and the checkbox added above.
		// getComponents returns only the panel's direct children.
		for (java.awt.Component c : entryPanel.getComponents())
			c.setFont(font);
		
		buttonPanel.add(newButton("Legg til", new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				addEntry();
			}
		}));
		buttonPanel.add(newButton("Fjern", new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// Removes every selected entry. DangerousGoods does not override equals, so only
				// the selected objects go, even when another entry has the same text.
				goods.removeAll(goodsList.getSelectedValuesList());
				goodsList.setListData(goods);
			}
		}));
		buttonPanel.add(newButton("Lagre", new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				save();
			}
		}));
		buttonPanel.add(newButton("Avbryt", new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				setVisible(false);
			}
		}));
		
		JPanel center = new JPanel(new BorderLayout());
		center.add(new JScrollPane(goodsList), BorderLayout.CENTER);
		center.add(entryPanel, BorderLayout.SOUTH);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(headingLabel, BorderLayout.NORTH);
		panel.add(center, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(panel);
		StaticFunctions.updateButtonPanel(buttonPanel);
		pack();
	}
	
	private JButton newButton(String text, ActionListener listener)
	{
		JButton button = new JButton(text);
		// Makes each button's font 6 points larger than the default.
		button.setFont(button.getFont().deriveFont(button.getFont().getSize() + 6f));
		button.addActionListener(listener);
		return button;
	}
	
	/**
	 * Shows the goods registered on the first trip. The packets read the vessel from the registry,
	 * as mmsi does.
	 */
	public void setData(int mmsi, Vector<TripInformation> trips)
	{
		this.trips = trips;
		// A fresh vector, so edits that were never saved from an earlier call are dropped.
		goods = new Vector<DangerousGoods>();
		// Only the first trip's goods are loaded, so trips must hold at least one trip. Every
		// element must be a DangerousGoods, or the cast fails.
		for (Object dg : trips.get(0).getDangerousGoods())
			goods.add((DangerousGoods) dg);
		
		goodsList.setListData(goods);
		// The heading names only the first trip, even when several trips are being edited.
		headingLabel.setText("Farlig last: " + trips.get(0).toStringWithPublicNameAndArrival());
		unNoField.setText("");
		classField.setText("");
		amountField.setText("");
		reducedBox.setSelected(false);
	}
	
	/**
	 * An entry needs a UN number and an amount in digits or none; an empty amount is -1 (not given).
	 */
	private void addEntry()
	{
		String unNo = unNoField.getText().trim();
		// Needs a UN number, and an amount of up to nine digits or none; otherwise it returns and
		// leaves the fields as typed. Nine digits keep parseInt in range: 999999999 is below
		// 2147483647. A minus sign or a tenth digit fails the match.
		if (unNo.isEmpty() || !amountField.getText().trim().matches("[0-9]{0,9}"))
			return;
		
		// An empty amount becomes -1. "005" becomes 5. The class may be left empty.
		int amount = amountField.getText().trim().isEmpty() ? -1 : Integer.parseInt(amountField.getText().trim());
		goods.add(new DangerousGoods(unNo, classField.getText().trim(), amount, reducedBox.isSelected()));
		goodsList.setListData(goods);
		unNoField.setText("");
		classField.setText("");
		amountField.setText("");
		reducedBox.setSelected(false);
	}
	
	private void save()
	{
		for (TripInformation ti : trips)
			DataDangerousGoodsContext.getInstance().addDataPacketToQueue(new DataPacketDangerousGoods(ti, new Vector<DangerousGoods>(goods), ti.getIdentifier()));
		
		setVisible(false);
		// Clears the trip selection and then rebuilds the main window's list for today.
		TripPanelToday.getInstance().clearSelectedTrips();
		SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
	}
}
