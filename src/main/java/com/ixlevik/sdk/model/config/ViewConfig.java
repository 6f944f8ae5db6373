package com.ixlevik.sdk.model.config;

/**
 * Mobile config of the view app.
 */
public class ViewConfig extends MobileConfig {
}
