/*
 * Answers a Flutter method call with a user search result: each user is converted with
 * toFlutterMap and sent, in the same order, as one list of string maps.
 */
package com.ixlevik.axon.devicemanager;

import com.ixlevik.axon.devicemanager.model.User;

import devicemanager.network.DeviceManagerClient;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserListCallback implements DeviceManagerClient.ResultCallback {
    public final MethodChannel.Result result;

    public UserListCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onResult(Object input) {
        // The input is cast to a list of users; an empty list is answered with an empty list.
        final List<User> users = (List<User>)input;
        List<Map<String, String>> userList = new ArrayList<>();
        for (User u : users) {
            userList.add(u.toFlutterMap());
        }
        result.success(userList);
    }
}
