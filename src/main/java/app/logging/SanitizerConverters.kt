package app.logging

import ch.qos.logback.classic.PatternLayout

/**
 * Pattern layout whose converter map adds the sanitizing s_msg and s_exception converters.
 */
class SanitizerConverters : PatternLayout() {

    /**
     * Default converters plus the sanitizing ones, built lazily.
     */
    private val defaultConverters = lazy {
        (PatternLayout.defaultConverterMap.toMutableMap()).apply {
            // Registers the words for the sanitizing converters. toMutableMap copies, so the
            // shared default map stays unchanged.
            put("s_msg", SanitizingConverter::class.java.name)
            put("s_exception", SanitizingMessageConverter::class.java.name)
        }
    }

    override fun getDefaultConverterMap(): Map<String, String> = defaultConverters.value
}
