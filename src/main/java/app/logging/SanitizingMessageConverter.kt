package app.logging

import ch.qos.logback.classic.pattern.ThrowableProxyConverter
import ch.qos.logback.classic.spi.ILoggingEvent

/**
 * Converter of a logging event's exception to string with sanitizing.
 * Adds a space at the beginning of a non-empty result.
 */
class SanitizingMessageConverter : ThrowableProxyConverter() {
    override fun convert(event: ILoggingEvent): String = sanitizerLazy.value.let {
        val content = it.sanitize(super.convert(event))
        // The space is added only to non-empty output, so an empty result adds nothing to the
        // line.
        if (content.isNotEmpty()) " $content" else content
    }

    /**
     * Lazily initializes the sanitizer implementation used by this converter.
     */
    private val sanitizerLazy = lazy {
        LogSanitizerHolder.messageSanitizer
    }
}
