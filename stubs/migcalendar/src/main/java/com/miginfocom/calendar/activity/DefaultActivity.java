// Stand-in for MiG Calendar: an activity that keeps what it is set to.
package com.miginfocom.calendar.activity;

import com.miginfocom.util.PropertyKey;
import com.miginfocom.util.dates.ImmutableDateRange;
import com.miginfocom.util.states.BitStates;
import com.miginfocom.util.states.StatesI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultActivity implements Activity
{
	private final Object id;
	private ImmutableDateRange range;
	private final StatesI states = new BitStates();
	private final List<Object> categoryIDs = new ArrayList<>();
	private final Map<PropertyKey, Object> properties = new HashMap<>();
	private String summary, description;

	public DefaultActivity(ImmutableDateRange range, Object id)
	{
		this.range = range;
		this.id = id;
	}

	public Object getId()									{ return id; }
	public synchronized ImmutableDateRange getDateRangeForReading()	{ return range; }
	public synchronized void setDateRange(ImmutableDateRange range)	{ this.range = range; }
	public StatesI getStates()								{ return states; }
	public String getSummary()								{ return summary; }
	public void setSummary(String summary)					{ this.summary = summary; }
	public String getDescription()							{ return description; }
	public void setDescription(String description)			{ this.description = description; }

	/** Adds the category id at the index, or at the end when the index is past it. */
	public synchronized void addCategoryID(Object id, int index)
	{
		if (!categoryIDs.contains(id))
			categoryIDs.add(Math.max(0, Math.min(index, categoryIDs.size())), id);
	}

	public synchronized Object[] getCategoryIDs()
	{
		return categoryIDs.isEmpty() ? null : categoryIDs.toArray();
	}

	public synchronized Object getProperty(PropertyKey key)
	{
		return properties.get(key);
	}

	/** Sets a property, read by "$name$" in text templates; the third value is not used. */
	public synchronized void setProperty(PropertyKey key, Object value, Object unused)
	{
		properties.put(key, value);
	}

	public String toString()
	{
		return String.valueOf(id);
	}
}
