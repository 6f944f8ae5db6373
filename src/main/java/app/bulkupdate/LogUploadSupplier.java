/*
 * Performs one log upload and turns the outcome into a Boolean: TRUE when uploadLog returns, FALSE
 * when it throws ResponseError.
 */
package app.bulkupdate;

import com.ixlevik.sdk.api.error.ResponseError;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;

import java.util.function.Supplier;

/**
 * Uploads a pulled log and reports whether the upload succeeded
 */
public final class LogUploadSupplier implements Supplier {
    public final BulkLogPullCallback callback;
    public final LogUploadRequestParams params;

    @Override
    public final Object get() {
        Boolean result;
        try {
            callback.presenter.logUploadApi.uploadLog(params);
            result = Boolean.TRUE;
        } catch (ResponseError e) {
            result = Boolean.FALSE;
        }
        return result;
    }

    public LogUploadSupplier(BulkLogPullCallback bulkLogPullCallback, LogUploadRequestParams params) {
        this.callback = bulkLogPullCallback;
        this.params = params;
    }
}
