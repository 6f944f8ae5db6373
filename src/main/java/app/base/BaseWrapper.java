package app.base;

import ch.qos.logback.core.spi.ContextAwareBase;

/**
 * Adds no members to ContextAwareBase, so all behaviour comes from the superclass.
 */
public class BaseWrapper extends ContextAwareBase {
}
