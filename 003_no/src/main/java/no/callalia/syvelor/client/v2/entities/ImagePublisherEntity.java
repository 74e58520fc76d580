/*
 * Mutable settings bean holding a vector of slideshow areas, a publish location string, a switch
 * interval and a write-to-file flag, each with a getter and setter.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.Vector;

public class ImagePublisherEntity {
	
	private Vector<SlideshowArea> areaArray = new Vector<SlideshowArea>();
	private String publishLocation = new String();
	/**
	 * These defaults hold until a setter runs: the interval is 30 and file writing is on. The
	 * location starts as an empty string rather than null.
	 */
	private int switchInterval = 30;
	private boolean writeToFile = true;
	
	public Vector<SlideshowArea> getAreaArray() {
		return areaArray;
	}
	public void setAreaArray(Vector<SlideshowArea> areaArray) {
		this.areaArray = areaArray;
	}

	public String getPublishLocation() {
		return publishLocation;
	}
	public void setPublishLocation(String publishLocation) {
		this.publishLocation = publishLocation;
	}
	public int getSwitchInterval() {
		return switchInterval;
	}
	public void setSwitchInterval(int switchInterval) {
		this.switchInterval = switchInterval;
	}
	public boolean isWriteToFile() {
		return writeToFile;
	}
	public void setWriteToFile(boolean writeToFile) {
		this.writeToFile = writeToFile;
	}

}
