// Stand-in for MiG Calendar: whether a shape is painted.
package com.miginfocom.ashape;

public final class Visibility
{
	public static final Visibility TRUE = new Visibility(), FALSE = new Visibility();

	private Visibility()
	{
	}
}
