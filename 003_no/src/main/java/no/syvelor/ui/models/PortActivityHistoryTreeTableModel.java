/*
 * Tree-table model for SwingX with three levels: a placeholder root object, port-activity groups
 * beneath it, and the individual events of each group as leaves. Group rows fill only the first
 * column, with the group's event name. Event rows show the same vessel and time columns as the
 * flat port activity table, without its event-name column. Vessel details come from
 * ServerConnection.KNOWN_VESSELS by MMSI, and "Not available" is used when the vessel is unknown.
 * Navigation methods tell the levels apart by type: any object that is not a group is treated as
 * the root.
 */
package no.syvelor.ui.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.entities.AISEventTriggeredGroupEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

public class PortActivityHistoryTreeTableModel extends AbstractTreeTableModel 
{
	private static final String[] COLUMN_NAMES = {"Vessel name","IMO","Type","Callsign","Arrival","Departure","Duration","Dimension","GT"};
	
	private ArrayList<AISEventTriggeredGroupEntity> groupList;

	public PortActivityHistoryTreeTableModel(ArrayList<AISEventTriggeredGroupEntity> groupList) 
	{
		// The root is a bare Object that never appears in groupList. It is recognised only by not
		// being a group.
		super(new Object());
		
		// The group list is held by reference, so the root's child count follows its current size.
		this.groupList = groupList;
	}
	public int getColumnCount() 
	{
		return COLUMN_NAMES.length;
	}

	public String getColumnName(int column) 
	{
		return COLUMN_NAMES[column];
	}

	public boolean isCellEditable(Object node, int column)
	{
		return false;
	}
	@Override
	public boolean isLeaf(Object node) 
	{		
		// Only events are leaves. A group counts as a branch even when its event list is empty.
		return node instanceof AISEventTriggeredEntity;
	}
	@Override
	public int getChildCount(Object parent) 
	{
		// A group's child count is the size of its event list. Any other parent, including the
		// root, answers with the number of groups.
		if(parent instanceof AISEventTriggeredGroupEntity)
		{
			AISEventTriggeredGroupEntity groupEntity = (AISEventTriggeredGroupEntity)parent;
			return groupEntity.getListOfEntities().size();
		}
		return groupList.size();	
	}

	@Override
	public Object getChild(Object parent, int index) 
	{
		if(parent instanceof AISEventTriggeredGroupEntity)
		{
			
			AISEventTriggeredGroupEntity groupEntity = (AISEventTriggeredGroupEntity)parent;
			// index must be within the group's event list, or get throws
			// IndexOutOfBoundsException.
			return groupEntity.getListOfEntities().get(index);
		}
		
		
		return groupList.get(index);
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) 
	{
		// The root's children are the groups
		if(!(parent instanceof AISEventTriggeredGroupEntity))
		{
			// indexOf compares with equals and returns -1 when the group is not in the list.
			return groupList.indexOf(child);
		}
		AISEventTriggeredGroupEntity groupEntity = (AISEventTriggeredGroupEntity) parent;
		
		// The cast assumes a group's children are always events, as getChild supplies them.
		AISEventTriggeredEntity event= (AISEventTriggeredEntity) child;
		
		return groupEntity.getListOfEntities().indexOf(event);
	}

	
	public Object getValueAt(Object node, int column) 
	{
		Object result = null;
		// Group rows answer only column 0. All other columns return null and render blank.
		if(node instanceof AISEventTriggeredGroupEntity)
		{			
			AISEventTriggeredGroupEntity groupEntity = (AISEventTriggeredGroupEntity)node;
			
			switch(column)
			{
			case 0:
			{
				result = groupEntity.getEventName();
				break;
			}
			}
		}
		else
			if(node instanceof AISEventTriggeredEntity)
			{
				// Event columns are shifted one to the left compared with the flat table model:
				// column 0 here is the vessel name.
				final AISEventTriggeredEntity currentEvent 	= (AISEventTriggeredEntity)node;
				switch(column)
				{
				case 0:
				{
					result = currentEvent.getVessel_name();
					break;
				}
				case 1:
				{
					result="Not available";
					if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
					{
						// An IMO number of -1 or 0 shows as "Not available".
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
				case 2:
				{
					String type="Not available";
					if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
					{
						type = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi()).getType();
					}				
					result = type.toUpperCase();
					break;
				}
				case 3:
				{
					String cs="Not available";
					if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
					{
						cs=ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi()).getCallSign();

						// The call sign is trimmed and has every '@' removed. If the result is
						// empty, it shows as "Not available".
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
				case 4:
				{
					// The Date holds the start time, and toString formats it as day.month.year
					// hours:minutes.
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
				case 5:
				{
					// A zero duration marks an event still in progress, so the departure shows "At
					// bay" rather than a time.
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
				case 6:
				{
					if(currentEvent.getDurationAsLong()==0)
					{
						// Elapsed time since start is recomputed from the clock on every toString.
						// For example, 9,900,000 ms is 2.75 hours, which shows as "2:45". Minutes
						// are padded to two digits, and seconds are dropped.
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
						// The Date value is end minus start in milliseconds, while the text shown
						// is the event's own duration string.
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
				case 7:
				{
					String dimension="Not available";
					if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
					{				
						AISEntity ais = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi());
						// The dimension is (A+B) x (C+D). For example, 50+30 by 10+8 gives "80 x
						// 18".
						int length 	= ais.getA()+ais.getB();
						int width 	= ais.getC()+ais.getD();							
						dimension =		length+" x "+width;							
					}											
					result=dimension.toUpperCase();
					break;
				}
				case 8:
				{
					String gt = "Not available";
					if(ServerConnection.KNOWN_VESSELS.containsKey(currentEvent.getMmsi()))
					{
						AISEntity ais = ServerConnection.KNOWN_VESSELS.get(currentEvent.getMmsi());
						
						// Only -1 is treated as missing. Every other GT value, including 0, is
						// shown as a number.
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
			}
		
		// The result stays null for the root, for unknown node types and for columns outside 0 to
		// 8.
		return result;
	}
}
