package com.ixlevik.sdk;

/**
 * The apps that sign in with this SDK. AppModule maps the ordinal to the auth client id, so the
 * order is fixed: 3, 4, 5, 12, 15, then 0 for the rest.
 */
public enum AxonApp {
    AXON_VIEW,
    AXON_CAPTURE,
    AXON_DEVICE_MANAGER,
    AXON_AIR,
    AXON_AWARE,
    AXON_SAMPLE_APP,
    UNKNOWN
}
