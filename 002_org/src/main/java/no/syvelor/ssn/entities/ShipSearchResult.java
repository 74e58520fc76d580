/*
 * Wraps a list of AgentShipDetails that starts as an empty ArrayList, so the getter returns a
 * non-null list unless the setter was given null.
 */
package no.syvelor.ssn.entities;

import java.util.ArrayList;
import java.util.List;

public class ShipSearchResult {

    private List<AgentShipDetails> agentShipDetailsList = new ArrayList<>();

    public List<AgentShipDetails> getAgentShipDetailsList() {
        return agentShipDetailsList;
    }

    public void setAgentShipDetailsList(List<AgentShipDetails> agentShipDetailsList) {
        this.agentShipDetailsList = agentShipDetailsList;
    }
}
