/*
 * Calendar activity from the MiG calendar library that can carry the PortPlanEntity it shows; the
 * plan stays null until setPlan is called.
 */
package no.callalia.syvelor.client.v2.entities;

import com.miginfocom.calendar.activity.DefaultActivity;
import com.miginfocom.util.dates.ImmutableDateRange;

public class PortActivity extends DefaultActivity {

	private PortPlanEntity plan;

	public PortActivity(ImmutableDateRange immutableDateRange, Object obj) {
		super(immutableDateRange, obj);
	}

	public PortPlanEntity getPlan() {
		return plan;
	}

	public void setPlan(PortPlanEntity plan) {
		this.plan = plan;
	}
}
