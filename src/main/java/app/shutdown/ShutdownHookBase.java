package app.shutdown;

import ch.qos.logback.core.spi.ContextAwareBase;

/**
 * Adds Runnable to ContextAwareBase so that subclasses supply the hook body through run().
 */
public abstract class ShutdownHookBase extends ContextAwareBase implements Runnable {
}
