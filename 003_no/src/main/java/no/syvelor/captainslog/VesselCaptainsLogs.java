/*
 * Keeps one vessel's fuel, lubrication-oil, mooring and time-in-traffic registrations, and works
 * out fuel consumption per period from the fuel level readings. calculateFuelConsumtion groups the
 * level readings by fuel type and pairs each reading with the one before it in its group. For each
 * pair it adds the bunkering between them from fuelBunkeringRegs and the traffic hours over the
 * same span. The results replace fuelConsumptions, which stays empty until that method runs. The
 * getters hand out the stored lists themselves, not copies.
 */
package no.syvelor.captainslog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class VesselCaptainsLogs {

	private ArrayList<LubricationOilRegistration> lubOilLevelRegs;
	private ArrayList<LubricationOilRegistration> lubOilBunkeringRegs;
	private ArrayList<FuelRegistration> fuelRegs;
	private ArrayList<FuelRegistration> fuelBunkeringRegs;
	private ArrayList<MooredRepairedRegistration> mooredRepairRegs;
	
	private ArrayList<FuelConsumption> fuelConsumptions;
	private ArrayList<TimeInTrafficRegistration> timeInTrafficRegs;
	
	private int mmsi;
	
	public VesselCaptainsLogs(ArrayList<LubricationOilRegistration> lubOilLevelRegs, ArrayList<LubricationOilRegistration> lubOilBunkeringRegs, ArrayList<FuelRegistration> fuelRegs, ArrayList<FuelRegistration> fuelBunkeringRegs,ArrayList<MooredRepairedRegistration> mooredRepairRegs, ArrayList<TimeInTrafficRegistration> timeInTrafficRegs, int mmsi){
		this.lubOilLevelRegs=lubOilLevelRegs;
		this.lubOilBunkeringRegs=lubOilBunkeringRegs;
		this.fuelRegs=fuelRegs;
		this.fuelBunkeringRegs=fuelBunkeringRegs;
		this.mooredRepairRegs=mooredRepairRegs;
		this.mmsi=mmsi;
		this.timeInTrafficRegs=timeInTrafficRegs;
		fuelConsumptions=new ArrayList<FuelConsumption>();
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
	
	public void calculateFuelConsumtion(){
		fuelConsumptions.clear();
		// Within each fuel type the readings keep their order from fuelRegs, and the pairing below
		// depends on that order.
		HashMap<Integer, ArrayList<FuelRegistration>> mapOfFuelTypes=new HashMap<Integer, ArrayList<FuelRegistration>>();
		for(FuelRegistration regs:fuelRegs){
			int type=regs.getType();
			if(!mapOfFuelTypes.containsKey(type)){
				mapOfFuelTypes.put(type, new ArrayList<FuelRegistration>());
			}
			mapOfFuelTypes.get(type).add(regs);
		}
		
		Iterator iter=mapOfFuelTypes.keySet().iterator();
		while(iter.hasNext()){
			// These are reset for each type, so readings of different fuel types are never paired.
			Date end=null;
			Integer endLevel=null;
			ArrayList<FuelRegistration> fuelRegsForType=mapOfFuelTypes.get(iter.next());
			int index=0;
			for(FuelRegistration regs:fuelRegsForType){
				boolean isLast=false;
				// isLast is true only at position size-2, for example index 2 in a list of four
				// readings.
				if(index==fuelRegsForType.size()-2){
					isLast=true;
				}
				// The first reading of a type only seeds end and endLevel, so n readings give n-1
				// consumptions and a type with one reading gives none.
				if(end!=null){
					
					// start comes from the current reading and end from the previous one in the
					// list.
					Date start=new Date(regs.getRegdate());
					int startLevel=regs.getAmount();
					
					int bunkering=getFuelBunkeringForPeriod(start, end, regs.getType(), isLast);
					double hoursInTraffic=getTrafficHoursForPeriod(start,end);
					Double hours=null;
					// Zero or negative traffic time is passed on as null hours, not as 0.
					if(hoursInTraffic>0){
						hours=hoursInTraffic;
					}
					
					
					
					// Example: current level 800, bunkering 400 and previous level 500 give
					// 800+400-500 = 700.
					int consumption=(startLevel+bunkering-endLevel);
					
					FuelConsumption fCon=new FuelConsumption(start, end, regs.getType(), consumption, startLevel, endLevel, bunkering, mmsi, hours);
					fuelConsumptions.add(fCon);
				}
				end=new Date(regs.getRegdate());
				endLevel=regs.getAmount();
				index++;
			}
		}
		
		
		// HashMap key order is unspecified, so this sort by FuelConsumption's own ordering is what
		// fixes the output order.
		Collections.sort(fuelConsumptions);
	}
	
	private int getFuelBunkeringForPeriod(Date start, Date end, int type, boolean isLast) {
		int amount=0;
		for(FuelRegistration regs:this.fuelBunkeringRegs){
			Date regTime=new Date(regs.getRegdate());
			// && binds tighter than ||, so a bunkering counts if it falls strictly between start
			// and end or exactly on end, and it must also be of the same type.
			if((regTime.after(start) && regTime.before(end) || regTime.equals(end)) && regs.getType()==type){
				amount=amount+regs.getAmount();
			}else{
				if(regTime.after(start) && (regTime.before(end) || regTime.equals(end)) && regs.getType()==type && isLast==true){
					amount=amount+regs.getAmount();
				}
			}
		}
		
		return amount;
	}
	
	private double getTrafficHoursForPeriod(Date start, Date end){
		double amount=0;
		for(TimeInTrafficRegistration regs:timeInTrafficRegs){
			Date regTime=new Date(regs.getRegDate());
			// The window is half-open: a registration exactly at start counts, one exactly at end
			// does not.
			if((regTime.after(start)|| regTime.equals(start)) && regTime.before(end)){
				amount=amount+regs.getValue();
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
	
	
}
