// Stand-in for MiG Calendar: an activity shown on the calendar.
package com.miginfocom.calendar.activity;

import com.miginfocom.calendar.category.Categorizable;
import com.miginfocom.util.PropertyKey;
import com.miginfocom.util.dates.ImmutableDateRange;
import com.miginfocom.util.states.StatesI;

public interface Activity extends Categorizable
{
	/** State bit of a selected activity. */
	int STATE_SELECTED = 2;

	Object getId();

	ImmutableDateRange getDateRangeForReading();

	void setDateRange(ImmutableDateRange range);

	StatesI getStates();

	String getSummary();

	String getDescription();

	Object getProperty(PropertyKey key);
}
