/*
 * Handles the Retrofit result of fetching the supported device models. On a non-empty list, it
 * rebuilds the application's three lookup maps: by model guid, by alias, and by lower-cased serial
 * prefix. It then creates the authenticated service and restarts MainActivity as the root of a
 * fresh task. A transport failure, a null body (Retrofit gives one for HTTP error responses) or an
 * empty list all go through onFailure instead. That path restarts MainActivity with an error
 * message extra and leaves the old maps and service untouched.
 */
package com.ixlevik.axon.devicemanager;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.tellevel.mobile.auth.login.LoginType;
import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.ixlevik.axon.devicemanager.model.DeviceModel;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceModelsCallback implements Callback<DataListWrapper<DeviceModel>> {

    public final DeviceManagerApplication application;


    public DeviceModelsCallback(DeviceManagerApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(Call<DataListWrapper<DeviceModel>> call, Throwable t) {
        // onResponse calls this with a null throwable, so this method must not rely on t.
        application.logger.error("Fetch supported model list fail");

        Application application = this.application;
        int flagNone = MainActivity.FLAG_NONE;
        Intent intent = new Intent(application, MainActivity.class);
        // NEW_TASK is required when starting an activity from an Application context. CLEAR_TASK
        // drops any existing activities so MainActivity becomes the only one in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("error_message", "error listing supported models");
        application.startActivity(intent);
    }

    @Override
    public void onResponse(Call<DataListWrapper<DeviceModel>> call, Response<DataListWrapper<DeviceModel>> response) {
        DataListWrapper<DeviceModel> body = response.body();
        List<DeviceModel> models = body == null ? null : body.data;
        // A missing or empty list is reported as a failed fetch: MainActivity shows the error and
        // the maps keep their old contents.
        if (models == null || models.isEmpty()) {
            application.logger.error("supported model list empty");
            onFailure(call, null);
            return;
        }
        // The maps are cleared only after the list has passed the check above. A rejected response
        // therefore never empties them.
        application.deviceModelsByGuid.clear();
        application.deviceModelsByName.clear();
        application.deviceModelsById.clear();

        for (DeviceModel model : models) {
            // An entry with no model name is skipped entirely, so none of its aliases or serial
            // prefixes are registered either.
            if (TextUtils.isEmpty(model.model)) {
                application.logger.warn("Empty model name for display name: {}", model.displayName);
                continue;
            }
            application.deviceModelsByGuid.put(model.model, model);
            for (String alias : model.alias) {
                if (TextUtils.isEmpty(alias)) {
                    application.logger.warn("Empty model alias for model: {}", model.model);
                    continue;
                }
                // If two models share an alias, the one later in the list replaces the earlier in
                // deviceModelsByName.
                application.deviceModelsByName.put(alias, model);
            }

            if (model.serialPrefix != null) {
                for (String prefix : model.serialPrefix) {
                    if (TextUtils.isEmpty(prefix)) {
                        application.logger.warn("Empty serial prefix for model: {}", model.model);
                        continue;
                    }

                    // Prefixes are stored lower-cased, so "AB" is stored as "ab". Any lookup
                    // against these keys has to lower-case the serial as well.
                    application.deviceModelsById.put(prefix.toLowerCase(), model);
                }
            }
        }

        // The authenticated service is created only after a successful rebuild, and with the
        // device-assignment OAuth login type.
        application.settings.service = application.serviceFactory.createService(
             AuthenticatedService.class,
             LoginType.OAuth_DeviceAssignment
        );

        Application application = this.application;
        int flagNone = MainActivity.FLAG_NONE;
        Intent intent = new Intent(application, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the failure path, this launch carries no error_message extra.
        application.startActivity(intent);
    }
}
