package app.retry;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File-backed resilient stream; every reopen targets the same file.
 */
public class ResilientFileOutput extends ResilientStreamBase {

    public File file;
    public FileOutputStream stream;

    /**
     * Constructs a new instance.
     *
     * @param f the file to open for writing
     * @param append if {@code true}, this stream will add data to the end
     *               of the file rather than the beginning;
     *               if {@code false} any existing content is overwritten
     * @param bufsize the buffer size
     * @throws FileNotFoundException if the file cannot be opened for writing
     */
    public ResilientFileOutput(final File f,
                                   final boolean append,
                                   final long bufsize)
            throws FileNotFoundException {
        super();
        file = f;
        stream = new FileOutputStream(f, append);
        outputStream = new BufferedOutputStream(stream, (int) bufsize);
        // Reached only once the file has opened, because a FileNotFoundException leaves the
        // constructor before this line.
        presumedOpen = true;
    }

    @Override
    public String describe() {
        final StringBuilder sb = new StringBuilder();
        sb.append("file [");
        sb.append(file);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public OutputStream reopen() throws IOException {
        // A reopen always appends, whatever the original append flag, so data written earlier is
        // kept. It uses the default buffer size, not bufsize.
        stream = new FileOutputStream(this.file, true);
        return new BufferedOutputStream(stream);
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("c.q.l.c.recovery.");
        sb.append("ResilientFileOutputStream@");
        // Identity hash, so two instances on the same file still print differently.
        sb.append(System.identityHashCode(this));
        return sb.toString();
    }
}
