package no.syvelor.ssn.entities;

/**
 * A document attached to a notification, such as the MARSEC document.
 */
public class Base64Details {
}
