package no.callalia.syvelor.client.v2.layers;

/**
 * Holds a map layer configuration together with its name and transparency settings.
 *
 */
public class SelectedLayerConfig {

    /**
     * Variable holding the current transparency level for this layer.
     */
    private float transparency;
    /**
     * The name of this layer.
     */
    private String name;
    /**
     * The current LayerConfig for this layer.
     */
    private LayerConfig config;
    /**
     * The trans variable informs the client about transparency.
     */
    private boolean trans;

    /**
     * Only transparency can change after construction; the name, config and trans flag stay fixed.
     */
    public SelectedLayerConfig(float transparency, String name, LayerConfig config, boolean trans) {
        this.transparency = transparency;
        this.name = name;
        this.config = config;
        this.trans = trans;
    }

    public float getTransparency() {
        return transparency;
    }

    public String getName() {
        return name;
    }

    public LayerConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return name;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public boolean isTrans() {
        return trans;
    }
}
