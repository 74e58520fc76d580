/*
 * Holds every captain's log list of one vessel, identified by its MMSI, and derives fuel
 * consumption periods from the fuel registrations. calculateFuelConsumtion groups fuel level
 * registrations by type and pairs each one with the one before it in the list. For each pair it
 * asks getFuelBunkeringForPeriod for the fuel added and getTrafficHoursForPeriod for the hours in
 * traffic in that span. The results replace fuelConsumptions, which stays empty until the method
 * is first called; the other lists are only stored and returned.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Defines all captains log entries for a specific vessel
 */
public class VesselCaptainsLogs
{
    private ArrayList<LubricationOilRegistration> lubOilLevelRegs, lubOilBunkeringRegs;
    private ArrayList<FuelRegistration> fuelRegs, fuelBunkeringRegs;
    private ArrayList<MooredRepairedRegistration> mooredRepairRegs;
    private ArrayList<FuelConsumption> fuelConsumptions;
    private ArrayList<TimeInTrafficRegistration> timeInTrafficRegs;
    private ArrayList<TotalDistancePerConnectionRegistration> distanceRegs;
    
    private int mmsi;
    
    public VesselCaptainsLogs(ArrayList<LubricationOilRegistration> lubOilLevelRegs, 
                              ArrayList<LubricationOilRegistration> lubOilBunkeringRegs,
                              ArrayList<FuelRegistration> fuelRegs, 
                              ArrayList<FuelRegistration> fuelBunkeringRegs, 
                              ArrayList<MooredRepairedRegistration> mooredRepairRegs,
                              ArrayList<TimeInTrafficRegistration> timeInTrafficRegs,
                              ArrayList<TotalDistancePerConnectionRegistration> distanceRegs,
                              int mmsi) {
        this.lubOilLevelRegs = lubOilLevelRegs;
        this.lubOilBunkeringRegs = lubOilBunkeringRegs;
        this.fuelRegs = fuelRegs;
        this.fuelBunkeringRegs = fuelBunkeringRegs;
        this.mooredRepairRegs = mooredRepairRegs;
        this.mmsi = mmsi;
        this.timeInTrafficRegs = timeInTrafficRegs;
        this.distanceRegs = distanceRegs;
        // Filled only by calculateFuelConsumtion; the getter returns this same list, which a later
        // calculation clears.
        fuelConsumptions = new ArrayList<>();
    }
    
    public ArrayList<LubricationOilRegistration> getLubOilLevelRegs() {
        return lubOilLevelRegs;
    }

    public ArrayList<LubricationOilRegistration> getLubOilBunkeringRegs() {
        return lubOilBunkeringRegs;
    }

    public ArrayList<FuelRegistration> getFuelRegs() {
        return fuelRegs;
    }

    public ArrayList<FuelRegistration> getFuelBunkeringRegs() {
        return fuelBunkeringRegs;
    } 

    public ArrayList<MooredRepairedRegistration> getMooredRepairRegs() {
        return mooredRepairRegs;
    }
    
