// Stand-in for MiG Calendar: a coordinate at a fraction of its reference span.
package com.miginfocom.util.gfx.geometry.numbers;

public class AtFraction extends AtNumber
{
	public AtFraction(float value)
	{
		super(value);
	}

	public float getValue(float start, float length)
	{
		return start + length * value;
	}
}
