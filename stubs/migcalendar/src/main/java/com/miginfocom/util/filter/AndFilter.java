// Stand-in for MiG Calendar: accepts what all its filters accept.
package com.miginfocom.util.filter;

public class AndFilter implements Filter
{
	private final Filter[] filters;

	public AndFilter(Filter... filters)
	{
		this.filters = filters;
	}

	public boolean accept(Object o)
	{
		for (Filter filter : filters) {
			if (!filter.accept(o))
				return false;
		}
		return true;
	}

	public String getName()
	{
		return "AndFilter";
	}
}
