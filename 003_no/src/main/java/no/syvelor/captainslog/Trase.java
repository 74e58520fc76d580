package no.syvelor.captainslog;

import com.vividsolutions.jts.geom.Polygon;

/**
 * The sea area of one connection between bays; its name holds the names of the bays it joins and
 * its internal id keys the report's figures.
 */
public class Trase {

	private String name;
	private String internalID;
	private Polygon polygon;

	public Trase(String name, String internalID, Polygon polygon){
		this.name=name;
		this.internalID=internalID;
		this.polygon=polygon;
	}

	public String getName() {
		return name;
	}
	public String getInternalID() {
		return internalID;
	}
	public Polygon getPolygon() {
		return polygon;
	}
}
