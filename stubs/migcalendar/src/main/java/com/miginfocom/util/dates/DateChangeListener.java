// Stand-in for MiG Calendar: listens for date range changes.
package com.miginfocom.util.dates;

import java.util.EventListener;

public interface DateChangeListener extends EventListener
{
	void dateRangeChanged(DateChangeEvent e);
}
