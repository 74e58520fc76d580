/*
 * Serializable record of a port plan attachment: file name, id, creation timestamp, flags for
 * pending save and delete, and an optional temporary file. Attachments sort by creation date.
 * Equality and hash code both use only the date, file name and the two flags, so id and the
 * temporary file never affect them.
 */
package no.syvelor.portplan;

import java.io.File;
import java.io.Serializable;

public class PortPlanAttachemnt implements Comparable<PortPlanAttachemnt>, Serializable {

	private String fileName;
	private int id;
	private long creationDate;
	private boolean markForSave;
	private boolean markForDelete;
	private File temporaryData;

	public PortPlanAttachemnt(String fileName, long creationDate, int id) {
		this.fileName = fileName;
		this.creationDate = creationDate;
		this.id = id;
		// New attachments start with neither save nor delete pending.
		this.markForDelete = false;
		this.markForSave = false;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String filename) {
		this.fileName = filename;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public boolean isMarkForSave() {
		return markForSave;
	}

	public void setMarkForSave(boolean markForSave) {
		this.markForSave = markForSave;
	}

	public boolean isMarkForDelete() {
		return markForDelete;
	}

	public void setMarkForDelete(boolean markForDelete) {
		this.markForDelete = markForDelete;
	}

	public File getTemporaryData() {
		return temporaryData;
	}

	public void setTemporaryData(File temporaryData) {
		this.temporaryData = temporaryData;
	}

	@Override
	public int compareTo(PortPlanAttachemnt o) {
		// Ascending by creation date; two attachments with the same date compare as 0 even when
		// their names differ.
		return new Long(creationDate).compareTo(new Long(o.getCreationDate()));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PortPlanAttachemnt) {
			PortPlanAttachemnt ppa = (PortPlanAttachemnt) obj;
			if (ppa.getCreationDate() == this.getCreationDate() && ppa.getFileName().equals(this.getFileName()) && ppa.isMarkForDelete() == this.isMarkForDelete()
					&& ppa.isMarkForSave() == this.isMarkForSave()) {
				return true;
			}
		}

		// When any field differs, or obj is another type, equality falls back to object identity.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit date into an int by XOR-ing its high and low halves, then mixes in each
		// field with factor 31; a null file name adds 0.
		int result = (int) (creationDate ^ (creationDate >>> 32));
		result = 31 * result + (fileName == null ? 0 : fileName.hashCode());
		result = 31 * result + (markForDelete ? 1 : 0);
		result = 31 * result + (markForSave ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Creation date 1500, file "a.pdf", id 3, no delete and pending save give
		// "1500-a.pdf-3-false-true".
		return this.getCreationDate() + "-" + this.getFileName() + "-" + this.getId() + "-" + this.isMarkForDelete() + "-" + this.isMarkForSave();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
