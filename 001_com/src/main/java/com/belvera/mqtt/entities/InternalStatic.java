/*
 * Static vessel data keyed by mmsi: four integers named a, b, c and d, plus a type, draught, imo,
 * call sign and name.
 */
package com.belvera.mqtt.entities;

public class InternalStatic {

	/**
	 * All numbers are boxed Integers, so any of them may be null.
	 */
	private Integer mmsi, a, b, c, d, type, draught, imo;
	private String callSign, name;
	/**
	 * imo comes last, after the two Strings rather than with the other Integers, so the argument
	 * order differs from the field order.
	 */
	public InternalStatic(Integer mmsi, Integer a, Integer b, Integer c, Integer d, Integer type, Integer draught, String callSign, String name, Integer imo)
	{
		this.mmsi = mmsi;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.type = type;
		this.draught = draught;
		this.callSign = callSign;
		this.name = name;
		this.imo = imo;
	}
	public Integer getMmsi() {
		return mmsi;
	}
	public Integer getA() {
		return a;
	}
	public Integer getB() {
		return b;
	}
	public Integer getC() {
		return c;
	}
	public Integer getD() {
		return d;
	}
	public Integer getType() {
		return type;
	}
	public Integer getDraught() {
		return draught;
	}
	public String getCallSign() {
		return callSign;
	}
	public String getName() {
		return name;
	}
	public Integer getImo() {
		return imo;
	}
}
