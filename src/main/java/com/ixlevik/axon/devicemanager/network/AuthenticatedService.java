/*
 * Declares the Retrofit HTTP endpoints for agency-scoped device, user, device-home and
 * return-ticket operations. Each method returns an unexecuted Call. Its URL is built by
 * substituting agencyUuid and the other @Path arguments into the template and appending the @Query
 * arguments. Single items travel in DataWrapper and lists in DataListWrapper. Callers choose
 * synchronous execute or asynchronous enqueue on the returned Call.
 */
package com.ixlevik.axon.devicemanager.network;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceBulk;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.DeviceId;
import com.ixlevik.axon.devicemanager.model.ReturnItemRequest;
import com.ixlevik.axon.devicemanager.model.ReturnItemResponse;
import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.model.ReturnTicketListItem;
import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthenticatedService
{
    /**
     * Sends the changed device wrapped in DataWrapper and receives the updated record in the same
     * shape.
     */
    @PATCH( "api/v1/agencies/{agencyUuid}/devices/{deviceId}" )
    Call< DataWrapper< Device > > updateDevice( @Path( "agencyUuid" ) String agencyUuid, @Path( "deviceId" ) String deviceId, @Body DataWrapper< Device > device );

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for serial or model
     * drops that filter.
     */
    @GET( "api/v1/agencies/{agencyUuid}/devices" )
    Call< DataListWrapper< Device > > getDevices( @Path( "agencyUuid" ) String agencyUuid, @Query("serial") String serialNumber , @Query("model") String modelFilter);

    @GET( "api/v1/agencies/{agencyUuid}/users2" )
    Call< DataListWrapper< User > > getUsers( @Path( "agencyUuid" ) String agencyUuid, @Query("q") String param );

    @GET( "api/v1/agencies/{agencyUuid}/users/{userId}" )
    Call< DataWrapper< User > > getUser( @Path( "agencyUuid" ) String agencyUuid, @Path( "userId" ) String userId );

    /**
     * force_move is sent as true or false on every call, because a primitive boolean cannot be
     * null.
     */
    @POST( "api/v1/agencies/{agencyUuid}/devices" )
    Call< DataWrapper< Device > > registerDevice( @Path( "agencyUuid" ) String agencyUuid,
                                                  @Body DataWrapper< Device > dataWrapper, @Query( "force_move" ) boolean forceMove );

    @GET( "api/v1/agencies/{agencyUuid}/return/tickets" )
    Call< DataListWrapper< ReturnTicketListItem > > listReturnTickets(@Path( "agencyUuid" ) String agencyUuid );

    @GET( "api/v1/agencies/{agencyUuid}/devices/homes/list" )
    Call< DataListWrapper< DeviceHome > > listDeviceHome(@Path( "agencyUuid" ) String agencyUuid );

    /**
     * The body comes back as a plain String, not inside DataWrapper like the other responses.
     */
    @GET( "api/v1/agencies/{agencyUuid}/mobile/registration/token" )
    Call< String > signAgencyURL(@Path( "agencyUuid" ) String agencyUuid );

    /**
     * Unlike the other templates, this path begins with a slash, so Retrofit resolves it against
     * the host root instead of appending it to the base URL's path.
     */
    @GET( "/api/v1/agencies/{agencyUuid}/return/tickets/{ticketId}" )
    Call< DataWrapper< ReturnTicket > > getReturnTicketDetail(@Path( "agencyUuid" ) String agencyUuid, @Path( "ticketId" ) String ticketId );

    /**
     * Sends no body; the created ticket comes back wrapped in DataWrapper.
     */
    @POST( "api/v1/agencies/{agencyUuid}/return/tickets" )
    Call< DataWrapper< ReturnTicket > > createReturnTicket (@Path( "agencyUuid" ) String agencyUuid );

    @POST( "api/v1/agencies/{agencyUuid}/return/tickets/{ticketId}/returnItems" )
    Call< DataWrapper< ReturnItemResponse > > addDeviceToReturnTicket (@Path( "agencyUuid" ) String agencyUuid, @Path( "ticketId" ) String ticketId,
                                                                       @Body ReturnItemRequest returnItemRequest );

    @PATCH( "api/v1/agencies/{agencyUuid}/return/tickets/{ticketId}/returnItems/{returnItemId}" )
    Call< DataWrapper< ReturnItemResponse > > updateDeviceInReturnTicket (@Path( "agencyUuid" ) String agencyUuid,
                                                                          @Path( "ticketId" ) String ticketId,
                                                                          @Path( "returnItemId" ) String returnItemId,
                                                                          @Body ReturnItemRequest returnItemRequest );
    @HTTP(method = "DELETE", path = "api/v1/agencies/{agencyUuid}/return/tickets/{ticketId}/returnItems/{returnItemId}", hasBody = true )
    Call< DataWrapper< String > > deleteReturnItem (@Path( "agencyUuid" ) String agencyUuid,
                                                   @Path( "ticketId" ) String ticketId,
                                                   @Path( "returnItemId" ) String returnItemId,
                                                   @Body HashMap body);

    /**
     * Sends the device ids as a list in the body and the target home as the homeId query; the
     * response is a list of DeviceBulk entries.
     */
    @PATCH( "api/v1/agencies/{agencyUuid}/devices/home/assign" )
    Call< DataListWrapper< DeviceBulk > > updateDeviceHome( @Path( "agencyUuid" ) String agencyUuid, @Query("homeId") String deviceHomeId, @Body DataListWrapper< DeviceId > dataWrapper );

    /**
     * Sends the same id list shape as the home assignment, with the new status passed as the
     * newStatus query.
     */
    @PATCH( "api/v1/agencies/{agencyUuid}/devices/status" )
    Call< DataListWrapper< DeviceBulk > > updateStatus( @Path( "agencyUuid" ) String agencyUuid, @Query("newStatus") String status, @Body DataListWrapper< DeviceId > dataWrapper );
}
