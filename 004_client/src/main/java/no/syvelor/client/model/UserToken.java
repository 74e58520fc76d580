/*
 * Binds a user id to a token string. A public tuple isomorphism lets the JSON codec read and write
 * the keys "user_id" and "token".
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple2;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class UserToken {

    public final int userId;
    public final String token;

    public UserToken(int userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /**
     * The slots are userId and token, in the same order as the keys in CODEC. userId is unboxed
     * into an int, so a null Integer there throws NullPointerException.
     */
    public final static Iso<UserToken, Tuple2<Integer, String>> ISO =
            new Iso<UserToken, Tuple2<Integer, String>>() {
                @Override
                public UserToken reverseGet(Tuple2<Integer, String> t) {
                    return new UserToken(t._1, t._2);
                }

                @Override
                public Tuple2<Integer, String> get(UserToken t) {
                    return Tuple.of(t.userId, t.token);
                }
            };

    @Override
    public String toString() {
        return String.format("UserToken(%s,%s)", userId, token);
    }

    /**
     * For example, {"user_id":12,"token":"abc"} decodes to UserToken(12,abc), and encoding writes
     * the same two keys.
     */
    public static JsonCodec<UserToken> CODEC = Codecs.codec(ISO,
            NamedJsonCodec.of("user_id", Codecs.CInt),
            NamedJsonCodec.of("token", Codecs.CString));

}
