// Stand-in for MiG Calendar: small helpers.
package com.miginfocom.util;

public class MigUtil
{
	/** True only for Boolean.TRUE; null and anything else are false. */
	public static boolean isTrue(Object o)
	{
		return Boolean.TRUE.equals(o);
	}
}
