// Stand-in for MiG Calendar: an activity as laid out in a date area, one box per grid row it crosses.
package com.miginfocom.calendar.activity.view;

import com.miginfocom.calendar.activity.Activity;
import com.miginfocom.calendar.activity.ActivityInteractor;
import com.miginfocom.calendar.category.CategoryDepository;
import com.miginfocom.util.PropertyKey;
import com.miginfocom.util.dates.ImmutableDateRange;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityView
{
	private static final Pattern FIELD = Pattern.compile("\\$(\\w+)\\$");

	private final Activity model;
	private final List<Rectangle> boxes = new ArrayList<>();

	public ActivityView(Activity model)
	{
		this.model = model;
	}

	public Activity getModel()							{ return model; }
	public ImmutableDateRange getDateRangeForReading()	{ return model.getDateRangeForReading(); }
	public List<Rectangle> getBoxes()					{ return boxes; }

	public boolean contains(Point p)
	{
		for (Rectangle r : boxes) {
			if (r.contains(p))
				return true;
		}
		return false;
	}

	/**
	 * The value of a shape attribute for this view: the value set for the first of the
	 * activity's categories that has one, then passed through the static override.
	 */
	public Object getOverride(String shapeName, String attribute, Object value)
	{
		Object[] ids = model.getCategoryIDs();
		if (ids != null) {
			for (Object id : ids) {
				Object o = CategoryDepository.getOverride(id, shapeName, attribute);
				if (o != null) {
					value = o;
					break;
				}
			}
		}
		return ActivityInteractor.getStaticOverride(shapeName, attribute, this, value);
	}

	/**
	 * Fills "$name$" fields: summary, description, startTime, endTimeExcl (in the interactor's
	 * time format) or else the activity property of that name; unknown fields give "".
	 */
	public String format(String template)
	{
		if (template == null)
			return "";
		Matcher m = FIELD.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			Object value;
			switch (m.group(1)) {
				case "summary": value = model.getSummary(); break;
				case "description": value = model.getDescription(); break;
				case "startTime": value = time(getDateRangeForReading().getStartMillis()); break;
				case "endTimeExcl": value = time(getDateRangeForReading().getEndMillis()); break;
				default: value = model.getProperty(PropertyKey.getKey(m.group(1)));
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value.toString() : ""));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private static String time(long millis)
	{
		return ActivityInteractor.getDefaultDateTimeFormat().format(new Date(millis));
	}
}
