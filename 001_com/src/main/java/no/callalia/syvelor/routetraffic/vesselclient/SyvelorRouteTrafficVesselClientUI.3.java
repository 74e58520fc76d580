package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import no.callalia.syvelor.routetraffic.vesselclient.entities.VoyageInfo;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener {
    
    /**
     * The template filter is shared by all instances. It holds "VIS ALLE" or a ';'-separated list
     * of line numbers.
     */
    public static String selectedFilter = "VIS ALLE";
    private static boolean SKIP_TRASE_CHECK = false;
    private int y = 0;
    private Vector<MalObject> malVector = new Vector<MalObject>();
    private int y2 = 0;
    
    /**
     * scale is read when the field is initialised, so it must already be set before this frame is
     * constructed.
     */
    private final Border b = BorderFactory.createEmptyBorder((int)scale,(int)scale,(int)scale,(int)scale);
    
    private Integer selectedVessel = null;
    private javax.swing.JFrame filterFrame;
    private javax.swing.JList jList1;
    private javax.swing.JList jList3;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JButton mainVesselButton;
    private javax.swing.JFrame malFrame;
    private javax.swing.JFrame malNameFrame;
    private javax.swing.JButton userButton;
    
    private void optionsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ExitSystemFrame.getInstance().setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }
        
    public void setIconTheme(boolean dark) {
        // This assumes every child of jPanel31 is a JButton, otherwise the cast throws
        // ClassCastException.
        for (int i = 0; i < jPanel31.getComponentCount(); i++) {
            ((javax.swing.JButton)jPanel31.getComponent(i)).setForeground(UIManager.getColor("Syvelor.foreground"));            
             ((javax.swing.JButton)jPanel31.getComponent(i)).setBorder(b);     
             ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);
        }
        // The light icon is used on the dark theme and the dark icon on the light theme, so the
        // icon contrasts with its background.
        if (dark) {
           userButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/user.png"), "/images/user.png"));
        } else {
            userButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/userdark.png"), "/images/userdark.png"));
        }
        for (int i = 0; i < jPanel31.getComponentCount(); i++) {
            ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);
        }
        boolean controlEnabled = false;
        // When remote control is on and no vessel is selected, the main vessel button is shown as
        // selected. A missing key counts as off.
        if (Registry.isKeyStoredInRegistry("remotecontrol")) {
            controlEnabled = Boolean.parseBoolean(Registry.getValueFromRegistry("remotecontrol"));
        }
        if (controlEnabled) {
            if (selectedVessel == null) {
                mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            }
        }
        updateButtonUIs();
        mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
        // A null event is passed to force the layout to be recomputed for the new theme.
        formComponentResized(null);
    }                                     

    private void signOnButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        logon();
    }
    
    private void logon() {
        // "NA" means no line list is available, and the public line check further down is skipped.
        // The list is only read when a sound system is installed and SKIP_TRASE_CHECK is off.
        String currentTrase = "NA";
        if (StartRouteTrafficVesselClient.SOUND_SYSTEM_INSTALLED && SKIP_TRASE_CHECK == false) {
            currentTrase = StartRouteTrafficVesselClient.getTraseListFromSoundSystem();
        } 
        String publicLine = currentTrase;
        
        // With nothing selected the method returns before the wait frame is shown. Without this
        // return the frame would stay up with its button disabled.
        if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) {
            return;
        }
        // This list is looked up with the locally stored "service" key. Selected trip names that
        // match no identifier in it are ignored silently.
        final ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
               
        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        wf.enableButton(false);
        int x = (int)this.getLocationOnScreen().x;
        x += this.getWidth() / 2;
        x -= wf.getWidth() / 2;
        
        int y = (int)this.getLocationOnScreen().y;
        y += this.getHeight() / 2;
        y -= wf.getHeight() / 2;
      
        wf.setLocation(x, y);
        wf.setExtendedState(MAXIMIZED_BOTH);
        wf.setVisible(true);
        
        wf.setMessage("Vennligst vent...");
        // All server work runs on a separate thread so the Swing event thread stays free to paint
        // the wait frame. Each update to the wait frame goes back through invokeAndWait. Every
        // path ends by enabling the wait frame's button, which is the user's only way out of that
        // frame.
        Runnable run = new Runnable() {
            public void run() {                             
                boolean didChange = false;
                Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                Vector<TripInformation> til = new Vector<TripInformation>();
                boolean backTrack = false;
                while (it.hasNext()) {
                    String aTripName = (String)it.next();
                    String selcted = aTripName;
                    TripInformation toActivate = null;
                    for (int i = 0; i < serviceList.size(); i++) {
                        // Here the selected name is trimmed before it is compared. The cancel path
                        // compares names without trimming.
                        if (selcted.toString().trim().equals(serviceList.get(i).getIdentifier())) {
                            toActivate = serviceList.get(i);
                            break;
                        }                       
                    }
                    if (toActivate != null) {
                        long now = System.currentTimeMillis();
                        long fiveMinutes = 5 * 60 * 1000;
                        // backTrack becomes true if any selected trip's first departure is already
                        // in the past, including trips that are dropped afterwards. It is passed
                        // to activateRouteTrafficTrips with the whole batch.
                        if (now > toActivate.getTripStops().getFirst().getDeparture()) {
                            backTrack = true;
                        }
                        // Only trips that still have more than five minutes before their last
                        // arrival are activated. For example, if the last arrival is 10:00, a
                        // press at 09:54 keeps the trip, while a press at 09:56 drops it and sets
                        // didChange.
                        if (toActivate.getTripStops().getLast().getArrival() - fiveMinutes > now) {
                            til.add(toActivate);    
                        } else {
                            didChange = true;
                        }                    
                    }
                }
                // The chain check below depends on til being sorted by TripInformation's natural
                // order, which it assumes to be departure order.
                Collections.sort(til);
                long start = 0l;
                String nextStartArea = " -- ";
                boolean ok = true;
                // Each trip must start after the previous one ends and from the area where it ended
                for (int i = 0; i < til.size(); i++) {
                    TripInformation ti = til.get(i);
                    
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "]: " + ti.toString() + " starter " + new Date(ti.getDepartureTime()).toLocaleString());
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "]: " + ti.toString() + " avsluttes " + new Date(ti.getTripStops().getLast().getArrival()).toLocaleString());
                    // A trip may start up to 20 minutes before the previous one arrives; for
                    // example, if the previous trip arrives at 10:00, a departure at 09:45 passes
                    // and 09:39 fails. On the first pass start is 0, so the first trip always
                    // passes.
                    if (ti.getDepartureTime() < start - (20 * 60 * 1000)) {
                        ok = false;
                        break;
                    } else {
                        start = ti.getTripStops().getLast().getArrival();
                        // The first trip in the chain sets the required start area from its own
                        // last stop. Every later trip must start where the previous one ended.
                        if (nextStartArea.equals(" -- ")) {
                            nextStartArea = ti.getTripStops().getLast().getAreaName();
                        } else {
                            if (nextStartArea.equals(ti.getTripStops().getFirst().getAreaName())) {
                                nextStartArea = ti.getTripStops().getLast().getAreaName();
                            } else {
                                System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "] starter ikke p\u00e5 samme plass (" + ti.getTripStops().getFirst().getAreaName() + ") som forrige tur ble avsluttet (" + nextStartArea + ")"); 
                                ok = false;
                                break;
                            }
                        }
                    }
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Tur [" + i + "] er OK, neste gyldige tidspunkt for oppstart av ny tur er " + new Date(ti.getTripStops().getLast().getArrival()).toLocaleString() + ", og m\u00e5 v\u00e6re fra " + nextStartArea);
                    System.out.println();
                }
                
                if (Registry.isKeyStoredInRegistry("disableroutecheck")) {
                    boolean disableCheck = Boolean.parseBoolean(Registry.getValueFromRegistry("disableroutecheck"));
                    if (disableCheck) {
                        ok = true;
                    }
                }
                
                // The sound-system line list runs after the disableroutecheck override, so a
                // mismatch here sets ok to false even when the route check is disabled. Only the
                // earliest sorted trip is compared, and an empty list leaves ok as it is.
                if (!publicLine.equals("NA")) {
                    if (til.size() > 0) {
                        // publicLine holds '#'-separated line numbers; for example, "12#14"
                        // accepts a first trip whose trimmed public line number equals "12" or
                        // "14", ignoring case. A match stops the loop, so a later non-matching
                        // entry cannot reset ok.
                        String[] temp = publicLine.split("#");
                        for (int i = 0; i < temp.length; i++) {
                            String aTrase = temp[i];
                            TripInformation ti = til.get(0);
                            if (ti.getPublicLineNumber().trim().equalsIgnoreCase(aTrase)) {
                                ok = true;
                                break;
                            } else {
                                ok = false;
                            }
                        }
                    }
                }
                if (ok) {
                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Turaktivering gyldig");
                    final boolean didChange_ = didChange;
                    try {
                        // If connect returns false or anything here throws, the user sees
                        // "Aktivering feilet" and the selection is kept.
                        if (ServerConnection.getInstance().connect()) {         
                            boolean routesActivated = true;
                            try {
                                // The selection is cleared and the list refreshed only when
                                // activation does not throw. If readTodaysRouteTrafficTrips fails,
                                // it marks the client as disconnected but still counts as an
                                // activation.
                                routesActivated = ServerConnection.getInstance().activateRouteTrafficTrips(til, backTrack);
                                try {
                                   if (!ServerConnection.getInstance().readTodaysRouteTrafficTrips()) {
                                      StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = false;
                                    }
                                } catch (Exception e) {
                                    StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = false;
                                    e.printStackTrace();
                                }

                                 TripPanelToday.getInstance().getSelectedTrips().clear();
                                 TripPanelToday.getInstance().setReleased(null);
                                 updateTodaysRouteTrafficList();
                            } catch (Exception e) {
                                e.printStackTrace();
                                routesActivated = false;
                            } 
                            if (routesActivated) {                              
                                try {
                                    // Whether disconnect succeeds or throws, the user sees the
                                    // same "Aktivering ferdig" message, so only activation decides
                                    // success or failure.
                                    if (ServerConnection.getInstance().disconnect()) {
                                        try {
                                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {                                       
                                                wf.setMessage("Aktivering ferdig");
                                                wf.enableButton(true);                                       
                                            }});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {                                       
                                                wf.setMessage("Aktivering ferdig");
                                                wf.enableButton(true);                                       
                                            }});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    try {
                                        SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                            wf.setMessage("Aktivering ferdig");
                                            wf.enableButton(true);
                                        }});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to activate trips");
                                try {
                                    SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                       wf.setMessage("Aktivering feilet");
                                       wf.enableButton(true);
                                    }});
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {     
                            try {
                                SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                    wf.setMessage("Aktivering feilet");
                                    wf.enableButton(true);
                                }});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        try {
                            SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                                wf.setMessage("Aktivering feilet");
                                wf.enableButton(true);
                            }});
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }         
                    }
                } else {
                    System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Turaktivering ugyldig");
                    try {
                        SwingUtilities.invokeAndWait(new Runnable(){public void run() {
                            wf.setMessage("Aktivering feilet");
                            wf.enableButton(true);
                        }});
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }; 
        Thread t = new Thread(run);
        t.start();
    }
    
    private void cancelTripButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // With nothing selected, the user can choose to cancel every trip of the day.
                    // Answering no leaves the selection empty and does nothing.
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer innstilles?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        if (value != JOptionPane.YES_OPTION) {
                            return;
                        }
                    
                        TripPanelToday.getInstance().selectAllTrips();
                    }

                    if (!TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        final ArrayList<TripInformation> serviceList = ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) {
                            String aTripName = (String)it.next();
                            String selcted = aTripName;
                            TripInformation toActivate = null;
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (selcted.equals(serviceList.get(i).getIdentifier())) {
                                    toActivate = serviceList.get(i);
                                    break;
                                }                       
                            }
                            if (toActivate != null) {
                                til.add(toActivate);
                            }       
                        }
                        Collections.sort(til);
                        TripInformation prev = null;
                        boolean isOK = true;
                        // All chosen trips must share the same isCanceledByUser status, because
                        // CancelTripFrame gets one list to either cancel or restore. One mismatch
                        // anywhere rejects the whole selection.
                        for (int i = 0; i < til.size(); i++) {
                            TripInformation tr = til.get(i);
                            if (prev != null) {
                                if (tr.isCanceledByUser() != prev.isCanceledByUser()) {
                                    isOK = false;
                                }
                            }
                            prev = tr;                                
                        }
                        if (isOK) {
                            // This throws NumberFormatException if "vesselmmsi" is missing or not
                            // a number. The logger in the outer catch does not see that exception,
                            // because this code runs later on the event thread.
                            CancelTripFrame ctf = new CancelTripFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til, false);
                            ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                            ctf.setExtendedState(MAXIMIZED_BOTH);
                            ctf.setVisible(true);
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                                

    private void filterButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        filterFrame.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        filterFrame.setExtendedState(MAXIMIZED_BOTH);
        filterFrame.setVisible(true);
    }                                            

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        filterFrame.setVisible(false);
    }                                        

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
          // Each press scrolls 30 pixels. Scrolling stops once the viewport reaches the list's
          // bottom edge.
          if (y + jScrollPane1.getHeight() > jList3.getHeight()) {
            return;
        }
        y += 30;
        jScrollPane1.getVerticalScrollBar().setValue(y);
    }                                        

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // y never goes below 0, because it only changes in steps of 30 starting from 0.
        if (y == 0) {
            return;
        }
        y -= 30;
        jScrollPane1.getVerticalScrollBar().setValue(y);
    }                                        

    
    private void tripTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        fillUpMalFrame();
        malFrame.setLocation((int)StartRouteTrafficVesselClient.x,(int)StartRouteTrafficVesselClient.y);
        malFrame.setExtendedState(MAXIMIZED_BOTH);
        malFrame.setVisible(true);
    }                                                  

    public void fillUpMalFrame() {
        StartRouteTrafficVesselClient.refreshTripTemplateList();      
        File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets");
        String filter = selectedFilter.trim();
        HashMap<String, String> mapOfFilter = new HashMap<String, String>();
        for (String selFil : filter.split(";")) {
            mapOfFilter.put(selFil, selFil);
        }
        malVector.clear();
        if (malDir.exists()) {
            File[] maler = malDir.listFiles();
            for (int i = 0; i < maler.length; i++) {
                File aFile = maler[i];
                try {                    
                    SAXBuilder builder = new SAXBuilder();
                    // Template files are parsed without resolving external entities or DTDs
                    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    // Templates are read as ISO-8859-1. A file that fails to parse is logged and
                    // skipped, so one bad file does not hide the others.
                    Document doc = builder.build(new java.io.InputStreamReader((new FileInputStream(aFile)), "ISO-8859-1"));
                    Element root = doc.getRootElement();
                    String nameOfMal = root.getChildText("name");
                    List services = root.getChildren("trip");
                    Vector<VoyageInfo> names = new Vector<VoyageInfo>();
                    for (int j = 0; j < services.size(); j++) {
                        Element e = (Element)services.get(j);
                        // The six leading spaces indent trip names under their template name in
                        // the list.
                        names.add(new VoyageInfo("      " + e.getChildText("tripname"), e.getChildText("tripid")));
                    }
                    
                    // The public line number is the first space-separated word of the template
                    // name. The filter is a ';'-separated list of such numbers, and "VIS ALLE"
                    // shows every template.
                    String publicLineNumber = nameOfMal.trim().split(" ")[0].trim();
                    boolean shouldAdd = false;
                    if (filter.equalsIgnoreCase("VIS ALLE")) {
                        shouldAdd = true;
                    } else if (mapOfFilter.containsKey(publicLineNumber)) {
                        shouldAdd = true;
                    }
                    if (shouldAdd) {
                         malVector.add(new MalObject(nameOfMal, names, aFile.getName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Collections.sort(malVector);
            jList1.setListData(malVector);           
        } else {
            // If the folder is missing it is created, and the list is left as it was, because
            // malVector was just cleared but is never pushed to jList1 on this branch.
            malDir.mkdirs();
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Direcories created!");
        } 
    
    }
    
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        malFrame.setVisible(false);
    }                                        

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (jList1.getSelectedIndex() == -1) { 
            return; 
        } 
        if (jList1.getSelectedValue() instanceof MalObject) {
            MalObject mo = (MalObject)jList1.getSelectedValue();
            TripPanelToday.getInstance().setTemplate(mo);
            malFrame.setVisible(false);
        }
    }                                         

    /**
     * Template names are expected as "<line> <pattern> <day> ...". Names with fewer than three
     * words are skipped. The first template whose line and pattern match is applied and then
     * activated straight away through logon. The current weekday and the day word are read but
     * never compared.
     */
    public void setAutoMalSelection(String publicLineNumber, String pattern) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);
        MalObject selectedMal = null;
        // This only sees templates loaded by the last call to fillUpMalFrame, and it does nothing
        // when none of them match.
        if (malVector != null) {
            for (MalObject mal : malVector) {
                String nameOfMal = mal.getNameOfMal().trim();
                String[] data = nameOfMal.split(" ");
                if (data.length < 3) {
                    continue;
                }
                String pln = data[0];
                String p = data[1];
                String day_ = data[2];
                if (pln.equals(publicLineNumber)) {
                    if (pattern.equals(p)) {
                        selectedMal = mal;
                        break;
                    }                  
                }
            }  
            if (selectedMal != null) {
                TripPanelToday.getInstance().setTemplate(selectedMal);
                logon();
            }
        }   
    
    }

    private void deleteTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        if (jList1.getSelectedIndex() == -1) { 
            return; 
        } 
        if (jList1.getSelectedValue() instanceof MalObject) {
            MalObject mo = (MalObject)jList1.getSelectedValue();            
            // getId is the template's file name, so this deletes that single file. The list is
            // then rebuilt from disk.
            File malDir = new File(System.getProperty("user.home") + "/syvelor/tripactivation/presets/" + mo.getId());        
            malDir.delete();
            fillUpMalFrame();
        }
    }                                                    

    private void createTripTemplateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                         
        malNameFrame.setExtendedState(MAXIMIZED_BOTH);
        malNameFrame.setVisible(true);
        jTextField1.requestFocus();
    }                                                        

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {                                            
        
    }                                           

    private void jButton54ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String name = jTextField1.getText();
        try {
            // Whatever the result, the name field is cleared and the dialog is closed. A failed
            // save is only logged.
            TripPanelToday.getInstance().saveCurrentSelectionAsTemplate(name);
            fillUpMalFrame();
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        jTextField1.setText("");
        malNameFrame.setVisible(false);
    }                                         

    private void jButton53ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        jTextField1.setText("");
        malNameFrame.setVisible(false);
    }                                         

    private void jButton56ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // This is the same 30-pixel step as the other scroll button, applied to jScrollPane3 and
        // bounded by jPanel22's height.
        if (y2+ jScrollPane3.getHeight() > jPanel22.getHeight()) {
            return;
        }
        y2 += 30;
        jScrollPane3.getVerticalScrollBar().setValue(y2);
    }                          
}
