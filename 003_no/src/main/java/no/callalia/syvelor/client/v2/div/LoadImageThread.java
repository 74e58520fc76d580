/*
 * Finds a photo for a vessel and shows scaled copies of it on one or more labels. setData starts a
 * new thread per request, which holds this object's lock while it stores the vessel and labels and
 * calls run, so requests run one at a time. run tries image sources in order and stops at the
 * first hit: the call sign, then the IMO number (looked up from the MMSI page when missing), then
 * an ID taken from a ship page title, then a fallback image by user ID. Labels showing an image
 * found by the first three sources get a click handler that opens the ship's web page.
 */
package no.callalia.syvelor.client.v2.div;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import no.callalia.syvelor.client.v2.entities.AISEntity;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;
import no.callalia.syvelor.client.v2.network.ServerConnection;
import no.syvelor.client.v2.modules.ModuleInformation;

public class LoadImageThread implements Runnable {

    private AISEntity vessel_to_load;
    private JLabel[] arrayOfLabels;
    /**
     * Name of the last image requested, built from the vessel's user ID. run skips all work when
     * it matches, and "NOT_SET" forces a load.
     */
    private String prev_image;
    /**
     * Filled from the vessel in setData and again in run, where an IMO of 0 is replaced by one
     * looked up from the MMSI.
     */
    private int imo;
    private boolean found_image;
    /**
     * ID passed to the latest loadImage call. The lookup chain stops at the first success, so when
     * found_image is true it names the image shown, and the click handler puts it in the URL.
     */
    private String searchID = null;

    public LoadImageThread() {
        prev_image = "NOT_SET";
    }

    /**
     * Makes the next run load again, even for the vessel shown last.
     */
    public void reset(){
        prev_image = "NOT_SET";
    }

    /**
     * The worker thread holds the lock on this object for the whole load, so a second call waits
     * until the first finishes and then overwrites the fields.
     */
    public void setData(AISEntity vessel_to_load, JLabel[] label_to_place_icon) {
        final AISEntity vessel = vessel_to_load;
        final JLabel[] labels = label_to_place_icon;
        Thread load_thread = new Thread(new Runnable() {
            public void run() {
                synchronized (LoadImageThread.this) {
                    LoadImageThread.this.imo = vessel.getIMONumber();
                    LoadImageThread.this.vessel_to_load = vessel;
                    LoadImageThread.this.arrayOfLabels = labels;
                    LoadImageThread.this.run();
                }
            }
        });
        load_thread.setName("loadImageThread");
        load_thread.start();
    }

    /** The ship photo site's host, from the system property syvelor.shipinfo.host. */
    private static String shipInfoHost() {
        return System.getProperty("syvelor.shipinfo.host", "www.ship-info.com");
    }

    /**
     * ImageIO.read returns null when no reader matches; both that and any exception give null,
     * which callers treat as not found.
     */
    private Image loadImage (String param) {
        this.searchID = param;
        try {
            return ImageIO.read(new URL("https://" + shipInfoHost() + "/Vessels/" + param + ".jpg"));
        } catch (Exception ex) {
            return null;
        }
    }

