// Stand-in for MiG Calendar: graphics helpers.
package com.miginfocom.util.gfx;

import java.awt.Color;

public class GfxUtil
{
	/** The colour with its alpha replaced, 0 (clear) to 255 (opaque). */
	public static Color alphaColor(Color color, int alpha)
	{
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}
}
