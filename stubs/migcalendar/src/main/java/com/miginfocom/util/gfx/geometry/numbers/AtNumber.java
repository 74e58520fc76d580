// Stand-in for MiG Calendar: a coordinate or size measured within a reference span.
package com.miginfocom.util.gfx.geometry.numbers;

public abstract class AtNumber
{
	protected final float value;

	protected AtNumber(float value)
	{
		this.value = value;
	}

	/** The coordinate within the span that starts at start and is length long. */
	public abstract float getValue(float start, float length);
}
