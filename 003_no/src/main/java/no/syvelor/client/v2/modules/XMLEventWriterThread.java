/*
 * Runs a background loop that periodically asks ServerConnection to refresh port activity for the
 * latest time window. A static routine writes a list of triggered events to a new timestamped
 * UTF-8 XML file. The constructor picks the period from a code, stores the shared output folder
 * and starts the thread at once. The static AUTOMAIC_ENABLED flag is set when a loop starts,
 * cleared by killThread, and shared by all instances.
 */
package no.syvelor.client.v2.modules;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class XMLEventWriterThread implements Runnable{

	private volatile boolean shouldRequest = true;
	private long sleepTime;
	private long start,end;
	private String eventName;
	/**
	 * filePath is static, so every instance shares it, and the newest
	 * constructor sets the output folder for all of them.
	 */
	private static String filePath;
	public static boolean AUTOMAIC_ENABLED = false;
	public XMLEventWriterThread(int timeValue, String eventName, String filePath){
		XMLEventWriterThread.filePath=filePath;
		this.eventName = eventName;
		// Codes 0 to 3 select one hour, one day, seven days or thirty days in milliseconds. Any
		// other code leaves sleepTime at 0.
		if(timeValue == 0){

			sleepTime = 60*60*1000;
		}
		if(timeValue == 1){

			sleepTime = 60*60*1000*24;
		}
		if(timeValue == 2){

			sleepTime = 60*60*1000*24*7;
		}
		if(timeValue == 3){

			// 60L makes the product a long: thirty days is 2592000000 ms, beyond the int maximum
			// of 2147483647.
			sleepTime = 60L*60*1000*24*30;
		}

		new Thread(this).start();

	}

	public void killThread(){
		AUTOMAIC_ENABLED = false;
		shouldRequest = false;
	}

	/**
	 * Each request covers the sleepTime milliseconds just before now, so with the sleep between
	 * passes consecutive windows roughly meet end to start. After killThread the loop still
	 * finishes the current sleep, which can last a whole period, before it exits.
	 */
	public void run(){
		AUTOMAIC_ENABLED = true;
		while(shouldRequest){
			end   = System.currentTimeMillis();
			start = end-sleepTime;
			if(shouldRequest)
				ServerConnection.updatePortActivityInstances(start, end,false);

			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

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
	 * Uses the static filePath from the newest constructor, so with no instance the path begins
	 * with null. Event names have slashes turned into spaces and the lowercase letters ø, æ and å
	 * spelled out before escaping. The file name is the current time in milliseconds, so each call
	 * makes a new file. An IOException is printed and the call returns normally.
	 */
	public static void writeEventsToXMLFile(ArrayList<AISEventTriggeredEntity> eventList){
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version='1.0' encoding='utf-8'?>");
		sb.append("<eventList>");
		for(int i = 0; i < eventList.size(); i++){
			sb.append("<event>");
			AISEventTriggeredEntity ce = eventList.get(i);
			sb.append("<eventName>");
			sb.append(escapeXml(ce.getEvent_name().replace("/", " ").replace("ø","oe").replace("æ", "ae").replace("å", "aa")));
			sb.append("</eventName>");
			sb.append("<vesselName>");
			sb.append(escapeXml(ce.getVessel_name()));
			sb.append("</vesselName>");
			sb.append("<vesselMmsi>");
			sb.append(ce.getMmsi());
			sb.append("</vesselMmsi>");
			sb.append("<eventStart>");
			sb.append(ce.start);
			sb.append("</eventStart>");
			sb.append("<eventEnd>");
			sb.append(ce.end);
			sb.append("</eventEnd>");
			sb.append("</event>");
		}
		sb.append("</eventList>");

		String outputPath=filePath+"/"+System.currentTimeMillis()+"_event_xml.xml";

		try{
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(outputPath)), "UTF-8"));
			try{
				bw.write(sb.toString());
			} finally {
				bw.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
