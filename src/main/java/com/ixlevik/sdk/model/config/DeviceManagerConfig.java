package com.ixlevik.sdk.model.config;

/**
 * Mobile config of the device manager app.
 */
public class DeviceManagerConfig extends MobileConfig {
}
