package com.ixlevik.sdk.config

import com.ixlevik.sdk.model.config.MobileConfig
import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds the config manager providers, keyed by config class.
 */
internal class ConfigManagerRegistry @Inject constructor(
    val creators: Map<Class<out MobileConfig>, @JvmSuppressWildcards Provider<MobileConfigManager<out MobileConfig>>>
) {
    /**
     * The manager registered for configClass, or null when there is none.
     */
    fun getMobileConfigManager(configClass: Class<out MobileConfig>): MobileConfigManager<out MobileConfig>? =
        creators[configClass]?.get()
}
