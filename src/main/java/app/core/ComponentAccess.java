package app.core;

/**
 * Marker parameter of the hand-written component constructors; always passed null.
 */
public final class ComponentAccess {
    private ComponentAccess() {
    }
}
