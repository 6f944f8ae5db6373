/*
 * Declares the single Retrofit endpoint that lists supported device models; it takes no agency id
 * or other parameters.
 */
package com.ixlevik.axon.devicemanager.network;

import com.ixlevik.axon.devicemanager.model.DeviceModel;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UnauthenticatedService
{
    @GET( "api/v1/agencies/adm/supportedmodels" )
    Call< DataListWrapper< DeviceModel > > getSupportedModels();

}
