/*
 * Holds a deviation notice: an expiry time, an optional heading, message and display duration, and
 * a list of SituationMessage items. All are set once in the constructor and read through getters,
 * and toString renders each of them as a labelled line for logging.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.SituationMessage;

import java.util.ArrayList;
import java.util.Optional;

public class DeviationInformation {

	private long expiryDateTime;
	private Optional<String> heading;
	private Optional<String> message;

	private Optional<Integer> displayDurationSeconds;
	private ArrayList<SituationMessage> messages;
	
	
	public DeviationInformation(long expiryDateTime, Optional<String> heading, Optional<String> message, Optional<Integer> displayDurationSeconds, ArrayList<SituationMessage> messages
			) {
		this.expiryDateTime = expiryDateTime;
		this.heading = heading;
				
		this.displayDurationSeconds = displayDurationSeconds;
		this.messages = messages;	
		this.message = message;
	
	}
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each SituationMessage goes on its own line, using its own toString; an empty list leaves
		// the messages label with nothing after it.
		for (SituationMessage m : messages) {
			sb.append("\n");
			sb.append(m);
		}
		// Empty Optionals print as the text null, and expiryDateTime is read as epoch
		// milliseconds.
		String data = "\nexpiryDateTime: "+new java.util.Date(expiryDateTime)+",\ndisplayDurationSeconds: "+(displayDurationSeconds.isPresent()? displayDurationSeconds.get() : "null")+",\nheading: "+(heading.isPresent()? heading.get() : "null")+",\nmessage: "+(message.isPresent()? message.get() : "null")+",\nmessages: "+sb.toString() +"";
				return data;
	}
	public long getExpiryDateTime() {
		return expiryDateTime;
	}
	public Optional<String> getHeading() {
		return heading;
	}
	public Optional<Integer> getDisplayDurationSeconds() {
		return displayDurationSeconds;
	}
	public ArrayList<SituationMessage> getMessages() {
		return messages;
	}
	public Optional<String> getMessage() {
		return message;
	}
}
