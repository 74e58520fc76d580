/*
 * Shows tomorrow's trips as a scrollable list of clickable rows in one shared panel. update puts
 * up a status label and reads the trip list on a background thread. It hands the list back to the
 * event dispatch thread, where refresh builds one row per trip, or shows the error panel when the
 * list is null. Rows are reused by list position across refreshes, and selection is kept by row
 * text, so a trip whose text is unchanged stays highlighted after a reload. Dragging a row or
 * turning the wheel moves tripsPanel up and down inside backgroundPanel, and a press and release
 * that leaves the list where it was toggles that row's selection.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.TextAttribute;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import no.callalia.syvelor.client.v2.entities.TripInformation;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdesktop.swingx.VerticalLayout;

/**
 * Panel that displays trips for tomorrow.
 * Selected panels are given a different color
 */
public class TripPanelTomorrow extends javax.swing.JPanel implements MouseMotionListener, MouseListener, MouseWheelListener
{
    /**
     * Selected rows keyed by row text; each entry keeps the background the row had before it was
     * selected, so deselecting can restore the stripe. refresh does not clear it, which is how
     * selection carries over to the reloaded rows.
     */
    private final HashMap<String, SyvelorSelectionObj> selectedTripList = new HashMap<>();
    /**
     * Row panels kept by list position and reused by later refreshes, so each panel gets this
     * class's mouse listeners only once, when it is first created.
     */
    private final HashMap<Integer,TripPanel> mapOfReusableTripPanels = new HashMap<>();
    /**
     * Rows of the current refresh keyed by their text; rows with equal text overwrite each other
     * here, and selectAllTrips only sees the last one of each.
     */
    private final HashMap<String,TripPanel> mapOfTripPanels = new HashMap<>();
    /**
     * Last list read from the server; null makes refresh show the error panel instead of rows.
     */
    private Vector<TripInformation> tripList = null;
    
    /**
     * Holds the rows stacked vertically; scrolling moves this panel's y inside backgroundPanel,
     * between 0 and backgroundPanel's height minus this panel's height.
     */
    private final JPanel tripsPanel = new JPanel();

    private final Border tripPanelBorder = BorderFactory.createStrokeBorder(new BasicStroke(0.5f), Color.GRAY.darker().darker());

    /**
     * Location of tripsPanel at press and at release; mouseReleased compares the two to tell a
     * click from a drag.
     */
    private Point pointWhenPressed;
    private Point pointWhenReleased;
    /**
     * Screen position of the previous drag event, null until the first drag event of a press, so
     * that event only records a starting point.
     */
    private Point prevLocation = null;
    /**
     * Set on the caller's thread and cleared on the event dispatch thread after refresh, so it
     * keeps a second update from starting while one is already running.
     */
    private volatile boolean isUpdating = false;
    
    private boolean mousePressed = false;
    private boolean mouseDragged = false;
    /**
     * Color of trips with trip status Cancelled
     */
    public Color CancelledColor = new Color(193, 193, 193); //Silver
    
    private static TripPanelTomorrow theInstance;
    
