// Stand-in for MiG Calendar: a rule for grid lines that a header leaves out; the plain header draws them all.
package com.miginfocom.calendar.grid;

public abstract class GridLineException
{
}
