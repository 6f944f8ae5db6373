/*
 * Immutable pairing of a signed-in subscriber with that subscriber's region properties.
 */
package com.tellevel.mobile.auth.model

data class LoginSession(
    val subscriber: Subscriber,
    val regionProperties: RegionProperties
)
