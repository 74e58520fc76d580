// Stand-in for MiG Calendar: something that belongs to categories.
package com.miginfocom.calendar.category;

public interface Categorizable
{
	/** The ids of the categories, or null for none. */
	Object[] getCategoryIDs();
}
