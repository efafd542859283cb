/*
 * Builds a new Logger per call, using the name as its tag.
 */
package pub.ads;

/**
 * Hands out a Logger for a name.
 */
public class LoggerFactory {
    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
