// Stand-in for MiG Calendar: holds the categories and the shape overrides set per category.
package com.miginfocom.calendar.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryDepository
{
	private static final Map<Object, Category> CATEGORIES = new LinkedHashMap<>();
	private static final Map<Object, Map<String, Object>> OVERRIDES = new HashMap<>();

	/**
	 * Adds the category for the broker, replacing one with the same id; the event value is not
	 * used.
	 */
	public static synchronized void addBrokedCategory(Category category, Object broker, int event)
	{
		CATEGORIES.put(category.getId(), category);
	}

	public static synchronized Category getCategory(Object id)
	{
		return CATEGORIES.get(id);
	}

	/** The categories whose parent is parentId, in the order they were added. */
	public static synchronized List<Category> getChildren(Object parentId)
	{
		List<Category> children = new ArrayList<>();
		for (Category c : CATEGORIES.values()) {
			if (c.getParentId() != null && c.getParentId().equals(parentId))
				children.add(c);
		}
		return children;
	}

	/** The categories without a known parent. */
	public static synchronized List<Category> getRoots()
	{
		List<Category> roots = new ArrayList<>();
		for (Category c : CATEGORIES.values()) {
			if (c.getParentId() == null || !CATEGORIES.containsKey(c.getParentId()))
				roots.add(c);
		}
		return roots;
	}

	/** Sets the value of a shape attribute for everything in the category. */
	public static synchronized void setOverride(Object id, String shapeName, String attribute, Object value)
	{
		OVERRIDES.computeIfAbsent(id, k -> new HashMap<>()).put(shapeName + "/" + attribute, value);
	}

	/** The value set for the category's shape attribute, or null. */
	public static synchronized Object getOverride(Object id, String shapeName, String attribute)
	{
		Map<String, Object> map = OVERRIDES.get(id);
		return map != null ? map.get(shapeName + "/" + attribute) : null;
	}
}
