// Stand-in for OpenMap's StandardMapTileFactory, written from the project's callers.
package com.bbn.openmap.dataAccess.mapTile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * Fetches tiles from the URL pattern in the "rootDir" property ({z}, {x} and {y} are replaced),
 * runs them through the image preparer, and keeps the last "cacheSize" tiles in memory and, when
 * "localCacheRootDir" is set, every tile on disk.
 */
public class StandardMapTileFactory implements MapTileFactory {

    public static final String ROOT_DIR_PROPERTY = "rootDir";
    public static final String LOCAL_CACHE_ROOT_DIR_PROPERTY = "localCacheRootDir";
    public static final String CACHE_SIZE_PROPERTY = "cacheSize";

    private static final int TIMEOUT_MILLIS = 10000;

    private String rootDir;
    private String localCacheRootDir;
    private int cacheSize = 200;
    private StandardImagePreparer tileImagePreparer = new StandardImagePreparer();
    private Map<String, BufferedImage> cache = newCache();

    public StandardMapTileFactory() {
    }

    /**
     * This stub reads the keys without a prefix, while OpenMap's property consumers read them
     * under the property prefix they are given.
     */
    public void setProperties(Properties props) {
        rootDir = props.getProperty(ROOT_DIR_PROPERTY);
        localCacheRootDir = props.getProperty(LOCAL_CACHE_ROOT_DIR_PROPERTY);
        try {
            cacheSize = Integer.parseInt(props.getProperty(CACHE_SIZE_PROPERTY, "200").trim());
        } catch (NumberFormatException e) {
            cacheSize = 200;
        }
        reset();
    }

    public String getRootDir() {
        return rootDir;
    }

    public void setTileImagePreparer(StandardImagePreparer preparer) {
        tileImagePreparer = preparer == null ? new StandardImagePreparer() : preparer;
        reset();
    }

    public StandardImagePreparer getTileImagePreparer() {
        return tileImagePreparer;
    }

    @Override
    public void reset() {
        cache = newCache();
    }

    private Map<String, BufferedImage> newCache() {
        return Collections.synchronizedMap(new LinkedHashMap<String, BufferedImage>(64, 0.75f, true) {
            private static final long serialVersionUID = 1L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<String, BufferedImage> eldest) {
                return size() > cacheSize;
            }
        });
    }

    @Override
    public BufferedImage getTile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        BufferedImage cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            BufferedImage raw = load(x, y, zoom);
            if (raw == null) {
                tileImagePreparer.prepareForEmptyTile(this);
                return null;
            }
            BufferedImage prepared = tileImagePreparer.preprocessImage(raw, raw.getWidth(), raw.getHeight());
            if (prepared != null) {
                cache.put(key, prepared);
            }
            return prepared;
        } catch (IOException e) {
            tileImagePreparer.prepareForEmptyTile(this);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The tile from the disk cache, else from the server (then stored on disk). */
    private BufferedImage load(int x, int y, int zoom) throws IOException {
        File cached = localCacheRootDir == null ? null
                : new File(localCacheRootDir, zoom + File.separator + x + File.separator + y + ".png");
        if (cached != null && cached.isFile()) {
            BufferedImage image = ImageIO.read(cached);
            if (image != null) {
                return image;
            }
        }
        if (rootDir == null) {
            return null;
        }
        String address = rootDir.replace("{z}", Integer.toString(zoom)).replace("{x}", Integer.toString(x))
                .replace("{y}", Integer.toString(y));
        URLConnection connection = new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != 200) {
            return null;
        }
        BufferedImage image;
        try (InputStream in = connection.getInputStream()) {
            image = ImageIO.read(in);
        }
        if (image != null && cached != null && (cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs())) {
            ImageIO.write(image, "png", cached);
        }
        return image;
    }
}
