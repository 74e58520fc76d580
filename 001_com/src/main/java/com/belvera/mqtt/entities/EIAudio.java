/*
 * Holds an audio event as three times in epoch milliseconds, a reference string and a list of
 * AudioInfo entries, all set by the constructor and read back through getters.
 */
package com.belvera.mqtt.entities;

import java.util.ArrayList;
import java.util.Date;

public class EIAudio {

	private long eventDateTime, expiryDateTime, preferredStartDateTime;
	private String ref;
	private ArrayList<AudioInfo> audio;

	public EIAudio(long eventDateTime, long expiryDateTime, long preferredStartDateTime, String ref,
			ArrayList<AudioInfo> audio) {
		this.eventDateTime = eventDateTime;
		this.expiryDateTime = expiryDateTime;
		this.preferredStartDateTime = preferredStartDateTime;
		this.ref = ref;
		this.audio = audio;
	}

	public long getEventDateTime() {
		return eventDateTime;
	}

	public long getExpiryDateTime() {
		return expiryDateTime;
	}

	public long getPreferredStartDateTime() {
		return preferredStartDateTime;
	}

	public String getRef() {
		return ref;
	}

	/**
	 * Returns the list the constructor received, not a copy, so a caller who edits it changes this
	 * object.
	 */
	public ArrayList<AudioInfo> getAudio() {
		return audio;
	}

	@Override
	public String toString() {
		// The audio list is left out; only the three times, each formatted through Date, and ref
		// appear.
		String data = "" + 
		"\neventDateTime: " + new Date(eventDateTime).toString() + ",\nexpiryDateTime: " + new Date(expiryDateTime).toString() + ",\npreferredStartDateTime: " + new Date(preferredStartDateTime).toString() + "" +
		",\nref: "+ref+"";

		return data;
	}
}
