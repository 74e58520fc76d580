// Stand-in for OpenMap's EsriGraphicFactory, written from the project's callers.
package com.bbn.openmap.dataAccess.shape;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.bbn.openmap.omGraphics.DrawingAttributes;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;

/**
 * Reads the shapes of an ESRI shape file (.shp) into graphics, x and y taken as longitude and
 * latitude: points, multi-points, polylines and polygons (with or without Z and M). Each record's
 * graphic carries its record number in the "SHAPE_INDEX_ATTRIBUTE" attribute.
 */
public final class EsriGraphicFactory {

    public static final String SHAPE_INDEX_ATTRIBUTE = "SHAPE_INDEX_ATTRIBUTE";

    private EsriGraphicFactory() {
    }

    @SuppressWarnings("unchecked")
    public static OMGraphicList read(URL shp, DrawingAttributes attributes) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(DbfTableModel.readAll(shp));
        OMGraphicList list = new OMGraphicList();
        int at = 100;
        int index = 0;
        while (at + 8 <= b.limit()) {
            b.order(ByteOrder.BIG_ENDIAN);
            int contentBytes = b.getInt(at + 4) * 2;
            int content = at + 8;
            b.order(ByteOrder.LITTLE_ENDIAN);
            OMGraphic graphic = content + 4 <= b.limit() ? shape(b, content) : null;
            if (graphic != null) {
                attributes.setTo(graphic);
                graphic.getAttributes().put(SHAPE_INDEX_ATTRIBUTE, Integer.valueOf(index));
                list.add(graphic);
            }
            index++;
            at = content + contentBytes;
        }
        return list;
    }

    private static OMGraphic shape(ByteBuffer b, int at) {
        int type = b.getInt(at);
        if (type == 31) {
            return null;
        }
        switch (type % 10) {
        case 1:
            return new EsriPoint(b.getDouble(at + 12), b.getDouble(at + 4));
        case 8: {
            int n = b.getInt(at + 36);
            EsriPointList points = new EsriPointList();
            for (int i = 0; i < n; i++) {
                int p = at + 40 + 16 * i;
                points.add(new EsriPoint(b.getDouble(p + 8), b.getDouble(p)));
            }
            return points;
        }
        case 3:
        case 5: {
            int parts = b.getInt(at + 36);
            int n = b.getInt(at + 40);
            int pointsAt = at + 44 + 4 * parts;
            OMGraphicList polys = new OMGraphicList();
            for (int part = 0; part < parts; part++) {
                int from = b.getInt(at + 44 + 4 * part);
                int to = part + 1 < parts ? b.getInt(at + 48 + 4 * part) : n;
                double[] ll = new double[2 * (to - from)];
                for (int i = from; i < to; i++) {
                    int p = pointsAt + 16 * i;
                    ll[2 * (i - from)] = b.getDouble(p + 8);
                    ll[2 * (i - from) + 1] = b.getDouble(p);
                }
                // This stub builds plain OMPoly graphics, and an OMGraphicList when a record has
                // several parts, where OpenMap's factory returns its own Esri polyline and polygon
                // classes.
                OMPoly poly = new OMPoly(ll, OMGraphic.DECIMAL_DEGREES, OMGraphic.LINETYPE_STRAIGHT);
                poly.setIsPolygon(type % 10 == 5);
                polys.add(poly);
            }
            return polys.size() == 1 ? polys.get(0) : polys;
        }
        default:
            return null;
        }
    }
}
