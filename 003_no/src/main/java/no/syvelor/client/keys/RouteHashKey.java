/*
 * A key of owner name plus route name for hash maps, with equals and hashCode both built from the
 * two names. Only the constructor sets the fields, so a key's hash stays fixed once it is created.
 */
package no.syvelor.client.keys;

/**
 * 
 * This class is used as a hashkey unique combination of routes
 */
public class RouteHashKey {
	private String nameOfOwner;
	private String nameOfRoute;
	
	public RouteHashKey(String nameOfOwner, String nameOfRoute){
		this.nameOfOwner=nameOfOwner;
		this.nameOfRoute=nameOfRoute;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equals=false;
		if(obj instanceof RouteHashKey){
			RouteHashKey another=(RouteHashKey)obj;
			// Both names on this key must be non-null, or the comparison throws
			// NullPointerException.
			if((nameOfOwner.equals(another.getNameOfOwner())) &&
			   (nameOfRoute.equals(another.getNameOfRoute()))){
				equals=true;
			}
		}
		
		return equals;
	}
	
	@Override
	public int hashCode() {
		  int result = 17;
		  // This uses the same 17/37 folding as RealTimeRouteInformationHashKey, with owner first.
		  result = 37 * result + nameOfOwner.hashCode();
		  result = 37 * result + nameOfRoute.hashCode();
		  return result;	
	}

	public String getNameOfOwner() {
		return nameOfOwner;
	}

	public String getNameOfRoute() {
		return nameOfRoute;
	}
	
	
}
