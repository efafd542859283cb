/*
 * Lets a config struct be read from and written to either a Protocol or a JSONObject. Every method
 * may throw ProtocolException.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * A struct that reads and writes itself through a {@link Protocol} and through JSON whose keys
 * are its fields' names.
 */
public interface AdStruct {
    void read(Protocol protocol) throws ProtocolException;

    void write(Protocol protocol) throws ProtocolException;

    void fromJson(JSONObject json) throws ProtocolException;

    void toJson(JSONObject json) throws ProtocolException;
}
