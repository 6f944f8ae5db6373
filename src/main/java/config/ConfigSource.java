package config;

import java.util.Map;

/**
 * Interfaz para proveedores de configuración.
 */
public interface ConfigSource {
    /**
     * Implementations return their settings as pairs of string keys and string values.
     */
    Map<String, String> getProperties();
}
