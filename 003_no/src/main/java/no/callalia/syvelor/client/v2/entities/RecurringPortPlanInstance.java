/*
 * Identifies one occurrence in a recurring port plan by user, id, ppid and position index, and
 * instances sort by that index alone.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class RecurringPortPlanInstance implements Comparable<RecurringPortPlanInstance>, Serializable{
	private String user;
	private String id;
	private int index;
	private int ppid;
	
	public RecurringPortPlanInstance(String user, String id, int ppid, int index) {
		this.user = user;
		this.id = id;
		this.ppid = ppid;
		this.index = index;
	}

	public String getUser() {
		return user;
	}

	public String getId() {
		return id;
	}

	public int getPpid() {
		return ppid;
	}

	public int getIndex() {
		return index;
	}
	
	/**
	 * Sorts in ascending index order, so two instances with the same index compare as 0 even when
	 * user, id or ppid differ.
	 */
	public int compareTo(RecurringPortPlanInstance o) {
		return new Integer(index).compareTo(new Integer(o.index));
	}
}
