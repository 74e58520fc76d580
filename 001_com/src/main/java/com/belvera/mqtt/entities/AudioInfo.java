/*
 * Describes one piece of audio: an optional encoding, optional inline content, an optional content
 * URL and the list of speakers to output on. All four are set in the constructor and only read
 * afterwards.
 */
package com.belvera.mqtt.entities;

import com.belvera.mqtt.objects.Speaker;

import java.util.ArrayList;
import java.util.Optional;

public class AudioInfo {

    /**
     * Content and contentURL are independent Optionals, so either, both or neither may be present;
     * readers must check each before choosing how to obtain the audio.
     */
    public AudioInfo(
        Optional<String> encoding,
        Optional<String> content,
        Optional<String> contentURL,
        ArrayList<Speaker> output
    ) {
        this.encoding =  encoding;
        this.content =  content;
        this.contentURL =  contentURL;
        this.output =  output;
      }

    public Optional<String> getEncoding() {
        return this.encoding;
    }

    public Optional<String> getContent() {
        return this.content;
    }

    public Optional<String> getContentURL() {
        return this.contentURL;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<Speaker> getOutput() {
        return this.output;
    }

    private Optional<String> encoding;
    private Optional<String> content;
    private Optional<String> contentURL;
    private ArrayList<Speaker> output;
}
