/*
 * Immutable record of a scanned device's optional name and required address, stamped with its
 * creation time in milliseconds.
 */
package app.ble.camera;

import java.util.Objects;

import util.StringSanitizer;

public class CameraScanAttributes {

    public final String name;
    public final String address;
    public final transient long timestamp;

    public CameraScanAttributes(String name, String address) {
        // A null address throws NullPointerException here, so address is never null after
        // construction.
        Objects.requireNonNull(address);
        this.name = name;
        this.address = address;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CameraScanAttributes.class != o.getClass()) return false;

        CameraScanAttributes that = (CameraScanAttributes)o;

        // The timestamp takes part in equality, so two records for the same device created in
        // different milliseconds are not equal.
        if (timestamp != that.timestamp) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return address != null ? address.equals(that.address) : that.address == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 1, and the timestamp's high and low 32 bits are XORed into one int.
        int result = name != null ? name.hashCode() : 1;
        result = 31 * result + (address != null ? address.hashCode() : 1);
        result = 31 * result + (int)(timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The name is sanitized before display; the address is printed as is.
        return String.format("CameraScanAttributes { name: '%s', address: '%s' }", StringSanitizer.sanitize(name), address);
    }
}
