// Stand-in for MiG Calendar: a coordinate counted from the start of its reference span.
package com.miginfocom.util.gfx.geometry.numbers;

public class AtStart extends AtNumber
{
	public static final AtStart START0 = new AtStart(0);

	public AtStart(float value)
	{
		super(value);
	}

	public float getValue(float start, float length)
	{
		return start + value;
	}
}
