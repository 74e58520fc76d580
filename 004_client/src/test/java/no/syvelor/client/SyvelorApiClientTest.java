/*
 * Tests SyvelorApiClient end to end against a local REST server that is created before each test
 * on a free port and stopped after it. Most tests first call login, after which the client's calls
 * succeed; calls made before login, after logout or with a wrong password return
 * NotLoggedInClientError in the Left. Each test then drives one sub-API of the client (vessels,
 * areas, events, port plans and so on) through add, read, update and delete, and checks that
 * values keep their content through the server round trip. Results are vavr Either values, read
 * with get on success and getLeft on failure.
 */
package no.syvelor.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import io.vavr.collection.HashMap;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Either;
import io.vavr.control.Option;

import java.nio.charset.StandardCharsets;

import net.hamnaberg.json.Json;

import no.syvelor.client.model.AISSource;
import no.syvelor.client.model.ActionTrigger;
import no.syvelor.client.model.Area;
import no.syvelor.client.model.AreaGroup;
import no.syvelor.client.model.BBox;
import no.syvelor.client.model.CompositeArea;
import no.syvelor.client.model.Credentials;
import no.syvelor.client.model.Event;
import no.syvelor.client.model.EventActions;
import no.syvelor.client.model.EventCriteria;
import no.syvelor.client.model.EventInstance;
import no.syvelor.client.model.EventInstanceParams;
import no.syvelor.client.model.MailAction;
import no.syvelor.client.model.MailCatalog;
import no.syvelor.client.model.MailRecepient;
import no.syvelor.client.model.MailTemplate;
import no.syvelor.client.model.MapPreset;
import no.syvelor.client.model.MapResource;
import no.syvelor.client.model.PortPlan;
import no.syvelor.client.model.PushAction;
import no.syvelor.client.model.SelfTriggedAction;
import no.syvelor.client.model.Service;
import no.syvelor.client.model.SmsAction;
import no.syvelor.client.model.SmsCatalog;
import no.syvelor.client.model.SmsRecepient;
import no.syvelor.client.model.SmsTemplate;
import no.syvelor.client.model.TimeseriesVessel;
import no.syvelor.client.model.Vessel;
import no.syvelor.client.model.VesselInfo;
import no.syvelor.client.model.VesselInfoCommon;
import no.syvelor.client.model.VesselList;
import no.syvelor.client.model.VesselMeta;
import no.syvelor.client.requests.errors.NotLoggedInClientError;
import no.syvelor.client.requests.errors.ParseClientError;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.servers.rest.SyvelorApiStub;

class SyvelorApiClientTest {

    /**
     * One fixed instant in UTC for every timestamp in these tests; times are compared by
     * getMillis, so the zone a decoded DateTime comes back in does not matter.
     */
    private static final DateTime TEN_UTC = new DateTime(2020, 1, 2, 10, 0, DateTimeZone.UTC);

    private SyvelorApiStub stub;
    private HttpUrl baseUrl;
    private SyvelorApiClient client;

    @BeforeEach
    void startStandIn() throws Exception {
        // The base URL ends in /api; the raw request in the parse-error test adds the path segment
        // areas to it to reach the same endpoint the client writes areas to.
        stub = new SyvelorApiStub(0);
        baseUrl = HttpUrl.parse("http://localhost:" + stub.getPort() + "/api");
        client = new SyvelorApiClient(baseUrl);
    }

    @AfterEach
    void stopStandIn() {
        stub.stop();
    }

    /**
     * Uses the credentials the server accepts; get throws if login returns a Left, so a failed
     * login stops the calling test here instead of at a later assertion.
     */
    private String login() {
        return client.login(new Credentials("demo", "demo")).get().token;
    }

