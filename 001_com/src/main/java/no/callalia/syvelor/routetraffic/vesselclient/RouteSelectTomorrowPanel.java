/*
 * Lists tomorrow's trips as striped rows that a touch user can tap to select and drag to scroll.
 * updateTomorrowPanel shows a waiting text and fetches trips on a worker thread. On the event
 * dispatch thread it then stores them in currentList, and refresh passes them to fillUpList, which
 * rebuilds every row. The selection lives in selectedList, keyed by each row's getText, and it
 * outlasts rebuilds. mapOfLabels maps the same keys to the rows currently shown. The panel listens
 * to mouse events on every row: a release after the list has moved counts as a scroll, otherwise
 * it toggles that row's selection.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.TextAttribute;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdesktop.swingx.VerticalLayout;

/**
 * Registered as the mouse and motion listener of each row built in fillUpList, not of the panel
 * itself.
 */
public class RouteSelectTomorrowPanel extends JPanel implements MouseMotionListener, MouseListener {

    /**
     * The list last passed to fillUpList; it is null until the first fill.
     */
    private Vector<TripInformation> list;
    /**
     * Set both by getInstance and by the constructor, so there is only ever one panel.
     */
    private static RouteSelectTomorrowPanel theInstance;
    /**
     * The container of the rows, replaced on every fill. Its location inside jPanel1 is the scroll
     * offset.
     */
    private JPanel jPanel2;
    /**
     * Set on each release: true when the list position differs between press and release.
     */
    private boolean mouseDragged = false;
    private Point pointWhenPressed,  pointWhenReleased;
    /**
     * Selected trips keyed by row text. Each value keeps the row and the background it had before
     * selection, so a deselect can restore it.
     */
    private HashMap<String, SyvelorSelectionObj> selectedList;
    /**
     * Rebuilt by every fillUpList. It is null before the first fill, which is why
     * setAllTripsSelected cannot run then.
     */
    private HashMap<String, CustomizedTripPanel> mapOfLabels;
    public Color CancelledColor = new Color(193,193,193);

    /**
     * Created lazily on the first call; every later call returns the same panel.
     */
    public static RouteSelectTomorrowPanel getInstance() {
        if (theInstance == null) {
            theInstance = new RouteSelectTomorrowPanel();
        }
        return theInstance;
    }

    /** Creates new form RouteSelectTomorrowPanel */
    private RouteSelectTomorrowPanel() {
        theInstance = this;
        selectedList = new HashMap<String, SyvelorSelectionObj>();
        initComponents();

        // Ctrl+Q anywhere in the focused window ends the JVM at once with status 0, without
        // asking.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK), "quit");
        getActionMap().put("quit", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });

        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK), "restart");
        getActionMap().put("restart", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The restart runs on its own thread so the event dispatch thread is not blocked.
                // An IOException is only printed.
                Runnable run = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            StaticFunctions.restartApplication(null, 0L);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                }
            }
        };
        new Thread(run).start();
    }
});

