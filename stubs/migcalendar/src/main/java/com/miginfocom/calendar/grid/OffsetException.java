// Stand-in for MiG Calendar: grid lines left out at the offsets of a repetition.
package com.miginfocom.calendar.grid;

public class OffsetException extends GridLineException
{
	private final GridLineRepetition repetition;

	public OffsetException(GridLineRepetition repetition)
	{
		this.repetition = repetition;
	}
}
