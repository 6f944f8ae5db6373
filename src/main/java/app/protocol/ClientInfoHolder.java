package app.protocol;

import camf.ClientInformation;

/** This class is used to hold the global client information object. */
public class ClientInfoHolder {
    /** Client Information object */
    public static ClientInformation clientInfo = null;
}
