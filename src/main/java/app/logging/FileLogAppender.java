package app.logging;

import ch.qos.logback.classic.encoder.PatternLayoutEncoder;

public class FileLogAppender extends PatternLayoutEncoder {

    /**
     * The layout is created without the pattern header and started before it is stored and the
     * encoder is marked started.
     */
    @Override
    public void start() {
        SanitizerConverters writer = new SanitizerConverters();

        writer.setContext(context);
        writer.setPattern(getPattern());
        writer.setOutputPatternAsHeader(false);

        writer.start();

        layout = writer;
        started = true;
    }
}
