/*
 * Pairs a user id with a long content version number and maps them to the JSON keys user_id and
 * content_version.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class ContentVersion {
    public final int userId;
    /**
     * This is a long, so the codec uses CLong. A value above Integer.MAX_VALUE, such as
     * 3000000000, survives the round trip.
     */
    public final long contentVersion;

    public ContentVersion(int userId, long contentVersion) {
        this.userId = userId;
        this.contentVersion = contentVersion;
    }

    @Override
    public String toString() {
        return String.format("ContentVersion(%s,%s)", userId, contentVersion);
    }

    /**
     * This must stay above CODEC. Static fields initialize in textual order, and CODEC reads ISO
     * when it is built.
     */
    private static final Iso<ContentVersion, Tuple2<Integer, Long>> ISO = new Iso<ContentVersion, Tuple2<Integer, Long>>() {
        @Override
        public ContentVersion reverseGet(Tuple2<Integer, Long> t) {
            return new ContentVersion(t._1, t._2);
        }

        @Override
        public Tuple2<Integer, Long> get(ContentVersion c) {
            return Tuple.of(c.userId, c.contentVersion);
        }
    };
    public static final JsonCodec<ContentVersion> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("user_id", Codecs.CInt)
            , NamedJsonCodec.of("content_version", Codecs.CLong));
}
