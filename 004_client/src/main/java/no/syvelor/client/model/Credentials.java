/*
 * Carries a username and a password as two strings. ISO and CODEC convert them to and from a JSON
 * object with the keys username and password.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * This is public, so other code can split Credentials into a string pair, or build one from a
     * pair, without going through JSON.
     */
    public static final Iso<Credentials, Tuple2<String, String>> ISO = new Iso<Credentials, Tuple2<String, String>>() {
        @Override
        public Credentials reverseGet(Tuple2<String, String> t) {
            return new Credentials(t._1, t._2);
        }

        @Override
        public Tuple2<String, String> get(Credentials t) {
            return Tuple.of(t.username, t.password);
        }
    };

    public static JsonCodec<Credentials> CODEC = Codecs.codec(ISO
            , NamedJsonCodec.of("username", Codecs.CString)
            , NamedJsonCodec.of("password", Codecs.CString));

}
