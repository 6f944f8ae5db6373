/*
 * Holds a list under the field data, the envelope used for list request and response bodies.
 */
package com.ixlevik.axon.devicemanager.network.model;

import java.util.List;

public class DataListWrapper< T >
{
    public List< T > data;

    public DataListWrapper( List< T > data )
    {
        this.data = data;
    }
}
