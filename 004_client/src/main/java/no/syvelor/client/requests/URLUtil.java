/*
 * Formats a DateTime as full ISO-8601 text, with milliseconds and zone offset, for query
 * parameters.
 */
package no.syvelor.client.requests;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class URLUtil {
    static String encodeDateTime(DateTime dateTime) {
        return dateTime.toString(ISODateTimeFormat.dateTime());
    }
}
