/*
 * Declares the callback contract through which decoded MQTT messages are handed on, one method per
 * message kind, each taking the entity object built from the payload. Some callbacks also receive
 * the topic, a trace id or a broker name as a plain string next to the entity, so an
 * implementation can tell where or under which trace a message arrived. Two callbacks carry no
 * entity: one receives only the topic of an empty payload, and one receives the raw payload text
 * with its topic when no entity was built. The entity classes in this package are immutable
 * holders.
 */
package com.belvera.mqtt;

import com.belvera.mqtt.entities.APCSensor;
import com.belvera.mqtt.entities.AssignmentAttemptRequest;
import com.belvera.mqtt.entities.AssignmentAttemptRequestSignOff;
import com.belvera.mqtt.entities.CurrentDestinationDisplay;
import com.belvera.mqtt.entities.CurrentVehicleJourneyDetails;
import com.belvera.mqtt.entities.CurrentVehicleJourneyExpectedCall;
import com.belvera.mqtt.entities.DPIArriving;
import com.belvera.mqtt.entities.DPIETA;
import com.belvera.mqtt.entities.DPIJourney;
import com.belvera.mqtt.entities.DPINextStop;
import com.belvera.mqtt.entities.DPIPA;
import com.belvera.mqtt.entities.DeviationInformation;
import com.belvera.mqtt.entities.Door;
import com.belvera.mqtt.entities.ExternalDisplay;
import com.belvera.mqtt.entities.ExternalSequenceCallBooking;
import com.belvera.mqtt.entities.ExternalStopCancel;
import com.belvera.mqtt.entities.ExternalTripCancel;
import com.belvera.mqtt.entities.ExternalTripMeta;
import com.belvera.mqtt.entities.InternalCurrentConnection;
import com.belvera.mqtt.entities.InternalLastVisitedManueverZone;
import com.belvera.mqtt.entities.InternalLastVisitedPassengerZone;
import com.belvera.mqtt.entities.InternalLeftQuay;
import com.belvera.mqtt.entities.InternalLocation;
import com.belvera.mqtt.entities.InternalMetHyd;
import com.belvera.mqtt.entities.InternalPlayAudio;
import com.belvera.mqtt.entities.InternalPlayVideo;
import com.belvera.mqtt.entities.InternalQuayChange;
import com.belvera.mqtt.entities.InternalRunningTotalDistance;
import com.belvera.mqtt.entities.InternalSilenceDPI;
import com.belvera.mqtt.entities.InternalSilencePA;
import com.belvera.mqtt.entities.InternalStatic;
import com.belvera.mqtt.entities.InternalTripMeta;
import com.belvera.mqtt.entities.InternalVesselStatic;
import com.belvera.mqtt.entities.InternalWarningDangerZone;
import com.belvera.mqtt.entities.InternalWarningTrase;
import com.belvera.mqtt.entities.JourneyCancel;
import com.belvera.mqtt.entities.JourneyUpdate;
import com.belvera.mqtt.entities.Location;
import com.belvera.mqtt.entities.Notification;
import com.belvera.mqtt.entities.NotificationLine;
import com.belvera.mqtt.entities.OmitJourney;
import com.belvera.mqtt.entities.OperatingMode;
import com.belvera.mqtt.entities.PEAudio;
import com.belvera.mqtt.entities.RefreshVessel;
import com.belvera.mqtt.entities.Response;
import com.belvera.mqtt.entities.SignOff;
import com.belvera.mqtt.entities.SignOn;
import com.belvera.mqtt.entities.SituationElement;
import com.belvera.mqtt.entities.SwapIndexOfTrip;
import com.belvera.mqtt.entities.TelemetrySensor;
import com.belvera.mqtt.entities.WeatherAtLocation;

/**
 * No method has a default body, so every implementation must define all of these callbacks, even
 * for message kinds it ignores; adding a method here breaks every existing implementer until they
 * add it too.
 */
