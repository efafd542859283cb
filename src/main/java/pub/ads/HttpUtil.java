/*
 * Fetches a URL's body as UTF-8 text with a ten-second connect and read limit, turning every
 * failure into null.
 */
package pub.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the config fetches. Call it off the main thread.
 */
class HttpUtil {
    /** The body of a 200 answer, or null for any other answer or when the server cannot be reached. */
    static String getText(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are in milliseconds, so 10000 is ten seconds; a server that stalls past
            // either limit throws, and the catch below turns that into null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read reports the end of the stream with -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
