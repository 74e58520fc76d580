// Stand-in for MiG Calendar: listens for activities dragged or resized with the mouse.
package com.miginfocom.calendar.datearea;

import java.util.EventListener;

public interface ActivityDragResizeListener extends EventListener
{
	void activityDragResized(ActivityDragResizeEvent e);
}