public interface MQTTConsumer {
    public void notificationReceived(Notification notification);
    /**
     * The topic string is passed beside the entity, so the same entity type can be handled
     * differently depending on which topic it came from.
     */
    public void notificationLineReceived(NotificationLine notificationLine, String topic);
    public void currentVehicleJourneyDetails(CurrentVehicleJourneyDetails currentVehicleJourneyDetails, String topic);
    /**
     * The second argument is a trace id rather than a topic, unlike the neighbouring journey
     * callbacks, so implementers must not treat it as a topic.
     */
    public void CurrentVehicleJourneyExpectedCall(CurrentVehicleJourneyExpectedCall currentVehicleJourneyExpectedCall, String traceId);
    public void locationReceived(Location location, String topic);
    public void internalLocationReceived(InternalLocation internalLocation);
    public void currentDestinationDisplayReceived(CurrentDestinationDisplay currentDestinationDisplay);
    public void currentConnectionReceived(InternalCurrentConnection currentConnection);
    public void internalQuayChange(InternalQuayChange internalQuayChange);
    public void lastVisitedManueverZoneReceived(InternalLastVisitedManueverZone lastVisitedManueverZone);
    public void lastVisitedPassengerZoneReceived(InternalLastVisitedPassengerZone lastVisitedPassengerZone);
    public void weatherAtLocationReceived(WeatherAtLocation weatherAtLocation);
    public void internalStaticReceived(InternalStatic internalStatic);

    public void internalTripMetaReceived(InternalTripMeta internalTripMeta);


    public void runningTotalDistanceReceived(InternalRunningTotalDistance runningTotalDistance);

    public void omitJourneyReceived(OmitJourney internalOmitJourney);

    public void leftQuayReceived(InternalLeftQuay leftQuay);

    public void silencePAReceived(InternalSilencePA silencePA);

    public void playAudioReceived(InternalPlayAudio playAudio);

    public void playVideoReceived(InternalPlayVideo playVideo);

    public void vesselStaticReceived(InternalVesselStatic vesselStatic);

    public void externalTripMetaReceived(ExternalTripMeta externalTripMeta);
    public void externalDisplay(ExternalDisplay externalDisplay);

    public void externalSequenceCallBookingReceived(ExternalSequenceCallBooking externalSequenceCallBooking);

    public void externalTripCancelReceived(ExternalTripCancel externalTripCancel, String topic);
    public void externalStopCancelReceived(ExternalStopCancel externalStopCancel, String topic);

    public void silenceDPIReceived(InternalSilenceDPI silenceDPI);

    public void dpiArriving(DPIArriving dpiArriving);
    public void dpiETA(DPIETA dpiETA);
    public void dpiJourney(DPIJourney dpiJourney);
    public void dpiNextStop(DPINextStop dpiNextStop);
    public void dpiPA(DPIPA dpiPA);
    /**
     * The second argument names the broker the audio arrived on, not a topic or trace id.
     */
    public void eiAudio(PEAudio audio, String brokerName);
    public void assignmentAttemptRequestReceived(AssignmentAttemptRequest assignmentAttemptRequest);
    public void assignmentAttemptRequestSignOffReceived(AssignmentAttemptRequestSignOff assignmentAttemptRequestSignOff);


    public void doorStateReceived(Door door);

    public void deviationInformation(DeviationInformation deviationInformation);

    /**
     * Receives only the topic, because there was no payload to build an entity from.
     */
    public void emptyPayloadReceived(String topic);
    public void warningTrase(InternalWarningTrase warningTrase);
    public void warningDangerZone(InternalWarningDangerZone warningDangerZone);
    public void apcSensor(APCSensor apcSensor);

    public void signOnReceived(SignOn signOn);
    public void signOffReceived(SignOff signOff);

    public void cancelJourney(JourneyCancel journeyCancel);
    public void situationElementReceived(SituationElement situationElement, String topic);

    /**
     * Receives the payload text as it arrived together with its topic, so an implementation can
     * log or inspect messages that no other callback accepted.
     */
    public void unknownPayloadReceived(String payload, String topic);

    /**
     * Like the operating mode callback below, this passes a trace id beside the entity so a reply
     * can be matched to the request that carried the same id.
     */
    public void responseReceived(Response response, String traceId);
    public void operatingModeReceived(OperatingMode operatingMode, String traceId);

    public void telemetrySensorReceived(TelemetrySensor telemetrySensor);

    public void refreshVessel(RefreshVessel refreshVessel);

    public void internalMethydReceived(InternalMetHyd internalMethyd);

    public void swapIndexOfTrip(SwapIndexOfTrip swapIndexOfTrip);
    public void journeyUpdate(JourneyUpdate journeyUpdate);
}
