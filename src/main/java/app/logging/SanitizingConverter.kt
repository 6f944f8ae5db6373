package app.logging

/**
 * Converter of a logging event to its sanitized formatted message.
 */
class SanitizingConverter : n1.e_2() {
    override fun a(event: q1.c_2): String = sanitizerLazy.value.let {
        it.sanitize(event.f())
    }

    /**
     * Lazily initializes the sanitizer implementation used by this converter.
     */
    private val sanitizerLazy = lazy {
        // Read on first conversion. The holder must be set by then, or the lateinit access throws.
        LogSanitizerHolder.messageSanitizer
    }
}
