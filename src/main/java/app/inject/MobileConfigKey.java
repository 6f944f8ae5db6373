package app.inject;

import com.ixlevik.sdk.model.config.MobileConfig;

import dagger.MapKey;

/**
 * Keys a config manager binding by the config class it serves, as ConfigManagerRegistry looks it up.
 */
@MapKey
public @interface MobileConfigKey {
    Class<? extends MobileConfig> value();
}
