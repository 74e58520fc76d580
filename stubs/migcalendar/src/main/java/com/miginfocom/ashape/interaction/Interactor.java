// Stand-in for MiG Calendar: holds what an interaction acted on.
package com.miginfocom.ashape.interaction;

public class Interactor
{
	private final Object interacted;

	public Interactor(Object interacted)
	{
		this.interacted = interacted;
	}

	/** The activity view or category that was acted on. */
	public Object getInteracted()
	{
		return interacted;
	}
}
