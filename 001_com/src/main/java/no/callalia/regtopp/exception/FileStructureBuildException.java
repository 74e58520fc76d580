package no.callalia.regtopp.exception;

/**
 * An exception for error in the process
 * that tries to parse the datatypes from the 
 * regTopp files.
 * 
 * The Error (or detailed) Message is the message
 * given to the constructor.
 * @see Exception
 * 
 */
public class FileStructureBuildException extends Exception {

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
	public FileStructureBuildException(String message) {
		// Only the message is carried, so the cause and its stack trace are lost when another
		// exception is rewrapped into this one.
		super(message);
	}
}
