/*
 * Decodes CSV record fields, looked up by column name or index, through a one-method decoder
 * interface, with ready decoders for integers, doubles, longs, epoch-millisecond times and
 * optional values.
 */
package no.syvelor.client.csv;

import io.vavr.control.Option;

import org.apache.commons.csv.CSVRecord;
import org.joda.time.DateTime;

public class CSVDecoder {
	public static <T> T get(CSVRecord rec, String name, CSVFieldDecoder<T> decoder) {
		return decoder.decode(rec.get(name));
	}

	public static <T> T get(CSVRecord rec, int index, CSVFieldDecoder<T> decoder) {
		return decoder.decode(rec.get(index));
	}

	/**
	 * Integer.valueOf throws NumberFormatException on blank or non-numeric text; no decoder here
	 * catches it.
	 */
	public static CSVFieldDecoder<Integer> intDecoder =
		Integer::valueOf;

	public static CSVFieldDecoder<Double> doubleDecoder =
		Double::valueOf;

	public static CSVFieldDecoder<Option<String>> optionDecoder =
		optionDecoder(string -> string);

	public static CSVFieldDecoder<Long> longDecoder =
		Long::valueOf;

	/**
	 * The text is read as epoch milliseconds and becomes a DateTime in the default time zone.
	 */
	public static CSVFieldDecoder<DateTime> dateTimeDecoder =
		string -> new DateTime(longDecoder.decode(string));

	public static <T> CSVFieldDecoder<Option<T>> optionDecoder(CSVFieldDecoder<T> tDecoder) {
		// Null or empty text gives none without calling the inner decoder, so "" is none while "5"
		// through intDecoder is some(5).
		return value -> Option.when(value != null && !value.isEmpty(), () -> tDecoder.decode(value));
	}

	public interface CSVFieldDecoder<T> {
		T decode(String string);
	}
}
