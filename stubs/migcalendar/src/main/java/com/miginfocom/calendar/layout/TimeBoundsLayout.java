// Stand-in for MiG Calendar: lays activities out from their times, stacked in lanes where they overlap.
package com.miginfocom.calendar.layout;

import com.miginfocom.util.dates.BoundaryRounder;
import com.miginfocom.util.gfx.geometry.numbers.AtFixed;
import com.miginfocom.util.gfx.geometry.numbers.AtNumber;

import java.awt.Rectangle;

public class TimeBoundsLayout extends ActivityLayout
{
	private final AtFixed gap;
	private final AtNumber top, bottom;
	private final AtFixed preferredSize, fixedSize;
	private final BoundaryRounder rounder;

	/**
	 * gap: pixels between lanes; top and bottom: the band of the row that lanes use; the lane
	 * size is fixedSize when set, else preferredSize as far as the band allows, else a share of
	 * the band. The rounder, when set, rounds dragged times.
	 */
	public TimeBoundsLayout(AtFixed gap, AtNumber left, AtNumber right, AtNumber top, AtNumber bottom, int unused,
							AtFixed minimumSize, AtFixed preferredSize, AtFixed fixedSize, String[] names, BoundaryRounder rounder)
	{
		this.gap = gap;
		this.top = top;
		this.bottom = bottom;
		this.preferredSize = preferredSize;
		this.fixedSize = fixedSize;
		this.rounder = rounder;
	}

	public BoundaryRounder getRounder()
	{
		return rounder;
	}

	public Rectangle[] place(Rectangle row, int[][] spans, int laneCount)
	{
		int y1 = Math.round(top.getValue(row.y, row.height)), y2 = Math.round(bottom.getValue(row.y, row.height));
		int band = Math.max(0, y2 - y1), lanes = Math.max(1, laneCount);
		int size = fixedSize != null ? Math.round(fixedSize.getValue(0, 0)) : band / lanes;
		if (fixedSize == null && preferredSize != null)
			size = Math.min(size, Math.round(preferredSize.getValue(0, 0)));
		if (size * lanes > band)
			size = band / lanes;
		int g = gap != null ? Math.round(gap.getValue(0, 0)) : 0;
		Rectangle[] boxes = new Rectangle[spans.length];
		for (int i = 0; i < spans.length; i++) {
			int[] s = spans[i];
			boxes[i] = new Rectangle(s[0] + 1, y1 + s[2] * size + g, Math.max(3, s[1] - s[0] - 2), Math.max(1, size - 2 * g));
		}
		return boxes;
	}
}
