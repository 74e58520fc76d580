// Stand-in for MiG Calendar: listens for mouse interactions on an activity shape bean.
package com.miginfocom.ashape.interaction;

import java.util.EventListener;

public interface MouseInteractionListener extends EventListener
{
	void mouseInteracted(MouseInteractionEvent e);
}
