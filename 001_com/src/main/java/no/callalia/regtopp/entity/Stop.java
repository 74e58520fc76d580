/*
 * Holds one stop record built around an id fixed at construction, with names, a zone string,
 * integer coordinates, two zone numbers and other integer attributes that callers fill in through
 * setters. No setter checks or converts its input, and the int fields read as 0 until they are
 * set.
 */
package no.callalia.regtopp.entity;

public class Stop {
    /**
     * Set only through the constructor; it is the one field without a setter.
     */
    private String id;
    private int stopNr;
    private int adminCode;
    private int runNr;
    /**
     * Also the value toString returns, so that result stays null until setCompleteName is called.
     */
    private String completeName;
    private String shortName;
    private String zone;
    private int xCoordinate;
    private int yCoordinate;
    private int zoneNr1;
    private int zoneNr2;
    private int type;
    private int boardingTime;
    private int classType;

    public Stop(String id) {
        this.id = id;
    }

    /**
     * Converting a stop to a string gives its full name rather than its id.
     */
    @Override
    public String toString() {
        return completeName;
    }

    public int getStopNr() {
        return stopNr;
    }

    public void setStopNr(int stopNr) {
        this.stopNr = stopNr;
    }

    public int getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(int adminCode) {
        this.adminCode = adminCode;
    }

    public int getRunNr() {
        return runNr;
    }

    public void setRunNr(int runNr) {
        this.runNr = runNr;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public int getXCoordinate() {
        return xCoordinate;
    }

    /**
     * Assigns the field directly; because the parameter name differs from the field name, no this
     * qualifier is needed.
     */
    public void setXCoordinate(int coordinate) {
        xCoordinate = coordinate;
    }

    public int getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(int coordinate) {
        yCoordinate = coordinate;
    }

    public int getZoneNr1() {
        return zoneNr1;
    }

    public void setZoneNr1(int zoneNr1) {
        this.zoneNr1 = zoneNr1;
    }

    public int getZoneNr2() {
        return zoneNr2;
    }

    public void setZoneNr2(int zoneNr2) {
        this.zoneNr2 = zoneNr2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBoardingTime() {
        return boardingTime;
    }

    public void setBoardingTime(int boardingTime) {
        this.boardingTime = boardingTime;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getId() {
        return id;
    }
}
