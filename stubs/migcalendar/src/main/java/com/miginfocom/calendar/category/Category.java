// Stand-in for MiG Calendar: a node of the category tree, with properties and listeners.
package com.miginfocom.calendar.category;

import com.miginfocom.util.PropertyKey;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class Category
{
	private final Object id, parentId;
	private final String name;
	private final Map<PropertyKey, Object> properties = new HashMap<>();
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/** A category under the one with parentId, or a root when parentId is null. */
	public Category(Object id, String name, Object parentId)
	{
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}

	public Object getId()					{ return id; }
	public String getName()					{ return name; }
	public Object getParentId()				{ return parentId; }

	/** A leaf has no children in the category depository. */
	public boolean isLeaf()
	{
		return CategoryDepository.getChildren(id).isEmpty();
	}

	public synchronized Object getProperty(PropertyKey key)
	{
		return properties.get(key);
	}

	/** Sets the value and tells the property listeners; the third value is not used. */
	public void setProperty(PropertyKey key, Object value, Object unused)
	{
		Object old;
		synchronized (this) {
			old = properties.put(key, value);
		}
		listeners.firePropertyChange(key.toString(), old, value);
	}

	/** Sets the value without telling the listeners; the third value is not used. */
	public synchronized void setPropertySilent(PropertyKey key, Object value, Object unused)
	{
		properties.put(key, value);
	}

	public void addPropertyListener(PropertyChangeListener listener)
	{
		listeners.addPropertyChangeListener(listener);
	}

	public String toString()
	{
		return name;
	}
}
