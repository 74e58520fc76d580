package no.callalia.syvelor.client.v2.entities;

/**
 * A setting in the tree of a public-transport vessel's settings: its key, its value (a JSON
 * object, array or plain value), the JSON object or array that holds it and its place there, so
 * that a change can be written back in place.
 */
public class PTVesselNode {
	private String name;
	private Object value;
	private Object jsonObj;
	private boolean leaf;
	private int index;
	private String description = "";
	private String visibleName;
	private boolean addable = false;

	public PTVesselNode(String name, Object value, Object jsonObj, boolean leaf) {
		this.name = name;
		this.value = value;
		this.jsonObj = jsonObj;
		this.leaf = leaf;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public Object getJsonObj() {
		return jsonObj;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The setting's name as described, or its key when it has no description. */
	public String getVisibleName() {
		return visibleName == null ? name : visibleName;
	}

	public void setVisibleName(String visibleName) {
		this.visibleName = visibleName;
	}

	public boolean isAddable() {
		return addable;
	}

	/** A description whose "add" is missing allows no adding. */
	public void setAddable(Boolean addable) {
		this.addable = Boolean.TRUE.equals(addable);
	}

	@Override
	public String toString() {
		return getVisibleName();
	}
}
