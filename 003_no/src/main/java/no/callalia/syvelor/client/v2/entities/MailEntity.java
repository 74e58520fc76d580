package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * One contact of a mail list: the name of the person and the address; toString shows both.
 */
public class MailEntity implements Serializable {
	private String nameOfOwner;
	private String mailAddress;
	private int id;

	public MailEntity(String nameOfOwner, String mailAddress, int id) {
		this.nameOfOwner = nameOfOwner;
		this.mailAddress = mailAddress;
		this.id = id;
	}

	public String getNameOfOwner() {
		return nameOfOwner;
	}

	public String toString() {
		return nameOfOwner + " <" + mailAddress + ">";
	}
}