    /**
     * For each fuel type and fuel period a corresponding fuelconsumption should be added.
     * While iterating through each type we keep track of the fuel level registration the previous index to calculate 
     * fuel consumption for the period
     */
    public void calculateFuelConsumtion() {
        // Cleared first so a repeated call replaces the earlier periods instead of adding them a
        // second time.
        fuelConsumptions.clear();
        
        HashMap<Integer, ArrayList<FuelRegistration>> mapOfFuelTypes = new HashMap<Integer, ArrayList<FuelRegistration>>();
        
        // The per-type lists keep the order of fuelRegs, and the periods below depend on that
        // order.
        for (FuelRegistration regs : fuelRegs) {
            int type = regs.getType();
            
            if (!mapOfFuelTypes.containsKey(type))
                mapOfFuelTypes.put(type, new ArrayList<FuelRegistration>());
            
            mapOfFuelTypes.get(type).add(regs);
        }
        
        //Loop all types of fuel that exists in the map
        
        Iterator iter = mapOfFuelTypes.keySet().iterator();
        FuelConsumption fCon;
        
        // Types come out of the HashMap in no fixed order; the sort at the end makes the result
        // independent of that order.
        while (iter.hasNext()) {
            Date end=null, start;
            Integer endLevel=null, startLevel;
            ArrayList<FuelRegistration> fuelRegsForType = mapOfFuelTypes.get(iter.next());
            int index=0;
            
            //Go through each reg date for a specific fuel type
            for (FuelRegistration regs : fuelRegsForType) {
                // isLast marks the final registration of the type, the only period in which
                // bunkering dated exactly at its start is also counted.
                boolean isLast = index==fuelRegsForType.size()-1;

                // Each registration is paired with the previous one: start is this registration's
                // date and end is the previous one's. The lookups only find entries when start is
                // before end, so the list is expected newest first. n registrations of a type give
                // n-1 periods, and a single one gives none.
                if (end != null) {
                    start = regs.getDate();
                    startLevel = regs.getAmount();
                    int bunkering = getFuelBunkeringForPeriod(start, end, regs.getType(), isLast);
                    double hoursInTraffic = getTrafficHoursForPeriod(start, end);
                    Double hours = null;
                    // Zero hours in traffic is passed on as null rather than 0.
                    if (hoursInTraffic > 0)
                        hours = hoursInTraffic;
                    
                    // E.g. a start level of 1000, 500 bunkered in the period and an end level of
                    // 900 give 1000 + 500 - 900 = 600 consumed.
                    int consumption = (startLevel + bunkering) - endLevel;//startLevel+bunkering minus fuel left 
                    fCon = new FuelConsumption(start, end, regs.getType(), consumption, startLevel, endLevel, bunkering, mmsi, hours);
                    fuelConsumptions.add(fCon);
                }

                // Kept as the end of the next period, which starts at the following (older)
                // registration.
                end = regs.getDate();
                endLevel = regs.getAmount();
                index++;
            }
        }
        
        //Sort the list (fuel period)
        Collections.sort(fuelConsumptions);
        
    }
    
    /**
     * Registrations at the start of the period are only counted for the last period.
     * @param start
     * @param end
     * @param type
     * @param isLast
     * @return total amount of fuel bunkered for the given start, end period for type
     */
    private int getFuelBunkeringForPeriod(Date start, Date end, int type, boolean isLast) {
        int amount=0;
        Date regTime;
        for (FuelRegistration regs : fuelBunkeringRegs) {
            regTime = regs.getDate();
            
            // Counts bunkering of the same type in (start, end]: && binds tighter than ||, so a
            // bunkering dated exactly at end matches. With registrations at D3, D2 and D1, newest
            // first, one at D2 is counted in the period D1 to D2, not in D2 to D3.
            if((regTime.after(start) && regTime.before(end) || regTime.equals(end)) && regs.getType() == type) {
                amount+=regs.getAmount();
            }
            else if ((regTime.after(start) || regTime.equals(start)) && (regTime.before(end) || regTime.equals(end)) && regs.getType() == type && isLast) {
                amount+=regs.getAmount();
            }

        }
        
        return amount;
    }
    
    private double getTrafficHoursForPeriod(Date start, Date end) {
        double amount=0;
        Date regTime;
        for (TimeInTrafficRegistration regs : timeInTrafficRegs) {
            regTime = new Date(regs.getRegDate());
            
            // Traffic hours use [start, end), the opposite boundary to bunkering, so a
            // registration dated on a boundary counts in the period that begins there.
            if((regTime.after(start) || regTime.equals(start)) && regTime.before(end)) {
                amount+=regs.getValue();
            }
        }
        
        return amount;
    }
    
    public int getMmsi() {
        return mmsi;
    }
    
    public ArrayList<FuelConsumption> getFuelConsumptions() {
        return fuelConsumptions;
    }

    public ArrayList<TimeInTrafficRegistration> getTimeInTrafficRegs() {
        return timeInTrafficRegs;
    }

    public ArrayList<TotalDistancePerConnectionRegistration> getDistanceRegs() {
        return distanceRegs;
    }
}
