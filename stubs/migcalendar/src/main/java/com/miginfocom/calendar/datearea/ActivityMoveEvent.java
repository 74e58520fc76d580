// Stand-in for MiG Calendar: tells that activities were moved; the source is an ActivityList.
package com.miginfocom.calendar.datearea;

import com.miginfocom.calendar.activity.ActivityList;

import java.util.EventObject;

public class ActivityMoveEvent extends EventObject
{
	public ActivityMoveEvent(ActivityList activities)
	{
		super(activities);
	}
}