// Ctrl+F calls fireDeparture directly on the event dispatch thread.
getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "firedeparture");
getActionMap().put("firedeparture", new AbstractAction() {
    @Override        
        public void actionPerformed(ActionEvent e) {
            StartRouteTrafficVesselClient.fireDeparture();
        }
        });
    }
    /**
     * Written only on the event dispatch thread from the worker's result, and read by refresh.
     */
    Vector<TripInformation> currentList = null;
    private volatile boolean isUpdating = false;

    public boolean isUpdating() {
        return isUpdating;
    }

    /**
     * A call made while a fetch is running returns without doing anything. Otherwise the rows are
     * replaced right away by the waiting label, so the old list disappears until the new one
     * arrives.
     */
    public void updateTomorrowPanel() {
        if(isUpdating) {
            return;
        }
        // The flag is a volatile field written from two threads; it is cleared at the end of the
        // worker even on failure, so a later call can retry.
        isUpdating = true;
        jPanel1.removeAll();
        jLabel2.setBounds(0, 0, jPanel1.getWidth(), jPanel1.getHeight());
        jLabel2.setText("Oppdaterer klient, vennligst vent...");
        jPanel1.add(jLabel2);
        jPanel1.validate();
        jPanel1.repaint();		
		
        Runnable run = new Runnable() {

            @Override
            public void run() {
                try {
                    // The network read runs off the event dispatch thread, so the window stays
                    // responsive while it waits.
                    final Vector<TripInformation> newList = ServerConnection.getInstance().readTripsForTomorrow();
                    // The Swing components are rebuilt on the event dispatch thread.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            currentList = newList;
                            refresh();
                        }
                    });
                } catch (Exception ex) {
                    // On any failure only the label text changes. The rows stay cleared and
                    // currentList keeps the older list until a later update succeeds.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            jLabel2.setText("Oppdatering feilet, vennligst forsøk igjen.");
                        }
                    });

                }                
				// Cleared on the worker thread right after the result is queued, so isUpdating can
				// already be false before the queued refresh has run.
				isUpdating = false;
            }
        };
        Thread update = new Thread(run);
        update.start();        
    }

    /**
     * Throws NullPointerException if no list has been filled yet. Each stored default color is the
     * row's stripe color, so a later deselect restores the grey stripe.
     */
    public void setAllTripsSelected() {
        Iterator it = mapOfLabels.keySet().iterator();
        // The copy exists because rows that are already selected show SELECTION_COLOR as their
        // background. Reading lab.getBackground for them would store that colour as their default,
        // and a later deselect would leave them coloured. The stored default is reused for them
        // instead.
        HashMap<String, SyvelorSelectionObj> previous = new HashMap<String, SyvelorSelectionObj>(selectedList);
        selectedList.clear();        
        while (it.hasNext()) {
            CustomizedTripPanel lab = mapOfLabels.get(it.next());
            SyvelorSelectionObj old = previous.get(lab.getText());
            Color defaultColor = old != null ? old.getDefaultColor() : lab.getBackground();
            lab.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            selectedList.put(lab.getText(), new SyvelorSelectionObj(lab, defaultColor));
        }
    }

    public void refresh() {
        // Does nothing until at least one fetch has succeeded.
        if (currentList != null) {
            fillUpList(currentList);
        }
    }

    public HashMap<String, SyvelorSelectionObj> getSelectedRoutes() {
        // Returns the live map rather than a copy, so changes made by the caller change the
        // selection.
        return selectedList;
    }

    public void fillUpList(Vector<TripInformation> list) {

        mapOfLabels = new HashMap<String, CustomizedTripPanel>();
        this.list = list;
        // Start at (1,1) on the first fill. Later fills reuse the old container's position, so a
        // rebuild keeps the current scroll offset.
        int x = 1;
        int y = 1;
        if (jPanel2 != null) {
            y = jPanel2.getY();
            x = jPanel2.getX();
        }
        jPanel2 = new JPanel();
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new VerticalLayout());

        // Row height is measured from a throwaway row's preferred size. The container height is
        // the row count times that height, for example 12 trips of 80 pixels give 960.
        int heightOfLabel = (int) new CustomizedTripPanel().getPreferredSize().getHeight();
        int height = list.size() * heightOfLabel;
        jPanel2.setBounds(x, y, jPanel1.getWidth() - 2, height);
        // The stripes alternate starting with GRAY: rows 0, 2, 4 are GRAY and rows 1, 3, 5 are
        // lightGray.
        boolean grey = false;
        Border aBorder = BorderFactory.createStrokeBorder(new BasicStroke(0.5f), Color.GRAY.darker().darker());
        for (int i = 0; i < list.size(); i++) {
            CustomizedTripPanel lab = new CustomizedTripPanel();
            lab.setBorder(aBorder);
            lab.setForegroundOfPanel(Color.BLACK);
            TripInformation ti = list.get(i);
            lab.setTripData(ti);
            lab.disableButton();
            lab.disableDangerButton();
            lab.setPreferredSize(new Dimension(jPanel2.getWidth(), heightOfLabel));
            if (grey) {
                lab.setBackground(Color.lightGray);
                grey = false;
            } else {
                lab.setBackground(Color.GRAY);
                grey = true;
            }
            // A trip selected before the rebuild is repainted in the selection colour, matched
            // only by its text. The selectedList entry and its stored default colour are not
            // updated.
            if (selectedList.containsKey(lab.getText())) {
                lab.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            }
            // The new size is 1.6 times the label's current size, for example 12 pt becomes 19.2
            // pt. It is derived from the panel's font, not the label's.
            lab.setFontofPanel(lab.getFont().deriveFont(lab.getFontOfPanel().getSize() * 1.6f));
            jPanel2.add(lab);
            // Trips the user cancelled are shown struck through and in italics, on top of the
            // enlarged font.
            if (list.get(i).isCanceledByUser()) {
                Map attributes = new HashMap();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                Font newFont = lab.getFontOfPanel().deriveFont(attributes).deriveFont(Font.ITALIC);
                lab.setFontofPanel(newFont);
            }
            lab.setOpaque(true);
            lab.addMouseListener(this);
            lab.addMouseMotionListener(this);
            // If two trips have equal text, the later row replaces the earlier one here. The
            // earlier row is still shown, but setAllTripsSelected no longer reaches it.
            mapOfLabels.put(lab.getText(), lab);
        }
        // Swapping in the new container removes the waiting label or the previous rows.
        jPanel1.removeAll();
        jPanel1.add(jPanel2);
        validate();
        repaint();
        // If the old offset leaves the new list wholly above the view, it is reset to the top. For
        // example, y = -900 with a new height of 600 gives -300, so y becomes 0.
        if (y + jPanel2.getHeight() < 0) {
            y = 0;
            jPanel2.setBounds(x, y, jPanel1.getWidth() - 2, height);
        }
    }

    /**
     * Drops the rows but keeps currentList and the selection, so refresh or a new update can bring
     * the list back.
     */
    public void lostConnectionView() {
        jPanel1.removeAll();
        this.lostConnectionPanel.setBounds(0, 0, jPanel1.getWidth(), jPanel1.getHeight());
        jPanel1.add(this.lostConnectionPanel);
        jPanel1.validate();
        jPanel1.repaint();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        lostConnectionPanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();

        // A black panel whose single label shows the no-network icon above centred white text.
        lostConnectionPanel.setBackground(new java.awt.Color(0, 0, 0));

        jLabel1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/no_network.png"))); // NOI18N
        jLabel1.setText("<html><center>Ingen internettdekning!<center><center>Systemet oppdateres automatisk når tjener blir tilgjengelig.</center></html>\n");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        GroupLayout lostConnectionPanelLayout = new GroupLayout(lostConnectionPanel);
        lostConnectionPanel.setLayout(lostConnectionPanelLayout);
        lostConnectionPanelLayout.setHorizontalGroup(
            lostConnectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
        );
        lostConnectionPanelLayout.setVerticalGroup(
            lostConnectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)
        );

        jPanel1.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jPanel1ComponentResized(evt);
            }
        });

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD, jLabel2.getFont().getSize()+2));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Oppdaterer klient, vennligst vent...");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jPanel1ComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jPanel1ComponentResized
        if (list != null) {
        }
    }//GEN-LAST:event_jPanel1ComponentResized
    boolean selectedIsLightGrey = true;
    /**
     * The last screen point used during a drag; it is null between drags.
     */
    Point prevLocation = null;

    public void mouseMoved(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
    /**
     * True only between a press and its release on a row, so dragging without a press does
     * nothing.
     */
    private boolean mousePressed = false;

    // Scrolls the trip list vertically while dragging inside the visible area
    private void jPanel2MouseDragged(MouseEvent evt) {
        // The first drag event after a press only records its location. Each later event moves the
        // list by the change in screen y: a move from 500 to 470 gives a delta of -30 and moves
        // the list up 30 pixels. Drag points above or below jPanel1 are ignored, and so is any
        // drag when the list is shorter than jPanel1.
        if (mousePressed) {                        
            if(prevLocation != null) {                
                int prevYOnScreen = (int)prevLocation.getY();
                int currentYOnScreen = evt.getLocationOnScreen().y;                
                if (evt.getLocationOnScreen().y < jPanel1.getLocationOnScreen().y) {
                    return;
                }
                if (evt.getLocationOnScreen().y > jPanel1.getLocationOnScreen().y + jPanel1.getHeight()) {
                    return;
                }
                if (jPanel1.getHeight() > jPanel2.getHeight()) {
                    return;
                }
                int delta = Math.abs(prevYOnScreen-currentYOnScreen) ;
                if(prevYOnScreen > currentYOnScreen) {
                    delta = 0-delta;
                }                
                Point p = new Point(2, jPanel2.getLocation().y + (delta));                
                jPanel2.setLocation(p);
                jPanel2.validate();
                jPanel2.repaint();                
            }      
            // The early returns skip this update, so after the pointer comes back inside, the next
            // delta is measured from the last point that was inside.
            prevLocation = evt.getLocationOnScreen();
            
    }
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
        jPanel2MouseDragged(evt);
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        mousePressed = true;
        // Stores the list position so the release can tell a tap from a scroll.
        pointWhenPressed = jPanel2.getLocation();
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        try {
            // prevLocation is reset so the next drag starts fresh instead of jumping by the
            // distance since the last drag.
            mousePressed = false;
            prevLocation = null;
            pointWhenReleased = jPanel2.getLocation();
            // Only the container's position is compared, so a drag that ends where it started
            // counts as a tap.
            if (pointWhenPressed.x == pointWhenReleased.x && pointWhenPressed.y == pointWhenReleased.y) {
                mouseDragged = false;
            } else {
               mouseDragged = true; 
            }
            if (!mouseDragged) {
                if (evt.getSource() instanceof CustomizedTripPanel) {                
                    CustomizedTripPanel current = (CustomizedTripPanel) evt.getSource();
                    // A selected row gets back the background stored when it was selected and
                    // leaves the map. An unselected row stores its current stripe colour and then
                    // takes the selection colour.
                    if (selectedList.containsKey(current.getText())) {
                        current.setBackground(selectedList.get(current.getText()).getDefaultColor());
                        selectedList.remove(current.getText());
                    } else {
                        selectedList.put(current.getText(), new SyvelorSelectionObj(current, current.getBackground()));
                        current.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
                    }
                }
            }
        } catch (Exception e) {
            // A SecurityException shows a fatal-error dialog and then ends the program. Any other
            // exception is only printed.
            if (e instanceof SecurityException) {
                JOptionPane.showMessageDialog(RouteSelectTomorrowPanel.getInstance(), "En uopprettelig feil har oppstått, trykk Ok for å avslutte. Start programmet på nytt ved å klikke på Syvelor Ruteaktivering på skrivebordet. Dersom problemet fortsetter, ta kontakt med Nordvik Maritim AS.", "Uopprettelig feil", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            e.printStackTrace();
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel lostConnectionPanel;
    // End of variables declaration//GEN-END:variables
}
