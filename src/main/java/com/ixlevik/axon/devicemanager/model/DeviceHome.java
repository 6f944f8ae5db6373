/*
 * A home resource with id, type and attributes holding a name and a point-of-contact id.
 */
package com.ixlevik.axon.devicemanager.model;

public class DeviceHome {
    public String id;
    public String type;
    public Attributes attributes;

    public static class Attributes {
        public String name;
        public String pointOfContactId;
    }
}