    public void run() {
        // A missing vessel is replaced with AISEntity(-1) so the user-ID comparison has something
        // to read. arrayOfLabels must already be set, as setData does.
        if (this.vessel_to_load == null) this.vessel_to_load = new AISEntity(-1);
        if (!this.prev_image.equals(this.vessel_to_load.getUserID() + ".jpg")) {
            this.prev_image = this.vessel_to_load.getUserID() + ".jpg";
            int w = 280, h = 150;
            // Labels show a blank icon and a wait message while the network lookups run.
            for (int i = 0; i < this.arrayOfLabels.length; i++) {
                this.arrayOfLabels[i].setIcon(new ExtendedImageIcon());
                this.arrayOfLabels[i].setHorizontalAlignment(SwingConstants.CENTER);
                this.arrayOfLabels[i].setText("Please wait...");
            }
            found_image = false;
            ExtendedImageIcon current_icon = null;
            Image im_ = null;
            try {
                // "@" characters are stripped; an empty or "N/A" call sign skips this first
                // lookup.
                String call_sign = vessel_to_load.getCallSign().replace("@", "");
                if (call_sign.length() != 0 && !call_sign.equals("N/A")) {
                    im_ = loadImage(call_sign);
                    if (im_ != null) found_image = true;
                }
                if (!found_image) {
                    imo = this.vessel_to_load.getIMONumber();
                    // An IMO of 0 means unknown, and getImoFromMMSI also returns 0 on failure,
                    // which skips the IMO lookup.
                    if (imo == 0) {
                        imo = getImoFromMMSI(vessel_to_load.getUserID());
                    }
                    if (imo != 0) {
                        im_ = loadImage(imo+"");
                        if (im_ != null) found_image = true;
                    }
                    else {
                        found_image = false;
                    }
                }
                if (!found_image) {
                    // Uses the cleaned call sign here even when it was empty or "N/A".
                    String temp = getShipInfoIDFromID(call_sign);
                    if (temp != null) {
                        im_ = loadImage(temp);
                        if (im_ != null) found_image = true;
                    }
                }
                // The fallback image is read from its URL directly, not through loadImage, so
                // found_image stays false and no click handler is added.
                if (!found_image) {
                    try {

                        // If base station -> bs.jpg //
                        URL url = null;
                        if (vessel_to_load.isBaseStation()){
                            url = new URL("https://media.example/vesselimages/bs.jpg");
                        }
                        else {
                            url = new URL("https://media.example/vesselimages/" + vessel_to_load.getUserID() + ".jpg");
                        }
                        BufferedImage bi = ImageIO.read(url);
                        for (int i = 0; i < this.arrayOfLabels.length; i++) {
                            int width = this.arrayOfLabels[i].getWidth();
                            int height = this.arrayOfLabels[i].getHeight();
                            // A label not yet laid out has zero size, so a fixed 229×148 is used
                            // for the first scaling.
                            if (width==0 || height == 0) {
                                width = 229; height = 148;
                            }
                            Image si = bi.getScaledInstance(width, height, BufferedImage.SCALE_SMOOTH);
                            current_icon = new ExtendedImageIcon(si);
                            // The unscaled image is kept as the raw image so smoothIcon can
                            // rescale from the original.
                            current_icon.setRawImage(bi);
                            this.arrayOfLabels[i].setText("");
                            this.arrayOfLabels[i].setIcon(current_icon);
                            smoothIcon(this.arrayOfLabels[i]); // Smooth ships pic.
                        }
                    } catch (Exception ex) {
                        // Any failure loading the fallback leaves each label with an empty icon
                        // and the text "No image found".
                        current_icon = new ExtendedImageIcon();
                        for (int i = 0; i < this.arrayOfLabels.length; i++) {
                            current_icon = new ExtendedImageIcon();
                            current_icon.setRawImage(null);
                            this.arrayOfLabels[i].setText("No image found");
                            this.arrayOfLabels[i].setIcon(current_icon);
                            smoothIcon(this.arrayOfLabels[i]); // Smooth ships pic.
                        }
                    }
                } else {
                    // if we found an image somewhere  //
                    for (int i = 0; i < this.arrayOfLabels.length; i++) {
                        int width = this.arrayOfLabels[i].getWidth();
                        int height = this.arrayOfLabels[i].getHeight();
                        if (width==0 || height == 0) {
                            width = 229; height = 148;
                        }
                        current_icon = new ExtendedImageIcon(im_.getScaledInstance(width, height, BufferedImage.SCALE_SMOOTH));
                        current_icon.setRawImage(im_);
                        this.arrayOfLabels[i].setText("");
                        this.arrayOfLabels[i].setIcon(current_icon);
                        smoothIcon(this.arrayOfLabels[i]); // Smooth ships pic.
                    }
                }

             // Mouse listener
                for (int j=0; j<this.arrayOfLabels.length; j++) {
                // Removes earlier listeners, re-reading the listener array on each pass, before a
                // new handler may be added.
                for (int i = 0; i < this.arrayOfLabels[j].getMouseListeners().length; i++) {
                    this.arrayOfLabels[j].removeMouseListener(this.arrayOfLabels[j].getMouseListeners()[i]);
                }

                // Copied into a final local so the anonymous listener keeps the ID from this run.
                final String search_id = this.searchID;
                // The handler is added only when the SHIPINFO module is in PLUGIN_MAP and an image
                // came from loadImage.
                if (ServerConnection.PLUGIN_MAP.containsKey(ModuleInformation.SHIPINFO) && found_image) {
                    this.arrayOfLabels[j].addMouseListener(new MouseListener() {

                        public void mouseClicked(MouseEvent e) {

                            String url = "https://" + shipInfoHost() + "/prog/login.htm";
                            try {
                                // Windows opens the ship's page by ID, macOS opens the login page,
                                // and other systems get an error dialog.
                                String os = System.getProperty("os.name").toLowerCase();

                                if (os.contains("win")) {
                                    // encoded so the id cannot inject shell commands
                                    String url_ =
                                        "https://" + shipInfoHost() + "/prog/skip.asp?id="
                                        + URLEncoder.encode(String.valueOf(search_id), "UTF-8");
                                    Runtime.getRuntime().exec("cmd.exe /c start iexplore " + url_);
                                } else if (os.contains("mac")) {
                                    Runtime.getRuntime().exec("open " + url);
                                } else {
                                    JOptionPane.showMessageDialog(SyvelorV2.getInstance(),
                                            "Web launch is not implemented for current OS (" + os +
                                            "). Please run program manually",
                                            "Unable to launch web page", JOptionPane.ERROR_MESSAGE);
                                }
                            } catch (IOException noSuchFile) {
                                // The dialog shows the login URL, also on Windows, where the ID
                                // page was requested.
                                JOptionPane.showMessageDialog(SyvelorV2.getInstance(),
                                        "Unable to start default web browser. Document URL is located at " + url,
                                        "Unable to launch web page", JOptionPane.ERROR_MESSAGE);
                            }

                        }

                        public void mousePressed(MouseEvent e) {
                        }

                        public void mouseReleased(MouseEvent e) {
                        }

                        public void mouseEntered(MouseEvent e) {
                        }

                        public void mouseExited(MouseEvent e) {
                        }
                    });
                    this.arrayOfLabels[j].setCursor(new Cursor(Cursor.HAND_CURSOR));
                }
            }
            } catch (Exception ex) {
                // Errors are printed, and labels keep whatever state they had reached.
                ex.printStackTrace();
                System.err.println("Error in LoadImageThread -> " + ex.getMessage());
            }
        }

    }


