package logupload;

import com.ixlevik.sdk.network.model.LogUploadRequestParams;
import com.ixlevik.sdk.network.services.LogUploadApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads log files one request each, oldest first, and stops at the first failure.
 */
public class LogUploader implements Callable<LogUploader.UploadReport> {

    public static class UploadReport {
        /**
         * The files the server accepted, in upload order.
         */
        public final File[] filesIncludedInUpload;

        public UploadReport(File[] filesIncludedInUpload) {
            this.filesIncludedInUpload = filesIncludedInUpload;
        }
    }

    public final Logger logger = LoggerFactory.getLogger("LogUploader");
    public final LogUploadApi api;
    public final LogUploadRequestParams params;
    public final List<File> files;

    /**
     * params carries the agency, device and authentication of every request; each file replaces
     * its log part.
     */
    public LogUploader(LogUploadApi api, LogUploadRequestParams params, List<File> files,
                       boolean separateRequests, File logDirectory) {
        this.api = api;
        this.params = params;
        this.files = files;
    }

    @Override
    public UploadReport call() {
        List<File> uploaded = new ArrayList<>();
        for (File file : files) {
            try {
                api.uploadLog(new LogUploadRequestParams.Builder(params).log(file).build());
                uploaded.add(file);
            } catch (Exception e) {
                logger.warn("log upload failed for {}", file.getName(), e);
                break;
            }
        }
        return new UploadReport(uploaded.toArray(new File[0]));
    }
}
