/*
 * Performs one sidearm log upload with the API held by the bulk presenter. It reports TRUE when
 * uploadLog returns or FALSE when it throws ResponseError; other exceptions are not caught.
 */
package app.bulkupdate;

import com.ixlevik.sdk.api.error.ResponseError;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;

import java.util.function.Supplier;

/**
 * Uploads a pulled sidearm log and reports whether the upload succeeded
 */
public final class SidearmLogUploadSupplier implements Supplier {
    public final SidearmLogPullCallback presenter;
    public final LogUploadRequestParams params;

    @Override
    public final Object get() {
        Boolean result;
        try {
            // params is built once per pulled log in SidearmLogPullCallback.onComplete, so each
            // supplier uploads one log.
            presenter.presenter.logUploadApi.uploadLog(params);
            result = Boolean.TRUE;
        } catch (ResponseError e) {
            result = Boolean.FALSE;
        }
        return result;
    }

    public SidearmLogUploadSupplier(SidearmLogPullCallback sidearmLogPullCallback, LogUploadRequestParams logUploadRequestParams) {
        this.presenter = sidearmLogPullCallback;
        this.params = logUploadRequestParams;
    }
}
