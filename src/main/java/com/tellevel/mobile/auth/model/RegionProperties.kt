/*
 * Holds a single per-region flag saying whether UI tracking is enabled.
 */
package com.tellevel.mobile.auth.model

data class RegionProperties(
    val uiTrackingEnabled: Boolean
)
