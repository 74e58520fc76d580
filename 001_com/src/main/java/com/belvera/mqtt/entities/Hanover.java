/*
 * Holds an integer request ID with a command string and a message string, all set in the
 * constructor and only read through getters.
 */
package com.belvera.mqtt.entities;

public class Hanover {

	private int requestID;
	private String command;
	private String message;

	public Hanover(int requestID, String command, String message) {
		this.requestID = requestID;
		this.command = command;
		this.message = message;

	}

	public int getRequestID() {
		return requestID;
	}

	public String getCommand() {
		return command;
	}

	public String getMessage() {
		return message;
	}

	}
