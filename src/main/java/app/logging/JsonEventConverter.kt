/*
 * Turns each logback event into one line of JSON holding the UTC time, level, thread name, logger
 * name, sanitized message and sanitized stack trace. doLayout builds the object, and
 * stackTraceToString flattens any attached throwable. Both pass their text through the given
 * MessageSanitizer. The date format is kept per thread because SimpleDateFormat must not be shared
 * across threads.
 */
package app.logging

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.ThrowableProxy
import ch.qos.logback.core.LayoutBase
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class JsonEventConverter(private val pattern: String?, private val messageSanitizer: MessageSanitizer) : LayoutBase<ILoggingEvent>() {

    /**
     * Per-thread date format for the event time, in UTC.
     */
    private val dateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            // Locale.US keeps month names and digits the same whatever the device locale is.
            return SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = UTC
            }
        }
    }

    /**
     * TimeZone UTC.
     */
    private companion object {

        val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Generates JSON string from given event with its format
     * security features(clears up most suspicious sensitive info)
     */
    override fun doLayout(event: ILoggingEvent?): String {
        // A null event and a JSONException both yield the plain string "error"; the exception
        // message is also reported through addError.
        return try {
           return if (event != null) {
                // Each result ends in a newline, so the output holds one JSON object per line.
                JSONObject()
                   .put("time", dateFormat.get()!!.format(event.timeStamp))
                    .put("level", event.level.levelStr)
                    .put("thread", event.threadName)
                    .put("tag", event.loggerName)
                    .put("msg", messageSanitizer.sanitize(event.formattedMessage))
                    .put("error", stackTraceToString(event)).toString() + '\n'
            } else "error"
        } catch (e: JSONException) {
            addError(e.message)
            "error"
        }
    }

    /**
     * Converts exception to sanitized string, replacing each newline followed by a tab
     * with "|--".
     */
    fun stackTraceToString(event: ILoggingEvent): String {
        // Only a ThrowableProxy gives access to the Throwable; any other proxy type, or no
        // exception at all, gives an empty string.
        val throwableProxy: ThrowableProxy = event.throwableProxy as? ThrowableProxy ?: return ""
        val t: Throwable = throwableProxy.throwable ?: return ""
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        // Sanitizing runs before the newline-tab replacement, so "Boom\n\tat A.b" becomes
        // "Boom|--at A.b".
        return Regex("\\n\\t").replace(messageSanitizer.sanitize("$sw"), "|--")
    }
}
