/*
 * Carries one estimated call: an eta as a long, an id, a text and an optional index, all fixed at
 * construction and read through plain getters, with no toString.
 */
package com.belvera.mqtt.entities;

import java.util.Optional;

public class EstimatedCall {

	private long eta;
	private String id;
	private String text;
	private Optional<Integer> index;
	
	public EstimatedCall(long eta, String id, String text, Optional<Integer> index) {
		this.eta = eta;
		this.id = id;
		this.text = text;
		this.index = index;
	}
	
	
	public long getEta() {
		return eta;
	}
	public String getId() {
		return id;
	}
	public String getText() {
		return text;
	}
	public Optional<Integer> getIndex() {
		return index;
	}
	
}
