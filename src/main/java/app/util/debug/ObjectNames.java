package app.util.debug;

import ad.e_2;

import fc.j_2;

import g7.g0_2;

import ic.d_2;

/**
 * Describe objects in a developer-friendly way.
 */
public final class ObjectNames {

    /**
     * Get an object's simple class name.
     *
     * @param value the object.
     * @return simple class name.
     */
    public static String getSimpleClassName(Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * Get an object's identity hash as a hexadecimal string.
     *
     * @param value the object.
     * @return identity hash.
     */
    public static String getIdentityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Describe an object in a developer-friendly way.
     *
     * @param value the object.
     * @return description for object.
     */
    public static String describe(d_2<?> value) {
        // Values that are e_2 are returned as their own toString(), without the identity hash.
        if (value instanceof e_2) {
            return value.toString();
        }

        Object description;

        // The concatenation calls toString(), which may throw. The Throwable is caught here so
        // describe() itself does not fail.
        try {
            description = value + "@" + getIdentityHash(value);
        } catch (Throwable t) {
            description = g0_2.a(t);
        }

        /* Fall back to the class name when toString() failed */
        return (String) (j_2.a(description) == null ? description
                : value.getClass().getName() + "@" + getIdentityHash(value));
    }
}
