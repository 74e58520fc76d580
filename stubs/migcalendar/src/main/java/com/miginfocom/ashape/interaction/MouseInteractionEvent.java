// Stand-in for MiG Calendar: an interaction with an activity drawn by one activity shape bean.
package com.miginfocom.ashape.interaction;

import java.awt.AWTEvent;

public class MouseInteractionEvent extends InteractionEvent
{
	public MouseInteractionEvent(Object source, Object commandValue, Object interacted, AWTEvent sourceEvent)
	{
		super(source, commandValue, interacted, sourceEvent);
	}
}
