/*
 * Wraps a map from connection key to a list of untyped values, and renders that map as text.
 */
package com.belvera.mqtt.entities;

import java.util.ArrayList;
import java.util.HashMap;

public class InternalCurrentConnection {

	/**
	 * Each list is read as a Long time first and, optionally, a String public name second.
	 */
	private HashMap<String,ArrayList<Object>> connections;
	
	public InternalCurrentConnection( HashMap<String,ArrayList<Object>> connections) {
		this.connections = connections;
	}

	public HashMap<String, ArrayList<Object>> getConnections() {
		return connections;
	}
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Entries come out in HashMap order, which need not match insertion order.
		for (String s : connections.keySet()) {
			// Lists of any other size are skipped, and a first element that is not a Long makes
			// the cast throw ClassCastException.
			if (connections.get(s).size() == 1) {

				String publicname = null;				
				long atDateTime = (long) connections.get(s).get(0);
				String data = "\nconnection: "+s+",\npublicname: "+publicname+",\natDateTime: "+new java.util.Date(atDateTime).toString()+"";
				sb.append(data);
			}
			else if (connections.get(s).size() == 2) {

				String publicname = (String) connections.get(s).get(1);
				long atDateTime = (long) connections.get(s).get(0);
				String data = "\nconnection: "+s+",\npublicname: "+publicname+",\natDateTime: "+new java.util.Date(atDateTime).toString()+"";
				sb.append(data);
			}
		
		}

		return sb.toString();
	}
}