    @Test
    void loginContentVersionAndLogout() {
        // A wrong password gives the same NotLoggedInClientError as a missing token, so the caller
        // cannot tell the two cases apart by error type.
        assertInstanceOf(NotLoggedInClientError.class, client.getContentVersion().getLeft());
        assertInstanceOf(NotLoggedInClientError.class, client.areas.getAreas().getLeft());
        assertInstanceOf(NotLoggedInClientError.class, client.login(new Credentials("demo", "wrong")).getLeft());

        login();
        // 42 is the user id the server gives this account; the tests pass 42 as the owner in every
        // object they create.
        assertEquals(Either.right(42), client.getUserId());
        long version = client.getContentVersion().get().contentVersion;
        // Adding a map preset serves as the write here; the check is only that the content version
        // grew, not by how much.
        client.mapPresets.addMapPreset(new MapPreset(0, 42, "Oslofjord", 59.5, 10.6, 9));
        assertTrue(client.getContentVersion().get().contentVersion > version);

        // After logout the next call fails again, which shows that the client no longer sends a
        // usable token.
        assertEquals(Either.right(true), client.logout());
        assertInstanceOf(NotLoggedInClientError.class, client.getContentVersion().getLeft());
    }

    @Test
    void logoutForgetsTheUser() {
        login();
        client.logout();
        assertTrue(client.getUserId().isLeft());
    }

    @Test
    void liveVesselsAndVesselInfo() {
        login();
        // The server starts with three live vessels; they are picked out by MMSI because the test
        // does not rely on list order.
        List<Vessel> live = client.vessels.getLiveVessels().get();
        assertEquals(3, live.size());
        Vessel nordlys = live.find(v -> v.mmsi == 258465000).get();
        assertEquals(58.9, nordlys.lat, 1e-9);
        // trueHeading is an Option: 258465000 reports 199, while the class-B vessel 257000001
        // below reports none.
        assertEquals(Option.of(199), nordlys.trueHeading);
        Vessel skyss = live.find(v -> v.mmsi == 257000001).get();
        assertEquals(AISSource.AISClass.B, skyss.aisSource.type);
        assertTrue(skyss.trueHeading.isEmpty());

        // Adds a third info record, for 257123000, with most optional fields left as none; the
        // list read next has three entries.
        assertEquals(Either.right(true), client.vessels.upsertVesselInfo(new VesselInfo(257123000, Option.none(),
                Option.of("BASTØ I"), Option.of("LMQB"), Option.none(), Option.of(5.2), Option.none(),
                Option.of(new VesselInfo.Dimensions(60.0, 49.0, 8.0, 9.0)), Option.of(60), Option.none(), TEN_UTC)));
        List<VesselInfo> infos = client.vessels.getVesselsInfo().get();
        assertEquals(3, infos.size());
        // The stored name contains a semicolon and a space, which must come back unchanged.
        assertEquals(Option.of("SKYSS; EXPRESS"), infos.find(i -> i.mmsi == 257000001).get().name);
        assertTrue(infos.find(i -> i.mmsi == 257000001).get().dimensions.isEmpty());
        VesselInfo basto = infos.find(i -> i.mmsi == 257123000).get();
        assertEquals(Option.of("BASTØ I"), basto.name);
        // Dimensions takes its values in constructor order; the second value, 49.0, is read back
        // as sternDistance.
        assertEquals(49.0, basto.dimensions.get().sternDistance, 1e-9);
        assertEquals(TEN_UTC.getMillis(), basto.received.getMillis());
    }

