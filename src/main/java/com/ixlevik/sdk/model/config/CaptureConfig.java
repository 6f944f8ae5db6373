package com.ixlevik.sdk.model.config;

/**
 * Mobile config of the capture app.
 */
public class CaptureConfig extends MobileConfig {
}
