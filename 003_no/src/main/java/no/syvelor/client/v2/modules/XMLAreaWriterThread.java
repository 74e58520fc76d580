/*
 * Builds an XML snapshot of which live vessels lie inside each configured area, then saves it as
 * an XML file or passes it to the report factory for a PDF or Excel report. The constructor fixes
 * the output path from the format and starts a worker thread at once. Each pass of run() reads the
 * shared vessel map from ServerConnection and tests every vessel against every area polygon with
 * isVesselInArea. It then appends the matching vessels' fields and hands the finished buffer to
 * writeStringBufferToFile. With onlyOnce false one snapshot is written and a dialog reports the
 * result; with onlyOnce true the snapshot is rebuilt every sleepTime milliseconds until killThread
 * is called.
 */
package no.syvelor.client.v2.modules;

import com.bbn.openmap.proj.coords.DMSLatLonPoint;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import no.callalia.reports.ReportFactory;
import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class XMLAreaWriterThread implements Runnable {

	private int sleepTime;
	/**
	 * Volatile so a killThread call from another thread is seen by the loop in run(). The loop
	 * checks it only between passes, so a pass under way or a sleep finishes first.
	 */
	private volatile boolean shouldSpin;
	private Vector<AreaEntity> list;
	/**
	 * Rebuilt from scratch at the start of every pass in run(), so no text carries over from one
	 * snapshot to the next.
	 */
	private StringBuffer xmlBuff;
	private String filePath;
	private boolean onlyOnce;
	/**
	 *  "pdf"
	 *  "xml"
	 *  "excel"
	 */
	private String format;

	/**
	 * The thread is started as the last step, after every field is set, because run() reads them
	 * all. PDF and Excel get a base name without extension and XML gets the .xml name. Any other
	 * format leaves filePath as given, and writeStringBufferToFile then writes nothing.
	 */
	public XMLAreaWriterThread(int sleepTime, Vector<AreaEntity> list, String filePath, boolean onlyOnce, String format) {
		this.sleepTime = sleepTime;
		this.list=list;
		this.filePath=filePath;
		if(format.equalsIgnoreCase("pdf")){
			this.filePath+=File.separator+"area_information";
		}else if(format.equalsIgnoreCase("xml")){
			this.filePath+=File.separator+"area_information.xml";
		}else if(format.equalsIgnoreCase("excel")){
			this.filePath+=File.separator+"area_information";
		}
		this.onlyOnce=onlyOnce;
		shouldSpin = true;
		this.format=format;
		new Thread(this).start();
	}

	public void killThread() {
		shouldSpin = false;
	}


	/**
	 * Copies the values of the shared ServerConnection map into a new list, so each pass sorts and
	 * scans its own list. Vessels added to the map later show up only in the next pass.
	 */
	private ArrayList<AISEntity> getRealTimeList(){
		ArrayList<AISEntity> newList = new ArrayList<AISEntity>();
		Iterator it = ServerConnection.PARENT_LIST.keySet().iterator();
		while(it.hasNext()){
			newList.add(ServerConnection.PARENT_LIST.get(it.next()));
		}
		return newList;
	}

	/**
	 * Ray-casting point-in-polygon test. Area coordinates alternate latitude and longitude, so
	 * even indexes go to yp and odd ones to xp. Each edge that straddles the vessel's latitude and
	 * crosses it east of the vessel flips is_in, and an odd count means inside. Example:
	 * coordinates {0,0, 0,1, 1,1, 1,0} and a vessel at 0.5,0.5. Only the edge at longitude 1
	 * crosses east of 0.5, giving one flip and true; the edge at longitude 0 lies west and adds
	 * nothing.
	 */
	private boolean isVesselInArea(AreaEntity loc, AISEntity vessel){
		// Dividing the stored integer by 600000 gives degrees, e.g. 36000000 / 600000 = 60.0.
		LatLonPoint to_check = new LatLonPoint.Double(vessel.getLatitude()/600000.0F , vessel.getLongitude()/600000.0F);
		float y = to_check.getLatitude();
		float x = to_check.getLongitude();
		boolean is_in = false;
		double[] to_count = loc.getCoordinates();
		float[] xy = new float[to_count.length];
		int count = xy.length,current_count = 0,current_pos=0; 
		float[] xp = new float[count/2];
		float[] yp = new float[count/2];
		for(int k = 0; k < xy.length; k++){
			xy[k] = (float)to_count[k];
		}
		while(current_count<count)
		{
			yp[current_pos]=xy[current_count];
			current_count++;
			xp[current_pos]=xy[current_count];
			current_count++;
			current_pos++;
		}
		int npol = count/2,i=0,j=0;
		i=0;
		j = npol-1;
		while(i<npol){
			// The half-open test, with <= at one end and < at the other, counts a vertex on the
			// ray only once and skips horizontal edges. Skipping those edges also keeps yp[j] -
			// yp[i] from being zero in the division.
			if ((((yp[i]<=y) && (y<yp[j]))||((yp[j]<=y) && (y<yp[i])))&& (x < (xp[j] - xp[i]) * (y - yp[i]) / (yp[j] - yp[i]) + xp[i]))
			{
				is_in =! is_in;
			}
			// j trails i by one and starts at the last vertex, so the closing edge from the last
			// point back to the first is tested too.
			j=i++;
		} 

		return is_in;
	}


	/**
	 * PDF and Excel output go through ReportFactory, whose false return is turned into an
	 * exception. XML text is written as UTF-8 to filePath, replacing any existing file. Dialogs
	 * appear only when onlyOnce is false. invokeAndWait runs them on the Swing event thread and
	 * blocks this worker until the modal dialog is dismissed. On success the export frame is
	 * hidden; on failure it stays open and the stack trace is printed.
	 */
	private void writeStringBufferToFile(StringBuffer sb){
		try{
			if(format.equalsIgnoreCase("pdf")){
				if(!ReportFactory.getInstance().createAreaPdfReport(sb.toString(), filePath))
					throw new Exception("Error creating report");

				if(!onlyOnce){
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run(){
							JOptionPane.showMessageDialog(XMLExportVesselsInaAreaFrame.getInstance().getFrame(), "PDF report was successfully created!", "Report Generation", JOptionPane.INFORMATION_MESSAGE);
							XMLExportVesselsInaAreaFrame.getInstance().getFrame().setVisible(false);
						}
					});
				}
			}else if(format.equalsIgnoreCase("excel")){
				if(!ReportFactory.getInstance().createAreaExcelReport(sb.toString(), filePath))
					throw new Exception("Error creating report");
				if(!onlyOnce){
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run(){
							JOptionPane.showMessageDialog(XMLExportVesselsInaAreaFrame.getInstance().getFrame(), "Excel report was successfully created!", "Report Generation", JOptionPane.INFORMATION_MESSAGE);
							XMLExportVesselsInaAreaFrame.getInstance().getFrame().setVisible(false);
						}
					});
				}
			}
			else if(format.equalsIgnoreCase("xml")){
				BufferedWriter bw = new BufferedWriter(new FileWriter(new File(filePath), StandardCharsets.UTF_8));
				try{
					bw.write(sb.toString());
				}finally{
					// Closing in finally releases the file even when the write fails; the
					// exception still reaches the outer catch.
					bw.close();
				}

				if(!onlyOnce){
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run(){
							JOptionPane.showMessageDialog(XMLExportVesselsInaAreaFrame.getInstance().getFrame(), "XML report was successfully created!", "Report Generation", JOptionPane.INFORMATION_MESSAGE);
							XMLExportVesselsInaAreaFrame.getInstance().getFrame().setVisible(false);
						}
					});
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(!onlyOnce){
				try{
			SwingUtilities.invokeAndWait(new Runnable(){
					public void run(){
						JOptionPane.showMessageDialog(XMLExportVesselsInaAreaFrame.getInstance().getFrame(), "Report creation failed, verify that the file is not in use.", "Report Generation", JOptionPane.ERROR_MESSAGE);
					}
				});
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the five XML special characters with entities, e.g. Tom & Jerry becomes Tom &amp;
	 * Jerry. String.valueOf turns a null value into the text null.
	 */
	private static String escapeXml(Object value){
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch(c){
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Formats both halves of a point as degrees, minutes and seconds with hemisphere letters, e.g.
	 * 60° N 30' 15.00'', 5° E 0' 0.00''. The comma replacement turns the comma decimal separator
	 * used by some default locales into a dot, so 15,00 becomes 15.00.
	 */
	private String convert(LatLonPoint llp){
		DMSLatLonPoint dms = new DMSLatLonPoint(llp);		
		DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
		String degreesLatitude = "° N";
		if(dms.lat_isnegative){
			degreesLatitude = "° S";
		}
		String degreesLongitude = "° E";
		if(dms.lon_isnegative){
			degreesLongitude = "° W";
		}
		String degreeRepresentation = dms.lat_degrees+degreesLatitude+" "+dms.lat_minutes+"' "+twoDecimals.format(dms.lat_seconds).replace(",", ".")+"'', "+dms.lon_degrees+degreesLongitude+" "+dms.lon_minutes+"' "+twoDecimals.format(dms.lon_seconds).replace(",", ".")+"''";

		return degreeRepresentation;
	}
	
	/**
	 * Latitude half of convert, used for the latitude element.
	 */
	private String convertLatitude(LatLonPoint llp){
		DMSLatLonPoint dms = new DMSLatLonPoint(llp);		
		DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
		String degreesLatitude = "° N";
		if(dms.lat_isnegative){
			degreesLatitude = "° S";
		}

		String degreeRepresentation = dms.lat_degrees+degreesLatitude+" "+dms.lat_minutes+"' "+twoDecimals.format(dms.lat_seconds).replace(",", ".")+"''";

		return degreeRepresentation;
	}
	
	/**
	 * Longitude half of convert, used for the longitude element.
	 */
	private String convertLongitude(LatLonPoint llp){
		DMSLatLonPoint dms = new DMSLatLonPoint(llp);		
		DecimalFormat twoDecimals = new DecimalFormat("#,##0.00");
		String degreesLongitude = "° E";
		if(dms.lon_isnegative){
			degreesLongitude = "° W";
		}
		String degreeRepresentation = dms.lon_degrees+degreesLongitude+" "+dms.lon_minutes+"' "+twoDecimals.format(dms.lon_seconds).replace(",", ".")+"''";

		return degreeRepresentation;
	}
	
	
	/**
	 * Each pass builds one complete document with one location element per area. Each location
	 * holds the area's name, its raw coordinate list and a vessel element for every vessel inside
	 * it. A vessel inside several overlapping areas is listed under each of them.
	 */
	public void run() {
		while (shouldSpin) {
			xmlBuff = new StringBuffer();
			xmlBuff.append("<?xml version='1.0' encoding='utf-8'?>");
			xmlBuff.append("<realtimelist>");
			ArrayList<AISEntity> vessels = getRealTimeList();
			// Sorts by the natural order of AISEntity, so vessels appear in the same order inside
			// every location.
			Collections.sort(vessels);
			for(int i = 0; i < list.size(); i++){
				AreaEntity loc = list.get(i);
				xmlBuff.append("<location>");
				xmlBuff.append("<name>");
				xmlBuff.append(escapeXml(loc.getName()));
				xmlBuff.append("</name>");
				xmlBuff.append("<coordinates>");
				for(int k = 0; k < loc.getCoordinates().length; k++){
					xmlBuff.append(loc.getCoordinates()[k]);
					if(k!=loc.getCoordinates().length-1)
						xmlBuff.append(", ");
				}
				xmlBuff.append("</coordinates>");

				for(int j = 0; j < vessels.size(); j++){
					AISEntity v = vessels.get(j);
					// Built once per vessel for the latitude and longitude text. isVesselInArea
					// makes its own point from the same raw values.
					LatLonPoint llp = new LatLonPoint.Double(v.getLatitude()/600000.0F,v.getLongitude()/600000.0F);
					if(isVesselInArea(loc,v)){
						xmlBuff.append("<vessel>");
						xmlBuff.append("<mmsi>");
						xmlBuff.append(v.getUserID());
						xmlBuff.append("</mmsi>");
						xmlBuff.append("<name>");
						xmlBuff.append(escapeXml(v.getName()));
						xmlBuff.append("</name>");
						xmlBuff.append("<destination>");
						xmlBuff.append(escapeXml(v.getDestination()));
						xmlBuff.append("</destination>");
						xmlBuff.append("<navstatus>");
						xmlBuff.append(escapeXml(v.getNavStatus()));
						xmlBuff.append("</navstatus>");
						xmlBuff.append("<eta>");
						xmlBuff.append(escapeXml(v.getETA()));
						xmlBuff.append("</eta>");
						xmlBuff.append("<latitude>");
						xmlBuff.append(convertLatitude(llp));
						xmlBuff.append("</latitude>");
						xmlBuff.append("<longitude>");
						xmlBuff.append(convertLongitude(llp));
						xmlBuff.append("</longitude>");
						xmlBuff.append("<sog>");
						// A negative speed is written as 0.
						if(v.getSpeedOverGround() < 0){
							xmlBuff.append("0");
						}else{
							xmlBuff.append(v.getSpeedOverGround());
						}
						xmlBuff.append("</sog>");
						xmlBuff.append("<heading>");
						// A heading of 511 is written as N/A instead of a number.
						if(v.getHeading()==511){							
							xmlBuff.append("N/A");
						}else{
							xmlBuff.append(v.getHeading());	
						}						
						xmlBuff.append("</heading>");
						xmlBuff.append("<draught>");
						xmlBuff.append(v.getMaxDraught());
						xmlBuff.append("</draught>");
						xmlBuff.append("<cog>");
						xmlBuff.append(v.getCOG());
						xmlBuff.append("</cog>");
						xmlBuff.append("<timestamp>");
						xmlBuff.append(v.getTime());
						xmlBuff.append("</timestamp>");
						xmlBuff.append("<callsign>");
						xmlBuff.append(escapeXml(v.getCallSign()));
						xmlBuff.append("</callsign>");
						xmlBuff.append("<imo>");
						// IMO values of -1 and 0 both come out as N/A.
						if(v.getIMONumber()!=-1 && v.getIMONumber()!=0){
							xmlBuff.append(v.getIMONumber());
						}else{
							xmlBuff.append("N/A");
						}
						xmlBuff.append("</imo>");
						xmlBuff.append("<type>");
						xmlBuff.append(escapeXml(v.getType()));
						xmlBuff.append("</type>");
						xmlBuff.append("<A>");
						xmlBuff.append(v.getA());
						xmlBuff.append("</A>");
						xmlBuff.append("<B>");
						xmlBuff.append(v.getB());
						xmlBuff.append("</B>");
						xmlBuff.append("<C>");
						xmlBuff.append(v.getC());
						xmlBuff.append("</C>");
						xmlBuff.append("<D>");
						xmlBuff.append(v.getD());
						xmlBuff.append("</D>");
						xmlBuff.append("</vessel>");
					}
				}
				xmlBuff.append("</location>");
			}
			xmlBuff.append("</realtimelist>");
			writeStringBufferToFile(xmlBuff);
			// With onlyOnce false the loop ends after one write. Only when onlyOnce is true does
			// it sleep and repeat, so shouldSpin matters only in that mode.
			if(!onlyOnce)
				break;
			else{
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					// An interrupt only cuts the sleep short; the loop carries on while shouldSpin
					// is true.
					e.printStackTrace();
				}
			}
		}
	}

}
