/*
 * Holds a named area given as a flat array of latitude and longitude pairs, and turns it once, at
 * construction, into a JTS polygon with longitude as x and latitude as y. Later queries work on
 * that polygon: whether a point lies inside, whether a rectangle lies fully inside, and the
 * distance from its centroid. Areas sort by name, and their group and id can be changed after
 * construction.
 */
package no.callalia.syvelor.client.v2.entities;

import com.bbn.openmap.proj.Length;
import com.bbn.openmap.proj.coords.LatLonPoint;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.io.Serializable;

public class AreaEntity implements Comparable<AreaEntity>, Serializable {



    /**
     * Alternating latitude and longitude values, kept as the caller's array; the polygon is built
     * from it only once.
     */
    private final double[] polygon;
    private final GeometryFactory factory;
    private static final Length meter = Length.METER;
    private final String name;
    private Polygon areaPolygon;
    private String group;
    /**
     * Starts at 0 until setIdOfArea is called.
     */
    private int idOfArea;

    
    public AreaEntity(String name,String group, double[] polygon) {
        this.group=group;
        this.name = name;
        this.polygon = polygon;
        factory = new GeometryFactory();
        idOfArea=0;

        generatePolygon();
    }
    
    // Builds a closed ring from the lat/lon pairs; the first point is repeated at the end
    private void generatePolygon() {
        // Three pairs give a size of 4, the least a closed JTS ring accepts; with fewer pairs the
        // method returns and areaPolygon stays null, so the query methods need at least three
        // pairs.
        int size = (polygon.length / 2)+1;
        if (size<4)
            return;
        Coordinate[] array = new Coordinate[size];
        int count=0;
        // Each pass consumes two values, and an odd-length array throws
        // ArrayIndexOutOfBoundsException on the last, unpaired value. For {59,10, 60,10, 60,11}
        // the ring is (10,59), (10,60), (11,60), (10,59).
        for (int i=0;i<polygon.length;i++){
            double lat = polygon[i];
            i++;
            double lon = polygon[i];
            // On the first pair the same point is also stored in the last slot, which closes the
            // ring.
            if (i==1)
            {
              array[size-1] = new Coordinate(lon, lat);
            }
            array[count] = new Coordinate(lon, lat);
            count++;

        }


        areaPolygon = factory.createPolygon(array);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns a copy, so callers cannot change the stored array through it.
     */
    public double[] getCoordinates() {
       double[] copy= new double[polygon.length]; 
       System.arraycopy(polygon, 0, copy, 0, polygon.length);
        return copy;
    }

    public boolean isInArea(LatLonPoint.Double to_check) {
        // JTS contains returns false for a point lying exactly on the area's edge.
        return areaPolygon.contains(factory.createPoint(new Coordinate(to_check.getLongitude(), to_check.getLatitude())));
    }

    /**
     * Returns true only if the whole box, given in degrees, lies inside the area; the five corners
     * form a closed ring.
     */
    public boolean coverArea(double north,double south ,double west ,double east) {

        Coordinate[] array = new Coordinate[5];
        array[0] = new Coordinate(west,north);
        array[1] = new Coordinate(west, south);
        array[2] = new Coordinate(east, south);
        array[3] = new Coordinate(east, north);
        array[4] = new Coordinate(west, north);

        return areaPolygon.contains(factory.createPolygon(array));
    }

    public double getDistanceFromCentroid(LatLonPoint llp) {
       // The centroid is taken on the raw longitude and latitude plane, then y becomes latitude
       // and x longitude; LatLonPoint.distance gives radians, which are converted to meters.
       Point areaPoint = areaPolygon.getCentroid();
       LatLonPoint aLL = new LatLonPoint.Double(areaPoint.getY(), areaPoint.getX());
       return meter.fromRadians(llp.distance(aLL));
    }

    /**
     * Orders areas by name only, so two areas with equal names compare as 0.
     */
    public int compareTo(AreaEntity o) {
            return this.name.compareTo(o.name);
    }

    /**
     * @return the group
     */
    public String getGroup() {
        return group;
    }

    /**
     * @param group the group to set
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public Polygon getAreaPolygon() {
        return areaPolygon;
    }

    /**
     * @return the idOfArea
     */
    public int getIdOfArea() {
        return idOfArea;
    }

    /**
     * @param idOfArea the idOfArea to set
     */
    public void setIdOfArea(int idOfArea) {
        this.idOfArea = idOfArea;
    }

}
