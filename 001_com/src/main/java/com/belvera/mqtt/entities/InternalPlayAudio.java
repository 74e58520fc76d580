/*
 * Request to play an audio file on one of two numbered outputs.
 */
package com.belvera.mqtt.entities;

public class InternalPlayAudio {

	/**
	 * These static fields are plain ints, and the constructor accepts any int for output without
	 * checking it against them.
	 */
	public static int OUTPUT_CREW = 0, OUTPUT_PA = 1;
	private int output;
	private String audioFile;
	public InternalPlayAudio(int output, String audioFile) {
		this.output = output;
		this.audioFile = audioFile;
	}

	public int getOutput() {
		return output;
	}
	public String getAudioFile() {
		return audioFile;
	}
	@Override
	public String toString() {
		String data = "\noutput: "+output+",\naudio file: "+audioFile+"";
				return data;
	}
}
