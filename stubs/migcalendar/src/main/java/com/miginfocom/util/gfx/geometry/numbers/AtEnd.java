// Stand-in for MiG Calendar: a coordinate counted from the end of its reference span.
package com.miginfocom.util.gfx.geometry.numbers;

public class AtEnd extends AtNumber
{
	public static final AtEnd END0 = new AtEnd(0);
	public static final AtEnd END1 = new AtEnd(1);

	public AtEnd(float value)
	{
		super(value);
	}

	public float getValue(float start, float length)
	{
		return start + length + value;
	}
}
