package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * One shown value of an entity: the category it is grouped under, the value, and its key (the
 * label shown beside the value).
 */
public class Property implements Serializable {

	private String category;
	private String value;
	private String key;

	public Property(String category, String value, String key) {
		this.category = category;
		this.value = value;
		this.key = key;
	}

	public String getCategory() {
		return category;
	}

	public String getValue() {
		return value;
	}

	public String getKey() {
		return key;
	}
}
