/*
 * Shows one or more configured web pages in an always-on-top, borderless Swing window of embedded
 * Chromium browsers, with buttons to hide the window, reload and zoom. getInstance creates the
 * single window. Its constructor lays out the form and then runs loadPages on a new thread.
 * loadPages reads the "webpages" registry value, creates one browser per entry through the CEF
 * application from getBuilder, and hands each browser to the event thread to be placed and
 * recorded in browserList. The button handlers act on every browser in that list, and shutDown
 * disposes CEF and the frame, after which the handler set in getBuilder exits the JVM.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import me.friwi.jcefmaven.CefAppBuilder;
import me.friwi.jcefmaven.MavenCefAppHandlerAdapter;
import me.friwi.jcefmaven.impl.progress.ConsoleProgressHandler;

import org.cef.CefApp;
import org.cef.CefClient;
import org.cef.browser.CefBrowser;
import org.cef.browser.CefMessageRouter;

public class WebView extends javax.swing.JFrame {


    /**
     * The window shared by the client; it stays null until getInstance is first called, and
     * hasInstance tests exactly that.
     */
    private static WebView theInstance;

    public static WebView getInstance() {
        // The first call builds the form and starts loading pages in the background, so the
        // returned window may not have its browsers yet.
        if (theInstance == null) {
            theInstance = new WebView();
        }
        return theInstance;
    }

    /**
     * Whether the client has made the web view, so that there is one to shut down.
     */
    public static boolean hasInstance() {
        return theInstance != null;
    }

    /**
     * Shuts CEF down, if it was started, and closes the window with its browsers; CEF ends once
     * they are gone.
     */
    public void shutDown() {
        // builder stays null until getBuilder is called, which loadPages does only for a non-blank
        // "webpages" value; while it is null nothing is disposed, not even the frame.
        if (builder != null) {
            // dispose is skipped when CEF is in any other state, such as not yet initialized; once
            // CEF reaches TERMINATED, the handler installed in getBuilder calls System.exit.
            if (CefApp.getState() == CefApp.CefAppState.INITIALIZED) {
                CefApp.getInstance().dispose();
            }
            dispose();
        }
    }


    /**
     * Created by the first getBuilder call and reused after that; shutDown takes a non-null value
     * as the sign that CEF was set up.
     */
    private CefAppBuilder builder;
    /**
     * Browsers on screen, in the order they were added. loadPages adds to it on the event thread
     * and the reload and zoom handlers iterate it, so a button press before a browser is added
     * leaves that browser untouched.
     */
    private final ArrayList<CefBrowser> browserList = new ArrayList<>();

    public CefAppBuilder getBuilder() {
        // Configures the builder once. Files go under a "jcef" directory relative to the working
        // directory and progress is written to the console. GPU use is turned off, and windowless
        // rendering is off so that each browser supplies its own component for the Swing panels.
        if (builder == null) {
            builder = new CefAppBuilder();
            /* 1) INSTALL DIRECTORY
             *
             * Set the installation directory for JCEF.
             * Here you can specify, where the downloaded
             * files should be placed.
             */
            builder.setInstallDir(new File("jcef"));

            /* 2) PROGRESS HANDLER
             *
             * Set a progressHandler to track the initialization progress.
             */
            builder.setProgressHandler(new ConsoleProgressHandler());

            /* 3) COMMAND LINE ARGUMENTS
             *
             * Add command-line arguments used when launching the browser.
             */
            builder.addJcefArgs("--disable-gpu");

            /* 4) SETTINGS
             *
             * Specify settings to configure JCEF and Chromium.
             */
            builder.getCefSettings().windowless_rendering_enabled = false;

            // Any transition of CEF to TERMINATED ends the whole process with status 0, which is
            // how shutDown ends up exiting.
            builder.setAppHandler(new MavenCefAppHandlerAdapter() {
                @Override
                public void stateHasChanged(CefApp.CefAppState state) {
                    if (state == CefApp.CefAppState.TERMINATED) {
                        System.exit(0);
                    }
                }
            });
        }

        return builder;
    }

    /**
     * Creates new form WebView
     */
    private WebView() {
        // The form is built on the calling thread, while page loading, which may have to install
        // and start CEF, runs on a separate thread so the constructor returns without waiting.
        initComponents();

        Runnable run = new Runnable() {
            @Override
            public void run() {
                loadPages();
            }
        };
        Thread t = new Thread(run);
        t.start();

    }

    /**
     * Reads "webpages" as entries separated by ';', each written as title,url. The URL is
     * everything after the first comma, so a URL may contain commas but a title may not. A single
     * entry fills jPanel1 directly and its title is unused, while several entries get one tab
     * each. Browsers are created on this thread, but every Swing change and every addition to
     * browserList is posted to the event thread.
     */
    public void loadPages() {
        // A blank value shows nothing and leaves CEF unbuilt.
        if (Registry.getValueFromRegistry("webpages").trim().isEmpty()) {
            return;
        }
        // Clearing first makes the list hold only the browsers this call creates.
        browserList.clear();
        String[] pages = Registry.getValueFromRegistry("webpages").split(";");
        if (pages.length == 1) {
            try {
                // An entry without a comma makes the index 1 lookup throw; the catch below prints
                // the exception and nothing is shown.
                String page = pages[0].split(",", 2)[1];
                CefApp cefApp = getBuilder().build();
                CefClient client = cefApp.createClient();
                client.addMessageRouter(CefMessageRouter.create());
                // The two false arguments ask for a browser that is neither offscreen-rendered nor
                // transparent, matching windowless_rendering_enabled = false in getBuilder.
                CefBrowser browser = client.createBrowser(page, false, false);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // jPanel1 uses BorderLayout, so the browser fills the panel; validate and
                        // repaint are needed because the form was already laid out when this runs.
                        jPanel1.add(browser.getUIComponent(), BorderLayout.CENTER);
                        jPanel1.validate();
                        jPanel1.repaint();
                        // Added on the event thread, where the buttons read the list.
                        browserList.add(browser);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The pane is posted before any tab, and the event queue runs posted tasks in order,
            // so when each tab task below runs, component 0 of jPanel1 is this pane.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JTabbedPane pane = new JTabbedPane();
                    pane.setFont(jButton12.getFont());
                    CWTabbedPaneUI ui = new CWTabbedPaneUI();
                    // Tab button height is twice the back button's font size: a 12-point default
                    // font raised by 6 to 18 gives a height of 36.
                    int height = (int) (jButton12.getFont().getSize2D() + jButton12.getFont().getSize2D() * 1f);
                    ui.setButtonHeight(height);
                    pane.setUI(ui);
                    jPanel1.add(pane, BorderLayout.CENTER);
                }
            });
            for (String aPage : pages) {
                // Title is the text before the first comma and page is the text after it. These
                // splits sit outside the try, so for an entry without a comma the exception leaves
                // loadPages and later entries are not loaded.
                String title = aPage.split(",")[0];
                String page = aPage.split(",", 2)[1];
                try {
                    // A failure creating one browser is printed and the loop moves on to the next
                    // entry, so the other tabs still appear.
                    CefApp cefApp = getBuilder().build();
                    CefClient client = cefApp.createClient();
                    client.addMessageRouter(CefMessageRouter.create());
                    CefBrowser browser = client.createBrowser(page, false, false);
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            ((JTabbedPane) jPanel1.getComponent(0)).addTab(title, browser.getUIComponent());
                            browserList.add(browser);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jButton15 = new javax.swing.JButton();

        // The window has no title bar to close it from; jButton12 hides it and shutDown disposes
        // it.
        setAlwaysOnTop(true);
        setUndecorated(true);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jPanel1.setLayout(new java.awt.BorderLayout());

        // Each button font is the look-and-feel default enlarged by 6 points; loadPages sizes its
        // tab buttons from jButton12's font.
        jButton12.setFont(jButton12.getFont().deriveFont(jButton12.getFont().getSize() + 6f));
        jButton12.setText("Tilbake");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setFont(jButton13.getFont().deriveFont(jButton13.getFont().getSize() + 6f));
        jButton13.setText("Oppdater");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setFont(jButton14.getFont().deriveFont(jButton14.getFont().getSize() + 6f));
        jButton14.setText("Zoom ut");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        jButton15.setFont(jButton15.getFont().deriveFont(jButton15.getFont().getSize() + 6f));
        jButton15.setText("Zoom inn");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        // The buttons sit right-aligned in the order jButton15, jButton14, jButton13, jButton12,
        // and all stretch to the same height.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jButton15)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton14)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton13)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton12))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton13, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton12, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton14, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton15, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        // The window is hidden rather than disposed, so the browsers keep their pages, and a later
        // setVisible(true) on the instance shows them as they were.
        setVisible(false);
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        // Reloads every recorded browser, including those in tabs that are not selected.
        for (CefBrowser browser : browserList) {
            browser.reload();
        }
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        for (CefBrowser browser : browserList) {
            // Each browser moves one zoom level down from its own current level, for example from
            // 0, the default, to -1; no lower bound is set here.
            browser.setZoomLevel(browser.getZoomLevel() - 1.);
        }
    }//GEN-LAST:event_jButton14ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        for (CefBrowser browser : browserList) {
            // Each browser moves one zoom level up from its own current level, for example from -1
            // back to the default of 0; no upper bound is set here.
            browser.setZoomLevel(browser.getZoomLevel() + 1.);
        }
    }//GEN-LAST:event_jButton15ActionPerformed

    private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
        // Fitting the button panel to the new size is left to StaticFunctions on every resize;
        // validate and repaint then lay out and redraw the window with the result.
        StaticFunctions.updateButtonPanel(jPanel2);
        validate();
        repaint();
    }//GEN-LAST:event_formComponentResized

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    /**
     * Holds either one browser component or, for several pages, a single JTabbedPane at index 0;
     * loadPages depends on that index.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    // End of variables declaration//GEN-END:variables
}
