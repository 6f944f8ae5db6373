/*
 * Describes one model: its display name, alias names and serial-number prefixes.
 */
package com.ixlevik.axon.devicemanager.model;

import java.util.List;

public class DeviceModel {
    public List<String> alias;
    public List<String> serialPrefix;
    public String displayName;
    public String model;

}
