/*
 * Describes a crew member: an id string, a numeric user number, login name, password, role and
 * full name, plus the start of the current session and a login count. Users display and sort by
 * full name. The session start and login count are set by callers; this class only stores them.
 */
package no.callalia.syvelor.client.v2.entities;

public class CrewUser implements Comparable<CrewUser> {

    private int userNumber;
    private String userName;
    private String password;
    private int role;
    private String fullName;
    private String userId;
    /**
     * Stays null until setStartOfCurrentSession is called, because the constructor does not set
     * it.
     */
    private Long startOfCurrentSession;
    private int noOfLogins;

    public CrewUser(String userId,int userNumber, String userName, String password, int role, String fullName) {
        this.userId = userId;
        this.userNumber = userNumber;
        this.userName = userName;
        this.password = password;
        this.role = role;
        this.fullName = fullName;
        // Each new user starts with zero logins.
        this.noOfLogins=0;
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

    public String toString()
    {
        return fullName;
    }

    public String getFullName()
    {
        return fullName;
    }

    public Long getStartOfCurrentSession()
    {
        return startOfCurrentSession;
    }

    public void setStartOfCurrentSession(Long startOfCurrentSession)
    {
        this.startOfCurrentSession=startOfCurrentSession;
    }

    public int getNoOfLogins()
    {
        return noOfLogins;
    }

    public void setNoOfLogins(int noOfLogins)
    {
        this.noOfLogins=noOfLogins;
    }

    /**
     * Orders users by full name; a null full name on either side throws NullPointerException.
     */
    public int compareTo(CrewUser o)
    {
        return getFullName().compareTo(o.getFullName());
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Changing the full name changes both toString and the sort order, so a user already in a
     * sorted collection needs to be removed before the change and added again after it.
     */
    public void setFullName(String fullName)
    {
        this.fullName=fullName;
    }

  

}
