/*
 * Launches a Swing window that connects to an MQTT broker and shows each decoded message it
 * receives. main picks the Nimbus look and feel if it is installed, then chooses a constructor by
 * argument count. Either constructor registers this object as the engine's consumer, publishes its
 * topic list to the ConsumerFrame singleton, fills an MQTTConfig and finally calls
 * configureAndListen. After that, the engine calls the typed handlers below, and each one turns
 * its payload into text with toString and appends it to the same frame under a label and a topic
 * constant.
 */
package com.belvera.mqtt.test;

import com.belvera.mqtt.MQTTConfig;
import com.belvera.mqtt.MQTTConsumer;
import com.belvera.mqtt.MQTTEngine;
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

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Acts as the MQTTConsumer whose callbacks feed the monitoring frame; it holds no fields, so all
 * shared state lives in the MQTTEngine and ConsumerFrame singletons.
 */
public class Test implements MQTTConsumer {


    /**
     * Six-argument path: broker address, port, credentials and client id come straight from the
     * caller, and the topic list is an empty array that is handed both to the frame and to the
     * config's topic filter, so the two stay in step.
     */
    public Test(String ip, int port, String env, String user, String pass, String id) {
        MQTTEngine engine = MQTTEngine.getInstance();
        // The consumer is registered before configureAndListen runs, so it is already in place
        // when listening begins.
        engine.setConsumer(this);

        String[] topics = {};

        ConsumerFrame.getInstance().setTopics(topics);
        ConsumerFrame.getInstance().setVisible(true);

        MQTTConfig config = new MQTTConfig();
        config.setBrokerAddress(ip);
        config.setBrokerPort(port);
        config.setId(id);
        config.setUsername(user);
        config.setPassword(pass);
        config.setTopicFilter(topics);

        // Called only after every config field is set, because the engine is configured and starts
        // listening in this one call.
        engine.configureAndListen(config);
    }

    /**
     * Five-argument path used by main when it gets ip, port, user, mmsi and env; user and mmsi
     * appear in the engine identity, the window title and the client id.
     */
    public Test(String ip, int port, String user, int mmsi, String env) {
        
        // This static field is overwritten before the topics array below is built, because the
        // array copies the field's value at that moment. Since it is static, every later reader of
        // MQTTEngine.TOPIC_EI_AUDIO sees the new value, including the eiAudio handler's frame tag.
        MQTTEngine.TOPIC_EI_AUDIO =  "ei/audio_message";
       
        
        MQTTEngine engine = MQTTEngine.getInstance();
        engine.setConsumer(this);
        // The int mmsi becomes a string by concatenation, so 257 is passed as "257".
        engine.setUserAndId(user, "" + mmsi, env);

        // Subscription list for this path; it covers only part of the handlers below, and the same
        // array is given to the frame and to the config filter.
        String[] topics = {
            MQTTEngine.TOPIC_DOOR,
            MQTTEngine.TOPIC_LOCATION,
            MQTTEngine.TOPIC_INTERNAL_CURRENT_CONNECTION,
            MQTTEngine.TOPIC_CURRENT_DESTINATION_DISPLAY,
            MQTTEngine.TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE,
            MQTTEngine.TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE,
            MQTTEngine.TOPIC_INTERNAL_SILENCE_PA,
            MQTTEngine.TOPIC_INTERNAL_PLAY_AUDIO_FILE,
            MQTTEngine.TOPIC_INTERNAL_PLAY_VIDEO_FILE,
            MQTTEngine.TOPIC_INTERNAL_LEFT_QUAY,
            MQTTEngine.TOPIC_WEATHER_AT_LOCATION,
            MQTTEngine.TOPIC_NOTIFICATION,
            MQTTEngine.TOPIC_SIGN_ON,
           MQTTEngine.TOPIC_SIGN_OFF,
              MQTTEngine.TOPIC_INTERNAL_VESSEL_STATIC,
              MQTTEngine.TOPIC_DPI_ARRIVING,
              MQTTEngine.TOPIC_DPI_ETA,
              MQTTEngine.TOPIC_DPI_JOURNEY,
              MQTTEngine.TOPIC_DPI_NEXT_STOP,
              MQTTEngine.TOPIC_DPI_PA,
              MQTTEngine.TOPIC_EXTERNAL_DISPLAY,
              MQTTEngine.TOPIC_EI_AUDIO
             
        };

        ConsumerFrame.getInstance().setTopics(topics);
        ConsumerFrame.getInstance().setVisible(true);
        // With user "ops" and mmsi 123, the title reads "ops - 123".
        ConsumerFrame.getInstance().setTitle(user + " - " + mmsi);

        System.out.println("Setting up mqtt...");
        MQTTConfig config = new MQTTConfig();
        config.setBrokerAddress(ip);
        config.setBrokerPort(port);
        config.setTopicFilter(topics);
        // The client id joins env, user and mmsi, so env "dev", user "ops" and mmsi 123 give
        // "sample-test-dev-ops-123". Unlike the six-argument path, no username or password is set
        // on the config here.
        config.setId("sample-test-" + env + "-" + user + "-" + mmsi);

        engine.configureAndListen(config);

        System.out.println("Done");
    }

