/*
 * Shows a mixed list of map objects as a five-column Swing table. Rows can be FreeDrawingEntity,
 * AreaEntity or AbaxGpsPosition objects; for each cell getValueAt checks the row's class and gives
 * a one-letter code, the object itself, a type name, a geometry kind or an id. A caller loads rows
 * through updateContext, and JTable reads them back cell by cell.
 */
package no.callalia.syvelor.client.v2.entities;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class GraphicsTableModel   extends AbstractTableModel{

    private String[] columnNames;
    /**
     * Rows of any type; objects of other classes still appear, with null, empty or "NA" cells.
     */
    private ArrayList<Object> listOfObjects = new ArrayList<Object>();

    /**
     * The first header is empty and sits above the one-letter code column; headers must stay in
     * step with the cases in getValueAt.
     */
    public GraphicsTableModel() {
        ArrayList<String> list = new ArrayList<String>();
     list.add("");
     list.add("Name");
     list.add("Type");
     list.add("Geometry");
     list.add("Id");
     columnNames = new String[list.size()];
     for (int i=0;i<list.size();i++)
     {
         columnNames[i]=list.get(i);
     }
    }

    public Object getValueAt(int row, int column) {
        Object result = null;

        // A row outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        Object obj = listOfObjects.get(row);

        switch(column)
        {
            case 0:
                // Gives R, A or E by class; any other object leaves the cell null.
                if (obj instanceof FreeDrawingEntity) {
                    FreeDrawingEntity fde = (FreeDrawingEntity) obj;
                    result = "R";
                } else if (obj instanceof AreaEntity) {
                    result = "A";
                } else if (obj instanceof AbaxGpsPosition) {
                    result = "E";
                }

                 break;
            case 1:
                // The cell holds the object itself, so its text comes from toString: an area's
                // name or an Abax unit's name.
                result = obj;
                break;
            case 2:
                  result = "";
                  // Drawings report their own type through getType, while areas and Abax positions
                  // get fixed labels; other objects give an empty string.
                  if (obj instanceof FreeDrawingEntity) {
                    FreeDrawingEntity fde = (FreeDrawingEntity) obj;
                    result = fde.getType();
                } else if (obj instanceof AreaEntity) {
                    result = "Area";
                } else if (obj instanceof AbaxGpsPosition) {
                    result = "Abax";
                }
                  
                  break;
            case 3:
                  String typeOfGraphics = "";
                  if (obj instanceof FreeDrawingEntity) {
                    FreeDrawingEntity fde = (FreeDrawingEntity) obj;

                    // The geometry kind comes from the OpenMap graphic class, tested in the order
                    // point, rectangle, poly, line; a graphic of any other class leaves the text
                    // empty.
                    if (fde.getGraphic() instanceof com.bbn.openmap.omGraphics.OMPoint) {
                        typeOfGraphics = "Point";
                        com.bbn.openmap.omGraphics.OMPoint graphic = (com.bbn.openmap.omGraphics.OMPoint)fde.getGraphic();
                    } else if (fde.getGraphic() instanceof com.bbn.openmap.omGraphics.OMRect) {
                        typeOfGraphics = "Rectangle";
                        com.bbn.openmap.omGraphics.OMRect graphic = (com.bbn.openmap.omGraphics.OMRect)fde.getGraphic();
                    } else if (fde.getGraphic() instanceof com.bbn.openmap.omGraphics.OMPoly) {
                        com.bbn.openmap.omGraphics.OMPoly polygon = (com.bbn.openmap.omGraphics.OMPoly)fde.getGraphic();
                        // An OMPoly counts as a polygon when isPolygon returns true and as a line
                        // otherwise.
                        if (polygon.isPolygon())
                            typeOfGraphics = "Polygon";
                        else
                            typeOfGraphics = "Line";
                    } else if (fde.getGraphic() instanceof com.bbn.openmap.omGraphics.OMLine) {
                        com.bbn.openmap.omGraphics.OMLine line = (com.bbn.openmap.omGraphics.OMLine)fde.getGraphic();
                        // A single line is labelled as a distance.
                        typeOfGraphics="Distance";
                    }

                } else if (obj instanceof AreaEntity) {
                    AreaEntity area = (AreaEntity) obj;
                    // Areas are always labelled as polygons and Abax positions as points, whatever
                    // their data.
                    typeOfGraphics = "Polygon";
                } else if (obj instanceof AbaxGpsPosition) {
                    typeOfGraphics = "Point";
                }
                  result = typeOfGraphics;
                break;
            case 4:
                  
                  // The id is a drawing's getId, an area's idOfArea (0 until set) or an Abax
                  // serial number; other objects show "NA", so the column mixes numbers and text.
                  if (obj instanceof FreeDrawingEntity) {
                    FreeDrawingEntity fde = (FreeDrawingEntity) obj;
                    result = fde.getId();
                } else if (obj instanceof AreaEntity) {
                    AreaEntity area = (AreaEntity) obj;
                    result = area.getIdOfArea();
                } else if (obj instanceof AbaxGpsPosition) {
                    AbaxGpsPosition pos = (AbaxGpsPosition) obj;
                    result = pos.getSerialNo();
                } else
                    result = "NA";

                  break;
            default:
                result = "";
                break;
        }

        return result;
    }
    
        public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public int getRowCount() {
        return listOfObjects.size();
    }

    /**
     * Replaces all rows with the references in update, copied into the model's own list, so a
     * later change to the caller's list does not alter the table.
     */
    public void updateContext(ArrayList<Object> update) {
       listOfObjects.clear();
       listOfObjects.addAll(update);
    }

}
