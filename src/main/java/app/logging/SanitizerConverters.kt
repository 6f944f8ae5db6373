package app.logging

/**
 * Pattern layout whose converter map adds the sanitizing s_msg and s_exception converters.
 */
class SanitizerConverters : h1.d_2() {

    /**
     * Default converters plus the sanitizing ones, built lazily.
     */
    private val defaultConverters = lazy {
        (h1.d_2.g.toMutableMap()).apply {
            // Registers the words for the sanitizing converters. toMutableMap copies, so the
            // shared default map stays unchanged.
            put("s_msg", SanitizingConverter::class.java.name)
            put("s_exception", SanitizingMessageConverter::class.java.name)
        }
    }

    override fun y(): Map<String, String> = defaultConverters.value
}
