// Stand-in for MiG Calendar: listens for activities moved with the mouse.
package com.miginfocom.calendar.datearea;

import java.util.EventListener;

public interface ActivityMoveListener extends EventListener
{
	void activityMoved(ActivityMoveEvent e);
}
