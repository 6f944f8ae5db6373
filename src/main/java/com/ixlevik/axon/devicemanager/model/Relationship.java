/*
 * A reference to another resource by id and type; Agency builds on it.
 */
package com.ixlevik.axon.devicemanager.model;

public class Relationship {
    public String id;
    public String type;
}
