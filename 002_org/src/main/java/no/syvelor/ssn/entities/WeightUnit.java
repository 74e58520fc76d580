/*
 * Enumerates the four units KG, TON, LTR and PCS.
 */
package no.syvelor.ssn.entities;

public enum WeightUnit {
	KG, TON, LTR, PCS
}
