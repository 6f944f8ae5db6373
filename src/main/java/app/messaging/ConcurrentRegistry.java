/*
 * Holds only a static initializer that builds a ConcurrentHashMap when the class is first
 * initialized.
 */
package app.messaging;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {

    static {
        new ConcurrentHashMap<>();
    }
}
