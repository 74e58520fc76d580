package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.Vector;

/**
 * A named list of mail contacts owned by a user; toString shows only the list name.
 */
public class MailListEntity implements Serializable {
	private String nameOfList;
	private Vector<MailEntity> mailList;
	private String nameOfOwner;
	private int id;

	public MailListEntity(String nameOfList, Vector<MailEntity> mailList, String nameOfOwner, int id) {
		this.nameOfList = nameOfList;
		this.mailList = mailList;
		this.nameOfOwner = nameOfOwner;
		this.id = id;
	}

	public String getNameOfList() {
		return nameOfList;
	}

	public Vector<MailEntity> getMailList() {
		return mailList;
	}


	public int getId() {
		return id;
	}

	public String toString() {
		return nameOfList;
	}
}
