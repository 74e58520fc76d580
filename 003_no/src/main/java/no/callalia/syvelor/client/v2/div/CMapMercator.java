/*
 * Converts between latitude/longitude and pixel positions in a screen-sized view, using a
 * spherical Mercator projection. ReCalculate must run first. It turns the view centre, scale and
 * pixel size into a Mercator window (min, max and size in x and y). Pix2Deg and Deg2Pix then share
 * that window to map linearly between Mercator values and pixels. Both go through Degree2Merc and
 * Merc2Degree, whose arrays hold y before x.
 */
package no.callalia.syvelor.client.v2.div;

import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.Point;
import java.awt.geom.Point2D;

public class CMapMercator {
    /**
     * R0 is the sphere radius in the projection formulas and GR is degrees per radian. MERC_180 is
     * the Mercator x of longitude 180, so 2*MERC_180 is one full turn around the world.
     */
    private long    R0         = 6378388;
    private double  GR         = 57.295779;
    private double  M_PI       = 3.14159265358979;
    private double  M_PI_2     = 1.5707963267949;
    private double  MERC_180   = 20038296.8825;


    private double dScreentxtwidthmm  = 520.0;                                         // System-settings for pixelsize.
    private double dScreentxtheightmm = 325.0;
    private double dScreenResXPix     = 1920.0;
    private double dScreenResYPix     = 1200.0;
    /**
     * With these defaults a pixel is 520/1920 ≈ 0.2708 mm wide and 325/1200 ≈ 0.2708 mm high; the
     * Mt values are the same sizes in metres.
     */
    private double dPixSizeXmm        = dScreentxtwidthmm /dScreenResXPix;
    private double dPixSizeYmm        = dScreentxtheightmm/dScreenResYPix;
    private double dPixSizeMtx        = dPixSizeXmm / 1000.0;
    private double dPixSizeMty        = dPixSizeYmm / 1000.0;

    private double m_dMtxSize;
    private double  m_dMtySize;
    private double  m_dMtxMin;
    private double  m_dMtxMax;
    private double  m_dMtyMin;
    private double  m_dMtyMax;
    private int txtwidth;
    private int txtheight;



    /**
     * Each half-extent is scale × pixel size in metres × pixel count / 2, divided by cos(latitude)
     * to offset Mercator stretching. Example: skalering 10000 and width 1920 at 60° (cos 0.5) give
     * 10000 × 0.00027083 × 1920 / 2 / 0.5 ≈ 5200, so x spans the centre ±5200.
     */
    public void ReCalculate(double centerlat, double centerlon, int skalering, int txtwidth, int txtheight) {

            double dCenterMty;
            double dCenterMtx;
            this.txtheight = txtheight;
            this.txtwidth = txtwidth;

            double[] temp = Degree2Merc(centerlat, centerlon);
            dCenterMty = temp[0];
            dCenterMtx = temp[1];
            m_dMtxMin = dCenterMtx - skalering * dPixSizeMtx * txtwidth / 2.0 / Math.cos(centerlat * M_PI/180.0);
            m_dMtyMin = dCenterMty - skalering * dPixSizeMty * txtheight / 2.0 / Math.cos(centerlat * M_PI/180.0);
            m_dMtxMax = dCenterMtx + skalering * dPixSizeMtx * txtwidth / 2.0 / Math.cos(centerlat * M_PI/180.0);
            m_dMtyMax = dCenterMty + skalering * dPixSizeMty * txtheight / 2.0 / Math.cos(centerlat * M_PI/180.0);

            // Only the lower x edge is tested: a window starting west of -180° is shifted one full
            // world width east, keeping its size.
            if (m_dMtxMin <-MERC_180) {
                m_dMtxMin += MERC_180 * 2.0;
                m_dMtxMax += MERC_180 * 2.0;
            }

            m_dMtxSize = (m_dMtxMax - m_dMtxMin);
            m_dMtySize = (m_dMtyMax - m_dMtyMin);

    }


    /**
     * Depends on the window and pixel size stored by ReCalculate.
     */
    public LatLonPoint.Double Pix2Deg (Point2D p) {

        double dMtx, dMty;

        // x scales linearly; y is measured from the bottom because screen y grows downward, so p.y
        // of 0 gives m_dMtyMax.
        dMtx = m_dMtxMin + m_dMtxSize * p.getX() / txtwidth;
        dMty = m_dMtyMin + m_dMtySize * (txtheight - p.getY()) / txtheight;
        double[] temp = Merc2Degree (dMty, dMtx);

        return new LatLonPoint.Double(temp[0], temp[1]);
    }

    public Point Deg2Pix (LatLonPoint.Double latlonPos) {
        Point returnPoint;
        double dMty, dMtx;

        double[] temp = Degree2Merc(latlonPos.getLatitude(), latlonPos.getLongitude());
        dMty = temp[0];
        dMtx = temp[1];


        // The int casts truncate toward zero, so fractional pixels are dropped.
        int x = (int) (txtwidth  * (dMtx-m_dMtxMin)/m_dMtxSize);
        int y = (int) (txtheight - txtheight*(dMty-m_dMtyMin)/m_dMtySize);
        // x2 starts equal to x, so no alternative is considered when x lies within 0..txtwidth.
        int x2 = x;

        // Move to front
        if (x<0){
            // Because the view may straddle ±180°, a point left of the view is also tried one
            // world width further east, and one right of it one width further west. Example: width
            // 1000, x -1200, x2 900 gives |900-500| = 400 < 1700, so x becomes 900.
            x2 = (int) (txtwidth  * (dMtx+MERC_180*2-m_dMtxMin)/m_dMtxSize);
        }
        else if (x>txtwidth){
            x2 = (int) (txtwidth  * (dMtx-MERC_180*2-m_dMtxMin)/m_dMtxSize);
        }

        // Use that position which is closest to screen center
        if (x2!=x)
            if (Math.abs(x2-(txtwidth / 2))<Math.abs(x-(txtwidth / 2)))
                x=x2;

        returnPoint = new Point(x,y);
        return returnPoint;
    }


    private double[] Degree2Merc(double dLat, double dLon) {
        double dMty, dMtx;

        // y = R0·ln(tan(π/4 + lat/2)) grows without bound toward the poles; x is simply linear in
        // longitude.
        dMty = R0 * Math.log (Math.tan ((dLat / GR + M_PI_2) / 2.0));
        dMtx = (dLon * R0 / GR);
        double[] temp = {dMty, dMtx};
        return temp;
    }

    private double[] Merc2Degree(double dMty, double dMtx) {
        double dLat, dLon;

        // Inverse of Degree2Merc: lat = 2·atan(e^(y/R0)) − π/2, so Merc2Degree(Degree2Merc(lat,
        // lon)) returns the input up to rounding.
        dLat = GR * (2.0 * Math.atan (Math.exp (dMty / R0)) - M_PI_2);
        dLon = dMtx * GR / R0;

        double[] temp = {dLat, dLon};
        return temp;
    }
}
