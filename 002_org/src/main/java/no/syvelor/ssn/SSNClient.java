package no.syvelor.ssn;

/**
 * Entrantce point for the SSN API clients.
 */
public class SSNClient {


    private final PortService portService;

    /**
     * Protected, so instances are made by subclasses or within the package.
     */
    protected SSNClient(Credentials credentials) throws SSNClientException {
        // Builds the service on the default endpoint, with logging off.
        portService = new PortService(credentials);
    }


    public PortService getPortService() {
        return portService;
    }
}
