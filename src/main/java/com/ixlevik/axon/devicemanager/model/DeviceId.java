/*
 * Wraps a single device id string in an immutable object.
 */
package com.ixlevik.axon.devicemanager.model;

public class DeviceId {
    public final String id;

    public DeviceId(String id) {
        this.id = id;
    }
}
