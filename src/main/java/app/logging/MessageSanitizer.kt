/*
 * Contract for returning a log message with its sensitive parts masked.
 */
package app.logging

interface MessageSanitizer {
    fun sanitize(message: String): String
}
