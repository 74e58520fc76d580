/*
 * Identifies one real time route information object by five strings: service name, admin code,
 * line number, run number and trip number. equals and hashCode both use all five fields, so
 * instances can serve as hash map keys. Every field must be non-null before either method is
 * called, or a NullPointerException follows.
 */
package no.callalia.syvelor.client.keys;

/**
 * This class contains all input required to uniquely identify a real time
 * route information object.
 */
public class RealTimeRouteInformationHashKey {

	
	private String adminCode;
	private String lineNumber;
	private String runNo;
	private String tripNo;
	private String serviceName;
	
	
	public RealTimeRouteInformationHashKey(String serviceName, String adminCode, String lineNumber, String runNo, String tripNo) {
		
		super();
		this.adminCode = adminCode;
		this.lineNumber = lineNumber;
		this.runNo = runNo;
		this.tripNo = tripNo;
		this.serviceName = serviceName;
	}


	/**
	 * Matches only when all five fields are equal as strings; an object of another class gives
	 * false.
	 */
	public boolean equals (Object obj) {
		
		boolean equals = false;
		if (obj instanceof RealTimeRouteInformationHashKey) {
			
			RealTimeRouteInformationHashKey another = (RealTimeRouteInformationHashKey) obj;
			if (adminCode.equals(another.getAdminCode()) &&            
			   (lineNumber.equals(another.getLineNumber())) && 
			   (runNo.equals(another.getRunNo())) && 
			   (tripNo.equals(another.getTripNo())) &&
			   (serviceName.equals(another.getServiceName())))
			
				equals = true;
		}
		
		return equals;
	}                   

	
	public int hashCode () {

		int result = 17;
		// Fields fold in with factor 37 from seed 17; if all five hash codes were 0, the result
		// would be 17 * 37^5 = 1178847269.
		result = 37 * result + getAdminCode().hashCode();
		result = 37 * result + getLineNumber().hashCode();
		result = 37 * result + getRunNo().hashCode();
		result = 37 * result + getTripNo().hashCode();
		result = 37 * result + getServiceName().hashCode();
		
		return result;
   }

	public String getAdminCode() {
	
		return adminCode;
	}


	public String getLineNumber() {
	
		return lineNumber;
	}

	public String getRunNo() {
		
		return runNo;
	}

	public String getTripNo() {
	
		return tripNo;
	}


	/**
	 * Setters change fields used by hashCode, so changing a key already stored in a hash map
	 * leaves it in the wrong bucket.
	 */
	public void setAdminCode(String string) {
	
		adminCode = string;
	}

	public void setLineNumber(String string) {
	
		lineNumber = string;
	}

	public void setRunNo(String string) {
	
		runNo = string;
	}

	public void setTripNo(String string) {
	
		tripNo = string;
	}


	/**
	 * @return Returns the serviceName.
	 */
	public String getServiceName() {

		return serviceName;
	}


	/**
	 * @param serviceName The serviceName to set.
	 */
	public void setServiceName(String serviceName) {

		this.serviceName = serviceName;
	}

	
}
