package app.errors;

import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * Validates events.
 *
 * @param <E> The type of the validated events
 */
public interface Validator<E> extends ContextAware, LifeCycle {

    /**
     * Validates the given event.
     * @param event the event to validate
     * @return boolean
     * @throws NullPointerException if the event cannot be handled
     * @throws ValidationException when the given event cannot be validated
     */
    boolean validate(E event) throws NullPointerException, ValidationException;

}
