package no.syvelor.external.openmap;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.proj.Projection;

/**
 * Map layer that draws what its plug-in gives for the current projection, fetched again on every
 * projection change on the layer's own thread.
 */
public class PlugInLayer extends OMGraphicHandlerLayer {

	private static final long serialVersionUID = 1L;

	private PlugIn plugIn;

	public void setPlugIn(PlugIn plugIn) {
		this.plugIn = plugIn;
		plugIn.setComponent(this);
	}

	@Override
	public synchronized OMGraphicList prepare() {
		Projection proj = getProjection();
		if (plugIn == null || proj == null) {
			return getList();
		}
		OMGraphicList list = plugIn.getRectangle(proj);
		if (list != null) {
			list.generate(proj);
		}
		return list;
	}

	@Override
	public void dispose() {
		if (plugIn != null) {
			plugIn.removed();
			plugIn.dispose();
		}
		super.dispose();
	}
}
