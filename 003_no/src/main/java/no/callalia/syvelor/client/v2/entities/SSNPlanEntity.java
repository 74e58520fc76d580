package no.callalia.syvelor.client.v2.entities;

import java.io.Serializable;

/**
 * A port call notified through SafeSeaNet, held by the port plan made from it.
 */
public class SSNPlanEntity implements Serializable {
}
