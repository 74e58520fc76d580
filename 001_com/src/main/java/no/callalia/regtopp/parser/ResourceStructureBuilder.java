package no.callalia.regtopp.parser;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import no.callalia.regtopp.entity.DayCode;
import no.callalia.regtopp.entity.Stop;
import no.callalia.regtopp.entity.TripIndex;
import no.callalia.regtopp.entity.TripPattern;
import no.callalia.regtopp.exception.DateFormatException;
import no.callalia.regtopp.exception.FileExtractException;
import no.callalia.regtopp.exception.FileStructureBuildException;
import no.callalia.regtopp.tool.FileExtracter;
import no.callalia.regtopp.tool.RegtoppConstants;

/**
 * Holds data-structures for all information needed on resources for a dataset.
 * Including lists of trips etc.
 *
 */
public class ResourceStructureBuilder extends RegtoppConstants {
	/**
	 * All maps stay null until buildStructure has run; the getters return whatever is there at
	 * that point.
	 */
	private HashMap<String, TripPattern> tripPatterns;
	private HashMap<String, TripIndex> tripIndices;
	private HashMap<String, Stop> stops;
	private HashMap<String, File> files;
	private HashMap<String, DayCode> dayCodes;
	private FileExtracter extracter = new FileExtracter();
	private StructureParser parser = new StructureParser();
	
	/**
	 * Populates the given resource structure.
	 * 
	 * @param resources to read from as files.
	 * @throws Exception if something goes wrong.
	 */
	public void buildStructure(File[] resources) throws Exception {
		// Keyed by lower-cased file extension. If an extension is missing, get returns null, and
		// the build step given that file then fails.
		files = buildFileStructure(resources);
		// Order matters only for which failure is reported first; each step reads only its own
		// file.
		buildStopStructure(files.get("hpl"));
		buildTripPatternStructure(files.get("tms"));
		buildTripStructure(files.get("tix"));
		buildDayCodeStructure(files.get("dko"));
	}
	
	/**
	 * Builds a list with all the trips. 
	 * 
	 * @param file to extract from.
	 * @throws FileStructureBuildException
	 */
	void buildTripStructure(File file) throws FileStructureBuildException {
		try {
			List<String> tixStrings = extracter.extractLines(file);
			tripIndices = parser.parseTripIndices(tixStrings);
		} catch (FileExtractException e) {
			e.printStackTrace();
			throw new FileStructureBuildException(e.getMessage());
		}
	}

	/**
	 * Builds a list for all trip patterns
	 * 
	 * @param file to extract from.
	 * @throws FileStructureBuildException
	 */
	void buildTripPatternStructure(File file) throws FileStructureBuildException {
		try {
			List<String> tmsStrings = extracter.extractLines(file);
			tripPatterns = parser.parseTripPatterns(tmsStrings);
		} catch (FileExtractException e) {
			e.printStackTrace();
			throw new FileStructureBuildException(e.getMessage());
		}
		
	}

	/**
	 * Builds a list for all stops.
	 * 
	 * @param file to extract from.
	 * @throws FileStructureBuildException
	 */
	void buildStopStructure(File file) throws FileStructureBuildException {
		try {
			List<String> stopStrings = extracter.extractLines(file);
			stops = parser.parseStops(stopStrings);
		} catch (Exception e) {
			e.printStackTrace();
			// file may be null here if no hpl file was supplied, in which case null is printed.
			System.out.println("Error in file: " + (file == null ? null : file.getName()));
			throw new FileStructureBuildException(e.getMessage());
		}		
	}
	
	/**
	 * Builds a list of all business days.
	 * @param file to extract from.
	 * @throws FileStructureBuildException
	 */
	void buildDayCodeStructure(File file) throws FileStructureBuildException {
		try {
			List<String> dayCodeStrings = extracter.extractLines(file);
			dayCodes = parser.parseDayCodes(dayCodeStrings);
		} catch (FileExtractException e) {
			e.printStackTrace();
			throw new FileStructureBuildException(e.getMessage());
		} catch (ParseException e) {
			e.printStackTrace();
			throw new FileStructureBuildException(e.getMessage());
		} catch (DateFormatException e) {
			e.printStackTrace();
			throw new FileStructureBuildException(e.getMessage());
		}		
	}
	
	/**
	 * Maps the given files by their lower-cased file ends.
	 * @param resources as File[]
	 * @return file tag-map.
	 */
	HashMap<String, File> buildFileStructure(File[] resources) {
		HashMap<String, File> theFiles = new HashMap<String, File>();
		for (File file : resources) {
			try {
				String path = file.getAbsolutePath();
				// A path with no '.' gives lastIndexOf -1, so the whole path is used as the key.
				// Two files with the same extension keep only the last one.
				theFiles.put(path.substring(path.lastIndexOf('.')+1).toLowerCase(), file);
			} catch (Exception e){
				e.printStackTrace();
				System.out.println("Error in file");
			}
		}
		return theFiles;
	}

	/**
	 * @return a list of trip patterns.
	 */
	public HashMap<String, TripPattern> getTripPatterns() {
		return tripPatterns;
	}

	/*
	 * Returns a list of stops.
	 */
	public HashMap<String, Stop> getStops() {
		return stops;
	}

	/*
	 * Returns a list of all files.
	 */
	public HashMap<String, File> getFiles() {
		return files;
	}

	/*
	 * Returns a list of trip indices.
	 */
	public HashMap<String, TripIndex> getTripIndices() {
		return tripIndices;
	}

	/*
	 * Returns a list of all driving days.
	 */
	public HashMap<String, DayCode> getDayCodes() {
		return dayCodes;
	}
}
