/*
 * Holds one map layer's settings: name, type, Properties, a transparency flag and a list of
 * transparent colours that starts empty. Instances sort and print by name alone, so a null name
 * makes compareTo throw. The getters return the stored objects themselves, so changes made through
 * them reach this config.
 */
package no.callalia.syvelor.client.v2.layers;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Container for layer configuration.
 */
public class LayerConfig implements Comparable<LayerConfig> {

    private String name;
    private String type;
    private Properties properties;
    private boolean transparency;
    private ArrayList<Color> transparentColors;

    public LayerConfig(String name, String type, Properties properties, boolean transparency) {
        this.name = name;
        this.type = type;
        this.properties = properties;
        this.transparency = transparency;
        this.transparentColors = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Properties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isTransparency() {
        return transparency;
    }

    @Override
    public int compareTo(LayerConfig o) {
        // String.compareTo is case-sensitive, so capitalised names sort before lower-case ones.
        return getName().compareTo(o.getName());
    }

    public ArrayList<Color> getTransparentColors() {
        return transparentColors;
    }

    public void setTransparentColors(ArrayList<Color> transparentColors) {
        this.transparentColors = transparentColors;
    }
}
