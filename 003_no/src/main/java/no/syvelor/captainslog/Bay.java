package no.syvelor.captainslog;

import com.vividsolutions.jts.geom.Polygon;

/**
 * A named area where a vessel lies still: a quay in production, a yard or a resting berth.
 */
public class Bay {

	public static final int BAY_TYPE_UNKNOWN=0;
	public static final int BAY_TYPE_PRODUCTION=1;
	public static final int BAY_TYPE_YARD=2;
	public static final int BAY_TYPE_RESTING=3;

	private String name;
	private Polygon polygon;
	private int typeOfBay;

	public Bay(String name, Polygon polygon, int typeOfBay){
		this.name=name;
		this.polygon=polygon;
		this.typeOfBay=typeOfBay;
	}

	public String getName() {
		return name;
	}
	public Polygon getPolygon() {
		return polygon;
	}
	public int getTypeOfBay() {
		return typeOfBay;
	}
}
