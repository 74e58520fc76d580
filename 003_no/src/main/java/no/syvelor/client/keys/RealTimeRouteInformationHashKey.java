/*
 * A composite key of service name, admin code, line number, run number and trip number, used to
 * look up real-time route information in hash maps. equals and hashCode both use all five strings,
 * so keys that are equal hash alike. The setters change fields that feed hashCode, so a key should
 * not be changed while it sits in a hash-based collection, since its bucket depends on them.
 */
package no.syvelor.client.keys;

/**
 * 
 * This class is used as a hashkey unique combination of routes
 */
public class RealTimeRouteInformationHashKey {
	private String adminCode;
	private String lineNumber;
	private String runNo;
	private String tripNo;
	private String serviceName;
	
	public RealTimeRouteInformationHashKey(String serviceName, String adminCode, String lineNumber, String runNo, String tripNo){
		this.adminCode=adminCode;
		this.lineNumber=lineNumber;
		this.runNo=runNo;
		this.tripNo=tripNo;
		this.serviceName=serviceName;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equals=false;
		if(obj instanceof RealTimeRouteInformationHashKey){
			RealTimeRouteInformationHashKey another=(RealTimeRouteInformationHashKey)obj;
			// The strings are compared by value. A null field on this key throws
			// NullPointerException, while a null field on the other key only makes the result
			// false.
			if((adminCode.equals(another.getAdminCode())) &&
			   (lineNumber.equals(another.getLineNumber()))	&&
			   (runNo.equals(another.getRunNo())) &&
			   (tripNo.equals(another.getTripNo())) &&
			   (serviceName.equals(another.getServiceName()))	
			   ){
				equals=true;
			}
		}
		
		return equals;
	}
	
	@Override
	public int hashCode() {
		  // Each field's hash is folded in turn as 37*result + hash. Order matters, so swapping
		  // the values of two fields changes the result, and any null field throws here.
		  int result = 17;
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

	public void setAdminCode(String adminCode) {
		this.adminCode = adminCode;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getRunNo() {
		return runNo;
	}

	public void setRunNo(String runNo) {
		this.runNo = runNo;
	}

	public String getTripNo() {
		return tripNo;
	}

	public void setTripNo(String tripNo) {
		this.tripNo = tripNo;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}	
	
	
}
