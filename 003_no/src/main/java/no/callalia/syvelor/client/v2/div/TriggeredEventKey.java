/*
 * Identifies one triggered event occurrence by event name, start and end time, and whether the
 * connection was lost, for use as a key in hashed collections. The equals method matches on all
 * four. As a side effect, it also marks a lost-connection key invalid when its name and times
 * match the other key's, so comparing keys can change isValid.
 */
package no.callalia.syvelor.client.v2.div;

public class TriggeredEventKey {


	private String name_of_event;
	private long start;
	private long end;
	private boolean is_valid;
	private boolean lost_connection;
	
	public TriggeredEventKey(String name_of_event, long start, long end, boolean lost_connection) {
		
		
		this.name_of_event = name_of_event;
		this.start = start;
		this.end = end;
		this.lost_connection = lost_connection;
		this.is_valid = true;
	}
	
	
	
	public boolean equals(Object obj)
	{
		boolean equals = false;
		if (obj instanceof TriggeredEventKey)
		{
			TriggeredEventKey another_key = (TriggeredEventKey) obj;
			
			if(name_of_event.equals(another_key.getNameOfTriggeredEvent()) && start == another_key.getStartTimeOfTriggeredEvent() && end == another_key.getEndTimeOfTriggeredEvent() && lost_connection == another_key.isConnectionLost())
			{
				equals= true;
			}
			
			// Runs even when the first test fails. For A (name, 100, 200, lost) against B (name,
			// 100, 200, not lost), equals returns false yet A becomes invalid. Only the other
			// key's times are passed through Math.abs.
			if(name_of_event.equals(another_key.getNameOfTriggeredEvent()) && start == Math.abs(another_key.getStartTimeOfTriggeredEvent()) && end == Math.abs(another_key.getEndTimeOfTriggeredEvent()))
			{
				if(this.lost_connection)
				{
					this.is_valid = false;
				}
				if(another_key.isConnectionLost())
				{
					another_key.setIsValid(false);
				}
			}
		}
		
		return equals;
	}
	
	
	public boolean isConnectionLost()
	{
		return lost_connection;
	}
	public boolean isValid()
	{
		return is_valid;
	}
	public void setIsValid(boolean is_valid) {
		this.is_valid = is_valid;
		
	}

	
	/**
	 * Leaves out the lost-connection flag and validity, so keys differing only in those share a
	 * hash and reach equals, where the invalid marking happens. A null event name throws here and
	 * in equals.
	 */
	public int hashCode()
	{
		int result = 17;
		result = 37 * result + name_of_event.hashCode(); 
		result = 37 * result + (new Long(start)).hashCode(); 
		result = 37 * result + (new Long(end)).hashCode(); 
		
		return result;
	}
	
	//Returns the name of the event that has been triggered.
	public String getNameOfTriggeredEvent()
	{
		return name_of_event;
	}
	public long getStartTimeOfTriggeredEvent()
	{
		return start;
	}
	public long getEndTimeOfTriggeredEvent()
	{
		return end;
	}

}
