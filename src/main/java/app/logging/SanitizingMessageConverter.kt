package app.logging

/**
 * Converter of a logging event's exception to string with sanitizing.
 * Adds a space at the beginning of a non-empty result.
 */
class SanitizingMessageConverter : n1.b0_2() {
    override fun a(event: q1.c_2): String = sanitizerLazy.value.let {
        val content = it.sanitize(super.a(event))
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
