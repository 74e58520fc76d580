package no.callalia.regtopp.tool;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import no.callalia.regtopp.exception.FileExtractException;

/**
 * Reads the lines of a regTopp file.
 */
public class FileExtracter {

	/**
	 * Extracts all lines of the given file, as read (ISO-8859-1).
	 * 
	 * @param file to extract from.
	 * @return the lines in a list that may be changed.
	 * @throws FileExtractException if the file can not be read.
	 */
	public List<String> extractLines(File file) throws FileExtractException {
		try {
			return new ArrayList<String>(Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new FileExtractException("Could not read file " + file.getName() + ": " + e);
		}
	}
}
