// Stand-in for MiG Calendar: sizes for a grid layout of activities; kept as set.
package com.miginfocom.beans;

public class ActivityGridLayoutBean
{
	private int activitySize, activitySizeFirst, minimumRowSize, roundActivityTo, rowPadding;

	public void setActivitySize(int size)				{ activitySize = size; }
	public void setActivitySizeFirst(int size)			{ activitySizeFirst = size; }
	public void setMinimumRowSize(int size)				{ minimumRowSize = size; }
	public void setRoundActivityTo(int rangeType)		{ roundActivityTo = rangeType; }
	public void setRowPadding(int padding)				{ rowPadding = padding; }
}
