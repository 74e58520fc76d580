// Stand-in for MiG Calendar: holds the activities that the date areas show.
package com.miginfocom.calendar.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityDepository
{
	private static final ActivityDepository INSTANCE = new ActivityDepository();

	private final List<Activity> activities = new ArrayList<>();
	private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

	public static ActivityDepository getInstance()
	{
		return INSTANCE;
	}

	/** Adds the activity for the broker; the event value is not used. */
	public void addBrokedActivity(Activity activity, Object broker, int event)
	{
		synchronized (this) {
			activities.add(activity);
		}
		fireChanged();
	}

	public void removeAllBrokedActivities()
	{
		synchronized (this) {
			activities.clear();
		}
		fireChanged();
	}

	public synchronized List<Activity> getActivities()
	{
		return new ArrayList<>(activities);
	}

	/** The listener runs after every change. */
	public void addChangeListener(Runnable listener)
	{
		changeListeners.add(listener);
	}

	private void fireChanged()
	{
		for (Runnable r : changeListeners)
			r.run();
	}
}
