/*
 * Wraps one value under the field data, the envelope used for single-item request and response
 * bodies.
 */
package com.ixlevik.axon.devicemanager.network.model;

public class DataWrapper< T >
{
    public T data;

    public DataWrapper( T data )
    {
        this.data = data;
    }
}
