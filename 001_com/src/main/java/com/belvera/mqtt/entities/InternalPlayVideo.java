/*
 * Holds the name of a video file to play, and toString prints it on a labelled line.
 */
package com.belvera.mqtt.entities;

public class InternalPlayVideo {

	private String videoFile;
	public InternalPlayVideo(String videoFile) {
		this.videoFile = videoFile;
	}
	public String getVideoFile() {
		return videoFile;
	}
	@Override
	public String toString() {
		String data = "\nvideo file: "+videoFile+"";
				return data;
	}
	
}
