package app.logging

/**
 * Container holding a singleton instance of the application's [MessageSanitizer] implementation.
 */
object LogSanitizerHolder {
    /**
     * The app's [MessageSanitizer] implementation instance.
     */
    lateinit var messageSanitizer: MessageSanitizer
}
