/*
 * Presents a list of AISEntity records as a Swing table with twenty fixed columns, one row per
 * entity. A caller loads rows through updateContext, and JTable then reads cells through
 * getRowCount, getColumnCount, getColumnName and getValueAt. getValueAt turns each raw field into
 * display text: it scales values held in tenths, maps sentinel values, empty text and "N/A" to
 * "Not Available", and writes positions as degrees, minutes and seconds through convertLatitude
 * and convertLongitude. The name and mail columns return the entity object itself rather than
 * text.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.coords.DMSLatLonPoint;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

public class AISTableModel extends AbstractTableModel
{
    /**
     * Header labels, filled once by the constructor; the array length sets the column count, and
     * each index must match a case in getValueAt.
     */
    private String[] columnNames;
    /**
     * Rows in display order; the row index passed to getValueAt is an index into this list.
     */
    private ArrayList<AISEntity> listOfPlans = new ArrayList<AISEntity>();

    /**
     * Replaces every row with the elements of listOfVessels, copying them into the model's own
     * list so that later edits to the caller's list do not change the rows; an empty list leaves
     * the table with no rows.
     */
    public void updateContext(ArrayList<AISEntity> listOfVessels) {
        listOfPlans.clear();
        listOfPlans.addAll(listOfVessels);
    }

 /**
  * Builds the twenty headers in the same order as the cases in getValueAt, so adding or moving a
  * label here needs the matching case moved too.
  */
 public AISTableModel() {
     ArrayList<String> list = new ArrayList<String>();
     list.add("Name");
     list.add("Call Sign");
     list.add("IMO");
     list.add("MMSI");
     list.add("Speed");
     list.add("Heading");
     list.add("COG");
     list.add("Latitude");
     list.add("Longitude");
     list.add("Length");
     list.add("Beam");
     list.add("Draught");
     list.add("GT");
     list.add("Updated");
     list.add("Destination");
     list.add("Type");
     list.add("ETA");
     list.add("Status");
     list.add("Source");
     list.add("Mail");


     columnNames = new String[list.size()];
     for (int i=0;i<list.size();i++)
     {
         columnNames[i]=list.get(i);
     }

    }
    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Formats one cell from the entity at the given row; a row outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException. Cells come back as strings, numbers or the
     * entity itself, and getColumnClass is not overridden, so every column stays typed as Object.
     */
    public Object getValueAt(int row, int column) {
        Object result = null;
        
        AISEntity ais = listOfPlans.get(row);
        switch(column)
        {
            
            case 0:
                // The name column holds the entity object rather than text, so what the table
                // shows depends on how the renderer displays that object.
                result = ais;
                break;
            case 1:
                // Removes every '@' and the surrounding spaces, so "ABC@@@ " becomes "ABC"; a
                // result of "N/A" or an empty string is shown as not available.
                result = ais.getCallSign().replaceAll("@", "").trim();
                if (result.equals("N/A"))
                {
                    result = "Not Available";
                   
                }
                else if (result.toString().isEmpty())
                {
                    result = "Not Available";
                   
                }
                break;
            case 2:
                // An IMO of -1 or 0 is shown as not available; otherwise the cell holds the number
                // itself, not a string.
                result = ais.getIMONumber();
               
                if (ais.getIMONumber()==-1 || ais.getIMONumber()==0)
                {
                    result = "Not Available";
                }
                break;
             
            case 3:
                result = ais.getUserID();
                break;
            case 4:
                // Speed is held in tenths, so a raw 125 gives "12.5"; a raw 1023 replaces that
                // text with "Not Available" after the division.
                float sog = ((float)ais.getSpeedOverGround())/10.0f;
                result=""+sog;
                if (ais.getSpeedOverGround()==1023)
                    result="Not Available";
                break;
            case 5:
                // A raw heading of 511 is shown as not available; every other value is shown
                // unscaled.
                result=""+ais.getHeading();
                if (ais.getHeading()==511)
                    result="Not Available";
                break;
            case 6:
                // Course is also held in tenths, so a raw 2705 gives "270.5"; no raw value is
                // mapped to not available here.
                float cog = ((float)ais.getCOG())/10.0f;
                result = ""+cog;
                break;
            case 7:
                // AIS positions are given in 1/10000 minute
                LatLonPoint llpla = new LatLonPoint.Double(ais.getLatitude() / 600000.0f, ais.getLongitude() / 600000.0f);

                // Dividing by 600000 gives degrees, so a raw latitude of 35400000 becomes 59.0;
                // only the latitude half of the point is formatted.
                result = convertLatitude(llpla);
                break;
            case 8:
                
                // Builds the same point as the latitude column and formats only its longitude
                // half.
                LatLonPoint llplo = new LatLonPoint.Double(ais.getLatitude() / 600000.0f, ais.getLongitude() / 600000.0f);

                result = convertLongitude(llplo);
                break;
            case 9:
                int length = ais.getLength();
                int beam = ais.getWidth();
                // A length and beam of 0 and 0, or a length of 3 with a beam of 7, is shown as not
                // available; otherwise the length is shown.
                if (beam==0 && length==0)
                {
                    result="Not Available";
                }
                else if (beam==7 && length==3)
                {
                    result="Not Available";
                }
                else
                    result=""+length;
                break;
            case 10:
                // Here length is getA plus getB and beam is getC plus getD; the same two pairs as
                // in the length column are shown as not available, otherwise the beam sum is
                // shown.
                length = ais.getA()+ais.getB();
                beam = ais.getC()+ais.getD();
                if (beam==0 && length==0)
                {
                    result="Not Available";
                }
                else if (beam==7 && length==3)
                {
                    result="Not Available";
                }
                else
                    result=""+beam;
                break;
            case 11:
                // Only a draught of exactly -1.0 is shown as not available.
                if (ais.getMaxDraught()==-1.0f)
                {
                    result="Not Available";
                }
                else
                    result=""+ais.getMaxDraught();
                break;
            case 12:
                // The GT column shows getBTA, with -1 shown as not available.
                if (ais.getBTA()==-1)
                {
                    result="Not Available";
                }
                else
                    result=""+ais.getBTA();
                
                break;
            case 13:
                // getTime is read as milliseconds since the epoch and shown in the default time
                // zone as day, month and time without a year.
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                cal.setTime(new Date(ais.getTime()));

                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm:ss");

                result = sdf.format(cal.getTime());
                break;
            case 14:
                // Destination gets the same '@' removal and not-available mapping as the call
                // sign.
                result = ais.getDestination().replaceAll("@", "").trim();
                if (result.equals("N/A"))
                {
                    result = "Not Available";
                   
                }
                else if (result.toString().isEmpty())
                {
                    result = "Not Available";
                   
                }
                break;
            case 15:
                // Later checks override earlier ones: first the upper-cased type, then the AtoN
                // type when the class type is 3, then "Not Available" for a base station whatever
                // came before. The AtoN type is neither trimmed nor checked for "N/A".
                result = ais.getType().toUpperCase().trim();
                if (result.equals("N/A"))
                {
                    result = "Not Available";
                   
                }
                if (ais.getAISClassType()==3)
                {
                    result=ais.getAtoNType().toUpperCase();
                }
                if (ais.isBaseStation())
                {
                    result = "Not Available";
                   
                }
                break;
            case 16:
                // ETA text is cleaned and mapped in the same way as the call sign.
                result = ais.getETA().replaceAll("@", "").trim();
                if (result.equals("N/A"))
                {
                    result = "Not Available";
                   
                }
                else if (result.toString().isEmpty())
                {
                    result = "Not Available";
                   
                }
                break;
            case 17:
                // Navigation status text is cleaned and mapped in the same way as the call sign.
                result = ais.getNavStatus().replaceAll("@", "").trim();
                if (result.equals("N/A"))
                {
                    result = "Not Available";
                   
                }
                else if (result.toString().isEmpty())
                {
                    result = "Not Available";
                   
                }
                break;
            case 18:
                // Base station is tested first, so it wins over any class type; class types other
                // than 1, 2 and 5, including 3, fall through to "AtoN".
                if (ais.isBaseStation())
                {
                    result="BASESTATION";
                }
                else if (ais.getAISClassType()==1)
                {
                    result="AIS A";
                }
                else if (ais.getAISClassType()==2)
                {
                    result="AIS B";
                }
                else if (ais.getAISClassType()==5)
                {
                    result="AIS LR";
                }
                else
                {
                    result = "AtoN";
                }


                break;
            case 19:
                // The mail column also returns the entity object itself.
                result =ais;
                break;
            default:
                // Reached only for a column outside 0 to 19, which the table does not request,
                // since getColumnCount returns 20.
                result = "";
                break;
        }
        return result;

    }

    private String convert(LatLonPoint llp) {
        DMSLatLonPoint dms = new DMSLatLonPoint(llp);
        DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
        String degreesLatitude = "° N";
        if (dms.lat_isnegative)
            degreesLatitude = "° S";
        String degreesLongitude = "° E";
        if (dms.lon_isnegative)
            degreesLongitude = "° W";

        String degreeRepresentation = dms.lat_degrees+degreesLatitude+" "+dms.lat_minutes+"' "+twoDecimals.format(dms.lat_seconds).replace(",", ".")+"'', "+dms.lon_degrees+degreesLongitude+" "+dms.lon_minutes+"' "+twoDecimals.format(dms.lon_seconds).replace(",", ".")+"''";
        return degreeRepresentation;
    }
    /**
     * Writes the latitude as degrees, hemisphere, minutes and seconds to two decimals, for example
     * "59° N 54' 30.25''"; a negative latitude selects S instead of N.
     */
    private String convertLatitude(LatLonPoint llp) {
        DMSLatLonPoint dms = new DMSLatLonPoint(llp);
        // DecimalFormat follows the default locale, so a comma decimal such as "30,25" is
        // rewritten as "30.25"; seconds stay below 60, so no grouping separator appears.
        DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
        String degreesLatitude = "° N";
        if (dms.lat_isnegative)
            degreesLatitude = "° S";

        String degreeRepresentation = dms.lat_degrees+degreesLatitude+" "+dms.lat_minutes+"' "+twoDecimals.format(dms.lat_seconds).replace(",", ".")+"''";
        return degreeRepresentation;
    }
    /**
     * Uses the same layout as convertLatitude for the longitude, with W chosen over E when the
     * value is negative.
     */
    private String convertLongitude(LatLonPoint llp) {
        DMSLatLonPoint dms = new DMSLatLonPoint(llp);
        DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
        String degreesLongitude = "° E";
        if (dms.lon_isnegative)
            degreesLongitude = "° W";

        String degreeRepresentation = dms.lon_degrees+degreesLongitude+" "+dms.lon_minutes+"' "+twoDecimals.format(dms.lon_seconds).replace(",", ".")+"''";
        return degreeRepresentation;
    }
        /**
         * One row per entity in listOfPlans.
         */
        public int getRowCount()
        {
            return listOfPlans.size();
        }
}
