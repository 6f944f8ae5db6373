package app.logging

import ch.qos.logback.classic.pattern.ClassicConverter
import ch.qos.logback.classic.spi.ILoggingEvent

/**
 * Converter of a logging event to its sanitized formatted message.
 */
class SanitizingConverter : ClassicConverter() {
    override fun convert(event: ILoggingEvent): String = sanitizerLazy.value.let {
        it.sanitize(event.formattedMessage)
    }

    /**
     * Lazily initializes the sanitizer implementation used by this converter.
     */
    private val sanitizerLazy = lazy {
        // Read on first conversion. The holder must be set by then, or the lateinit access throws.
        LogSanitizerHolder.messageSanitizer
    }
}
