/*
 * Presents port calls as a three-level tree for a SwingX tree table. An invisible string root
 * holds the port calls from callList. Each port call holds its shiftings (Haul objects), then its
 * call operations, then one trailing summary row. Each Haul holds its HaulOperation lines.
 * getChildCount, getChild and getIndexOfChild must agree on this ordering, so changing one means
 * changing the other two. getValueAt maps each node type onto the ten columns, using static vessel
 * and bay maps on ServerConnection.
 */
package no.syvelor.client.portcall;

import java.util.ArrayList;
import java.util.Date;

import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

/**
 * Implements a treetablemodel to display port calls with their hauls and operations in a table.
 */
public class PortCallTreeTableModel extends AbstractTreeTableModel {

    /**
     * Top-level rows under the root. updateContext may set this to null, in which case
     * getChildCount reports zero rows.
     */
    private ArrayList<PortCall> callList = new ArrayList<>();
    // Headers
    private String[] columns = {"Type", "E", "P", "Source", "Id", "Bay", "Arrival", "Departure", "Units", "Cost"};

    public PortCallTreeTableModel() {
        // The root is a plain string. Any parent that is neither a PortCall nor a Haul falls into
        // the else branches below, so the root's children come from callList.
        super(new String("rootobject"));
    }

    public void updateContext(ArrayList<PortCall> callList) {
        // Only the list reference is replaced. It is not copied and no listener is notified here.
        this.callList = callList;
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public boolean isCellEditable(Object node, int column) {
        return false; // Avoid this table to be editable
    }

    @Override
    public boolean isLeaf(Object node) {
        // A Haul is a leaf only when it has no operations. A PortCall and the root fall through to
        // false, and a PortCall always has at least its summary child.
        if (node instanceof Haul) {
            Haul haul = (Haul) node;
            return haul.getOperations().isEmpty();
        }
        if (node instanceof HaulOperation) {
            return true; // This is a line item that will never have children
        }
        if (node instanceof PortCallOperation) {
            return true; // This is a line item that will never have children
        }
        if (node instanceof PortCallSummary) {
            return true; // This is a line item that will never have children
        }

        return false; // Always default to false
    }

    @Override
    public Object getValueAt(Object node, int column) {
        // Column 1, and column 3 for operation rows, return fixed token strings such as
        // ADDOPERATION rather than free display text.
        if (node instanceof PortCall) {
            PortCall call = (PortCall) node;

            // A port call's bay and times come from this shifting. Without one, every column of
            // the row shows "ERROR".
            Haul shifting = call.getPortCallShifting();

            if (shifting == null) {
                return "ERROR";
            }

            switch (column) {
                case 0:
                    return "Automatic Call Registration";
                case 1:
                    return "ADDOPERATION";
                case 2: {
                    return "";
                }
                case 3:
                    // Falls back to the MMSI as text when KNOWN_VESSELS has no entry. For example,
                    // MMSI 257000000 with no entry shows "257000000".
                    Object vessel = call.getMmsi() + "";
                    if (ServerConnection.KNOWN_VESSELS.containsKey(call.getMmsi())) {
                        vessel = ServerConnection.KNOWN_VESSELS.get(call.getMmsi());
                    }

                    return vessel;
                case 4:
                    return call.getId();
                case 5:
                    // An unknown bay is logged to standard output and shown as " -- ".
                    if (ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.containsKey(shifting.getBayName())) {
                        return ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get(shifting.getBayName());
                    } else {
                        System.out.println("Did not find area for port activity " + shifting.getBayName());
                    }
                    return " -- ";
                case 6:
                    return new Date(shifting.getStart());
                case 7:
                    // getStart returns a boxed value, so the values are compared with longValue
                    // rather than ==. Equal start and end is shown as " -- " instead of a
                    // departure date.
                    if (shifting.getStart().longValue() == shifting.getEnd().longValue()) {
                        return " -- ";
                    }
                    return new Date(shifting.getEnd());
                default:
                    return null;
            }
        } else if (node instanceof Haul) {
            Haul shifting = (Haul) node;
            switch (column) {
                case 0:
                    return "Automatic Haul Registration";
                case 1:
                    return "ADDOPERATION";
                case 2: {
                    // The P column shows the plan id with an "ID#" prefix, so plan 42 shows
                    // "ID#42". It is blank when the haul has no plan.
                    if (shifting.getPlan() == null) {
                        return "";
                    } else {
                        return "ID#" + shifting.getPlan().getIdOfPlan();
                    }
                }
                case 3:
                    Object vessel = shifting.getMmsi() + "";
                    if (ServerConnection.KNOWN_VESSELS.containsKey(shifting.getMmsi())) {
                        vessel = ServerConnection.KNOWN_VESSELS.get(shifting.getMmsi());
                    }

                    return vessel;
                case 4:
                    return shifting.getId();
                case 5:
                    return ServerConnection.PORT_ACTIVITY_TO_BAY_MAP.get(shifting.getBayName());
                case 6:
                    return new Date(shifting.getStart());
                case 7:
                    if (shifting.getStart().longValue() == shifting.getEnd().longValue()) {
                        return " -- ";
                    }
                    return new Date(shifting.getEnd());
                default:
                    return null;
            }
        } else if (node instanceof HaulOperation) {
            HaulOperation line = (HaulOperation) node;
            switch (column) {
                case 0:
                    return line.getDescription();

                case 1:
                    return "DELETEOPERATION";
                case 2: {
                    return "";
                }
                case 3:
                    // Each known source type maps to a token. Any other value leaves the cell
                    // blank.
                    if (line.getSourceType() == HaulOperation.SOURCE_TYPE_USER_MANUALLY) {
                        return "PORTAUTHORITY";
                    } else if (line.getSourceType() == HaulOperation.SOURCE_TYPE_SYSTEM_AUTOMATICALLY) {
                        return "AUTOMATICALLYGENERATED";
                    } else if (line.getSourceType() == HaulOperation.SOURCE_TYPE_IMPORTED_FROM_PLAN) {
                        return "IMPORTEDFROMPLAN";
                    } else {
                        return "";
                    }

                case 4:
                    return line.getId();

                case 5:
                    return "";
                case 6:
                    return "";
                case 7:
                    return "";
                case 8:
                    // Units and Cost are exclusive and both show getCost. When the formula is a
                    // cost, the value goes in column 9 and column 8 is null. Otherwise it goes in
                    // column 8 and column 9 is null.
                    if (line.getFormula().isCost()) {
                        return null;
                    } else {
                        return line.getCost();
                    }

                case 9:
                    if (line.getFormula().isCost()) {
                        return line.getCost();
                    } else {
                        return null;
                    }

                default:
                    return "";
            }

        } else if (node instanceof PortCallOperation) {
            // Call operations mirror haul operations, but their source column always shows
            // PORTAUTHORITY.
            PortCallOperation line = (PortCallOperation) node;
            switch (column) {
                case 0:
                    return line.getDescription();
                case 1:
                    return "DELETEOPERATION";
                case 2: {
                    return "";
                }
                case 3:
                    return "PORTAUTHORITY";

                case 4:
                    return line.getId();
                case 5:
                    return "";
                case 6:
                    return "";
                case 7:
                    return "";
                case 8:
                    if (line.getFormula().isCost()) {
                        return null;
                    } else {
                        return line.getCost();
                    }

                case 9:
                    if (line.getFormula().isCost()) {
                        return line.getCost();
                    } else {
                        return null;
                    }

                default:
                    return "";
            }

        } else if (node instanceof PortCallSummary) {
            PortCallSummary line = (PortCallSummary) node;
            // The summary row shows only its description, the source token and the cost in column
            // 9. Every other column is blank.
            switch (column) {
                case 0:
                    return line.getDescription();
                case 1:
                    return "";
                case 2: {
                    return "";
                }
                case 3:
                    return "PORTAUTHORITY";
                case 9:
                    return line.getCost();
                default:
                    return "";
            }
        }
        // Any other node, including the root string, yields null in every column.
        return null;
    }

    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof PortCall) {
            // Children of a port call: shiftings, then call operations, then the summary
            PortCall call = (PortCall) parent;
            if (index < call.getShiftings().size()) {
                return call.getShiftings().get(index);
            }

            // Indexes are offset past the shiftings. With 2 shiftings and 3 operations, indexes 0
            // to 1 are shiftings, 2 to 4 are operations (index minus 2), and 5 is the summary. Any
            // larger index also returns the summary.
            if (index < call.getShiftings().size() + call.getCallOperations().size()) {
                return call.getCallOperations().get(index - call.getShiftings().size());
            }

            return call.getSummary();
        } else if (parent instanceof Haul) {
            Haul haul = (Haul) parent;
            HaulOperation line = haul.getOperations().get(index);
            return line;
        } else {
            // Every other parent is treated as the root and indexes straight into callList.
            return callList.get(index);
        }
    }

    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof PortCall) {
            PortCall call = (PortCall) parent;
            // The extra 1 counts the summary row that getChild returns after the last operation.
            return call.getShiftings().size() + call.getCallOperations().size() + 1;
        } else if (parent instanceof Haul) {
            Haul haul = (Haul) parent;
            return haul.getOperations().size();
        } else {
            if (callList == null) {
                return 0;
            } else {
                return callList.size();
            }

        }
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof PortCall) {
            PortCall call = (PortCall) parent;

            if (child instanceof Haul) {
                Haul shifting = (Haul) child;
                // The result is -1 if the shifting is not in this call.
                return call.getShiftings().indexOf(shifting);

            }
            if (child instanceof PortCallOperation) {
                // The offset matches getChild's ordering. With 2 shiftings, the operation at list
                // position 1 is child 3, and an operation not in the list gives -1.
                int opIndex = call.getCallOperations().indexOf(child);
                return opIndex < 0 ? -1 : call.getShiftings().size() + opIndex;
            }
            if (child instanceof PortCallSummary) {
                // The summary's index equals the combined size, so 2 shiftings and 3 operations
                // give index 5.
                return call.getShiftings().size() + call.getCallOperations().size();
            }

        } else if (parent instanceof Haul) {

            // Every child of a Haul is cast to HaulOperation, matching what getChild returns for a
            // Haul.
            HaulOperation sLine = (HaulOperation) child;
            Haul shifting = (Haul) parent;

            return shifting.getOperations().indexOf(sLine);
        } else if (callList != null) {
            // The root's children are located in callList, with -1 if absent.
            return callList.indexOf(child);
        }
        // This is reached for an unrecognised child type under a PortCall, or under the root when
        // callList is null, and returns 0 rather than -1.
        return 0;
    }
}
