// Stand-in for MiG Calendar: replaces a shape attribute's value for a subject.
package com.miginfocom.ashape.interaction;

public interface OverrideFilter
{
	/** The value to use for the subject; returning value leaves it unchanged. */
	Object getOverride(Object subject, Object value);
}
