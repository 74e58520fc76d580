/*
 * Holds one login account: its credentials and role, the start of its current session, how many
 * times it has logged in and whether it is logged on at another vessel.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

/**
 * Users are ordered by number of logins, most first, and then by full name.
 */
public class User  implements Comparable<User> {
    private int userNumber, role;
    private String userName, password, fullName, userId;
    private Long startOfCurrentSession;
    private int noOfLogins;
    private boolean loggedOnOtherVessel;

    public User(String userId, int userNumber, String userName, String password, int role, String fullName) {
        this.userId = userId;
        this.userNumber = userNumber;
        this.userName = userName;
        this.password = password;
        this.role = role;
        this.fullName = fullName;
        // A new user starts with 0 logins, not logged on elsewhere, and with no session start
        // (null until setStartOfCurrentSession is called).
        this.noOfLogins = 0;
        this.loggedOnOtherVessel = false;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
    
    @Override
    public String toString() {
        // Returns the user name, so lists that print users show the user name, not the full name.
        return userName;
        
    }

    public String getFullName() {
        return fullName;
    }
    
    public Long getStartOfCurrentSession() {
        return startOfCurrentSession;
    }

    public void setStartOfCurrentSession(Long startOfCurrentSession) {
        this.startOfCurrentSession = startOfCurrentSession;
    }
    
    public int getNoOfLogins() {
        return noOfLogins;
    }

    public void setNoOfLogins(int noOfLogins) {
        this.noOfLogins = noOfLogins;
    }
    
    public int compareTo(User o) {
        // Equal counts fall back to String.compareTo on full names, which is case-sensitive and
        // throws NullPointerException if this user's full name is null.
        if(this.noOfLogins == o.noOfLogins)
            return this.getFullName().compareTo(o.getFullName());
        // Arguments are swapped to sort descending: a user with 5 logins against one with 3 gives
        // Integer(3).compareTo(5), a negative value, so the 5-login user comes first.
        return (new Integer(o.getNoOfLogins())).compareTo(new Integer(this.getNoOfLogins()));
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLoggedOnOtherVessel() {
        return loggedOnOtherVessel;
    }

    public void setLoggedOnOtherVessel(boolean loggedOnOtherVessel) {
        this.loggedOnOtherVessel = loggedOnOtherVessel;
    }
	
    
}
