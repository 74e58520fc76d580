package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

public class SyvelorRouteTrafficVesselClientUI extends JFrame implements ContentListener, ActionListener {
    /** Holds value of property selectedFilter. */
    public static String selectedFilter = "VIS ALLE";
    /** Holds value of property filterValue. */
    private int filterValue = 0;
    /** Mapping from connection name to public linenumber. */
    private HashMap<String, String> connectionNameToPublicLineNumberMap = new HashMap<String, String>();
    /** Unique trip numbers. */
    private final HashMap<String, String> uniqueTripNumbers = new HashMap<String, String>();
    private int y = 0;
    /** Scroll offset of <code>jScrollPane5</code>. */
    private int y3 = 0;
    /** Scroll offset of <code>jScrollPane3</code>. */
    private int y2 = 0;
    /** Holds value of property selectedVessel. */
    private Integer selectedVessel = null;
    private JLabel jLabel4;
    private JList jList2;
    private JList jList3;
    private JPanel servicePanel;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane5;
    private JButton jButton66;
    private JPanel tripPanel;
    private JPanel filterPanel;
    
    /**
     * Scroll up button pressed.
     * 
     * @param evt           the event
     */
    private void jButton57ActionPerformed(ActionEvent evt) {                                          
        // y2 moves in steps of 30 pixels and never goes below 0; it tracks the scrollbar only
        // through these buttons.
        if (y2 == 0)
            return;
        y2 -= 30;
        jScrollPane3.getVerticalScrollBar().setValue(y2);
    }                                         
    
    /**
     * The long wait button pressed.
     * 
     * @param evt           the event
     */
    private void longWaitButtonActionPerformed(ActionEvent evt) {                                               
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Runs on the event dispatch thread. The empty check returns early, so the
                    // size != 0 test below always holds.
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en eller flere turer", "Ingen turer er valgt", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    
                    if (TripPanelToday.getInstance().getSelectedTrips().size() != 0) { //At least one trip is selected
                        
                        // Throws if today's list has no entry for the current service, because
                        // serviceList would be null.
                        ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) { //Loop through all trips to activate
                            String sel = (String) it.next();
                            
                            TripInformation toActivate = null;
                            //Find this trip in the today trip-list
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (sel.toString().trim().equals(((TripInformation) serviceList.get(i)).getIdentifier())) {
                                    toActivate = (TripInformation) serviceList.get(i);
                                    break;
                                }
                            }
                            if (toActivate != null)
                                til.add(toActivate);
                        }
                        
                        // Trips are sorted with TripInformation's natural order before the frame
                        // receives them; the order of selection does not matter.
                        Collections.sort(til);
                        
