// Stand-in for MiG Calendar: which cells a header decoration repeats on; kept as given.
package com.miginfocom.util.repetition;

public class DefaultRepetition
{
	private final int offset, interval;

	public DefaultRepetition(int offset, int interval, Object first, Object second)
	{
		this.offset = offset;
		this.interval = interval;
	}

	/** True for the cells at offset, offset + interval, and so on. */
	public boolean isRepeating(int index)
	{
		return index >= offset && (interval <= 0 ? index == offset : (index - offset) % interval == 0);
	}
}
