package no.callalia.syvelor.routetraffic.vesselclient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings of the vessel client, kept in two files under ~/syvelor: syvelor.properties holds the
 * vessel's settings (vesselmmsi, vesselname, serverurl, ...) and is only read; local.properties
 * holds what the crew picks on board (service, favorite) and is written on every change.
 */
public class Registry {

    private static Properties registry;
    private static Properties localRegistry;

    public Registry() {
    }

    private static File getFolder() {
        return new File(System.getProperty("user.home"), "syvelor");
    }

    private static synchronized Properties load(String fileName) {
        Properties p = new Properties();
        File file = new File(getFolder(), fileName);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    private static synchronized Properties getRegistry() {
        if (registry == null) {
            registry = load("syvelor.properties");
        }
        return registry;
    }

    private static synchronized Properties getLocalRegistry() {
        if (localRegistry == null) {
            localRegistry = load("local.properties");
        }
        return localRegistry;
    }

    public static String getValueFromRegistry(String key) {
        return getRegistry().getProperty(key);
    }

    public static boolean isKeyStoredInRegistry(String key) {
        return getRegistry().containsKey(key);
    }

    public static String getValueFromLocalRegistry(String key) {
        return getLocalRegistry().getProperty(key);
    }

    public static boolean isKeyStoredInLocalRegistry(String key) {
        return getLocalRegistry().containsKey(key);
    }

    public static synchronized void setLocalValueInRegistry(String key, String value) {
        getLocalRegistry().setProperty(key, value);
        getFolder().mkdirs();
        try (OutputStream out = new FileOutputStream(new File(getFolder(), "local.properties"))) {
            localRegistry.store(out, "Syvelor vessel client, local settings");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
