/*
 * Describes an external service endpoint with a typed id, a name, a URL, optional user and pass
 * credentials, and an enabled flag, along with a JSON codec. The nested Id class wraps the integer
 * key and has its own codec, which PushAction also uses to point at a service. The Service codec
 * hands its "id" member to that codec and maps all six members through a private tuple
 * isomorphism.
 */
package no.syvelor.client.model;

import io.vavr.Tuple;
import io.vavr.Tuple6;
import io.vavr.control.Option;

import net.hamnaberg.json.codec.Codecs;
import net.hamnaberg.json.codec.Iso;
import net.hamnaberg.json.codec.JsonCodec;
import net.hamnaberg.json.codec.NamedJsonCodec;

public class Service {
    /**
     * Assigns every argument as given with no validation. user and pass are Options, so a service
     * can be built without credentials by passing empty Options.
     */
    public Service(Id id, String name, String url, Option<String> user, Option<String> pass, boolean enabled) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.user = user;
        this.pass = pass;
        this.enabled = enabled;
    }

    public final Id id;
    public final String name;
    public final String url;
    public final Option<String> user;
    public final Option<String> pass;
    public final boolean enabled;

    /**
     * Wraps the integer key so that a service id has a type of its own. equals accepts either
     * another Id or a boxed Integer holding the same value, so new Id(4).equals(4) is true, as is
     * new Id(4).equals(new Id(4)).
     */
    public static class Id {
        public final int value;

        public int getValue() {
            return value;
        }

        public Id(int value) {
            this.value = value;
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the value's hash, so Ids with equal values hash alike.
            // Integer.hashCode(4) is 4, which gives 124.
            return 31 * Integer.hashCode(value);
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Integer && ((Integer) obj) == value) || ((obj instanceof Id) && ((Id) obj).value == value);
        }

        /**
         * Reads a JSON integer and wraps it with Id::new, and writes by unwrapping through
         * getValue. On the wire an Id is therefore just a number such as 4.
         */
        public static JsonCodec<Id> CODEC = Codecs.CInt.xmap(Id::new, Id::getValue);


        @Override
        public String toString() {
            return String.format("Service.Id(%s)", value);
        }
    }

    /**
     * The six slots follow constructor order. The enabled flag is boxed as Boolean in the tuple
     * and unboxed in reverseGet, so a null there throws NullPointerException.
     */
    private final static Iso<Service, Tuple6<Id, String, String, Option<String>, Option<String>, Boolean>> ISO =
            new Iso<Service, Tuple6<Id, String, String, Option<String>, Option<String>, Boolean>>() {
                @Override
                public Service reverseGet(Tuple6<Id, String, String, Option<String>, Option<String>, Boolean> t) {
                    return new Service(
                            t._1,
                            t._2,
                            t._3,
                            t._4,
                            t._5,
                            t._6
                    );
                }

                @Override
                public Tuple6<Id, String, String, Option<String>, Option<String>, Boolean> get(Service s) {
                    return Tuple.of(
                            s.id,
                            s.name,
                            s.url,
                            s.user,
                            s.pass,
                            s.enabled
                    );

                }
            };
    /**
     * "user" and "pass" are decoded through OptionCodec into Option<String>, while "enabled" must
     * be a JSON boolean. The key order must match the tuple slots, id first and enabled last.
     */
    public final static JsonCodec<Service> CODEC =
            Codecs.codec(
                    ISO,
                    NamedJsonCodec.of("id", Id.CODEC),
                    NamedJsonCodec.of("name", Codecs.CString),
                    NamedJsonCodec.of("url", Codecs.CString),
                    NamedJsonCodec.of("user", Codecs.OptionCodec(Codecs.CString)),
                    NamedJsonCodec.of("pass", Codecs.OptionCodec(Codecs.CString)),
                    NamedJsonCodec.of("enabled", Codecs.CBoolean)
            );

}
