package com.ixlevik.axon.devicemanager;

import android.content.Context;

import app.logging.LogFileManager;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's log files: their manager, their folder and the logger that reports on them.
 */
public class LogFramework {

    public final Context context;
    public final LogFileManager fileManager;
    public final File logDirectory;
    public final Logger logger = LoggerFactory.getLogger("DefaultLogFramework");

    public LogFramework(Context context, LogFileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
        this.logDirectory = fileManager.getLogDir();
    }

    /**
     * Makes the log folder again when it has gone, for example after the cache was cleared.
     */
    public void refresh() {
        if (!logDirectory.exists()) {
            logDirectory.mkdirs();
        }
    }
}
