/*
 * Fetches a captain's log report as XML over HTTPS with Basic authentication, parses it with JDOM
 * and walks its sections in a fixed order: moored/repair, fuel level, fuel bunkering, lube oil
 * level, lube oil bunkering, time in traffic, distance and arrivals. Each entry in the first six
 * sections becomes a registration object. The distance and arrival values are only summed and
 * printed. One catch around the whole method handles every failure, so any error ends the run at
 * that point.
 */
package no.syvelor.test;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.callalia.syvelor.routetraffic.vesselclient.Base64Encoder;
import no.syvelor.captainslog.FuelRegistration;
import no.syvelor.captainslog.LubricationOilRegistration;
import no.syvelor.captainslog.MooredRepairedRegistration;
import no.syvelor.captainslog.TimeInTrafficRegistration;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class Test
{
	public static void main(String[] args)
	{
		getCaptainsReports();

	}
	public static void getCaptainsReports() 
	{
	
		try
		{
			// sdf reads minute-precision timestamps such as a date, a literal T, then HH:mm.
			// sdfDay reads date-only values and is used just for the time-in-traffic section. A
			// value in the wrong shape throws ParseException.
			SimpleDateFormat sdf 	= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
			
			// The report address is the system property syvelor.captainslog.url when it is set.
			String urlAsString = System.getProperty("syvelor.captainslog.url", "https://reports.example/api/GetCaptainsLog?start=2020-07-01T00:00&end=2020-07-31T23:59&token=YOUR_API_TOKEN");
			
			URL url = new URL(urlAsString);
			// The cast succeeds only for an https address. Any other scheme throws
			// ClassCastException, which lands in the catch below.
			HttpsURLConnection connection = (HttpsURLConnection)url.openConnection();
			connection.setRequestProperty("Connection", "Close");

			// The Basic credential is the ServerConnection user name and password joined by a
			// colon and then Base64-encoded.
			Base64Encoder enc = new Base64Encoder(ServerConnection.USER_NAME+":"+ServerConnection.PASSWORD);

			String sAuthHeader = "Basic " + enc.processString();
			connection.setRequestProperty("Authorization",sAuthHeader);		
			connection.setDoOutput(true);
			connection.connect();

			// The builder is non-validating, and the features below also stop external DTDs and
			// entities from being loaded while the response is parsed.
			SAXBuilder builder = new SAXBuilder(false);
			// Do not resolve external entities or DTDs from the response
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder.setExpandEntities(false);
			// getInputStream throws IOException on an HTTP error status, so no parsing happens in
			// that case.
			Document doc = builder.build(connection.getInputStream());
			Element root = doc.getRootElement();
			
			// getChild returns null when a section element is absent. The NullPointerException
			// that follows skips this section, every later section and the printed totals.
			List moredRepairRegistrations = root.getChild("MoredRepairRegistrations").getChildren("MoredRepairRegistration");
			for(int i=0;i<moredRepairRegistrations.size();i++)
			{
				Element moredRepairRegistration = (Element)moredRepairRegistrations.get(i);
				// getChildText returns null for a missing child, and Integer.parseInt then throws
				// NumberFormatException. The same holds for every numeric field below.
				int vessel  	= Integer.parseInt(moredRepairRegistration.getChildText("Vessel"));
				int moored  	= Integer.parseInt(moredRepairRegistration.getChildText("Moored"));
				int repair  	= Integer.parseInt(moredRepairRegistration.getChildText("Repair"));
				
				int month  = Integer.parseInt(moredRepairRegistration.getChildText("Month"));
				int year   = Integer.parseInt(moredRepairRegistration.getChildText("Year"));
				long regDate = sdf.parse(moredRepairRegistration.getChildText("RegDate")).getTime();
				
				MooredRepairedRegistration mooredRepairedReg = new MooredRepairedRegistration(moored, repair, month, year, regDate);
			}
			List fuelLevelRegistrations = root.getChild("FuelLevelRegistrations").getChildren("FuelLevelRegistration");
			for(int i=0;i<fuelLevelRegistrations.size();i++)
			{
				Element fuelLevelRegistration = (Element)fuelLevelRegistrations.get(i);
				int vessel 	   = Integer.parseInt(fuelLevelRegistration.getChildText("Vessel"));
				int amount 	   = Integer.parseInt(fuelLevelRegistration.getChildText("Amount"));
				int type 	   = Integer.parseInt(fuelLevelRegistration.getChildText("Type"));
				long date 	   = sdf.parse(fuelLevelRegistration.getChildText("Date")).getTime();
				long regDate   = sdf.parse(fuelLevelRegistration.getChildText("RegDate")).getTime();
				
				// Entries with an amount of zero create no registration. FuelRegistration takes
				// regDate before date.
				if(amount != 0)
				{
					new FuelRegistration(amount, type, regDate, date);
				}
				
			}
			// Bunkering entries have the same fields and the same zero filter as fuel level
			// entries, and both feed FuelRegistration.
			List fuelBunkeringRegistrations = root.getChild("FuelBunkeringRegistrations").getChildren("FuelBunkeringRegistration");
			for(int i=0;i<fuelBunkeringRegistrations.size();i++)
			{
				Element fuelBunkeringRegistration = (Element)fuelBunkeringRegistrations.get(i);
				int vessel 	   = Integer.parseInt(fuelBunkeringRegistration.getChildText("Vessel"));
				int amount 	   = Integer.parseInt(fuelBunkeringRegistration.getChildText("Amount"));
				int type 	   = Integer.parseInt(fuelBunkeringRegistration.getChildText("Type"));
				long date 	   = sdf.parse(fuelBunkeringRegistration.getChildText("Date")).getTime();
				long regDate   = sdf.parse(fuelBunkeringRegistration.getChildText("RegDate")).getTime();
				if(amount != 0)
				{
					new FuelRegistration(amount, type, regDate, date);
				}
			}
			List lubOilLevelRegistrations = root.getChild("LubOilLevelRegistrations").getChildren("LubOilLevelRegistration");
			for(int i=0;i<lubOilLevelRegistrations.size();i++)
			{
				Element lubOilLevelRegistration = (Element)lubOilLevelRegistrations.get(i);
				int vessel 	   = Integer.parseInt(lubOilLevelRegistration.getChildText("Vessel"));
				int amount 	   = Integer.parseInt(lubOilLevelRegistration.getChildText("Amount"));
				long date 	   = sdf.parse(lubOilLevelRegistration.getChildText("Date")).getTime();
				long regDate = sdf.parse(lubOilLevelRegistration.getChildText("RegDate")).getTime();
				if(amount != 0)
				{
					
					// LubricationOilRegistration takes date before regDate, the opposite order
					// from FuelRegistration.
					new LubricationOilRegistration(amount, date, regDate);
				}
			}
			List lubOilBunkeringRegistrations = root.getChild("LubOilBunkeringRegistrations").getChildren("LubOilBunkeringRegistration");
			for(int i=0;i<lubOilBunkeringRegistrations.size();i++)
			{
				Element lubOilBunkeringRegistration = (Element)lubOilBunkeringRegistrations.get(i);
				int vessel 	   = Integer.parseInt(lubOilBunkeringRegistration.getChildText("Vessel"));
				int amount 	   = Integer.parseInt(lubOilBunkeringRegistration.getChildText("Amount"));
				long date 	   = sdf.parse(lubOilBunkeringRegistration.getChildText("Date")).getTime();
				long regDate   = sdf.parse(lubOilBunkeringRegistration.getChildText("RegDate")).getTime();
				if(amount != 0)
				{
				
					new LubricationOilRegistration(amount, date, regDate);
				}
			}

			
			// Time-in-traffic entries carry a string Id and a decimal Value. Their Date has no
			// time part, and there is no zero filter, so every entry creates a registration.
			List timeInTrafficRegistrations = root.getChild("TimeInTrafficPerConnection").getChildren("Registration");
			for(int i=0;i<timeInTrafficRegistrations.size();i++)
			{
				
				Element timeInTrafficRegistration = (Element)timeInTrafficRegistrations.get(i);
				int mmsi 	= Integer.parseInt(timeInTrafficRegistration.getChildText("Vessel"));
				String id  	= timeInTrafficRegistration.getChildText("Id");
				long date 	= sdfDay.parse(timeInTrafficRegistration.getChildText("Date")).getTime();
				double value 	= Double.parseDouble(timeInTrafficRegistration.getChildText("Value"));

				new TimeInTrafficRegistration(mmsi, date, id, value);
			}
			// Only the Value child is read here, and the values are added up. For example, values
			// 12.5 and 7.5 give a printed distance of 20.0.
			double totalDistance = 0;
			List totalDistanceRegistrations = root.getChild("TotalDistancePerConnection").getChildren("Registration");
			for(int i=0;i<totalDistanceRegistrations.size();i++)
			{
				
				Element timeInTrafficRegistration = (Element)totalDistanceRegistrations.get(i);	
				
				double value 	= Double.parseDouble(timeInTrafficRegistration.getChildText("Value"));

				totalDistance = totalDistance + value;
			}
			// Arrivals are summed as doubles as well, so three arrivals of 1 print as 3.0.
			double totalArrival = 0;
			List totalDArrivalRegistrations = root.getChild("ArrivalsPerConnection").getChildren("Registration");
			for(int i=0;i<totalDArrivalRegistrations.size();i++)
			{
				
				Element timeInTrafficRegistration = (Element)totalDArrivalRegistrations.get(i);	
				
				double value 	= Double.parseDouble(timeInTrafficRegistration.getChildText("Value"));

				totalArrival = totalArrival + value;
			}
			System.out.println("Distance: "+totalDistance);
			System.out.println("Arrivals: "+totalArrival);

		}
		catch(Exception ex)
		{
			// Reached on the first exception from any step. Registrations built before that point
			// stay built.
			ex.printStackTrace();
			System.err.println("Unable to get captains log");
		}
	}
	

}
