/*
 * Describes a trip by id, service, line number and stop list, and is dated by its first stop's
 * departure. Instances sort newest first and print that date as yyyy.MM.dd HH:mm.
 */
package no.callalia.syvelor.client.v2.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class NonRunTrip implements Comparable<NonRunTrip>
{
	private String id;
	private String service;
	private long date;
	private String publicLineNumber;
	private LinkedList<TripStopInformation> stopList;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd' 'HH:mm");

	public NonRunTrip(String id, LinkedList<TripStopInformation> stopList, String publicLineNumber, String service)
	{
		this.id = id;
		this.service = service;
		this.stopList = stopList;
		// An empty stop list makes getFirst throw NoSuchElementException, so at least one stop is
		// required.
		date = stopList.getFirst().getDeparture();
		this.publicLineNumber = publicLineNumber;
	}

	@Override
	public String toString()
	{
		return sdf.format(new Date(date));
	}

	public String getId()
	{
		return id;
	}

	public long getDate()
	{
		return date;
	}

	/**
	 * The arguments are reversed, so dates 100 and 200 sort as 200 then 100.
	 */
	@Override
	public int compareTo(NonRunTrip o)
	{
		return new Long(o.getDate()).compareTo(new Long(date));
	}

	public String getPublicLineNumber() {
		return publicLineNumber;
	}

	public String getService() {
		return service;
	}

	public LinkedList<TripStopInformation> getStopList() {
		return stopList;
	}

}
