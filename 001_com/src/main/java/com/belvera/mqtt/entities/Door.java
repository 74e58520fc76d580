package com.belvera.mqtt.entities;

/**
 * Holds the door state together with the epoch time it was read at.
 */
public class Door {

	private long timestamp;
	private boolean open;

	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public boolean isOpen() {
		return open;
	}
	public void setOpen(boolean open) {
		this.open = open;
	}
	@Override
	public String toString() {
		String data = "\nopen: "+open+",\natDateTime: "+new java.util.Date(timestamp).toString()+"";
				return data;
	}

}
