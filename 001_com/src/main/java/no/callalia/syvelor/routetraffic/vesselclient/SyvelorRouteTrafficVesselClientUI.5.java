package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import no.callalia.syvelor.routetraffic.vesselclient.network.ServerConnection;

public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener {
   
    public static String selectedFilter = "VIS ALLE"; 
    
    private HashMap<String, String> connectionNameToPublicLineNumberMap = new HashMap<>();
    
    private boolean isVesselActive;
    
    private boolean isVesselInQueuedTrips = false;
    
    private final Vector<TripInformation>  tripList = new Vector();

    private final HashMap<Integer, Vector<TripInformation>> tripListOther = new HashMap();
    
    private final HashMap<String, String> bufferedList = new HashMap();

    private final HashMap<String, String> uniqueTripNumbers = new HashMap();
    
    private int y = 0;
    
    private final Border b = BorderFactory.createEmptyBorder((int)scale, (int)scale, (int)scale, (int)scale);
    
    private final Border bSelect = BorderFactory.createEmptyBorder((int)scale, (int)scale, (int)scale, (int)scale);
    
    private Integer selectedVessel = null;
    
    private javax.swing.JPanel dynamicButtonPanel;

    private javax.swing.JLabel jLabel9;
    private javax.swing.JButton deviationMessageButton;
    private javax.swing.JButton gateStateButton;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel28;
    private javax.swing.JPanel jPanel30;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JButton mainVesselButton;
    private javax.swing.JButton optionsButton;
    private javax.swing.JPanel todaysPanel;
    private javax.swing.JTabbedPane tripTabbedPane;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JButton userButton;
    
    private void cancelTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
         
        // Ignores the press while the tomorrow panel is reloading, so the selection is not read
        // from a list that is being rebuilt.
        if(TripPanelTomorrow.getInstance().isUpdating()) {
            
            return;
            
        }
        
        try {
            
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    
                    // With nothing selected the user is asked whether to act on every trip;
                    // declining leaves the selection empty and nothing happens.
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() == 0) {
                        
                        int value = JOptionPane.showConfirmDialog(TripPanelToday.getInstance(), "Ingen turer er valgt. Skal alle turer innstilles?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        
                        if(value != JOptionPane.OK_OPTION) {

                            return;

                        }
                        
                        TripPanelTomorrow.getInstance().selectAllTrips();
     
                    }
                
                    // Checked again because selectAllTrips can still leave the selection empty
                    // when tomorrow has no trips.
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() != 0) {
                        
                        Iterator it = TripPanelTomorrow.getInstance().getSelectedTrips().keySet().iterator();

                        Vector<TripInformation> til = new Vector<>();

                        while(it.hasNext()) {

                            String aTripName = (String) it.next();

                            TripInformation toActivate = ((SyvelorSelectionObj)TripPanelTomorrow.getInstance().getSelectedTrips().get(aTripName)).getLabel().getTrip();

                            if(toActivate != null) {

                                til.add(toActivate);

                            }

                        }

                        // Sorting only fixes the order handed to CancelTripFrame; the status check
                        // below compares neighbours, and that works in any order because every
                        // trip must share one value.
                        Collections.sort(til);

                        TripInformation prev = null;

                        boolean isOK = true;

                        // Every selected trip must have the same isCanceledByUser value, so one
                        // frame never mixes trips to cancel with trips to restore. A single trip,
                        // or none, always passes.
                        for(int i = 0; i < til.size(); i++) {

                            TripInformation tr = til.get(i);

                            if(prev != null) {

                                if(tr.isCanceledByUser() != prev.isCanceledByUser()) {

                                    isOK = false;

                                }

                            }

                            prev = tr;

                        }

                        if(isOK) {

                            // The vessel comes from the "vesselmmsi" registry value; a missing or
                            // non-numeric value makes parseInt throw inside run(), and the frame
                            // is not shown.
                            CancelTripFrame ctf = new CancelTripFrame(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), til, true);
                            ctf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                            ctf.setExtendedState(JFrame.MAXIMIZED_BOTH);
                            ctf.setVisible(true);

                        } else {

                            // On mixed status the whole selection is dropped and the panel redrawn
                            // before the error dialog, so the user starts a new selection from
                            // scratch.
                            TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                            TripPanelTomorrow.getInstance().refresh();

                            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);

                        }
                        
                    }
                    
                }
                
            });
            
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    private void optionTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        ExitSystemFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }

    private void updateTomorrowTripsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        TripPanelTomorrow.getInstance().update();
        
    }

    private void revokeTomorrowButtonActionPerformed(java.awt.event.ActionEvent evt) {
         
        if(TripPanelTomorrow.getInstance().isUpdating()) {
            
            return;
            
        }
        
        try {
            
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    
                    if(TripPanelTomorrow.getInstance().getSelectedTrips().size() == 0) {
                        
                        int value = JOptionPane.showConfirmDialog(TripPanelTomorrow.getInstance(), "Ingen turer er valgt. Skal alle turer velges?", "Ingen turer er valgt", JOptionPane.YES_NO_OPTION);
                        
                        if(value != JOptionPane.OK_OPTION) {

                            return;

                        }
                        
                        TripPanelTomorrow.getInstance().selectAllTrips();
     
                    }
                    
                    // Unlike cancel, only trips already cancelled by the user are collected, so
                    // non-cancelled trips in the selection are skipped silently.
                    Iterator it = TripPanelTomorrow.getInstance().getSelectedTrips().keySet().iterator();

                    Vector<TripInformation> til = new Vector<>();

                    while(it.hasNext()) {

                        String aTripName = (String) it.next();

                        TripInformation toActivate = ((SyvelorSelectionObj)TripPanelTomorrow.getInstance().getSelectedTrips().get(aTripName)).getLabel().getTrip();

                        if(toActivate != null) {

                            if(toActivate.isCanceledByUser()) {

                                til.add(toActivate);

                            }

                        }

                    }

                    Collections.sort(til);

                    TripInformation prev = null;

                    boolean isOK = true;

                    // Every trip in til passed the isCanceledByUser filter, so this check cannot
                    // fail here; isOK stays true.
                    for(int i = 0; i < til.size(); i++) {

                        TripInformation tr = til.get(i);

                        if(prev != null) {

                            if(tr.isCanceledByUser() != prev.isCanceledByUser()) {

                                isOK = false;

                            }

                        }

                        prev = tr;

                    }

                    if(isOK) {

                        // When the selection held no cancelled trips, the selection is cleared and
                        // nothing is sent to the server.
                        if(!til.isEmpty()) {

                            reactivateTripsForTomorrow(til);

                        } else {

                            TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                            TripPanelTomorrow.getInstance().refresh();

                            System.out.println("List is empty, will not reactivate trips for tomorrow");

                        }

                    } else {

                        TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                        TripPanelTomorrow.getInstance().refresh();

                        JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg turer med lik status.", "Feil", JOptionPane.ERROR_MESSAGE);

                    }
                    
                }
                
            });
            
        } catch (Exception ex) {
            Logger.getLogger(SyvelorRouteTrafficVesselClientUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    private void tripTabbedPaneStateChanged(javax.swing.event.ChangeEvent evt) {
     
        // Index 1 is the tomorrow tab; its list is reloaded every time that tab is opened.
        if(tripTabbedPane.getSelectedIndex() == 1) {
            
            TripPanelTomorrow.getInstance().update();
            
        }
        
    }

    private void formComponentResized(java.awt.event.ComponentEvent evt) {
        
        // Button sizes follow the screen, not the frame: a square of 10 % of the screen height,
        // e.g. 108 px on a 1080 px screen, and 162 x 108 px for the gate button.
        int w = Toolkit.getDefaultToolkit().getScreenSize().width;
                
        int h = Toolkit.getDefaultToolkit().getScreenSize().height;
        
        int hB = (int)(h * 0.1);
        
        Dimension dim = new Dimension(hB, hB);
        Dimension dim2 = new Dimension((int)(hB * 1.5), hB);
                
        this.userButton.setPreferredSize(dim);
        this.deviationMessageButton.setPreferredSize(dim);
        this.gateStateButton.setPreferredSize(dim2);
                
        this.userButton.setMinimumSize(dim);
        this.deviationMessageButton.setMinimumSize(dim);
        this.gateStateButton.setMinimumSize(dim2);
                 
        StaticFunctions.updateButtonPanel(jPanel20);
        StaticFunctions.updateButtonPanel(jPanel28);
        StaticFunctions.updateButtonPanel(jPanel12);
        StaticFunctions.updateButtonPanel(jPanel30);
                
        StaticFunctions.scaleButtonIcon(userButton, this.userButton.getPreferredSize());
        
        // The first resize happens while the frame is still being built, so the list is only
        // refreshed from the second resize onward.
        if(!firstRun) {
            
            try {
                
                refreshTodaysList(false);
                
            } catch (Exception ex) {
                
                ex.printStackTrace();
                
            }
            
        }
        
        firstRun = false;
        
    }
        
    /**
     * Cleared after the first resize; see formComponentResized.
     */
    boolean firstRun = true;

    private void mainVesselButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Runs only when another vessel is selected; pressing it while the main vessel is already
        // shown does nothing.
        if(selectedVessel != null) {
            
            boolean showTomorrow = false;

            if(Registry.isKeyStoredInRegistry("showtripsfortomorrow")){

                showTomorrow = Boolean.parseBoolean(Registry.getValueFromRegistry("showtripsfortomorrow"));

            }

            // When the "showtripsfortomorrow" registry flag is set, the view goes back to today's
            // tab and the tomorrow tab is enabled again.
            if(showTomorrow) {

                tripTabbedPane.setSelectedIndex(0);
                tripTabbedPane.setEnabledAt(1, true);

            }

            // Every component in jPanel31 is cast to JButton; any other component type there
            // throws ClassCastException.
            for(int i = 0; i < jPanel31.getComponentCount(); i++) {

                ((javax.swing.JButton)jPanel31.getComponent(i)).setBorder(b);
                ((javax.swing.JButton)jPanel31.getComponent(i)).setBackground(null);

            }
         
            this.mainVesselButton.setBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
            this.mainVesselButton.setBorder(bSelect);
            this.mainVesselButton.setForeground(UIManager.getColor("Syvelor.foreground"));
            
            // A null selectedVessel means the main vessel, so the list is filled with the main
            // trip list and no other vessel.
            selectedVessel = null;
            TripPanelToday.getInstance().clearSelectedTripsWithoutRefresh();
            TripPanelToday.getInstance().fillUpList(tripList, bufferedList, isVesselInQueuedTrips, tripListOther, null);
            updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
            
        }
        
    }

    private void jButton74ActionPerformed(java.awt.event.ActionEvent evt) {
        
        ExitSystemFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
        ExitSystemFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
        ExitSystemFrame.getInstance().setVisible(true);
        
    }

    private void editTripButtonActionPerformed(java.awt.event.ActionEvent evt) {                                               
       
        editTrip();
        
    }

    private void tripDevButtonActionPerformed(java.awt.event.ActionEvent evt) {   
      
        if(TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
       
            return;           
        }
           
        if(TripPanelToday.getInstance().getSelectedTrips().size() != 1) {
                
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg kun en tur", "Flere turer valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
        
            return;

        }
        
        // The trip list for the local "service" value is cast to ArrayList; this throws if another
        // List type is stored, and the loop fails if the key is missing.
        ArrayList<TripInformation> serviceList = (ArrayList)ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));
        
        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();

        TripInformation toActivate = null;

        // Only one trip can reach this point, so the loop runs once and toActivate is that trip or
        // null if it is no longer in today's list.
        while(it.hasNext()) {
            
            String aTripName = (String) it.next();
            
            String selcted = aTripName;

            for(int i = 0; i < serviceList.size(); i++) {

                // Selection keys are matched to trip identifiers after trimming, so stray spaces
                // in a key do not stop the match.
                if(selcted.toString().trim().equals((String)serviceList.get(i).getIdentifier())) {

                   toActivate = serviceList.get(i);
                   break;

                }

            }
            
        }

        if(toActivate != null) {

            DeviationTripFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
            DeviationTripFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
            DeviationTripFrame.getInstance().setData(toActivate);
            DeviationTripFrame.getInstance().setVisible(true);

        }
        
    }
    
    private boolean tripEdit = false;
    
    public boolean isTripEditable() {
        
        return this.tripEdit;
        
    }
    
    /**
     * Opens the editor only for one selected trip that is queued; active trips and trips in any
     * other state get a message instead.
     */
    private void editTrip() {
        
        if(TripPanelToday.getInstance().getSelectedTrips().isEmpty()) {
                        
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst velg en tur", "Ingen tur er valgt", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            
            return;
            
        }
        
        if(TripPanelToday.getInstance().getSelectedTrips().size() != 1) {
                
            JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur.", "Flere turer er markert", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            
            return;

        }
        
        ArrayList<TripInformation> serviceList = (ArrayList)ServerConnection.getInstance().getTodaysTripListSorted().get(Registry.getValueFromLocalRegistry("service"));

        Iterator it = TripPanelToday.getInstance().getSelectedTrips().keySet().iterator();
        
        while(it.hasNext()) {
            
            String aTripName = (String) it.next();
            
            String selected = aTripName;

            TripInformation toActivate = null;

            for(int i = 0; i < serviceList.size(); i++) {

                if(selected.trim().equals((String)serviceList.get(i).getIdentifier())) {

                    toActivate = serviceList.get(i);
                    break;

                }

            }
            
            if(toActivate != null) {

                if(toActivate.isActive()) {

                    JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Valgt tur er aktiv, vennligst marker en tur som er i k\u00f8.", "Feil", JOptionPane.INFORMATION_MESSAGE); 

                    continue;

                }

                if(toActivate.isInQueue()) {

                    CreateJourneyFrame.getInstance().setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);
                    CreateJourneyFrame.getInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
                    CreateJourneyFrame.getInstance().fillUpConnectionList(toActivate);
                    CreateJourneyFrame.getInstance().setVisible(true);

                    continue;

                }

                JOptionPane.showMessageDialog(TripPanelToday.getInstance(), "Vennligst marker kun en tur som er i k\u00f8.", "Feil", JOptionPane.INFORMATION_MESSAGE);

            }
            
        }
        
    }
                                              
    /**
     * Shows a wait frame and sends the request on a new thread, so the Swing thread is not blocked
     * during the server call.
     */
    private void reactivateTripsForTomorrow(Vector<TripInformation> tripsToReactivate) {
        
        final WaitFrame wf = WaitFrame.getInstance();

        wf.setLocation((int) StartRouteTrafficVesselClient.x, (int) StartRouteTrafficVesselClient.y);

        wf.enableButton(false);

        try {

            // Centres the wait frame on this window; getLocationOnScreen throws while the window
            // is not shown, and then the default position is kept.
            int x = this.getLocationOnScreen().x + (this.getWidth()/2);
            int y = this.getLocationOnScreen().y + (this.getHeight()/2); 

            wf.setLocation(x - (wf.getWidth()/2), y - (wf.getHeight()/2));

        } catch(Exception e) {

            System.out.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + " Unable to set location");

        }

        wf.setExtendedState(JFrame.MAXIMIZED_BOTH);
        wf.setVisible(true);

        Runnable run = new Runnable() {

            @Override
            public void run() {

                try {

                    wf.setMessage("Vennligst vent...");

                    TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                    // This is the deactivate call with mode 4, used here to reactivate; a false
                    // result is reported as a failure.
                    if(ServerConnection.getInstance().deactivateRouteTrafficTripsForTomorrow(Integer.parseInt(Registry.getValueFromRegistry("vesselmmsi")), 4, tripsToReactivate)) {

                        TripPanelTomorrow.getInstance().update();
                    
                        TripPanelTomorrow.getInstance().getSelectedTrips().clear();

                        wf.setMessage("Operasjon ferdig");

                        System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Vessel reactivated sucessfully");
                        
                    } else {

                        System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Unable to reactivate vessel");

                        wf.setMessage("Operasjon feilet");

                    }

                    wf.enableButton(true);

                    // Sleeps on the worker thread so the result stays visible for 5 seconds before
                    // the frame closes. On an exception the frame stays open with its button
                    // enabled.
                    Thread.sleep(5000);

                    wf.dispose();

                } catch (Exception e) {

                    System.err.println("[WARNING] " + new Date(System.currentTimeMillis()).toString() + ": Error occured during reactivation");

                    wf.setMessage("Operasjon feilet");

                    wf.enableButton(true);

                }

            }

        };

        Thread t = new Thread(run);
        t.start();
        
    
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        
        if(e.getSource() instanceof JButton) {
            
            JButton b = (JButton)e.getSource();
            
            String text = b.getText();
            
            // On-screen keyboard: "MELLOMROM" adds a space, "BS" removes the last character, and
            // any other button label is appended as typed.
            if(text.equals("MELLOMROM")) {
                
                String toAdd = jTextField1.getText() + " ";
                
                jTextField1.setText(toAdd);
                
            } else if(text.equals("BS")) {
                
                // Backspace on an empty field does nothing, which also keeps substring from
                // failing on length -1.
                if(jTextField1.getText().length() == 0) {
                    
                    return;
                    
                }
                
                String toAdd = jTextField1.getText().substring(0, jTextField1.getText().length() - 1);
                
                jTextField1.setText(toAdd);
                
            } else {
                
                String toAdd = jTextField1.getText() + text;
                
                jTextField1.setText(toAdd);
                
            }
            
        }
        
        if(e.getSource() instanceof JRadioButton) {
           
            JRadioButton source = (JRadioButton)e.getSource();
            
            // Radio labels map to line numbers; a label missing from the map leaves selectedFilter
            // null, and contains then throws.
            selectedFilter = this.connectionNameToPublicLineNumberMap.get(source.getText());
            
            // "VIS ALLE" clears the stored favourite by saving "NA"; any other filter is saved
            // trimmed as the favourite.
            if(selectedFilter.contains("VIS ALLE")) {
                
                Registry.setLocalValueInRegistry("favorite", "NA");
                
            } else {
                
                Registry.setLocalValueInRegistry("favorite", selectedFilter.trim());
                
            }
            
            TripPanelToday.getInstance().clearSelectedTrips();
  
            try {
                
                refreshTodaysList(true);
                
            } catch (Exception ex) {
                
                ex.printStackTrace();
                
            }
                
        }
        
    }

    @Override
    public void updateTodaysRouteTrafficList() {
        
        preConfigure();
     
          // A zero-delay single-shot Swing timer runs the refresh on the event thread after the
          // current events are handled.
          Timer timeTimer = new Timer(0,new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                             
                try {
                    
                    refreshTodaysList(false);
                    
                } catch (Exception ex) {
                 
                    ex.printStackTrace();
                    
                }
            }
          });
          timeTimer.setRepeats(false);
          timeTimer.start();
        
    }
    
    public void refreshTodaysList(boolean preConfigure) throws Exception{
        
        // When the server is disconnected and errors should be shown, or no active list has
        // arrived, the panel shows the error view with only the options button and stops here.
        if((!StartRouteTrafficVesselClient.CONNECTED_TO_SERVER && StartRouteTrafficVesselClient.SHOW_ERROR) || (ServerConnection.getInstance().getTodaysActiveTripList() == null)) {

            this.jLabel9.setText("");
            
            setTitle();
            
            this.todaysPanel.setBackground(Color.BLACK);
            this.todaysPanel.setOpaque(false);
            
            this.dynamicButtonPanel.removeAll();
            this.dynamicButtonPanel.add(optionsButton);
            
            TripPanelToday.getInstance().setErrorView();
            
            return;
            
        }
        
        if(preConfigure) {
            
            preConfigure();
        
        }
        
        updateConnectionFilter(uniqueTripNumbers);
        
        updateTodaysPanel();
        
        updateBottomButtons(isVesselActive, isVesselInQueuedTrips);
        
        this.validate();
        this.repaint();
         
        // Auto sign-on happens only after a full render, and the flag is cleared first so the next
        // refresh does not start it again.
        if(StartRouteTrafficVesselClient.getInstance().shouldAutoSignOn()) {

            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Render finished, detected auto sign on. Activating...");

            StartRouteTrafficVesselClient.getInstance().disableSignOnAfterUpdate();
            
            setAutoMalSelection(StartRouteTrafficVesselClient.getInstance().getPublicLineNumber(), StartRouteTrafficVesselClient.getInstance().getPattern());
            
            System.out.println("[INFO] " + new Date(System.currentTimeMillis()).toString() + " Done auto activating and all flags are set to default state");

        }
        
    }
    
}
