// Stand-in for MiG Calendar: places activity boxes within a grid row.
package com.miginfocom.calendar.layout;

import java.awt.Rectangle;

public abstract class ActivityLayout
{
	/**
	 * The boxes for spans of the row, each {x1, x2, lane}, when laneCount lanes are needed so that
	 * no two boxes in one lane overlap.
	 */
	public abstract Rectangle[] place(Rectangle row, int[][] spans, int laneCount);
}
