// Stand-in for MiG Calendar: places a rectangle inside a reference rectangle.
package com.miginfocom.util.gfx.geometry;

import java.awt.Rectangle;

public interface PlaceRect
{
	Rectangle getRect(Rectangle reference);
}
