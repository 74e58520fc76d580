/*
 * Holds a message's subject, content and numeric id, and both displays and sorts by subject alone.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

public class VesselMailEntity implements Comparable<VesselMailEntity>, Serializable {
    private String subject;
    private String content;
    private int id;

    public VesselMailEntity(String subject, String content, int id) {
        this.subject = subject;
        this.content = content;
        this.id = id;
    }

    public String toString() {
        return getSubject();

    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    /**
     * Two mails with the same subject compare as 0 even when their ids or content differ, so a
     * sorted set keeps only one of them.
     */
    public int compareTo(VesselMailEntity obj) {
        return toString().compareTo(obj.toString());
    }

    public int getId() {
        return id;
    }


}
