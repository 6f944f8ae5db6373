/*
 * A Relationship whose type is fixed to "agency"; both constructors set it.
 */
package com.ixlevik.axon.devicemanager.model;

public class Agency extends Relationship {

    public static final String TYPE = "agency";

    public Agency(){
        type = TYPE;
    }

    public Agency(String id){
        this();
        this.id = id;
    }
}
