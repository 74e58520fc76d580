/*
 * Immutable pair of a long time value and a float tide level, both set once by the constructor and
 * only read afterwards.
 */
package no.callalia.syvelor.client.v2.entities;

public class TideEntity {
	private long date;
	private float tide;
	
	public TideEntity(long date, float tide){
		this.date = date;
		this.tide = tide;
	}

	public long getDate() {
		return date;
	}

	public float getTide() {
		return tide;
	}
	
	
}
