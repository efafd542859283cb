/*
 * Carries the Thrift failure as its cause, giving callers one checked type.
 */
package pub.ads;

/**
 * A struct could not be read or written.
 */
public class ProtocolException extends Exception {
    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
