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
 * vessel's settings (vesselmmsi, vesselname, username, password, ...) and is only read;
 * local.properties holds what the crew picks on board (service, favorite) and is written on every
 * change. Each call reads the file again, so an edited file counts at once.
 */
public class Registry {

    private static final String REGISTRY = "syvelor.properties";
    private static final String LOCAL_REGISTRY = "local.properties";

    public Registry() {
    }

    private static File getFile(String fileName) {
        return new File(new File(System.getProperty("user.home"), "syvelor"), fileName);
    }

    private static synchronized Properties load(String fileName) {
        Properties p = new Properties();
        File file = getFile(fileName);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    public static String getValueFromRegistry(String key) {
        return load(REGISTRY).getProperty(key);
    }

    public static boolean isKeyStoredInRegistry(String key) {
        return load(REGISTRY).containsKey(key);
    }

    public static String getValueFromLocalRegistry(String key) {
        return load(LOCAL_REGISTRY).getProperty(key);
    }

    public static boolean isKeyStoredInLocalRegistry(String key) {
        return load(LOCAL_REGISTRY).containsKey(key);
    }

    public static synchronized void setLocalValueInRegistry(String key, String value) {
        Properties p = load(LOCAL_REGISTRY);
        p.setProperty(key, value);
        File file = getFile(LOCAL_REGISTRY);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, "Syvelor vessel client, local settings");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
