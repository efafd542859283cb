/*
 * Skips a value the reader doesn't want, such as an unknown field, by handing Protocol's inner
 * Thrift protocol to TProtocolUtil.skip and wrapping any TException as ProtocolException.
 */
package pub.ads;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Helpers over a {@link Protocol}.
 */
public class ProtocolUtil {
    /** Reads past one value of the given type flag, nested values included. */
    public static void skip(Protocol protocol, byte type) throws ProtocolException {
        try {
            TProtocolUtil.skip(protocol.protocol, type);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}
