package no.callalia.syvelor.client.keys;

/**
 * This class is used as a hash key and reference for a route, in methods which return
 * a map of routes.
 */
public class RouteHashKey {

	private String nameOfOwner;
	private String nameOfRoute;
	
	
    public RouteHashKey(String nameOfOwner, String nameOfRoute) {
        super();
        this.nameOfOwner = nameOfOwner;
        this.nameOfRoute = nameOfRoute;
    }

    /**
     * Keys are equal only when both the owner and the route name match exactly, with case taken
     * into account. A null name in this key throws NullPointerException.
     */
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof RouteHashKey) {
            RouteHashKey another = (RouteHashKey) obj;
            if (nameOfOwner.equals(another.getNameOfOwner()) && 
                    nameOfRoute.equals(another.getNameOfRoute()))
                equals = true;
        }
        return equals;
    }
    
    
    /**
     * This uses the same two fields as equals, so equal keys always hash the same.
     */
    public int hashCode () {

        int result = 17;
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
