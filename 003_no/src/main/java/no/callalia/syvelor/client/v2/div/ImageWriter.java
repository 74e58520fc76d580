/*
 * Runs a slideshow on its own thread. For each area in the list it resizes the shared map frame on
 * the Swing thread, centres and scales the map, and snaps the scale to a tile zoom level. It then
 * stamps the caption with the area name and current time, waits timeFrame seconds and, if asked,
 * saves the form as a JPEG. The loop repeats over the list until spin is cleared or the thread is
 * interrupted. The frame, map bean and form are shared through static fields of SyvelorV2.
 */
package no.callalia.syvelor.client.v2.div;

import com.bbn.openmap.dataAccess.mapTile.OSMMapTileCoordinateTransform;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.entities.SlideshowArea;
import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;

public class ImageWriter implements Runnable{

    /**
     * Set true when run starts; another thread clears it to stop the loop. It is checked after
     * each wait and at each pass of the outer loop, and volatile makes the change visible to the
     * running thread.
     */
    public volatile boolean spin;
    private Vector<SlideshowArea> list;
    private boolean writeToFile;
    private String path;
    private long timeFrame;

    public ImageWriter(Vector<SlideshowArea> list, boolean writeToFile, String path, long timeFrame) {
        this.path = path;
        this.timeFrame = timeFrame;
        this.writeToFile = writeToFile;
        this.list = list;
        spin = false;
    }

    @Override
    public void run() {
        OSMMapTileCoordinateTransform trans = new OSMMapTileCoordinateTransform();
        spin = true;
        while (spin) {
            try {

                // list.size() is read on every iteration, so areas added or removed while running
                // are picked up.
                for (int i = 0; i < list.size(); i++) {
                    final SlideshowArea  current = list.get(i);
                    final String name = current.area;

                    // invokeAndWait blocks until the frame is resized and the map repositioned, so
                    // the zoom snap below reads the new projection.
                    SwingUtilities.invokeAndWait(new Runnable() {

                        public void run() {
                    int w = current.width;
                    int h = current.height;

                    SyvelorV2.SELECTED_MAP_BEAN.setBounds(0, 0, w, h);
                    SyvelorV2.INTERNAL_FRAME.setBounds(SyvelorV2.INTERNAL_FRAME.getX(), SyvelorV2.INTERNAL_FRAME.getY(), w, h);
                    SyvelorV2.INTERNAL_FRAME.setTitle(current.area + " (" + w + "," + h + ")");
                     
                    // Frame decorations take room from the content pane, so the shortfall is added
                    // to the frame size. Example: w 800 with the pane at 790 gives add_w 10 and a
                    // frame 810 wide, so the pane ends up 800 wide.
                    int add_w = w - SyvelorV2.INTERNAL_FRAME.getContentPane().getWidth();
                    int add_h = h - SyvelorV2.INTERNAL_FRAME.getContentPane().getHeight();

                    w += add_w;
                    h += add_h;

                    SyvelorV2.INTERNAL_FRAME.setBounds(SyvelorV2.INTERNAL_FRAME.getX(), SyvelorV2.INTERNAL_FRAME.getY(), w, h);

                    SyvelorV2.SELECTED_MAP_BEAN.getMapBean().setCenter(current.center);
                    SyvelorV2.SELECTED_MAP_BEAN.getMapBean().setScale(current.scale);
                        }
                    });


                    // Replaces the scale with the one belonging to the zoom level the tile
                    // transform picks for the current projection; this runs on this thread, not
                    // the Swing thread.
                    int zoomLevel = trans.getZoomLevelForProj(SyvelorV2.SELECTED_MAP_BEAN.getMapBean().getProjection());

                    SyvelorV2.SELECTED_MAP_BEAN.getMapBean().setScale(trans.getScaleForZoom(zoomLevel));



                    String nt;
                    Calendar cal = Calendar.getInstance();
                    nt = cal.getTime().toString();
                    // Date.toString text, with a space inserted after each dot.
                    nt = nt.replace(".", ". ");
                    final String time = nt;


                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            SyvelorV2.slideshowForm.jLabel1.setText("  " + name + " " + time + " \u00a9 Example Marine AS.  ");
                            SyvelorV2.slideshowForm.updateUI();
                        }
                    });
                    // timeFrame is given in seconds.
                    Thread.sleep(timeFrame * 1000);
                    // Stopping during the wait skips the file write for this area.
                    if (!spin) {
                        break;
                    }

                    if (writeToFile) {
                        try {
                            // path is prefixed as is, so it needs its own trailing separator; path
                            // "/tmp/shots/" and area "North" give "/tmp/shots/North.jpeg".
                            generateImageFromComponent(SyvelorV2.slideshowForm, path + name + ".jpeg");
                        } catch (Exception e) {
                            System.err.println("Error ImageWriterThread (Write Image to file):" + e.getMessage());
                        }
                    }

                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and leaves the loop, which ends the thread.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                // Other errors are logged, and while spin stays true the list starts again from
                // its first area.
                System.err.println("Error ImageWriterThread:" + e.getMessage());
            }
        }
    }

    /**
     * Paints the component at its current size into an RGB image and writes it as JPEG. A zero
     * width or height makes the BufferedImage constructor throw. The stream is closed even when
     * writing fails.
     */
    public static void generateImageFromComponent(Component myComponent, String filename) throws Exception
    {
        Dimension size = myComponent.getSize();
        BufferedImage myImage =
            new BufferedImage(size.width, size.height,BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = myImage.createGraphics();
        myComponent.paint(g2);

        OutputStream out = new FileOutputStream(filename);
        try {
            ImageIO.write(myImage, "jpeg", out);
        } finally {
            out.close();
        }

    }
}
