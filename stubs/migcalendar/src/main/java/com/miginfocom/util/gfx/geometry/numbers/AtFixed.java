// Stand-in for MiG Calendar: a fixed size in pixels, whatever the reference span.
package com.miginfocom.util.gfx.geometry.numbers;

public class AtFixed extends AtNumber
{
	public AtFixed(float value)
	{
		super(value);
	}

	public float getValue(float start, float length)
	{
		return value;
	}
}
