package app.logging

import android.content.Context
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.filter.ThresholdFilter
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.FileAppender
import com.tellevel.mobile.logging.slf4j.LogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import org.slf4j.Logger

/**
 * Creating an instance also publishes its sanitizer to LogSanitizerHolder, which the sanitizing
 * converters read.
 */
class LogFileManager constructor(
    context: Context,
    debugEnabled: Boolean
) {

    /**
     * Sanitizer applied to log messages.
     */
    val messageSanitizer: MessageSanitizer = sanitizerLazy.value

    /**
     * Root directory where all log files are kept. Placed in external cache directory.
     */
    val logDir = File(context.applicationContext.externalCacheDir, "logs")

    /**
     * Default level.
     */
    val infoLevel = (if (debugEnabled) LogLevel.OFF else LogLevel.INFO).toLogbackLevel()

    /**
     * Debug level.
     */
    val debugLevel = (if (debugEnabled) LogLevel.TRACE else LogLevel.DEBUG).toLogbackLevel()

    /**
     * Warn level.
     */
    val warnLevel = (if (debugEnabled) LogLevel.TRACE else LogLevel.WARN).toLogbackLevel()

    /**
     * Lowest of the info, debug and warn levels.
     */
    val minLevel = Level.toLevel(minOf(warnLevel.levelInt, debugLevel.levelInt, infoLevel.levelInt))

    /**
     * The mkdirs result is ignored. externalCacheDir can be null, and then logDir is the relative
     * path "logs".
     */
    init {
        // ensure dir exists
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        // Must run before the first sanitized event is converted. Otherwise the converters'
        // lateinit read throws.
        LogSanitizerHolder.messageSanitizer = messageSanitizer
    }

    var appender: Logger? = null

    /**
     * File appender whose file counts as the current log file.
     */
    var logFile: FileAppender<ILoggingEvent>? = null

    /**
     * Adds a started threshold filter with the given level to the appender.
     */
    fun addThresholdFilter(appender: Appender<ILoggingEvent>, level: Level, context: LoggerContext) {
        val filter = ThresholdFilter()
        filter.setLevel(level.levelStr)
        // The context is set before start so the filter is fully configured before the appender
        // receives it.
        filter.setContext(context)
        filter.start()
        appender.addFilter(filter)
    }

    /**
     * Finds files that store logs if available.
     * @param onlyClosed passed to the file filter together with the current file name
     */
    fun listLogFiles(onlyClosed: Boolean): List<File> {
        // current file: the appender's file or today's log file
        val currentFile = logFile?.let { File(it.file) } ?: File(
            File(
                logDir,
                String.format(
                    Locale.US,
                    "log.%s%s",
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                    ".txt"
                )
            ).absolutePath
        )
         // find other files placed in that dir
        val files = logDir.listFiles(LogFileFilter(currentFile.name, onlyClosed))
            // and sort them by their modification date
            ?.also { it.sortWith(FILE_ORDER) } ?: arrayOf()
        // An unreadable or missing directory gives an empty list. Otherwise files come oldest
        // first by modification time.
        return files.toList()
    }

    /**
     * The sanitizer lives in the companion, so every instance shares one DefaultMessageSanitizer.
     */
    private companion object {

        /**
         * Sanitizer instance.
         */
        val sanitizerLazy = lazy { DefaultMessageSanitizer() }

        /**
         * Instances of comparator which sorts log files.
         */
        val FILE_ORDER = ModifiedTimeComparator()
    }

    /**
     * Comparator that compares file modification times.
     */
     class ModifiedTimeComparator : Comparator<File> {
        /**
         * Long.compareTo gives ascending order without the overflow risk of subtracting
         * timestamps.
         */
        override fun compare(file1: File, file2: File): Int {
            return file1.lastModified().compareTo(file2.lastModified())
        }
    }

}