    /**
     * Creates the panel on the first call and returns that same instance on every later call.
     */
    public static TripPanelTomorrow getInstance() {
        if (theInstance == null)
            theInstance = new TripPanelTomorrow();
        return theInstance;
    }
    /** Creates new form TripPanelTomorrow */
    private TripPanelTomorrow() {
        initComponents();

        tripsPanel.setOpaque(false);
        tripsPanel.setLayout(new VerticalLayout());
        tripsPanel.addMouseWheelListener(this);

        // Bound with WHEN_IN_FOCUSED_WINDOW so Ctrl+Q and Ctrl+R work whichever component in the
        // window has focus.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_DOWN_MASK), "quit");
        getActionMap().put("quit", new AbstractAction() {
                        @Override
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });       
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK), "restart");
        getActionMap().put("restart", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The restart runs on its own thread, so the key handler returns at once and the
                // event dispatch thread is not held while it runs.
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StaticFunctions.restartApplication(0);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                Thread t = new Thread(run);
                t.start();
            }
        });
    }
    
    public boolean isUpdating() {
        return isUpdating;
    }
    
    /**
     * Updates the view with trip information for tomorrow.
     * Retrieves data from server using ServerConnection
     */
    public void update() {
        // A call made while a fetch is still running returns without doing anything; the flag is
        // cleared only on the event dispatch thread after refresh.
        if (isUpdating)
            return;

        isUpdating = true;
        
        backgroundPanel.removeAll();
        
        // The status label is sized to fill backgroundPanel and replaces whatever list or error
        // view was shown before.
        statusLabel.setBounds(0, 0, backgroundPanel.getWidth(), backgroundPanel.getHeight());
        
        backgroundPanel.add(statusLabel);
        
        backgroundPanel.validate();
        backgroundPanel.repaint();
       
        Runnable run = () -> {
            // The server read runs off the event dispatch thread so the window keeps painting;
            // only the result is passed back through invokeLater.
            Vector<TripInformation> list = ServerConnection.getInstance().readTripsForTomorrow();
            
            SwingUtilities.invokeLater(() -> {
                tripList = list;
                refresh();
                // Cleared only after refresh has run, so a new update cannot start first.
                isUpdating = false;
            });
        };
        Thread update = new Thread(run);
        update.start();
    }
    
    /**
     * Adds all elements of tripList to
     * the trips panel (form)
     */
    public void refresh() { 
        // On a null list the error panel is shown and mapOfTripPanels keeps the rows of the
        // previous refresh.
        if (tripList == null) {
            setErrorView();
            return;
        }
        
        mapOfTripPanels.clear();
        
        int y = tripsPanel.getY();
        
        // The first bounds give one button height per trip, e.g. 12 trips give 12 times
        // BTN_HEIGHT; they are replaced at the end with the layout's preferred height.
        int height = tripList.size()*StaticFunctions.BTN_HEIGHT;
        
        tripsPanel.removeAll();
                
        tripsPanel.setBounds(0, y, backgroundPanel.getWidth(), height);
        boolean grey = false;
        for (int i=0;i<tripList.size();i++) {
            // A reused panel is reset before it is refilled, and a new panel gets the mouse
            // listeners and is stored under its index. If 8 trips follow a refresh of 10, panels 8
            // and 9 stay in the map but are not added.
            TripPanel tripPanel = mapOfReusableTripPanels.containsKey(i) ? mapOfReusableTripPanels.get(i) : new TripPanel(); 

            if (mapOfReusableTripPanels.containsKey(i)) 
                tripPanel.reset();
            else {
                tripPanel.addMouseListener(this);
                tripPanel.addMouseMotionListener(this);
                mapOfReusableTripPanels.put(i, tripPanel);
            }
            
            TripInformation ti = tripList.get(i);
            
            tripPanel.setBorder(tripPanelBorder);
            tripPanel.setForegroundOfPanel(Color.BLACK);
            tripPanel.setTripData(ti, false);
            tripPanel.disableButton();
            tripPanel.disableDangerButton();
            // Each row asks for the full screen width and one button height.
            tripPanel.setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, StaticFunctions.BTN_HEIGHT));
            //Change color for every other trip
            if (grey) grey=false;
            else grey = true;
            
            // The toggle above runs before the color is chosen, so the first row (grey true) gets
            // Syvelor.defaultBackground, the second the alternate color, and so on.
            tripPanel.setForeground(UIManager.getColor("Syvelor.queuedForeground"));
            tripPanel.setForegroundOfPanel(UIManager.getColor("Syvelor.queuedForeground"));
            tripPanel.setBackground(grey ? UIManager.getColor("Syvelor.defaultBackground") : UIManager.getColor("Syvelor.defaultBackgroundAlternate"));
            // The selection color is set after the stripe, so a row whose text is still in
            // selectedTripList stays highlighted after the reload.
            if (selectedTripList.containsKey(tripPanel.getText()))
                tripPanel.setBackground(StartRouteTrafficVesselClient.TRIP_SELECTION_COLOR);
            // The font is sized to 1.6 times the size getFontOfPanel reports, e.g. 10 pt gives 16
            // pt.
            tripPanel.setFontOfPanel(tripPanel.getFont().deriveFont(tripPanel.getFontOfPanel().getSize()*1.6f));
            tripsPanel.add(tripPanel);
            

            // Trips cancelled by the user get a struck-through italic version of that enlarged
            // font.
            if (ti.isCanceledByUser()) {
                Map attributes = new HashMap();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                Font newFont = tripPanel.getFontOfPanel().deriveFont(attributes).deriveFont(Font.ITALIC);
                tripPanel.setFontOfPanel(newFont);
            }
            mapOfTripPanels.put(tripPanel.getText(), tripPanel);
        }
        backgroundPanel.removeAll();
        backgroundPanel.add(tripsPanel);
        
        validate();
        repaint();
        
        // The preferred height is read after validate, once VerticalLayout has measured the rows,
        // and the final bounds put the list back at y 0, its top.
        int prefHeight = tripsPanel.getPreferredSize().height;
        
        tripsPanel.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, prefHeight);
    }
    
    public void setErrorView() {
        backgroundPanel.removeAll();
        
        // The error panel fills backgroundPanel in place of the list or status label.
        errorPanel.setBounds(0, 0, backgroundPanel.getWidth(), backgroundPanel.getHeight());
        
        backgroundPanel.add(errorPanel);
        
        backgroundPanel.validate();
        backgroundPanel.repaint();
    }
    
    /**
     * Clears the map and selects every panel, storing each panel's previous color as default, so
     * deselecting later brings back the striped background.
     */
    public void selectAllTrips() {
        Iterator it = mapOfTripPanels.keySet().iterator();
        HashMap<String, SyvelorSelectionObj> previous = new HashMap<>(selectedTripList);
        selectedTripList.clear();
        while (it.hasNext()) {
            TripPanel lab = mapOfTripPanels.get((String)it.next());
            // A row that was already selected keeps the color stored at its first selection, so a
            // second select-all does not store the selection color as its default.
            Color defaultColor = previous.containsKey(lab.getText()) ? previous.get(lab.getText()).getDefaultColor() : lab.getBackground();
            selectedTripList.put(lab.getText(), new SyvelorSelectionObj(lab, defaultColor));
            lab.setBackground(StartRouteTrafficVesselClient.TRIP_SELECTION_COLOR);
        }
    }
    
    public HashMap<String, SyvelorSelectionObj> getSelectedTrips() {
        return selectedTripList;
    }
    
    /**
     * Adds scrolling ability using the mouse wheel
     */
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // No scrolling when the whole list fits in the visible area.
        if (tripsPanel.getHeight() <= backgroundPanel.getHeight())
            return;
        
        // Each wheel unit moves 10 pixels. With backgroundPanel 500 high and tripsPanel 800 high,
        // y may run from -300 to 0; three units down from y -100 gives -130.
        int scrollAmount = e.getUnitsToScroll()*10;
        
        Point currentLocation = tripsPanel.getLocation();
        
        int newY = currentLocation.y-scrollAmount;
        
        int upperLimit = 0;
        int lowerLimit = backgroundPanel.getHeight()-tripsPanel.getHeight();
        
        if (newY > upperLimit)
            newY = upperLimit;
        if (newY < lowerLimit)
            newY = lowerLimit;

       
        // x is fixed at 2 whatever the earlier x was.
        tripsPanel.setLocation(new Point(2, newY));
        
        tripsPanel.revalidate();
        tripsPanel.repaint();
    }
        
    private void tripsPanelDragged(java.awt.event.MouseEvent eFrame) {
        if (mousePressed) {
            if (prevLocation != null) {//On first drag this location will be null
                int prevYOnScreen = prevLocation.y;
                int currentYOnScreen = eFrame.getLocationOnScreen().y;
                //If there is no room to move up or down, ignore any dragging
                if (backgroundPanel.getHeight() >= tripsPanel.getHeight())
                    return;
                
                // The list follows the pointer: moving 40 px down on screen moves the list 40 px
                // down, clamped to the same range as the wheel.
                int delta = currentYOnScreen-prevYOnScreen;
                int currentPanelY = tripsPanel.getLocation().y;
                int newPanelY = currentPanelY+delta;
                
                int upperLimit = 0;
                int lowerLimit = backgroundPanel.getHeight()-tripsPanel.getHeight();
                
                if (newPanelY > upperLimit)
                    newPanelY = upperLimit;
                if (newPanelY < lowerLimit)
                    newPanelY = lowerLimit;

                tripsPanel.setLocation(new Point(2, newPanelY));
                tripsPanel.validate();
                tripsPanel.repaint();
            }
            prevLocation = eFrame.getLocationOnScreen();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(java.awt.event.MouseEvent evt) {
        tripsPanelDragged(evt);
    }
    
    @Override
    public void mousePressed(MouseEvent evt) {
            mousePressed = true;
            // Only the list's location is recorded, not the pointer's, because a click is
            // recognised by the list not having moved.
            pointWhenPressed = tripsPanel.getLocation();
    }

    @Override
    public void mouseReleased(java.awt.event.MouseEvent evt) {
        mousePressed = false;
        // Cleared so the next drag starts from a fresh point instead of jumping by the distance
        // moved between presses.
        prevLocation = null;
        pointWhenReleased = tripsPanel.getLocation();

        //Only do something when buttons are not dragged 
        mouseDragged = !(pointWhenPressed.x == pointWhenReleased.x && pointWhenPressed.y == pointWhenReleased.y); 
        
        // Only a list that has not moved counts as a click, so a drag that cannot scroll (the list
        // fits, or it is already at a limit) also toggles the row.
        if (!mouseDragged && evt.getSource() instanceof TripPanel) {
            TripPanel current = (TripPanel)evt.getSource();
            
                // A selected row gets its stored color back and leaves the map; an unselected row
                // stores its current background and shows the selection color.
                if (selectedTripList.containsKey(current.getText())) {
                    current.setBackground(selectedTripList.get(current.getText()).getDefaultColor());
                    selectedTripList.remove(current.getText());
                }
                else {
                    selectedTripList.put(current.getText(), new SyvelorSelectionObj(current, current.getBackground()));
                    current.setBackground(StartRouteTrafficVesselClient.TRIP_SELECTION_COLOR);
                }
        }
    }

    /**
     * Created and laid out in initComponents.
     */
    private javax.swing.JPanel backgroundPanel;
    private javax.swing.JLabel errorLabel;
    private javax.swing.JPanel errorPanel;
    private javax.swing.JLabel statusLabel;

    private void initComponents()
    {

        errorPanel = new javax.swing.JPanel();
        errorLabel = new javax.swing.JLabel();
        backgroundPanel = new javax.swing.JPanel();
        statusLabel = new javax.swing.JLabel();

        // The label keeps its font but without bold and 2 points larger; the status label below
        // gets the same treatment.
        errorLabel.setFont(errorLabel.getFont().deriveFont(errorLabel.getFont().getStyle() & ~java.awt.Font.BOLD, errorLabel.getFont().getSize()+2));
        errorLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        errorLabel.setText("<html><center>Nedlasting feilet!<center><center>Vennligst forsøk igjen senere.</center></html> ");
        errorLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        errorLabel.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        javax.swing.GroupLayout errorPanelLayout = new javax.swing.GroupLayout(errorPanel);
        errorPanel.setLayout(errorPanelLayout);
        errorPanelLayout.setHorizontalGroup(
            errorPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(errorLabel)
        );
        errorPanelLayout.setVerticalGroup(
            errorPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(errorLabel)
        );
        backgroundPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                backgroundPanelComponentResized(evt);
            }
        });

        statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() & ~java.awt.Font.BOLD, statusLabel.getFont().getSize()+2));
        statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        statusLabel.setText("Oppdaterer klient, vennligst vent...");

        javax.swing.GroupLayout backgroundPanelLayout = new javax.swing.GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        // The status label prefers 485 by 294 and may stretch up to Short.MAX_VALUE in both
        // directions.
        backgroundPanelLayout.setHorizontalGroup(
            backgroundPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(statusLabel, Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
        );
        backgroundPanelLayout.setVerticalGroup(
            backgroundPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(statusLabel, Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
        );
        
        // backgroundPanel fills this panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private void backgroundPanelComponentResized(java.awt.event.ComponentEvent evt) {

    }
}
