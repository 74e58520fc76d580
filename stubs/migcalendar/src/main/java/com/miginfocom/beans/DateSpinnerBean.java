// Stand-in for MiG Calendar: steps a date up and down by one calendar field and shows it.
package com.miginfocom.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

public class DateSpinnerBean extends JPanel
{
	private final Calendar date = Calendar.getInstance();
	private final JLabel label = new JLabel("", SwingConstants.CENTER);
	private int calendarField = Calendar.DAY_OF_MONTH, alignment, arrowSize;
	private String dateFormatString = "yyyy-MM-dd";
	private DateGroupConnectorBean connector;
	private Color arrowShadowColor;
	private boolean editable;

	public DateSpinnerBean()
	{
		super(new BorderLayout());
		setOpaque(false);
		BasicArrowButton down = new BasicArrowButton(SwingConstants.WEST), up = new BasicArrowButton(SwingConstants.EAST);
		down.addActionListener(e -> step(-1));
		up.addActionListener(e -> step(1));
		add(down, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
		add(up, BorderLayout.EAST);
		showDate();
	}

	private void step(int amount)
	{
		date.add(calendarField, amount);
		showDate();
		if (connector != null)
			connector.setDate(date.getTimeInMillis());
	}

	private void showDate()
	{
		label.setText(new SimpleDateFormat(dateFormatString).format(date.getTime()));
	}

	/** The Calendar field that the arrows step. */
	public void setCalendarField(int field)					{ calendarField = field; }
	public void setDateFormatString(String pattern)			{ dateFormatString = pattern; showDate(); }
	public void setDateGroupConnector(DateGroupConnectorBean c)	{ connector = c; }
	public void setEditorBorder(Border border)				{ label.setBorder(border); }
	/** The date is only stepped with the arrows; the values below are kept. */
	public void setEditable(boolean b)						{ editable = b; }
	public void setAlignment(int alignment)					{ this.alignment = alignment; }
	public void setArrowShadowColor(Color c)				{ arrowShadowColor = c; }
	public void setArrowSize(int size)						{ arrowSize = size; }

	public void setForeground(Color c)
	{
		super.setForeground(c);
		if (label != null)
			label.setForeground(c);
	}

	public void setFont(Font f)
	{
		super.setFont(f);
		if (label != null)
			label.setFont(f);
	}
}
