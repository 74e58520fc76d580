/*
 * Mutable bean of a ship's identifying fields. The id is a primitive and reads 0 when it was never
 * set. getImoNo and getMmsiNo return Integer and can give null, so callers that unbox them must
 * check first.
 */
package no.syvelor.ssn.entities;

/**
 * Identification of a ship; a null number means it was not given.
 */
public class ShipInfo {
    private int id;
    private String name;
    private String callSign;
    private Integer imoNo;
    private Integer mmsiNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public Integer getImoNo() {
        return imoNo;
    }

    public void setImoNo(Integer imoNo) {
        this.imoNo = imoNo;
    }

    public Integer getMmsiNo() {
        return mmsiNo;
    }

    public void setMmsiNo(Integer mmsiNo) {
        this.mmsiNo = mmsiNo;
    }
}
