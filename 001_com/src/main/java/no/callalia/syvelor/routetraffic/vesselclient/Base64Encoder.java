package no.callalia.syvelor.routetraffic.vesselclient;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a string, such as "user:password" for a Basic authorization header, as Base64.
 */
public class Base64Encoder {

    private final String text;

    public Base64Encoder(String text) {
        this.text = text;
    }

    public String processString() {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
