/*
 * Holds a shared protocol version built from major version V1 and the value 0.
 */
package app.protocol;

import camf.MajorVersion;
import camf.ProtocolVersion;

/**
 Protocol-level constants.
 */
public class ProtocolConstants {
    public static final ProtocolVersion version = new ProtocolVersion(MajorVersion.MAJOR_V1, Integer.valueOf(0));
}
