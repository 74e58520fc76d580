package no.syvelor.client.model;

/**
 * A box given by its lower-left and upper-right corners, in degrees.
 */
public class BBox {

    public final double llx;
    public final double lly;
    public final double urx;
    public final double ury;

    public BBox(double llx, double lly, double urx, double ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    @Override
    public String toString() {
        return String.format("BBox(%s,%s,%s,%s)", llx, lly, urx, ury);
    }

}
