// Stand-in for MiG Calendar: listens for interactions.
package com.miginfocom.ashape.interaction;

import java.util.EventListener;

public interface InteractionListener extends EventListener
{
	void interactionOccured(InteractionEvent e);
}
