// Stand-in for MiG Calendar: the activities of an event.
package com.miginfocom.calendar.activity;

import java.util.ArrayList;

public class ActivityList extends ArrayList<Activity>
{
}
