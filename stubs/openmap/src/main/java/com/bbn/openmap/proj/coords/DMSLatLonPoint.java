// Stand-in for OpenMap's DMSLatLonPoint, written from the project's callers.
package com.bbn.openmap.proj.coords;

/**
 * A latitude and longitude split into degrees, minutes and seconds; the parts hold the absolute
 * value and the sign is kept in the isnegative flags.
 */
public class DMSLatLonPoint {

    public boolean lat_isnegative;
    public int lat_degrees;
    public int lat_minutes;
    public float lat_seconds;
    public boolean lon_isnegative;
    public int lon_degrees;
    public int lon_minutes;
    public float lon_seconds;

    public DMSLatLonPoint(LatLonPoint llp) {
        double lat = llp.getY();
        double lon = llp.getX();
        lat_isnegative = lat < 0;
        lon_isnegative = lon < 0;
        double[] latParts = split(Math.abs(lat));
        double[] lonParts = split(Math.abs(lon));
        lat_degrees = (int) latParts[0];
        lat_minutes = (int) latParts[1];
        lat_seconds = (float) latParts[2];
        lon_degrees = (int) lonParts[0];
        lon_minutes = (int) lonParts[1];
        lon_seconds = (float) lonParts[2];
    }

    private static double[] split(double degrees) {
        int d = (int) degrees;
        double minutes = (degrees - d) * 60.0;
        int m = (int) minutes;
        double s = (minutes - m) * 60.0;
        return new double[] { d, m, s };
    }
}
