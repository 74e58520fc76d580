// Stand-in for MiG Calendar: accepts or rejects objects.
package com.miginfocom.util.filter;

public interface Filter
{
	boolean accept(Object o);

	String getName();
}
