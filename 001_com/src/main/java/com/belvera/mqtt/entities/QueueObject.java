/*
 * Pairs a message of any type with an array of topic strings; both are stored and returned as the
 * same references.
 */
package com.belvera.mqtt.entities;

public class QueueObject {
	private Object msg;
	private String[] topics;

	public QueueObject(Object msg, String[] topics) {
		this.msg = msg;
		this.topics = topics;
	}
    public Object getMsg() {
        return msg;
    }
    public String[] getTopics() {
        return topics;
    }
	

}
