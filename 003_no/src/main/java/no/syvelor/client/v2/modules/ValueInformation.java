package no.syvelor.client.v2.modules;

/**
 * One numbered property of a custom drawing ("N) field" and its value) with the heading it
 * belongs to; sorts by the number before ")", so that "10)" comes after "2)".
 */
public class ValueInformation implements Comparable<ValueInformation> {

	private final String field;
	private final String value;
	private String header;

	public ValueInformation(String field, String value) {
		this.field = field;
		this.value = value;
	}

	public String getField() {
		return field;
	}

	public String getValue() {
		return value;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	private int number() {
		try {
			return Integer.parseInt(field.substring(0, field.indexOf(')')).trim());
		} catch (RuntimeException e) {
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public int compareTo(ValueInformation other) {
		return Integer.compare(number(), other.number());
	}
}
