/*
 * Wraps OkHttp's HttpLoggingInterceptor so that each logged line goes to the "OkHttp" SLF4J logger
 * at debug level, cut short when long; intercept just hands the chain to the wrapped interceptor.
 */
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each HTTP exchange to the "OkHttp" logger, cutting every line to maxBytes characters.
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level {
        BASIC,
        BODY
    }

    public final HttpLoggingInterceptor delegate;

    public LoggingInterceptor(Level level, final int maxBytes) {
        final Logger log = LoggerFactory.getLogger("OkHttp");
        // A line longer than maxBytes keeps its first maxBytes characters plus "...": with
        // maxBytes 5, "abcdefgh" is logged as "abcde...".
        delegate = new HttpLoggingInterceptor(message ->
                log.debug(message.length() > maxBytes ? message.substring(0, maxBytes) + "..." : message));
        // Only BODY maps to OkHttp's BODY level; BASIC, or a null level, gives BASIC.
        delegate.setLevel(level == Level.BODY ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
