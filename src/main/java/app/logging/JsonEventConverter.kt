package app.logging

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class JsonEventConverter(private val pattern: String?, private val messageSanitizer: MessageSanitizer) : t1.i_2<q1.c_2>() {

    /**
     * Per-thread date format for the event time, in UTC.
     */
    private val dateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        // SimpleDateFormat is not thread-safe, so each thread builds its own formatter from
        // pattern.
        override fun initialValue(): SimpleDateFormat {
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
    override fun u(event: q1.c_2?): String {
        return try {
           // Each JSON event ends with a newline, one event per line. A null event yields "error"
           // without one.
           return if (event != null) {
                JSONObject()
                   .put("time", dateFormat.get()!!.format(event.c()))
                    .put("level", event.b().b)
                    .put("thread", event.k())
                    .put("tag", event.d())
                    .put("msg", messageSanitizer.sanitize(event.f()))
                    .put("error", stackTraceToString(event)).toString() + '\n'
            } else "error"
        } catch (e: JSONException) {
            // A JSON failure is reported through addError and the event is written as "error".
            addError(e.message)
            "error"
        }
    }

    /**
     * Converts exception to sanitized string, replacing each newline followed by a tab
     * with "|--".
     */
    fun stackTraceToString(event: q1.c_2): String {
        // Events without a throwable get an empty "error" field.
        val throwableProxy: q1.j_2 = event.j() as? q1.j_2 ?: return ""
        val t: Throwable = throwableProxy.a ?: return ""
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        t.printStackTrace(pw)
        // The whole trace is sanitized first. Then each newline-tab before a frame becomes "|--",
        // keeping the trace on one line.
        return Regex("\\n\\t").replace(messageSanitizer.sanitize("$sw"), "|--")
    }
}
