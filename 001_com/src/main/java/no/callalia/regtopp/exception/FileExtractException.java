package no.callalia.regtopp.exception;

/**
 * An exception for error in file retrieval.
 * 
 * The Error (or detailed) Message is the message
 * given to the constructor.
 * @see Exception
 * 
 */
public class FileExtractException extends Exception {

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
	public FileExtractException(String message) {
		// The message is kept as the detail message, so callers rethrowing this get the same text
		// from getMessage().
		super(message);
	}
}
