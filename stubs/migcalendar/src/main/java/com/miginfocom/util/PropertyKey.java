// Stand-in for MiG Calendar: the shared key of a named property.
package com.miginfocom.util;

import java.util.concurrent.ConcurrentHashMap;

public final class PropertyKey
{
	private static final ConcurrentHashMap<String, PropertyKey> KEYS = new ConcurrentHashMap<>();

	private final String name;

	private PropertyKey(String name)
	{
		this.name = name;
	}

	/** The one key for the name, so keys compare by identity. */
	public static PropertyKey getKey(String name)
	{
		return KEYS.computeIfAbsent(name, PropertyKey::new);
	}

	public String toString()
	{
		return name;
	}
}
