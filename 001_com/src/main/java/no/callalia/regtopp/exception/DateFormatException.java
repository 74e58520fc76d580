package no.callalia.regtopp.exception;

/**
 * An exception for error in the dates
 * read from the regTopp files.
 * 
 * The Error (or detailed) Message is the message
 * given to the constructor.
 * @see Exception
 * 
 */
public class DateFormatException extends Exception {

	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an instance with the given
	 * Error (or detailed) message.
	 * 
	 * @param message the detail message
	 */
	public DateFormatException(String message) {
		super(message);
	}
}