    private String getAudioB64() throws Exception {

        Path filePath = Path.of("C:\\Users\\sampleuser\\Downloads\\base64.txt");
        return Files.readString(filePath);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        /* Set the Nimbus look and feel; if it is not available, stay with the default look and feel. */
        try {
            // Scans the installed look-and-feels and stops at the first one named Nimbus; if none
            // matches, the loop ends without a change and the default stays active.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four checked exceptions from setLookAndFeel is logged at SEVERE under
            // ConsumerFrame's logger name. main then goes on, so the window still opens with the
            // default look.
            Logger.getLogger(ConsumerFrame.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ConsumerFrame.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ConsumerFrame.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ConsumerFrame.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

        // Argument count selects the constructor. Five means ip, port, user, mmsi, env, and six
        // means ip, port, env, user, password, id. Integer.parseInt throws NumberFormatException
        // on a non-numeric port or mmsi, which ends main before any connection. Any other count
        // constructs nothing, so no window opens.
        if (args.length == 5) {
            new Test(args[0], Integer.parseInt(args[1]), args[2], Integer.parseInt(args[3]), args[4]);

        } else if (args.length == 6) {
            // The six-argument order differs from the five-argument one: env comes third here,
            // while it comes last above.
            new Test(args[0], Integer.parseInt(args[1]),
                    args[2], args[3], args[4], args[5]);

        }
    }

    @Override
    public void locationReceived(Location location, String topic) {
        // The frame entry is tagged with the TOPIC_LOCATION constant rather than the topic
        // parameter, so every location message is filed under that one topic, whatever topic the
        // engine passes.
        ConsumerFrame.getInstance().appendInformationMessage("Location", location.toString(), MQTTEngine.TOPIC_LOCATION);
    }

    /**
     * Payloads the engine could not map to a type arrive here and are dropped; nothing is appended
     * to the frame.
     */
    @Override
    public void unknownPayloadReceived(String payload, String topic) {
    }

    @Override
    public void doorStateReceived(Door gateState) {
        // The payload's toString output is what the frame shows, so the detail in this entry
        // depends entirely on Door's toString.
        ConsumerFrame.getInstance().appendInformationMessage("Door", gateState.toString(), MQTTEngine.TOPIC_DOOR);
    }

    @Override
    public void currentDestinationDisplayReceived(CurrentDestinationDisplay cdd) {
        // Like the other display handlers, this one only appends text: it neither changes engine
        // state nor replies.
        ConsumerFrame.getInstance().appendInformationMessage("Current destination display", cdd.toString(), MQTTEngine.TOPIC_CURRENT_DESTINATION_DISPLAY);
    }

    @Override
    public void currentConnectionReceived(InternalCurrentConnection cdd) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal current connection", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_CURRENT_CONNECTION);
    }

    @Override
    public void lastVisitedManueverZoneReceived(InternalLastVisitedManueverZone cdd) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal last visited manuever zone", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_LAST_VISITED_MANUEVER_ZONE);
    }

