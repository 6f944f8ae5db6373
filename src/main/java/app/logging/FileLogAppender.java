package app.logging;

import app.logging.pattern.j_2;

import q1.c_2;

public class FileLogAppender extends j_2<c_2> {

    /**
     * The writer is created disabled and started before it is stored in b and a is set.
     */
    @Override
    public void start() {
        LogFileWriter writer = new LogFileWriter();

        writer.context = context;
        writer.config = c;
        writer.enabled = false;

        writer.start();

        b = writer;
        a = true;
    }
}
