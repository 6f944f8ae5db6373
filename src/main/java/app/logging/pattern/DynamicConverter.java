package app.logging.pattern;

import java.util.List;

public abstract class DynamicConverter<E> extends FormattingConverter<E> implements n2.j_2, n2.c_2 {

    public n2.d_2 delegate;

    public boolean started;

    public List<String> names;

    public DynamicConverter() {
        // Error reporting and context are forwarded to this delegate.
        delegate = new n2.d_2(this);
        started = false;
    }

    @Override
    public void addError(String msg, Throwable ex) {
        delegate.addError(msg, ex);
    }

    /**
     * Only the first name counts; null when names is missing or empty.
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
    public void setContext(t1.d_2 context) {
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