    @Override
    public void lastVisitedPassengerZoneReceived(InternalLastVisitedPassengerZone cdd) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal last visited passenger zone", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_LAST_VISITED_PASSENGER_ZONE);
    }

    @Override
    public void silencePAReceived(InternalSilencePA cdd) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal silence PA", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_SILENCE_PA);
    }

    @Override
    public void playAudioReceived(InternalPlayAudio cdd) {
        // The frame shows only the toString of the audio request; no file is played by this
        // consumer.
        ConsumerFrame.getInstance().appendInformationMessage("Internal play audio", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_PLAY_AUDIO_FILE);
    }

    @Override
    public void leftQuayReceived(InternalLeftQuay ilq) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal left quay", ilq.toString(), MQTTEngine.TOPIC_INTERNAL_LEFT_QUAY);
    }

    @Override
    public void weatherAtLocationReceived(WeatherAtLocation ilq) {
        ConsumerFrame.getInstance().appendInformationMessage("Weather at location", ilq.toString(), MQTTEngine.TOPIC_WEATHER_AT_LOCATION);
    }

    @Override
    public void notificationReceived(Notification ilq) {
        ConsumerFrame.getInstance().appendInformationMessage("Notification", ilq.toString(), MQTTEngine.TOPIC_NOTIFICATION);
    }

    @Override
    public void signOnReceived(SignOn ilq) {
        ConsumerFrame.getInstance().appendInformationMessage("Sign on", ilq.toString(), MQTTEngine.TOPIC_SIGN_ON);
    }

    @Override
    public void signOffReceived(SignOff ilq) {
        ConsumerFrame.getInstance().appendInformationMessage("Sign off", ilq.toString(), MQTTEngine.TOPIC_SIGN_OFF);
    }

    @Override
    public void vesselStaticReceived(InternalVesselStatic ilq) {
        // Vessel static data is listed under the label "Vessel static", and its topic is one of
        // those subscribed in the five-argument path.
        ConsumerFrame.getInstance().appendInformationMessage("Vessel static", ilq.toString(), MQTTEngine.TOPIC_INTERNAL_VESSEL_STATIC);
    }

    @Override
    public void playVideoReceived(InternalPlayVideo cdd) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal play video", cdd.toString(), MQTTEngine.TOPIC_INTERNAL_PLAY_VIDEO_FILE);
    }

    @Override
    public void externalTripMetaReceived(ExternalTripMeta etm) {
        // The tag comes from TOPIC_EXTERNAL_TRIP_META, which is not in the five-argument topic
        // list, so this handler shows entries only if the engine delivers that type.
        ConsumerFrame.getInstance().appendInformationMessage("External trip meta", etm.toString(), MQTTEngine.TOPIC_EXTERNAL_TRIP_META);
    }

    @Override
    public void dpiArriving(DPIArriving da) {
        ConsumerFrame.getInstance().appendInformationMessage("DPI arriving", da.toString(), MQTTEngine.TOPIC_DPI_ARRIVING);
    }

    @Override
    public void eiAudio(PEAudio da, String topic) {
        // The tag reads TOPIC_EI_AUDIO at call time, so after the five-argument constructor has
        // run it holds the value assigned there.
        ConsumerFrame.getInstance().appendInformationMessage("EI Audio", da.toString(), MQTTEngine.TOPIC_EI_AUDIO);
    }

    @Override
    public void dpiETA(DPIETA da) {
        ConsumerFrame.getInstance().appendInformationMessage("DPI ETA", da.toString(), MQTTEngine.TOPIC_DPI_ETA);
    }

    @Override
    public void dpiJourney(DPIJourney da) {
        ConsumerFrame.getInstance().appendInformationMessage("DPI Journey", da.toString(), MQTTEngine.TOPIC_DPI_JOURNEY);
    }

    @Override
    public void dpiNextStop(DPINextStop da) {
        ConsumerFrame.getInstance().appendInformationMessage("DPI Next Stop", da.toString(), MQTTEngine.TOPIC_DPI_NEXT_STOP);
    }

    @Override
    public void dpiPA(DPIPA da) {
        ConsumerFrame.getInstance().appendInformationMessage("DPI PA", da.toString(), MQTTEngine.TOPIC_DPI_PA);
    }

    @Override
    public void externalDisplay(ExternalDisplay da) {
        ConsumerFrame.getInstance().appendInformationMessage("External Display", da.toString(), MQTTEngine.TOPIC_EXTERNAL_DISPLAY);
    }

    @Override
    public void deviationInformation(DeviationInformation di) {
        ConsumerFrame.getInstance().appendInformationMessage("Deviation Information", di.toString(), MQTTEngine.TOPIC_DEVIATION_INFORMATION);
    }

    @Override
    public void currentVehicleJourneyDetails(CurrentVehicleJourneyDetails di, String topic) {
        // The topic argument is ignored, and the entry is filed under
        // TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS.
        ConsumerFrame.getInstance().appendInformationMessage("Current Vehicle Journey Details", di.toString(), MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_DETAILS);
    }

    /**
     * Messages with an empty body are ignored, so they leave no trace in the frame.
     */
    @Override
    public void emptyPayloadReceived(String topic) {
    }

    @Override
    public void CurrentVehicleJourneyExpectedCall(CurrentVehicleJourneyExpectedCall cvjec, String topic) {
        // The method name is capitalised as the MQTTConsumer interface declares it; the entry is
        // labelled "Current Vehicle Journey Expected Call".
        ConsumerFrame.getInstance().appendInformationMessage("Current Vehicle Journey Expected Call", cvjec.toString(), MQTTEngine.TOPIC_CURRENT_VEHICLE_JOURNEY_EXPECTED_CALL);
    }

    @Override
    public void warningTrase(InternalWarningTrase iwt) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal Warning Trase", iwt.toString(), MQTTEngine.TOPIC_INTERNAL_WARNING_TRASE);
    }

    @Override
    public void warningDangerZone(InternalWarningDangerZone iwt) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal Warning Danger Zone", iwt.toString(), MQTTEngine.TOPIC_INTERNAL_WARNING_DANGER_ZONE);
    }

    @Override
    public void apcSensor(APCSensor iwt) {
        ConsumerFrame.getInstance().appendInformationMessage("APC Sensor", iwt.toString(), MQTTEngine.TOPIC_APC_SENSOR);
    }

    @Override
    public void internalTripMetaReceived(InternalTripMeta etm) {
        // Internal trip meta is shown with the same label-and-topic pattern as the external
        // variant, under TOPIC_INTERNAL_TRIP_META.
        ConsumerFrame.getInstance().appendInformationMessage("Internal Trip Meta", etm.toString(), MQTTEngine.TOPIC_INTERNAL_TRIP_META);

    }

    @Override
    public void cancelJourney(JourneyCancel cvjec) {
        ConsumerFrame.getInstance().appendInformationMessage("Journey Cancel", cvjec.toString(), MQTTEngine.TOPIC_JOURNEY_CANCEL);
    }

    @Override
    public void internalQuayChange(InternalQuayChange cvjec) {
        ConsumerFrame.getInstance().appendInformationMessage("Internal Quay Change", cvjec.toString(), MQTTEngine.TOPIC_INTERNAL_QUAY_CHANGE);
    }

    @Override
    public void situationElementReceived(SituationElement location, String topic) {
        // The parameter is named location but holds a SituationElement, and its toString is shown
        // under the situation element topic.
        ConsumerFrame.getInstance().appendInformationMessage("Situation Element", location.toString(), MQTTEngine.TOPIC_SITUATION_ELEMENT);
    }

    @Override
    public void externalSequenceCallBookingReceived(ExternalSequenceCallBooking escb) {
        // Sequence call bookings are appended under TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING; this is
        // the last handler that writes to the frame.
        ConsumerFrame.getInstance().appendInformationMessage("External Sequence Call Booking", escb.toString(), MQTTEngine.TOPIC_EXTERNAL_SEQUENCE_CALL_BOOKING);
    }

    @Override
    public void runningTotalDistanceReceived(InternalRunningTotalDistance rt) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void notificationLineReceived(NotificationLine ilq, String topic) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void assignmentAttemptRequestReceived(AssignmentAttemptRequest aa) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void assignmentAttemptRequestSignOffReceived(AssignmentAttemptRequestSignOff aa) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void omitJourneyReceived(OmitJourney rt) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void silenceDPIReceived(InternalSilenceDPI gateState) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void operatingModeReceived(OperatingMode rt, String topic) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void telemetrySensorReceived(TelemetrySensor sensor) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void internalLocationReceived(InternalLocation location) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void internalMethydReceived(InternalMetHyd location) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void internalStaticReceived(InternalStatic location) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void swapIndexOfTrip(SwapIndexOfTrip swap) {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void externalTripCancelReceived(ExternalTripCancel escb, String topic) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void externalStopCancelReceived(ExternalStopCancel escb, String topic) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void responseReceived(Response rt, String topic) {
      throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void journeyUpdate(JourneyUpdate swap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void refreshVessel(RefreshVessel swap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
