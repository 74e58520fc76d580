// Stand-in for MiG Calendar: tells that activities were dragged to a new range; the source is an ActivityList.
package com.miginfocom.calendar.datearea;

import com.miginfocom.calendar.activity.ActivityList;

import java.util.EventObject;

public class ActivityDragResizeEvent extends EventObject
{
	public ActivityDragResizeEvent(ActivityList activities)
	{
		super(activities);
	}
}
