/*
 * Empty class; its empty companion object can carry extension members.
 */
package app.support

class AppDefaults {
    companion object
}
