/*
 * Adds a started flag, a list of names and logback context and status reporting to the formatting
 * converter. Every ContextAware call is forwarded to a ContextAwareBase built with this converter
 * as its declared origin, so status messages are attributed to it. start and stop only flip the
 * flag.
 */
package app.logging.pattern;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;
import ch.qos.logback.core.status.Status;

import java.util.List;

public abstract class DynamicConverter<E> extends FormattingConverter<E> implements LifeCycle, ContextAware {

    public ContextAwareBase delegate;

    public boolean started;

    public List<String> names;

    public DynamicConverter() {
        // Created in the constructor, so the forwarding methods never meet a null delegate.
        delegate = new ContextAwareBase(this);
        started = false;
    }

    @Override
    public void addError(String msg, Throwable ex) {
        delegate.addError(msg, ex);
    }

    @Override
    public void addError(String msg) {
        delegate.addError(msg);
    }

    @Override
    public void addInfo(String msg) {
        delegate.addInfo(msg);
    }

    @Override
    public void addInfo(String msg, Throwable ex) {
        delegate.addInfo(msg, ex);
    }

    @Override
    public void addWarn(String msg) {
        delegate.addWarn(msg);
    }

    @Override
    public void addWarn(String msg, Throwable ex) {
        delegate.addWarn(msg, ex);
    }

    @Override
    public void addStatus(Status status) {
        delegate.addStatus(status);
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    /**
     * Returns the first name, or null when the list is null or empty; e.g. ["d", "date"] gives
     * "d".
     */
    public String getName() {
        if (names == null || names.size() == 0)
            return null;
        else
            return names.get(0);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void setContext(Context context) {
        delegate.setContext(context);
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }
}