                        // "vesselmmsi" must parse as an int, or NumberFormatException is thrown
                        // inside the Runnable, where the surrounding catch cannot reach it.
                        LongWaitTimeFrame ctf = new LongWaitTimeFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                        ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                        ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                        ctf.setVisible(true);
                    }
                }
            });        
        } catch (Exception ex) {
            // This catch covers only the scheduling call; errors inside run() happen later on the
            // event thread and never get here.
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }                                              

    /**
     * Reduced capacity button pressed.
     * 
     * @param evt           the event
     */
    private void reduceCapacityButtonActionPerformed(ActionEvent evt) {                                                     
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().size() == 0) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en eller flere turer", "Ingen turer er valgt", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    
                    if (TripPanelToday.getInstance().getSelectedTrips().size() != 0) { //At least one trip is selected
                        
                        ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                        Vector<TripInformation> til = new Vector<TripInformation>();
                        while (it.hasNext()) { //Loop through all trips to activate
                            String sel = (String) it.next();
                            
                            TripInformation toActivate = null;
                            //Find this trip in the today trip-list
                            for (int i = 0; i < serviceList.size(); i++) {
                                if (sel.toString().trim().equals(((TripInformation) serviceList.get(i)).getIdentifier())) {
                                    toActivate = (TripInformation) serviceList.get(i);
                                    break;
                                }
                            }
                            if (toActivate != null)
                                til.add(toActivate);
                        }
                        
                        Collections.sort(til);
                        
                        ReducedCapacityFrame ctf = new ReducedCapacityFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                        ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                        ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                        ctf.setVisible(true);
                    }
                }
            });        
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }                                                    

    /**
     * ADR list button pressed.
     *
     * @param evt           the event
     */
    private void adrButtonActionPerformed(ActionEvent evt) {
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) { //Nothing is selected
                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        // Dangerous-goods data can be shown for exactly one trip; any larger
                        // selection gets a warning instead.
                        if (TripPanelToday.getInstance().getSelectedTrips().size() == 1) {
                            ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                            Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                            Vector<TripInformation> til = new Vector<TripInformation>();
                            while (it.hasNext()) {
                                String selected = (String) it.next();

                                TripInformation toActivate = null;
                                for (int i = 0; i < serviceList.size(); i++) {
                                    if (selected.trim().equals(((TripInformation) serviceList.get(i)).getIdentifier())) {
                                        toActivate = (TripInformation) serviceList.get(i);
                                        break;
                                    }
                                }

                                if (toActivate != null) {
                                    til.add(toActivate);
                                }
                            }
                            Collections.sort(til);
                            // DangerousGoodsFrame is a shared instance, so its data is replaced on
                            // each use.
                            DangerousGoodsFrame.getInstance().setData(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til);
                            DangerousGoodsFrame.getInstance().setVisible(true);
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur.", "Flere turer er markert", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sign on/off button pressed.
     *
     * @param evt           the event
     */
    private void signOnOffButtonActionPerformed(ActionEvent evt) {
        try {
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (TripPanelToday.getInstance().getSelectedTrips().isEmpty()) { //Nothing is selected
                        // With nothing selected, the user may choose to select every trip;
                        // declining ends the action.
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer velges?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        if (value != JOptionPane.YES_OPTION)
                            return;

                        TripPanelToday.getInstance().selectAllTrips();
                    }

                    // Trips for the service in the local registry; selected keys are matched to
                    // them by trimmed identifier. Keys with no match are skipped silently.
                    ArrayList<TripInformation> serviceList = (ArrayList) ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
                    Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
                    Vector<TripInformation> til = new Vector<TripInformation>();
                    // Set when any matched trip is active, so the user can be warned that signing
                    // it off leaves it unregistered.
                    boolean containsActive = false;
                    while (it.hasNext()) { //Loop through all trips to activate
                        String sel = (String) it.next();

                        TripInformation toActivate = null;
                        //Find this trip in the today trip-list
                        for (int i = 0; i < serviceList.size(); i++) {
                            if (sel.trim().equals(((TripInformation) serviceList.get(i)).getIdentifier())) {
                                toActivate = (TripInformation) serviceList.get(i);
                                break;
                            }
                        }
                        if (toActivate != null) {
                            til.add(toActivate);
                            if (toActivate.isActive()) {
                                containsActive = true;
                            }
                        }
                    }

                    boolean valid = true;
                    if (containsActive) {
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Valgt tur inneholder en aktiv tur.\nMerk at dersom denne logges av vil den ikke bli registrert.\nVil du fortsette?", "Informasjon", JOptionPane.YES_NO_OPTION);
                        // Any answer other than YES (0), including closing the dialog, cancels the
                        // action and clears the selection.
                        if (value != 0) {
                            valid = false;
                        }
                    }

                    if (valid) {
                        Collections.sort(til);
                        TripInformation prev = null;
                        boolean isOK = true;
                        for (int i = 0; i < til.size(); i++) {
                            TripInformation tr = (TripInformation) til.get(i);
                            if (prev != null) {
                                // Every selected trip must share the same canceled-by-user state,
                                // since one action either reactivates them all or resets them all.
                                if (tr.isCanceledByUser() != prev.isCanceledByUser()) {
                                    isOK = false;
                                }
                            }
                            prev = tr;
                        }

                        if (isOK){
                            boolean allIsCancelled = true;
                            for (int i = 0; i < til.size(); i++) {
                                TripInformation ti = (TripInformation) til.get(i);
                                if (ti.isCanceledByUser() == false) {
                                    allIsCancelled = false;
                                }
                            }

                            // When all trips are canceled by the user they are reactivated
                            // directly; otherwise ResetTripFrame handles them.
                            if (allIsCancelled) {
                                reactivateTrips(til);
                            } else {
                                // Uses selectedVessel when one is set and the registry
                                // "vesselmmsi" otherwise; the last argument tells the frame which
                                // source was used.
                                ResetTripFrame ctf = new ResetTripFrame(((selectedVessel == null) ? Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")) : selectedVessel.intValue()), til, selectedVessel != null);
                                ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                                ctf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
                                ctf.setVisible(true);
                            }
                        } else {
                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);
                        }
                    } else {
                        //valid == false
                        TripPanelToday.getInstance().clearSelectedTrips();
                    }
                }
            });
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }

    /**
     * Reactivate trips.
     *
     * @param tripsToReactivate         a vector of trips to reactivate
     */
    public void reactivateTrips(final Vector<TripInformation> tripsToReactivate) {
        final WaitFrame wf = WaitFrame.getInstance();
        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        wf.enableButton(false);
        try {
            // Centres the wait frame on this window. getLocationOnScreen throws when the window is
            // not showing, and then the earlier default location stays.
            int x = (int)getLocationOnScreen().x + (int)getWidth() / 2;
            int y = (int)getLocationOnScreen().y + (int)getHeight() / 2;
            wf.setLocation(x - wf.getWidth() / 2, y - wf.getHeight() / 2);
        } catch (Exception e) {
            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");
        }
        // Maximizing right after setting the location means the frame fills the screen once shown.
        wf.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        wf.setVisible(true);
        Runnable run = new Runnable() {
            public void run() {
                try {
                    wf.setMessage("Vennligst vent...");
                    // Each reactivation opens its own connection and disconnects after reloading
                    // today's trips.
                    if (ServerConnection.getInstance().connect()) {
                        // The selection is cleared before the server call, so it is lost even if
                        // reactivation fails.
                        TripPanelToday.getInstance().getSelectedTrips().clear();
                        if (ServerConnection.getInstance().reactivateRouteTrafficTrip(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), tripsToReactivate)) {
                            try {
                                // Connection state is taken from the reload result, and the list
                                // is rebuilt from that fresh data.
                                StartRouteTrafficVesselClient.CONNECTED_TO_SERVER = ServerConnection.getInstance().readTodaysRouteTrafficTrips();
                                SyvelorRouteTrafficVesselClientUI.getInstance().updateTodaysRouteTrafficList();
                                if (ServerConnection.getInstance().disconnect()) {
                                    wf.setMessage("Operasjon ferdig");
                                    System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Vessel reactivated sucessfully");
                                } else {
                                    wf.setMessage("Operasjon ferdig");
                                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to disconnect from server");
                                }
                            } catch (Exception e) {
                                // A failed reload or UI update still reports the operation as
                                // finished, since reactivation itself succeeded.
                                wf.setMessage("Operasjon ferdig");
                            }
                        } else {
                            System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to reactivate vessel");
                            wf.setMessage("Operasjon feilet");
                        }
                    } else {
                        System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to connect to server");
                        wf.setMessage("Operasjon feilet");
                    }
                    // The button is enabled first so the user can close the frame during the five
                    // seconds before it is disposed.
                    wf.enableButton(true);
                    Thread.sleep(5000);
                    wf.dispose();
                } catch (Exception e) {
                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during reactivation");
                    wf.setMessage("Operasjon feilet");
                    wf.enableButton(true);
                }
            }
        };
        // The network work runs off the event thread so the wait frame stays responsive.
        Thread t = new Thread(run);
        t.start();
    }
    
    /**
     * Adds the selected connections to the filter.
     * 
     * @param evt           the event
     */
    private void jButton64ActionPerformed(ActionEvent evt) {                                          
        if (jList3.getSelectedIndex() != -1) {
            List l = jList3.getSelectedValuesList();
            Iterator it = l.iterator();
            while (it.hasNext()) {
                String toAdd = (String) it.next();

                // "VIS ALLE" is the show-all marker; the first chosen line replaces it, and later
                // ones are appended with ";" as separator, e.g. "12;14". The same line can be
                // appended twice because duplicates are not checked.
                if (selectedFilter.equals("VIS ALLE")) {
                    // A selected name without an entry in connectionNameToPublicLineNumberMap
                    // makes get() return null and trim() throw.
                    selectedFilter = connectionNameToPublicLineNumberMap.get(toAdd).trim();
                } else {
                    selectedFilter += ";" + connectionNameToPublicLineNumberMap.get(toAdd).trim();
                }
            }
            // The filter is kept in the local registry as "favorite"; "NA" stands for show-all
            // there.
            if (selectedFilter.contains("VIS ALLE")) {
                Registry.setLocalValueInRegistry("favorite", "NA");
            } else {
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
            }
        }
        // The refresh runs on a new thread so the click handler returns at once. It runs even when
        // nothing was selected in the list.
        Runnable run = new Runnable() {
            public void run() {
                TripPanelToday.getInstance().setReleased(null);
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();
    }                                         
    
    private void jButton62ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Same scheme as y2, applied to jScrollPane5 with y3.
        if (y3 == 0)
            return;
        y3 -= 30;
        jScrollPane5.getVerticalScrollBar().setValue(y3);        
    }                                         

    private void jButton63ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (jList2.getSelectedIndex() != -1) {
            String toAdd = (String) jList2.getSelectedValue();
            // Strips the line number together with its trailing ";" first, then any bare
            // occurrence left (the last entry has no ";" after it). Matching is by substring, so
            // removing "1" from "11;12" also cuts into "11" and leaves "1;12".
            selectedFilter = selectedFilter.replace(connectionNameToPublicLineNumberMap.get(toAdd).trim() + ";", "").replace(connectionNameToPublicLineNumberMap.get(toAdd).trim(), "");
            // After removal a lone leftover separator, e.g. "12;" giving a split length of 1, is
            // dropped so the filter holds just "12".
            if (selectedFilter.split(";").length == 1) {
                selectedFilter = selectedFilter.replace(";", "");
            }
            // An emptied filter falls back to the show-all marker, which is stored as "NA" rather
            // than as a list.
            if (selectedFilter.length() == 0) {
                selectedFilter = "VIS ALLE";
            }
            if (selectedFilter.contains("VIS ALLE")) {
                Registry.setLocalValueInRegistry("favorite", "NA");
            } else {
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
            }
        }
        Runnable run = new Runnable() {
            public void run() {
                TripPanelToday.getInstance().setReleased(null);
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();           
    }                                         

    private void jButton65ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Stops once the visible area reaches the end of the list; one step can still go past the
        // end by up to 30 pixels.
        if (y3 + jScrollPane5.getHeight() > jList2.getHeight())
            return;
        y3 += 30;
        jScrollPane5.getVerticalScrollBar().setValue(y3);        
    }                                         

    private void jButton66ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // filterValue toggles between 0 (trip/connection panel) and 1 (service panel), and the
        // button label names the other choice.
        if (filterValue == 0) {
            filterValue = 1;
            filterPanel.removeAll();
            filterPanel.add(servicePanel, BorderLayout.CENTER);
            jButton66.setText("Angi samband");
            jLabel4.setText("Angi tjeneste");
        } else if (filterValue == 1) {
            filterValue = 0;
            filterPanel.removeAll();
            filterPanel.add(tripPanel, BorderLayout.CENTER);
            jButton66.setText("Angi tjeneste");
            jLabel4.setText("Angi samband");
        }
        // The panel's content was swapped, so layout and paint have to be redone for the change to
        // show.
        filterPanel.validate();
        filterPanel.repaint();
    }                                         

    private void infoButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        WebView.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        WebView.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        WebView.getInstance().setVisible(true);                
    }                                          

    /**
     * Resets the filter to show-all and forgets the collected trip numbers before refreshing on a
     * new thread.
     */
    private void jButton67ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        Registry.setLocalValueInRegistry("favorite", "NA");
        selectedFilter = "VIS ALLE";
        uniqueTripNumbers.clear();
        Runnable run = new Runnable() {
            public void run() {
                StartRouteTrafficVesselClient.getInstance().update();
            }
        };
        Thread t = new Thread(run);
        t.start();        
    }                                         

    private void createJourneyButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        CreateJourneyFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        CreateJourneyFrame.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        // A null argument fills the connection list without any preset choice.
        CreateJourneyFrame.getInstance().fillUpConnectionList(null);
        CreateJourneyFrame.getInstance().setVisible(true);        
    }                                          

    private void userButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        LoginFrame.getInstance().setVisible(true);        
    }                                          

    private void deviationMessageButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
        DelayFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        DelayFrame.getInstance().setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        DelayFrame.getInstance().setVisible(true);        
    }                                           

    private void gateStateButtonActionPerformed(java.awt.event.ActionEvent evt) {                                        
    }                                       

}
