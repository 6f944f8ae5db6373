/*
 * Removes the device at the clicked index from the application's device list, then reloads the
 * list through the DeviceListPresenter held in gateway.
 */
package com.ixlevik.axon.devicemanager;

import presenter.DeviceListPresenter;

import devicemanager.ui.DeviceAdapter;

public final class RemoveItemCallback implements DeviceAdapter.RemoveListener {
    /**
     * Either constructor argument is stored here; onRemoveClick casts it to DeviceListPresenter.
     */
    public final Object gateway;

    public RemoveItemCallback(DeviceListPresenter gateway) {
        this.gateway = gateway;
    }

    public RemoveItemCallback(DeviceManagerChannelHandler gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onRemoveClick(int index) {
        DeviceListPresenter presenter = (DeviceListPresenter) gateway;
        presenter.application.devices.remove(index);
        presenter.loadDevices();
    }
}
