/*
 * A hash-map key for one realtime trip, built from service name, admin code, line number, run
 * number, trip number and first-departure time. equals requires all six to match, and hashCode
 * mixes the same six values. All six fields must be non-null, because both methods call methods on
 * them. Fields can be changed through setters, but a key changed while it sits in a map will no
 * longer be found.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

public class RealTimeRouteInformationHashKey {
    
    private String adminCode;
    private String lineNumber;
    private String runNo;
    private String tripNo;
    private String serviceName;
    /**
     * Boxed from the constructor's long argument, so it is non-null after construction, and it has
     * no setter.
     */
    private Long firstDeparture;

    /**
     * The service name comes first here, unlike the field order.
     */
    public RealTimeRouteInformationHashKey(String serviceName, String adminCode, String lineNumber, String runNo, String tripNo, long firstDeparture) {
        this.adminCode = adminCode;
        this.lineNumber = lineNumber;
        this.runNo = runNo;
        this.tripNo = tripNo;
        this.serviceName = serviceName;
        this.firstDeparture = firstDeparture;
    }
    
    @Override
    public boolean equals(Object obj) {
        
        boolean equals = false;
        
        // Any non-key object, including null, compares unequal.
        if (obj instanceof RealTimeRouteInformationHashKey) {
            
            RealTimeRouteInformationHashKey another = (RealTimeRouteInformationHashKey)obj;

            boolean departureEquals = firstDeparture.equals(another.getFirstDeparture());
                    
            if (adminCode.equals(another.getAdminCode()) &&
                lineNumber.equals(another.getLineNumber()) &&
                runNo.equals(another.getRunNo()) &&
                tripNo.equals(another.getTripNo()) &&
                serviceName.equals(another.getServiceName()) &&
                departureEquals) {
                
                equals = true;
            }
        }
        
        return equals;
    }
    
    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds the next hash. Starting from 17, the admin code
        // gives 629 plus its hash. The departure hash is added without the multiply and is then
        // scaled by 37 with the service-name step.
        int result = 17;
        result = 37 * result + this.getAdminCode().hashCode();
        result = 37 * result + this.getLineNumber().hashCode();
        result = 37 * result + this.getRunNo().hashCode();
        result = 37 * result + this.getTripNo().hashCode();
        result = result + this.getFirstDeparture().hashCode();
        result = 37 * result + this.getServiceName().hashCode();
        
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

    public Long getFirstDeparture() {
        return firstDeparture;
    }

}
