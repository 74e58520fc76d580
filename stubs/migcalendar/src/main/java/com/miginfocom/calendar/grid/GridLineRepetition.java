// Stand-in for MiG Calendar: which grid lines a rule applies to; kept as given.
package com.miginfocom.calendar.grid;

public class GridLineRepetition
{
	private final int offset, count, layer;

	public GridLineRepetition(int offset, int count, Object first, Object second, int layer, Object third, Object fourth, Object fifth)
	{
		this.offset = offset;
		this.count = count;
		this.layer = layer;
	}
}
