package no.callalia.syvelor.client.v2.entities;

/**
 * 
 * Used to contain information about for instance current weather for a port.
 * 
 */
public class PortSituation {

	/**
	 * The port is fixed at construction; the weather report may be null until set.
	 */
	private Port thePort;
	private no.callalia.syvelor.client.v2.div.WeatherEntity weatherReport;

	public PortSituation(Port thePort) {
		this.thePort = thePort;
	}

	public Port getThePort() {
		return thePort;
	}

	public no.callalia.syvelor.client.v2.div.WeatherEntity getWeatherReport() {
		return weatherReport;
	}

	public void setWeatherReport(no.callalia.syvelor.client.v2.div.WeatherEntity weatherReport) {
		this.weatherReport = weatherReport;
	}

}
