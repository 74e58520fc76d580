package no.callalia.syvelor.client.v2.layers;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;

import java.awt.Color;
import java.util.HashMap;
import java.util.Vector;

import no.callalia.syvelor.client.v2.entities.Port;
import no.callalia.syvelor.client.v2.entities.PortSituation;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class PortLayer extends OMGraphicHandlerLayer {

    public PortLayer() {
        setList(new OMGraphicList());
        // Runs prepare at once so the empty list gets generated for the projection in place at
        // that point.
        doPrepare();
    }

    public synchronized OMGraphicList prepare() {
        getList().generate(getProjection());
        return getList();
    }

    @Override
    public String getName() {
        return "PortLayer";
    }

    /**
     * Replaces the graphics of this layer with a yellow dot for each given port situation.
     */
    public void updateContext(Vector<PortSituation> list) {


        //This list will hold all the new graphics for this layer.
        OMGraphicList tempList = new OMGraphicList();

        for (int i = 0; i < list.size(); i++) {
            PortSituation pSit = list.get(i);
            Port port = pSit.getThePort();
            OMPoint aBay = new OMPoint(port.getLat(), port.getLon());


            // The "object" attribute carries the port situation so that code looking at a dot can
            // find its data.
            aBay.setAttributes(new HashMap<Object, Object>());
            aBay.getAttributes().put("object", pSit);

            aBay.setOval(true);
            // The dot radius is half the default font size, truncated, e.g. 13 gives 6.
            aBay.setRadius((int) (ServerConnection.DEFAULT_FONT_SIZE / 2.0f));
            aBay.setFillPaint(Color.YELLOW);

            tempList.add(aBay);

        }

        //The existing list is refilled instead of being replaced.
        getList().clear();
        getList().addAll(tempList);
        doPrepare();

    }
}
