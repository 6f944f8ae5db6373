package app.logging;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;

public final class LogFileFilter implements FilenameFilter {

    public final String fileNamePrefix;
    /**
     * When true, uploaded log files are accepted as well. When false, they are filtered out.
     */
    public final boolean uploadedSkipped;

    public LogFileFilter(String fileNamePrefix, boolean uploadedSkipped) {
        this.fileNamePrefix = fileNamePrefix;
        this.uploadedSkipped = uploadedSkipped;
    }

    @Override
    public final boolean accept(File dir, String fileName) {
        // A name equal to the prefix itself is never accepted, even if it matches the log file
        // pattern.
        if (Objects.equals(fileNamePrefix, fileName)) {
            return false;
        }

        boolean isLogFile = fileName.startsWith("log.") && fileName.endsWith(".txt");
        boolean isUploaded = fileName.endsWith(".uploaded.txt");

        if (uploadedSkipped) {
            /* Return any log file, whether the file has been uploaded or not */

            return isLogFile;
        }

        /* Return only the logfiles that have not been uploaded yet */

        return isLogFile && !isUploaded;
    }
}
