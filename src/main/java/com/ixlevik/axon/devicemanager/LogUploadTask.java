/*
 * Runnable whose behaviour is chosen by its constructor through kind. Kind 0 checks the
 * application's sign-on state and submits a LogUploadCallable to the application executor. Kind 1
 * refreshes a category list activity. The upload path stops with a log message and no upload if
 * the agency or a valid cookie-session token is missing, if the agency id, token or subscriber
 * guid is empty, or if there are no log files.
 */
package com.ixlevik.axon.devicemanager;

import android.text.TextUtils;

import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.auth.model.Agency;
import com.tellevel.mobile.auth.model.Subscriber;
import com.ixlevik.sdk.activity.CategoryListActivity;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;
import com.ixlevik.sdk.network.services.LogUploadApi;

import app.logging.LogFileManager;

import base.BaseListActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class LogUploadTask implements Runnable {

    // 0 uploads the application's logs, 1 refreshes a category list
    public final int kind;
    /**
     * Holds the application for kind 0 or the category list activity for kind 1. run casts it to
     * match kind.
     */
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            DeviceManagerApplication deviceManagerApplication = (DeviceManagerApplication) this.target;
            // The log framework is refreshed before any of its fields or its file manager are read
            // below.
            deviceManagerApplication.logFramework.refresh();
            LogFramework logFramework = deviceManagerApplication.logFramework;
            ExecutorService executorService = deviceManagerApplication.executor;
            SignOnHelper signOnHelper = deviceManagerApplication.loginManager;
            LogUploadApi logUploadApi = deviceManagerApplication.logUploader;
            String guid = null;
            // Both an agency and a token that is valid for the cookie-session flow are needed
            // before any credential is read.
            if (!(signOnHelper.getAgency() != null && signOnHelper.hasValidToken(SignOnHelper.LoginFlow.CookieSession))) {
                logFramework.logger.info("cannot upload log without agency and valid auth token");
                return;
            }
            Agency agency = signOnHelper.getAgency();
            String id = agency == null ? null : agency.getId();
            String token = signOnHelper.getToken(SignOnHelper.LoginFlow.CookieSession);
            Subscriber subscriber = signOnHelper.getSubscriber();
            if (subscriber != null) {
                guid = subscriber.guid;
            }
            LogUploadRequestParams.DeviceModel deviceModel = LogUploadRequestParams.DeviceModel.AXON_DEVICE_MANAGER_ANDROID;
            // TextUtils.isEmpty treats null and "" alike, so a missing subscriber, which leaves
            // guid null, also stops the upload here.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token) || TextUtils.isEmpty(guid)) {
                logFramework.logger.warn("no agency or auth or user ...");
                return;
            }
            List<File> listLogFiles = ((LogFileManager) logFramework.fileManager).listLogFiles(false);
            if (listLogFiles.isEmpty()) {
                logFramework.logger.info("no files to upload");
                return;
            } else {
                // run returns right after submitting. The Future is not kept, so the upload report
                // and any exception the callable throws are not seen here.
                executorService.submit(new LogUploadCallable(id, guid, deviceModel, token, listLogFiles, logUploadApi, logFramework));
                return;
            }
        }
        // Reached for any kind other than 0.
        BaseListActivity baseListActivity = (CategoryListActivity) this.target;
        int defaultIndex = CategoryListActivity.DEFAULT_INDEX;
        baseListActivity.refreshList(true);
    }

    public LogUploadTask(DeviceManagerApplication deviceManagerApplication) {
        this.kind = 0;
        this.target = deviceManagerApplication;
    }

    public LogUploadTask(CategoryListActivity categoryListActivity) {
        this.kind = 1;
        this.target = categoryListActivity;
    }

}
