package no.callalia.syvelor.client.v2.guicomponents;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * A date picker whose month popup also has a spinner for the time of day.
 */
public class DateTimePicker extends JXDatePicker {

	private JSpinner timeSpinner;

	public DateTimePicker(Date date) {
		super(date);
	}

	/**
	 * Shows the time of day in the month popup, in the given format; the date picked keeps the
	 * time set there.
	 */
	public void setTimeFormat(DateFormat timeFormat) {
		if (timeSpinner == null) {
			timeSpinner = new JSpinner(new SpinnerDateModel());
			timeSpinner.setValue(getDate() == null ? new Date() : getDate());
			timeSpinner.addChangeListener(e -> setDate(getDate()));
			JPanel panel = new JPanel();
			panel.add(timeSpinner);
			setLinkPanel(panel);
		}
		if (timeFormat instanceof java.text.SimpleDateFormat) {
			timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, ((java.text.SimpleDateFormat) timeFormat).toPattern()));
		}
	}

	/** Sets the date, with the time of day of the time spinner when there is one. */
	@Override
	public void setDate(Date date) {
		if (timeSpinner != null && date != null) {
			Calendar day = Calendar.getInstance();
			day.setTime(date);
			Calendar time = Calendar.getInstance();
			time.setTime((Date) timeSpinner.getValue());
			day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			day.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			date = day.getTime();
		}
		super.setDate(date);
	}
}