    @Test
    void historyByTimeBoxAndVessel() {
        login();
        // The same instant as TEN_UTC but at UTC+1, so the query window is correct only if the
        // client sends the instant rather than the local clock time.
        DateTime from = TEN_UTC.withZone(DateTimeZone.forOffsetHours(1));
        // The box spans x 10.0 to 11.0 and y 59.0 to 61.0; three records fall inside it in this
        // hour, two of them from 258465000, in the order the server returns them.
        List<TimeseriesVessel> oslofjord = client.vessels.getHistory(from, from.plusHours(1),
                Option.of(new BBox(10.0, 59.0, 11.0, 61.0))).get();
        assertEquals(List.of(258465000, 258465000, 257123000), oslofjord.map(t -> t.mmsi));
        // Without a box the same hour gives four records, so exactly one record of that hour lies
        // outside the box.
        assertEquals(4, client.vessels.getHistory(from, from.plusHours(1), Option.none()).get().size());

        // The per-vessel overload takes an MMSI and a three-hour window, and returns that vessel's
        // three records.
        List<TimeseriesVessel> nordlys = client.vessels.getHistory(258465000, from, from.plusHours(3)).get();
        assertEquals(3, nordlys.size());
        assertEquals(189.0, nordlys.get(1).heading, 1e-9);
        assertEquals(12.5, nordlys.get(1).speed, 1e-9);
        // The middle record was received 30 minutes after TEN_UTC.
        assertEquals(TEN_UTC.plusMinutes(30).getMillis(), nordlys.get(1).received.getMillis());
    }

    @Test
    void vesselCommonInfo() {
        login();
        // Upsert replaces by MMSI: the third call overwrites the first, so two records remain and
        // 258465000 shows 6300.
        client.vesselCommon.upsert(new VesselInfoCommon(258465000, Option.of("NO"), Option.of(6200), Option.none()));
        client.vesselCommon.upsert(new VesselInfoCommon(257000001, Option.of("NO"), Option.none(), Option.of("bridge@skyss.example")));
        client.vesselCommon.upsert(new VesselInfoCommon(258465000, Option.of("NO"), Option.of(6300), Option.none()));

        List<VesselInfoCommon> all = client.vesselCommon.getAll().get();
        assertEquals(2, all.size());
        assertEquals(Option.of(6300), all.find(v -> v.mmsi == 258465000).get().grossTonnage);
        assertEquals(Option.of("bridge@skyss.example"), all.find(v -> v.mmsi == 257000001).get().email);
    }

    /**
     * Builds a 0.01-degree square whose lower-left corner is (lon, lat), with x as longitude; the
     * first point is repeated at the end because a JTS polygon ring must be closed. For the first
     * area below the corners run from (10.70, 59.90) to (10.71, 59.91).
     */
    private static Area square(int id, String name, double lat, double lon) {
        return new Area(id, name, new GeometryFactory().createPolygon(new Coordinate[] {new Coordinate(lon, lat),
                new Coordinate(lon + 0.01, lat), new Coordinate(lon + 0.01, lat + 0.01), new Coordinate(lon, lat + 0.01),
                new Coordinate(lon, lat)}), 0);
    }

    @Test
    void areas() {
        login();
        // addArea returns the id the server assigns; the 0 passed in through square is not used
        // for later calls.
        int oslo = client.areas.addArea(square(0, "Oslo havn", 59.90, 10.70)).get();
        int bergen = client.areas.addArea(square(0, "Bergen havn", 60.39, 5.31)).get();
        // The names come back in the order the areas were added.
        assertEquals(List.of("Oslo havn", "Bergen havn"), client.areas.getAreas().get().map(a -> a.name));

        assertEquals(Either.right(true), client.areas.updateArea(square(oslo, "Oslo indre havn", 59.90, 10.70)));
        Area updated = client.areas.getArea(oslo).get().get();
        assertEquals("Oslo indre havn", updated.name);
        // The owner reads back as 42 although square passes 0, so the stored owner comes from the
        // session.
        assertEquals(42, updated.userId);
        Point centre = client.areas.getCentroid(oslo).get();
        // The centre of the square from (10.70, 59.90) to (10.71, 59.91) is x 10.705, y 59.905.
        assertEquals(59.905, centre.getY(), 1e-9);
        assertEquals(10.705, centre.getX(), 1e-9);

        assertEquals(Either.right(true), client.areas.deleteArea(bergen));
        // A deleted area reads back as Right(none), not as a Left; a missing id counts as a
        // successful empty result.
        assertEquals(Option.none(), client.areas.getArea(bergen).get());
    }

