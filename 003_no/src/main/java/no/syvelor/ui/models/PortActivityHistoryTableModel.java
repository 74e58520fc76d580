/*
 * Swing table model that shows one row per port event from the given list, across ten fixed
 * columns. Event name, vessel name and times come from the event itself. IMO, type, call sign,
 * dimension and GT are looked up in ServerConnection.KNOWN_VESSELS by the event's MMSI, and "Not
 * available" is shown when the vessel is unknown. Time columns return Date subclasses whose
 * toString gives the text shown. Because getColumnClass is not overridden, the default renderer
 * displays that toString.
 */
package no.syvelor.ui.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortActivityHistoryTableModel extends AbstractTableModel
{
	private static final String[] COLUMN_NAMES = {"Port Activity","Name","IMO","Type","Call sign","Arrival","Departure","Duration","Dimension","GT"};
	/**
	 * The list is kept as given, not copied, so getRowCount follows its current size.
	 */
	private ArrayList<AISEventTriggeredEntity> list;

	public PortActivityHistoryTableModel(ArrayList<AISEventTriggeredEntity> list) 
	{
		this.list = list;
	}

	@Override
	public int getRowCount() 
	{		
		return list.size();
	}
	@Override
	public String getColumnName(int column) 
	{	
		// A column outside 0 to 9 throws ArrayIndexOutOfBoundsException.
		return COLUMN_NAMES[column];
	}
	@Override
	public int getColumnCount() 
	{		
		return COLUMN_NAMES.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		Object result 						= null;
		// rowIndex must lie within the list, or get throws IndexOutOfBoundsException.
		final AISEventTriggeredEntity currentEvent 	= list.get(rowIndex);
		switch(columnIndex)
		{
		case 0:
		{
			result = currentEvent.getEvent_name();
			break;
		}
		case 1:
		{
			result = currentEvent.getVessel_name();
			break;
		}
		case 2:
		{
			result="Not available";
			// An IMO number of -1 or 0 shows as "Not available", and any other value shows as its
			// digits.
			if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
			{
				int res = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi()).getIMONumber();
				if(res==-1)
				{
					result =  "Not available";
					break;
				}
				if(res==0)
				{
					result =  "Not available";
					break;
				}
				result = ""+res;
			}
			break;
		}
		case 3:
		{
			String type="Not available";
			if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
			{
				type = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi()).getType();
			}				
			result = type.toUpperCase();
			break;
		}
		case 4:
		{
			String cs="Not available";
			if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
			{
				cs=ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi()).getCallSign();

				// The call sign is trimmed and has every '@' removed. A value made only of '@' and
				// spaces ends up empty and shows as "Not available".
				cs = cs.trim();					
				cs = cs.replace("@","");

				if(cs.length()==0)
				{
					cs = "Not available";
				}
			}							
			result = cs.toUpperCase();
			break;
		}
		case 5:
		{
			// The Date holds the start time. toString formats it as day.month.year hours:minutes
			// with a new formatter on each call.
			result = new Date(currentEvent.start){
				@Override 
				public String toString()
				{			
					SimpleDateFormat sdf = 	new SimpleDateFormat("dd.MM.yyyy HH:mm");
					return sdf.format(currentEvent.start);
				}
			};
			break;
		}
		case 6:
		{
			// A duration of zero means the event has no end yet, so the departure shows "At bay".
			if(currentEvent.getDurationAsLong()==0)
			{
				result = new Date(System.currentTimeMillis())
				{
					@Override 
					public String toString()
					{
						return "At bay";
					}
				};
			}
			else
			{
				if(currentEvent.lost_connection)
				{

					result = new Date(currentEvent.end)
					{
						@Override 
						public String toString()
						{			
							SimpleDateFormat sdf = 	new SimpleDateFormat("dd.MM.yyyy HH:mm");
							return sdf.format(currentEvent.end);
						}
					};
				}
				else
				{
					result = new Date(currentEvent.end)
					{
						@Override 
						public String toString()
						{			
							SimpleDateFormat sdf = 	new SimpleDateFormat("dd.MM.yyyy HH:mm");
							return sdf.format(currentEvent.end);
						}
					};
				}
			}
			break;
		}			
		case 7:
		{
			if(currentEvent.getDurationAsLong()==0)
			{
				// For an open event, the text is recomputed from the current clock on every
				// toString, so it advances while the Date value stays fixed. For example,
				// 5,430,000 ms elapsed is 90.5 minutes, which shows as "1:30". Seconds are not
				// shown, and hours are not wrapped at 24.
				result = new Date(System.currentTimeMillis()-currentEvent.start)
				{
					@Override 
					public String toString()
					{	
						long delta = System.currentTimeMillis()-currentEvent.start;
						double seconds = delta / 1000.0;
						double minutes = seconds / 60.0;
						double hours = minutes / 60.0;

						int HOURS = (int)hours;
						String hoursAsString = ""+HOURS;

						double h = hours - HOURS;
						double minutes_ = h * 60;
						int MINUTES = (int)minutes_;
						String minAsString = ""+MINUTES;
						if(MINUTES < 10)
						{
							minAsString="0"+MINUTES;
						}

						double h2 = minutes_ - MINUTES;
						double seconds_ = h2 * 60;
						int SECONDS = (int)seconds_;
						return HOURS+":"+minAsString;	
					}
				};
			}
			else
			{
				// For a finished event, the Date holds end minus start, but the text shown is the
				// event's own duration string.
				result = new Date(currentEvent.end-currentEvent.start)
				{
					@Override 
					public String toString()
					{
						return currentEvent.duration;
					}
				};
			}			
			break;
		}
		case 8:
		{
			String dimension="Not available";
			if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
			{				
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi());
				// Length is A+B and width is C+D. For example, A=50, B=30, C=10, D=8 gives "80 x
				// 18".
				int length 	= ais.getA()+ais.getB();
				int width 	= ais.getC()+ais.getD();							
				dimension =		length+" x "+width;							
			}											
			result=dimension.toUpperCase();
			break;
		}
		case 9:
		{
			String gt = "Not available";
			if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
			{
				AISEntity ais = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi());
				
				// Only a value of -1 counts as missing, so a GT of 0 is shown as "0".
				if(ais.getBTA()==-1)
				{
					gt =  "Not available";
				}
				else
				{
					gt = ""+ais.getBTA();
				}
			}				
			result = gt;
			break;
		}
		}
		
		// The result is still null for any column index outside 0 to 9.
		return result;
	}
}
