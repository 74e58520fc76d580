// Stand-in for MiG Calendar: a mouse action on an activity or a category.
package com.miginfocom.ashape.interaction;

import java.awt.AWTEvent;
import java.util.EventObject;

public class InteractionEvent extends EventObject
{
	private final Command command;
	private final Interactor interactor;
	private final AWTEvent sourceEvent;

	public InteractionEvent(Object source, Object commandValue, Object interacted, AWTEvent sourceEvent)
	{
		super(source);
		this.command = new Command(commandValue);
		this.interactor = new Interactor(interacted);
		this.sourceEvent = sourceEvent;
	}

	public Command getCommand()					{ return command; }
	public Interactor getInteractor()			{ return interactor; }
	public AWTEvent getSourceEvent()			{ return sourceEvent; }
}
