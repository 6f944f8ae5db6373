/*
 * Empty marker type; the channel handler casts its gateway field to DeviceBulkActionPresenter.
 */
package com.ixlevik.axon.devicemanager;

public interface ReturnTicketGateway {

}