    @Test
    void areaThatDoesNotDecodeGivesParseError() throws Exception {
        String token = login();
        // The polygon is a flat list of four numbers, which the client fails to decode; it is
        // posted with a raw HTTP call so that the client's own encoder never sees it.
        String twoPoints = "{\"id\":0,\"name\":\"Open\",\"polygon\":[59.9,10.7,60.0,10.8],\"user\":42}";
        // The raw request carries the bearer token from login, so the server accepts it as an
        // ordinary area.
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl.newBuilder().addPathSegment("areas").build())
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), twoPoints)).build()).execute().close();

        // One undecodable area makes the whole getAreas call return ParseClientError; the other
        // areas are not returned on their own.
        assertInstanceOf(ParseClientError.class, client.areas.getAreas().getLeft());
    }

    @Test
    void areaGroups() {
        login();
        int oslo = client.areas.addArea(square(0, "Oslo havn", 59.90, 10.70)).get();
        int bergen = client.areas.addArea(square(0, "Bergen havn", 60.39, 5.31)).get();
        // A group keeps area ids as a set; the second group is created empty to show that an empty
        // set is accepted.
        int ports = client.areaGroups.addAreaGroup(new AreaGroup(0, 42, "Havner", HashSet.of(oslo))).get();
        client.areaGroups.addAreaGroup(new AreaGroup(0, 42, "Tomme", HashSet.empty()));

        // After this the first group holds both oslo and bergen.
        assertEquals(Either.right(true), client.areaGroups.addAreaToAreaGroup(ports, bergen));
        assertEquals(HashSet.of(oslo, bergen), client.areaGroups.getAreaGroup(ports).get().get().areas);
        client.areaGroups.removeAreaFromAreaGroup(ports, oslo);
        // Both groups belong to user 42, so the empty one is listed as well.
        List<AreaGroup> groups = client.areaGroups.getAreaGroups(42).get();
        assertEquals(2, groups.size());
        assertEquals(HashSet.of(bergen), groups.find(g -> g.id == ports).get().areas);

        client.areaGroups.deleteAreaGroup(ports);
        assertEquals(Option.none(), client.areaGroups.getAreaGroup(ports).get());
    }

    @Test
    void areaMeta() {
        login();
        // Upsert by area id: 7 is written twice, so getAll has two entries, 7 then 8, and 7 holds
        // the last value.
        client.areaMetas.upsert(7, Json.jObject("colour", "red"));
        client.areaMetas.upsert(8, Json.jObject("colour", "blue"));
        client.areaMetas.upsert(7, Json.jObject("colour", "green"));

        assertEquals(List.of(7, 8), client.areaMetas.getAll().get().map(m -> m.areaId));
        assertEquals(Json.jObject("colour", "green"), client.areaMetas.get(7).get().get().meta);
        // An area id with no stored meta gives Right(none).
        assertEquals(Option.none(), client.areaMetas.get(9).get());
    }

    @Test
    void compositeAreas() {
        login();
        client.compositeAreas.upsertCompositeArea(new CompositeArea(10, HashSet.of(1, 2)));
        client.compositeAreas.upsertCompositeArea(new CompositeArea(11, HashSet.of(3)));
        // Upserting id 10 again replaces its part set with {1, 2, 4} and leaves two composite
        // areas.
        assertEquals(Either.right(true), client.compositeAreas.upsertCompositeArea(new CompositeArea(10, HashSet.of(1, 2, 4))));

        List<CompositeArea> all = client.compositeAreas.getCompositeAreas().get();
        assertEquals(2, all.size());
        assertEquals(HashSet.of(1, 2, 4), all.find(c -> c.areaId == 10).get().partIds);
    }

    /**
     * Owner is 42 and the criteria hold class A and Option.of(60), which the events test reads
     * back after an update.
     */
    private static Event event(int id, int areaId, String name) {
        return new Event(id, areaId, Option.none(), 42, name, Option.none(),
                new EventCriteria(HashSet.of(AISSource.AISClass.A), Option.of(60), Option.none(), true, Option.none()), Option.none());
    }

    @Test
    void events() {
        login();
        int arrival = client.events.addEvent(event(0, 7, "Anløp")).get();
        int departure = client.events.addEvent(event(0, 7, "Avgang")).get();
        assertEquals(List.of("Anløp", "Avgang"), client.events.getEvents().get().map(e -> e.name));

        // The update keeps the id and replaces the other fields; the read-back shows area 8 and
        // the criteria unchanged.
        assertEquals(Either.right(true), client.events.updateEvent(event(arrival, 8, "Anløp Oslo")));
        Event updated = client.events.getEvent(arrival).get().get();
        assertEquals(8, updated.areaId);
        assertEquals(HashSet.of(AISSource.AISClass.A), updated.criteria.aisClasses);
        assertEquals(Option.of(60), updated.criteria.shipType);

        client.events.deleteEvent(departure);
        assertEquals(Option.none(), client.events.getEvent(departure).get());
    }

    @Test
    void eventActionsGroupedPerEvent() {
        login();
        int arrival = client.events.addEvent(event(0, 7, "Anløp")).get();
        int departure = client.events.addEvent(event(0, 7, "Avgang")).get();
        // EventActions holds four lists, filled here with SMS, mail, push and self-triggered
        // actions in constructor order; the assertions below read them back by list.
        client.eventActions.upsertEventActions(arrival, new EventActions(
                List.of(new SmsAction(arrival, ActionTrigger.ARRIVAL, Option.none(), 5)), List.empty(),
                List.of(new PushAction(arrival, ActionTrigger.ARRIVAL, new Service.Id(1))), List.empty()));
        client.eventActions.upsertEventActions(departure, new EventActions(
                List.empty(), List.of(new MailAction(departure, ActionTrigger.DEPARTURE, Option.of(3), 6)),
                List.empty(), List.of(new SelfTriggedAction(departure, ActionTrigger.IN_AREA, Option.none()))));

        // With no argument the call returns a map keyed by event id, one entry per event that has
        // actions.
        Map<Integer, EventActions> all = client.eventActions.getAllEventActions().get();
        assertEquals(HashSet.of(arrival, departure), all.keySet());
        assertEquals(1, all.get(arrival).get().pushActions.size());
        assertTrue(all.get(arrival).get().mailActions.isEmpty());
        assertEquals(ActionTrigger.IN_AREA, all.get(departure).get().selfTriggedActions.head().trigger);
        assertEquals(6, client.eventActions.getAllEventActions(departure).get().get().mailActions.head().catalogId);
        // Event id 999 has no actions, so the one-event overload gives Right(none).
        assertEquals(Option.none(), client.eventActions.getAllEventActions(999).get());
    }

    @Test
    void notificationRecipientsCatalogsAndTemplates() {
        login();
        // Recipients are made first because catalogs refer to them by id.
        int anna = client.eventActions.addSmsRecepient(new SmsRecepient(0, 42, Option.of("Anna"), "+4790000001")).get();
        int bjorn = client.eventActions.addSmsRecepient(new SmsRecepient(0, 42, Option.none(), "+4790000002")).get();
        int pilots = client.eventActions.addSmsCatalog(new SmsCatalog(0, 42, "Los", HashSet.of(anna))).get();
        // The update replaces the whole recipient set with the two ids.
        client.eventActions.updateSmsCatalog(new SmsCatalog(pilots, 42, "Los", HashSet.of(anna, bjorn)));
        assertEquals(HashSet.of(anna, bjorn), client.eventActions.getSmsCatalogs(pilots).get().get().recepients);
        client.eventActions.updateSmsRecepient(new SmsRecepient(bjorn, 42, Option.of("Bjørn"), "+4790000002"));
        assertEquals(Option.of("Bjørn"), client.eventActions.getSmsRecepient(bjorn).get().get().name);

        int template = client.eventActions.addSmsTemplates(new SmsTemplate(0, 42, Option.none(), "Arrived")).get();
        // After the update the template list has one entry whose message is the new text.
        assertEquals(Either.right(true), client.eventActions.updateSmsTemplate(new SmsTemplate(template, 42, Option.of("arrival"), "{vessel} arrived")));
        assertEquals(List.of("{vessel} arrived"), client.eventActions.getSmsTemplates().get().map(t -> t.message));

        // After the delete only the other recipient is listed, and reading the deleted one gives
        // Right(none).
        client.eventActions.deleteSmsRecepient(anna);
        assertEquals(List.of(bjorn), client.eventActions.getSmsRecepients().get().map(r -> r.id));
        assertEquals(Option.none(), client.eventActions.getSmsRecepient(anna).get());

        // The mail side works the same way: recipients first, then a catalog that refers to one of
        // them by id, then a template with a subject.
        int watch = client.eventActions.addMailRecepient(new MailRecepient(0, 42, Option.of("Vakt"), "vakt@havn.example")).get();
        client.eventActions.addMailRecepient(new MailRecepient(0, 42, Option.none(), "los@havn.example"));
        client.eventActions.addMailCatalog(new MailCatalog(0, 42, "Vakt", HashSet.of(watch)));
        client.eventActions.addMailTemplates(new MailTemplate(0, 42, Option.none(), "Anløp", "{vessel} har ankommet"));
        assertEquals(2, client.eventActions.getMailRecepients().get().size());
        assertEquals(HashSet.of(watch), client.eventActions.getMailCatalogs().get().head().recepients);
        assertEquals("Anløp", client.eventActions.getMailTemplates().get().head().subject);
    }

    @Test
    void eventInstancesFromTo() {
        login();
        int event = client.events.addEvent(event(0, 7, "Anløp")).get();
        // Two instances of one event: 258465000 from TEN_UTC to one hour later with reason EXITED,
        // and 257000001 from two to three hours later with reason SIGNAL_LOSS.
        assertEquals(Either.right(true), client.eventInstances.addEventInstances(List.of(
                new EventInstanceParams(258465000, event, TEN_UTC, new EventInstance.Stopping(TEN_UTC.plusHours(1), EventInstance.StopReason.EXITED)),
                new EventInstanceParams(257000001, event, TEN_UTC.plusHours(2), new EventInstance.Stopping(TEN_UTC.plusHours(3), EventInstance.StopReason.SIGNAL_LOSS)))));

        // With no end bound both instances from TEN_UTC on are returned; with the end set one hour
        // after TEN_UTC only the first is in range.
        assertEquals(2, client.eventInstances.getEventInstances(TEN_UTC, Option.none()).get().size());
        List<EventInstance> first = client.eventInstances.getEventInstances(TEN_UTC, Option.of(TEN_UTC.plusHours(1))).get();
        assertEquals(1, first.size());
        assertEquals(258465000, first.head().mmsi);
        // areaId 7 comes from the event, since the parameters carry only the event id.
        assertEquals(7, first.head().areaId);
        assertEquals(EventInstance.StopReason.EXITED, first.head().stopped.get().reason);
    }

    @Test
    void mapPresets() {
        login();
        client.mapPresets.addMapPreset(new MapPreset(0, 42, "Oslofjord", 59.5, 10.6, 9));
        client.mapPresets.addMapPreset(new MapPreset(0, 42, "Bergen", 60.39, 5.32, 12));
        List<MapPreset> presets = client.mapPresets.getMapPresets().get();
        // Presets are listed in the order they were added.
        assertEquals(List.of("Oslofjord", "Bergen"), presets.map(p -> p.name));

        // The preset is deleted by the id the server assigned, read from the listed preset.
        assertEquals(Either.right(true), client.mapPresets.deleteMapPreset(presets.head().id));
        assertEquals(List.of("Bergen"), client.mapPresets.getMapPresets().get().map(p -> p.name));
    }

    private static MapResource drawing(int id, String name, String image) {
        // A red line drawing owned by user 42 with one property and two coordinates; the image
        // text is stored as UTF-8 bytes.
        return new MapResource(id, 42, name, "drawing", MapResource.Geometry.LINE,
                new MapResource.Graphic(2, new MapResource.Color(255, 0, 0), 128), HashMap.of("note", "fairway"),
                List.of(new Coordinate(10.7, 59.9), new Coordinate(10.6, 59.8)), Option.of(image).map(s -> s.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void mapResources() {
        login();
        int fairway = client.mapResources.addMapResource(drawing(0, "Led", "icon")).get();
        int other = client.mapResources.addMapResource(drawing(0, "Grense", "border")).get();
        assertEquals(2, client.mapResources.getMapResources().get().size());

        // The update keeps the id and replaces the name; the other fields are read back unchanged.
        assertEquals(Either.right(true), client.mapResources.updateMapResource(drawing(fairway, "Hovedled", "icon")));
        MapResource read = client.mapResources.getMapResource(fairway).get().get();
        assertEquals("Hovedled", read.name);
        assertEquals(MapResource.Geometry.LINE, read.geometry);
        assertEquals(HashMap.of("note", "fairway"), read.properties);
        // The second coordinate was built as (10.6, 59.8), so its y is 59.8.
        assertEquals(59.8, read.coordinates.get(1).y, 1e-9);
        assertEquals(255, read.graphic.color.red);
        // The image bytes come back unchanged and decode to the text they were made from.
        assertEquals("icon", new String(read.image.get(), StandardCharsets.UTF_8));

        client.mapResources.deleteMapResource(other);
        assertEquals(Option.none(), client.mapResources.getMapResource(other).get());
    }

    private static PortPlan portPlan(int id, String description) {
        // Owner 42, first time TEN_UTC, etd four hours later and a delta of two hours; the
        // trailing optional fields are all none.
        return new PortPlan(id, Option.of(258465000), 42, 7, Option.of(TEN_UTC), Option.of(TEN_UTC.plusHours(4)),
                Duration.standardHours(2), 59.9, 10.7, description, 180.0, Option.none(), Option.none(), Option.none(),
                Option.none(), Option.none(), Option.none(), Option.none());
    }

    @Test
    void portPlansWithAttachmentsAndResources() {
        login();
        int bunkering = client.portPlans.addPortPlan(portPlan(0, "Bunkring")).get();
        int unloading = client.portPlans.addPortPlan(portPlan(0, "Lossing")).get();
        assertEquals(2, client.portPlans.getPortPlans().get().size());
        client.portPlans.updatePortPlan(portPlan(bunkering, "Bunkring kai 3"));
        PortPlan read = client.portPlans.getPortPlan(bunkering).get().get();
        assertEquals("Bunkring kai 3", read.description);
        assertEquals(Duration.standardHours(2), read.delta);
        // Both the two-hour delta and the etd survive the round trip; etd is compared in millis.
        assertEquals(TEN_UTC.plusHours(4).getMillis(), read.etd.get().getMillis());

        byte[] pdf = "%PDF-1.4 kai".getBytes(StandardCharsets.UTF_8);
        // The file name contains a non-ASCII letter and must come back unchanged; the content is
        // raw bytes and is compared byte for byte below.
        int attachment = client.portPlans.addPortPlanAttachment(bunkering, "kai ø.pdf", pdf).get();
        client.portPlans.addPortPlanAttachment(unloading, "plan.txt", new byte[] {1, 2});
        assertEquals(List.of("kai ø.pdf"), client.portPlans.getPortPlanAttachmentMetas(bunkering).get().map(m -> m.fileName));
        // The all-plans listing covers both plans, so it has two entries.
        assertEquals(2, client.portPlans.getAllPortPlanAttachmentMetas().get().size());
        assertArrayEquals(pdf, client.portPlans.getPortPlanAttachment(bunkering, attachment).get());
        client.portPlans.deletePortPlanAttachment(bunkering, attachment);
        assertTrue(client.portPlans.getPortPlanAttachmentMetas(bunkering).get().isEmpty());

        client.portPlans.updatePortPlanResources(bunkering, Json.jObject("tugs", Json.jNumber(2)));
        client.portPlans.updatePortPlanResources(unloading, Json.jObject("cranes", Json.jNumber(1)));
        // Both sides are rendered compactly by nospaces, so the check compares the JSON text.
        assertEquals(Json.jObject("tugs", Json.jNumber(2)).nospaces(), client.portPlans.getPortPlanResources(bunkering).get().resources.nospaces());
        assertEquals(2, client.portPlans.getAllPortPlanResources().get().size());

        client.portPlans.deletePortPlan(unloading);
        assertEquals(Option.none(), client.portPlans.getPortPlan(unloading).get());
    }

    @Test
    void portIntegrations() {
        login();
        List<Service> services = client.services.getServices().get();
        // The services come from the server's starting data: the first has user oslo, and the
        // second has no user and is disabled.
        assertEquals(List.of("Oslo port calls", "Bergen berths"), services.map(s -> s.name));
        assertEquals(Option.of("oslo"), services.get(0).user);
        assertTrue(services.get(1).user.isEmpty());
        assertTrue(!services.get(1).enabled);
    }

    @Test
    void uiProperties() {
        login();
        // Before any upsert the properties are Right(none); the second upsert replaces the first.
        assertEquals(Option.none(), client.uiProps.getUIProperties().get());
        client.uiProps.upsertUIProperties(Json.jObject("theme", "night"));
        client.uiProps.upsertUIProperties(Json.jObject("theme", "day"));
        assertEquals(Option.of(Json.jObject("theme", "day")), client.uiProps.getUIProperties().get());
    }

    @Test
    void vesselLists() {
        login();
        client.vesselLists.addVesselList(new VesselList(0, 42, "Ferjer", HashSet.of(257123000)));
        client.vesselLists.addVesselList(new VesselList(0, 42, "Hurtigruten", HashSet.of(258465000)));
        // The id is assigned by the server, so the list is searched by name to find it.
        VesselList ferries = client.vesselLists.getAll().get().find(l -> l.name.equals("Ferjer")).get();

        client.vesselLists.updateVesselList(new VesselList(ferries.id, 42, "Ferjer", HashSet.of(257123000, 257000001)));
        // The update replaces the whole MMSI set with the two values.
        assertEquals(HashSet.of(257123000, 257000001), client.vesselLists.getAll().get().find(l -> l.id == ferries.id).get().mmsis);
        client.vesselLists.deleteVesselList(ferries.id);
        assertEquals(List.of("Hurtigruten"), client.vesselLists.getAll().get().map(l -> l.name));
    }

    @Test
    void vesselMeta() {
        login();
        client.vesselMetas.addVesselMeta(258465000, Json.jObject("agent", "Nor Lines"));
        client.vesselMetas.upsertVesselMeta(257000001, Json.jObject("agent", "Skyss"));
        // Both add and upsert write meta; this upsert replaces the value added for 258465000,
        // leaving two entries.
        client.vesselMetas.upsertVesselMeta(258465000, Json.jObject("agent", "Havila"));
        assertEquals(2, client.vesselMetas.getVesselsMeta().get().size());
        VesselMeta nordlys = client.vesselMetas.getVesselMeta(258465000).get().get();
        assertEquals(Json.jObject("agent", "Havila"), nordlys.metaStore);
        // userId reads back as 42, the id of the logged-in user.
        assertEquals(42, nordlys.userId);

        client.vesselMetas.deleteVesselMeta(258465000);
        // After the delete, reading the meta gives Right(none).
        assertEquals(Option.none(), client.vesselMetas.getVesselMeta(258465000).get());
    }
}
