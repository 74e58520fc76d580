// Stand-in for MiG Calendar: shows in a date area the period of a spinner's date.
package com.miginfocom.beans;

import com.miginfocom.util.dates.DateRange;
import com.miginfocom.util.dates.DateRangeI;

public class DateGroupConnectorBean
{
	private int boundaryType = DateRangeI.RANGE_TYPE_YEAR, expandCount = 1;
	private DateAreaBean connectedDateArea;

	public void setBoundaryType(int type)				{ boundaryType = type; }
	public void setExpandCount(int count)				{ expandCount = Math.max(1, count); }

	/** The area shows the current period at once. */
	public void setConnectedDateArea(DateAreaBean area)
	{
		connectedDateArea = area;
		setDate(System.currentTimeMillis());
	}

	/** Makes the connected area show expandCount units of the boundary type from the one holding the date. */
	public void setDate(long millis)
	{
		if (connectedDateArea == null || !DateRangeI.isRangeType(boundaryType))
			return;
		long start = DateRangeI.roundDown(millis, boundaryType, null, null);
		connectedDateArea.getDateArea().setVisibleDateRange(new DateRange(start, boundaryType, expandCount, null, null));
	}
}
