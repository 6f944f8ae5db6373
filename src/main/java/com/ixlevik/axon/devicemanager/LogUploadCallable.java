/*
 * Performs one log upload on whichever thread runs it. It builds cookie-authenticated request
 * parameters from the agency, user, model and token, and runs LogUploader synchronously over the
 * given files. It then marks each file the report lists as included and refreshes the log
 * framework so it sees the new names. The report is returned in every case, including when nothing
 * was included.
 */
package com.ixlevik.axon.devicemanager;

import com.ixlevik.sdk.network.model.LogUploadRequestParams;
import com.ixlevik.sdk.network.services.LogUploadApi;

import app.logging.LogFileManager;
import logupload.LogUploader;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public final class LogUploadCallable implements Callable {

    public final String agencyId;
    public final String userGuid;
    public final LogUploadRequestParams.DeviceModel model;
    public final String token;
    /**
     * Raw list of File objects. The first element is attached as the request's log, so the list
     * must not be empty. LogUploadTask checks this before submitting.
     */
    public final List files;
    public final LogUploadApi logUploadApi;
    public final LogFramework logFramework;

    public LogUploadCallable(String agencyId, String userGuid, LogUploadRequestParams.DeviceModel model, String token, List files, LogUploadApi logUploadApi, LogFramework logFramework) {
        this.agencyId = agencyId;
        this.userGuid = userGuid;
        this.model = model;
        this.token = token;
        this.files = files;
        this.logUploadApi = logUploadApi;
        this.logFramework = logFramework;
    }


    @Override
    public final Object call() throws Exception {
        LogUploadRequestParams requestParams = new LogUploadRequestParams.Builder(agencyId, userGuid, model, LogUploadRequestParams.LogAuthType.COOKIE, token).log((File) files.get(0)).build();
        // call() runs here directly, so this callable blocks until the uploader has finished and
        // produced its report.
        LogUploader.UploadReport uploadReport = new LogUploader(logUploadApi, requestParams, files, true, (File) logFramework.logDirectory).call();
        File[] includedFiles = uploadReport.filesIncludedInUpload;
        if (includedFiles != null) {
            // This is true exactly when the array is non-empty. With length 0, (1 ^ 1) gives 0 and
            // the loop is skipped. With length 3, (0 ^ 1) gives 1 and every included file is
            // processed.
            if (((includedFiles.length == 0 ? 1 : 0) ^ 1) != 0) {
                File[] uploadedFiles = uploadReport.filesIncludedInUpload;
                // Mark every uploaded file by renaming log.<date>.txt to log.<date>.uploaded.txt
                for (File file : uploadedFiles) {
                    LogFileManager logFileManager = (LogFileManager) logFramework.fileManager;
                    if (!file.exists()) {
                        logFileManager.getAppender().warn("log file can't be marked as uploaded, does not exist");
                    } else {
                        String name = file.getName();
                        // This check must come before the log./.txt test, because a marked name
                        // such as log.x.uploaded.txt also starts with "log." and ends with ".txt"
                        // and would otherwise be renamed again.
                        if (name.endsWith(".uploaded.txt")) {
                            logFileManager.getAppender().warn("file already marked as uploaded");
                        } else if (!name.startsWith("log.") || !name.endsWith(".txt")) {
                            logFileManager.getAppender().warn("log file does not match format log.[date]{} name: {}", ".txt", name);
                        } else {
                            // For example, log.x.txt becomes log.x.uploaded.txt in the same parent
                            // directory.
                            String uploadedName = name.replace(".txt", ".uploaded.txt");
                            // A failed rename is only logged. The file keeps its old name and the
                            // loop moves on to the next file.
                            if (!file.renameTo(new File(file.getParentFile(), uploadedName))) {
                                logFileManager.getAppender().error("could not rename log file from {} to {}", name, uploadedName);
                            }
                        }
                    }
                }
                // Runs once after the whole loop, and only when at least one file was included.
                logFramework.refresh();
            }
        }
        return uploadReport;
    }
}
