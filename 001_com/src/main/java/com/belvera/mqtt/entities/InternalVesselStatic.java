/*
 * Carries a vessel's fixed details: a name, a user, the mmsi and imo numbers and four integer
 * values A to D. The constructor sets them once, and they are read back through getters; there are
 * no setters.
 */
package com.belvera.mqtt.entities;

public class InternalVesselStatic {
    private String name;
    private String user;
    private int mmsi;
    private int imo;
    private int A;
    private int B;
    private int C;
    private int D;

    public InternalVesselStatic(String name, String user, int mmsi, int imo, int A, int B, int C, int D) {
        this.name = name;
        this.user = user;
        this.mmsi = mmsi;
        this.imo = imo;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
    }
    @Override
    public String toString() {
        // Prints mmsi before user, unlike the field order; the trailing empty string adds nothing
        // to the output.
        String data = "\nname: " + name +
                ",\nmmsi: " + mmsi +
                ",\nuser: " + user +
                ",\nimo: " + imo +
                ",\nA: " + A +
                ",\nB: " + B +
                ",\nC: " + C +
                ",\nD: " + D +""
                ;
        return data;
    }

    public String getName() {
        return name;
    }
    public int getMmsi() {
        return mmsi;
    }
    public int getA() {
        return A;
    }
    public int getB() {
        return B;
    }
    public int getC() {
        return C;
    }
    public int getD() {
        return D;
    }
    public int getImo() {
        return imo;
    }

    public String getUser() {
        return user;
    }
}
