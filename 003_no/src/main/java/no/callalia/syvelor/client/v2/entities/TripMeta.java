/*
 * Turns a trip's flags into an ordered list of label/value pairs for display. The constructor
 * keeps a TripInformation, and each getObjList call reads it again and builds a new list, so the
 * result reflects the trip's state at call time. A flag row is followed by a "Reason" row only
 * when that flag applies. Several rows can therefore share the key "Reason", and a reader must use
 * position, not key, to tell them apart.
 */
package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class TripMeta implements Serializable {
    private TripInformation ti;

    public TripMeta(TripInformation ti) {
        this.ti = ti;
    }

    /**
     * Builds rows in a fixed order: post matched, self created and its reason, reduced capacity
     * and its reason, then long wait and its reason. Example: a self-created trip with reason code
     * 4, a long-wait text and no reduced-capacity text gives Post matched, Self created: true,
     * Reason: Medical, Reduced capacity: false, Long wait: true, Reason: that text.
     */
    public ArrayList<TripMetaObject> getObjList() {
        ArrayList<TripMetaObject> objList = new ArrayList<TripMetaObject>();
        objList.add(new TripMetaObject("Post matched", ti.isPostCreated()));
        objList.add(new TripMetaObject("Self created", ti.isSelfCreated()));
        if (ti.isSelfCreated()) {
            // Only codes 2 to 5 have labels here; any other code, such as 0, 1 or a negative
            // value, falls to Unknown.
            switch (ti.getSelfCreatedReason()) {
                case 5:
                    objList.add(new TripMetaObject("Reason", "Missing trip"));
                    break;
                case 2:
                    objList.add(new TripMetaObject("Reason", "Other"));
                    break;
                case 4:
                    objList.add(new TripMetaObject("Reason", "Medical"));
                    break;
                case 3:
                    objList.add(new TripMetaObject("Reason", "Remaining vehicles"));
                    break;
                default:
                    objList.add(new TripMetaObject("Reason", "Unknown"));
                    break;

            }
        }
        // A non-null reason string is what marks reduced capacity, so an empty but non-null string
        // still shows as true; long wait below works the same way.
        objList.add(new TripMetaObject("Reduced capacity", ti.getReducedCapacityReason() != null));
        if (ti.getReducedCapacityReason() != null)
            objList.add(new TripMetaObject("Reason", ti.getReducedCapacityReason()));
        objList.add(new TripMetaObject("Long wait", ti.getLongWaitReason() != null));
        if (ti.getLongWaitReason() != null)
            objList.add(new TripMetaObject("Reason", ti.getLongWaitReason()));
        return objList;
    }

    public TripInformation getTrip() {
        return ti;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to its enclosing TripMeta and
     * is created through one. Keys are Strings and values are Booleans or Strings in getObjList,
     * but both are typed as Object.
     */
    public class TripMetaObject {
        private Object key;
        private Object value;

        public TripMetaObject(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        /**
         * Renders as "key: value", for example "Self created: true".
         */
        public String toString() {
            return key + ": " + value;
        }
    }
}
