/*
 * Abstract appender built on AppenderBase whose start records a missing-discriminator error
 * through addError and never returns normally.
 */
package app.logging2;

import app.constants.ContextConstants;

import app.appender.AppenderBase;

public abstract class DiscriminatorAppender<E> extends AppenderBase<E> {

    @Override
    public void append(E eventObject) {
        if (started) {
            throw null;
        }
    }

    public DiscriminatorAppender() {
        // reads the default setting; the value is not kept
        Object defaultSetting = ContextConstants.DEFAULT_SETTING;
    }

    @Override
    public void start() {
        addError("Missing discriminator. Aborting");
        throw null;
    }

    @Override
    public void stop() {
        throw null;
    }
}
