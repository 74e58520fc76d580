// Stand-in for MiG Calendar: minimum, preferred and maximum size; null parts are unbounded.
package com.miginfocom.util.gfx.geometry;

import com.miginfocom.util.gfx.geometry.numbers.AtFixed;

public class SizeSpec
{
	private final AtFixed min, preferred, max;

	public SizeSpec(AtFixed min, AtFixed preferred, AtFixed max)
	{
		this.min = min;
		this.preferred = preferred;
		this.max = max;
	}

	/** The preferred size, or the given size when none is set. */
	public int getPreferred(int otherwise)
	{
		return preferred != null ? Math.round(preferred.getValue(0, 0)) : otherwise;
	}

	/** The size kept within the minimum and maximum. */
	public int constrain(int size)
	{
		if (max != null)
			size = Math.min(size, Math.round(max.getValue(0, 0)));
		if (min != null)
			size = Math.max(size, Math.round(min.getValue(0, 0)));
		return size;
	}
}
