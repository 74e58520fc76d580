/*
 * Pairs an enableDpi flag with an atDateTime long, both fixed at construction and read through
 * getters.
 */
package com.belvera.mqtt.entities;

public class InternalSilenceDPI {

	private boolean enableDpi;
	private long atDateTime; 
	
	public InternalSilenceDPI(boolean enableDpi, long atDateTime) {
		this.enableDpi = enableDpi;
		this.atDateTime = atDateTime;
	}
	public boolean isEnableDpi() {
		return enableDpi;
	}
	public long getAtDateTime() {
		return atDateTime;
	}
	
}