    /**
     * Returns 0 on any failure to read or parse. It reads the page one byte at a time as chars,
     * then parses the 7 characters from start+19 to start+26 as the IMO.
     */
    private int getImoFromMMSI(int mmsi) {
        int temp = 0;
        try {
            URL url = new URL("https://" + shipInfoHost() + "/prog/aiskip.asp?id=" + mmsi);
            URLConnection ucon = url.openConnection();
            StringBuffer sb = new StringBuffer();

            InputStream in = ucon.getInputStream();
            int l;

            try {
                while ((l = in.read()) != -1) {
                    char c = (char) l;
                    sb.append(c);

                }
            } finally {
                in.close();
            }
            // The marker is 18 characters long, so start+19 skips it and one more character. A
            // missing marker leaves start at -1, and reading then begins at index 18.
            int start = sb.toString().indexOf("<img src=\"/Vessels");

            try {
                if (sb.toString().length() > 26) {
                    // A parse failure is swallowed, leaving temp at 0.
                    temp = Integer.parseInt(sb.toString().substring(start + 19, start + 26));
                } else {
                    temp = 0;
                }
            } catch (Exception ex2) {
            }

        } catch (MalformedURLException e) {

        } catch (IOException e) {

        }
        return temp;
    }

    /**
     * Fetches over http, cuts the text between "<title>" and "</title>", and returns the piece
     * after the first "-", trimmed. For example, "<title>Name - 1234567 - x" gives "1234567". A
     * missing closing tag or dash throws, is logged, and null is returned; a page with no title
     * returns null without logging.
     */
    private String getShipInfoIDFromID(String id) {
         String temp = null;
        try {
            String urlString = "http://" + shipInfoHost() + "/prog/skip.asp?id=" + id;
            URL url = new URL(urlString);
            URLConnection ucon = url.openConnection();
            StringBuffer sb = new StringBuffer();

            InputStream in = ucon.getInputStream();
            int l;

            try {
                while ((l = in.read()) != -1) {
                    char c = (char) l;
                    sb.append(c);
                }
            } finally {
                in.close();
            }
            int start = sb.toString().indexOf("<title>");
            if (start != -1) {
                temp = sb.toString().substring(start);
                int endIndex = temp.indexOf("</title>");
                temp = temp.substring(0, endIndex);
                temp = temp.split("-")[1].trim();
            }

        } catch (Exception ex) {
            System.err.println("Error getting shipinfo from id=" + id);
        }
        return temp;
    }

    /**
     * Fits the icon into a 2:1 box based on the label. The height is half the width, and if that
     * exceeds the label height, the height is capped and the width set to twice it. Example: a
     * 300×120 label gives height 150, capped to 120, so the icon is 240×120.
     */
    private void smoothIcon(javax.swing.JLabel label) {
        // Smoothing of shipspic //
        Icon icon = label.getIcon();
        if (icon != null) {
            int height, iconWidth;
            iconWidth = label.getWidth();
            height = iconWidth / 2;
            if (height > label.getHeight()) {
                height = label.getHeight();
                iconWidth = height * 2;
            }

            if (height > 0 && iconWidth > 0) {
                label.setPreferredSize(new Dimension(iconWidth, height));
                try {
                    // Rescales from the raw image rather than the already scaled one. Any
                    // exception, including the cast when the icon is a plain Icon, leaves the icon
                    // unchanged, though the preferred size is already set.
                    BufferedImage bi = ServerConnection.toBufferedImage(((ExtendedImageIcon) icon).getRawImage());
                    ExtendedImageIcon eIcon = new ExtendedImageIcon(bi.getScaledInstance(iconWidth, height, Image.SCALE_SMOOTH));
                    eIcon.setRawImage(((ExtendedImageIcon) icon).getRawImage());
                    label.setIcon(eIcon);
                    label.validate();
                    label.repaint();
                } catch (Exception ex) {
                }
            }
        }
    }
}
